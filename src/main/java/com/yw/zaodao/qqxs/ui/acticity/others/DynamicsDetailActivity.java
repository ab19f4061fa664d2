/*
 * Shows one user post (a "dynamic") with its paged comments, and lets the user like it or reply to
 * it. getDataFromServer loads the post. Its success handler builds the header view with
 * initHeaderView, then requests the first comment page through getCommListData. The RecyclerView
 * stacks the comment CommonAdapter inside a HeaderAndFooterWrapper (the post header), inside a
 * LoadMoreWrapper (the paging footer). Likes and comments both go through dynamicsComment, and the
 * running counts are kept in bLike, zanNum, commonNum and browNum. When the screen is left by the
 * toolbar button or the back key, postEvent publishes those counts on the Otto bus.
 */
package com.yw.zaodao.qqxs.ui.acticity.others;

import android.content.Intent;
import android.support.annotation.IdRes;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.elbbbird.android.socialsdk.otto.BusProvider;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.PermissionActivity;
import com.yw.zaodao.qqxs.http.httpManage.HttpUtil;
import com.yw.zaodao.qqxs.http.interfaces.CommonHttpCallback;
import com.yw.zaodao.qqxs.models.bean.CommonBean;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.models.bean.UserDynamicsInfo;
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

/**
 * Extras read in initView are "dynamic_id", "type" and "position", each defaulting to -1.
 * "position" is echoed back unchanged in the closing bus event.
 */
public class DynamicsDetailActivity extends PermissionActivity {
    private static final String TAG = "DynamicsDetailActivity";
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_goBack)
    ImageView back;
    @BindView(R.id.dynamic_detail_recycler)
    RecyclerView dynamicDetailRecycler;
    @BindView(R.id.dynamic_detail_comm_et)
    EditText dynamicDetailCommEt;
    @BindView(R.id.dynamic_detail_comm_submit)
    TextView dynamicDetailCommSubmit;

    /**
     * Binds the shared appDynamicCommentList. It only reaches the RecyclerView after the header
     * has loaded, wrapped twice by initHeaderView and initLoadMoreWapper.
     */
    CommonAdapter<UserDynamicsInfo.AppDynamicComment> commonAdapter;
    HeaderAndFooterWrapper<UserDynamicsInfo> headerAndFooterWrapper;
    LoadMoreWrapper<UserDynamicsInfo> loadMoreWrapper;

    /**
     * Page size sent as "limit". A returned page shorter than this is taken as the last one.
     */
    int PAGE_NUMS = 10;
    /**
     * Mode flags for getCommListData. Only REFRESH changes behaviour: it resets the cursor and
     * clears the list. Any other value appends.
     */
    int LOAD_MORE = 0x2;
    int REFRESH = 0x3;
    private ProgressBar loadMoreProgress;
    private TextView loadMoreText;
    /**
     * Set from the size of the latest comment page. It chooses between the loading and the no-more
     * footer text.
     */
    boolean loadMoreFlag = false;
    /**
     * True while a comment page request is in flight. dynamicsComment checks it so a like or
     * comment does not cancel that page fetch.
     */
    boolean commListLoading = false;

    List<UserDynamicsInfo.AppDynamicComment> appDynamicCommentList;
    UserDynamicsInfo userDynamicsInfo;
    @BindView(R.id.dynamic_detail_comm_ll)
    LinearLayout dynamicDetailCommLl;

    int dynamicId;
    private int position;
    /**
     * These four values are seeded from the server in initHeaderView and updated locally on like
     * and comment. postEvent publishes them when the screen closes.
     */
    boolean bLike;//动态点赞状态
    private int zanNum;//点赞数量
    private int commonNum;//评论数量
    private int browNum;
    /**
     * Paging cursor for the comment list, sent as "lastindicator". It is empty for the first page.
     * After each non-empty page it is replaced by the value on that page's last comment.
     */
    String lastindicator;


    /**
     * The "dd" and "MM" formats feed the header's day and month labels. simpleDateFormatYear
     * ("HH:mm") gives the hour:minute shown on the post and on each comment.
     */
    SimpleDateFormat simpleDateFormatDay = new SimpleDateFormat("dd");
    SimpleDateFormat simpleDateFormatMonth = new SimpleDateFormat("MM");
    SimpleDateFormat simpleDateFormatYear = new SimpleDateFormat("HH:mm");
    /**
     * Pending reply target read by clickSubmit. It is set to a top-level comment on the post when
     * the header loads, and changed by setCommonEditText when a comment row is tapped.
     */
    CommonBean commonBean;
    ImageView mZanImageView;

    TextView headerMsgNum;

    @Override
    protected int rootView() {
        return R.layout.activity_dynamics_detail;
    }

    @Override
    protected void initView() {
        appDynamicCommentList = new ArrayList<>();
        // A missing "dynamic_id" extra leaves -1, which is still sent as the dynamic id in every
        // request.
        dynamicId = getIntent().getIntExtra("dynamic_id", -1);
        setType(getIntent().getIntExtra("type", -1));
        position = getIntent().getIntExtra("position", -1);
        dynamicDetailRecycler.setLayoutManager(new LinearLayoutManager(this));
        toolbarTitle.setText("动态详情");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result event must be posted before finish so the list screen receives the
                // updated like and comment counts.
                postEvent();
                finish();
            }
        });
        // This only creates the comment adapter; nothing is attached to the RecyclerView yet.
        // Attaching waits until the post detail arrives, because the wrapper chain needs the
        // header view.
        initAdapter();

    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void initData() {
        // Starts the load chain: post detail, then header, then the first comment page.
        getDataFromServer(1);
    }

    private void initAdapter() {
        commonAdapter = new CommonAdapter<UserDynamicsInfo.AppDynamicComment>(this, R.layout.view_dynamics_comm, appDynamicCommentList) {
            @Override
            protected void convert(ViewHolder holder, final UserDynamicsInfo.AppDynamicComment appDynamicComment, final int position) {
                // Indents each comment row 40dp from the left so replies sit under the post
                // header.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(DeviceUtils.dipToPX(App.getInstance(), (float) 40), 0, 0, 0);
                holder.getView(R.id.dynamics_comm_parent).setLayoutParams(lp);
                Glide.with(DynamicsDetailActivity.this).load(appDynamicComment.getHeadimg())
                        .error(R.mipmap.icon_define)
                        .error(R.mipmap.icon_define).into((ImageView) holder.getView(R.id.item_dynamic_main_com_avatar));
                holder.setText(R.id.item_dynamic_main_com_name, appDynamicComment.getNickname());
                holder.setText(R.id.item_dynamic_main_com_time, TimeDateUtils.longToSimpleFormat(appDynamicComment.getCreatetime(), simpleDateFormatYear));
                holder.setText(R.id.item_dynamic_main_com_desc, appDynamicComment.getContent());
                // Tapping a comment makes it the reply target. The adapter position is passed
                // along so the server's updated comment can later replace this row in place.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setCommonEditText(dynamicId + "", appDynamicComment.getId() + "", "1", appDynamicComment.getUserid() + "", appDynamicComment.getNickname(), position);
                    }
                });
                LinearLayout commentLinearLayout = (LinearLayout) holder.getView(R.id.item_dynamics_sub_comm_ll);
                // Rows are recycled, so the nested reply views are cleared before rebuilding.
                // Without this, replies from a previously bound comment would pile up in the
                // reused row.
                commentLinearLayout.removeAllViews();
                if (appDynamicComment.getAppDynamicComments() != null && appDynamicComment.getAppDynamicComments().size() >= 1) {
                    for (final UserDynamicsInfo.AppDynamicComment appSubComment : appDynamicComment.getAppDynamicComments()) {
                        CusDynamicsSubComm cusDynamicsSubComm = new CusDynamicsSubComm(DynamicsDetailActivity.this);
                        cusDynamicsSubComm.setSubCommon(appSubComment.getNickname(),
                                TimeDateUtils.longToSimpleFormat(appSubComment.getCreatetime(), simpleDateFormatYear),
                                appSubComment.getbBickname(),
                                appSubComment.getContent());
                        cusDynamicsSubComm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A reply to a nested reply keeps the parent comment's id but
                                // addresses the nested reply's author. Its result therefore still
                                // replaces the parent row.
                                setCommonEditText(dynamicId + "", appDynamicComment.getId() + "", "1", appSubComment.getUserid() + "", appSubComment.getNickname(), position);
                            }
                        });
                        commentLinearLayout.addView(cusDynamicsSubComm);
                    }
                }

            }
        };

    }

    /**
     * 头部视图
     */
    private void initHeaderView(RecyclerView.Adapter adapter
            , final UserDynamicsInfo userDynamicsInfo) {
        // Default reply target: a top-level comment ("1") on the post, addressed to its author.
        // Position -1 means the new comment is inserted at the top rather than replacing a row.
        commonBean = new CommonBean(dynamicId + "", "", "1", userDynamicsInfo.getUserid(), -1);
        if (userDynamicsInfo != null) {
            View headerView = LayoutInflater.from(this).inflate(R.layout.view_header_dynamics_detail, null);
            headerMsgNum = (TextView) headerView.findViewById(R.id.header_dynamic_msg_num);
            // setView fills each header child according to its widget type. Text ids get the
            // string, image ids load a URL, and row layouts are shown or hidden.
            setView(headerView, R.id.header_dynamic_days, TimeDateUtils.longToSimpleFormat(userDynamicsInfo.getCreationtime(), simpleDateFormatDay), null, 0);
            setView(headerView, R.id.header_dynamic_months, TimeDateUtils.getChineaseMonth(TimeDateUtils.longToSimpleFormat(userDynamicsInfo.getCreationtime(), simpleDateFormatMonth)), null, 0);
            // The nine photo slots each carry the full photo list and their own index, so tapping
            // slot 3 opens the browser at index 2.
            setView(headerView, R.id.header_dynamic_img1, userDynamicsInfo.getPhoto1(), userDynamicsInfo.getPhototList(), 0);
            setView(headerView, R.id.header_dynamic_img2, userDynamicsInfo.getPhoto2(), userDynamicsInfo.getPhototList(), 1);
            setView(headerView, R.id.header_dynamic_img3, userDynamicsInfo.getPhoto3(), userDynamicsInfo.getPhototList(), 2);
            setView(headerView, R.id.header_dynamic_img4, userDynamicsInfo.getPhoto4(), userDynamicsInfo.getPhototList(), 3);
            setView(headerView, R.id.header_dynamic_img5, userDynamicsInfo.getPhoto5(), userDynamicsInfo.getPhototList(), 4);
            setView(headerView, R.id.header_dynamic_img6, userDynamicsInfo.getPhoto6(), userDynamicsInfo.getPhototList(), 5);
            setView(headerView, R.id.header_dynamic_img7, userDynamicsInfo.getPhoto7(), userDynamicsInfo.getPhototList(), 6);
            setView(headerView, R.id.header_dynamic_img8, userDynamicsInfo.getPhoto8(), userDynamicsInfo.getPhototList(), 7);
            setView(headerView, R.id.header_dynamic_img9, userDynamicsInfo.getPhoto9(), userDynamicsInfo.getPhototList(), 8);
            setView(headerView, R.id.header_dynamic_looks, userDynamicsInfo.getBrowseAmount() + "人看过", null, 0);
            setView(headerView, R.id.header_dynamic_msg_num, userDynamicsInfo.getCommentAmount() + "", null, 0);
            setView(headerView, R.id.header_dynamic_parsise_num, userDynamicsInfo.getLookamount() + "", null, 0);
            // Each of the three photo rows is shown only if its first slot (photo 1, 4 or 7) has a
            // URL. For example, a post with two photos shows row 1 only.
            setView(headerView, R.id.header_dynamic_img_ll1, userDynamicsInfo.getPhoto1(), null, 0);
            setView(headerView, R.id.header_dynamic_img_ll2, userDynamicsInfo.getPhoto4(), null, 0);
            setView(headerView, R.id.header_dynamic_img_ll3, userDynamicsInfo.getPhoto7(), null, 0);
            setView(headerView, R.id.header_dynamic_content, userDynamicsInfo.getDetail(), null, 0);

            // The caption after the time depends on the content. A voice URL gives the voice
            // label. Photos with no text give the upload label. Photos with text give the
            // picture-and-text label. Anything else shows the time alone.
            if (!StringUtil.isEmpty(userDynamicsInfo.getVideo())) {
                setView(headerView, R.id.header_dynamic_times_desc, TimeDateUtils.longToSimpleFormat(userDynamicsInfo.getCreationtime(), simpleDateFormatYear) + "    发布了语音动态", null, 0);

            } else if (userDynamicsInfo.getPhototList().size() > 0 && StringUtils.isEmpty(userDynamicsInfo.getDetail())) {
                setView(headerView, R.id.header_dynamic_times_desc, TimeDateUtils.longToSimpleFormat(userDynamicsInfo.getCreationtime(), simpleDateFormatYear) + "    上传了图片", null, 0);
            } else if (userDynamicsInfo.getPhototList().size() > 0) {
                setView(headerView, R.id.header_dynamic_times_desc, TimeDateUtils.longToSimpleFormat(userDynamicsInfo.getCreationtime(), simpleDateFormatYear) + "    发布了图文动态", null, 0);
            } else {
                setView(headerView, R.id.header_dynamic_times_desc, TimeDateUtils.longToSimpleFormat(userDynamicsInfo.getCreationtime(), simpleDateFormatYear), null, 0);
            }
            FlowLayout commonLl = (FlowLayout) headerView.findViewById(R.id.item_dynamic_comment_parent);
            // Fills the flow layout with 20dp round avatars, one per entry of getLookamountInfo,
            // each offset 6dp from the top and left.
            if (userDynamicsInfo.getLookamountInfo() != null) {
                for (UserDynamicsInfo.AppDynamicComment appDynamicComment : userDynamicsInfo.getLookamountInfo()) {
                    LogUtil.d(TAG, "添加  头像...");
                    CircleImageView circleImageView = new CircleImageView(this);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DeviceUtils.dipToPX(App.getInstance(), (float) 20), DeviceUtils.dipToPX(App.getInstance(), (float) 20));
                    lp.setMargins(DeviceUtils.dipToPX(App.getInstance(), (float) 6), DeviceUtils.dipToPX(App.getInstance(), (float) 6), 0, 0);
                    circleImageView.setLayoutParams(lp);
                    Glide.with(this).load(appDynamicComment.getHeadimg())
                            .error(R.mipmap.avatar_moren)
                            .placeholder(R.mipmap.avatar_moren)
                            .into(circleImageView);
                    commonLl.addView(circleImageView);
                }
            }

            // getLookamount supplies the like count used by the praise button. Null server values
            // fall back to 0 or false here.
            zanNum = userDynamicsInfo.getLookamount() == null ? 0 : userDynamicsInfo.getLookamount();
            commonNum = userDynamicsInfo.getCommentAmount() == null ? 0 : userDynamicsInfo.getCommentAmount();
            bLike = userDynamicsInfo.getBlike() == null ? false : userDynamicsInfo.getBlike();
            browNum = userDynamicsInfo.getBrowseAmount() == null ? 0 : userDynamicsInfo.getBrowseAmount();
            final TextView zanNumTv = (TextView) headerView.findViewById(R.id.header_dynamic_parsise_num);
            mZanImageView = (ImageView) headerView.findViewById(R.id.header_dynamic_praise);
            // The icon's tag holds the current like state as a Boolean. The click handler flips
            // the tag and bLike together.
            mZanImageView.setTag(userDynamicsInfo.getBlike() != null && userDynamicsInfo.getBlike());

            mZanImageView.setImageResource(userDynamicsInfo.getBlike() == null || !userDynamicsInfo.getBlike() ? R.mipmap.icon_zan_no : R.mipmap.icon_zan_yes);
            mZanImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Counts are derived from the stored lookamount and written back, so repeated
                    // taps stay consistent. For example, 5 likes toggled on shows "6" with zanNum
                    // 6; toggled off again it shows "5".
                    v.setTag(!((Boolean) v.getTag()));
                    bLike = !bLike;
                    if ((Boolean) v.getTag()) {
                        mZanImageView.setImageResource(R.mipmap.icon_zan_yes);
                        zanNumTv.setText(userDynamicsInfo.getLookamount() == null ? "1" : (userDynamicsInfo.getLookamount() + 1) + "");
                        zanNum = (userDynamicsInfo.getLookamount() == null ? 0 : userDynamicsInfo.getLookamount()) + 1;
                        userDynamicsInfo.setLookamount(zanNum);
                        // Liking and unliking send the same request: type "0" with no comment id
                        // or content. Only the local state differs.
                        dynamicsComment(dynamicId + "", "", "0", "", "", 0);
                    } else {
                        mZanImageView.setImageResource(R.mipmap.icon_zan_no);
                        zanNumTv.setText(userDynamicsInfo.getLookamount() == null ? "0" : (userDynamicsInfo.getLookamount() - 1) + "");
                        zanNum = (userDynamicsInfo.getLookamount() == null ? 0 : userDynamicsInfo.getLookamount()) - 1;
                        userDynamicsInfo.setLookamount(zanNum);
                        dynamicsComment(dynamicId + "", "", "0", "", "", 0);
                    }
                }
            });
            /*
             * 动态－图片类型
             * */

            if (userDynamicsInfo.getType() == 1) {
                headerView.findViewById(R.id.header_dynamic_img_parent).setVisibility(View.VISIBLE);
                headerView.findViewById(R.id.head_cus_voice).setVisibility(View.GONE);
            } else {

                if (StringUtil.isEmpty(userDynamicsInfo.getVideo())) {
                    headerView.findViewById(R.id.header_dynamic_img_parent).setVisibility(View.GONE);
                    headerView.findViewById(R.id.head_cus_voice).setVisibility(View.GONE);
                } else {
                    headerView.findViewById(R.id.header_dynamic_img_parent).setVisibility(View.GONE);
                    CusVoiceAlongPlay cusVoiceAlongPlay = (CusVoiceAlongPlay) headerView
                            .findViewById(R.id.head_cus_voice);
                    cusVoiceAlongPlay.setVisibility(View.VISIBLE);
                    cusVoiceAlongPlay
                            .setSoundUrl(userDynamicsInfo.getVideo());
                    cusVoiceAlongPlay.setTime(userDynamicsInfo.getVideoTime());
                }

            }


            // Wrapping makes adapter row 0 the header, so comment i appears at row i + 1.
            // dynamicsComment relies on this one-row offset.
            headerAndFooterWrapper = new HeaderAndFooterWrapper<UserDynamicsInfo>(adapter);
            headerAndFooterWrapper.addHeaderView(headerView);

            // initLoadMoreWapper attaches the final adapter and creates the footer views. This
            // must run before getCommListData touches loadMoreWrapper or the footer widgets.
            initLoadMoreWapper(headerAndFooterWrapper);
        }
    }

    /**
     * 填充各个控件的值
     */
    public void setView(View rootView, @IdRes int idRs, final String s, final ArrayList<String> list, final int pos) {
        View view = rootView.findViewById(idRs);
        if (view instanceof TextView) {
            ((TextView) view).setText(s);
        } else if (view instanceof ImageView) {
            if (StringUtil.isEmpty(s)) {
                view.setVisibility(View.INVISIBLE);
            } else {
                Glide.with(this).load(StringUtil.isEmpty(s) ? R.mipmap.icon_define : s)
                        .error(R.mipmap.icon_define)
                        .placeholder(R.mipmap.icon_define)
                        .into((ImageView) view);
            }
            // The photo browser gets the list under the class's full name, the start index under
            // its simple name, and a flag under the full name plus "boolean".
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(DynamicsDetailActivity.this
                            , BrowsePhotoActivity.class)
                            .putExtra(BrowsePhotoActivity.class.getName(), list)
                            .putExtra(BrowsePhotoActivity.class.getSimpleName(), pos)
                            .putExtra(BrowsePhotoActivity.class.getName() + "boolean", true));
                }
            });
        } else if (view instanceof LinearLayout) {
            if (StringUtil.isEmpty(s)) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shared by both paging outcomes. true shows the spinner and loading text; false hides the
     * spinner and shows the no-more-messages text.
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
     * getType is not read. Every call fetches the whole post detail for dynamicId.
     */
    private void getDataFromServer(final int getType) {
        // Cancels any request tagged with this activity before issuing the detail request.
        HttpUtil.getInstance().cancel(this);
        Map<String, String> params = new ArrayMap<>();
        params.put("token", "" + SpUtils.getString(App.getInstance(), "tokens"));
        params.put("userId", SpUtils.getString(App.getInstance(), "userid") + "");
        params.put("userDynamicId", dynamicId + "");

        HttpUtil.getInstance().postCommon(this, params, "https://api.sample.example/app/api/getDynamicDetails.action", new CommonHttpCallback<ResultBean<UserDynamicsInfo>>() {
            @Override
            public ResultBean<UserDynamicsInfo> parse(String data) {
                LogUtil.d(TAG, data);
                Gson gson = new Gson();
                Type objectType = new TypeToken<ResultBean<UserDynamicsInfo>>() {
                }.getType();
                ResultBean<UserDynamicsInfo> resultBean = gson.fromJson(data, objectType);
                return resultBean;
            }

            @Override
            public void success(ResultBean<UserDynamicsInfo> resultBean) {
                // The header must be built before the comment page is requested, since that
                // request's callbacks use loadMoreWrapper and the footer views created here.
                if (resultBean.isSucceed() && resultBean.getData() != null) {
                    userDynamicsInfo = resultBean.getData();
                    initHeaderView(commonAdapter, userDynamicsInfo);
                    getCommListData(REFRESH);
                } else {
                    // Failure and fail() only toast the code and message. No header or adapter is
                    // attached, so the list stays empty.
                    Toast.makeText(mContext, resultBean.getErrCode() + resultBean.getErrMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void fail(int errCode, String errMsg) {
                Toast.makeText(mContext, errCode + errMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Wraps the header-wrapped adapter, so rows run header, comments, footer. Each load-more
     * request fetches the next page using the current cursor.
     */
    private void initLoadMoreWapper(RecyclerView.Adapter adapter) {
        loadMoreWrapper = new LoadMoreWrapper<UserDynamicsInfo>(adapter);
        View moreView = LayoutInflater.from(this).inflate(R.layout.load_more, dynamicDetailRecycler, false);
        loadMoreProgress = (ProgressBar) moreView.findViewById(R.id.load_more_progress);
        loadMoreText = (TextView) moreView.findViewById(R.id.load_more_text);
        loadMoreWrapper.setLoadMoreView(moreView);
        loadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getCommListData(LOAD_MORE);
            }
        });
        loadMoreWrapper.setIsOnce(true);
        dynamicDetailRecycler.setAdapter(loadMoreWrapper);
        // After 300 ms the list is scrolled to the header and made visible.
        dynamicDetailRecycler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dynamicDetailRecycler.scrollToPosition(0);
                dynamicDetailRecycler.setVisibility(View.VISIBLE);
            }
        }, 300);
    }

    /**
     * 获取评论列表数据
     */
    private void getCommListData(final int MODEL) {
        // Cancels pending activity requests, except that dynamicsComment skips its own cancel
        // while this flag is set.
        HttpUtil.getInstance().cancel(this);
        commListLoading = true;
        // REFRESH restarts paging from an empty cursor and shows the loading footer. It also
        // empties the list before the first page arrives.
        if (MODEL == REFRESH) {
            lastindicator = "";
            setLoadMoreState(true);
            appDynamicCommentList.clear();
        }
        Map<String, String> params = new ArrayMap<>();
        params.put("token", "" + SpUtils.getString(App.getInstance(), "tokens"));
        params.put("userId", SpUtils.getString(App.getInstance(), "userid") + "");
        params.put("userDynamicId", dynamicId + "");
        params.put("limit", PAGE_NUMS + "");
        params.put("lastindicator", lastindicator);

        HttpUtil.getInstance().postCommon(this, params, "https://api.sample.example/app/api/getDynamicDetailsComment.action", new CommonHttpCallback<ResultBean<List<UserDynamicsInfo.AppDynamicComment>>>() {
            @Override
            public ResultBean<List<UserDynamicsInfo.AppDynamicComment>> parse(String data) {
                Gson gson = new Gson();
                Type objectType = new TypeToken<ResultBean<List<UserDynamicsInfo.AppDynamicComment>>>() {
                }.getType();
                ResultBean<List<UserDynamicsInfo.AppDynamicComment>> resultBean = gson.fromJson(data, objectType);

                return resultBean;
            }

            @Override
            public void success(ResultBean<List<UserDynamicsInfo.AppDynamicComment>> resultBean) {
                commListLoading = false;
                if (resultBean.isSucceed() && resultBean.getData() != null) {
                    // Pages are appended. For example, a list of 10 plus a page of 7 gives 17.
                    // Because 7 < PAGE_NUMS (10), the footer switches to no-more, and rows are
                    // inserted from index 10 for 7 items.
                    appDynamicCommentList.addAll(resultBean.getData());
                    if (appDynamicCommentList.size() > 0) {
                        // Once any comments exist, the wrapper's once flag is cleared.
                        loadMoreWrapper.setIsOnce(false);
                        if (resultBean.getData().size() < PAGE_NUMS) {
                            loadMoreFlag = false;
                        } else {
                            loadMoreFlag = true;
                        }
                        if (resultBean.getData().size() > 0) {
                            // The cursor is advanced only by a non-empty page. An empty later page
                            // keeps the old cursor and shows the no-more footer.
                            lastindicator = resultBean.getData().get(resultBean.getData().size() - 1).getLastindicator();
                        }
                        setLoadMoreState(loadMoreFlag);
                        loadMoreWrapper.notifyItemRangeInserted(appDynamicCommentList.size() - resultBean.getData().size(), resultBean.getData().size());
                    } else {
                        // Reached only when the list is still empty after the page, such as a
                        // first page with no comments.
                        setLoadMoreState(false);
                    }
                } else {
                    Toast.makeText(mContext, resultBean.getErrCode() + resultBean.getErrMsg(), Toast.LENGTH_SHORT).show();
                    setLoadMoreState(false);
                }
            }

            @Override
            public void fail(int errCode, String errMsg) {
                commListLoading = false;
                Toast.makeText(mContext, errCode + errMsg, Toast.LENGTH_SHORT).show();
                setLoadMoreState(false);
            }
        });


    }

    /**
     * 设置评论类型
     *
     * @param type          0-点赞 1-评论
     */
    private void setCommonEditText(String userDynamicId, String dynamicCommentId, String type, String bUserId, String bUserName, int position) {
        if (SpUtils.getString(App.getInstance(), "userid").equals(bUserId)) {
            commonBean = new CommonBean(userDynamicId, "", "1", userDynamicsInfo.getUserid(), -1);
            dynamicDetailCommEt.setHint("回复 " + userDynamicsInfo.getNickname());
        } else {
            commonBean = new CommonBean(userDynamicId, dynamicCommentId, type, bUserId, position);
            dynamicDetailCommEt.setHint("回复 " + bUserName);
        }
    }

    /**
     * 提交数据
     */
    @OnClick(R.id.dynamic_detail_comm_submit)
    public void clickSubmit() {
        // commonBean is null only before the header has loaded. Until then a submit does nothing.
        if (commonBean != null) {
            if (StringUtil.isEmpty(dynamicDetailCommEt.getText().toString())) {
                Toast.makeText(mContext, "说点什么吧...", Toast.LENGTH_SHORT).show();
            } else {
                // The pending target's fields map to dynamic id, comment id, type and addressed
                // user id. The typed text becomes the content, and intId1 carries the row position
                // used on success.
                dynamicsComment(commonBean.getStr1(), commonBean.getStr2(), commonBean.getStr3(), commonBean.getStr4(), dynamicDetailCommEt.getText().toString(), commonBean.getIntId1());
            }
        }
    }

    /**
     * @param userDynamicId    动态id
     * @param dynamicCommentId 动态评论id
     * @param type             1-评论 0-点赞
     * @param bUserId          被赞用户id
     * @param Content          评论内容
     */
    private void dynamicsComment(String userDynamicId, String dynamicCommentId, final String type, String bUserId, String Content, final
    int positoin) {
        // Only comments ("1") clear the input and show a loading dialog. Likes ("0") are sent
        // without any visible progress.
        if ("1".equals(type)) {
            dynamicDetailCommEt.setText("");
            showMaterialLoading("正在评论...");
        }
        commonBean.setStr5("");
        // A like or comment cancels other activity requests only when no comment page is loading,
        // so pagination is not cut off.
        if (!commListLoading) {
            HttpUtil.getInstance().cancel(this);
        }
        Map<String, String> params = new ArrayMap<>();
        params.put("token", "" + SpUtils.getString(App.getInstance(), "tokens"));
        params.put("userId", SpUtils.getString(App.getInstance(), "userid") + "");
        params.put("userDynamicId", userDynamicId + "");
        params.put("dynamicCommentId", dynamicCommentId + "");
        params.put("Content", Content + "");
        params.put("type", type + "");
        params.put("bUserId", bUserId + "");

        HttpUtil.getInstance().postCommon(this, params, "https://api.sample.example/app/api/commentDynamic.action", new CommonHttpCallback<ResultBean<UserDynamicsInfo.AppDynamicComment>>() {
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
                // For likes, success needs no UI change because the icon and count were already
                // updated on tap. Only a server refusal is toasted.
                if ("0".equals(type)) {
                    if (!resultBean.isSucceed()) {
                        showToast(resultBean.getErrMsg());
                    }
                } else {
                    if (resultBean.isSucceed() && resultBean.getData() != null) {
                        UserDynamicsInfo.AppDynamicComment appDynamicComment = resultBean.getData();
                        // The comment count goes up from the local value, and commonNum is re-read
                        // from the label. For example, 3 becomes "4" and commonNum becomes 4.
                        headerMsgNum.setText(commonNum + 1 + "");
                        commonNum = Integer.parseInt(headerMsgNum.getText().toString());
                        // Position -1 is a new top-level comment. It goes to list index 0, which
                        // is adapter row 1 just below the header. A full refresh follows after 300
                        // ms.
                        if (positoin == -1) {
                            appDynamicCommentList.add(0, appDynamicComment);
                            loadMoreWrapper.notifyItemInserted(1);
                            dynamicDetailRecycler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadMoreWrapper.notifyDataSetChanged();
                                }
                            }, 300);
                        } else {
                            // A reply replaces the parent comment with the server's returned
                            // version. The list index is positoin - 1 because of the header row,
                            // and row positoin is redrawn.
                            appDynamicCommentList.set(positoin - 1, appDynamicComment);
                            loadMoreWrapper.notifyItemChanged(positoin);
                        }
                    } else {
                        Toast.makeText(mContext, resultBean.getErrCode() + resultBean.getErrMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void fail(int errCode, String errMsg) {
                // A failed request only closes the dialog. The input was already cleared and no
                // toast is shown.
                dissmisMaterialLoading();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the shared player so a voice post does not keep playing once the screen is paused.
        MediaPlayUtil.getInstance().stop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed so the result event is posted before finishing, the same as the
        // toolbar button.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            postEvent();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 设置结果
     */
    private void postEvent() {
        // Nothing is posted if the post detail never loaded. Otherwise the event carries the like
        // state in aBoolean1, the launch type and position in intId1 and intId2, and the browse,
        // comment and like counts in intId3 to intId5.
        if (userDynamicsInfo != null) {
            CommonBean commonBeanEvent = new CommonBean();
            commonBeanEvent.aBoolean1 = bLike;
            commonBeanEvent.intId1 = getType();
            commonBeanEvent.intId2 = position;
            commonBeanEvent.intId3 = browNum;
            commonBeanEvent.intId4 = commonNum;
            commonBeanEvent.intId5 = zanNum;
            BusProvider.getInstance().post(commonBeanEvent);
        }
    }
}
