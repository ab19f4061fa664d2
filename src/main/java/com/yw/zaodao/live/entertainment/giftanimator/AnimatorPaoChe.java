/*
 * Plays a gift effect on the activity's shared image view. startAnima paints a fixed background on
 * the given layout, starts a looping four-frame drawable animation on the image, and slides the
 * image horizontally into place. The slide's end listener chains into a fade-out. The fade-out's
 * end listener stops the frames, releases the cached drawables, clears the background to
 * transparent, hides the image and reports completion through the stored callback. The frame
 * drawable, its frames, the layout and the callback are instance fields, so a second startAnima
 * before the first callback fires replaces what the first run's listeners will use.
 */
package com.yw.zaodao.live.entertainment.giftanimator;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.yw.zaodao.live.R;
import com.yw.zaodao.live.entertainment.http.CallBack;

import java.util.ArrayList;
import java.util.List;

public class AnimatorPaoChe {
    private final String TAG = "AnimatorTranslationY";
    private int mWindowWidth, mWindowHeight;
    private Context mContext;
    private AnimatorPaoChe instance;

    private float stage1Start1, stage1endValue1;
    private float x, y;
    private int top, left, right, bottom;

    RelativeLayout mAnimatorBg;
    CallBack<String> mCallBack;
    private int mLastGiftId, mGiftid;
    String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/qqxs/gift/";
    String gifPath, gifResPath;
    AnimationDrawable anim = null;

    private List<Integer> resourcesList;

    public AnimatorPaoChe(Context mContext) {
        this.mContext = mContext;
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // Screen size in pixels is read once, from the default display; the slide's start offset
        // is computed from mWindowWidth.
        mWindowWidth = wm.getDefaultDisplay().getWidth();
        mWindowHeight = wm.getDefaultDisplay().getHeight();
    }

    public void startAnima(RelativeLayout mAnimatorBg, int giftId, CallBack<String> mCallBack) {
        this.mAnimatorBg = mAnimatorBg;
        this.mAnimatorBg.setBackgroundResource(R.drawable.icon_paoche_bg);
        // The image is looked up on the activity by id, so mContext must be an Activity whose
        // layout contains iv_any_animator, or the cast fails.
        ImageView image = (ImageView) ((Activity) mContext).findViewById(R.id.iv_any_animator);
        image.setVisibility(View.VISIBLE);
        Log.d(TAG, "startAnima: " + mWindowWidth + "==" + mWindowHeight);
        mGiftid = giftId;
        gifPath = path + mGiftid;
        gifResPath = gifPath + "/gift";
        this.mCallBack = mCallBack;
        // Frames start before the slide, so the image is already cycling when it begins to move.
        runFrame(image);
        AnimatorTranslationX(image);
    }

    private void alphaOutAnimation(final ImageView image) {
        // Fades from full opacity to 40% over 1500 ms; the image is then hidden in the end
        // listener.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 0.4F);
        alphaAnimation.setDuration(1500);
        image.setAnimation(alphaAnimation);
        alphaAnimation.startNow();
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Must run before setNull, which drops the only reference to the frame drawable.
                anim.stop();
                // Clearing anim makes the next res2AniDra call rebuild the frames, because it
                // checks anim for null.
                setNull();
                mAnimatorBg.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                image.setVisibility(View.INVISIBLE);
                mCallBack.success("动画完毕");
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
        anim = null;
    }

    private void alphaInAnimation(final ImageView image) {
        // Fades in from 10% to full opacity over 1500 ms, then hands the same image to
        // alphaOutAnimation, giving a 3000 ms fade-in and fade-out.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.1F, 1.0F);
        alphaAnimation.setDuration(1500);
        image.setAnimation(alphaAnimation);
        alphaAnimation.startNow();
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                alphaOutAnimation(image);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void AnimatorTranslationX(final ImageView view) {
        stage1Start1 = px2dp(mContext, 1800);
        stage1endValue1 = px2dp(mContext, -3000);
        // The start offset is integer math in absolute pixels. With a 1080 px window and a 200 px
        // tall image, (1080 + 200) / 2 = 640, so the image slides from 640 px right of its layout
        // position back to 0 over 1500 ms. If the view is not yet measured, getHeight is 0 and the
        // offset is 540.
        TranslateAnimation animation = new TranslateAnimation(
                (mWindowWidth + view.getHeight()) / 2, 0, 0, 0);
        animation.setDuration(1500);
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
     * Divides a pixel value by display density; at density 2.0, 1800 becomes 900.
     */
    public static float px2dp(Context context, float pxVal) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return pxVal / scale;
    }

    public void runFrame(ImageView image) {
        anim = res2AniDra();
        // Looping is on, so the frames cycle until the fade-out's end listener stops them.
        anim.setOneShot(false);
        image.setImageDrawable(anim);
        anim.start();
    }

    Drawable drawable0 = null, drawable1 = null, drawable2 = null, drawable3 = null;

    /**
     * There are three cases. On the first call (resourcesList null) it loads the four drawables in
     * the order 4, 3, 2, 1 and builds a 400 ms cycle of 100 ms frames. On a later call after
     * setNull (list kept, anim null) it clears the list and recurses once into the first case.
     * Otherwise it returns the cached drawable.
     */
    private AnimationDrawable res2AniDra() {
        if (resourcesList == null) {
            resourcesList = new ArrayList<>();
            resourcesList.add(R.drawable.icon_paoche4);
            resourcesList.add(R.drawable.icon_paoche3);
            resourcesList.add(R.drawable.icon_paoche2);
            resourcesList.add(R.drawable.icon_paoche1);

            drawable0 = mContext.getResources().getDrawable(resourcesList.get(0));
            drawable1 = mContext.getResources().getDrawable(resourcesList.get(1));
            drawable2 = mContext.getResources().getDrawable(resourcesList.get(2));
            drawable3 = mContext.getResources().getDrawable(resourcesList.get(3));

            anim = new AnimationDrawable();
            anim.addFrame(drawable0, 100);
            anim.addFrame(drawable1, 100);
            anim.addFrame(drawable2, 100);
            anim.addFrame(drawable3, 100);
        } else if (anim == null) {
            resourcesList = null;
            anim = res2AniDra();
        }
        return anim;
    }

}
