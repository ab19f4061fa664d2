/*
 * Shows the business detail screen. BaseActivity takes the layout from rootView, and initView sets
 * the toolbar title. setUpView and initData are empty, so the page shows only its static layout.
 */
package com.yw.zaodao.qqxs.ui.acticity;

import android.widget.TextView;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.BaseActivity;

/**
 * 商家详情页（商业街列表 ContentStoreAdapter 打开，不带任何参数）
 */
public class BusinessDetailActivity extends BaseActivity {

    @Override
    protected int rootView() {
        return R.layout.activity_business_detail;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.toolbar_title)).setText("商家详情");
    }

    @Override
    protected void setUpView() {
    }

    @Override
    protected void initData() {
    }
}
