/*
 * Shows the friends screen as a single-tab pager: initView titles the toolbar, wraps one
 * FriendFragment in a TabAdapter and links the tab strip to the pager.
 */
package com.yw.zaodao.qqxs.ui.acticity.mine;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.adapter.TabAdapter;
import com.yw.zaodao.qqxs.base.BaseActivity;
import com.yw.zaodao.qqxs.ui.fragment.mine.FriendFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 我的好友：标签页 + ViewPager，页面为 FriendFragment
 */
public class FriendActivity extends BaseActivity {

    /**
     * ButterKnife fills these annotated fields, so they must stay non-private and are usable only
     * after binding.
     */
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tl_tab)
    TabLayout tlTab;
    @BindView(R.id.vp_friend)
    ViewPager vpFriend;

    @Override
    protected int rootView() {
        // The layout must contain toolbar_title, tl_tab and vp_friend, or binding of the fields
        // above fails.
        return R.layout.activity_friend;
    }

    @Override
    protected void initView() {
        toolbarTitle.setText("好友");
        // One fragment paired with one title, so the pager has a single page.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new FriendFragment());
        vpFriend.setAdapter(new TabAdapter(getSupportFragmentManager(), fragments, Collections.singletonList("好友")));
        // Runs after setAdapter so the tabs are built from this adapter's pages.
        tlTab.setupWithViewPager(vpFriend);
    }

    @Override
    protected void setUpView() {
    }

    @Override
    protected void initData() {
    }

    /**
     * 标签栏本身的点击，切换由各标签处理
     */
    @OnClick(R.id.tl_tab)
    public void onViewClicked() {
    }
}
