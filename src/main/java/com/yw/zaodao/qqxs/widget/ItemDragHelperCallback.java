/*
 * Drives drag-to-reorder for ItemTouchHelper: drags start on long press unless disabled, swiping
 * is off, and each move swaps the two positions in a BaseQuickAdapter's data before notifying the
 * adapter.
 */
package com.yw.zaodao.qqxs.widget;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;

import java.util.Collections;

/**
 * 长按拖动排序；setLongPressEnabled(false) 关闭长按拖动
 */
public class ItemDragHelperCallback extends ItemTouchHelper.Callback {
    private boolean longPressEnabled = true;

    public void setLongPressEnabled(boolean longPressEnabled) {
        this.longPressEnabled = longPressEnabled;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return longPressEnabled;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Grid layouts also allow sideways drags; swipe flags are 0, so onSwiped is never called.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            dragFlags |= ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        }
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Rows of different view types cannot trade places; returning false leaves the dragged row
        // where it is.
        if (source.getItemViewType() != target.getItemViewType()) return false;
        int from = source.getAdapterPosition(), to = target.getAdapterPosition();
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof BaseQuickAdapter) {
            // For any other adapter only notifyItemMoved runs, so its data order must be changed
            // by its owner.
            Collections.swap(((BaseQuickAdapter<?, ?>) adapter).getData(), from, to);
        }
        adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
