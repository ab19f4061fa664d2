/*
 * Sort-menu adapter variant that keeps the parent's text and highlight color and adds a left icon
 * to each row.
 */
package com.yw.zaodao.qqxs.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yw.zaodao.qqxs.models.bean.BizFilterEntity;

import java.util.List;

/**
 * 商家筛选的优惠活动菜单：同排序菜单，文字前带活动图标
 */
public class FilterActivityAdapter extends FilterBizAdapter {

    public FilterActivityAdapter(Context context, List<BizFilterEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = (TextView) super.getView(position, convertView, parent);
        // The icon is set on every bind, so a recycled row never keeps the previous item's icon.
        // The resource id comes from getIconId, and 0 means no icon.
        tv.setCompoundDrawablesWithIntrinsicBounds(getItem(position).getIconId(), 0, 0, 0);
        return tv;
    }
}
