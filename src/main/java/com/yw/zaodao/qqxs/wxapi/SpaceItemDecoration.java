/*
 * Gives every RecyclerView item the same inset of half the spacing on all four sides.
 */
package com.yw.zaodao.qqxs.wxapi;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 条目间距：每边留一半，相邻两项之间正好 space
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // This uses integer division, so an odd space loses one pixel: space 9 gives 4 per side
        // and a gap of 8 between items.
        outRect.set(space / 2, space / 2, space / 2, space / 2);
    }
}
