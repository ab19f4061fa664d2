/*
 * Plays an endless eight-frame loading animation on an ImageView. The frames are loaded and the
 * AnimationDrawable is built on the first runFrame call only. Later calls reuse that same
 * drawable, whatever context or view they pass.
 */
package com.yw.zaodao.live.entertainment.giftanimator;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.yw.zaodao.live.R;

import java.util.ArrayList;

public class loadGif {

    private Drawable drawable0;
    private Drawable drawable1;
    private Drawable drawable2;
    private Drawable drawable3;
    private Drawable drawable4;
    private Drawable drawable5;
    private Drawable drawable6;
    private Drawable drawable7;

    private ArrayList<Integer> resourcesList;
    private AnimationDrawable anim;
    Context mContext;

    public void runFrame(Context mcontext,ImageView imageView) {
        this.mContext = mcontext;

        // The null check makes the resource list and drawables a one-time build per instance, so
        // only the first call's context loads them.
        if (resourcesList == null){
            resourcesList = new ArrayList<Integer>();
            resourcesList.add(R.drawable.icon_loading1);
            resourcesList.add(R.drawable.icon_loading2);
            resourcesList.add(R.drawable.icon_loading3);
            resourcesList.add(R.drawable.icon_loading4);
            resourcesList.add(R.drawable.icon_loading5);
            resourcesList.add(R.drawable.icon_loading6);
            resourcesList.add(R.drawable.icon_loading7);
            resourcesList.add(R.drawable.icon_loading8);

            // 获取资源
            drawable0 = mContext.getResources().getDrawable(resourcesList.get(0));
            drawable1 = mContext.getResources().getDrawable(resourcesList.get(1));
            drawable2 = mContext.getResources().getDrawable(resourcesList.get(2));
            drawable3 = mContext.getResources().getDrawable(resourcesList.get(3));
            drawable4 = mContext.getResources().getDrawable(resourcesList.get(4));
            drawable5 = mContext.getResources().getDrawable(resourcesList.get(5));
            drawable6 = mContext.getResources().getDrawable(resourcesList.get(6));
            drawable7 = mContext.getResources().getDrawable(resourcesList.get(7));

            anim = new AnimationDrawable();
            // 加入"帧"
            anim.addFrame(drawable0, 100);
            anim.addFrame(drawable1, 100);
            anim.addFrame(drawable2, 100);
            anim.addFrame(drawable3, 100);
            anim.addFrame(drawable4, 100);
            anim.addFrame(drawable5, 100);
            anim.addFrame(drawable6, 100);
            anim.addFrame(drawable7, 100);
        }

        // false makes the frames repeat until the drawable is stopped rather than ending on the
        // last frame.
        anim.setOneShot(false);
        // 设置到ImageView控件上
        imageView.setImageDrawable(anim);
        // 开始播放
        anim.start();
    }
}
