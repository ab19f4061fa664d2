// Stand-in for the app's local "irecyclerview" module's image helper (not published): loads the URL with Glide 3.
package com.aspsine.irecyclerview.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoaderUtils {
    public static void display(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }
}
