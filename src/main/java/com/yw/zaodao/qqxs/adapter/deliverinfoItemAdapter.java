/*
 * Two-line list adapter for delivery tracking: the first line shows the item's content and the
 * second shows its time.
 */
package com.yw.zaodao.qqxs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yw.zaodao.qqxs.models.bean.DeliverInfo;

import java.util.List;

/**
 * 物流跟踪列表：每行为物流信息和时间
 */
public class deliverinfoItemAdapter extends BaseListAdapter<DeliverInfo> {

    public deliverinfoItemAdapter(Context context, List<DeliverInfo> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new row only when the ListView has none to recycle; a recycled row gets both
        // texts overwritten below.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        // text1 and text2 are the two TextViews of the built-in two-line row.
        DeliverInfo info = getItem(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(info.getContent());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(info.getTime());
        return convertView;
    }
}
