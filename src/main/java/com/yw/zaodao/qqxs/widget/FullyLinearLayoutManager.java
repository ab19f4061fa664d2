/*
 * Linear manager with auto-measure on, so a wrap_content RecyclerView is sized from its laid-out
 * items.
 */
package com.yw.zaodao.qqxs.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 按全部条目测量高度的 LinearLayoutManager（RecyclerView 嵌在 ScrollView 中时用）
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
        setAutoMeasureEnabled(true);
    }
}
