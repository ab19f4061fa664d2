/*
 * Scroll listener for a LinearLayoutManager list that calls onLoadMore with an increasing page
 * number when the user scrolls down to the last item. The loading flag and the last seen item
 * count work together so that only one request is outstanding at a time.
 */
package com.yw.zaodao.live.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 列表滑到底部时加载下一页；列表条数变化之前不会再次触发
 */
public abstract class EndLessOnScrollListener extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager layoutManager;

    private int currentPage = 0;

    private int previousTotal = 0;

    /**
     * Starts as true, so the first trigger waits until the item count first differs from 0, that
     * is, until the initial data arrives.
     */
    private boolean loading = true;

    public EndLessOnScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int total = layoutManager.getItemCount();
        // A changed count means the previous page arrived. For example, a jump from 10 to 20 items
        // clears loading and records 20.
        if (loading && total != previousTotal) {
            loading = false;
            previousTotal = total;
        }
        // Only downward scrolls (dy > 0) that reach the last position trigger. With 20 items the
        // last visible position must be at least 19; then the page counter goes from 1 to 2 and
        // loading is set again.
        if (!loading && dy > 0 && layoutManager.findLastVisibleItemPosition() >= total - 1) {
            currentPage++;
            loading = true;
            onLoadMore(currentPage);
        }
    }

    public abstract void onLoadMore(int currentPage);
}
