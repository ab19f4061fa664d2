// Stand-in for NIM UIKit's quick adapter (a source module, never published): items bound by convert(), plus header, empty view and load-more footer.
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.ui.recyclerview.loadmore.LoadMoreView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public static final int ALPHAIN = 0x00000001;
    static final int TYPE_HEADER = 0x111, TYPE_LOADING = 0x222, TYPE_EMPTY = 0x555, TYPE_SECTION_HEAD = 0x092;
    private static final int LOAD_DEFAULT = 1, LOAD_LOADING = 2, LOAD_FAIL = 3, LOAD_END = 4;

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    private final RecyclerView recyclerView;
    private final int layoutResId;
    List<T> data;
    private boolean scrolling, loadMoreEnable, endGone, animate;
    private int loadState = LOAD_DEFAULT, lastAnimated = -1;
    private RequestLoadMoreListener loadMoreListener;
    private LoadMoreView loadMoreView;
    private LinearLayout headerLayout;
    private FrameLayout emptyLayout;

    public BaseQuickAdapter(RecyclerView recyclerView, int layoutResId, List<T> data) {
        this.recyclerView = recyclerView;
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                scrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
            }
        });
    }

    protected abstract void convert(K helper, T item, int position, boolean isScrolling);

    int itemType(int index) {
        return 0;
    }

    int layoutFor(int viewType) {
        return layoutResId;
    }

    void bind(K holder, T item, int index) {
        convert(holder, item, index, scrolling);
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public List<T> getData() {
        return data;
    }

    public void setNewData(List<T> newData) {
        data = newData == null ? new ArrayList<T>() : newData;
        loadState = LOAD_DEFAULT;
        notifyDataSetChanged();
    }

    public void addData(List<T> newData) {
        int old = data.size();
        data.addAll(newData);
        if (old == 0) notifyDataSetChanged();
        else notifyItemRangeInserted(headerCount() + old, newData.size());
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    public void remove(int position) {
        data.remove(position);
        if (data.isEmpty()) notifyDataSetChanged();
        else notifyItemRemoved(headerCount() + position);
    }

    public void addHeaderView(View header) {
        if (headerLayout == null) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        headerLayout.addView(header);
        notifyDataSetChanged();
    }

    public void setEmptyView(View emptyView) {
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        emptyLayout.removeAllViews();
        emptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    public void openLoadAnimation() {
        animate = true;
    }

    public void openLoadAnimation(int animationType) {
        // The animation type is ignored, and any call turns on the same alpha fade-in. In the
        // library adapter, the argument chooses among its fade, scale and slide animations.
        animate = true;
    }

    public void setLoadMoreView(LoadMoreView loadMoreView) {
        this.loadMoreView = loadMoreView;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        int old = loadMoreCount();
        loadMoreListener = listener;
        loadMoreEnable = true;
        loadState = LOAD_DEFAULT;
        footerChanged(old);
    }

    public void setEnableLoadMore(boolean enable) {
        int old = loadMoreCount();
        loadMoreEnable = enable;
        footerChanged(old);
    }

    public void loadMoreComplete() {
        setLoadState(LOAD_DEFAULT, false);
    }

    public void loadMoreFail() {
        setLoadState(LOAD_FAIL, false);
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    public void loadMoreEnd(boolean gone) {
        setLoadState(LOAD_END, gone);
    }

    private void setLoadState(int state, boolean gone) {
        int old = loadMoreCount();
        loadState = state;
        endGone = gone;
        footerChanged(old);
    }

    private void footerChanged(int old) {
        int now = loadMoreCount(), pos = headerCount() + data.size();
        if (old > now) notifyItemRemoved(pos);
        else if (old < now) notifyItemInserted(pos);
        else if (now > 0) notifyItemChanged(pos);
    }

    private int loadMoreCount() {
        return loadMoreListener != null && loadMoreEnable && !data.isEmpty() && !(loadState == LOAD_END && endGone) ? 1 : 0;
    }

    private int headerCount() {
        return headerLayout != null && headerLayout.getChildCount() > 0 ? 1 : 0;
    }

    private boolean showEmpty() {
        return emptyLayout != null && data.isEmpty();
    }

    @Override
    public int getItemCount() {
        return headerCount() + (showEmpty() ? 1 : data.size() + loadMoreCount());
    }

    @Override
    public int getItemViewType(int position) {
        int index = position - headerCount();
        if (index < 0) return TYPE_HEADER;
        if (showEmpty()) return TYPE_EMPTY;
        return index < data.size() ? itemType(index) : TYPE_LOADING;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_HEADER) view = headerLayout;
        else if (viewType == TYPE_EMPTY) view = emptyLayout;
        else if (viewType == TYPE_LOADING && loadMoreView == null) view = new View(parent.getContext());
        else view = LayoutInflater.from(parent.getContext()).inflate(viewType == TYPE_LOADING ? loadMoreView.getLayoutId() : layoutFor(viewType), parent, false);
        if (viewType == TYPE_HEADER || viewType == TYPE_EMPTY) { // the one header/empty view gets a frame per holder: holders never share an item view
            if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
            FrameLayout frame = new FrameLayout(parent.getContext());
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    view.getLayoutParams() == null ? ViewGroup.LayoutParams.WRAP_CONTENT : view.getLayoutParams().height));
            frame.addView(view);
            view = frame;
        }
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int type = holder.getItemViewType();
        if (type == TYPE_LOADING) bindLoadMore(holder);
        else if (type != TYPE_HEADER && type != TYPE_EMPTY) bind(holder, data.get(position - headerCount()), position - headerCount());
    }

    private void bindLoadMore(K holder) {
        if (loadState == LOAD_DEFAULT) {
            loadState = LOAD_LOADING;
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if (loadMoreListener != null) loadMoreListener.onLoadMoreRequested();
                }
            });
        }
        if (loadMoreView == null) return;
        show(holder, loadMoreView.getLoadingViewId(), loadState == LOAD_LOADING);
        show(holder, loadMoreView.getLoadFailViewId(), loadState == LOAD_FAIL);
        show(holder, loadMoreView.getLoadEndViewId(), loadState == LOAD_END);
        holder.itemView.setOnClickListener(loadState != LOAD_FAIL ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLoadState(LOAD_DEFAULT, false);
            }
        });
    }

    private static void show(BaseViewHolder holder, int viewId, boolean visible) {
        View view = viewId == 0 ? null : holder.getView(viewId);
        if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        int type = holder.getItemViewType(), pos = holder.getLayoutPosition();
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if ((type == TYPE_HEADER || type == TYPE_EMPTY || type == TYPE_LOADING || type == TYPE_SECTION_HEAD)
                && lp instanceof StaggeredGridLayoutManager.LayoutParams) { // fixed rows span a staggered grid's width
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
        if (animate && type != TYPE_HEADER && type != TYPE_EMPTY && type != TYPE_LOADING && pos > lastAnimated) {
            lastAnimated = pos;
            ObjectAnimator.ofFloat(holder.itemView, "alpha", 0f, 1f).setDuration(300).start();
        }
    }
}
