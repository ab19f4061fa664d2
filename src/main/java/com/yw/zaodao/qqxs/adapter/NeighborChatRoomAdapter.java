/*
 * Adapter for a RecyclerView of chat room rows backed by a list of LiveVideoInfo. setData replaces
 * the list and triggers a full refresh. getItemCount reports zero until a list is set, so
 * RecyclerView never asks for a row before then. Each row is inflated from item_neighbor_chartroom
 * and wrapped in a NeighborChatRoomHolder, which extends the uikit BaseViewHolder and fills its
 * views through Butter Knife.
 */
package com.yw.zaodao.qqxs.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.models.bean.LiveVideoInfo;

import java.util.List;

public class NeighborChatRoomAdapter extends RecyclerView.Adapter<NeighborChatRoomAdapter.NeighborChatRoomHolder> {
    List<LiveVideoInfo> mData;
    Context mContext;
    private final LayoutInflater mInflater;

    public NeighborChatRoomAdapter(Context neighborChartRoomActivity) {
        mContext = neighborChartRoomActivity;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * The list is kept by reference. Changes made to it elsewhere reach the screen only after
     * another notify call.
     */
    public void setData(List<LiveVideoInfo> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public NeighborChatRoomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching keeps the row's XML layout params.
        View view = mInflater.inflate(R.layout.item_neighbor_chartroom, parent, false);
        NeighborChatRoomHolder viewHolder = new NeighborChatRoomHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(NeighborChatRoomHolder holder, int position) {
        // position is always below mData.size() here, because getItemCount bounds it, so get stays
        // in range.
        LiveVideoInfo info = mData.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty. This is what keeps onBindViewHolder from being called
        // before setData.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Public and static, so it can be named outside the adapter and needs no adapter instance.
     */
    public static class NeighborChatRoomHolder extends BaseViewHolder {
        @BindView(R.id.iv_exhibition)
        ImageView ivExhibition;
        @BindView(R.id.tv_hot)
        TextView tvHot;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_tags)
        TextView tvTags;
        @BindView(R.id.tv_manCount)
        TextView tvManCount;
        @BindView(R.id.tv_femaleCount)
        TextView tvFemaleCount;
        @BindView(R.id.tv_desc)
        TextView tvDesc;

        public NeighborChatRoomHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills the fields once per holder, and reused holders keep
            // the same views.
            ButterKnife.bind(this, itemView);
        }
    }
}
