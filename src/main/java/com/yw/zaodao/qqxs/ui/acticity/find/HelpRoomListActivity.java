/*
 * Shows a paged feed of user posts that belong to one joy activity, read from the server, with an
 * entry point for publishing a new post to that activity. The launching intent supplies the title,
 * the activity id and a type; initView builds the RecyclerView adapter that binds each post, and
 * initData loads the first page. Further pages arrive through the adapter's load-more callback,
 * which reuses getDataFromServer with a server-issued cursor. Row actions either start other
 * screens (profile, photo browser, post detail) or post to the server (like toggle, delete), then
 * patch the row or the list in place.
 */
package com.yw.zaodao.qqxs.ui.acticity.find;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.BaseActivity;
import com.yw.zaodao.qqxs.http.httpManage.HttpUtil;
import com.yw.zaodao.qqxs.http.interfaces.CommonHttpCallback;
import com.yw.zaodao.qqxs.models.bean.JoyActivityCommentsInfo;
import com.yw.zaodao.qqxs.models.bean.JoyActivityInfo;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.ui.acticity.mine.PersonHomePageAct;
import com.yw.zaodao.qqxs.ui.acticity.others.BrowsePhotoActivity;
import com.yw.zaodao.qqxs.ui.acticity.others.ReleaseTopicDynamicAct;
import com.yw.zaodao.qqxs.ui.acticity.others.ReleaseTopicVoiceActivity;
import com.yw.zaodao.qqxs.util.DeviceUtils;
import com.yw.zaodao.qqxs.util.MediaPlayUtil;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.StringUtil;
import com.yw.zaodao.qqxs.util.TimeDateUtils;
import com.yw.zaodao.qqxs.widget.CusSexView;
import com.yw.zaodao.qqxs.widget.CusVoiceSoleTwoPlay;
import com.yw.zaodao.qqxs.widget.CustomLoadMoreView;
import com.yw.zaodao.qqxs.widget.SquareImageView;
import com.yw.zaodao.qqxs.widget.StatusWidget;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Registered with the adapter as its load-more listener in initLoadMoreWapper, so scrolling to the
 * end calls onLoadMoreRequested.
 */
public class HelpRoomListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.help_room_list_recycler)
    RecyclerView helpRoomListRecycler;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.help_room_title)
    TextView helpRoomTitle;
    @BindView(R.id.play_room_i_play)
    TextView playRoomPlay;
    /**
     * Adapter over appJoyActivityList; each row is bound by the anonymous convert in initView.
     */
    BaseQuickAdapter<JoyActivityInfo.AppJoyActivity, BaseViewHolder> quickAdapter;
    TextView loadMoreText;
    ProgressBar loadMoreProgress;
    /**
     * Backing list handed to the adapter's constructor, so getDataFromServer appends fetched pages
     * directly to it.
     */
    List<JoyActivityInfo.AppJoyActivity> appJoyActivityList;
    /**
     * Page size sent to the server as "limit" and also used to detect the last page: a reply
     * shorter than this ends loading.
     */
    int PAGE_NUMS = 10;
    /**
     * Mode flags for getDataFromServer; only REFRESH is tested there, so LOAD_MORE (or any other
     * value) means "append the next page".
     */
    int LOAD_MORE = 2;
    int REFRESH = 3;
    boolean loadMoreFlag = false;
    String title;
    String actsId;
    SimpleDateFormat simpleDateFormatDay = new SimpleDateFormat("dd");
    SimpleDateFormat simpleDateFormatMonth = new SimpleDateFormat("MM");
    /**
     * Used to render each post's creation time, e.g. "2023-05-01 14:30" style, in the row's
     * time-and-kind line.
     */
    SimpleDateFormat simpleDateFormatYear = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Paging cursor: empty for the first page, then replaced by the lastIndicator from each
     * successful reply and sent back with the next request.
     */
    String lastindicator = "";

    @Override
    protected int rootView() {
        return R.layout.activity_help_room_list;
    }

    @Override
    protected void initView() {

        toolbarTitle.setText("活动详情");
        // The title extra is keyed by this class's full name, so callers must put it under that
        // key; it is shown wrapped in '#' marks.
        title = getIntent().getStringExtra(HelpRoomListActivity.class.getName());
        actsId = getIntent().getStringExtra("actsId");
        // An absent "type" extra becomes -1, which clickPlayRoomPlay treats like any value other
        // than 0 or 1.
        setType(getIntent().getIntExtra("type", -1));
        helpRoomTitle.setText("#" + title + "#");
        appJoyActivityList = new ArrayList<>();
        helpRoomListRecycler.setLayoutManager(new LinearLayoutManager(this));


        quickAdapter = new BaseQuickAdapter<JoyActivityInfo.AppJoyActivity, BaseViewHolder>(helpRoomListRecycler,R.layout.item_help_room_list
                , appJoyActivityList) {

            @Override
            protected void convert(final BaseViewHolder helper, final JoyActivityInfo.AppJoyActivity item, final int position, boolean isScrolling) {
                // Unused here beyond lookup; the row's remaining views are all reached by id
                // through helper.
                LinearLayout view = helper.getView(R.id.item_dynamic_comment_parent);
                // Picks the label after the timestamp: a voice URL wins; otherwise an empty
                // details text yields the picture label whether or not photos exist; only
                // non-empty details give the text label. E.g. no voice, two photos, details "hi"
                // gives the text label.
                if (!StringUtil.isEmpty(item.getVoiceurl())) {
                    helper.setText(R.id.item_dynamic_times_desc, TimeDateUtils.longToSimpleFormat(item.getCreatetime(), simpleDateFormatYear) + "    " + "发布了语音");
                } else if (item.getPhototList().size() > 0 && StringUtils.isEmpty(item.getDetails())) {
                    helper.setText(R.id.item_dynamic_times_desc, TimeDateUtils.longToSimpleFormat(item.getCreatetime(), simpleDateFormatYear) + "    " + "发布了图片");
                } else if (StringUtil.isEmpty(item.getDetails())) {
                    helper.setText(R.id.item_dynamic_times_desc, TimeDateUtils.longToSimpleFormat(item.getCreatetime(), simpleDateFormatYear) + "    " + "发布了图片");
                } else {
                    helper.setText(R.id.item_dynamic_times_desc, TimeDateUtils.longToSimpleFormat(item.getCreatetime(), simpleDateFormatYear) + "    " + "发布了文字");
                }

                // Avatar tap opens the poster's home page, passing their user id.
                helper.getView(R.id.item_nearby_header).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(HelpRoomListActivity.this, PersonHomePageAct.class).putExtra("userid", item.getUserid()));
                    }
                });
                // Only the signed-in user's own posts get a delete button; the else branch hides
                // it explicitly because row views are reused for other items.
                if (SpUtils.getString(App.getInstance(), "userid").equals(item.getUserid()))
                {
                    helper.getView(R.id.item_dynamic_delete).setVisibility(View.VISIBLE);
                    helper.getView(R.id.item_dynamic_delete).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirmation dialog; only its positive action runs deleteDynamic,
                            // with the adapter position captured when this row was bound.
                            showBasicNoTitle("提示", "确定要删除吗?", "取消", "确定", new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    deleteDynamic(item.getId()+"",position);
                                }
                            });
                        }
                    });
                }
                else helper.getView(R.id.item_dynamic_delete).setVisibility(View.GONE);

                Glide.with(mContext).load(item.getHeadimg()).error(R.mipmap.icon_define).placeholder(R.mipmap.icon_define).into((ImageView) helper.getView(R.id.item_nearby_header));
                helper.setText(R.id.item_dynamic_nickname, item.getNickname());
                ((CusSexView) helper.getView(R.id.item_nearby_sexview)).setSexAndAge(item.getSex(), item.getAge());
                if (StringUtil.isEmpty(item.getDetails())) {
                    ((TextView) helper.getView(R.id.item_dynamic_content)).setVisibility(View.GONE);
                } else {
                    ((TextView) helper.getView(R.id.item_dynamic_content)).setVisibility(View.VISIBLE);
                    ((TextView) helper.getView(R.id.item_dynamic_content)).setText(item.getDetails());
                }
                // A null browse count is shown as "0"; the comment and like counts are stringified
                // as they are.
                helper.setText(R.id.item_dynamic_looks, (item.getBrowseAmount() == null ? "0" : item.getBrowseAmount()) + "人看过");
                helper.setText(R.id.item_dynamic_msg_num, item.getCommentAmount() + "");
                helper.setText(R.id.item_dynamic_paraise_num, item.getLookAmount() + "");
                CusVoiceSoleTwoPlay cusVoiceSoleTwoPlay = (CusVoiceSoleTwoPlay) helper.getView(R.id.item_dynamic_voice_play);
                // Type 1 marks a voice post: the photo grid is hidden and the voice player shown;
                // every other type shows the grid instead.
                if (item.getType() != 1) {
                    helper.getView(R.id.item_dynamic_img_parent).setVisibility(View.VISIBLE);
                    cusVoiceSoleTwoPlay.setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.item_dynamic_img_parent).setVisibility(View.GONE);
                    cusVoiceSoleTwoPlay.setVisibility(View.VISIBLE);
                    // The player gets the item, its position and the adapter so it can work with
                    // the list it sits in.
                    cusVoiceSoleTwoPlay.setSoundUrl(item.getVoiceurl(), item, position, quickAdapter);
                    // A missing or non-numeric voice duration is ignored and the player's time is
                    // left unchanged.
                    try {
                        cusVoiceSoleTwoPlay.setTime(Integer.parseInt(item.getVoicetime()));
                    } catch (Exception e) {
                    }

                }
                helper.getView(R.id.item_nearby_header).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(HelpRoomListActivity.this, PersonHomePageAct.class).putExtra("userid", item.getUserid()));
                    }
                });
                // Nine fixed slots map to photo1..photo9 with indices 0..8, the index each slot
                // opens at in the photo browser.
                setItemPhoto((SquareImageView) helper.getView(R.id.item_dynamic_img1), item.getPhoto1(), 0, item.getPhototList());
                setItemPhoto((SquareImageView) helper.getView(R.id.item_dynamic_img2), item.getPhoto2(), 1, item.getPhototList());
                setItemPhoto((SquareImageView) helper.getView(R.id.item_dynamic_img3), item.getPhoto3(), 2, item.getPhototList());
                setItemPhoto((SquareImageView) helper.getView(R.id.item_dynamic_img4), item.getPhoto4(), 3, item.getPhototList());
                setItemPhoto((SquareImageView) helper.getView(R.id.item_dynamic_img5), item.getPhoto5(), 4, item.getPhototList());
                setItemPhoto((SquareImageView) helper.getView(R.id.item_dynamic_img6), item.getPhoto6(), 5, item.getPhototList());
                setItemPhoto((SquareImageView) helper.getView(R.id.item_dynamic_img7), item.getPhoto7(), 6, item.getPhototList());
                setItemPhoto((SquareImageView) helper.getView(R.id.item_dynamic_img8), item.getPhoto8(), 7, item.getPhototList());
                setItemPhoto((SquareImageView) helper.getView(R.id.item_dynamic_img9), item.getPhoto9(), 8, item.getPhototList());
                //动态详情点击
                helper.setOnClickListener(R.id.item_dynamic_parent, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(HelpRoomListActivity.this, HelpRoomDetailActivity.class).putExtra(HelpRoomDetailActivity.class.getName(), item.getId()));
                    }
                });

                // A null like flag is treated as not liked.
                helper.setImageResource(R.id.item_dynamic_zan_img, item.getLike() == null || !item.getLike() ?
                        R.mipmap.icon_zan_no : R.mipmap.icon_zan_yes);
                // The grid is three rows of three; each row is shown only when its first photo (1,
                // 4, 7) exists, so a post with four photos shows rows one and two.
                if (StringUtil.isEmpty(item.getPhoto1())) {
                    helper.getView(R.id.item_dynamic_img_ll1).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.item_dynamic_img_ll1).setVisibility(View.VISIBLE);
                }
                if (StringUtil.isEmpty(item.getPhoto4())) {
                    helper.getView(R.id.item_dynamic_img_ll2).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.item_dynamic_img_ll2).setVisibility(View.VISIBLE);
                }
                if (StringUtil.isEmpty(item.getPhoto7())) {
                    helper.getView(R.id.item_dynamic_img_ll3).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.item_dynamic_img_ll3).setVisibility(View.VISIBLE);
                }

                // The view's tag carries the current like state so the click handler can flip it
                // without reading the item first.
                helper.getView(R.id.item_dynamic_zan_img).setTag(item.getLike() == null ? false : item.getLike());
                helper.getView(R.id.item_dynamic_zan_img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the tag, copies it to the item, then updates icon and count
                        // locally before the request, so the row responds immediately.
                        v.setTag(!(boolean) v.getTag());
                        item.setLike((boolean) v.getTag());
                        if ((boolean) v.getTag()) {
                            ((ImageView) helper.getView(R.id.item_dynamic_zan_img)).setImageResource(R.mipmap.icon_zan_yes);
                            // The like count is kept in lookAmount; a null count becomes 1 on like
                            // and 0 on unlike, otherwise it moves by one, e.g. 4 becomes "5".
                            helper.setText(R.id.item_dynamic_paraise_num,
                                    item.getLookAmount() == null ? "1" : item.getLookAmount() + 1 + "");
                            item.setLookAmount(item.getLookAmount() == null ? 1 : item.getLookAmount() + 1);
                            // The same request, comment type "0" with no text or target user, is
                            // sent for both like and unlike; position 0 is passed but the type-0
                            // path never uses it.
                            dynamicsComment(item.getId() + "", "", "0", "", "", 0);
                        } else {
                            ((ImageView) helper.getView(R.id.item_dynamic_zan_img)).setImageResource(R.mipmap.icon_zan_no);
                            helper.setText(R.id.item_dynamic_paraise_num,
                                    item.getLookAmount() == null ? "0" : item.getLookAmount() - 1 + "");
                            item.setLookAmount(item.getLookAmount() == null ? 0 : item.getLookAmount() - 1);
                            dynamicsComment(item.getId() + "", "", "0", "", "", 0);
                        }
                    }
                });


            }
        };
        initLoadMoreWapper();
        helpRoomListRecycler.setAdapter(quickAdapter);
    }

    /**
     * Posts to the comment endpoint; with type "0" only a failure toast follows, while any other
     * type refreshes the row at positoin on success.
     */
    private void dynamicsComment(String userDynamicId, String dynamicCommentId, final String type, String bUserId, final String Content, final int positoin) {
        // Cancel is called with this activity, the same object the post below passes, before the
        // new request goes out.
        HttpUtil.getInstance().cancel(this);
        Map<String, String> params = new ArrayMap<>();
        params.put("token", "" + SpUtils.getString(App.getInstance(), "tokens"));
        params.put("userId", "" + SpUtils.getString(App.getInstance(), "userid"));
        params.put("joyActivityId", "" + userDynamicId);
        params.put("joyActivityCommentId", "" + dynamicCommentId);
        params.put("content", "" + Content);
        params.put("type", "" + type);
        // Empty strings are sent for unused fields because each value is prefixed with "".
        params.put("BUserId", "" + bUserId);//被回复人的BUserId

        // The reply is parsed with Gson into a ResultBean wrapping one comment.
        HttpUtil.getInstance().postCommon(this, params, "https://api.service.example/SERVICE/api/commentJoyActivity.action", new CommonHttpCallback<ResultBean<JoyActivityCommentsInfo.AppJoyActivityComment>>() {
            @Override
            public ResultBean<JoyActivityCommentsInfo.AppJoyActivityComment> parse(String data) {
                Gson gson = new Gson();
                Type objectType = new TypeToken<ResultBean<JoyActivityCommentsInfo.AppJoyActivityComment>>() {
                }.getType();
                ResultBean<JoyActivityCommentsInfo.AppJoyActivityComment> resultBean = gson.fromJson(data, objectType);
                return resultBean;
            }

            @Override
            public void success(ResultBean<JoyActivityCommentsInfo.AppJoyActivityComment> resultBean) {
                dissmisMaterialLoading();
                if ("0".equals(type)) {
                    if (!resultBean.isSucceed())
                        showToast(resultBean.getErrMsg());
                } else {
                    // A successful non-type-0 reply only re-binds the row; the returned comment is
                    // read but not stored.
                    if (resultBean.isSucceed() && resultBean.getData() != null) {
                        JoyActivityCommentsInfo.AppJoyActivityComment data = resultBean.getData();
                        quickAdapter.notifyItemChanged(positoin);
                    } else {
                        Toast.makeText(mContext, resultBean.getErrCode() + resultBean.getErrMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void fail(int errCode, String errMsg) {
                dissmisMaterialLoading();
            }
        });
    }

    @Override
    protected void setUpView() {

    }

    /**
     * Runs the first load in REFRESH mode, which also resets paging state.
     */
    @Override
    protected void initData() {
        getDataFromServer(REFRESH);
    }

    /**
     * The publish button chooses its screen from the type extra: 0 opens the picture-enabled post
     * screen, 1 the voice screen, anything else the post screen with pictures off; each receives
     * the activity id.
     */
    @OnClick(R.id.play_room_i_play)
    public void clickPlayRoomPlay() {
        if (getType() == 0) {
            startActivity(new Intent(HelpRoomListActivity.this, ReleaseTopicDynamicAct.class)
                    .putExtra("MainType", 1).putExtra("Picture", true).putExtra("joyActivityId", actsId));
        } else if (getType() == 1) {
            startActivity(new Intent(HelpRoomListActivity.this, ReleaseTopicVoiceActivity.class)
                    .putExtra("MainType", 1).putExtra("joyActivityId", actsId));
        } else {
            startActivity(new Intent(HelpRoomListActivity.this, ReleaseTopicDynamicAct.class)
                    .putExtra("MainType", 1).putExtra("Picture", false).putExtra("joyActivityId", actsId));
        }
    }

    /**
     * MODEL chooses between a fresh first page (REFRESH) and appending the next page; both modes
     * call cancel with this activity first, as dynamicsComment does.
     */
    private void getDataFromServer(int MODEL) {
        HttpUtil.getInstance().cancel(this);
        if (MODEL == REFRESH) {
            showMaterialLoading("正在加载...");
            // Clearing the cursor and the adapter together restarts paging from the first page so
            // old rows are not mixed with new ones.
            lastindicator = "";
            quickAdapter.clearData();
            // Called before the request so the adapter's load-more state is reset at the start of
            // the fresh load.
            quickAdapter.loadMoreEnd(false);
        }
        Map<String, String> params = new ArrayMap<>();
        params.put("token", "" + SpUtils.getString(App.getInstance(), "tokens"));
        params.put("userId", SpUtils.getString(App.getInstance(), "userid"));
        params.put("joyActivityId", actsId);
        params.put("limit", "" + PAGE_NUMS);
        // An empty cursor asks for the first page; later calls send the cursor from the previous
        // reply.
        params.put("lastIndicator", lastindicator);
        HttpUtil.getInstance().postCommon(this, params, "https://api.service.example/SERVICE/api/joyActivityDetailsList.action", new CommonHttpCallback<ResultBean<JoyActivityInfo>>() {
            @Override
            public ResultBean<JoyActivityInfo> parse(String data) {
                Gson gson = new Gson();
                Type objectType = new TypeToken<ResultBean<JoyActivityInfo>>() {
                }.getType();
                ResultBean<JoyActivityInfo> resultBean = gson.fromJson(data, objectType);
                return resultBean;
            }

            @Override
            public void success(ResultBean<JoyActivityInfo> resultBean) {
                dissmisMaterialLoading();
                // A reply with a null list changes nothing, so no empty view is set and load-more
                // state is not updated.
                if (resultBean.isSucceed() && resultBean.getData() != null) {
                    if (resultBean.getData().getJoyActivityList() != null)
                    {
                        // The cursor is taken from each page so the next onLoadMoreRequested
                        // continues after it.
                        lastindicator = resultBean.getData().getLastIndicator();
                        appJoyActivityList.addAll(resultBean.getData().getJoyActivityList());
                        // A page shorter than PAGE_NUMS ends loading, e.g. 7 rows with a limit of
                        // 10; a full page of 10 calls loadMoreComplete so another load can follow.
                        if (resultBean.getData().getJoyActivityList().size() < PAGE_NUMS) {
                            if (appJoyActivityList.size() > 0)
                                quickAdapter.loadMoreFail();
                            quickAdapter.loadMoreEnd(true);
                        } else {
                            quickAdapter.loadMoreComplete();
                        }
                        // The empty view is set only when no rows have been received at all.
                        if (appJoyActivityList.size() < 1) {
                            setEmptyView("暂无数据");
                        }
                    }
                } else {
                    // Failure replies show the server's error code and message joined together.
                    Toast.makeText(mContext, resultBean.getErrCode() + resultBean.getErrMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void fail(int errCode, String errMsg) {
                dissmisMaterialLoading();
            }
        });
    }


    /**
     * Stops the shared media player when the screen leaves the foreground, so a voice clip started
     * in a row does not keep playing.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MediaPlayUtil.getInstance().stop();
    }

    /**
     * Asks the server to delete one post, then removes the row at the position captured at bind
     * time.
     */
    private void deleteDynamic(String joyActionId, final int position) {

        Map<String, String> params = new ArrayMap<>();
        params.put("token", "" + SpUtils.getString(App.getInstance(), "tokens"));
        params.put("userId", SpUtils.getString(App.getInstance(), "userid"));
        params.put("joyActivityId", joyActionId);
        params.put("type", "0");
        HttpUtil.getInstance().postCommon(this, params, "https://api.service.example/SERVICE/api/deleteJoyActivity.action", new CommonHttpCallback<ResultBean<Boolean>>() {
            @Override
            public ResultBean<Boolean> parse(String data) {
                Gson gson = new Gson();
                ResultBean<Boolean> bean = null;
                // Any Gson exception is swallowed, leaving the parsed result null.
                try {
                    Type objectType = new TypeToken<ResultBean<Boolean>>() {
                    }.getType();
                    bean = gson.fromJson(data, objectType);
                } catch (Exception e) {
                }
                return bean;
            }

            @Override
            public void success(ResultBean<Boolean> resultBean) {
                dissmisMaterialLoading();
                // The row is removed only when the reply is marked succeeded and its Boolean data
                // is true; a null or false payload shows the error toast instead.
                if (resultBean.getData() != null) {
                    if (resultBean.isSucceed() && resultBean.getData()) {
                        // Skips the adapter change if the activity is already closing when the
                        // reply arrives.
                        if (!isFinishing())
                            quickAdapter.remove(position);
                    } else {
                        Toast.makeText(mContext, resultBean.getErrCode() + resultBean.getErrMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, resultBean.getErrCode() + resultBean.getErrMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void fail(int errCode, String errMsg) {
                dissmisMaterialLoading();
            }
        });
    }


    /**
     * Binds one photo slot: empty URLs make the slot INVISIBLE rather than GONE, so it still takes
     * its place in the three-wide row.
     */
    private void setItemPhoto(SquareImageView squareImageView, String url, final int position, final ArrayList<String> arrayList) {
        if (StringUtil.isEmpty(url)) {
            squareImageView.setVisibility(View.INVISIBLE);
        } else {
            squareImageView.setVisibility(View.VISIBLE);
            Glide.with(this).load(url).error(R.mipmap.icon_define).placeholder(R.mipmap.icon_define).into(squareImageView);
            squareImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the photo browser with the post's whole photo list and the tapped
                    // slot's index as the starting photo.
                    startActivity(new Intent(HelpRoomListActivity.this, BrowsePhotoActivity.class)
                            .putExtra(BrowsePhotoActivity.class.getName(), arrayList)
                            .putExtra(BrowsePhotoActivity.class.getSimpleName(), position)
                            .putExtra(BrowsePhotoActivity.class.getName() + "boolean", true));
                }
            });
        }
    }

    /**
     * Builds a 40dp header showing the title wrapped in '#' marks, centred on a solid background,
     * and adds it above the rows.
     */
    private void initHeaderWapper() {
        TextView textView = new TextView(this);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtils.dipToPX(this, 40)));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DeviceUtils.dipToPX(this, 12));
        textView.setText("#" + title + "#");
        textView.setBackgroundColor(0xffffff00);
        textView.setGravity(Gravity.CENTER);
        quickAdapter.addHeaderView(textView);

    }

    /**
     * Replaces the adapter's empty view with a status widget showing the given text.
     */
    private void setEmptyView(String contnet) {
        StatusWidget statusWidget = new StatusWidget(this);
        statusWidget.setContent(contnet);
        quickAdapter.setEmptyView(statusWidget);
    }

    /**
     * 上拉加载
     */
    private void initLoadMoreWapper() {
        // Installs the custom footer view and registers this activity for load-more callbacks;
        // initView runs this before attaching the adapter.
        quickAdapter.setLoadMoreView(new CustomLoadMoreView());
        quickAdapter.setOnLoadMoreListener(this);
    }

    /**
     * Each load-more request fetches the next page using the stored cursor.
     */
    @Override
    public void onLoadMoreRequested() {
        getDataFromServer(LOAD_MORE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
