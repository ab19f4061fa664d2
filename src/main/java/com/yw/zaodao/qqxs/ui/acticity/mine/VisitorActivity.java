/*
 * Shows visitors as a two-tab pager: initView builds two VisitorFragments that differ only in
 * type, pairs them with two tab titles in a TabAdapter and links the tab strip to the pager.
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
import com.yw.zaodao.qqxs.ui.fragment.mine.VisitorFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 访客：标签页 + ViewPager，页面为 VisitorFragment（type 0 访客，type 1 关注）
 */
public class VisitorActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tl_tab)
    TabLayout tlTab;
    @BindView(R.id.vp_friend)
    ViewPager vpFriend;

    @Override
    protected int rootView() {
        return R.layout.activity_visitor;
    }

    @Override
    protected void initView() {
        toolbarTitle.setText("访客");
        List<Fragment> fragments = new ArrayList<>();
        // Two passes: page 0 gets a fragment of type 0 and page 1 one of type 1, matching the
        // order of the title list below.
        for (int type = 0; type < 2; type++) {
            VisitorFragment fragment = new VisitorFragment();
            // setType runs before the fragment is handed to the adapter, so each fragment carries
            // its type from the start.
            fragment.setType(type);
            fragments.add(fragment);
        }
        vpFriend.setAdapter(new TabAdapter(getSupportFragmentManager(), fragments, Arrays.asList("访客", "关注")));
        // Runs after setAdapter so the two tabs come from this adapter.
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
