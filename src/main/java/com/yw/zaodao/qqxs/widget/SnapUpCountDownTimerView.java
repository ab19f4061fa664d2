/*
 * Shows a remaining time as minutes and seconds and counts it down once per second on the view's
 * own message queue until it reaches zero. setTime fills the count and the display, start
 * schedules the first tick, and detaching removes any pending tick.
 */
package com.yw.zaodao.qqxs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * 倒计时显示 mm:ss，start() 后每秒减一，到 00:00 停止
 */
public class SnapUpCountDownTimerView extends TextView {
    private int seconds;

    /**
     * Decrements and redraws, then reposts itself only while time remains, so the loop ends on its
     * own at 00:00.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (seconds > 0) {
                seconds--;
                showTime();
                if (seconds > 0) postDelayed(this, 1000);
            }
        }
    };

    public SnapUpCountDownTimerView(Context context) {
        super(context);
    }

    public SnapUpCountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SnapUpCountDownTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTime(int minute, int second) {
        // Negative totals clamp to zero; setTime(1, 5) gives 65 and shows "01:05", while 100
        // minutes shows "100:00" because %02d is only a minimum width.
        seconds = Math.max(0, minute * 60 + second);
        showTime();
    }

    public void start() {
        // Drops any queued tick first, so repeated start calls never run two loops at double
        // speed.
        removeCallbacks(tick);
        postDelayed(tick, 1000);
    }

    private void showTime() {
        setText(String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
