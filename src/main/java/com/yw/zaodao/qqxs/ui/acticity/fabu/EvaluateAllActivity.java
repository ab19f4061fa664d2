/*
 * Lists the service comments passed in the Intent extras under "serviceComment" in a vertical
 * RecyclerView. Each row shows the buyer's and seller's avatars and names, both comments, the
 * seller vote rating and the comment time. onCreate reads the list first, then finds the views,
 * then attaches an adapter that reads the shared serviceComment list by position. Tapping the
 * buyer's avatar, comment, rating or time opens PersonHomePageAct for that buyer. The back area
 * finishes the activity, and pull-to-refresh only stops the spinner.
 */
package com.yw.zaodao.qqxs.ui.acticity.fabu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.models.bean.SkillDetailInfoBean;
import com.yw.zaodao.qqxs.ui.acticity.mine.PersonHomePageAct;
import com.yw.zaodao.qqxs.util.ImageLoaderUtil;
import com.yw.zaodao.qqxs.util.TimeDateUtils;
import com.yw.zaodao.qqxs.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class EvaluateAllActivity extends AppCompatActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private LinearLayout ll_back;
    private TextView tv_common_head_title;
    private ImageView iv_icon_more;
    private SwipeRefreshLayout swipe_refresh_widget;
    private RecyclerView rcv_all_evaluate;
    private Context mContext;
    private EvaluateAllAdapter evaluateAllAdapter;
    private boolean mIsRefreshing = false;
    /**
     * Holds the comments shown in the list. initData replaces this empty default with the list
     * from the Intent. The field can become null, and getItemCount allows for that.
     */
    private List<SkillDetailInfoBean.ServiceComment> serviceComment = new ArrayList<>();

    protected ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options = ImageLoaderUtil.initDisplayImageOptions(R.drawable.default_head);
    private DisplayImageOptions circleOptions = ImageLoaderUtil.initDisplayImageOptions(R.drawable.default_head);
    /**
     * Passed with every avatar load in onBindViewHolder.
     */
    private ImageLoadingListener animateFirstListener = new ImageLoaderUtil.RoundDisplayListener();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_evaluate_all);
        mContext = this;
        initData();
        // initView must run before initRecycleView, because rcv_all_evaluate is found there and is
        // used to set the layout manager and adapter.
        initView();
        initRecycleView();
    }

    private void initData() {
        // Unchecked cast of the Serializable extra. If the key is absent, getSerializable returns
        // null and the list shows no rows.
        serviceComment = (List<SkillDetailInfoBean.ServiceComment>) getIntent().getExtras().getSerializable("serviceComment");
    }

    private void initView() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_common_head_title = (TextView) findViewById(R.id.tv_common_head_title);
        iv_icon_more = (ImageView) findViewById(R.id.iv_icon_more);
        swipe_refresh_widget = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_widget);
        rcv_all_evaluate = (RecyclerView) findViewById(R.id.rcv_all_evaluate);
        swipe_refresh_widget.setOnRefreshListener(this);
        ll_back.setOnClickListener(this);
    }

    private void initRecycleView() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // When the RecyclerView is detached from its window, its children are returned to the
        // recycled view pool.
        mLinearLayoutManager.setRecycleChildrenOnDetach(true);
        rcv_all_evaluate.setLayoutManager(mLinearLayoutManager);
        evaluateAllAdapter = new EvaluateAllAdapter();
        rcv_all_evaluate.setAdapter(evaluateAllAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Stops the spinner at once; nothing is reloaded, because the data comes only from the
        // Intent.
        swipe_refresh_widget.setRefreshing(false);
    }

    /**
     * Remembers the row index given at bind time and looks up serviceComment.get(pos) only when a
     * view is tapped.
     */
    class ViewClick implements View.OnClickListener {
        private int pos;

        public ViewClick(int pos) {
            this.pos = pos;
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                // These four ids fall through to the same action. The user name and all seller
                // views have no listener attached in onBindViewHolder.
                case R.id.iv_user_head:
                case R.id.tv_time:
                case R.id.ratingBar:
                case R.id.tv_rate_content:
                    Intent userHomePageIntent = new Intent(EvaluateAllActivity.this, PersonHomePageAct.class);
                    // PersonHomePageAct receives the buyer's id under the key "userid".
                    userHomePageIntent.putExtra("userid", serviceComment.get(pos).getBuyeruserid());
                    startActivity(userHomePageIntent);
                    break;
            }
        }
    }

    /**
     * Caches the row's child views so that onBindViewHolder does not have to call findViewById
     * each time a row is bound.
     */
    public class Viewhodler extends RecyclerView.ViewHolder{
        CircleImageView iv_user_head, iv_host_head;
        TextView tv_user_name, tv_host_name, tv_rate_content, tv_host_desc;
        RatingBar ratingBar;
        TextView tv_time;
        public Viewhodler(View itemView) {
            super(itemView);
            iv_user_head = (CircleImageView) itemView.findViewById(R.id.iv_user_head);
            iv_host_head = (CircleImageView) itemView.findViewById(R.id.iv_host_head);
            tv_user_name = (TextView) itemView.findViewById(R.id.tv_user_name);
            tv_host_name = (TextView) itemView.findViewById(R.id.tv_host_name);
            tv_rate_content = (TextView) itemView.findViewById(R.id.tv_rate_content);
            tv_host_desc = (TextView) itemView.findViewById(R.id.tv_host_desc);
            ratingBar = (RatingBar) itemView.findViewById(R.id.ratingBar);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }

    class EvaluateAllAdapter extends RecyclerView.Adapter<Viewhodler>{
        @Override
        public Viewhodler onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated with no parent, and the returned holder finds its children once
            // in its constructor.
            View v = getLayoutInflater().inflate(R.layout.item_rate_all, null);
            return new Viewhodler(v);
        }

        /**
         * Fills a recycled holder from the comment at position, so every field must be set on each
         * bind, or an old row's values would show.
         */
        @Override
        public void onBindViewHolder(Viewhodler holder, int position) {

            //买家头像
            imageLoader.displayImage(serviceComment.get(position).getBuyerheadimg(), holder.iv_user_head, circleOptions, animateFirstListener);
            //卖家头像
            imageLoader.displayImage(serviceComment.get(position).getSellerHeadImg(), holder.iv_host_head, circleOptions, animateFirstListener);
            //买家用户名
            holder.tv_user_name.setText(serviceComment.get(position).getBuyerusername());
            //卖家用户名
            holder.tv_host_name.setText(serviceComment.get(position).getSellerusername());
            //买家评论内容
            holder.tv_rate_content.setText(serviceComment.get(position).getBuyercomment());
            //卖家评论内容
            holder.tv_host_desc.setText(serviceComment.get(position).getSellercomment());
            //评分
            holder.ratingBar.setRating(serviceComment.get(position).getSellervoterate());
            //评论时间
            holder.tv_time.setText(TimeDateUtils.longToDateStr(serviceComment.get(position).getBuyercommenttime().longValue()).toString());
            // A fresh ViewClick is made on each bind, so a recycled holder's listeners always
            // point to its current position.
            holder.iv_user_head.setOnClickListener(new ViewClick(position));
            holder.tv_rate_content.setOnClickListener(new ViewClick(position));
            holder.ratingBar.setOnClickListener(new ViewClick(position));
            holder.tv_time.setOnClickListener(new ViewClick(position));

        }

        @Override
        public int getItemCount() {
            // Returns 0 when the list is null or empty, and its size otherwise; for example, 3
            // comments give 3 rows.
            return serviceComment != null && serviceComment.size()>0 ? serviceComment.size() : 0;
        }
    }
}
