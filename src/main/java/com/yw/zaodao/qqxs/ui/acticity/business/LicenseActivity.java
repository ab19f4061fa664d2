/*
 * Shows a business licence image. initView sets the toolbar title and has Glide load the URL from
 * the "licenseUrl" intent extra into iv_license. setUpView and initData are left empty.
 */
package com.yw.zaodao.qqxs.ui.acticity.business;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.BaseActivity;

/**
 * 营业执照：显示商家详情传来的执照图片（extra "licenseUrl"）
 */
public class LicenseActivity extends BaseActivity {

    @Override
    protected int rootView() {
        return R.layout.activity_license;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.toolbar_title)).setText("营业执照");
        // Glide.with(this) ties the request to this activity's lifecycle, so the load is dropped
        // if the activity is destroyed first.
        Glide.with(this).load(getIntent().getStringExtra("licenseUrl")).into((ImageView) findViewById(R.id.iv_license));
    }

    @Override
    protected void setUpView() {
    }

    @Override
    protected void initData() {
    }
}
