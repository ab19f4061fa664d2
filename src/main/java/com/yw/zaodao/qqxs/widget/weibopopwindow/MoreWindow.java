/*
 * Full-screen popup over the activity with one "release skill" entry near the bottom; tapping
 * anywhere else closes it. init must run before showMoreWindow, because it creates the entry whose
 * layout params showMoreWindow changes. The entry first closes the popup, then opens the release
 * screen when the activity is not a BaseActivity or its login check passes.
 */
package com.yw.zaodao.qqxs.widget.weibopopwindow;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.BaseActivity;
import com.yw.zaodao.qqxs.ui.acticity.fabu.ReleaseSkillsActivity;

/**
 * 主页中间“发布”按钮弹出的全屏菜单：发布技能（需登录），点空白处关闭
 */
public class MoreWindow extends PopupWindow {
    private final Activity activity;
    private TextView releaseSkill;

    public MoreWindow(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public void init() {
        FrameLayout root = new FrameLayout(activity);
        // Mostly opaque white, so the screen behind shows faintly through.
        root.setBackgroundColor(0xE6FFFFFF);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        releaseSkill = new TextView(activity);
        releaseSkill.setText("发布技能");
        releaseSkill.setGravity(Gravity.CENTER);
        releaseSkill.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.jineng, 0, 0);
        releaseSkill.setCompoundDrawablePadding((int) (8 * activity.getResources().getDisplayMetrics().density));
        releaseSkill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The popup is already closed at this point, so a failed login check still leaves
                // it dismissed.
                if (activity instanceof BaseActivity && !((BaseActivity) activity).examineLoginStatus()) return;
                activity.startActivity(new Intent(activity, ReleaseSkillsActivity.class));
            }
        });
        root.addView(releaseSkill, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * 从屏幕底部弹出，菜单项离底部 bottomMargin dp
     */
    public void showMoreWindow(View anchor, int bottomMargin) {
        ((FrameLayout.LayoutParams) releaseSkill.getLayoutParams()).bottomMargin =
                (int) (bottomMargin * activity.getResources().getDisplayMetrics().density);
        // The bottom margin is converted from dp before showing: 60 dp at density 3 is 180 px.
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
}
