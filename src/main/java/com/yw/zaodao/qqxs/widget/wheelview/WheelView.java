/*
 * Vertical picker drawn straight onto a canvas: items come from an ArrayWheelAdapter, the current
 * item sits between two guide lines at the center, and its neighbors fade with distance. Dragging
 * passes pixel deltas to scrollByOffset, which adds them to a fractional offset and changes the
 * current item whenever the offset passes half a row. On release, a fling or a short snap runs
 * through the Scroller, and computeScroll feeds its progress back through scrollByOffset. justify
 * ends each motion by scrolling the leftover offset back to zero.
 */
package com.yw.zaodao.qqxs.widget.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.yw.zaodao.qqxs.widget.wheelview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：上下拖动 / 甩动选择，停下时对齐到最近一项，当前项显示在中间两条线之间
 */
public class WheelView extends View {
    private ArrayWheelAdapter adapter;
    private int currentItem;
    private int visibleItems = 5;
    private boolean cyclic;
    /** 内容相对当前项的偏移(px)，向下为正 */
    private float offset;
    private float lastY;
    private int lastScrollY;
    private VelocityTracker velocityTracker;
    private final Scroller scroller;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Replacing the adapter resets the offset and moves a current item past the new end to the
     * last index, which notifies listeners.
     */
    public void setViewAdapter(ArrayWheelAdapter adapter) {
        this.adapter = adapter;
        offset = 0;
        int count = getItemsCount();
        if (count > 0 && currentItem >= count) {
            setCurrentItem(count - 1);
        }
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int visibleItems) {
        this.visibleItems = visibleItems;
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) return;
        if (index < 0 || index >= count) {
            if (!cyclic) return;
            // Cyclic wheels wrap out-of-range indices, so -1 with 12 items becomes 11; other
            // wheels ignore such indices.
            index = (index % count + count) % count;
        }
        // Stops any fling or snap, so it cannot move the item after it has been set in code.
        scroller.forceFinished(true);
        offset = 0;
        changeCurrent(index);
        invalidate();
    }

    private void changeCurrent(int index) {
        // Listeners only hear real changes, so setting the same index twice fires nothing.
        if (index == currentItem) return;
        int old = currentItem;
        currentItem = index;
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, index);
        }
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int getItemHeight() {
        int textSize = adapter != null ? adapter.getTextSize() : (int) (16 * getResources().getDisplayMetrics().density);
        // Each row is twice the text size; with no adapter, 16 dp text is assumed.
        return textSize * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five rows of 64 px with no padding ask for 320 px, limited by what the parent allows.
        int height = getItemHeight() * visibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        int itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
        if (count == 0) return;
        paint.setTextSize(adapter.getTextSize());
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Five visible rows give half 3, so indices current-3 to current+3 are drawn and rows
        // sliding in during a scroll are already painted.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = (index % count + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            String text = adapter.getItemText(index);
            if (text == null) continue;
            float y = centerY + i * itemHeight + offset;
            // Alpha falls linearly from 255 on the center line to about 76 at half rows away (3
            // rows when five are visible) or farther.
            float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight * half));
            paint.setColor(Color.argb((int) (255 * (1 - 0.7f * distance)), 0x33, 0x33, 0x33));
            // Moving the baseline by half of ascent plus descent centers the glyphs vertically on
            // y.
            canvas.drawText(text, getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) return false;
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                scrollByOffset(event.getY() - lastY);
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                // Each fling or snap starts at 0, so the previous position must also restart at 0
                // for the deltas in computeScroll to be right.
                lastScrollY = 0;
                if (Math.abs(velocity) > ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity()) {
                    // The very wide bounds let the fling run freely, and scrollByOffset enforces
                    // the real ends.
                    scroller.fling(0, 0, 0, velocity, 0, 0, -1000000, 1000000);
                    invalidate();
                } else {
                    justify();
                }
                break;
        }
        return true;
    }

    /** 按偏移滚动，越过半项时切换当前项；不循环时两端不能越过 */
    private void scrollByOffset(float dy) {
        int count = getItemsCount();
        int itemHeight = getItemHeight();
        offset += dy;
        // With 64 px rows, an offset of 40 rounds to one step, so the item above becomes current
        // and the offset drops to -24.
        int steps = Math.round(offset / itemHeight);
        if (steps != 0) {
            int target = currentItem - steps;
            if (cyclic) {
                target = (target % count + count) % count;
            } else {
                // At an end the target is clamped and the steps recomputed, so the offset gives
                // back only the rows that actually moved.
                target = Math.max(0, Math.min(count - 1, target));
                steps = currentItem - target;
            }
            offset -= steps * itemHeight;
            changeCurrent(target);
        }
        // On a non-cyclic wheel, dragging past item 0 or past the last item is cancelled and any
        // fling is stopped.
        if (!cyclic && ((currentItem == 0 && offset > 0) || (currentItem == count - 1 && offset < 0))) {
            offset = 0;
            scroller.forceFinished(true);
        }
        invalidate();
    }

    private void justify() {
        lastScrollY = 0;
        if (Math.round(offset) != 0) {
            // Animates the rest of the offset back to zero over 200 ms, applied frame by frame
            // through computeScroll.
            scroller.startScroll(0, 0, 0, -Math.round(offset), 200);
        } else {
            offset = 0;
        }
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (!scroller.computeScrollOffset()) return;
        int y = scroller.getCurrY();
        // Passes only the change since the last frame, because scrollByOffset adds to the offset.
        scrollByOffset(y - lastScrollY);
        lastScrollY = y;
        if (scroller.isFinished()) {
            // When a fling ends, justify snaps the remaining fraction; when a finished snap has
            // nothing left, it only zeroes the offset.
            justify();
        } else {
            postInvalidateOnAnimation();
        }
    }
}
