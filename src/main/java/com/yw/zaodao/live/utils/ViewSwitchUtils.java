/*
 * Crossfades an ImageView from its current image to a new bitmap over 500 ms.
 */
package com.yw.zaodao.live.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

/**
 * 背景图淡入切换
 */
public class ViewSwitchUtils {

    public static void startSwitchBackgroundAnim(ImageView view, Bitmap bitmap) {
        Drawable next = new BitmapDrawable(view.getResources(), bitmap);
        Drawable old = view.getDrawable();
        // A view that has already switched holds a TransitionDrawable. Taking its layer 1, the
        // image last faded in, keeps the transitions from nesting inside each other.
        if (old instanceof TransitionDrawable) {
            old = ((TransitionDrawable) old).getDrawable(1);
        }
        // With no current image there is nothing to fade from, so the new bitmap is shown at once.
        if (old == null) {
            view.setImageDrawable(next);
            return;
        }
        TransitionDrawable transition = new TransitionDrawable(new Drawable[]{old, next});
        view.setImageDrawable(transition);
        // This fades layer 1 (next) in over layer 0 (old).
        transition.startTransition(500);
    }
}
