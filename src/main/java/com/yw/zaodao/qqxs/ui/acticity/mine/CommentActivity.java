/*
 * Loads a paged list of comment records for the stored user id into a quick adapter, with
 * pull-to-refresh and load-more, and lets the user reply to a row from a fading input panel. Both
 * paging paths go through getCommonDataFromServer, which shares the lastindicator cursor and the
 * adapter's load-more state. A row's reply button stores the reply target in commonBean through
 * showReplyCommentRl, and the submit click reads that target and posts the text through
 * dynamicsComment. Tapping a row opens the detail screen for its dynamic.
 */
package com.yw.zaodao.qqxs.ui.acticity.mine;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.yw.zaodao.qqxs.models.bean.CommonBean;
import com.yw.zaodao.qqxs.models.bean.DynamicCommentInfo;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.models.bean.UserDynamicsInfo;
import com.yw.zaodao.qqxs.ui.acticity.others.DynamicsDetailActivity;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.StringUtil;
import com.yw.zaodao.qqxs.util.TimeDateUtils;
import com.yw.zaodao.qqxs.widget.CustomLoadMoreView;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Both listener interfaces lead to the same loader: onRefresh asks it for REFRESH and
 * onLoadMoreRequested asks it for LOAD_MORE.
 */
public class CommentActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_actionTv)
    TextView toolbarActionTv;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.srl_comment)
    SwipeRefreshLayout srlComment;
    @BindView(R.id.reply_comment_close)
    TextView replyCommentClose;
    @BindView(R.id.reply_comment_et)
    EditText replyCommentEt;
    @BindView(R.id.reply_comment_submit)
    TextView reply_comment_submit;
    @BindView(R.id.reply_comment_rl)
    RelativeLayout replyCommentRl;

    /**
     * Given to the adapter as its data list when the adapter is created in setUpView.
     */
    List<DynamicCommentInfo> dynamicCommentInfoList;
    BaseQuickAdapter<DynamicCommentInfo,BaseViewHolder> adapter;
    /**
     * Reply target set by each tap on a row's reply button and read on submit. It keeps the last
     * target until another tap replaces it. It is null until the first tap, and in that case
     * submit shows a cannot-reply toast instead of posting.
     */
    CommonBean commonBean;

    /**
     * One formatter shared by every bound row to turn createtime into year-month-day hour:minute
     * text.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Page size, used twice: it is sent as the limit parameter, and a page with fewer rows than
     * this ends load-more.
     */
    int PAGE_NUMS = 10;
    /**
     * Mode codes for getCommonDataFromServer; they are only compared for equality.
     */
    int LOAD_MORE = 2;
    int REFRESH = 3;

    /**
     * Paging cursor sent with each list request. It is reset to empty on refresh and replaced by
     * the lastindicator of the last item of each non-empty page.
     */
    String lastindicator = "";

    @Override
    protected int rootView() {
        return R.layout.activity_comment;
    }

    @Override
    protected void initView() {
        toolbarTitle.setText("评论");
        toolbarActionTv.setVisibility(View.GONE);
        toolbarActionTv.setText("清空");

        // A swipe-down calls onRefresh, which reloads from the first page.
        srlComment.setOnRefreshListener(this);
    }

    @Override
    protected void setUpView() {
        dynamicCommentInfoList = new ArrayList<>();
        // The adapter gets the RecyclerView, the row layout and the backing list; convert fills
        // one recycled row from one DynamicCommentInfo.
        adapter = new BaseQuickAdapter<DynamicCommentInfo, BaseViewHolder>(rvComment
                ,R.layout.item_comment,dynamicCommentInfoList) {
            @Override
            protected void convert(BaseViewHolder helper, final DynamicCommentInfo item,int position,boolean isRefresh) {

                // The avatar and the first photo both show the same default icon while loading and
                // on error.
                Glide.with(CommentActivity.this)
                        .load(item.getHeadimg())
                        .error(R.mipmap.icon_define)
                        .placeholder(R.mipmap.icon_define)
                        .into((ImageView) helper.getView(R.id.iv_head));

                Glide.with(CommentActivity.this)
                        .load(item.getPhoto1())
                        .error(R.mipmap.icon_define)
                        .placeholder(R.mipmap.icon_define)
                        .into((ImageView) helper.getView(R.id.iv_describe));

                helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_time, TimeDateUtils.longToSimpleFormat(item.getCreatetime(), simpleDateFormat))
                .setText(R.id.tv_describe, item.getContent());

                // Rows are recycled, so both branches set the visibility and the listener. Type 0
                // hides the reply button and drops any listener left from an earlier item; any
                // other type shows the button with a listener bound to this item.
                if (item.getType()==0) {
                    helper.getView(R.id.item_common_reply).setVisibility(View.GONE);
                    helper.getView(R.id.item_common_reply).setOnClickListener(null);
                } else {
                    helper.getView(R.id.item_common_reply).setVisibility(View.VISIBLE);
                    helper.getView(R.id.item_common_reply).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passes type 1, so dynamicsComment shows the loading dialog and
                            // reports the outcome. parentId is passed as is so showReplyCommentRl
                            // can choose which id goes first.
                            showReplyCommentRl(""+item.getUserdynamicid(),""+item.getId(),"1",""+item.getBuserid(),item.getParentid());
                        }
                    });
                }


                // Tapping the rest of the row opens DynamicsDetailActivity with this item's
                // dynamic id in the dynamic_id extra.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(CommentActivity.this,
                                DynamicsDetailActivity.class)
                                .putExtra("dynamic_id", item.getUserdynamicid()));
                    }
                });
            }
        };
        //设置加载更多的样式
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // The adapter calls onLoadMoreRequested on this activity when more rows are wanted.
        adapter.setOnLoadMoreListener(this);
        //开启加载动画
        adapter.openLoadAnimation(1);
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        rvComment.setAdapter(adapter);

        // The first load uses the refresh path, which clears the adapter, so the adapter must
        // already be assigned above.
        getCommonDataFromServer(REFRESH);
    }

    /**
     * Stores the four reply fields, in the order dynamicsComment reads them, and fades the panel
     * in. Example: parentId "0" keeps userDynamicId as the first value, while parentId "57" puts
     * "57" there. A null parentId also fails the equals test, so null is stored as the first
     * value.
     */
    private void showReplyCommentRl(String userDynamicId,String dynamicCommentId,String type,String bUserId,String parentId) {
        if (!"0".equals(parentId)) {
            //此评论为回复评论，以parentId代替userDynamicId
            commonBean = new CommonBean(parentId,dynamicCommentId,type,bUserId);
        } else {
            commonBean = new CommonBean(userDynamicId,dynamicCommentId,type,bUserId);
        }

        // The panel is shown, focused and given the keyboard when the fade starts, so the 200 ms
        // alpha ramp from 0 to 1 is visible.
        ObjectAnimator alphsAnimator = ObjectAnimator.ofFloat(replyCommentRl,"alpha",0f,1f);
        alphsAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                replyCommentRl.setVisibility(View.VISIBLE);
                replyCommentEt.requestFocus();
                openSoftKeyboard();
            }
        });
        alphsAnimator.setDuration(200);
        alphsAnimator.start();
    }
    /**
     * Fades the panel out over 200 ms and sets it GONE only when the fade ends, so the fade-out
     * can be seen. The view keeps alpha 0 afterwards, which is why showReplyCommentRl always
     * animates from 0.
     */
    private void dismissReplyCommentRl() {
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(replyCommentRl,"alpha",1f,0f);
        alphaAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                replyCommentRl.setVisibility(View.GONE);
            }
        });
        alphaAnimator.setDuration(200);
        alphaAnimator.start();
    }


    @Override
    protected void initData() {

    }

    @OnClick({R.id.toolbar_actionTv})
    public void onViewClicked() {

    }

    @Override
    public void onLoadMoreRequested() {
        // Appends the next page after the current cursor without clearing the list.
        getCommonDataFromServer(LOAD_MORE);
    }

    @OnClick(R.id.reply_comment_close)
    public void clickClose() {
        // Hides the panel and the keyboard but leaves commonBean and the typed text as they are.
        dismissReplyCommentRl();
        dismissSoftKeyboard();
    }

    @OnClick(R.id.reply_comment_submit)
    public void clckSubmit() {
        // For empty input the panel stays open and a prompt is shown; StringUtil.isEmpty decides
        // what counts as empty.
        if(StringUtil.isEmpty(replyCommentEt.getText().toString())){
            Toast.makeText(mContext,"请填写评论",Toast.LENGTH_SHORT).show();
        }else{
            // The panel and keyboard close before the commonBean check, so they also close when
            // there is no reply target.
            dismissReplyCommentRl();
            replyCommentEt.clearFocus();
            dismissSoftKeyboard();
            if (commonBean==null) {
                Toast.makeText(mContext,"无法回复",Toast.LENGTH_SHORT).show();
            } else {
                // The four stored fields map in order to userDynamicId, dynamicCommentId, type and
                // bUserId. The text is read here, after the fade has started; the fade does not
                // clear the text.
                dynamicsComment(commonBean.getStr1(),commonBean.getStr2(),commonBean.getStr3(),commonBean.getStr4(),replyCommentEt.getText().toString(),0);
            }
        }
    }

    /**
     * Requests one page of comments and adds it to the adapter. MODEL is REFRESH to restart from
     * the first page or LOAD_MORE to append the next page. The final local lets the callbacks tell
     * the two modes apart.
     */
    private void getCommonDataFromServer(final int MODEL) {
        HttpUtil.getInstance().cancel(this);
        // Refresh empties the list, resets the load-more footer and clears the cursor, so the
        // server starts again from the first page.
        if(MODEL == REFRESH){
            adapter.clearData();
            adapter.loadMoreEnd(false);

            lastindicator = "";
        }
        Map<String,String > params = new ArrayMap<>();
        // String concatenation turns a missing stored value into the text null instead of leaving
        // the parameter out.
        params.put("token",""+SpUtils.getString(App.getInstance(),"tokens"));
        params.put("userId",""+SpUtils.getString(App.getInstance(),"userid"));
        params.put("limit",""+PAGE_NUMS);
        // An empty cursor asks for the first page.
        params.put("lastindicator",lastindicator);
        HttpUtil.getInstance().postCommon(CommentActivity.this,params,
                "https://api.service.example/app/api/getMyDynamicComment.action",
                new CommonHttpCallback<ResultBean<List<DynamicCommentInfo>>>() {
                    @Override
                    public ResultBean<List<DynamicCommentInfo>> parse(String data) {
                        // The TypeToken keeps the nested generic types, so Gson builds
                        // DynamicCommentInfo objects inside the list and not plain maps.
                        Gson gson = new Gson();
                        Type objectType = new TypeToken<ResultBean<List<DynamicCommentInfo>>>(){}.getType();
                        ResultBean<List<DynamicCommentInfo>> resultBean =
                                gson.fromJson(data, objectType);
                        return resultBean;
                    }

                    @Override
                    public void success(ResultBean<List<DynamicCommentInfo>> resultBean) {
                        // Null-checked because unbind sets srlComment to null, and the reply can
                        // arrive after that.
                        if (srlComment != null) {
                            srlComment.setRefreshing(false);
                        }
                        // A failed result or null data shows the server's code and message as a
                        // toast and leaves the list and the footer unchanged.
                        if(resultBean.isSucceed() && resultBean.getData() != null){
                            if(resultBean.getData().size()>0){
                                // The last row carries the cursor for the next request. An empty
                                // page keeps the old cursor.
                                lastindicator = resultBean.getData().get(resultBean.getData().size()-1).getLastindicator();
                            }
                            //使用QuickAdapter.addData(newData)方法添加新数据，该方法已经实现了刷新界面的操作
                            adapter.addData(resultBean.getData());
                            // With PAGE_NUMS 10, a page of 10 rows calls loadMoreComplete and more
                            // pages may be requested. A page of 7 or 0 rows calls
                            // loadMoreEnd(true), which stops further loads.
                            if(resultBean.getData().size() < PAGE_NUMS){
                                adapter.loadMoreEnd(true);
                            }else{
                                adapter.loadMoreComplete();
                            }
                            if(dynamicCommentInfoList.size()>0){
                            }
                        }else{
                            Toast.makeText(mContext,resultBean.getErrCode()+resultBean.getErrMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void fail(int errCode, String errMsg) {
                        if (srlComment != null) {
                            srlComment.setRefreshing(false);
                        }
                        // A failed refresh only stops the spinner; a failed load-more also marks
                        // the footer as failed.
                        if (MODEL == LOAD_MORE) {
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * Posts a comment or reply with the given target ids and text. Type 1 shows a loading dialog
     * and toasts the outcome; type 0 runs silently. The only caller passes the type stored by the
     * reply button, which is "1".
     */
    private void dynamicsComment(String userDynamicId,String dynamicCommentId,final String type,String bUserId,String Content,final int positoin) {
        if ("1".equals(type)) {
            showMaterialLoading("正在评论...");
        }
        HttpUtil.getInstance().cancel(this);
        Map<String,String > params = new ArrayMap<>();
        params.put("token",""+SpUtils.getString(App.getInstance(),"tokens"));
        params.put("userId",""+SpUtils.getString(App.getInstance(),"userid"));
        params.put("userDynamicId",""+userDynamicId);
        params.put("dynamicCommentId",""+dynamicCommentId);
        params.put("Content",""+Content);
        params.put("type",""+type);
        params.put("bUserId",""+bUserId);
        HttpUtil.getInstance().postCommon(CommentActivity.this,params,
                "https://api.service.example/app/api/commentDynamic.action",
                new CommonHttpCallback<ResultBean<UserDynamicsInfo.AppDynamicComment>>() {
                    @Override
                    public ResultBean<UserDynamicsInfo.AppDynamicComment> parse(String data) {
                        Gson gson = new Gson();
                        Type objectType = new TypeToken<ResultBean<UserDynamicsInfo.AppDynamicComment>>(){}.getType();
                        ResultBean<UserDynamicsInfo.AppDynamicComment> resultBean =
                                gson.fromJson(data, objectType);
                        return resultBean;
                    }

                    @Override
                    public void success(ResultBean<UserDynamicsInfo.AppDynamicComment> resultBean) {
                        dissmisMaterialLoading();
                        // For type 0 the result is dropped once the dialog has been dismissed.
                        if ("0".equals(type)) {return;}
                        if(resultBean.isSucceed() && resultBean.getData() != null){
                            Toast.makeText(CommentActivity.this,"评论成功",Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(mContext,resultBean.getErrCode()+resultBean.getErrMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void fail(int errCode, String errMsg) {
                        // The loading dialog is dismissed on both outcomes; the failure toast
                        // appears only when type is not 0.
                        dissmisMaterialLoading();
                        if (!"0".equals(type)) {
                            Toast.makeText(mContext,"评论失败",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Clears the list and reloads from the first page through the same loader as the first
        // load.
        getCommonDataFromServer(REFRESH);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancel runs with this activity on every pause; this is the same object given to
        // postCommon as the request owner.
        HttpUtil.getInstance().cancel(this);
    }
}
