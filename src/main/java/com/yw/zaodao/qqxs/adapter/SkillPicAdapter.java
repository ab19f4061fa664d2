/*
 * Feeds a ViewPager with images from a list of URLs and loops through them without end. getCount
 * reports Integer.MAX_VALUE pages for any non-empty list, and every page position is wrapped onto
 * the list with a modulo. Each page is inflated in instantiateItem and loaded through Universal
 * Image Loader with default_head options. Tapping a page opens the full list in ShowLargePhoto at
 * the wrapped index.
 */
package com.yw.zaodao.qqxs.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.util.ImageLoaderUtil;
import com.yw.zaodao.qqxs.util.ShowLargePhoto;

import java.util.ArrayList;
import java.util.List;

/**
 * 技能详情头部图片滑动自定义adapter
 */
public class SkillPicAdapter extends PagerAdapter {

    private List<String> ivList = new ArrayList<>();

    protected ImageLoader imageLoader = ImageLoader.getInstance();

    private DisplayImageOptions options = ImageLoaderUtil.initDisplayImageOptions(R.drawable.default_head);
    private Context context;

    public SkillPicAdapter(Context context, List<String> ivList) {
        this.context = context;
        this.ivList = ivList;
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero pages, so instantiateItem is not asked for a page whose
        // modulo would divide by zero.
        return (ivList != null && ivList.size() > 0) ? Integer.MAX_VALUE : 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page objects are the inflated views themselves, so the object handed back can be
        // removed directly.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view as its key, so comparing identity is enough.
        return view == object;
    }


    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.homepage_img_item, null);
        ImageView imageItem = (ImageView) convertView.findViewById(R.id.image_item);
        LinearLayout llImage = (LinearLayout) convertView.findViewById(R.id.ll_image);
        // The position is wrapped: with 3 images, page 7 maps to 7 % 3 = 1, the second image.
        llImage.setOnClickListener(new photoClick(position % ivList.size()));
        imageLoader.displayImage(ivList.get(position % ivList.size()), imageItem, options);
        //添加页卡
        view.addView(convertView);
        return convertView;
    }

    class photoClick implements View.OnClickListener {
        int position;
        private static final String TAG = "photoClick";

        public photoClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            Log.d(TAG, "onClick: " + String.valueOf(ivList));
            // Passes the full list and the wrapped index so the large view opens on the tapped
            // image.
            ShowLargePhoto.getInstance().showImageViewPopupWindow(context, view, ivList, position);
        }
    }
}
