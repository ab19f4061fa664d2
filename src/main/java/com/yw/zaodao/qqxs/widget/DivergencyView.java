/*
 * Draws filled, light-blue circles that grow outward from the view's centre and fade as they grow.
 * A Handler reruns a Runnable about every 19 ms. Each run redraws, adds a new radius 0 ring once
 * more than 1000 ms have passed, grows every radius, and removes rings that have reached half the
 * width. start begins the loop and stop lets it end after the current run.
 */
package com.yw.zaodao.qqxs.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.yw.zaodao.qqxs.util.DeviceUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DivergencyView extends View {
    private Paint mPaint;
    /**
     * Current ring radii in pixels, starting with one ring at 0.
     */
    private List<Integer> mRudiuss = new ArrayList<>();
    private boolean isStop;
    /**
     * Time of the last ring added; compared with the clock to space rings more than one second
     * apart.
     */
    private long currentTime = System.currentTimeMillis();
    private Handler handler = new Handler();
    int width;
    int height;
    /**
     * Width and height are refreshed on each draw, and the runnable uses width for its removal
     * test.
     */
    int radius = 0;

    public DivergencyView(Context context) {
        super(context);
        init();
    }

    public DivergencyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);// 消除锯齿
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(getResources().getColor(android.R.color.holo_blue_light));
        radius = 0;
        mRudiuss.add(radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        width = getWidth();
        height = getHeight();
        for (Integer r : mRudiuss) {
            // Opacity falls linearly from 120 at the centre to 0 at half the width; e.g. width 400
            // and r 100 give 120 - 100/200*120 = 60.
            int alpha = (int) (120 - 1f * r / (width / 2.0) * 120);
            mPaint.setAlpha(alpha);
            canvas.drawCircle(width / 2, height / 2, r, mPaint);
        }
    }

    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            invalidate();
            if (System.currentTimeMillis() - currentTime > 1000) {
                mRudiuss.add(0);
                currentTime = System.currentTimeMillis();
            }
            for (int i = 0; i < mRudiuss.size(); i++) {
                // Each ring grows by the pixel value DeviceUtils.dipToPX returns for 2.0, once per
                // run.
                mRudiuss.set(i, mRudiuss.get(i) + DeviceUtils.dipToPX(DivergencyView.this.getContext(), 2.0F));
            }
            for (Iterator<Integer> iterator = mRudiuss.iterator(); iterator.hasNext(); ) {
                Integer next = iterator.next();
                // Rings at or beyond half the width are removed through the iterator, which avoids
                // a ConcurrentModificationException.
                if (next >= width / 2 && mRudiuss.contains(next)) {
                    iterator.remove();
                }
            }
            // Once stop has set the flag, the current run does not repost, so the loop ends.
            if (!isStop) {
                handler.postDelayed(runnable, 19);//这里决定刷新速度
            }
        }
    };

    public void start() {
        if (isStop) {
            isStop = false;
        }
        // Removes any pending run first, so repeated start calls do not create parallel loops that
        // grow rings faster.
        handler.removeCallbacks(runnable);
        handler.post(runnable);
    }

    public void stop() {
        isStop = true;
    }
}
