/*
 * Plays a gift effect on the image view passed in. A looping six-frame drawable animation starts,
 * and the view scales from 0 to full size over 1000 ms while its left and right edges shift 10 px
 * inward. A fixed 3500 ms timer then stops the frames, hides the view, clears the cached drawables
 * and calls back with an empty string. The timer does not depend on the scale animator, so the
 * frames keep looping for about 2500 ms after the scale ends. runFrame and
 * resourcesList2AnimationDraWable share the anim and drawable fields with setNull, which clears
 * anim so the next run rebuilds the frames.
 */
package com.yw.zaodao.live.entertainment.giftanimator;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.yw.zaodao.live.R;
import com.yw.zaodao.live.entertainment.http.CallBack;

import java.util.ArrayList;
import java.util.List;

public class AnimatorPRXD {

    private final String TAG = "AnimatorPRXD";
    private Context mContext;

    private int mWindowWidth; //窗口宽度
    private int mWindowHeight;    //窗口高度

    CallBack<String> mCallBack;
    private AnimatorPRXD instance;
    private AnimationDrawable animationDrawable;

    /**
     * Window size is read once here and kept.
     */
    public AnimatorPRXD(Context mContext) {

        this.mContext = mContext;
        //获取窗口分辨率
        WindowManager wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);

        mWindowWidth = wm.getDefaultDisplay().getWidth();
        mWindowHeight = wm.getDefaultDisplay().getHeight();
    }

    /**
     * Sets mCallBack and animationDrawable before calling scale, because the delayed task in scale
     * reads both.
     */
    public void startAnima1(ImageView image, CallBack<String> callBack) {
        image.setVisibility(View.VISIBLE);
        mCallBack = callBack;
        animationDrawable = runFrame(image);
        scale(image);
    }

    private void scale(final ImageView image) {
        int left = image.getLeft();
        int right = image.getRight();
        // Edges move 10 px inward during the scale; for example, left 0 and right 1080 end at 10
        // and 1070.
        PropertyValuesHolder pvhLeft = PropertyValuesHolder.ofInt("left", left, left + 10);
        PropertyValuesHolder pvhRight = PropertyValuesHolder.ofInt("right", right, right - 10);
        PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofFloat("scaleX", 0f, 1f);
        PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofFloat("scaleY", 0f, 1f);
        ObjectAnimator customAnim = ObjectAnimator.ofPropertyValuesHolder(image, pvhLeft, pvhRight, pvhScaleX, pvhScaleY);
        customAnim.setDuration(1000);
        customAnim.start();

        // The delay counts from the start of scale, not its end; 3500 ms at 600 ms per six-frame
        // loop is just under six loops.
        image.postDelayed(new Runnable() {
            @Override
            public void run() {
                // stop runs before setNull, so the drawable stopped is the one runFrame started.
                animationDrawable.stop();
                image.setVisibility(View.INVISIBLE);
                setNull();
                mCallBack.success("");

            }
        }, 3500);
    }

    private AnimationDrawable anim = null;
    Drawable drawable0 = null;
    Drawable drawable1 = null;
    Drawable drawable2 = null;
    Drawable drawable3 = null;
    Drawable drawable4 = null;
    Drawable drawable5 = null;

    private void setNull() {
        drawable0 = null;
        drawable1 = null;
        drawable2 = null;
        drawable3 = null;
        drawable4 = null;
        drawable5 = null;
        anim = null;
    }

    private List<Integer> resourcesList;

    public AnimationDrawable runFrame(ImageView image) {
        AnimationDrawable stage1Drawable = resourcesList2AnimationDraWable(1);
        stage1Drawable.setOneShot(false);
        image.setImageDrawable(stage1Drawable);
        stage1Drawable.start();
        return stage1Drawable;
    }

    /**
     * Builds once while the list is null, returns the cached anim while it exists, and after
     * setNull clears anim resets the list and recurses once to rebuild.
     */
    private AnimationDrawable resourcesList2AnimationDraWable(int stage) {

        if (resourcesList == null) {
            resourcesList = new ArrayList<>();
            resourcesList.add(R.drawable.icon_prxd1);
            resourcesList.add(R.drawable.icon_prxd2);
            resourcesList.add(R.drawable.icon_prxd3);
            resourcesList.add(R.drawable.icon_prxd4);
            resourcesList.add(R.drawable.icon_prxd5);
            resourcesList.add(R.drawable.icon_prxd6);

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
                return  resourcesList2AnimationDraWable(1);
            }
        }
        return anim;
    }
}
