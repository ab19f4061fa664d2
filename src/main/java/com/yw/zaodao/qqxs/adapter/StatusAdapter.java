/*
 * Supplies a single empty-state item to a vlayout DelegateAdapter. While status is true it reports
 * one StatusWidget showing the content text. When status is false it reports no items, so the
 * placeholder drops out of the combined list. setStatus changes both values and redraws.
 */
package com.yw.zaodao.qqxs.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.yw.zaodao.qqxs.util.DeviceUtils;
import com.yw.zaodao.qqxs.widget.StatusWidget;

public class StatusAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    Context mContext;
    boolean status = true;
    String content = "暂无数据";

    public StatusAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * 更新缺省页状态
     * @param status
     */
    public void setStatus(boolean status, String content) {
        this.status = status;
        this.content = content;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // SingleLayoutHelper lays out one item, which fits an item count of at most one.
        return new SingleLayoutHelper();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        StatusWidget statusWidget = new StatusWidget(mContext);
        // This default text is replaced by content in onBindViewHolder.
        statusWidget.setContent("暂无数据");
        // The height is the screen height reported by DeviceUtils minus 230.
        statusWidget.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtils.getScreenHeight(mContext) - 230));
        return new StstusHolder(statusWidget);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StstusHolder) {
            ((StatusWidget) holder.itemView).setContent(content);
        }
    }


    @Override
    public int getItemCount() {
        // A status of true gives one item and false gives none.
        return status ? 1 : 0;
    }

    class StstusHolder extends RecyclerView.ViewHolder {
        public StstusHolder(View itemView) {
            super(itemView);
        }
    }

}
