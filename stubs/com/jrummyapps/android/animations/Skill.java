// Stands in for jrummyapps AndroidAnimations' easing Skill (not on Maven Central): easing curves applied to a ValueAnimator.
package com.jrummyapps.android.animations;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;

public enum Skill {
    BackEaseIn, BackEaseOut, BackEaseInOut,
    BounceEaseIn, BounceEaseOut, BounceEaseInOut,
    CircEaseIn, CircEaseOut, CircEaseInOut,
    CubicEaseIn, CubicEaseOut, CubicEaseInOut,
    ElasticEaseIn, ElasticEaseOut, ElasticEaseInOut,
    ExpoEaseIn, ExpoEaseOut, ExpoEaseInOut,
    QuadEaseIn, QuadEaseOut, QuadEaseInOut,
    QuintEaseIn, QuintEaseOut, QuintEaseInOut,
    SineEaseIn, SineEaseOut, SineEaseInOut,
    Linear;

    public static class EasingMethod {
        public interface EasingListener {
            void on(float time, float value, float start, float end, float duration);
        }
    }

    /** Eases the animator's float values over duration ms, telling each listener every computed value. */
    public ValueAnimator glide(final float duration, ValueAnimator animator, final EasingMethod.EasingListener... listeners) {
        animator.setEvaluator(new TypeEvaluator<Number>() {
            @Override
            public Number evaluate(float fraction, Number from, Number to) {
                float start = from.floatValue(), end = to.floatValue();
                float value = start + (end - start) * ease(fraction);
                for (EasingMethod.EasingListener l : listeners) l.on(fraction * duration, value, start, end, duration);
                return value;
            }
        });
        return animator;
    }

    private float ease(float t) {
        if (this == Linear) return t;
        switch (ordinal() % 3) {
            case 0:
                return in(t);
            case 1:
                return 1 - in(1 - t);
            default:
                return t < 0.5f ? in(2 * t) / 2 : 1 - in(2 - 2 * t) / 2;
        }
    }

    /** The ease-in curve of this family, 0 at t=0 and 1 at t=1. */
    private float in(float t) {
        switch (ordinal() / 3) {
            case 0:
                return t * t * (2.70158f * t - 1.70158f);
            case 1:
                float u = 1 - t;
                float out = u < 1 / 2.75f ? 7.5625f * u * u
                        : u < 2 / 2.75f ? 7.5625f * (u -= 1.5f / 2.75f) * u + 0.75f
                        : u < 2.5f / 2.75f ? 7.5625f * (u -= 2.25f / 2.75f) * u + 0.9375f
                        : 7.5625f * (u -= 2.625f / 2.75f) * u + 0.984375f;
                return 1 - out;
            case 2:
                return 1 - (float) Math.sqrt(1 - t * t);
            case 3:
                return t * t * t;
            case 4:
                return t == 0 || t == 1 ? t : (float) (-Math.pow(2, 10 * (t - 1)) * Math.sin((t - 1.075) * 2 * Math.PI / 0.3));
            case 5:
                return t == 0 ? 0 : (float) Math.pow(2, 10 * (t - 1));
            case 6:
                return t * t;
            case 7:
                return t * t * t * t * t;
            default:
                return (float) (1 - Math.cos(t * Math.PI / 2));
        }
    }
}
