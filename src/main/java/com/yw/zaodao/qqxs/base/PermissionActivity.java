/*
 * Exposes BaseHelper's permission flow through a listener interface. A subclass calls
 * checkPermission; the system's result is forwarded to the helper, which calls superPermission
 * only after every requested permission is granted.
 */
package com.yw.zaodao.qqxs.base;

import android.support.annotation.NonNull;

/**
 * 带运行时权限申请的 BaseActivity
 */
public abstract class PermissionActivity extends BaseActivity {

    /**
     * One helper per activity instance, holding this activity's pending request codes.
     */
    private final BaseHelper helper = new BaseHelper(this);

    public interface CheckPermListener {
        /**
         * 权限都已授予
         */
        void superPermission();
    }

    /**
     * @param resString 被拒绝时提示的原因
     */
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
        // Without this forwarding, a listener waiting on the system dialog would never be called.
        helper.onRequestPermissionsResult(requestCode, grantResults);
    }
}
