/*
 * Plays the ring gift effect on the activity's full-window image view. A looping six-frame
 * drawable animation runs while the view fades from 0.7 to full opacity and then down to 0.4;
 * after that the frames stop and the caller's callback is told the animation finished. startAnima
 * drives the sequence: runFrame installs the frames built by res2AniDra, and alphaInAnimation
 * chains into alphaOutAnimation from its end listener. The frame animation and its drawables sit
 * in shared fields that res2AniDra fills, alphaOutAnimation stops and setNull clears, so a later
 * startAnima on the same instance rebuilds them.
 */
package com.yw.zaodao.live.entertainment.giftanimator;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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

//戒指动画
public class AnimatorJiezhi {

    private final String TAG = "AnimatorTranslationY";
    private float stage1Start1;
    private float stage1endValue1;
    private Context mContext;
    RelativeLayout mAnimatorBg;

    private int mWindowWidth; //窗口宽度
    private int mWindowHeight;    //窗口高度

    CallBack<String> mCallBack;

    /**
     * Base folder on the external storage root; with giftid 7, startAnima sets gifPath to this
     * plus "7" and gifResPath to that plus "/gift".
     */
    String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/qqxs/gift/";

    String gifPath;
    String gifResPath;
    private AnimatorJiezhi instance;
    private int stage;
    private int mGiftid;

    /**
     * Requires mContext to be an Activity whose layout contains iv_any_animator, otherwise the
     * cast or the layout-param lookup throws. The view is stretched to the window size captured in
     * the constructor, and the frames start before the fade. The callback fires about 3000 ms
     * later (1500 ms in plus 1500 ms out).
     */
    public void startAnima(RelativeLayout animatorBg, int giftid, CallBack<String> callBack) {
        mAnimatorBg = animatorBg;
        mAnimatorBg.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));

        ImageView image = (ImageView) ((Activity) mContext).findViewById(R.id.iv_any_animator);
        ViewGroup.LayoutParams layoutParams1 = image.getLayoutParams();
        layoutParams1.height = mWindowHeight;
        layoutParams1.width = mWindowWidth;
        image.setLayoutParams(layoutParams1);

        image.setVisibility(View.VISIBLE);
        Log.d(TAG, "startAnima: " + mWindowWidth + "==" + mWindowHeight);
        this.mGiftid = giftid;
        gifPath = path + mGiftid;
        gifResPath = gifPath + "/gift";
        mCallBack = callBack;

        runFrame(image);

        alphaInAnimation(image);
    }

    /**
     * Last stage: fades from 1.0 to 0.4 over 1500 ms, then tears down. anim must still be the
     * drawable that res2AniDra handed to runFrame, so setNull runs only after stop.
     */
    private void alphaOutAnimation(final ImageView image) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0.4f);

        alphaAnimation.setDuration(1500);
        image.setAnimation(alphaAnimation);
        alphaAnimation.startNow();

        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                anim.stop();
                setNull();
                image.setVisibility(View.INVISIBLE);
                mAnimatorBg.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                mCallBack.success("动画完毕");
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Shared by res2AniDra (fills), alphaOutAnimation (stops anim) and setNull (clears);
     * resourcesList stays set after setNull, which is what makes res2AniDra rebuild.
     */
    AnimationDrawable anim=null;
   Drawable  drawable0=null;Drawable  drawable1=null;Drawable  drawable2=null;
    Drawable  drawable3=null;Drawable  drawable4=null;Drawable drawable5=null; private List<Integer> resourcesList;

    private void setNull(){ drawable0=null;drawable1=null;drawable2=null;drawable3=null;
        drawable4=null;drawable5=null;anim=null;
    }

    /**
     * First fade, 0.7 to 1.0 over 1500 ms; its end listener starts alphaOutAnimation, so the two
     * fades run back to back on the same view.
     */
    private void alphaInAnimation(final ImageView image) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.7f, 1.0f);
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

    /**
     * 用位移动画的方式移动元素的位移
     *
     * @param view 要移动的View
     */
    private void AnimatorTranslationX(final ImageView view) {
        stage1Start1 = px2dp(mContext, 1800);
        stage1endValue1 = px2dp(mContext, -3000);

        // Start x is (window width + view height) / 2, computed in int before conversion; with
        // width 1080 and height 401 the view starts 1481 / 2 = 740 px right of its rest position.
        TranslateAnimation animation = new TranslateAnimation((mWindowWidth + view.getHeight()) / 2, 0,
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
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static float px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return pxValue / scale;
    }

    public void runFrame(ImageView image) {
        AnimationDrawable stage1Drawable = res2AniDra();
        // Loops until alphaOutAnimation stops it; six 100 ms frames make a 600 ms pass, so about
        // five passes play during the 3000 ms of fades.
        stage1Drawable.setOneShot(false);
        image.setImageDrawable(stage1Drawable);
        stage1Drawable.start();
    }

    /**
     * No list: builds the list, loads six drawables and assembles anim. List and anim both
     * present: returns the cached anim. List present but anim cleared by setNull: drops the list
     * and recurses once into the first branch.
     */
    private AnimationDrawable res2AniDra() {

        if (resourcesList == null) {
            resourcesList = new ArrayList<>();
            resourcesList.add(R.drawable.icon_jiezhi1);
            resourcesList.add(R.drawable.icon_jiezhi2);
            resourcesList.add(R.drawable.icon_jiezhi3);
            resourcesList.add(R.drawable.icon_jiezhi4);
            resourcesList.add(R.drawable.icon_jiezhi5);
            resourcesList.add(R.drawable.icon_jiezhi6);

            drawable0 = mContext.getResources().getDrawable(resourcesList.get(0));
            drawable1 = mContext.getResources().getDrawable(resourcesList.get(1));
            drawable2 = mContext.getResources().getDrawable(resourcesList.get(2));
            drawable3 = mContext.getResources().getDrawable(resourcesList.get(3));
            drawable4 = mContext.getResources().getDrawable(resourcesList.get(4));
            drawable5 = mContext.getResources().getDrawable(resourcesList.get(5));


            anim = new AnimationDrawable();
            anim.addFrame(drawable0, 100);
            anim.addFrame(drawable1, 100);
            anim.addFrame(drawable2, 100);
            anim.addFrame(drawable3, 100);
            anim.addFrame(drawable4, 100);
            anim.addFrame(drawable5, 100);
        }else{
           if (anim==null){
               resourcesList=null;
              return  res2AniDra();
           }
        }
        return anim;
    }

    /**
     * Width and height are read once here and kept, so startAnima never sees later display size
     * changes.
     */
    public AnimatorJiezhi(Context mContext) {

        this.mContext = mContext;
        //获取窗口分辨率
        WindowManager wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);

        mWindowWidth = wm.getDefaultDisplay().getWidth();
        mWindowHeight = wm.getDefaultDisplay().getHeight();
    }
}
