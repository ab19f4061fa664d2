/*
 * Shows a list of image URLs full screen: a ViewPager inside a match-parent PopupWindow, where
 * each page is an ImageView that Glide fills and that dismisses the popup when tapped. The
 * singleton holds no state, so each call builds a new pager and popup.
 */
package com.yw.zaodao.qqxs.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 全屏弹窗看大图, 左右滑动切换, 点击关闭
 */
public class ShowLargePhoto {

    private static ShowLargePhoto instance;

    public static ShowLargePhoto getInstance() {
        if (instance == null) {
            instance = new ShowLargePhoto();
        }
        return instance;
    }

    public void showImageViewPopupWindow(final Context context, View parent, final List<String> urls, int position) {
        ViewPager pager = new ViewPager(context);
        // The true flag makes the popup focusable; with a background drawable set, a back press
        // dismisses it.
        final PopupWindow popupWindow = new PopupWindow(pager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int pos) {
                ImageView iv = new ImageView(context);
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                // Pages are created lazily as the pager needs them, each loading the URL at its
                // position.
                Glide.with(context).load(urls.get(pos)).into(iv);
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int pos, Object object) {
                // Removes a page view the pager no longer keeps; instantiateItem returned that
                // same view as the page key.
                container.removeView((View) object);
            }
        });
        // Set after the adapter so the pager opens on the requested image; ViewPager clamps an
        // out-of-range position.
        pager.setCurrentItem(position);
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
}
