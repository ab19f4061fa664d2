/*
 * Loads user and general images into views with Glide, showing a default drawable when the URL is
 * empty and while loading or on error. Relative paths are first made absolute by prefixing the API
 * base address. A single shared instance is created lazily on the first getInstance call.
 */
package com.yw.zaodao.qqxs.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.widget.RoundImageView;

public class FilterDataUtil {

    /**
     * Public and non-final, so code outside getInstance can read or replace the shared instance.
     */
    public  static FilterDataUtil instance;

    public static FilterDataUtil getInstance(){
        if (instance == null) {
            instance = new FilterDataUtil();
        }
        return instance;
    }

    public void setHead(Context context, String url, RoundImageView iv_head){
        if(StringUtil.isEmpty(url)){
            iv_head.setImageResource(R.drawable.default_head);
        }else{
            // Only a URL that does not contain the base is prefixed, so "a.jpg" becomes the base
            // plus "a.jpg" while a URL already holding it is used as is.
            if (!url.contains("http://api.app-server.example/app/api/")) {
                url = "http://api.app-server.example/app/api/"+url;
            }
            Glide.with(context)
                    .load(url)
                    .error(R.drawable.default_head)
                    .placeholder(R.drawable.default_head)
                    .into(iv_head);
        }
    }

    public void setImg(Context context,String url,ImageView iv_head){
        // Same flow as setHead, but it targets any ImageView and uses default_bg as the fallback.
        if(StringUtil.isEmpty(url)){
            iv_head.setImageResource(R.drawable.default_bg);
        }else{
            if (!url.contains("http://api.app-server.example/app/api/")) {
                url = "http://api.app-server.example/app/api/"+url;
            }
            Glide.with(context)
                    .load(url)
                    .error(R.drawable.default_bg)
                    .placeholder(R.drawable.default_bg)
                    .into(iv_head);
        }
    }
}
