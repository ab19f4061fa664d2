/*
 * Adapter for a RecyclerView of nearby-person rows. Each row is inflated from item_nearby_persion
 * and wrapped in a NearbyPersionHolder, whose views Butter Knife fills at construction. setData
 * stores the list and asks the RecyclerView to redraw all rows.
 */
package com.yw.zaodao.qqxs.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yw.zaodao.live.im.ui.widget.CircleImageView;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.models.bean.LiveVideoInfo;

import java.util.List;

public class NearbyPersionAdapter extends RecyclerView.Adapter<NearbyPersionAdapter.NearbyPersionHolder> {
    private final LayoutInflater mInflater;
    List<LiveVideoInfo> mData;
    Context mContext;

    public NearbyPersionAdapter(Context neighborChartRoomActivity) {
        mContext=neighborChartRoomActivity;
        // The inflater is built once from the given context and reused for every row.
        mInflater=LayoutInflater.from(mContext);
    }

    public void setData(List<LiveVideoInfo> data){
        mData=data;
        // notifyDataSetChanged makes RecyclerView rebind every visible row. Like other adapter
        // updates, it must run on the main thread.
        notifyDataSetChanged();
    }

    @Override
    public NearbyPersionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false keeps the row's XML layout params and leaves
        // attaching the row to the RecyclerView.
        View view = mInflater.inflate(R.layout.item_nearby_persion, parent, false);
        NearbyPersionHolder viewHolder=new NearbyPersionHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(NearbyPersionHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 3;
    }

    /**
     * Static, so a holder keeps no reference to the adapter. The fields stay non-private so the
     * binding class can assign them.
     */
    static class NearbyPersionHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_live_statue)
        TextView tvLiveStatue;
        @BindView(R.id.tv_audienceCount)
        TextView tvAudienceCount;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        public NearbyPersionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
