/*
 * RecyclerView adapter that shows each string of its list in a built-in single-line row.
 */
package com.yw.zaodao.qqxs.adapter.mineAdapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的生活需求列表（每行一条需求文字）。MineLifeNeedsActivity 未向它提供数据，列表为空。
 */
public class MineLifeNeedsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private List<String> list = new ArrayList<>();

    public MineLifeNeedsAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, so an empty anonymous subclass wraps the row. The row's root is
        // the TextView that onBindViewHolder casts itemView to.
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_1, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        // The row count is the list size.
        return list.size();
    }
}
