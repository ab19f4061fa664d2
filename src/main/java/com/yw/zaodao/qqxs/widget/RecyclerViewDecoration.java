/*
 * Another name for this package's DividerItemDecoration, passing context and orientation through.
 */
package com.yw.zaodao.qqxs.widget;

import android.content.Context;

/**
 * 列表分割线（同 DividerItemDecoration）
 */
public class RecyclerViewDecoration extends DividerItemDecoration {

    public RecyclerViewDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
