/*
 * Base for activities that set their own content view. It holds a BaseHelper for permission
 * requests, a single reusable loading dialog, and the two-button prompt. A subclass calls
 * checkPermission with a listener; results arriving in onRequestPermissionsResult are passed to
 * the helper, which calls the listener on full grant.
 */
package com.yw.zaodao.qqxs.base;

import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * 数据绑定页面的基类 (子类自己 setContentView): 加载框, 提示框, 运行时权限
 */
public abstract class ZrbBaseActivity extends AppCompatActivity {

    private final BaseHelper helper = new BaseHelper(this);
    /**
     * Current loading dialog, or null when none is shown; it is reused, so its message is set only
     * when it is first built.
     */
    private MaterialDialog materialDialog;

    public interface CheckPermListener {
        void superPermission();
    }

    public void checkPermission(final CheckPermListener listener, int resString, String... mPerms) {
        helper.checkPermission(new Runnable() {
            @Override
            public void run() {
                listener.superPermission();
            }
        }, resString, mPerms);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Needed so the helper can match the request code and run or drop the pending listener.
        helper.onRequestPermissionsResult(requestCode, grantResults);
    }

    protected void showMaterialLoading(String msg) {
        materialDialog = BaseHelper.showLoading(this, materialDialog, msg);
    }

    protected void dissmisMaterialLoading() {
        if (materialDialog != null) {
            materialDialog.dismiss();
            // Nulling here lets the next showMaterialLoading build a dialog with a new message.
            materialDialog = null;
        }
    }

    public void showBasicNoTitle(String title, String contents, String negative, String positive, MaterialDialog.SingleButtonCallback singleButtonCallback) {
        BaseHelper.showBasicNoTitle(this, title, contents, negative, positive, singleButtonCallback);
    }
}
