/*
 * Button that swaps its label for a spinning arc. startAnim saves the label, clears it and
 * disables the button; onDraw then draws the arc and schedules the next frame while animating;
 * stopAnim restores the saved label, re-enables the button and runs the optional callback.
 */
package com.yw.zaodao.qqxs.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 提交按钮：startAnim() 后隐藏文字、转圈并不可点，stopAnim() 恢复文字并回调 OnStopAnim
 */
public class ProgressButton extends Button {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private boolean animating;
    private float angle;
    private CharSequence buttonText;

    public ProgressButton(Context context) {
        this(context, null);
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public ProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setButtonText(String text) {
        buttonText = text;
        // While animating only the saved label changes, so stopAnim later shows the new text.
        if (!animating) setText(text);
    }

    public void setBgColor(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(5 * getResources().getDisplayMetrics().density);
        setBackground(drawable);
    }

    public void startAnim() {
        // A repeated start is ignored so the saved label is not overwritten by the cleared text.
        if (animating) return;
        animating = true;
        buttonText = getText();
        setText("");
        setEnabled(false);
        invalidate();
    }

    public void stopAnim(OnStopAnim onStopAnim) {
        animating = false;
        setText(buttonText);
        setEnabled(true);
        if (onStopAnim != null) onStopAnim.Stop();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!animating) return;
        // The arc's radius is a quarter of the height, so a 48 px button gets a 24 px wide circle
        // at its centre.
        float r = getHeight() / 4f, cx = getWidth() / 2f, cy = getHeight() / 2f;
        arc.set(cx - r, cy - r, cx + r, cy + r);
        paint.setColor(getCurrentTextColor());
        canvas.drawArc(arc, angle, 270, false, paint);
        // Turns 10 degrees per frame about every 16 ms, wrapping 350 to 0; the first draw after
        // stopAnim hits the early return and ends the loop.
        angle = (angle + 10) % 360;
        postInvalidateDelayed(16);
    }

    public interface OnStopAnim {
        void Stop();
    }
}
