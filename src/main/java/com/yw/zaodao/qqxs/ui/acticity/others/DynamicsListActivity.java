/*
 * Shows one user's posts ("dynamics") as a paged RecyclerView list: the signed-in user's own list,
 * or another user's when a non-empty "userid" extra is given. initView decides whose list it is,
 * builds a CommonAdapter that binds each UserDynamicsInfo row, wraps it in a LoadMoreWrapper and
 * calls getDataFromServer(REFRESH). Reaching the footer calls getDataFromServer(LOAD_MORE) while
 * loadMoreFlag is true. Both modes share userDynamicsInfoList and the lastindicator cursor, which
 * each successful response moves forward. Rows can be liked or unliked through dynamicsComment
 * and, on one's own list, deleted through deleteDynamic, each of which updates the shared list and
 * the wrapper.
 */
package com.yw.zaodao.qqxs.ui.acticity.others;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.elbbbird.android.socialsdk.sso.weibo.User;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.PermissionActivity;
import com.yw.zaodao.qqxs.http.httpManage.HttpUtil;
import com.yw.zaodao.qqxs.http.interfaces.CommonHttpCallback;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.models.bean.UserDynamicsInfo;
import com.yw.zaodao.qqxs.util.MediaPlayUtil;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.StringUtil;
import com.yw.zaodao.qqxs.util.TimeDateUtils;
import com.yw.zaodao.qqxs.widget.CusDynamicsComm;
import com.yw.zaodao.qqxs.widget.CusVoicePlay;
import com.yw.zaodao.qqxs.widget.ReleaseDynamicsDialog;
import com.yw.zaodao.qqxs.widget.SquareImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Overrides the rootView, initView, setUpView and initData hooks; showMaterialLoading,
 * showBasicNoTitle, setType, getType and mContext are used but not declared here, so they come
 * from PermissionActivity.
 */
public class DynamicsListActivity extends PermissionActivity {

    @BindView(R.id.dynamics_fab)
    FloatingActionButton floatingActionButton;
    @BindView(R.id.toolbar_goBack)
    ImageView toolbarGoBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_actionIb)
    ImageButton toolbarActionIb;
    @BindView(R.id.toolbar_actionTv)
    TextView toolbarActionTv;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Backing list shared by the adapter and the paging code; the wrappers learn of changes only
     * through the notify calls made on userDynamicsInfoLoadMoreWrapper.
     */
    List<UserDynamicsInfo> userDynamicsInfoList;

    /**
     * Footer views assigned in initLoadMoreWapper; setLoadMoreState dereferences them, so it must
     * not run before that method.
     */
    TextView loadMoreText;
    ProgressBar loadMoreProgress;
    /**
     * The adapter normally attached to recyclerView, so every notify call goes through it rather
     * than through dynamicsInfoCommonAdapter.
     */
    LoadMoreWrapper<UserDynamicsInfo> userDynamicsInfoLoadMoreWrapper;
    CommonAdapter<UserDynamicsInfo> dynamicsInfoCommonAdapter;

    /**
     * Assigned only when the first load yields no items; it then replaces the load-more wrapper on
     * the RecyclerView.
     */
    EmptyWrapper<User> userEmptyWrapper;

    /**
     * Page size sent as "limit"; a reply with fewer items than this ends paging.
     */
    int PAGE_NUMS = 10;
    /**
     * Mode values for getDataFromServer; any value other than REFRESH is treated as a load-more
     * request.
     */
    int LOAD_MORE = 2;
    int REFRESH = 3;
    /**
     * Becomes true only after a full page has arrived, and gates the footer's load-more callback.
     */
    boolean loadMoreFlag = false;
    /**
     * Day-of-month pattern; a timestamp on the 7th renders as "07".
     */
    SimpleDateFormat simpleDateFormatDay = new SimpleDateFormat("dd");
    /**
     * Two-digit month string, handed on to TimeDateUtils.getChineaseMonth.
     */
    SimpleDateFormat simpleDateFormatMonth = new SimpleDateFormat("MM");
    /**
     * Despite its name this formats the time of day, e.g. a post made at 14:05 renders as "14:05".
     */
    SimpleDateFormat simpleDateFormatYear = new SimpleDateFormat("HH:mm");

    // Paging cursor: indicator of the last loaded item
    String lastindicator = "";

    /**
     * Id of the user whose posts are listed; also sent as "BUserId" and forwarded to the detail
     * screen.
     */
    String bUserId;

    @Override
    protected int rootView() {
        return R.layout.activity_dynamics_list;
    }

    @Override
    protected void initView() {
        // An empty or missing "userid" extra falls back to the stored id of the signed-in user, so
        // opening the screen without extras shows one's own list.
        bUserId = (StringUtil.isEmpty(getIntent().getStringExtra("userid")) ? SpUtils.getString(App.getInstance(), "userid") : getIntent().getStringExtra("userid"));

        // Type 1 means the list belongs to the signed-in user; it decides the title and whether
        // rows get a delete button.
        setType((bUserId.equals(SpUtils.getString(App.getInstance(), "userid")) ? 1 : 0));
        if (getType() == 1) {
            toolbarTitle.setText("我的动态");
        } else {
            // For another user, the title is the "user_name" extra followed by a fixed suffix.
            toolbarTitle.setText(getIntent().getStringExtra("user_name") + "的动态");
        }
        userDynamicsInfoList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // convert runs on every bind, including rebinds triggered by notifyItemChanged and for
        // recycled holders, so each view's visibility and text are set explicitly in both
        // directions.
        dynamicsInfoCommonAdapter = new CommonAdapter<UserDynamicsInfo>(this, R.layout.item_dynamic_list, userDynamicsInfoList) {

            @Override
            protected void convert(ViewHolder holder, UserDynamicsInfo userDynamicsInfo, int position) {
                LinearLayout commentLinearLayout = holder.getView(R.id.item_dynamic_comment_parent);
                // Day and month are formatted from the same creation time; the month string goes
                // through TimeDateUtils.getChineaseMonth before display.
                holder.setText(R.id.item_dynamic_days, TimeDateUtils.longToSimpleFormat(userDynamicsInfo.getCreationtime(), simpleDateFormatDay));
                holder.setText(R.id.item_dynamic_months, TimeDateUtils.getChineaseMonth(TimeDateUtils.longToSimpleFormat(userDynamicsInfo.getCreationtime(), simpleDateFormatMonth)));
                // Delete is wired only on one's own list; the listener captures the position from
                // this bind, which is why deletion also refreshes later rows.
                if (getType() == 1) {
                    holder.getView(R.id.item_dynamic_delete).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showBasicNoTitle("提示", "确定要删除该条动态", "取消", "确定", new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Runs only when the positive button of the confirmation
                                    // dialog is pressed.
                                    deleteDynamic(userDynamicsInfo.getId() + "", position);
                                }
                            });
                        }
                    });
                } else {
                    // getType does not change after initView, so a hidden delete button never
                    // needs to be shown again.
                    holder.getView(R.id.item_dynamic_delete).setVisibility(View.GONE);
                }

                // Label priority: a non-empty voice URL wins, then photos without text, then
                // photos with text, else text only; a post with a voice URL and three photos is
                // labelled as voice.
                if (!StringUtil.isEmpty(userDynamicsInfo.getVideo())) {
                    holder.setText(R.id.item_dynamic_times_desc, TimeDateUtils.longToSimpleFormat(userDynamicsInfo.getCreationtime(), simpleDateFormatYear) + "    " + "发布了语音动态");
                } else if (userDynamicsInfo.getPhototList().size() > 0 && StringUtils.isEmpty(userDynamicsInfo.getDetail())) {
                    holder.setText(R.id.item_dynamic_times_desc, TimeDateUtils.longToSimpleFormat(userDynamicsInfo.getCreationtime(), simpleDateFormatYear) + "    " + "上传了图片");
                } else if (userDynamicsInfo.getPhototList().size() > 0) {
                    holder.setText(R.id.item_dynamic_times_desc, TimeDateUtils.longToSimpleFormat(userDynamicsInfo.getCreationtime(), simpleDateFormatYear) + "    " + "发布了图文动态");
                } else {
                    holder.setText(R.id.item_dynamic_times_desc, TimeDateUtils.longToSimpleFormat(userDynamicsInfo.getCreationtime(), simpleDateFormatYear) + "    " + "发布了文字动态");
                }

                // Both branches are needed because a recycled holder may still show the previous
                // row's text.
                if (StringUtil.isEmpty(userDynamicsInfo.getDetail())) {
                    ((TextView) holder.getView(R.id.item_dynamic_content)).setVisibility(View.GONE);
                } else {
                    ((TextView) holder.getView(R.id.item_dynamic_content)).setVisibility(View.VISIBLE);
                    ((TextView) holder.getView(R.id.item_dynamic_content)).setText(userDynamicsInfo.getDetail());
                }
                // A null browse count is shown as "0".
                holder.setText(R.id.item_dynamic_looks, (userDynamicsInfo.getBrowseAmount() == null ? "0" : userDynamicsInfo.getBrowseAmount()) + "人看过");
                holder.setText(R.id.item_dynamic_msg_num, userDynamicsInfo.getCommentAmount() + "");
                // The like count shown here is getLookamount, the same field the like button
                // adjusts locally.
                holder.setText(R.id.item_dynamic_paraise_num, userDynamicsInfo.getLookamount() + "");
                CusVoicePlay cusVoicePlay = (CusVoicePlay) holder.getView(R.id.item_dynamic_voice_play);

                // Same priority as the label above: a voice post hides the image area and
                // configures the player with its URL, row, position and adapter.
                if (!StringUtil.isEmpty(userDynamicsInfo.getVideo())) {
                    holder.getView(R.id.item_dynamic_img_parent).setVisibility(View.GONE);
                    cusVoicePlay.setVisibility(View.VISIBLE);
                    cusVoicePlay.setSoundUrl(userDynamicsInfo.getVideo(), userDynamicsInfo, position, dynamicsInfoCommonAdapter);
                    cusVoicePlay.setTime(userDynamicsInfo.getVideoTime());
                } else if (userDynamicsInfo.getPhototList().size() > 0 && StringUtils.isEmpty(userDynamicsInfo.getDetail())) {
                    holder.getView(R.id.item_dynamic_img_parent).setVisibility(View.VISIBLE);
                    cusVoicePlay.setVisibility(View.GONE);
                } else if (userDynamicsInfo.getPhototList().size() > 0) {
                    holder.getView(R.id.item_dynamic_img_parent).setVisibility(View.VISIBLE);
                    cusVoicePlay.setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.item_dynamic_img_parent).setVisibility(View.GONE);
                    cusVoicePlay.setVisibility(View.GONE);
                }
                // Each of the nine slots receives its own index into getPhototList, so tapping
                // slot n opens the photo browser at index n.
                setItemPhoto((SquareImageView) holder.getView(R.id.item_dynamic_img1), userDynamicsInfo.getPhoto1(), 0, userDynamicsInfo.getPhototList());
                setItemPhoto((SquareImageView) holder.getView(R.id.item_dynamic_img2), userDynamicsInfo.getPhoto2(), 1, userDynamicsInfo.getPhototList());
                setItemPhoto((SquareImageView) holder.getView(R.id.item_dynamic_img3), userDynamicsInfo.getPhoto3(), 2, userDynamicsInfo.getPhototList());
                setItemPhoto((SquareImageView) holder.getView(R.id.item_dynamic_img4), userDynamicsInfo.getPhoto4(), 3, userDynamicsInfo.getPhototList());
                setItemPhoto((SquareImageView) holder.getView(R.id.item_dynamic_img5), userDynamicsInfo.getPhoto5(), 4, userDynamicsInfo.getPhototList());
                setItemPhoto((SquareImageView) holder.getView(R.id.item_dynamic_img6), userDynamicsInfo.getPhoto6(), 5, userDynamicsInfo.getPhototList());
                setItemPhoto((SquareImageView) holder.getView(R.id.item_dynamic_img7), userDynamicsInfo.getPhoto7(), 6, userDynamicsInfo.getPhototList());
                setItemPhoto((SquareImageView) holder.getView(R.id.item_dynamic_img8), userDynamicsInfo.getPhoto8(), 7, userDynamicsInfo.getPhototList());
                setItemPhoto((SquareImageView) holder.getView(R.id.item_dynamic_img9), userDynamicsInfo.getPhoto9(), 8, userDynamicsInfo.getPhototList());
                // Tapping the row opens DynamicsDetailActivity with this post's id and the listed
                // user's id.
                holder.setOnClickListener(R.id.item_dynamic_parent, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(DynamicsListActivity.this, DynamicsDetailActivity.class).putExtra("dynamic_id", userDynamicsInfo.getId()).putExtra("userid", bUserId));
                    }
                });

                // The like state and count change on screen at once, without waiting for the
                // server's reply, and the row is rebound to show the new icon and number.
                holder.getView(R.id.item_dynamic_zan_img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Boolean.TRUE.equals treats a null getBlike as not liked, so a first tap
                        // on a null row sends zan=true, sets it to true and adds one.
                        if (Boolean.TRUE.equals(userDynamicsInfo.getBlike())) {
                            dynamicsComment(userDynamicsInfo.getId() + "", "", "0",  "", "", position, false);
                            userDynamicsInfo.setBlike(false);
                            userDynamicsInfo.setLookamount(userDynamicsInfo.getLookamount() - 1);

                        } else {
                            dynamicsComment(userDynamicsInfo.getId() + "", "", "0", "", "", position, true);
                            userDynamicsInfo.setBlike(true);
                            userDynamicsInfo.setLookamount(userDynamicsInfo.getLookamount() + 1);
                        }
                        // Notifies through the wrapper because the wrapper, not the inner adapter,
                        // is attached to the RecyclerView.
                        userDynamicsInfoLoadMoreWrapper.notifyItemChanged(position);
                    }
                });
                // A null like flag shows the not-liked icon, matching the null handling in the
                // click listener.
                holder.setImageResource(R.id.item_dynamic_zan_img, (userDynamicsInfo.getBlike() == null ? false : userDynamicsInfo.getBlike()) ? R.mipmap.icon_zan_yes : R.mipmap.icon_zan_no);

                // The three image rows are keyed on photo1, photo4 and photo7; with five photos,
                // photo1 and photo4 are set and photo7 is empty, so ll1 and ll2 show and ll3 is
                // hidden.
                if (StringUtil.isEmpty(userDynamicsInfo.getPhoto1())) {
                    holder.getView(R.id.item_dynamic_img_ll1).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.item_dynamic_img_ll1).setVisibility(View.VISIBLE);
                }

                if (StringUtil.isEmpty(userDynamicsInfo.getPhoto4())) {
                    holder.getView(R.id.item_dynamic_img_ll2).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.item_dynamic_img_ll2).setVisibility(View.VISIBLE);
                }

                if (StringUtil.isEmpty(userDynamicsInfo.getPhoto7())) {
                    holder.getView(R.id.item_dynamic_img_ll3).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.item_dynamic_img_ll3).setVisibility(View.VISIBLE);
                }
                // Comment views are rebuilt on every bind; without clearing, a recycled holder
                // would pile up comments from earlier rows.
                commentLinearLayout.removeAllViews();
                // The divider is reset to visible first and hidden again when there are no
                // comments, so a recycled holder cannot keep a stale state.
                holder.getView(R.id.lines2).setVisibility(View.VISIBLE);
                if (userDynamicsInfo.getCommentInfo() == null || userDynamicsInfo.getCommentInfo().isEmpty()) {
                    holder.getView(R.id.lines2).setVisibility(View.GONE);
                } else {
                    for (UserDynamicsInfo.AppDynamicComment appDynamicComment : userDynamicsInfo.getCommentInfo()) {
                        // One CusDynamicsComm per top-level comment, passing that comment's nested
                        // replies along.
                        CusDynamicsComm cusDynamicsComm = new CusDynamicsComm(DynamicsListActivity.this);
                        cusDynamicsComm.setDynamicCommAll(appDynamicComment.getHeadimg(), appDynamicComment.getNickname(), TimeDateUtils.longToSimpleFormat(appDynamicComment.getCreatetime(), simpleDateFormatYear), appDynamicComment.getContent(), appDynamicComment.getAppDynamicComments());
                        commentLinearLayout.addView(cusDynamicsComm);
                    }
                }
            }
        };

        // The wrapper must exist before the first load, because the success path notifies it and
        // setLoadMoreState uses its footer views.
        initLoadMoreWapper(dynamicsInfoCommonAdapter);
        getDataFromServer(REFRESH);
    }

    /**
     * Sends a like toggle for a post; zan only selects which success toast is shown. The call to
     * HttpUtil's cancel with this activity comes before the post, as in getDataFromServer.
     */
    private void dynamicsComment(String userDynamicId, String dynamicCommentId, String type, String bUserId, String Content, int positoin, boolean zan) {
        HttpUtil.getInstance().cancel(this);

        Map<String, String> params = new android.support.v4.util.ArrayMap<String, String>();
        params.put("token", "" + SpUtils.getString(App.getInstance(), "tokens"));
        params.put("userId", "" + SpUtils.getString(App.getInstance(), "userid"));
        params.put("userDynamicId", "" + userDynamicId);
        params.put("dynamicCommentId", "" + dynamicCommentId);
        params.put("Content", "" + Content);
        params.put("type", "0");
        params.put("bUserId", "" + bUserId);

        HttpUtil.getInstance().postCommon(this, params, "https://api.social.example/app/api/commentDynamic.action", new CommonHttpCallback<ResultBean<UserDynamicsInfo.AppDynamicComment>>() {

            @Override
            public ResultBean<UserDynamicsInfo.AppDynamicComment> parse(String data) {
                Gson gson = new Gson();
                Type objectType = new TypeToken<ResultBean<UserDynamicsInfo.AppDynamicComment>>() {
                }.getType();
                ResultBean<UserDynamicsInfo.AppDynamicComment> resultBean = gson.fromJson(data, objectType);
                return resultBean;
            }

            @Override
            public void success(ResultBean<UserDynamicsInfo.AppDynamicComment> resultBean) {
                dissmisMaterialLoading();
                // The toast wording depends on whether this request was a like or an unlike.
                if (resultBean.isSucceed()) {
                    if (zan) {
                        Toast.makeText(DynamicsListActivity.this, "点赞成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(DynamicsListActivity.this, "取消赞成功", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // Server failures are shown as the error code joined directly to the error
                    // message.
                    Toast.makeText(DynamicsListActivity.this, resultBean.getErrCode() + resultBean.getErrMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void fail(int errCode, String errMsg) {
                if (DynamicsListActivity.this != null) {
                    dissmisMaterialLoading();
                }
            }
        });
    }


    /**
     * Binds one grid slot: an empty URL makes it INVISIBLE, which keeps its space in the layout
     * unlike GONE; otherwise Glide loads it with a placeholder and error image, and a tap opens
     * BrowsePhotoActivity.
     */
    private void setItemPhoto(SquareImageView squareImageView, String url, final int position, final ArrayList<String> photoList) {
        if (StringUtil.isEmpty(url)) {
            squareImageView.setVisibility(View.INVISIBLE);
        } else {
            squareImageView.setVisibility(View.VISIBLE);
            Glide.with(this).load(url).error(R.mipmap.icon_define).placeholder(R.mipmap.icon_define).into(squareImageView);
            squareImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Extras are keyed by BrowsePhotoActivity's class names: the full name carries
                    // the photo list, the simple name the start index, and the full name plus
                    // "boolean" a flag set to true.
                    startActivity(new Intent(DynamicsListActivity.this, BrowsePhotoActivity.class).putExtra(BrowsePhotoActivity.class.getName(), photoList).putExtra(BrowsePhotoActivity.class.getSimpleName(), position).putExtra(BrowsePhotoActivity.class.getName() + "boolean", true));
                }
            });
        }
    }

    /**
     * Swaps the RecyclerView's adapter to an EmptyWrapper around the given adapter, whose empty
     * view carries fixed "no data" text.
     */
    private void initEmptyView(RecyclerView.Adapter adapter) {
        userEmptyWrapper = new EmptyWrapper<User>(adapter);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_layout, recyclerView, false);
        ((TextView) emptyView.findViewById(R.id.empty_text)).setText("暂无数据");
        userEmptyWrapper.setEmptyView(emptyView);
        recyclerView.setAdapter(userEmptyWrapper);
    }

    /**
     * Wraps the adapter with a footer view; the footer's callback fetches the next page only while
     * loadMoreFlag is true, so a short page stops further requests.
     */
    private void initLoadMoreWapper(RecyclerView.Adapter adapter) {
        userDynamicsInfoLoadMoreWrapper = new LoadMoreWrapper<UserDynamicsInfo>(adapter);
        View moreView = LayoutInflater.from(this).inflate(R.layout.load_more, recyclerView, false);
        loadMoreProgress = (ProgressBar) moreView.findViewById(R.id.load_more_progress);
        loadMoreText = (TextView) moreView.findViewById(R.id.load_more_text);
        userDynamicsInfoLoadMoreWrapper.setLoadMoreView(moreView);
        userDynamicsInfoLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (loadMoreFlag) {
                    getDataFromServer(LOAD_MORE);
                }
            }
        });
        // Starts as true; getDataFromServer switches it to false once any items have been loaded.
        userDynamicsInfoLoadMoreWrapper.setIsOnce(true);
        recyclerView.setAdapter(userDynamicsInfoLoadMoreWrapper);
    }

    @Override
    protected void setUpView() {
        // The FAB opens a chooser dialog: selection 0 starts ReleaseDynamicAct, any other value
        // starts ReleaseVoiceActivity.
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ReleaseDynamicsDialog(DynamicsListActivity.this,new ReleaseDynamicsDialog.SelectReleasDynamicsListener(){

                    @Override
                    public void selectDynamicsCallback(int select) {
                        if (select == 0){
                            startActivity(new Intent(DynamicsListActivity.this,ReleaseDynamicAct.class));
                        }else {
                            startActivity(new Intent(DynamicsListActivity.this,ReleaseVoiceActivity.class));
                        }
                    }
                }).show();
            }
        });
    }

    @Override
    protected void initData() {
    }

    /**
     * True shows the spinner with loading text; false hides it and shows the end-of-list text.
     * After each page it receives loadMoreFlag, so a full page leaves the footer in the loading
     * state.
     */
    private void setLoadMoreState(boolean loading) {
        if (loading) {
            loadMoreProgress.setVisibility(View.VISIBLE);
            loadMoreText.setText("正在加载...");
        } else {
            loadMoreProgress.setVisibility(View.GONE);
            loadMoreText.setText("没有更多消息了");
        }
    }

    /**
     * REFRESH shows the loading dialog, clears the cursor and empties the list so paging starts
     * over; any other mode only switches the footer to loading and keeps the existing items.
     */
    private void getDataFromServer(int MODEL) {
        HttpUtil.getInstance().cancel(this);
        if (MODEL == REFRESH) {
            showMaterialLoading("正在加载...");
            lastindicator = "";
            userDynamicsInfoList.clear();
        } else {
            setLoadMoreState(true);
        }

        Map<String, String> params = new android.support.v4.util.ArrayMap<String, String>();
        params.put("token", "" + SpUtils.getString(App.getInstance(), "tokens"));
        params.put("userId", SpUtils.getString(App.getInstance(), "userid"));
        params.put("BUserId", bUserId);
        // Here "0" marks one's own list and "1" another user's, the reverse of the 1/0 values
        // given to setType.
        params.put("type", bUserId.equals(SpUtils.getString(App.getInstance(), "userid")) ? "0" : "1");
        params.put("limit", "" + PAGE_NUMS);
        // Empty on the first page; afterwards, the cursor taken from the last item of the previous
        // page.
        params.put("lastindicator", lastindicator);

        HttpUtil.getInstance().postCommon(this, params, "https://api.social.example/app/api/getDynamicComment.action", new CommonHttpCallback<ResultBean<List<UserDynamicsInfo>>>() {

            @Override
            public ResultBean<List<UserDynamicsInfo>> parse(String data) {
                Gson gson = new Gson();
                Type objectType = new TypeToken<ResultBean<List<UserDynamicsInfo>>>() {
                }.getType();
                ResultBean<List<UserDynamicsInfo>> resultBean = gson.fromJson(data, objectType);
                return resultBean;
            }

            @Override
            public void success(ResultBean<List<UserDynamicsInfo>> resultBean) {
                dissmisMaterialLoading();
                // Items are appended first, so the size checks below count everything loaded so
                // far, not only this page.
                if (resultBean.isSucceed() && resultBean.getData() != null) {
                    userDynamicsInfoList.addAll(resultBean.getData());
                    if (userDynamicsInfoList.size() > 0) {
                        userDynamicsInfoLoadMoreWrapper.setIsOnce(false);
                        // With PAGE_NUMS 10, a 10-item page keeps paging on, while a 7-item page
                        // turns it off.
                        if (resultBean.getData().size() < PAGE_NUMS) {
                            loadMoreFlag = false;
                        } else {
                            loadMoreFlag = true;
                        }
                        // The cursor moves only when this page had items, so an empty later page
                        // leaves it unchanged.
                        if (resultBean.getData().size() > 0)
                            lastindicator = resultBean.getData().get(resultBean.getData().size() - 1).getLastindicator();
                        setLoadMoreState(loadMoreFlag);
                        // The range starts at the old size: 10 items already loaded plus 10 new
                        // ones inserts 10 rows at position 10.
                        userDynamicsInfoLoadMoreWrapper.notifyItemRangeInserted(userDynamicsInfoList.size() - resultBean.getData().size(), resultBean.getData().size());
                    } else {
                        // Reached only when the total list is still empty, i.e. the first load
                        // returned nothing.
                        initEmptyView(dynamicsInfoCommonAdapter);
                    }

                } else {
                    // Errors are toasted and the footer switches to its end state, which also
                    // stops the spinner on a failed load-more.
                    Toast.makeText(mContext, resultBean.getErrCode() + resultBean.getErrMsg(), Toast.LENGTH_SHORT).show();
                    setLoadMoreState(false);
                }
            }

            @Override
            public void fail(int errCode, String errMsg) {
                dissmisMaterialLoading();
                // On transport failure only load-more resets the footer; a refresh just dismisses
                // the loading dialog.
                if (MODEL == LOAD_MORE) {
                    setLoadMoreState(false);
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any voice post that is playing when the screen is no longer in the foreground.
        MediaPlayUtil.getInstance().stop();
    }

    /**
     * Deletes one post on the server and, if the reply's data is true, removes it at the position
     * captured when the row was bound.
     */
    private void deleteDynamic(String dyId, final int position) {
        Map<String, String> params = new android.support.v4.util.ArrayMap<String, String>();
        params.put("token", "" + SpUtils.getString(App.getInstance(), "tokens"));
        params.put("userId", SpUtils.getString(App.getInstance(), "userid"));
        params.put("dynamicId", dyId);

        HttpUtil.getInstance().postCommon(this, params, "https://api.social.example/app/api/deleteDynamic.action", new CommonHttpCallback<ResultBean<Boolean>>() {

            @Override
            public ResultBean<Boolean> parse(String data) {
                Gson gson = new Gson();
                // Any exception thrown by Gson is caught here and leaves resultBean null.
                ResultBean<Boolean> resultBean = null;
                try {

                    Type objectType = new TypeToken<ResultBean<Boolean>>() {
                    }.getType();
                    resultBean = gson.fromJson(data, objectType);

                } catch (Exception e) {

                }
                return resultBean;
            }

            @Override
            public void success(ResultBean<Boolean> resultBean) {
                dissmisMaterialLoading();
                if (resultBean.getData() != null) {
                    if (resultBean.isSucceed() && resultBean.getData()) {
                        // Removal is followed by a range change so later rows rebind and their
                        // listeners capture new positions: with 5 items, deleting position 1
                        // leaves 4 and marks positions 1 to 3 as changed.
                        userDynamicsInfoList.remove(position);
                        userDynamicsInfoLoadMoreWrapper.notifyItemRemoved(position);
                        userDynamicsInfoLoadMoreWrapper.notifyItemRangeChanged(position, dynamicsInfoCommonAdapter.getItemCount() - position);
                    } else {
                        Toast.makeText(mContext, resultBean.getErrCode() + resultBean.getErrMsg(), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // A reply without data is reported with the same code-plus-message toast as a
                    // refused deletion.
                    Toast.makeText(mContext, resultBean.getErrCode() + resultBean.getErrMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void fail(int errCode, String errMsg) {
                dissmisMaterialLoading();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Only delegates to the base class; no cleanup happens here.
        super.onDestroy();
    }
}
