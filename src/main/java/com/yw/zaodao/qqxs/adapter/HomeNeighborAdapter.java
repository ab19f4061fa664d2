/*
 * Lists voice chat rooms as a vertical run of cards, one for each entry in the room list, within a
 * vlayout page. Binding fills each card's avatar, heat, label, female and male counts, signature
 * and room name from the entry at that position. A tap on the card's parent layout is passed to an
 * optional NeighborItemCLickListener with the room's name and id. The adapter itself starts
 * nothing. The listener can be set after construction through the chained setter.
 */
package com.yw.zaodao.qqxs.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.models.bean.LiveBroadcastsInfo;
import com.yw.zaodao.qqxs.widget.RoundImageView;

import java.util.List;

/**
 * 邻里音聊之间适配器
 */
public class HomeNeighborAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    Context context;
    /**
     * Despite its name, this holds voice chat room entries. It is read at bind time and its size
     * is the item count, so it must not be null.
     */
    List<LiveBroadcastsInfo.VoiceChatRoomInfo> nearbyUserInfoList;

    public HomeNeighborAdapter(Context context, List<LiveBroadcastsInfo.VoiceChatRoomInfo> nearbyUserInfos) {
        this.context = context;
        this.nearbyUserInfoList = nearbyUserInfos;
    }

    /**
     * Null until it is set. While it is null, card taps do nothing.
     */
    private NeighborItemCLickListener neighborItemCLickListener;


    @Override
    public LayoutHelper onCreateLayoutHelper() {


        // Stacks the cards one per row in a single column.
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();

        return linearLayoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeNeighborHolder(LayoutInflater.from(context).inflate(R.layout.item_home_neighbor_char, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HomeNeighborHolder) {
            // Glide shows the default icon while loading and on error. The heat and gender counts
            // below are joined with "" so they reach setText as strings.
            Glide.with(context).load(nearbyUserInfoList.get(position).getHeadimg()).error(R.mipmap.icon_define)
                    .placeholder(R.mipmap.icon_define).into(((HomeNeighborHolder) holder).neighborImage);

            ((HomeNeighborHolder) holder).neighborHot.setText(nearbyUserInfoList.get(position).getHeat() + "");
            ((HomeNeighborHolder) holder).neighborTags.setText(nearbyUserInfoList.get(position).getLabel());
            ((HomeNeighborHolder) holder).neighborWomen.setText(nearbyUserInfoList.get(position).getWomanAmount() + "");
            ((HomeNeighborHolder) holder).neighborManCount.setText(nearbyUserInfoList.get(position).getManAmount() + "");
            ((HomeNeighborHolder) holder).neighborDesc.setText(nearbyUserInfoList.get(position).getSignature());
            ((HomeNeighborHolder) holder).neighborTitle.setText(nearbyUserInfoList.get(position).getRoomname());
            ((HomeNeighborHolder) holder).relativeLayoutParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (neighborItemCLickListener != null) {
                        // Name and id are read from the list at click time, using the position
                        // captured when this card was bound.
                        neighborItemCLickListener.neighborItemCallback(nearbyUserInfoList.get(position).getRoomname(), nearbyUserInfoList.get(position).getRoomid());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One card per room, so an empty list shows nothing.
        return nearbyUserInfoList.size();
    }

    class HomeNeighborHolder extends RecyclerView.ViewHolder {
        TextView neighborTitle;
        TextView neighborTags;
        TextView neighborManCount;
        TextView neighborWomen;
        TextView neighborDesc;
        TextView neighborHot;
        TextView neighborNewPeople;
        RoundImageView neighborImage;
        RelativeLayout relativeLayoutParent;

        public HomeNeighborHolder(View itemView) {
            super(itemView);
            neighborTitle = itemView.findViewById(R.id.item_home_neighbor_title);
            neighborTags = itemView.findViewById(R.id.item_home_neighbor_tags);
            neighborManCount = itemView.findViewById(R.id.item_neighbor_manCount);
            neighborWomen = itemView.findViewById(R.id.item_neighbor_femaleCount);
            neighborDesc = itemView.findViewById(R.id.item_neighbor_desc);
            neighborHot = itemView.findViewById(R.id.item_neighbor_hot);
            neighborNewPeople = itemView.findViewById(R.id.item_neighbor_hot);
            neighborImage = itemView.findViewById(R.id.item_neighbor_img);
            relativeLayoutParent = itemView.findViewById(R.id.item_home_neighbor_parent);

        }
    }


    /**
     * Returns this so the call can be chained right after construction.
     */
    public HomeNeighborAdapter setNeighborItemCLickListener(NeighborItemCLickListener neighborItemCLickListener) {
        this.neighborItemCLickListener = neighborItemCLickListener;
        return this;
    }

    /**
     * Receives the room name and room id of the tapped card. The implementer decides what happens
     * next.
     */
    public interface NeighborItemCLickListener {
        /**
         * NeighborItemCLickListener接口
         *
         * @param roomName
         * @param roomId
         */
        void neighborItemCallback(String roomName, String roomId);
    }

}
