// Stands in for ImmersionBar 2.x (not on Maven Central; its successor is AndroidX-only): colours the window's status bar.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {
    private final Activity activity;
    private int color = Color.TRANSPARENT;
    /** How far the colour is blended toward black: 0 keeps it, 1 is black. */
    private float alpha;
    private boolean darkFont, fits;
    private float darkFontAlpha;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar statusBarColor(int colorRes) {
        color = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    public ImmersionBar statusBarAlpha(float alpha) {
        this.alpha = alpha;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        return statusBarDarkFont(darkFont, 0);
    }

    /** Where dark status-bar icons are unsupported, the bar is darkened by darkFontAlpha instead. */
    public ImmersionBar statusBarDarkFont(boolean darkFont, float darkFontAlpha) {
        this.darkFont = darkFont;
        this.darkFontAlpha = darkFontAlpha;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        this.fits = fits;
        return this;
    }

    public void init() {
        // Below API 21 this stub leaves the window untouched, while ImmersionBar also tints the
        // status bar on API 19 through a translucent status bar.
        if (Build.VERSION.SDK_INT < 21) return;
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        boolean lightIcons = darkFont && Build.VERSION.SDK_INT >= 23;
        float blend = darkFont && !lightIcons ? Math.max(alpha, darkFontAlpha) : alpha;
        window.setStatusBarColor(ColorUtils.blendARGB(color, Color.BLACK, blend));
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (lightIcons) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        window.getDecorView().setSystemUiVisibility(flags);
        View content = ((ViewGroup) window.findViewById(android.R.id.content)).getChildAt(0);
        if (content != null) {
            content.setFitsSystemWindows(fits);
            content.requestApplyInsets();
        }
    }
}
