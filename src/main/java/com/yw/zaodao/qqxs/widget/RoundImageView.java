/*
 * Clips the image to a circle or a rounded rectangle: each draw rebuilds a path, clips the canvas
 * to it, and only then lets ImageView draw.
 */
package com.yw.zaodao.qqxs.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形 / 圆角图片：type 0 为圆角矩形（半径 setBorderRadius，单位 dp），其余为圆形（默认）。
 */
public class RoundImageView extends ImageView {
    public static final int TYPE_ROUND = 0;
    public static final int TYPE_CIRCLE = 1;

    private int type = TYPE_CIRCLE;
    private float borderRadius;
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Default radius is 10 dp, 20 px at density 2; setBorderRadius converts the same way.
        borderRadius = 10 * getResources().getDisplayMetrics().density;
    }

    public void setType(int type) {
        this.type = type;
        invalidate();
    }

    public void setBorderRadius(int dp) {
        borderRadius = dp * getResources().getDisplayMetrics().density;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        path.reset();
        // Only 0 gives rounded corners; any other value, not just TYPE_CIRCLE, draws a circle.
        if (type == TYPE_ROUND) {
            rect.set(0, 0, w, h);
            path.addRoundRect(rect, borderRadius, borderRadius, Path.Direction.CW);
        } else {
            // The circle is centred with radius half the shorter side, so 200 by 100 gives radius
            // 50.
            path.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        }
        // save and restore keep the clip from affecting anything drawn after this view.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
