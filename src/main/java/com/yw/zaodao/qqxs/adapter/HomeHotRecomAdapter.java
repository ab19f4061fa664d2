/*
 * Shows two lists as one two-column grid. Positions below the size of liveVideoInfoList bind
 * HotDBInfo rooms, and later positions bind voice chat rooms from appLiveBroadcastsList, offset by
 * that size. Both lists are kept by reference from the constructor, so the item count and binding
 * see their current contents, and callers must notify the adapter after changing them. Each cell
 * loads images with Glide into SimpleTargets and fills the name, title, viewer and description
 * texts. Taps go to OnItemClickListener through one of two callbacks, chosen by which list the
 * cell came from.
 */
package com.yw.zaodao.qqxs.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.yw.zaodao.live.entertainment.model.YXChannelInfo;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.models.bean.HotPageInfo;
import com.yw.zaodao.qqxs.models.bean.LiveBroadcastsInfo;
import com.yw.zaodao.qqxs.util.DeviceUtils;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.StringUtil;
import com.yw.zaodao.qqxs.widget.CircleImageView;
import com.yw.zaodao.qqxs.widget.CusSexView;

import java.util.List;

public class HomeHotRecomAdapter extends DelegateAdapter.Adapter<HomeHotRecomAdapter.HomeHotRecomHolder> {

    private static final String TAG = "HomeHotRecomAdapter";

    Context context;
    /**
     * This is the first segment of the grid, and its size is the offset at which voice chat
     * entries begin.
     */
    List<HotPageInfo.HotDBInfo> liveVideoInfoList;


    /**
     * This is the second segment, where an entry's index is the adapter position minus
     * liveVideoInfoList.size().
     */
    List<LiveBroadcastsInfo.VoiceChatRoomInfo> appLiveBroadcastsList;

    private OnItemClickListener onItemClickListener;


    public HomeHotRecomAdapter(Context context, List<HotPageInfo.HotDBInfo> liveVideoInfos, List<LiveBroadcastsInfo.VoiceChatRoomInfo> appLiveBroadcasts) {
        this.context = context;
        liveVideoInfoList = liveVideoInfos;
        appLiveBroadcastsList = appLiveBroadcasts;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Uses two columns with 5dp gaps both ways and 5dp side margins.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
        gridLayoutHelper.setGap(DeviceUtils.dipToPX(App.getInstance(), 5));
        gridLayoutHelper.setHGap(DeviceUtils.dipToPX(App.getInstance(), 5));
        gridLayoutHelper.setMarginLeft(DeviceUtils.dipToPX(App.getInstance(), 5));
        gridLayoutHelper.setMarginRight(DeviceUtils.dipToPX(App.getInstance(), 5));
        return gridLayoutHelper;
    }

    @Override
    public HomeHotRecomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d(TAG, "onCreateViewHolder");
        return new HomeHotRecomHolder(LayoutInflater.from(context).inflate(R.layout.item_home_hot_recomm, null));
    }

    @Override
    public void onBindViewHolder(final HomeHotRecomHolder holder, final int position) {
        // For example, with 3 HotDBInfo entries, position 4 gives positionTwo 1. For positions
        // inside the first list the value is negative and is not used.
        int positionTwo = position-liveVideoInfoList.size();

        // Picks the segment: positions inside the first list bind a HotDBInfo, and every other
        // position binds a voice chat room.
        if(liveVideoInfoList.size()>0 && position >= 0 && position < liveVideoInfoList.size()){

            // The cell is made visible again because a recycled holder may have been hidden by the
            // empty-entry branch below.
            holder.relativeLayoutParent.setVisibility(View.VISIBLE);
            Log.d(TAG, "onBindViewHolder");
                // With no head image, both the avatar and the large background use local drawables
                // and no Glide request is made.
                if (StringUtil.isEmpty(liveVideoInfoList.get(position).getHeadimg())) {
                    holder.civUserAvatar.setImageResource(R.drawable.default_head);
                    holder.ivMainBg.setImageResource(R.drawable.business_bg);
                } else {
                    // The same head image URL feeds the avatar and the background, each with its
                    // own placeholder and error image. The SimpleTarget sets the bitmap on the
                    // holder captured here once the load finishes.
                    Glide.with(context).load(liveVideoInfoList.get(position).getHeadimg())
                            .asBitmap().error(R.mipmap.avatar_moren).placeholder(R.mipmap.avatar_moren).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            holder.civUserAvatar.setImageBitmap(resource);
                        }
                    });

                    Glide.with(context).load(liveVideoInfoList.get(position).getHeadimg())
                            .asBitmap().error(R.mipmap.icon_define).placeholder(R.mipmap.icon_define).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            holder.ivMainBg.setImageBitmap(resource);
                        }
                    });
                }

                // tvDesc gets the formatted count with its suffix, while tvLooks below gets the
                // raw number, or "0" for null.
                holder.tvDesc.setText(formatTotalAmount(liveVideoInfoList.get(position).getTotalamount()));

                holder.tvLooks.setText(liveVideoInfoList.get(position).getTotalamount() == null ? "0" : liveVideoInfoList.get(position).getTotalamount() + "");

                holder.tvName.setText(liveVideoInfoList.get(position).getNickname());

                holder.tvTitle.setText(liveVideoInfoList.get(position).getRoomname());

                holder.cusSexView.setSexAndAge(liveVideoInfoList.get(position).getSex(), liveVideoInfoList.get(position).getAge());
                holder.relativeLayoutParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the room id and channel info of the tapped HotDBInfo, looked up by
                        // the final bind-time position.
                        if(onItemClickListener!=null)onItemClickListener.onItemDBRoomClickCallback(liveVideoInfoList.get(position).getRoomid(),liveVideoInfoList.get(position).getYXChannelInfo());
                    }
                });

        }else {
            // A voice chat entry whose isEmpty() returns true still counts as an item, but it is
            // drawn as an invisible cell so its grid slot stays.
            if (!appLiveBroadcastsList.get(positionTwo).isEmpty()) {
                holder.relativeLayoutParent.setVisibility(View.VISIBLE);
                holder.relativeLayoutParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(onItemClickListener!=null) {
                            // The room's heat is saved under the "heat" key just before the
                            // listener is called, and only when a listener is set.
                            SpUtils.putInt(context, "heat", appLiveBroadcastsList.get(positionTwo).getHeat());
                            onItemClickListener.onItemVoiceChatClickCallback(appLiveBroadcastsList.get(positionTwo).getRoomname(), appLiveBroadcastsList.get(positionTwo).getRoomid());
                        }
                    }
                });


                Glide.with(context).load(appLiveBroadcastsList.get(positionTwo).getHeadimg()).asBitmap().error(R.mipmap.icon_define).placeholder(R.mipmap.icon_define).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        holder.ivMainBg.setImageBitmap(resource);
                    }
                });

                Glide.with(context).load(appLiveBroadcastsList.get(positionTwo).getHeadimg()).asBitmap().error(R.mipmap.icon_define).placeholder(R.mipmap.icon_define).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        holder.civUserAvatar.setImageBitmap(resource);
                    }
                });

                holder.tvName.setText(appLiveBroadcastsList.get(positionTwo).getNickname());

                holder.tvLooks.setText(appLiveBroadcastsList.get(positionTwo).getViewercount() == null ? "0" : appLiveBroadcastsList.get(positionTwo).getViewercount() + "");

                holder.tvDesc.setText(appLiveBroadcastsList.get(positionTwo).getLabel());

                holder.tvTitle.setText(appLiveBroadcastsList.get(positionTwo).getRoomname());

                Log.d(TAG, "onBindViewHolder");

                // This replaces the label set just above, so every voice chat cell shows "聊天室" as
                // its description.
                holder.tvDesc.setText("聊天室");
            } else {
                // INVISIBLE rather than GONE keeps the cell's space in the two-column grid.
                // Clearing the click handler stops a recycled holder from opening the room it
                // showed before.
                holder.relativeLayoutParent.setVisibility(View.INVISIBLE);
                holder.relativeLayoutParent.setOnClickListener(null);
            }
        }
    }

    /**
     * Null gives a zero count. Values below 10000 print unchanged, so 9500 becomes "9500人观看";
     * from 10000 on the count is in units of 万, so 15000 becomes "1.5万人观看".
     */
    private String formatTotalAmount(Integer personNum) {
        // The division is in float with no rounding, so 12345 becomes "1.2345万人观看".
        return personNum == null ? "0人观看" : personNum < 10000 ? personNum + "人观看" : personNum / 10000f + "万人观看";
    }

    @Override
    public int getItemCount() {
        // The count is the sum of both list sizes, and empty voice chat entries count too.
        return liveVideoInfoList.size()+appLiveBroadcastsList.size();
    }

    public HomeHotRecomAdapter setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    /**
     * The views are looked up once when the holder is created and reused on every bind.
     */
    class HomeHotRecomHolder extends RecyclerView.ViewHolder {
        CircleImageView civUserAvatar;

        ImageView ivMainBg;
        RelativeLayout relativeLayoutParent;
        CusSexView cusSexView;

        TextView tvName;
        TextView tvLooks;
        TextView tvDesc;
        TextView tvTitle;

        public HomeHotRecomHolder(View itemView) {
            super(itemView);
            tvDesc = (TextView) itemView.findViewById(R.id.home_hot_recomm_desc);
            cusSexView = (CusSexView) itemView.findViewById(R.id.home_hot_recomm_sex);
            tvLooks = (TextView) itemView.findViewById(R.id.home_hot_recomm_looks);
            tvName = (TextView) itemView.findViewById(R.id.home_hot_recomm_name);
            tvTitle = (TextView) itemView.findViewById(R.id.home_hot_recomm_title);
            ivMainBg = (ImageView) itemView.findViewById(R.id.home_hot_recomm_img);
            civUserAvatar = (CircleImageView) itemView.findViewById(R.id.home_hot_recomm_avatar);
            relativeLayoutParent = (RelativeLayout) itemView.findViewById(R.id.item_home_hot_parent);
        }
    }

    public interface OnItemClickListener {
        /**
         * Called for cells from the first list, with that room's id and channel info.
         */
        void onItemDBRoomClickCallback(Integer radioId, YXChannelInfo radioInfo);
        /**
         * Called for voice chat cells with the room name and id, after the heat value has been
         * saved.
         */
        void onItemVoiceChatClickCallback(String roomname, String roomid);
    }
}
