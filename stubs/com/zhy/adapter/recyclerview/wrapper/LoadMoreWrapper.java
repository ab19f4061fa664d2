// Stand-in for zhy baseadapter-recyclerview (not on Maven Central), incl. the app's setIsOnce: a load-more view after the items.
package com.zhy.adapter.recyclerview.wrapper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * Unlike the library's wrapper, this stub has no onAttachedToRecyclerView or
 * onViewAttachedToWindow span handling, so the load-more row does not span a grid's or staggered
 * layout's full width.
 */
public class LoadMoreWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_LOAD_MORE = 200002;
    private final RecyclerView.Adapter inner;
    private View loadMoreView;
    private OnLoadMoreListener listener;
    private boolean once;

    public interface OnLoadMoreListener {
        void onLoadMoreRequested();
    }

    public LoadMoreWrapper(RecyclerView.Adapter adapter) {
        inner = adapter;
    }

    public LoadMoreWrapper setLoadMoreView(View view) {
        loadMoreView = view;
        return this;
    }

    public LoadMoreWrapper setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    /** While true (set before the first page, cleared once it has come), binding the load-more view asks for nothing. */
    public void setIsOnce(boolean once) {
        this.once = once;
    }

    private boolean isLoadMore(int position) {
        return loadMoreView != null && position >= inner.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return isLoadMore(position) ? TYPE_LOAD_MORE : inner.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_LOAD_MORE ? ViewHolder.of(loadMoreView) : inner.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!isLoadMore(position)) {
            inner.onBindViewHolder(holder, position);
        } else if (listener != null && !once) {
            listener.onLoadMoreRequested();
        }
    }

    @Override
    public int getItemCount() {
        return inner.getItemCount() + (loadMoreView != null ? 1 : 0);
    }
}
