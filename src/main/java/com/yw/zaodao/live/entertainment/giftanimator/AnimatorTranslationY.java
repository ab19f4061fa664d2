/*
 * Plays one gift animation on the ImageView with id iv_any_animator. startAnima derives the gift's
 * folder under external storage from the gift id. runFrame sets a looping frame drawable built
 * from that folder's images, and runTranslationY slides the view upward for 2.5 s. When the slide
 * ends, the frames stop, the background layout turns transparent, the view is hidden and the
 * callback receives success. One shared instance keeps the context and window size in static
 * fields, so getInstance must run before startAnima, and that context must be an Activity.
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
import java.util.Comparator;
import java.util.List;

/**
 * 从下向上移动,结束后隐藏
 */
public class AnimatorTranslationY {
    private final static String TAG = "AnimatorTranslationY";
    private  List<Integer> resourcesList;
    private static AnimatorTranslationY instance;
    /** Frame files in name order, shorter names first, so 2.png comes before 10.png. */
    static final Comparator<File> FRAME_ORDER = new Comparator<File>() {
        @Override
        public int compare(File a, File b) {
            int d = a.getName().length() - b.getName().length();
            return d != 0 ? d : a.getName().compareTo(b.getName());
        }
    };
    private static Context mContext = null;
    private static int stage = 0;
    private float x, y;
    private int top, bottom, left, right;
    private float stage1Start1, stage1endValue1;
    private static int mWindowWidth = 0;
    private static int mWindowHeight = 0;
    private int mLastGiftId;
    CallBack<String> mCallBack;
    RelativeLayout mAnimatorBg;
    private int mGiftid;
    String gifPath;
    String gifResPath;
    /**
     * Root folder for gift assets: each gift reads one background image from <root><giftid>/bg and
     * its frames from <root><giftid>/gift.
     */
    String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/qqxs/gift/";

    /**
     * Frame drawable shared by res2AniDra, which builds or reuses it, and the slide's end
     * listener, which stops it.
     */
    AnimationDrawable anim = null;


    /**
     * Replaces the stored context on every call but reads the window width and height only when
     * the instance is first created, so later calls keep the first size.
     */
    public synchronized static AnimatorTranslationY getInstance(Context context) {
        mContext = context;
        if (instance == null) {
            instance = new AnimatorTranslationY();
            final WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            mWindowWidth = wm.getDefaultDisplay().getWidth();
            mWindowHeight = wm.getDefaultDisplay().getHeight();
        }
        return instance;
    }

    public void startAnima(RelativeLayout view, int giftid, CallBack<String> callBack) {
        mAnimatorBg = view;
        // Casts the stored context, so it must be an Activity whose layout holds iv_any_animator;
        // the view shown here is hidden again when the slide ends.
        ImageView image = (ImageView) ((Activity) mContext).findViewById(R.id.iv_any_animator);
        image.setVisibility(View.VISIBLE);
        Log.d(TAG, "startAnima: " + mWindowWidth + "==" + mWindowHeight);
        mGiftid = giftid;
        gifPath = path + mGiftid;
        // Example: gift id 5 gives gifPath <root>5, with frames read from <root>5/gift.
        gifResPath = gifPath + "/gift";
        mCallBack = callBack;

        // mAnimatorBg must be assigned first, because runFrame also sets the background from the
        // bg folder; the frames then start before the slide begins.
        runFrame(image);
        runTranslationY(image);
    }

    /**
     * 启动 从下向上移动 且 隐藏
     *
     * @param view
     */
    private void runTranslationY(final ImageView view) {
        stage1Start1 = px2dp(mContext, 1800);
        stage1endValue1 = px2dp(mContext, -3000);

        // The Y offset runs from +(H+h)/2 to -(H+h)/2 pixels relative to the view's place, using
        // integer division. For example, a window height of 1920 and a view height of 200 give
        // 1060 down to -1060.
        TranslateAnimation animation = new TranslateAnimation(0, 0, (mWindowHeight + view.getHeight()) / 2, -(mWindowHeight + view.getHeight()) / 2);
        animation.setDuration(2500);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Stops the same AnimationDrawable that runFrame started, since res2AniDra returns
                // the anim field.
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
     * 根据多少px来计算出dp
     *
     * @param context
     * @param pxVal
     * @return
     */
    public static float px2dp(Context context, float pxVal) {
        // Divides by the display density; for example, 1800 px at density 3.0 gives 600.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (pxVal / scale);
    }


    /**
     * 播放帧动画
     *
     * @param img
     */
    public void runFrame(final ImageView img) {
        AnimationDrawable stage1Drawable = res2AniDra();
        // Not one-shot, so the frames loop until the slide's end listener stops them.
        stage1Drawable.setOneShot(false);
        img.setImageDrawable(stage1Drawable);
        stage1Drawable.start();
    }

    private AnimationDrawable res2AniDra() {

        File bg = new File(gifPath + "/bg");
        File[] bgFiles = bg.listFiles();
        // With no bg folder, or an empty one, listFiles gives null or an empty array and the
        // background is left as it was.
        if (bgFiles != null && bgFiles.length > 0) {
            // The first listFiles entry is taken, in no guaranteed order.
            String bgPath = bgFiles[0].getAbsolutePath();
            Log.d(TAG, "res2AniDra: " + bgPath);
            mAnimatorBg.setBackgroundDrawable(Drawable.createFromPath(bgPath));
        }
        // A new frame drawable is built when the gift id differs from mLastGiftId or none exists
        // yet; otherwise the previous one is returned unchanged.
        if (!(mLastGiftId == mGiftid) || anim == null){
            resourcesList = new ArrayList<>();
        File file = new File(gifResPath);
        boolean exists = file.exists();
        if (exists) {
            File[] files = file.listFiles();
            Arrays.sort(files, FRAME_ORDER);
            anim = new AnimationDrawable();
            // Frames follow file name order (shorter names first), 100 ms each; e.g. 20 files loop every 2 s.
            for (int i = 0; i < files.length; i++) {
                File picture = files[i];
                String path = picture.getAbsolutePath();
                anim.addFrame(Drawable.createFromPath(path), 100);
            }
        } else {
            // Without a gift folder the drawable has no frames, so nothing is drawn, but the
            // slide, the cleanup and the callback still run.
            anim = new AnimationDrawable();
        }
    }
        return anim;
}

}
