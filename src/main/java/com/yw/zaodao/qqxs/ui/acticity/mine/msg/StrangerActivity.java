/*
 * Lists stranger recent contacts handed over in the intent. setUpView reads the "strangers" and
 * "friends" lists from the intent's "bundle" extra and gives both to a StrangerAdapter. The
 * adapter is kept in a public static field so other code can reach the live instance. onDestroy
 * clears that field only if it still points at this activity's adapter.
 */
package com.yw.zaodao.qqxs.ui.acticity.mine.msg;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.adapter.mineAdapter.msg.StrangerAdapter;
import com.yw.zaodao.qqxs.base.BaseActivity;

import java.util.List;

public class StrangerActivity extends BaseActivity {
    /**
     * Shared across instances. Each setUpView replaces it, and it stays null after its owner is
     * destroyed.
     */
    public static StrangerAdapter adapter;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rv_message)
    RecyclerView rvMessage;
    @BindView(R.id.srl_message)
    SwipeRefreshLayout srlMessage;

    @Override
    protected int rootView() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {
        toolbarTitle.setText("陌生人");
    }

    @Override
    protected void setUpView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvMessage.setLayoutManager(layoutManager);
        adapter = new StrangerAdapter(this);
        rvMessage.setAdapter(adapter);
        // The intent must carry a Bundle under "bundle". Without it, the next line throws
        // NullPointerException.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        List<RecentContact> strangerList = (List<RecentContact>) bundle.getSerializable("strangers");
        List<String> listFriend = (List<String>) bundle.getSerializable("friends");
        // The friend list is set before the stranger list, and a single notify then redraws with
        // both.
        adapter.setListFriend(listFriend);
        adapter.setStrangerList(strangerList);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The identity check keeps an older instance's destroy from clearing an adapter that a
        // newer instance has already stored.
        if (rvMessage != null && rvMessage.getAdapter() == adapter) {
            adapter = null;
        }
        super.onDestroy();
    }
}
