/*
 * Settings screen that shows the external cache size and the app version, and routes taps to cache
 * clearing, feedback, about, usage help or logout. initData fills the two labels once.
 * onViewClicked switches on the id of the tapped view. It either asks for confirmation before
 * deleting caches and then re-reads the size, or starts another activity, or calls
 * SocialUtil.louOut, SpUtils.clearLogin and NimUtil.logOut before finishing.
 */
package com.yw.zaodao.qqxs.ui.acticity.mine.setting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.BaseActivity;
import com.yw.zaodao.qqxs.ui.webview.AboutHelp;
import com.yw.zaodao.qqxs.util.FileCacheUtils;
import com.yw.zaodao.qqxs.util.ProductFlavorsUtil;
import com.yw.zaodao.qqxs.util.SocialUtil;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.nim.NimUtil;
import com.yw.zaodao.qqxs.widget.ProgressButton;

import java.io.File;

public class SettingActivity extends BaseActivity {
    private static final String TAG = "SettingActivity";
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_clean)
    TextView tvClean;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.pb_logout)
    ProgressButton pbLogout;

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
        //设置缓存大小
        try {
            // If getCacheSize throws, the exception is only printed, and tvClean keeps whatever
            // text the layout gave it.
            tvClean.setText(FileCacheUtils.getCacheSize(getExternalCacheDir()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        //设置版本号
        String appVersionName = ProductFlavorsUtil.getAppVersionName(getApplication());
        String versionMeta = ProductFlavorsUtil.getApplicationMetaValue(getApplication());
        // The version name and the metadata value are joined with no separator, and a fixed suffix
        // is added when the label is set.
        String result = appVersionName + versionMeta;

        Log.d(TAG, "initData: ");
        tvUpdate.setText(result + "(已是最新版本)");

    }

    @OnClick({2131755810, 2131755812, 2131755813, 2131755815, 2131755816, 2131755817})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_clean:
                // Declared final so the dialog's listener can read it. The size is read from this
                // one directory for both the prompt and the refreshed label.
                final File cacheDir = getExternalCacheDir();
                try {
                    // If getCacheSize throws while the message is being built, the outer catch
                    // handles it and no dialog appears.
                    new AlertDialog.Builder(this).
                            setTitle("提示").setMessage("确定清除缓存:" + FileCacheUtils.getCacheSize(cacheDir) + "吗?")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Both the external and the internal caches are cleaned, but
                                    // the refreshed label measures only the getExternalCacheDir
                                    // directory.
                                    FileCacheUtils.cleanExternalCache(getApplicationContext());
                                    FileCacheUtils.cleanInternalCache(getApplicationContext());
                                    String cacheSize = null;
                                    try {
                                        cacheSize = FileCacheUtils.getCacheSize(cacheDir);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // If the re-read failed, cacheSize is still null and TextView
                                    // shows empty text.
                                    tvClean.setText(cacheSize);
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
            case R.id.rl_about:
                startActivity(new Intent(this, AboutHelp.class));
                break;
            case R.id.rl_use:
                startActivity(new Intent(this, UseHelpActivity.class));
                break;
            case R.id.pb_logout://退出登录 清除数据
                // Ends the SocialUtil, SpUtils login and NimUtil sessions in that order, then
                // closes the settings screen.
                SocialUtil.louOut(this);
                SpUtils.clearLogin();
                NimUtil.logOut();
                finish();
                break;
        }
    }
}
