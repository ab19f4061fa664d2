/*
 * Plays a bundled four-frame animation on the ImageView with id iv_any_animator and fades it.
 * startAnima clears the background and starts the looping frames through runFrame.
 * alphaInAnimation then raises alpha from 0.7 to 1 over 1.5 s, and on its end alphaOutAnimation
 * lowers it from 1 to 0.4 over another 1.5 s. When the fade-out ends, the frames stop, the view is
 * hidden, the background is cleared, setNull drops the drawables and the callback receives
 * success. Each instance measures the window once in its constructor and keeps the frame drawable
 * between runs until setNull clears it.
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

public class AnimatorXiaoxiong {
    private final String TAG = "AnimatorTranslationY";
    private Context mContext = null;
    private int mWindowWidth = 0;
    private int mWindowHeight = 0;

    private float stage1Start1, stage1endValue1;
    private  List<Integer> resourcesList;
    private int mGiftid;
    private int stage = 0;
    String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/qqxs/gift/";
    String gifPath;
    private int left, right, bottom, top;
    private float x, y;
    AnimationDrawable anim = null;
    String gifResPath;
    private int mLastGiftId;
    private AnimatorXiaoxiong instance;
    CallBack<String> mCallBack;
    RelativeLayout mAnimatorBg;
    /**
     * Frames loaded from the four bundled resources, kept in fields so setNull can release them
     * after a run.
     */
    Drawable drawable0 = null, drawable1 = null, drawable2 = null, drawable3 = null;

    /**
     * The context must be an Activity, since startAnima casts it to find the view; the window size
     * is read only here.
     */
    public AnimatorXiaoxiong(Context context) {
        mContext = context;
        final WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        mWindowWidth = wm.getDefaultDisplay().getWidth();
        mWindowHeight = wm.getDefaultDisplay().getHeight();
    }

    public void startAnima(RelativeLayout view, int mGiftid, CallBack<String> callBack) {
        this.mAnimatorBg = view;
        // Cleared at the start as well as at the end, so no background left on the layout shows
        // behind these frames.
        this.mAnimatorBg.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        ImageView image = (ImageView) ((Activity) mContext).findViewById(R.id.iv_any_animator);
        image.setVisibility(View.VISIBLE);
        Log.d(TAG, "startAnima: " + mWindowWidth + "==" + mWindowHeight);
        this.mGiftid = mGiftid;
        gifPath = path + this.mGiftid;
        gifResPath = gifPath + "/gift";
        mCallBack = callBack;
        // Frames start first, then the fade chain runs on the same view for about 3 s in all. The
        // 400 ms frame cycle (4 frames × 100 ms) loops about seven and a half times in that span.
        runFrame(image);

        alphaInAnimation(image);
    }

    /**
     * 启动透明退隐
     *
     * @param image
     */
    private void alphaOutAnimation(final ImageView image) {

        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0.4f);
        alphaAnimation.setDuration(1500);
        // Called from the fade-in's end listener, so this replaces the finished fade-in as the
        // view's animation.
        image.setAnimation(alphaAnimation);
        alphaAnimation.startNow();
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Stop, hide and reset run before setNull, because setNull drops the anim
                // reference that stop needs.
                anim.stop();
                image.setVisibility(View.INVISIBLE);
                mAnimatorBg.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                // After this, the next res2AniDra call finds anim null and rebuilds the frames.
                setNull();
                mCallBack.success("动画完毕");
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Releases the four frame drawables and the AnimationDrawable but leaves resourcesList set,
     * which res2AniDra uses to tell a cleared state from a first call.
     */
    private void setNull() {
        drawable0 = null;
        drawable1 = null;
        drawable2 = null;
        drawable3 = null;
        anim = null;
    }

    /***
     * 启动透明进显
     * @param image
     */
    private void alphaInAnimation(final ImageView image) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.7f, 1f);
        alphaAnimation.setDuration(1500);
        image.setAnimation(alphaAnimation);
        alphaAnimation.startNow();
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Chains the fade-out so the two fades run back to back on the same image.
                alphaOutAnimation(image);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 启动 从右向左移动 然后 透明退隐
     *
     * @param view
     */
    private void AnimatorTranslationX(final ImageView view) {
        stage1Start1 = px2dp(mContext, 1800);
        stage1endValue1 = px2dp(mContext, -3000);
        TranslateAnimation animation = new TranslateAnimation((mWindowWidth + view.getHeight()) / 2, 0, 0, 0);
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
     * 根据多少px来计算出dp
     *
     * @param context
     * @param pxVal
     * @return
     */
    public static float px2dp(Context context, float pxVal) {
        // Divides by the display density; for example, 1800 px at density 2.0 gives 900.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (pxVal / scale);
    }


    /**
     * 播放帧动画
     *
     * @param img
     */
    public void runFrame(final ImageView img) {
        // Also assigns the field, so the fade-out listener stops this same drawable.
        anim = res2AniDra();
        // Not one-shot, so the frames loop until the fade-out's end listener stops them.
        anim.setOneShot(false);
        img.setImageDrawable(anim);
        anim.start();
    }

    private AnimationDrawable res2AniDra() {
        // On the first run the list is null, so four 100 ms frames are built. A run after setNull
        // finds the list set but anim null, so it clears the list and recurses once into this
        // branch. A run without setNull reuses anim as it is.
        if (resourcesList == null) {
            resourcesList = new ArrayList<>();
            resourcesList.add(R.drawable.icon_xiaoxiong1);
            resourcesList.add(R.drawable.icon_xiaoxiong2);
            resourcesList.add(R.drawable.icon_xiaoxiong3);
            resourcesList.add(R.drawable.icon_xiaoxiong4);

            drawable0 = mContext.getResources().getDrawable(resourcesList.get(0));
            drawable1 = mContext.getResources().getDrawable(resourcesList.get(1));
            drawable2 = mContext.getResources().getDrawable(resourcesList.get(2));
            drawable3 = mContext.getResources().getDrawable(resourcesList.get(3));

            anim = new AnimationDrawable();
            anim.addFrame(drawable0, 100);
            anim.addFrame(drawable1, 100);
            anim.addFrame(drawable2, 100);
            anim.addFrame(drawable3, 100);
            return anim;
        } else {
            if (anim == null) {
                resourcesList = null;
                return res2AniDra();
            }

        }
        return anim;
    }


}
