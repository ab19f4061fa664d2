/*
 * Shows a share sheet built from the social share layout inside an AlertDialog, through a lazily
 * created shared instance. Each call builds a fresh dialog for the given context, pins it to the
 * bottom of the screen and applies the menu animation style before showing it.
 */
package com.yw.zaodao.live.entertainment.helper;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import com.yw.zaodao.live.R;

/**
 * 分享
 */

public class ShareDialog {

    private Context mContext;
    private final String TAG = "ShareDialog";
    private AlertDialog dialogShow;
    static ShareDialog instance;

    public ShareDialog() {

    }

    /**
     * Synchronized so concurrent first calls still create just one instance.
     */
    public static synchronized ShareDialog getInstance() {
        if (instance == null) {
            instance = new ShareDialog();
        }
        return instance;
    }

    public void showShareDialog(Context context) {
        mContext = context;

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Theme_Dialog);
        View rootView = View.inflate(mContext, R.layout.fragment_social_share, null);
        builder.setView(rootView);

        AlertDialog alertDialog = builder.create();
        // Gravity and animation are set on the dialog's window before show, so they apply when it
        // appears.
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);

        Window window = alertDialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        alertDialog.show();

    }


}
