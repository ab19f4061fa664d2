/*
 * Shows one activity post with its comment thread, and lets the user like it, comment on it or
 * reply to a comment. initView reads the post id and builds the comment adapter over
 * appDynamicCommentList. initData requests the post detail. On success, initHeaderView builds the
 * header and wraps the adapter first in a HeaderAndFooterWrapper and then in a LoadMoreWrapper,
 * which becomes the recycler's adapter, and getCommListData loads the first page of comments.
 * Tapping a comment or reply stores a reply target in commonBean, and submitting sends it through
 * dynamicsComment, which also sends likes.
 */
package com.yw.zaodao.qqxs.ui.acticity.find;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.IdRes;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.BaseActivity;
import com.yw.zaodao.qqxs.http.httpManage.HttpUtil;
import com.yw.zaodao.qqxs.http.interfaces.CommonHttpCallback;
import com.yw.zaodao.qqxs.models.bean.CommonBean;
import com.yw.zaodao.qqxs.models.bean.JoyActivityCommentsInfo;
import com.yw.zaodao.qqxs.models.bean.JoyActivityInfo;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.ui.acticity.mine.PersonHomePageAct;
import com.yw.zaodao.qqxs.ui.acticity.others.BrowsePhotoActivity;
import com.yw.zaodao.qqxs.util.DeviceUtils;
import com.yw.zaodao.qqxs.util.LogUtil;
import com.yw.zaodao.qqxs.util.MediaPlayUtil;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.StringUtil;
import com.yw.zaodao.qqxs.util.TimeDateUtils;
import com.yw.zaodao.qqxs.widget.CircleImageView;
import com.yw.zaodao.qqxs.widget.CusDynamicsSubComm;
import com.yw.zaodao.qqxs.widget.CusVoiceAlongPlay;
import com.yw.zaodao.qqxs.widget.FlowLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HelpRoomDetailActivity extends BaseActivity {
    private static final String TAG = "HelpRoomDetailActivity";
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.dynamic_detail_recycler)
    RecyclerView dynamicDetailRecycler;
    @BindView(R.id.dynamic_detail_comm_et)
    EditText dynamicDetailCommEt;
    @BindView(R.id.dynamic_detail_comm_submit)
    TextView dynamicDetailCommSubmit;
    @BindView(R.id.dynamic_detail_comm_ll)
    LinearLayout dynamicDetailCommLl;
    /**
     * Post returned by the detail request; the like handler reads and updates its lookAmount.
     */
    JoyActivityInfo.AppJoyActivity appJoyActivity;
    /**
     * Post id from the launching intent, or -1 when the extra is missing; sent as joyActivityId on
     * every request.
     */
    int dynamicId;
    /**
     * Null until the detail loads, so clickSubmit ignores submits before then; initHeaderView sets
     * it to a top-level comment on the post with position -1.
     */
    CommonBean commonBean;//正在回复的Bean

    /**
     * Bound directly to appDynamicCommentList, so clearing or appending to that list changes what
     * this adapter shows.
     */
    CommonAdapter<JoyActivityCommentsInfo.AppJoyActivityComment> commonAdapter;
    List<JoyActivityCommentsInfo.AppJoyActivityComment> appDynamicCommentList;
    HeaderAndFooterWrapper<JoyActivityCommentsInfo.AppJoyActivityComment> headerAndFooterWrapper;
    //加载更多
    LoadMoreWrapper<JoyActivityCommentsInfo.AppJoyActivityComment> loadMoreWrapper;
    /**
     * Page size sent as limit; a page shorter than this is treated as the last one.
     */
    int PAGE_NUMS = 10;
    int LOAD_MORE = 2;
    int REFRESH = 3;
    /**
     * True when the last page came back full, meaning more comments may exist.
     */
    boolean loadMoreFlag = false;
    /**
     * True from the start of a comment-page request until its success or fail callback;
     * dynamicsComment reads it before cancelling.
     */
    boolean commListLoading = false;
    /**
     * Header comment count, increased locally after a new top-level comment succeeds.
     */
    TextView headerCommentNum;
    private ProgressBar loadMoreProgress;
    private TextView loadMoreText;
    /**
     * Paging cursor: emptied on refresh and replaced by the server's lastIndicator after each
     * page.
     */
    String lastindicator;//分页标识

    /**
     * Day-of-month for the header date badge.
     */
    SimpleDateFormat simpleDateFormatDay = new SimpleDateFormat("dd");
    /**
     * Two-digit month, converted by TimeDateUtils.getChineaseMonth for the header badge.
     */
    SimpleDateFormat simpleDateFormatMonth = new SimpleDateFormat("MM");
    /**
     * Full date and time used for comment times and the header's publish line.
     */
    SimpleDateFormat simpleDateFormatYear = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Its tag holds a Boolean liked state that each click toggles.
     */
    ImageView mZanImageView;


    @Override
    protected int rootView() {
        return R.layout.activity_help_room_detail;
    }

    @Override
    protected void initView() {
        // The list must exist before initAdapter, because the adapter keeps this same instance.
        appDynamicCommentList = new ArrayList<>();
        // The extra is keyed by this class's full name, so a launcher has to use the same key.
        dynamicId = getIntent().getIntExtra(HelpRoomDetailActivity.class.getName(), -1);
        dynamicDetailRecycler.setLayoutManager(new LinearLayoutManager(this));
        toolbarTitle.setText("活动详情");
        // The adapter is built here but is only attached to the recycler after the header exists,
        // inside initLoadMoreWapper.
        initAdapter();
    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void initData() {
        // Starts the detail request; its success callback chains the header build and the first
        // comment page.
        getDataFromServer(1);
    }

    private void initAdapter() {
        // Binds one top-level comment row and rebuilds its nested replies on every bind.
        commonAdapter = new CommonAdapter<JoyActivityCommentsInfo.AppJoyActivityComment>(this, R.layout.view_dynamics_comm, appDynamicCommentList) {
            @Override
            protected void convert(ViewHolder holder, final JoyActivityCommentsInfo.AppJoyActivityComment appDynamicComment, final int position) {
                // Indents each row 40dp from the left; the layout params are recreated on each
                // bind.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(DeviceUtils.dipToPX(App.getInstance(), 40), 0, 0, 0);
                holder.getView(R.id.dynamics_comm_parent).setLayoutParams(lp);
                Glide.with(HelpRoomDetailActivity.this).load(appDynamicComment.getHeadimg()).error(R.mipmap.icon_define).error(R.mipmap.icon_define).into((ImageView) holder.getView(R.id.item_dynamic_main_com_avatar));
                holder.setText(R.id.item_dynamic_main_com_name, appDynamicComment.getNickname());
                holder.setText(R.id.item_dynamic_main_com_time, TimeDateUtils.longToSimpleFormat(appDynamicComment.getCreatetime(), simpleDateFormatYear));
                holder.setText(R.id.item_dynamic_main_com_desc, appDynamicComment.getContent());
                // Tapping a row targets a reply to this comment, with its author as the reply
                // target and the adapter position used later to replace the row.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//回复
                        setCommonEditText("" + dynamicId, "" + appDynamicComment.getId(), "1", "" + appDynamicComment.getUserid(), appDynamicComment.getNickname(), position);
                    }
                });
                holder.getView(R.id.item_dynamic_main_com_avatar).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the commenter's home page, passing their user id as "userid".
                        startActivity(new Intent(HelpRoomDetailActivity.this, PersonHomePageAct.class).putExtra("userid", appDynamicComment.getUserid()));
                    }
                });
                LinearLayout commentLinearLayout = (LinearLayout) holder.getView(R.id.item_dynamics_sub_comm_ll);
                //绘制回复
                commentLinearLayout.removeAllViews();
                // A null or empty reply list draws nothing under the comment.
                if (appDynamicComment.getJoyActivityComments() != null && appDynamicComment.getJoyActivityComments().size() >= 1) {
                    for (final JoyActivityCommentsInfo.AppJoyActivityComment appSubComment :
                            appDynamicComment.getJoyActivityComments()) {
                        CusDynamicsSubComm cusDynamicsSubComm = new CusDynamicsSubComm(HelpRoomDetailActivity.this);
                        cusDynamicsSubComm.setSubCommon(appSubComment.getNickname(),
                                TimeDateUtils.longToSimpleFormat(appSubComment.getCreatetime(), simpleDateFormatYear)
                                , appSubComment.getbNickname(), appSubComment.getContent());
                        cusDynamicsSubComm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A reply to a nested reply still sends the parent comment's id
                                // and row position, with only the target user changed, so the
                                // result updates the parent row.
                                setCommonEditText("" + dynamicId, "" + appDynamicComment.getId(), "1", "" + appSubComment.getUserid(), appSubComment.getNickname(), position);
                            }
                        });
                        commentLinearLayout.addView(cusDynamicsSubComm);
                    }
                }
            }
        };
    }

    //添加头部
    private void initHeaderView(RecyclerView.Adapter adapter, final JoyActivityInfo.AppJoyActivity appJoyActivity) {
        // Default target is a new top-level comment ("1", empty comment id) aimed at the post's
        // owner, with position -1 so dynamicsComment inserts it at the top.
        commonBean = new CommonBean("" + dynamicId, "", "1", appJoyActivity.getUserid(), -1);
        if (appJoyActivity != null) {
            View headerView = LayoutInflater.from(this).inflate(R.layout.view_header_dynamics_detail, null);
            //赋值
            headerCommentNum = (TextView) headerView.findViewById(R.id.header_dynamic_msg_num);
            setView(headerView, R.id.header_dynamic_days, TimeDateUtils.longToSimpleFormat(appJoyActivity.getCreatetime(), simpleDateFormatDay), null, 0);
            setView(headerView, R.id.header_dynamic_months, TimeDateUtils.getChineaseMonth(TimeDateUtils.longToSimpleFormat(appJoyActivity.getCreatetime(), simpleDateFormatMonth)), null, 0);
            //照片
            setView(headerView, R.id.header_dynamic_img1, appJoyActivity.getPhoto1(), appJoyActivity.getPhototList(), 0);
            setView(headerView, R.id.header_dynamic_img2, appJoyActivity.getPhoto2(), appJoyActivity.getPhototList(), 1);
            setView(headerView, R.id.header_dynamic_img3, appJoyActivity.getPhoto3(), appJoyActivity.getPhototList(), 2);
            setView(headerView, R.id.header_dynamic_img4, appJoyActivity.getPhoto4(), appJoyActivity.getPhototList(), 3);
            setView(headerView, R.id.header_dynamic_img5, appJoyActivity.getPhoto5(), appJoyActivity.getPhototList(), 4);
            setView(headerView, R.id.header_dynamic_img6, appJoyActivity.getPhoto6(), appJoyActivity.getPhototList(), 5);
            setView(headerView, R.id.header_dynamic_img7, appJoyActivity.getPhoto7(), appJoyActivity.getPhototList(), 6);
            setView(headerView, R.id.header_dynamic_img8, appJoyActivity.getPhoto8(), appJoyActivity.getPhototList(), 7);
            setView(headerView, R.id.header_dynamic_img9, appJoyActivity.getPhoto9(), appJoyActivity.getPhototList(), 8);
            // The praise-count field shows lookAmount, the same value the like button changes.
            setView(headerView, R.id.header_dynamic_looks, appJoyActivity.getBrowseAmount() + "人看过", null, 0);
            setView(headerView, R.id.header_dynamic_msg_num, appJoyActivity.getCommentAmount() + "", null, 0);
            setView(headerView, R.id.header_dynamic_parsise_num, appJoyActivity.getLookAmount() + "", null, 0);
            //图片行，按每行第一张图片显示或隐藏
            setView(headerView, R.id.header_dynamic_img_ll1, appJoyActivity.getPhoto1(), null, 0);
            setView(headerView, R.id.header_dynamic_img_ll2, appJoyActivity.getPhoto4(), null, 0);
            setView(headerView, R.id.header_dynamic_img_ll3, appJoyActivity.getPhoto7(), null, 0);
            //文字content
            setView(headerView, R.id.header_dynamic_content, appJoyActivity.getDetails(), null, 0);
            // Label order: a voice URL wins; otherwise empty details means a picture post and
            // non-empty details a text post. For example, a post with both voice and text gets the
            // voice label.
            if (!StringUtil.isEmpty(appJoyActivity.getVoiceurl())) {
                setView(headerView, R.id.header_dynamic_times_desc, TimeDateUtils.longToSimpleFormat(appJoyActivity.getCreatetime(), simpleDateFormatYear) + "    发布了语音", null, 0);
            } else {
                if (StringUtil.isEmpty(appJoyActivity.getDetails())) {
                    //图片
                    setView(headerView, R.id.header_dynamic_times_desc, TimeDateUtils.longToSimpleFormat(appJoyActivity.getCreatetime(), simpleDateFormatYear) + "    发布了图片", null, 0);
                } else {
                    //文字
                    setView(headerView, R.id.header_dynamic_times_desc, TimeDateUtils.longToSimpleFormat(appJoyActivity.getCreatetime(), simpleDateFormatYear) + "    发布了文字", null, 0);
                }
            }

            //评论者头像列表
            FlowLayout commonLl = (FlowLayout) headerView.findViewById(R.id.item_dynamic_comment_parent);
            if (appJoyActivity.getAppJoyActivityComments() != null) {
                for (final JoyActivityCommentsInfo.AppJoyActivityComment appDynamicComment : appJoyActivity.getAppJoyActivityComments()) {
                    LogUtil.d(TAG, "添加  头像...");
                    final CircleImageView circleImageView = new CircleImageView(this);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DeviceUtils.dipToPX(App.getInstance(), 20), DeviceUtils.dipToPX(App.getInstance(), 20));
                    lp.setMargins(DeviceUtils.dipToPX(App.getInstance(), 6), DeviceUtils.dipToPX(App.getInstance(), 6), 0, 0);
                    circleImageView.setLayoutParams(lp);
                    // Loaded as a bitmap into a SimpleTarget and then set by hand, with the
                    // default avatar as placeholder and on error.
                    Glide.with(this)
                            .load(appDynamicComment.getHeadimg())
                            .asBitmap()
                            .error(R.mipmap.avatar_moren)
                            .placeholder(R.mipmap.avatar_moren)
                            .into(
                                    new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                            circleImageView.setImageBitmap(resource);
                                        }
                                    }
                            );
                    commonLl.addView(circleImageView);
                }
            }

            //赞一下
            final TextView zanNum = (TextView) headerView.findViewById(R.id.header_dynamic_parsise_num);
            mZanImageView = (ImageView) headerView.findViewById(R.id.header_dynamic_praise);
            // A null getLike counts as not liked, both in the tag and in the icon below.
            mZanImageView.setTag(appJoyActivity.getLike() != null && appJoyActivity.getLike());//tag为false则未赞过
            mZanImageView.setImageResource((appJoyActivity.getLike() == null || !appJoyActivity.getLike()) ? R.mipmap.icon_zan_no : R.mipmap.icon_zan_yes);
            mZanImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is flipped first, so the branch below acts on the new state.
                    v.setTag(!(Boolean) v.getTag());//true表示为已赞过状态
                    if ((Boolean) v.getTag()) {
                        mZanImageView.setImageResource(R.mipmap.icon_zan_yes);
                        // A null count shows 1; otherwise it adds one. For example, 5 becomes 6
                        // and is stored back, so a later unlike starts from 6.
                        zanNum.setText(appJoyActivity.getLookAmount() == null ? "1" : ((appJoyActivity.getLookAmount() + 1)) + "");
                        appJoyActivity.setLookAmount(appJoyActivity.getLookAmount() == null ? 1 : appJoyActivity.getLookAmount() + 1);
                        //赞
                        dynamicsComment("" + dynamicId, "", "0", "", "", 0);
                    } else {
                        mZanImageView.setImageResource(R.mipmap.icon_zan_no);
                        // A null count shows 0; otherwise it subtracts one. For example, 6 becomes
                        // 5.
                        zanNum.setText(appJoyActivity.getLookAmount() == null ? "0" : ((appJoyActivity.getLookAmount() - 1)) + "");
                        appJoyActivity.setLookAmount(appJoyActivity.getLookAmount() == null ? 0 : appJoyActivity.getLookAmount() - 1);
                        //取消赞
                        dynamicsComment("" + dynamicId, "", "0", "", "", 0);
                    }
                }
            });

            // Type 1 is a voice post: the image grid is hidden and the voice player is shown with
            // the post's sound URL.
            if(appJoyActivity.getType()==1){
                headerView.findViewById(R.id.header_dynamic_img_parent).setVisibility(View.GONE);
                CusVoiceAlongPlay cusVoiceAlongPlay= (CusVoiceAlongPlay) headerView.findViewById(R.id.head_cus_voice);
                cusVoiceAlongPlay.setVisibility(View.VISIBLE);
                cusVoiceAlongPlay.setSoundUrl(appJoyActivity.getVoiceurl());
                try {
                    // A null or non-numeric voicetime throws, the exception is swallowed, and the
                    // player's time is left unset.
                    cusVoiceAlongPlay.setTime(Integer.parseInt(appJoyActivity.getVoicetime()));
                } catch (Exception e) {
                }
            }else{
                headerView.findViewById(R.id.header_dynamic_img_parent).setVisibility(View.VISIBLE);
                headerView.findViewById(R.id.head_cus_voice).setVisibility(View.GONE);
            }

            // Adapter chain: comment adapter, then header wrapper with the header at position 0,
            // then the load-more wrapper added in initLoadMoreWapper.
            headerAndFooterWrapper = new HeaderAndFooterWrapper<>(adapter);
            headerAndFooterWrapper.addHeaderView(headerView);
            initLoadMoreWapper(headerAndFooterWrapper);
        }
    }

    //找控件赋值
    public void setView(View rootView, @IdRes int viewId, String text, final ArrayList<String> list, final int pos) {
        View view = rootView.findViewById(viewId);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        } else if (view instanceof ImageView) {
            if (StringUtil.isEmpty(text)) {
                view.setVisibility(View.INVISIBLE);
            } else {
                Glide.with(this).load(StringUtil.isEmpty(text) ? R.mipmap.icon_define : text).error(R.mipmap.icon_define).placeholder(R.mipmap.icon_define).into(((ImageView) view));
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The browser receives the whole photo list under the class's full name, the
                    // tapped index under its simple name, and a true flag under the full name plus
                    // "boolean".
                    startActivity(new Intent(HelpRoomDetailActivity.this, BrowsePhotoActivity.class).
                            putExtra(BrowsePhotoActivity.class.getName(), list).putExtra(BrowsePhotoActivity.class.getSimpleName(), pos).
                            putExtra(BrowsePhotoActivity.class.getName() + "boolean", true));
                }
            });
        } else if (view instanceof LinearLayout) {
            if (StringUtil.isEmpty(text)) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Uses the footer views created in initLoadMoreWapper, so it must only run after the header
     * and wrappers exist.
     */
    private void setLoadMoreState(boolean flag) {
        if (flag) {//加载更多
            loadMoreProgress.setVisibility(View.VISIBLE);
            loadMoreText.setText("正在加载...");
        } else {
            loadMoreProgress.setVisibility(View.GONE);
            loadMoreText.setText("没有更多消息了");
        }
    }

    //获取动态详情
    private void getDataFromServer(int getType) {
        // Each request first calls HttpUtil's cancel with this activity.
        HttpUtil.getInstance().cancel(this);
        Map<String, String> params = new ArrayMap<>();
        // The session token and user id are read from SpUtils under "tokens" and "userid".
        params.put("token", "" + SpUtils.getString(App.getInstance(), "tokens"));
        params.put("userId", "" + SpUtils.getString(App.getInstance(), "userid"));
        params.put("joyActivityId", "" + dynamicId);
        HttpUtil.getInstance().postCommon(this, params, "https://api.server.example/app/api/joyActivityDetails.action", new CommonHttpCallback<ResultBean<JoyActivityInfo.AppJoyActivity>>() {
            @Override
            public ResultBean<JoyActivityInfo.AppJoyActivity> parse(String data) {
                LogUtil.d(TAG, data);
                Gson gson = new Gson();
                Type objectType = new TypeToken<ResultBean<JoyActivityInfo.AppJoyActivity>>() {
                }.getType();
                ResultBean<JoyActivityInfo.AppJoyActivity> resultBean = gson.fromJson(data, objectType);
                return resultBean;
            }

            @Override
            public void success(ResultBean<JoyActivityInfo.AppJoyActivity> resultBean) {
                // Only a succeeded result with data builds the header and starts the comment
                // refresh; otherwise a toast shows the error code followed by the message.
                if (resultBean.isSucceed() && resultBean.getData() != null) {
                    appJoyActivity = resultBean.getData();
                    initHeaderView(commonAdapter, appJoyActivity);
                    //获取回复列表
                    getCommListData(REFRESH);
                } else {
                    Toast.makeText(mContext, resultBean.getErrCode() + resultBean.getErrMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void fail(int errCode, String errMsg) {
                Toast.makeText(mContext, errMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    //加载更多
    private void initLoadMoreWapper(RecyclerView.Adapter adapter) {
        // Wraps the header wrapper, so footer positions come after the header and all comments.
        loadMoreWrapper = new LoadMoreWrapper(adapter);
        View moreView = LayoutInflater.from(this).inflate(R.layout.load_more, dynamicDetailRecycler, false);
        loadMoreProgress = (ProgressBar) moreView.findViewById(R.id.load_more_progress);
        loadMoreText = (TextView) moreView.findViewById(R.id.load_more_text);
        loadMoreWrapper.setLoadMoreView(moreView);
        // Each load-more request from the wrapper fetches the next page using the stored
        // lastindicator.
        loadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getCommListData(LOAD_MORE);
            }
        });
        // Set to true here; getCommListData switches it to false once at least one comment is in
        // the list.
        loadMoreWrapper.setIsOnce(true);
        dynamicDetailRecycler.setAdapter(loadMoreWrapper);
        // After 300 ms, scrolls back to the top and makes the recycler visible.
        dynamicDetailRecycler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dynamicDetailRecycler.scrollToPosition(0);
                dynamicDetailRecycler.setVisibility(View.VISIBLE);
            }
        }, 300);
    }

    /**
     * MODEL is REFRESH or LOAD_MORE. A refresh empties the cursor and the list and shows the
     * loading footer before sending; LOAD_MORE appends from the current cursor.
     */
    private void getCommListData(int MODEL) {
        HttpUtil.getInstance().cancel(this);
        commListLoading = true;
        if (MODEL == REFRESH) {
            lastindicator = "";
            setLoadMoreState(true);
            appDynamicCommentList.clear();
        }
        Map<String, String> params = new ArrayMap<>();
        params.put("token", "" + SpUtils.getString(App.getInstance(), "tokens"));
        params.put("userId", "" + SpUtils.getString(App.getInstance(), "userid"));
        params.put("joyActivityId", "" + dynamicId);
        params.put("limit", "" + PAGE_NUMS);
        // Empty on the first page, then the cursor returned by the previous page.
        params.put("lastIndicator", lastindicator);
        HttpUtil.getInstance().postCommon(this, params, "https://api.server.example/app/api/joyActivityComment.action", new CommonHttpCallback<ResultBean<JoyActivityCommentsInfo>>() {
            @Override
            public ResultBean<JoyActivityCommentsInfo> parse(String data) {
                Gson gson = new Gson();
                Type objectType = new TypeToken<ResultBean<JoyActivityCommentsInfo>>() {
                }.getType();
                ResultBean<JoyActivityCommentsInfo> resultBean = gson.fromJson(data, objectType);
                return resultBean;
            }

            @Override
            public void success(ResultBean<JoyActivityCommentsInfo> resultBean) {
                // Cleared before the result is checked, so a failed page does not leave the flag
                // set.
                commListLoading = false;
                if (resultBean.isSucceed() && resultBean.getData() != null) {
                    if (resultBean.getData().getAppJoyActivityCommentList() != null) {
                        // The cursor only advances when the page list is non-null.
                        lastindicator = resultBean.getData().getLastIndicator();
                        appDynamicCommentList.addAll(resultBean.getData().getAppJoyActivityCommentList());
                        if (appDynamicCommentList.size() > 0) {
                            loadMoreWrapper.setIsOnce(false);
                            // For example, a page of 7 with PAGE_NUMS 10 sets loadMoreFlag false
                            // and the footer reads no more; a full page of 10 keeps the loading
                            // text.
                            if (resultBean.getData().getAppJoyActivityCommentList().size() < PAGE_NUMS) {
                                loadMoreFlag = false;
                            } else {
                                loadMoreFlag = true;
                            }
                            setLoadMoreState(loadMoreFlag);
                            // Start = list size minus page size, plus 1 for the header row. For
                            // example, 10 items already loaded plus a page of 10 gives a list of
                            // 20 and inserts 10 items starting at 11.
                            loadMoreWrapper.notifyItemRangeInserted(appDynamicCommentList.size() - resultBean.getData().getAppJoyActivityCommentList().size() + 1, resultBean.getData().getAppJoyActivityCommentList().size());
                        } else {
                            // No comments at all, so the footer shows the no-more text straight
                            // away.
                            setLoadMoreState(false);
                        }
                    }
                } else {
                    Toast.makeText(mContext, resultBean.getErrCode() + resultBean.getErrMsg(), Toast.LENGTH_SHORT).show();
                    setLoadMoreState(false);
                }
            }

            @Override
            public void fail(int errCode, String errMsg) {
                commListLoading = false;
                Toast.makeText(mContext, errMsg, Toast.LENGTH_SHORT).show();
                setLoadMoreState(false);
            }
        });
    }

    /**
     * Replaces the reply target and changes only the input hint to "回复 " plus the name; any text
     * already typed stays.
     */
    private void setCommonEditText(String dynamicId, String dynamicCommentId, String type, String bUserId, String bUserName, int position) {
        commonBean = new CommonBean(dynamicId, dynamicCommentId, type, bUserId, position);
        dynamicDetailCommEt.setHint("回复 " + bUserName);
    }

    @OnClick(R.id.dynamic_detail_comm_submit)
    public void clickSubmit() {//添加回复
        if (commonBean != null) {
            // Blank input shows a prompt and sends nothing.
            if (StringUtil.isEmpty(dynamicDetailCommEt.getText().toString())) {
                Toast.makeText(mContext, "说点什么吧...", Toast.LENGTH_SHORT).show();
            } else {
                // The target's stored strings and int are passed in order as post id, comment id,
                // type, target user and position, together with the typed text.
                dynamicsComment(commonBean.getStr1(), commonBean.getStr2(),
                        commonBean.getStr3(), commonBean.getStr4(),
                        dynamicDetailCommEt.getText().toString(), commonBean.getIntId1());
            }
        }
    }

    /**
     * @param userDynamicId     活动Id
     * @param dynamicCommentId  活动评论Id
     * @param type              类型（1评论 0 赞）
     * @param bUserId           被评论人
     * @param Content           评论内容
     * @param positoin          ，相对于Recycler的position
     */
    private void dynamicsComment(String userDynamicId, String dynamicCommentId, final String type, String bUserId, final String Content, final int positoin) {
        // str5 is reset before the request is sent. A comment also clears the input, so the typed
        // text is gone even if the request fails.
        // Only comments clear the input and show the loading dialog. Likes run without one.
        if ("1".equals(type)) {
            dynamicDetailCommEt.setText("");
            showMaterialLoading("正在评论...");
        }
        commonBean.setStr5("");
        // cancel is not called while a comment page is loading, so a like or comment sent during a
        // page load leaves that request alone.
        if (!commListLoading) {
            HttpUtil.getInstance().cancel(this);
        }
        Map<String, String> params = new ArrayMap<>();
        params.put("token", "" + SpUtils.getString(App.getInstance(), "tokens"));
        params.put("userId", "" + SpUtils.getString(App.getInstance(), "userid"));
        params.put("joyActivityId", "" + userDynamicId);
        params.put("joyActivityCommentId", "" + dynamicCommentId);
        // Every value is concatenated with "", so for a like the content and target go out as
        // empty strings.
        params.put("content", "" + Content);
        params.put("type", "" + type);
        params.put("BUserId", "" + bUserId);
        HttpUtil.getInstance().postCommon(this, params,
                "https://api.server.example/app/api/commentJoyActivity.action", new CommonHttpCallback<ResultBean<JoyActivityCommentsInfo.AppJoyActivityComment>>() {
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
                        // The dialog is dismissed for every result, including likes that never
                        // showed it.
                        dissmisMaterialLoading();
                        // Likes return before the data is read; only a failed like shows the
                        // server message.
                        if ("0".equals(type)) {//赞不做处理
                            if (!resultBean.isSucceed()) {
                                showToast(resultBean.getErrMsg());
                            }
                            return;
                        }
                        if (resultBean.isSucceed() && resultBean.getData() != null) {
                            JoyActivityCommentsInfo.AppJoyActivityComment appDynamicComment = resultBean.getData();
                            // Position -1 comes from initHeaderView's default target: the comment
                            // goes to list index 0, which is recycler position 1 just after the
                            // header.
                            if (positoin == -1) {//新添加
                                appDynamicCommentList.add(0, appDynamicComment);
                                loadMoreWrapper.notifyItemInserted(1);
                                if (dynamicDetailRecycler != null) {
                                    dynamicDetailRecycler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            //评论数+1
                                            try {
                                                // The header count is read back from its own text;
                                                // if the text is not a number the exception is
                                                // swallowed and the count stays as it was.
                                                headerCommentNum.setText((Integer.parseInt(headerCommentNum.getText().toString()) + 1) + "");
                                            } catch (Exception e) {
                                            }
                                            loadMoreWrapper.notifyDataSetChanged();
                                        }
                                    }, 300);
                                }
                            } else {//回复@
                                // The returned comment replaces the tapped row. For example,
                                // position 3 replaces list index 2 and refreshes recycler row 3.
                                appDynamicCommentList.set(positoin - 1, appDynamicComment);
                                loadMoreWrapper.notifyItemChanged(positoin);
                            }
                        } else {
                            Toast.makeText(mContext, resultBean.getErrCode() + resultBean.getErrMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void fail(int errCode, String errMsg) {
                        // Failure only closes the dialog; a comment's text was already cleared
                        // before sending, and no message is shown.
                        dissmisMaterialLoading();
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the shared MediaPlayUtil player when the screen leaves the foreground.
        MediaPlayUtil.getInstance().stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
