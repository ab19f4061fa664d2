/*
 * Shows a small floating dialog with an icon and a hint while audio is recorded. The dialog is
 * built on the first show and reused after that, and dimissDialog hides it only while it is
 * showing.
 */
package com.yw.zaodao.qqxs.widget.record;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yw.zaodao.qqxs.R;

/**
 * 按住录音时显示的“录音中”提示框；不抢焦点也不拦截触摸，录音按钮继续收到手势
 */
public class DialogManager {
    private final Context context;
    private Dialog dialog;

    public DialogManager(Context context) {
        this.context = context;
    }

    public void showRecordingDialog() {
        if (dialog == null) {
            // 20 dp converted to pixels for the padding; at density 2 this is 40 px.
            int p = (int) (20 * context.getResources().getDisplayMetrics().density);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setGravity(Gravity.CENTER);
            root.setPadding(p, p, p, p);
            ImageView icon = new ImageView(context);
            icon.setImageResource(R.drawable.icon_record);
            root.addView(icon);
            TextView tip = new TextView(context);
            tip.setText("正在录音，上滑取消");
            root.addView(tip);
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(root);
            // These flags stop the window from taking focus or touches, so gestures keep reaching
            // the recording control underneath.
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        dialog.show();
    }

    public void dimissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
