/*
 * Entry screen for publishing a skill: it sets the toolbar title and opens ProfessionalActivity or
 * EntertainmentActivity, depending on which of two text views is tapped.
 */
package com.yw.zaodao.qqxs.ui.acticity.fabu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.BaseActivity;

/**
 * 发布技能
 */
public class ReleaseSkillsActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    protected int rootView() {
        return R.layout.activity_release_skills;
    }

    @Override
    protected void initView() {
        // The same field is filled again by ButterKnife.bind in onCreate.
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);

    }

    @Override
    protected void setUpView() {
        toolbarTitle.setText("生活技能换钱");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate. It binds toolbarTitle and connects onViewClicked to the two
        // text view ids.
        ButterKnife.bind(this);
    }



    @OnClick({ R.id.tv_professional, R.id.tv_unprofessional})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_professional://技术
                startActivity(new Intent(this, ProfessionalActivity.class));

                break;
            case R.id.tv_unprofessional://娱乐
                startActivity(new Intent(this, EntertainmentActivity.class));

                break;
        }
    }
}
