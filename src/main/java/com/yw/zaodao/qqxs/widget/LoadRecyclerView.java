/*
 * Adds a scroll-driven load-more trigger to a RecyclerView that uses a LinearLayoutManager. A
 * scroll listener registered in the constructor watches downward scrolls. Once the last visible
 * row is within two of the end, it calls the LoadListener's loadMore once and sets a busy flag.
 * Further triggers are ignored until loadMoreFinish or loadMoreComplete clears that flag.
 * setLoadAll(true) stops triggering once everything is loaded, and isEnable(false) turns the check
 * off.
 */
package com.yw.zaodao.qqxs.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;

/**
 * 有load more 功能的回收视图
 */
public class LoadRecyclerView extends RecyclerView {
    private static final String TAG = "LoadRecyclerView";
    private boolean isLoadingMore;
    private LoadListener loadListener;
    private boolean isAll;

    /**
     * Filled by setLastindicate as a two-step history: One holds the previous value and Two holds
     * the latest.
     */
    public String lastindicateOne = "";
    public String lastindicateTwo = "";

    private boolean enable;

    /**
     * Shifts the history one step. After calls with "a" and then "b", lastindicateOne is "a" and
     * lastindicateTwo is "b".
     */
    public void setLastindicate(String lastindicate) {
        this.lastindicateOne = lastindicateTwo;
        this.lastindicateTwo = lastindicate;
    }

    /**
     * Sets the flag read in onScrolled; false means scrolling never triggers loadMore.
     */
    public void isEnable(boolean enable) {
        this.enable = enable;
    }

    public LoadRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.enable = true;
        init();
    }

    public void setLoadAll(boolean isAll) {
        this.isAll = isAll;
    }

    private void init() {
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (enable) {
                    // The cast requires the layout manager to be a LinearLayoutManager; any other
                    // type throws ClassCastException on the first scroll.
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
                            .getLayoutManager();
                    int lastVisibleItem = linearLayoutManager
                            .findLastVisibleItemPosition();
                    int totalItemCount = linearLayoutManager.getItemCount();

                    // Only downward scrolls count. With 20 items, totalItemCount - 2 is 18, so a
                    // last visible position of 18 already triggers.
                    if (dy > 0) {
                        if (lastVisibleItem >= totalItemCount - 2) {
                            if (isLoadingMore) {
                                Log.d(TAG, "ignore manually update!");
                            } else {
                                if (!isAll) {
                                    if (loadListener != null) {
                                        loadListener.loadMore();
                                    }
                                    // The flag is set even when no listener is registered, so
                                    // loading stays blocked until one of the finish methods runs.
                                    isLoadingMore = true;
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 加载更多完成
     */
    public void loadMoreFinish() {
        isLoadingMore = false;
    }


    /**
     * Has the same effect as loadMoreFinish; either one re-arms the trigger.
     */
    public void loadMoreComplete() {
        isLoadingMore = false;
    }

    /**
     * 设置加载更多监听
     */
    public void setLoadScrollListener(LoadListener listener) {
        this.loadListener = listener;
    }

    public interface LoadListener {
        void loadMore();
    }
}
