/*
 * Image view that, once enabled, applies pinch zoom, one-finger panning while zoomed, optional
 * two-finger rotation and a double-tap reset to a single Matrix, which onDraw concatenates before
 * the image is drawn. Scale gestures and double taps go to platform detectors. Pan and rotation
 * are tracked by hand in onTouchEvent from the last pointer position and angle. The tracked scale
 * follows the matrix's total zoom and decides both panning and whether the parent may intercept.
 */
package com.yw.zaodao.qqxs.widget.photoview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可缩放的图片：enable() 开启双指缩放、放大后拖动、双击复原；enableRotate() 再开启双指旋转
 */
public class PhotoView extends ImageView {
    private static final float MAX_SCALE = 5f;
    private final Matrix matrix = new Matrix();
    private boolean zoomEnabled, rotateEnabled;
    /**
     * scale follows the zoom applied to matrix; lastX, lastY and lastAngle are the baselines for
     * the next move delta.
     */
    private float scale = 1f, lastX, lastY, lastAngle;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    private final OnRotateListener rotateListener = new OnRotateListener() {
        @Override
        public void onRotate(float deltaAngle, float px, float py) {
            matrix.postRotate(deltaAngle, px, py);
            invalidate();
        }
    };

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the running zoom to 1..5 and posts only the ratio: at scale 4 a 1.5
                // gesture aims for 6, is clamped to 5, and the matrix gets 1.25.
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                float factor = target / scale;
                scale = target;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                invalidate();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Clears zoom, pan and rotation together, so scale must return to 1 as well.
                matrix.reset();
                scale = 1f;
                invalidate();
                return true;
            }
        });
    }

    public void enable() {
        zoomEnabled = true;
    }

    public void enableRotate() {
        rotateEnabled = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without enable() the view behaves as a plain ImageView.
        if (!zoomEnabled) return super.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) lastAngle = angle(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When a finger lifts, the baseline moves to a pointer that stays down, so the
                // next one-finger move does not jump.
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(keep);
                lastY = event.getY(keep);
                // Three pointers before the lift means two remain, so the rotation baseline is
                // taken again.
                if (event.getPointerCount() == 3) lastAngle = angle(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    if (rotateEnabled) {
                        float a = angle(event);
                        // Rotates by the angle change since the last move, around the midpoint of
                        // the first two pointers.
                        rotateListener.onRotate(a - lastAngle, (event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                        lastAngle = a;
                    }
                } else if (scale > 1f) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    invalidate();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
        }
        // 放大或多指时不让外层 ViewPager 抢走手势
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(scale > 1f || event.getPointerCount() > 1);
        }
        return true;
    }

    /**
     * Angle in degrees of the line from pointer 0 to pointer 1, so at least two pointers must be
     * down.
     */
    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Save and restore keep the matrix from affecting later drawing on the same canvas.
        canvas.save();
        canvas.concat(matrix);
        super.onDraw(canvas);
        canvas.restore();
    }
}
