// Stands in for jrummyapps AndroidAnimations' Technique (not on Maven Central): ready-made view animations built from ObjectAnimators.
package com.jrummyapps.android.animations;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public enum Technique {
    // property:values;...  a value ending in w/h is a multiple of the view's width/height
    FLASH("alpha:1,0,1,0,1"),
    PULSE("scaleX:1,1.1,1;scaleY:1,1.1,1"),
    RUBBER_BAND("scaleX:1,1.25,0.75,1.15,1;scaleY:1,0.75,1.25,0.85,1"),
    SHAKE("translationX:0,25,-25,25,-25,15,-15,6,-6,0"),
    SWING("rotation:0,10,-10,6,-6,3,-3,0"),
    WOBBLE("translationX:0,-0.25w,0.2w,-0.15w,0.1w,-0.05w,0;rotation:0,-5,3,-3,2,-1,0"),
    BOUNCE("translationY:0,0,-30,0,-15,0,0"),
    TADA("scaleX:1,0.9,0.9,1.1,1.1,1.1,1.1,1.1,1.1,1;scaleY:1,0.9,0.9,1.1,1.1,1.1,1.1,1.1,1.1,1;rotation:0,-3,-3,3,-3,3,-3,3,-3,0"),
    STAND_UP("rotationX:55,-30,15,-15,0"),
    WAVE("rotation:12,-12,3,-3,0"),
    FADE_IN("alpha:0,1"),
    FADE_OUT("alpha:1,0"),
    ZOOM_IN("scaleX:0.45,1;scaleY:0.45,1;alpha:0,1"),
    ZOOM_OUT("scaleX:1,0.3,0;scaleY:1,0.3,0;alpha:1,0,0"),
    BOUNCE_IN("scaleX:0.3,1.05,0.9,1;scaleY:0.3,1.05,0.9,1;alpha:0,1,1,1"),
    SLIDE_IN_LEFT("translationX:-1w,0;alpha:0,1"),
    SLIDE_IN_RIGHT("translationX:1w,0;alpha:0,1"),
    SLIDE_IN_UP("translationY:1h,0;alpha:0,1"),
    SLIDE_IN_DOWN("translationY:-1h,0;alpha:0,1"),
    ROTATE_IN("rotation:-200,0;alpha:0,1");

    private final String spec;

    Technique(String spec) {
        this.spec = spec;
    }

    public void playOn(View view) {
        List<Animator> animators = new ArrayList<>();
        for (String part : spec.split(";")) {
            String[] kv = part.split(":"), vs = kv[1].split(",");
            float[] values = new float[vs.length];
            for (int i = 0; i < vs.length; i++) {
                String v = vs[i];
                boolean w = v.endsWith("w"), h = v.endsWith("h");
                values[i] = Float.parseFloat(w || h ? v.substring(0, v.length() - 1) : v) * (w ? view.getWidth() : h ? view.getHeight() : 1);
            }
            animators.add(ObjectAnimator.ofFloat(view, kv[0], values));
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(1000);
        set.start();
    }
}
