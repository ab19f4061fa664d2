/*
 * Subclass that only forwards the XML constructor, so that layouts can name this package's class
 * and get the qqxs image view.
 */
package com.yw.zaodao.live.im.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 直播模块布局里用的圆形头像，与 qqxs 的 CircleImageView 相同
 */
public class CircleImageView extends com.yw.zaodao.qqxs.widget.CircleImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
