/*
 * Button that disables itself and shows a seconds countdown followed by a suffix, then re-enables
 * with its idle text. The fluent setters store the texts and the length in milliseconds, and
 * setbtButton reads them, so they must be set before it is called. Detaching cancels the running
 * timer.
 */
package com.yw.zaodao.qqxs.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 获取验证码倒计时按钮：setbtButton() 按 setLength 的毫秒数倒计时，期间显示 "N" + textAfter 且不可点，
 * 结束（或长度 <= 0）时显示 textBefore
 */
public class TimeButton extends Button {
    private String textAfter = "";
    private String textBefore = "";
    private long length;
    private CountDownTimer timer;

    public TimeButton(Context context) {
        super(context);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TimeButton setTextAfter(String textAfter) {
        this.textAfter = textAfter;
        return this;
    }

    public TimeButton setTextBefore(String textBefore) {
        this.textBefore = textBefore;
        return this;
    }

    public TimeButton setLength(long length) {
        this.length = length;
        return this;
    }

    public void setbtButton() {
        // Cancels the previous timer, so a restart does not leave two timers writing the label.
        if (timer != null) timer.cancel();
        if (length <= 0) {
            setEnabled(true);
            setText(textBefore);
            return;
        }
        setEnabled(false);
        // Rounds up to whole seconds: 60000 ms shows 60, 59001 ms also shows 60, and 1 ms left
        // still shows 1.
        setText((length + 999) / 1000 + textAfter);
        timer = new CountDownTimer(length, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText((millisUntilFinished + 999) / 1000 + textAfter);
            }

            @Override
            public void onFinish() {
                setEnabled(true);
                setText(textBefore);
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timer != null) timer.cancel();
        super.onDetachedFromWindow();
    }
}
