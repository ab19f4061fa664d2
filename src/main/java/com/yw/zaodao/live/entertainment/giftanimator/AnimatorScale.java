/*
 * Plays a gift effect whose frames and optional background come from files in a per-gift folder on
 * external storage, then reveals the shared activity image by growing its height. One shared
 * instance is kept, and getInstance replaces the stored context on every call. startAnima records
 * the gift and callback and builds or reuses the frame drawable through runFrame and res2AniDra.
 * open then animates the view's layout height from 0 to its current height over 2000 ms. Its end
 * listener stops the frames, clears the background, hides the view and reports success.
 */
package com.yw.zaodao.live.entertainment.giftanimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.yw.zaodao.live.R;
import com.yw.zaodao.live.entertainment.http.CallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AnimatorScale {
    private static final String TAG = "AnimatorScale";
    /**
     * Static and overwritten by every getInstance call, so startAnima uses the context passed
     * last; that context must be an Activity.
     */
    private static Context mContext;
    private static AnimatorScale instance;

    RelativeLayout mAnimatorBg;
    CallBack<String> mCallBack;
    int mGiftid;
    String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/qqxs/gift/";
    String gifPath, gifResPath;
    AnimationDrawable anim = null;

    private List<Drawable> resourcesList;

    /**
     * synchronized keeps two threads from each creating an instance on first use.
     */
    public static synchronized AnimatorScale getInstance(Context context) {
        AnimatorScale.mContext = context;
        if (instance == null) {
            instance = new AnimatorScale();
        }
        return instance;
    }

    /**
     * Holds what runFrame returned, which is null when no frame folder exists; open's end listener
     * checks it before stopping.
     */
    private AnimationDrawable animationDrawable;
    public void startAnima(RelativeLayout mAnimatorBg, int giftId, CallBack<String> mCallBack) {
        this.mAnimatorBg = mAnimatorBg;
        ImageView image = (ImageView) ((Activity) mContext).findViewById(R.id.iv_any_animator);
        image.setVisibility(View.VISIBLE);

        // Cached frames belong to the previous gift id, so clearing them forces res2AniDra to read
        // the new gift's folder. Repeating the same id reuses the loaded frames.
        if (giftId != mGiftid) {
            anim = null;
        }
        mGiftid = giftId;
        gifPath = path + mGiftid;
        gifResPath = gifPath + "/gift";
        this.mCallBack = mCallBack;
        animationDrawable = runFrame(image);
        open(image);
    }

    /**
     * If gifPath/bg has a file, its first listed file becomes the background. Frames come from
     * gifPath/gift in file name order (shorter names first) at 100 ms each. anim is built only
     * while null; startAnima clears it when the gift id changes.
     */
    private AnimationDrawable res2AniDra() {
        File file = new File(gifPath + "/bg");
        if (file.exists()) {
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                String absolutePath = files[0].getAbsolutePath();
                Log.d(TAG, "res2AniDra: " + absolutePath);
                mAnimatorBg.setBackgroundDrawable(Drawable.createFromPath(absolutePath));
            }
        }
        if (anim == null) {
            resourcesList = new ArrayList<>();
            File file1 = new File(gifResPath);
            boolean exists = file1.exists();
            Log.d(TAG, "Drawable: " + file1 + exists);
            if (exists) {
                File[] files = file1.listFiles();
                Arrays.sort(files, AnimatorTranslationY.FRAME_ORDER);
                anim = new AnimationDrawable();
                for (int j = 0; j < files.length; j++) {
                    File file2 = files[j];
                    String absolutePath = file2.getAbsolutePath();
                    Log.d(TAG, "res2AniDra: " + absolutePath);
                    anim.addFrame(Drawable.createFromPath(absolutePath), 100);
                }
            }
        }
        return anim;
    }

    private void open(final View view) {
        view.setVisibility(View.VISIBLE);
        // The height is read before the reveal starts. If the view has not been laid out, it is 0
        // and the animation runs from 0 to 0.
        int hidviewHeight = view.getHeight();
        ValueAnimator creator = createDropAnimator(view, 0, hidviewHeight);
        creator.start();
        creator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (animationDrawable != null) {
                    animationDrawable.stop();
                }
                mAnimatorBg.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                view.setVisibility(View.INVISIBLE);
                mCallBack.success("动画完毕");
            }
        });
    }

    private ValueAnimator createDropAnimator(final View view, int start, int end) {
        ValueAnimator mAnimator = ValueAnimator.ofInt(start, end);
        mAnimator.setDuration(2000);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // Each update writes the animated integer into the layout height. For a 0 to 600
                // reveal, the default accelerate-decelerate timing gives 300 at the 1000 ms
                // midpoint.
                int value = (int) animator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = value;
                view.setLayoutParams(layoutParams);
            }
        });
        return mAnimator;
    }

    public AnimationDrawable runFrame(ImageView image) {
        AnimationDrawable a1_animationDrawable = res2AniDra();
        // res2AniDra leaves anim null when the gift's frame folder is missing; then no frames are
        // shown and null is returned for the caller to handle.
        if (a1_animationDrawable == null) {
            return null;
        }
        a1_animationDrawable.setOneShot(false);
        image.setImageDrawable(a1_animationDrawable);
        a1_animationDrawable.start();
        return a1_animationDrawable;
    }

}
