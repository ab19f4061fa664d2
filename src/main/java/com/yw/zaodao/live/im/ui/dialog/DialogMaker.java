/*
 * Static holder for a progress dialog, with a method that changes its message text.
 */
package com.yw.zaodao.live.im.ui.dialog;

import android.app.ProgressDialog;

/**
 * 加载对话框
 */
public class DialogMaker {

    private static ProgressDialog progressDialog;

    /** 更新正在显示的加载对话框的文字 */
    public static void updateLoadingMessage(String message) {
        // The message changes only when a dialog is held and currently showing; otherwise the call
        // does nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.setMessage(message);
        }
    }
}
