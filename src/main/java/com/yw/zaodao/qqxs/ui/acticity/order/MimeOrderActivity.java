/*
 * Order screen that places a new BuyerFragment into its mime_order_fragment container during
 * initView. Its finish icon closes the activity. The remaining lifecycle hooks are left empty.
 */
package com.yw.zaodao.qqxs.ui.acticity.order;

import android.support.v4.app.FragmentManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.BaseActivity;
import com.yw.zaodao.qqxs.ui.fragment.order.BuyerFragment;

public class MimeOrderActivity extends BaseActivity {


    @BindView(R.id.iv_order_finish)
    ImageView ivOrderFinish;
    @BindView(R.id.rl_xqgl_top)
    RelativeLayout rlXqglTop;
    @BindView(R.id.mime_order_fragment)
    FrameLayout mimeOrderFragment;

    @Override
    protected int rootView() {
        return R.layout.activity_mime_order;
    }

    @Override
    protected void initView() {
        //添加BuyerFragment
        BuyerFragment buyerFragment = new BuyerFragment();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // replace removes any fragment already in the container before adding this one; commit
        // only schedules the transaction, so the fragment is not attached when this method
        // returns.
        supportFragmentManager.beginTransaction().replace(R.id.mime_order_fragment, buyerFragment).commit();
    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.iv_order_finish)
    public void onClick() {
        // Closes the order screen, going back to whatever activity started it.
        finish();
    }


}
