/*
 * Grid manager with auto-measure on, so a wrap_content RecyclerView is sized from its laid-out
 * items.
 */
package com.yw.zaodao.qqxs.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 按全部条目测量高度的 GridLayoutManager（RecyclerView 嵌在 ScrollView 中时用）
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        setAutoMeasureEnabled(true);
    }
}
