/*
 * Settings screen that shows the external cache size and the app version, and routes row clicks to
 * cache clearing, feedback, the about page and logout. Views are injected through ButterKnife
 * annotations. The overridden hooks fill them: setUpView sets fixed toolbar and button text, and
 * initData reads the cache size and version name into the labels. Clearing goes through a confirm
 * dialog whose positive button wipes both caches and measures the external cache directory again.
 * Logout resets the stored session values in shared preferences and closes the screen.
 */
package com.yw.zaodao.qqxs.ui.acticity.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.BaseActivity;
import com.yw.zaodao.qqxs.ui.acticity.others.ShopFeedBackActivity;
import com.yw.zaodao.qqxs.ui.webview.AboutHelp;
import com.yw.zaodao.qqxs.util.AppInfoUtil;
import com.yw.zaodao.qqxs.util.FileCacheUtils;
import com.yw.zaodao.qqxs.util.SocialUtil;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.nim.NimUtil;
import com.yw.zaodao.qqxs.widget.ProgressButton;

import java.io.File;

public class SettingActivity extends BaseActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_clean)
    TextView tvClean;
    @BindView(R.id.pb_logout)
    ProgressButton pbLogout;
    @BindView(R.id.tv_update)
    TextView tvUpdate;




    /**
     * Layout that must contain every id bound or clicked here, since ButterKnife's required
     * lookups throw when an id is absent.
     */
    @Override
    protected int rootView() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {



    }

    @Override
    protected void setUpView() {
        toolbarTitle.setText("设置");
        pbLogout.setTextColor(getResources().getColor(android.R.color.white));
        pbLogout.setButtonText("退出登录");
    }

    @Override
    protected void initData() {
        try {

            // Measures only the external cache directory; if measuring throws, the label keeps its
            // layout text and the error is only printed.
            tvClean.setText(FileCacheUtils.getCacheSize(getExternalCacheDir()));

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The bracketed suffix is constant text appended to whatever version name is returned.
        tvUpdate.setText(AppInfoUtil.getAppVersionName(getApplication()) + "(已是最新版本)");

    }


    /**
     * One handler serves all five row ids and dispatches on the clicked view's id.
     */
    @OnClick({R.id.rl_clean, R.id.rl_feedback, R.id.rl_about, R.id.pb_logout, R.id.rl_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_clean:
                // Declared final so the dialog's anonymous listener can capture it; the same
                // directory is measured in the prompt and again after clearing.
                final File file = getExternalCacheDir();
                try {
                    new AlertDialog.Builder(this).setTitle("提示").setMessage("确定清除缓存:" + FileCacheUtils.getCacheSize(file) + "吗?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Both external and internal caches are cleared, but only the external
                            // directory is measured below, so the label reflects that directory
                            // alone.
                            FileCacheUtils.cleanExternalCache(getApplicationContext());
                            FileCacheUtils.cleanInternalCache(getApplicationContext());

                            // Starts null; if measuring fails, setText receives null and the
                            // TextView shows empty text.
                            String size = null;
                            try {
                                size = FileCacheUtils.getCacheSize(file);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            tvClean.setText(size);

                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;
            case R.id.rl_feedback:
                startActivity(new Intent(this, ShopFeedBackActivity.class));
                break;
            case R.id.rl_update:

                break;
            case R.id.rl_about:
                startActivity(new Intent(this, AboutHelp.class));

                break;
            case R.id.pb_logout:

                // SocialUtil.louOut and NimUtil.logOut bracket the reset of stored values: tokens
                // and userid become empty strings and type becomes -1, and then finish closes this
                // screen.
                SocialUtil.louOut(this);
                SpUtils.putString(this, "tokens", "");
                SpUtils.putString(this, "userid", "");
                SpUtils.putInt(this, "type", -1);
                NimUtil.logOut();
                finish();
                break;
            default:
                break;
        }
    }


}
