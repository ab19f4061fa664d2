/*
 * Slides the shared activity image across the screen while it plays frames loaded from a per-gift
 * folder on external storage. getInstance creates a single shared instance, records the window
 * size at creation, and replaces the context on every call. startAnima sets the gift paths and
 * callback, and runFrame starts the looping frames from res2AniDra. The translate animation's end
 * listener stops the frames, clears the background, hides the image and reports success.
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
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.yw.zaodao.live.R;
import com.yw.zaodao.live.entertainment.http.CallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 横向移动
 */
public class AnimatorTranslationX {
    private static final String TAG = "AnimatorTranslationY";
    /**
     * Static and captured only when the instance is first created; later calls keep that first
     * size.
     */
    private static int mWindowWidth, mWindowHeight;
    private static Context mContext;
    private static AnimatorTranslationX instance;
    private static int stage;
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

    public static synchronized AnimatorTranslationX getInstance(Context context) {
        AnimatorTranslationX.mContext = context;
        if (instance == null) {
            instance = new AnimatorTranslationX();
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            mWindowWidth = wm.getDefaultDisplay().getWidth();
            mWindowHeight = wm.getDefaultDisplay().getHeight();
        }
        return instance;
    }

    public void startAnima(RelativeLayout mAnimatorBg, int giftId, CallBack<String> mCallBack) {
        this.mAnimatorBg = mAnimatorBg;

        // mContext must be an Activity that holds iv_any_animator, because the lookup casts to
        // Activity.
        ImageView image = (ImageView) ((Activity) mContext).findViewById(R.id.iv_any_animator);
        image.setVisibility(View.VISIBLE);
        Log.d(TAG, "startAnima: " + mWindowWidth + "==" + mWindowHeight);
        image.setVisibility(View.VISIBLE);

        mGiftid = giftId;
        gifPath = path + mGiftid;
        gifResPath = gifPath + "/gift";
        this.mCallBack = mCallBack;
        runFrame(image);
        AnimatorTranslationX(image);
    }

    private void AnimatorTranslationX(final ImageView view) {
        stage1Start1 = px2dp(mContext, 1800);
        stage1endValue1 = px2dp(mContext, -3000);
        // Integer math gives a symmetric path. With a 1080 px window and a 200 px tall image,
        // (1080 + 200) / 2 = 640, so the image moves from -640 px to +640 px of its layout
        // position over 2500 ms.
        TranslateAnimation animation = new TranslateAnimation(
                (-(mWindowWidth + view.getHeight()) / 2), ((mWindowWidth + view.getHeight()) / 2), 0, 0);
        animation.setDuration(2500);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // After runFrame, anim is non-null: res2AniDra either keeps a cached drawable or
                // assigns a new one, empty if the folder is missing.
                anim.stop();
                mAnimatorBg.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                view.setVisibility(View.INVISIBLE);
                mCallBack.success("动画完毕");
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Divides pixels by density; 1800 at density 3.0 gives 600.
     */
    public static float px2dp(Context context, float pxVal) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return pxVal / scale;
    }

    public void runFrame(ImageView image) {
        AnimationDrawable a1_animationDrawable = res2AniDra();
        a1_animationDrawable.setOneShot(false);
        image.setImageDrawable(a1_animationDrawable);
        a1_animationDrawable.start();
    }

    private AnimationDrawable res2AniDra() {
        // If gifPath/bg has a first file, it becomes the layout background on every call, even
        // when the frames are reused.
        File file = new File(gifPath + "/bg");
        if (file.exists()) {
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                String absolutePath = files[0].getAbsolutePath();
                Log.d(TAG, "res2AniDra: " + absolutePath);
                mAnimatorBg.setBackgroundDrawable(Drawable.createFromPath(absolutePath));
            }
        }
        // Frames are reloaded when the stored last gift id differs from the current one or no
        // drawable is cached; otherwise the cached drawable is returned.
        if (mLastGiftId != mGiftid || anim == null) {
            resourcesList = new ArrayList<>();
            File file1 = new File(gifResPath);
            boolean exists = file1.exists();
            if (exists) {
                File[] files = file1.listFiles();
                // Uses the shared comparator from AnimatorTranslationY, so frame order matches the
                // other folder-based animators.
                Arrays.sort(files, AnimatorTranslationY.FRAME_ORDER);
                anim = new AnimationDrawable();
                for (int j = 0; j < files.length; j++) {
                    File file2 = files[j];
                    String absolutePath = file2.getAbsolutePath();
                    anim.addFrame(Drawable.createFromPath(absolutePath), 100);
                }
            } else {
                // Without a frame folder an empty drawable is used, so runFrame and the end
                // listener have an object to start and stop.
                anim = new AnimationDrawable();
            }
        }
        return anim;
    }

}
