/*
 * Puts one auto-playing image carousel, 178 dp tall, into a vlayout page as a single full-width
 * item. onCreateViewHolder builds the Banner view and keeps it in a field. onBindViewHolder gives
 * that Banner the image list, a Glide-based loader and a click handler, then starts it. The click
 * handler passes the tapped item's target URL to the registered listener. stopBanner and
 * startBanner act on the kept Banner and do nothing until a view holder has been created.
 */
package com.yw.zaodao.qqxs.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.yw.zaodao.qqxs.models.bean.HotPageInfo;
import com.yw.zaodao.qqxs.util.DeviceUtils;

import java.util.List;

public class HomeBannerAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = HomeBannerAdapter.class.getSimpleName();

    private Context context;

    private HomeBannerAdapter.BannerClickListener bannerClickListener;
    List<HotPageInfo.BannerimageInfo> bannerimageInfoList;
    /**
     * The most recently created Banner; binding and the autoplay methods use this field rather
     * than the holder's own view.
     */
    Banner bannerHolder;

    public HomeBannerAdapter(Context context,  List<HotPageInfo.BannerimageInfo> bannerimageInfos) {
        this.context = context;
        bannerimageInfoList = bannerimageInfos;

    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
        return singleLayoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d(TAG, "onCreateViewHolder");
        Banner bannerLayout = new Banner(context);
        bannerLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DeviceUtils.dipToPX(context, 178)));
        bannerHolder = bannerLayout;
        return new BannerHolder(bannerLayout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Log.d(TAG, "onBindViewHolder");
        if(holder instanceof BannerHolder) {
            // Each object the Banner hands to displayImage is cast to BannerimageInfo, so the list
            // must hold only those. The click position indexes the same list, and clicks are
            // ignored when no listener is set. Slides change every 3000 ms.
            bannerHolder.setImages(bannerimageInfoList)
                    .setImageLoader(new ImageLoader()
                    {
                        @Override
                        public void displayImage(Context context, Object o, ImageView imageView)
                        {
                            HotPageInfo.BannerimageInfo info= (HotPageInfo.BannerimageInfo)o;
                            Glide.with(context.getApplicationContext()).load(info.getImageurl())
                                    .crossFade().into(imageView);

                        }
                    })
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            if(bannerClickListener!=null){
                                bannerClickListener.bannerClickCallback(bannerimageInfoList.get(position).getTargetUrl());
                            }
                        }
                    })
                    .setDelayTime(3000)
                    .start();

        }
    }

    //开始轮播图的自动播放
    public void stopBanner(){
        // Null until onCreateViewHolder runs, so calling this earlier has no effect.
        if (bannerHolder != null ) {
            bannerHolder.setDelayTime(3000).startAutoPlay();
        }
    }

    //停止轮播图的自动播放
    public void startBanner(){
        if (bannerHolder != null)
            bannerHolder.stopAutoPlay();
    }


    @Override
    public int getItemCount() {

        // Always one item, even when the image list is empty, because the whole carousel is one
        // row.
        return 1;
    }


    class BannerHolder extends RecyclerView.ViewHolder {
        public BannerHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public HomeBannerAdapter setBannerClickListener(BannerClickListener bannerClickListener) {
        this.bannerClickListener = bannerClickListener;
        return this;
    }

    public interface BannerClickListener {
        void bannerClickCallback(String url);
    }
}
