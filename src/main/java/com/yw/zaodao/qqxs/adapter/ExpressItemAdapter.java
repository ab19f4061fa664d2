/*
 * ArrayAdapter that shows each express company name in a single-line built-in row; filtering comes
 * from ArrayAdapter's own filter.
 */
package com.yw.zaodao.qqxs.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * 快递公司名称列表，可按输入过滤
 */
public class ExpressItemAdapter extends ArrayAdapter<String> {

    public ExpressItemAdapter(Context context, List<String> expressNames) {
        super(context, android.R.layout.simple_list_item_1, expressNames);
    }
}
