/*
 * Screen whose rootView supplies activity_mine_life_needs. initView sets the toolbar title and
 * gives the RecyclerView a vertical LinearLayoutManager and a MineLifeNeedsAdapter built with this
 * activity.
 */
package com.yw.zaodao.qqxs.ui.acticity.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.adapter.mineAdapter.MineLifeNeedsAdapter;
import com.yw.zaodao.qqxs.base.BaseActivity;

public class MineLifeNeedsActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rv_mine_life_needs)
    RecyclerView rvMineLifeNeeds;
    @BindView(R.id.srl_mine_life_needs)
    SwipeRefreshLayout srlMineLifeNeeds;

    private MineLifeNeedsAdapter adapter;

    @Override
    protected int rootView() {
        return R.layout.activity_mine_life_needs;
    }

    @Override
    protected void initView() {
        toolbarTitle.setText("我的生活需求");
        // The manager is set before the adapter is attached; vertical is also
        // LinearLayoutManager's default orientation.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMineLifeNeeds.setLayoutManager(manager);
        adapter = new MineLifeNeedsAdapter(this);
        rvMineLifeNeeds.setAdapter(adapter);
    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void initData() {

    }
}
