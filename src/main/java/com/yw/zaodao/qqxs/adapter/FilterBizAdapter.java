/*
 * Single-line menu adapter that shows each entity's key and colors the selected entity orange.
 */
package com.yw.zaodao.qqxs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.models.bean.BizFilterEntity;

import java.util.List;

/**
 * 商家筛选的排序菜单，选中项用橙色显示
 */
public class FilterBizAdapter extends BaseListAdapter<BizFilterEntity> {
    /**
     * Selection is compared by reference (==), so the entity passed in must be the same instance
     * as the one in the list.
     */
    private BizFilterEntity selectedEntity;

    public FilterBizAdapter(Context context, List<BizFilterEntity> list) {
        super(context, list);
    }

    public void setSelectedEntity(BizFilterEntity entity) {
        selectedEntity = entity;
        // Triggers a redraw of all visible rows so that the color change appears immediately.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false));
        BizFilterEntity entity = getItem(position);
        tv.setText(entity.getKey());
        // The color is set on every bind, so a reused row switches back to the normal color when
        // it is no longer the selected one.
        tv.setTextColor(mContext.getResources().getColor(entity == selectedEntity ? R.color.orange_text_color : R.color.title_color));
        return tv;
    }
}
