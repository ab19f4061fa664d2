/*
 * Six-digit numeric password field that draws its own boxes. Input is capped at six characters,
 * the cursor and background are hidden, and onDraw paints six cells with one dot per entered
 * character instead of the text. When the text reaches six characters the listener receives it.
 */
package com.yw.zaodao.qqxs.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 6 格密码输入框：每格显示一个圆点，输满 6 位时回调 InputFinishListener
 */
public class FillBlankView extends EditText {
    private static final int COUNT = 6;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private InputFinishListener inputFinishListener;

    public FillBlankView(Context context) {
        this(context, null);
    }

    public FillBlankView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public FillBlankView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // LengthFilter keeps the text at most COUNT characters, so onTextChanged never sees more
        // than six.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setCursorVisible(false);
        setLongClickable(false);
        setBackgroundColor(Color.TRANSPARENT);
        setMinHeight((int) (44 * getResources().getDisplayMetrics().density));
    }

    public void setInputFinishListener(InputFinishListener inputFinishListener) {
        this.inputFinishListener = inputFinishListener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Fires on every change that leaves exactly six characters, so replacing a digit while
        // full reports again; a null listener is skipped.
        if (text.length() == COUNT && inputFinishListener != null) {
            inputFinishListener.inputFinishCallback(text.toString());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft(), top = getPaddingTop();
        // Example: width 600 px with no padding and height 100 px give cell 100, radius min(100,
        // 100) / 8 = 12.5, and the first dot centred at x 50.
        float cell = (getWidth() - left - getPaddingRight()) / COUNT;
        float bottom = getHeight() - getPaddingBottom();
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(left, top, left + cell * COUNT, bottom, paint);
        for (int i = 1; i < COUNT; i++) {
            canvas.drawLine(left + cell * i, top, left + cell * i, bottom, paint);
        }
        paint.setColor(getCurrentTextColor());
        paint.setStyle(Paint.Style.FILL);
        float radius = Math.min(cell, bottom - top) / 8;
        for (int i = 0; i < length(); i++) {
            canvas.drawCircle(left + cell * (i + 0.5f), (top + bottom) / 2, radius, paint);
        }
    }

    public interface InputFinishListener {
        void inputFinishCallback(String content);
    }
}
