/*
 * Plays the motorcycle gift effect on the activity's iv_any_animator view. A looping five-frame
 * drawable animation starts, and the view grows from zero to full scale over 1000 ms while its
 * left and right edges move 10 px inward. When that animator ends or is cancelled, the view fades
 * from 1.0 to 0.4 over 1500 ms; then the frames stop, the view hides and the callback gets an
 * empty string. startAnima1 must run first, because it stores the background layout, callback and
 * animationDrawable that the later stages read. open and createDropAnimator instead reveal the
 * view by growing its height and finish on a 2500 ms timer.
 */
package com.yw.zaodao.live.entertainment.giftanimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.yw.zaodao.live.R;
import com.yw.zaodao.live.entertainment.http.CallBack;

import java.util.ArrayList;
import java.util.List;

//摩托车
public class AnimatorMoTuoChe {

    private static final String TAG = "AnimatorMoTuoChe";
    private int mWindowWidth; //窗口宽度
    private int mWindowHeight;    //窗口高度
    private Context mContext;
    private RelativeLayout mAnimatorBg;
    CallBack<String> mCallBack;
    private AnimationDrawable animationDrawable;
    private AnimatorMoTuoChe instance;

    /**
     * Only stores the context; this constructor does not read the window size, so mWindowWidth and
     * mWindowHeight keep their default 0.
     */
    public AnimatorMoTuoChe(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Filled by resourcesList2AnimationDraWable and cleared by setNull; resourcesList is left set,
     * so the next build sees anim null and starts over.
     */
    private AnimationDrawable anim = null;
    Drawable drawable0 = null;
    Drawable drawable1 = null;
    Drawable drawable2 = null;
    Drawable drawable3 = null;
    Drawable drawable4 = null;
    private List<Integer> resourcesList;

    public void startAnima1(RelativeLayout animatorBg, CallBack<String> callBack) {
        mAnimatorBg = animatorBg;
        // Requires mContext to be an Activity with iv_any_animator in its layout; otherwise the
        // cast or the lookup fails.
        final ImageView view = (ImageView) ((Activity) mContext).findViewById(R.id.iv_any_animator);
        view.setVisibility(View.VISIBLE);

        mCallBack = callBack;
        // Stored so that alphaOutAnimation and open can stop the same drawable later; it must be
        // set before scale starts.
        animationDrawable = runFrame(view);

        scale(view);

    }

    /**
     * 从左至右移动
     */
    private void AnimatorTranslationX(final ImageView view) {

        // Start x is -(width + height) / 2 in integer math; with the window fields at 0 and a view
        // 400 px high, the view begins 200 px left of its rest position and slides right over 1500
        // ms.
        TranslateAnimation animation = new TranslateAnimation(-(mWindowWidth + view.getHeight()) / 2, 0,
                0, 0);
        animation.setDuration(1500);//1.5秒钟
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                alphaOutAnimation(view);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * Fades from 1.0 to 0.4 over 1500 ms, then sets the background to transparent, stops the
     * frames, drops the cached drawables, hides the view and reports success. mAnimatorBg,
     * animationDrawable and mCallBack must already be set by startAnima1.
     */
    private void alphaOutAnimation(final ImageView view) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0.4f);
        alphaAnimation.setDuration(1500);
        view.setAnimation(alphaAnimation);
        alphaAnimation.startNow();

        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mAnimatorBg.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                animationDrawable.stop();
                setNull();
                view.setVisibility(View.INVISIBLE);
                mCallBack.success("");
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void setNull() {
        drawable0 = null;
        drawable1 = null;
        drawable2 = null;
        drawable3 = null;
        drawable4 = null;
        anim = null;
    }

    /**
     * Grows the view's height from 0 to the height it had before the call over 2000 ms; a 2500 ms
     * timer then stops the frames, hides the view and calls back. A view not yet laid out reports
     * height 0, so nothing grows. The cached drawables and the background are left as they are.
     */
    private void open(final View view) {
        view.setVisibility(View.VISIBLE);
        int hidviewHeight = view.getHeight();
        ValueAnimator animator = createDropAnimator(view, 0, hidviewHeight);
        Log.e("lc---", hidviewHeight + "hidviewHeight---open");
        animator.start();
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                animationDrawable.stop();
                view.setVisibility(View.INVISIBLE);
                mCallBack.success("");

            }
        }, 2500);

    }

    /**
     * Writes each animated int into layoutParams.height, so the view relayouts on every frame;
     * from 0 to 600 with the default accelerate-decelerate easing, the height is 300 at the 1000
     * ms midpoint.
     */
    private ValueAnimator createDropAnimator(final View v, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(2000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                layoutParams.height = value;
                v.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    private void scale(final ImageView view) {
        int left = view.getLeft();
        int right = view.getRight();
        // Edges move 10 px inward while scale grows from 0 to 1; for example, left 0 and right
        // 1080 end at 10 and 1070.
        PropertyValuesHolder pvhLeft = PropertyValuesHolder.ofInt("left", left, left + 10);
        PropertyValuesHolder pvhRight = PropertyValuesHolder.ofInt("right", right, right - 10);
        PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofFloat("scaleX", 0f, 1f);
        PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofFloat("scaleY", 0f, 1f);
        ObjectAnimator customAnim = ObjectAnimator.ofPropertyValuesHolder(view, pvhLeft, pvhRight, pvhScaleX, pvhScaleY);
        customAnim.setDuration(1000);
        customAnim.start();
        // The listener is attached right after start but before any frame runs, so it still sees
        // the end; both cancel and a normal end lead into the fade-out.
        customAnim.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                alphaOutAnimation(view);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                alphaOutAnimation(view);
            }
        });
    }

    public AnimationDrawable runFrame(ImageView image) {
        AnimationDrawable stage1Drawable = resourcesList2AnimationDraWable(1);
        stage1Drawable.setOneShot(false);
        image.setImageDrawable(stage1Drawable);
        stage1Drawable.start();
        return stage1Drawable;
    }

    /**
     * No list: builds five frames of 100 ms each, a 500 ms loop. List and anim both present:
     * returns the cached anim. After setNull has cleared anim: resets the list and recurses once
     * to rebuild.
     */
    private AnimationDrawable resourcesList2AnimationDraWable(int stage) {

        if (resourcesList == null) {
            resourcesList = new ArrayList<>();
            resourcesList.add(R.drawable.icon_motuoche1);
            resourcesList.add(R.drawable.icon_motuoche3);
            resourcesList.add(R.drawable.icon_motuoche5);
            resourcesList.add(R.drawable.icon_motuoche7);
            resourcesList.add(R.drawable.icon_motuoche9);

            drawable0 = mContext.getResources().getDrawable(resourcesList.get(0));
            drawable1 = mContext.getResources().getDrawable(resourcesList.get(1));
            drawable2 = mContext.getResources().getDrawable(resourcesList.get(2));
            drawable3 = mContext.getResources().getDrawable(resourcesList.get(3));
            drawable4 = mContext.getResources().getDrawable(resourcesList.get(4));


            anim = new AnimationDrawable();
            anim.addFrame(drawable0, 100);
            anim.addFrame(drawable1, 100);
            anim.addFrame(drawable2, 100);
            anim.addFrame(drawable3, 100);
            anim.addFrame(drawable4, 100);
        }else{
            if (anim==null){
                resourcesList=null;
                return  resourcesList2AnimationDraWable(1);
            }
        }
        return anim;
    }
}
