/*
 * Fills in BaseActivity's hooks for a screen with price, time and description inputs. rootView
 * names the layout, initView looks up the toolbar title, and setUpView sets its text; initData
 * does nothing.
 */
package com.yw.zaodao.qqxs.ui.acticity.fabu;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.BaseActivity;

public class ReleaseNeedsActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_time)
    EditText etTime;
    @BindView(R.id.et_des)
    EditText etDes;

    @Override
    protected int rootView() {
        return R.layout.activity_need_info;
    }

    @Override
    protected void initView() {
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
    }

    @Override
    protected void setUpView() {
        // The title is a fixed literal and does not come from a string resource, so it is the same
        // in every locale.
        toolbarTitle.setText("发布生活需求");
    }

    @Override
    protected void initData() {

    }


    @OnClick({2131755582, 2131755585})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                return;
        }
    }
}
