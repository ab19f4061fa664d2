/*
 * Shows a promotional popup for one HotPageInfo.AppActivitys entry. The constructor inflates the
 * layout, wires the close and image taps and sizes the window. It then asks Glide for the entry's
 * activityphoto as a bitmap, and the dialog shows itself when that bitmap arrives, so callers do
 * not call show(). On Lollipop and later the content circles in from its top-right corner when
 * shown and circles back out before it is dismissed. An optional ShowOrHintListener hears each
 * show, dismiss and image tap, but only events raised after setShowOrHintListener reach it.
 */
package com.yw.zaodao.qqxs.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.models.bean.HotPageInfo;

public class CusActivitysDialog extends Dialog {

    /**
     * Passed to Glide.with when the image is requested.
     */
    private Context context;
    /**
     * Root of the inflated layout; it is both the content view and the view that every circular
     * reveal animates.
     */
    private View view;

    private ImageView imageView, close;
    /**
     * The entry whose image is loaded and which is handed back to the dismiss and clickInto
     * callbacks.
     */
    private HotPageInfo.AppActivitys appActivitys;

    public CusActivitysDialog(@NonNull Context context, HotPageInfo.AppActivitys appActivitys ) {
        super(context, R.style.appactivity_dialog);
        this.context = context;
        this.appActivitys = appActivitys;
        init();
    }

    private void init() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_activity_hint, null);
        imageView = ((ImageView) view.findViewById(R.id.image));
        close = ((ImageView) view.findViewById(R.id.close));
        initView();
        setContentView(view);
        configurationWindow();
        // The request is asynchronous and only onResourceReady calls show(), so the dialog never
        // appears if the image fails to load. The bitmap is set before show(), so the dialog first
        // appears with its image in place.
        Glide.with(context).load(appActivitys.activityphoto).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                imageView.setImageBitmap(bitmap);
                show();
            }
        });
    }

    private void initView() {
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reverses the opening reveal: the radius shrinks from the view's diagonal to 0
                // around the top-right corner (width, 0) over 300 ms. The dialog is dismissed only
                // when the animation ends; older APIs dismiss at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Animator anim = ViewAnimationUtils.createCircularReveal(view, view.getWidth(), 0,
                            (float) Math.hypot(view.getHeight(), view.getWidth()), 0);
                    anim.setDuration(300);
                    anim.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            dismiss();
                        }
                    });
                    anim.start();
                } else {
                    dismiss();
                }
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same closing animation as the close button, but clickInto follows dismiss, so
                // the listener receives dismiss(appActivitys) first and clickInto(appActivitys)
                // second.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Animator anim = ViewAnimationUtils.createCircularReveal(view, view.getWidth(), 0,
                            (float) Math.hypot(view.getHeight(), view.getWidth()), 0);
                    anim.setDuration(300);
                    anim.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            dismiss();
                            if (showOrHintListener != null) showOrHintListener.clickInto(appActivitys);
                        }
                    });
                    anim.start();
                } else {
                    dismiss();
                    if (showOrHintListener != null) showOrHintListener.clickInto(appActivitys);
                }
            }
        });
    }

    @Override
    public void dismiss() {
        // Both click handlers end here, so the listener hears dismiss once per call, after the
        // window is gone.
        super.dismiss();
        if (showOrHintListener != null) showOrHintListener.dismiss(appActivitys);
    }

    @Override
    public void show() {
        super.show();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The reveal needs the view's size, which exists only after layout. So it waits for
            // the next layout change and removes the listener at once, so it runs one time per
            // show().
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                                           int oldRight, int oldBottom) {
                    view.removeOnLayoutChangeListener(this);
                    // reveal from the top-right corner
                    Animator anim = ViewAnimationUtils.createCircularReveal(CusActivitysDialog.this.view,
                            CusActivitysDialog.this.view.getWidth(), 0, 0,
                            (float) Math.hypot(CusActivitysDialog.this.view.getHeight(), CusActivitysDialog.this.view.getWidth())
                    );
                    // The radius grows from 0 to the diagonal. For example, a 1080 x 600 view
                    // gives hypot ≈ 1235.6 px, enough to reach the far bottom-left corner.
                    anim.setDuration(300);
                    anim.start();
                }
            });
        }
        // Runs right after super.show(), before the layout pass that starts the reveal.
        if (showOrHintListener != null) showOrHintListener.show();
    }

    private void configurationWindow() {
        Window select_window = getWindow();
        // Only the gravity and width are changed; the other window attributes stay as the dialog
        // style sets them.
        select_window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = select_window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        select_window.setAttributes(lp);
    }

    /**
     * Optional; every notification checks it for null first.
     */
    ShowOrHintListener showOrHintListener;

    public void setShowOrHintListener(ShowOrHintListener showOrHintListener) {
        this.showOrHintListener = showOrHintListener;
    }

    public interface ShowOrHintListener {
        void show();

        void dismiss(HotPageInfo.AppActivitys appActivitys);

        void clickInto(HotPageInfo.AppActivitys appActivitys);
    }
}
