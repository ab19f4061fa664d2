/*
 * Builds Universal Image Loader display options and supplies two loading listeners that fade
 * images in. Each option builder sets a single drawable for the loading, empty-URL and failed
 * states; the builders differ in caching, decoding and shape. The listeners act only when a bitmap
 * was actually loaded.
 */
package com.yw.zaodao.qqxs.util;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.yw.zaodao.qqxs.R;

public class ImageLoaderUtil {

    /**
     * RGB_565 uses two bytes per pixel instead of four and drops alpha, which halves bitmap memory
     * for images that need no transparency.
     */
    public static DisplayImageOptions initDisplayImageOptions(int initImageId) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showStubImage(initImageId)// 载入过程显示的图片
                .showImageForEmptyUri(initImageId)// 空URL时显示的图片
                .showImageOnFail(initImageId)// 加载失败情况下显示的图片
                .cacheInMemory(false)// 加载图片时是否将其缓存在内存当中
                .cacheOnDisc(true)// 是否允许将图片缓存到文件系统中
                .bitmapConfig(Bitmap.Config.RGB_565)// 设置图片解码特性
                .build();
        return options;
    }

    /**
     * Same as the one-argument form, but the caller chooses whether decoded bitmaps stay in
     * memory.
     */
    public static DisplayImageOptions initDisplayImageOptions(int initImageId,boolean cacheInMemory) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showStubImage(initImageId)//载入过程显示的图片
                .showImageForEmptyUri(initImageId)// 空URL时显示的图片
                .showImageOnFail(initImageId)// 加载失败情况下显示的图片
                .cacheInMemory(cacheInMemory)// 加载图片时是否将其缓存在内存当中
                .cacheOnDisc(true)// 是否允许将图片缓存到文件系统中
                .bitmapConfig(Bitmap.Config.RGB_565)// 设置图片解码特性
                .build();
        return options;
    }

    /**
     * The no-argument cacheInMemory and cacheOnDisc calls turn both caches on. The displayer
     * rounds corners with a radius of 15 pixels, and default_head covers every fallback state.
     */
    public static DisplayImageOptions initDisplayImageOptions() {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.default_head)// 载入过程显示的图片
                .showImageForEmptyUri(R.drawable.default_head)// 空URL时显示的图片
                .showImageOnFail(R.drawable.default_head)// 加载失败情况下显示的图片
                .cacheInMemory()// 加载图片时是否将其缓存在内存当中
                .cacheOnDisc() // 是否允许将图片缓存到文件系统中
                .displayer(new RoundedBitmapDisplayer(15))
                .build();
        return options;
    }

    /**
     * Takes the fallback drawable from the caller and crops the displayed image to a circle.
     */
    public static DisplayImageOptions initCircleDisplayImageOptions(int initImageId) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showStubImage(initImageId)//载入过程显示的图片
                .showImageForEmptyUri(initImageId)// 空URL时显示的图片
                .showImageOnFail(initImageId)// 加载失败情况下显示的图片
                .cacheInMemory()// 加载图片时是否将其缓存在内存当中
                .cacheOnDisc()// 是否允许将图片缓存到文件系统中
                .displayer(new CircleBitmapDisplayer())
                .build();
        return options;
    }

    /**
     * 加载完成后淡入并以圆形显示图片
     */
    public static class RoundDisplayListener extends SimpleImageLoadingListener {
        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            // A null bitmap leaves the view as the loader left it. The view is cast to ImageView,
            // so this listener suits image views only.
            if (loadedImage != null) {
                ImageView imageView = (ImageView) view;
                // Opacity goes from 0 to 1 over 500 ms and slows toward the end.
                AlphaAnimation fadeImage = new AlphaAnimation(0.0f, 1.0f);
                fadeImage.setDuration(500);
                fadeImage.setInterpolator(new DecelerateInterpolator());
                imageView.startAnimation(fadeImage);
                // The rounded copy replaces whatever the loader already put in the view.
                imageView.setImageBitmap(BitmapUtil.toRoundBitmap(loadedImage));
            }
        }
    }

    /**
     * 加载完成后淡入显示图片
     */
    public static class NormalDisplayListener extends SimpleImageLoadingListener {
        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            // Only the fade runs here, over 500 ms; this listener sets no bitmap itself.
            if (loadedImage != null) {
                FadeInBitmapDisplayer.animate((ImageView) view, 500);
            }
        }
    }
}
