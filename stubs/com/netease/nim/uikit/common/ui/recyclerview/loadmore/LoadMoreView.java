// Stand-in for NIM UIKit's load-more footer type (a source module, never published): layout plus the views shown per state.
package com.netease.nim.uikit.common.ui.recyclerview.loadmore;

public abstract class LoadMoreView {
    public abstract int getLayoutId();

    public abstract int getLoadingViewId();

    public abstract int getLoadFailViewId();

    public abstract int getLoadEndViewId();
}
