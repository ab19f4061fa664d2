/*
 * Status panel with a text and an image that fades in and out by animating its alpha. setContent
 * and setContentImg return the widget, so calls can be chained before show or hide. Both fades run
 * for 400 ms after a 200 ms delay. Visibility switches to VISIBLE when the fade-in starts and to
 * GONE when the fade-out ends. One optional listener is told when either fade finishes.
 */
package com.yw.zaodao.qqxs.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yw.zaodao.qqxs.R;

public class StatusWidget extends LinearLayout {


    private TextView textView;
    private ImageView imageView;
    /**
     * Holds this so the anonymous animator listeners can reach the widget; it is set in the
     * three-argument constructor, which the other two reach by chaining.
     */
    private StatusWidget statusWidget;
    private AnimatorEndListener animatorEndListener;
    public static final int EMPTY = 102;
    public static final int ERROR = 101;
    public StatusWidget(Context context) {
        this(context, null);
    }

    public StatusWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflating with this as root attaches the layout's children here, which lets the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_statue_widget, this);
        textView = (TextView) findViewById(R.id.status_widget_tv);
        imageView = (ImageView) findViewById(R.id.status_widget_img);
        statusWidget = this;
    }


    public StatusWidget setContent(String str){
        textView.setText(str);
        return this;
    }


    public StatusWidget setContentImg(int res){
        imageView.setImageResource(res);
        return this;
    }

    public void show(){
        // isShown is false while this view or any ancestor is not visible, so show() also animates
        // when only a parent is hidden.
        if (!isShown()) {
            showAnimator();
        }
    }

    public void hide(){
        if (isShown()) {
            hideAnimator();
        }
    }

    /**
     * 隐藏动画
     */
    private void hideAnimator(){
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "alpha", 1.0f, 0.0f);
        objectAnimator.setDuration(400);
        // With the delay, the listener fires about 600 ms after hide() is called.
        objectAnimator.setStartDelay(200);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // GONE is applied only after alpha reaches 0, so the fade stays visible; alpha
                // then stays 0 until the next fade-in starts from 0.
                statusWidget.setVisibility(GONE);
                if (animatorEndListener != null) {
                    animatorEndListener.AnimatorEnd();
                }
            }
        });
        objectAnimator.start();
    }

    private void showAnimator(){
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "alpha", 0.0f, 1.0f);
        objectAnimator.setDuration(400);
        objectAnimator.setStartDelay(200);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Set at start rather than before start(), so a GONE view stays hidden through the
                // 200 ms delay.
                statusWidget.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (animatorEndListener != null) {
                    animatorEndListener.AnimatorEnd();
                }
            }

        });
        objectAnimator.start();
    }


    /**
     * Replaces any earlier listener, which then fires after fade-in and after fade-out alike.
     */
    public void addShowEndListener(AnimatorEndListener animatorEndListener) {
        this.animatorEndListener = animatorEndListener;
    }

    public interface AnimatorEndListener{
        void AnimatorEnd();
    }

}
