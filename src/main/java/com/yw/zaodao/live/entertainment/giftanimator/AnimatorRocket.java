/*
 * Runs a two-stage rocket gift effect on a caller-supplied image view using property animators. In
 * stage one, the first three rocket frames play while translationY eases from a low start to a
 * resting point. Once the eased value reaches that point, stage two is posted one second later; it
 * swaps to the last two frames and eases the view upward. When that easing reaches its end, the
 * view is hidden, the cached drawables and list are released, and the callback receives success.
 * The stage field selects which frames resourcesList2AnimationDraWable builds, so it is set before
 * each runFrame call.
 */
package com.yw.zaodao.live.entertainment.giftanimator;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.jrummyapps.android.animations.Skill;
import com.yw.zaodao.live.R;
import com.yw.zaodao.live.entertainment.http.CallBack;

import java.util.ArrayList;
import java.util.List;

public class AnimatorRocket {
    private final String TAG = "AnimatorRocket";
    private int mWindowWidth, mWindowHeight;
    private Context mContext;
    private int stage;
    private AnimatorRocket instance;
    private float stage1Start1, stage1endValue1;
    CallBack<String> mCallBack;
    private AnimationDrawable anim;
    private List<Integer> resourcesList;

    public AnimatorRocket(Context mContext) {
        this.mContext = mContext;
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        mWindowWidth = wm.getDefaultDisplay().getWidth();
        mWindowHeight = wm.getDefaultDisplay().getHeight();
    }

    /**
     * Entry point; stage must be 1 before runFrame so that the first three frames are used.
     */
    public void startAnima1(final ImageView view, CallBack<String> mCallBack) {
        view.setVisibility(View.VISIBLE);
        this.mCallBack = mCallBack;
        stage = 1;
        runFrame(view);

        // Targets are pixel values divided by density. At density 3.0, the view starts about 466.7
        // px below its layout position and stops at 200 px.
        stage1endValue1 = px2dp(mContext, 600);
        stage1Start1 = px2dp(mContext, 1400);
        Log.d(TAG, "startAnima1: 阶段1停止位置" + stage1endValue1);
        // Skill constants are picked by ordinal position, so the order of that enum decides the
        // easing; stage two uses position 7.
        Skill skill = Skill.values()[6];
        AnimatorSet set = new AnimatorSet();
        view.setTranslationX(0);
        view.setTranslationY(stage1Start1);
        set.playTogether(skill.glide(1200, ObjectAnimator.ofFloat(
                view, "translationY", stage1Start1, stage1endValue1), new Skill.EasingMethod.EasingListener() {
            int count = 0;

            @Override
            public void on(float time, float value, float start, float end, float duration) {
                Log.d(TAG, "on: ==" + time + "==" + duration + "==" + value + "==" + start + "==" + end);
                // The listener is called with each eased value. count ensures that only the first
                // value within 0.01 of the stop position schedules stage two, so stage two is not
                // posted several times.
                if (Math.abs(value - stage1endValue1) < 0.01 && count == 0) {
                    count++;
                    Log.d(TAG, "playTogether1");
                    // Runs on the view's UI thread after a 1000 ms pause at the resting point.
                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startAnima2(view);
                        }
                    }, 1000);
                }
            }
        }));
        set.setDuration(1200);
        set.start();
    }

    private void startAnima2(final ImageView view) {
        stage = 2;
        runFrame(view);
        // -3000 divided by density, for example -1000 px at density 3.0.
        final float stage2endValue = px2dp(mContext, -3000);
        Log.d(TAG, "startAnima2: 阶段2停止位置" + stage2endValue);
        Skill skill = Skill.values()[7];
        AnimatorSet set = new AnimatorSet();
        view.setTranslationX(0);
        view.setTranslationY(0);
        // Starts from stage one's stop value, so the rocket continues from where it rested.
        set.playTogether(skill.glide(1200, ObjectAnimator.ofFloat(
                view, "translationY", stage1endValue1, stage2endValue), new Skill.EasingMethod.EasingListener() {
            int count = 0;

            @Override
            public void on(float time, float value, float start, float end, float duration) {
                Log.d(TAG, "on: ==" + time + "==" + duration + "==" + value + "==" + start + "==" + end);
                // Same single-fire guard as stage one: completion runs once, when the eased value
                // first comes within 0.01 of the end.
                if (Math.abs(value - stage2endValue) < 0.01 && count == 0) {
                    count++;
                    Log.d(TAG, "playTogether2");
                    view.setVisibility(View.INVISIBLE);
                    // Clearing resourcesList as well as anim makes the next run reload all five
                    // drawables from resources.
                    setNull();
                    mCallBack.success("");
                }
            }
        }));
        set.setDuration(1200);
        set.start();
    }

    private void setNull() {
        drawable0 = null;
        drawable1 = null;
        drawable2 = null;
        drawable3 = null;
        drawable4 = null;
        anim = null;
        resourcesList = null;
    }

    public static float px2dp(Context context, float pxVal) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return pxVal / scale;
    }

    public void runFrame(ImageView image) {
        // A new frame drawable is built for the current stage on each call and replaces the
        // previous stage's drawable on the image.
        AnimationDrawable a1_animationDrawable = resourcesList2AnimationDraWable(stage);
        a1_animationDrawable.setOneShot(false);
        image.setImageDrawable(a1_animationDrawable);
        a1_animationDrawable.start();
    }

    Drawable drawable0 = null, drawable1 = null, drawable2 = null, drawable3 = null, drawable4 = null;

    /**
     * The five rocket drawables are loaded once per list lifetime and shared across stages. Each
     * call builds a fresh AnimationDrawable: frames 0 to 2 for stage 1 (a 300 ms loop), frames 3
     * and 4 for stage 2 (a 200 ms loop). Any other stage yields a drawable with no frames.
     */
    private AnimationDrawable resourcesList2AnimationDraWable(int stage) {
        if (resourcesList == null) {
            resourcesList = new ArrayList<>();
            resourcesList.add(R.drawable.icon_rocket1);
            resourcesList.add(R.drawable.icon_rocket2);
            resourcesList.add(R.drawable.icon_rocket3);
            resourcesList.add(R.drawable.icon_rocket4);
            resourcesList.add(R.drawable.icon_rocket5);

            drawable0 = mContext.getResources().getDrawable(resourcesList.get(0));
            drawable1 = mContext.getResources().getDrawable(resourcesList.get(1));
            drawable2 = mContext.getResources().getDrawable(resourcesList.get(2));
            drawable3 = mContext.getResources().getDrawable(resourcesList.get(3));
            drawable4 = mContext.getResources().getDrawable(resourcesList.get(4));
        }
        anim = new AnimationDrawable();
        if (stage == 1) {
            anim.addFrame(drawable0, 100);
            anim.addFrame(drawable1, 100);
            anim.addFrame(drawable2, 100);
        } else if (stage == 2) {
            anim.addFrame(drawable3, 100);
            anim.addFrame(drawable4, 100);
        }
        return anim;
    }

}
