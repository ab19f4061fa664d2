/*
 * Shows one system message. initView reads a PushmsgInfo from the "sysInfo" extra, and setUpView
 * puts its title in the toolbar and its content in the text view. If the extra is missing, both
 * views keep their layout text.
 */
package com.yw.zaodao.qqxs.ui.acticity.mine.msg;

import android.widget.TextView;

import butterknife.BindView;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.BaseActivity;
import com.yw.zaodao.qqxs.models.bean.PushmsgInfo;

public class SysDetailMsgActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    private PushmsgInfo pushmsgInfo;

    @Override
    protected int rootView() {
        return R.layout.activity_sys_detail_msg;
    }

    @Override
    protected void initView() {
        pushmsgInfo = (PushmsgInfo) getIntent().getSerializableExtra("sysInfo");
    }

    @Override
    protected void setUpView() {
        // The value is null when the "sysInfo" extra is absent or is not present in the intent.
        if (pushmsgInfo != null) {
            toolbarTitle.setText(pushmsgInfo.getTitle());
            tvContent.setText(pushmsgInfo.getContent());
        }
    }

    @Override
    protected void initData() {

    }
}
