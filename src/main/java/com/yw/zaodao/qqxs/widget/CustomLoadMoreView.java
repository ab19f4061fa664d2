/*
 * Supplies the footer layout and the ids of its loading, failed and end sections to LoadMoreView;
 * each id must name a view inside custom_load_more_view.
 */
package com.yw.zaodao.qqxs.widget;

import com.netease.nim.uikit.common.ui.recyclerview.loadmore.LoadMoreView;
import com.yw.zaodao.qqxs.R;

/**
 * 列表加载更多的底部：加载中 / 加载失败（点击重试）/ 没有更多
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.custom_load_more_view;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
