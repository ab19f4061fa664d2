/*
 * Renders a single item that holds a horizontal strip of live shows. The first list entry goes
 * into the fixed round image, and each later entry becomes a CusLiveShow view added to the scroll
 * view's inner LinearLayout. Every bind empties that LinearLayout first, so a rebind rebuilds the
 * strip from the current list instead of adding duplicates. A tap on any show first needs
 * examineLoginStatus() on the BaseActivity context to return true, and then passes the room id and
 * channel info to HomeHourShowListener.
 */
package com.yw.zaodao.qqxs.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.bumptech.glide.Glide;
import com.yw.zaodao.live.entertainment.model.YXChannelInfo;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.BaseActivity;
import com.yw.zaodao.qqxs.models.bean.HotPageInfo;
import com.yw.zaodao.qqxs.widget.CusLiveShow;
import com.yw.zaodao.qqxs.widget.RoundImageView;

import java.util.List;

/**  首界面 热门直播 秀场
 *
 */

public class HomeHourShowAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder>{

    Context context;

    /**
     * The list is kept by reference, and the whole strip is rebuilt from its current contents on
     * each bind.
     */
    List<HotPageInfo.LiveVideoInfo> liveVideoInfoList;

    private HomeHourShowListener homeHourShowListener;

    public HomeHourShowAdapter(Context context, List<HotPageInfo.LiveVideoInfo> liveVideoInfos) {
        this.context = context;
        liveVideoInfoList=liveVideoInfos;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeHourShowHolder(LayoutInflater.from(context).inflate(R.layout.home_top_house_show,null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((LinearLayout)(((HomeHourShowHolder) holder).horizontalScrollView.getChildAt(0))).removeAllViews();
        // The inner LinearLayout has already been emptied. An empty list hides the round image and
        // leaves an empty strip.
        if(holder instanceof HomeHourShowHolder){
            if(liveVideoInfoList.size()<1){
                ((HomeHourShowHolder) holder).roundImageView.setVisibility(View.GONE);
            }else {
                ((HomeHourShowHolder) holder).roundImageView.setVisibility(View.VISIBLE);
            }
        }
        // Entry 0 fills roundImageView and entries from 1 on become new views, so a list of 4
        // gives one round image and 3 CusLiveShow children.
        for(int i=0;i<liveVideoInfoList.size();i++){
            // The click listeners use this copy to read the list by index when the tap happens.
            final int finalI=i;
            if(i==0){

                Glide.with(context).load(liveVideoInfoList.get(i).getHeadimg()).
                        error(R.mipmap.icon_define).placeholder(R.mipmap.icon_define).into( ((HomeHourShowHolder) holder).roundImageView);

                ((HomeHourShowHolder) holder).roundImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The context is cast to BaseActivity, so the adapter has to be built with
                        // one. The callback only runs when examineLoginStatus returns true and a
                        // listener is set.
                        if(((BaseActivity)context).examineLoginStatus()) {
                            if (homeHourShowListener != null) {
                                homeHourShowListener.homeHourShowCallback(liveVideoInfoList.get(finalI).getLiveRoomId(), liveVideoInfoList.get(finalI).getYXChannelInfo());
                            }
                        }
                    }
                });
            }else {
                // A new view is built for each entry on every bind, and no views are reused.
                CusLiveShow cusLiveShow=new CusLiveShow(context);
                cusLiveShow.setCusLiveHeader(liveVideoInfoList.get(i).getHeadimg());
                cusLiveShow.setCusLiveLooks(liveVideoInfoList.get(i).getTotalamount());
                cusLiveShow.setCusLiveName(liveVideoInfoList.get(i).getNickname());
                cusLiveShow.setCusLiveSexage(liveVideoInfoList.get(i).getSex(),liveVideoInfoList.get(i).getAge());
                // A null YXChannelInfo is labelled as live ("直播中"), and a non-null one as a replay
                // ("回放").
                cusLiveShow.setCueLiveShowDesc(liveVideoInfoList.get(finalI).getYXChannelInfo()==null?"直播中":"回放");

                cusLiveShow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(((BaseActivity)context).examineLoginStatus()) {
                            if(homeHourShowListener!=null)homeHourShowListener.homeHourShowCallback(liveVideoInfoList.get(finalI).getLiveRoomId(), liveVideoInfoList.get(finalI).getYXChannelInfo());
                        }
                    }
                });
                ((LinearLayout)(((HomeHourShowHolder) holder).horizontalScrollView.getChildAt(0))).addView(cusLiveShow);
            }
        }
    }

    @Override
    public int getItemCount() {
        // There is always one item, and the number of shows in the strip comes from the list
        // rather than from this count.
        return 1;
    }

    class HomeHourShowHolder extends RecyclerView.ViewHolder{
         HorizontalScrollView horizontalScrollView;
         RoundImageView roundImageView;
        public HomeHourShowHolder(View itemView) {
            super(itemView);
            horizontalScrollView= (HorizontalScrollView) itemView.findViewById(R.id.home_top_hourse_hs);
            roundImageView= (RoundImageView) itemView.findViewById(R.id.home_top_hourse_img);

        }
    }

    /**
     * The click handlers read this field when a tap happens, so a listener set after binding still
     * receives taps.
     */
    public HomeHourShowAdapter setHomeHourShowListener(HomeHourShowListener homeHourShowListener) {
        this.homeHourShowListener = homeHourShowListener;
        return this;
    }

    public interface HomeHourShowListener{
        /**
         * radioId is the show's live room id, and radioInfo is its channel info, which is null for
         * shows labelled as live.
         */
        void homeHourShowCallback(Integer radioId, YXChannelInfo radioInfo);
    }
}
