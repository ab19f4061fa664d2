/*
 * Passes context and orientation straight to the support library DividerItemDecoration, giving it
 * a name in this package.
 */
package com.yw.zaodao.qqxs.widget;

import android.content.Context;

/**
 * 列表分割线（主题的 listDivider），orientation 取 LinearLayoutManager.HORIZONTAL / VERTICAL
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
