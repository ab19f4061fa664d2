/*
 * Adds to BaseFragment a shortcut that shows BaseHelper's two-button dialog on the host activity,
 * where only the positive button has a callback.
 */
package com.yw.zaodao.qqxs.base;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * 首页用的 BaseFragment, 加简单提示框
 */
public abstract class PermissionFragment extends BaseFragment {

    public void showBasicNoTitle(String title, String contents, String negative, String positive, MaterialDialog.SingleButtonCallback singleButtonCallback) {
        BaseHelper.showBasicNoTitle(getActivity(), title, contents, negative, positive, singleButtonCallback);
    }
}
