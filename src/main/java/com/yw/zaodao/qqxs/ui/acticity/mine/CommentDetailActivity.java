/*
 * Inflates activity_comment_detail through rootView, binds the toolbar title and the expandable
 * comment list by id, and sets the title text in initView.
 */
package com.yw.zaodao.qqxs.ui.acticity.mine;

import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.BaseActivity;

public class CommentDetailActivity extends BaseActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.elv_comment_detail)
    ExpandableListView elvCommentDetail;

    @Override
    protected int rootView() {
        return R.layout.activity_comment_detail;
    }

    @Override
    protected void initView() {
        toolbarTitle.setText("评论详情");
    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void initData() {

    }
}
