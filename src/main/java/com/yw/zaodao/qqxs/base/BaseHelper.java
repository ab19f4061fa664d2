/*
 * Per-activity helper that tracks runtime permission requests by request code, plus static dialog
 * builders shared by the base activities and fragments. A caller first uses checkPermission. The
 * host activity must then forward its onRequestPermissionsResult here, which looks up the stored
 * callback and reason for that code. The callback runs on full grant; otherwise a dialog explains
 * the reason and offers the app settings page.
 */
package com.yw.zaodao.qqxs.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 基类共用: 运行时权限申请 (已有则直接回调, 被拒时说明原因并可去设置页), 加载框与提示框
 */
class BaseHelper {

    private final Activity activity;
    /**
     * Callback to run on full grant, keyed by the request code that was sent.
     */
    private final SparseArray<Runnable> pending = new SparseArray<>();
    /**
     * String resource id shown on denial, under the same request code as pending.
     */
    private final SparseIntArray reasons = new SparseIntArray();
    /**
     * Keeps counting up across requests; only its value modulo 200 is used.
     */
    private int nextCode;

    BaseHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Only permissions not yet granted are requested. If none remain, including when no permission
     * is passed, the callback runs synchronously and the system is not asked at all.
     */
    void checkPermission(Runnable granted, int reason, String... perms) {
        List<String> need = new ArrayList<>();
        for (String p : perms) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) need.add(p);
        }
        if (need.isEmpty()) {
            granted.run();
            return;
        }
        // 每次申请一个请求码, 连续申请时各自回调
        int code = nextCode++ % 200 + 1;
        pending.put(code, granted);
        reasons.put(code, reason);
        ActivityCompat.requestPermissions(activity, need.toArray(new String[need.size()]), code);
    }

    void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        Runnable granted = pending.get(requestCode);
        // Codes this helper did not issue are ignored.
        if (granted == null) return;
        // Removed before running so the entry is used once; the reasons entry stays until its code
        // is reused.
        pending.remove(requestCode);
        // An empty result array, as when the request is interrupted, counts as not granted.
        boolean all = grantResults.length > 0;
        for (int r : grantResults) all &= r == PackageManager.PERMISSION_GRANTED;
        if (all) {
            granted.run();
            return;
        }
        // On denial the callback is discarded, so granting the permission later in settings does
        // not run it. The positive button opens this app's details page in system settings.
        showBasicNoTitle(activity, "提示", activity.getString(reasons.get(requestCode)), "取消", "去设置", new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.getPackageName(), null)));
            }
        });
    }

    /**
     * 已有加载框时只重新显示
     */
    static MaterialDialog showLoading(Context context, MaterialDialog dialog, String msg) {
        // An existing dialog is reshown as is, keeping its original message.
        if (dialog != null) {
            dialog.show();
            return dialog;
        }
        // Indeterminate spinner that a touch outside cannot dismiss; it is returned so the caller
        // can keep and later dismiss it.
        return new MaterialDialog.Builder(context).content(msg)
                .progress(true, 0)
                .canceledOnTouchOutside(false)
                .show();
    }

    /**
     * Only the positive button gets a callback, and both buttons use the accent colour from the
     * application's resources.
     */
    static void showBasicNoTitle(Context context, String title, String contents, String negative, String positive, MaterialDialog.SingleButtonCallback callback) {
        new MaterialDialog.Builder(context)
                .title(title)
                .content(contents)
                .positiveText(positive)
                .onPositive(callback)
                .negativeText(negative)
                .positiveColor(App.getInstance().getResources().getColor(R.color.colorAccent))
                .negativeColor(App.getInstance().getResources().getColor(R.color.colorAccent))
                .show();
    }
}
