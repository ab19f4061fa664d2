/*
 * Shows a usage-help menu whose toolbar title is set in code, with eight rows that each open
 * ManualWeb. A tapped row's id selects the page address and title, which are passed as extras of
 * the same Intent. The layout comes from rootView, and setUpView and initData have nothing to do
 * here.
 */
package com.yw.zaodao.qqxs.ui.acticity.mine.setting;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.BaseActivity;

public class UseHelpActivity extends BaseActivity {

    /**
     * Butter Knife fills this from the activity_use_help layout.
     */
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    protected int rootView() {
        return R.layout.activity_use_help;
    }

    @Override
    protected void initView() {
        // The title is set in code on the toolbar view rather than taken from the layout.
        toolbarTitle.setText("使用手册");
    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void initData() {

    }

    /**
     * One handler serves all eight rows, so adding a row means adding its id here and a case
     * below.
     */
    @OnClick({R.id.rl_manual, R.id.rl_skill_trading, R.id.rl_demander,
            R.id.rl_servicer, R.id.rl_faq, R.id.rl_charges_notes,
            R.id.rl_transaction_demand, R.id.rl_auditing_criterion})
    public void onViewClicked(View view) {
        // The Intent is built before the switch; each case adds a "url" and a "title" extra and
        // then starts it, so a case missing startActivity would open nothing.
        Intent intent = new Intent(UseHelpActivity.this, ManualWeb.class);
        switch (view.getId()) {
            case R.id.rl_manual:
                intent.putExtra("url", "http://share.example/h5/html/index.html");
                intent.putExtra("title", "区区小事使用协议");
                startActivity(intent);
                break;
            case R.id.rl_skill_trading:
                intent.putExtra("url", "http://share.example/h5/html/skill.html");
                intent.putExtra("title", "技能管理交易流程");
                startActivity(intent);
                break;
            case R.id.rl_demander:
                intent.putExtra("url", "http://share.example/h5/html/demand.html");
                intent.putExtra("title", "需求者使用手册");
                startActivity(intent);
                break;
            case R.id.rl_servicer:
                intent.putExtra("url", "http://share.example/h5/html/servant.html");
                intent.putExtra("title", "服务者使用手册");
                startActivity(intent);
                break;
            case R.id.rl_faq:
                intent.putExtra("url", "http://share.example/h5/html/issue.html");
                intent.putExtra("title", "常见问题");
                startActivity(intent);
                break;
            case R.id.rl_charges_notes:
                intent.putExtra("url", "http://share.example/h5/html/charge.html");
                intent.putExtra("title", "服务费抽取说明");
                startActivity(intent);
                break;
            case R.id.rl_transaction_demand:
                intent.putExtra("url", "http://share.example/h5/html/deal.html");
                intent.putExtra("title", "需求管理交易流程");
                startActivity(intent);
                break;
            case R.id.rl_auditing_criterion:
                intent.putExtra("url", "http://share.example/h5/html/audit.html");
                intent.putExtra("title", "审核规范");
                startActivity(intent);
                break;
        }
    }
}
