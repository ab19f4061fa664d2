/*
 * Looks up an OrderFragment's RecyclerView and SwipeRefreshLayout by id in the source and stores
 * them in its fields. unbind sets both, and then the target, to null, so a second unbind throws
 * IllegalStateException.
 */
package com.yw.zaodao.qqxs.ui.fragment.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

public class OrderFragment_ViewBinding<T extends OrderFragment> implements Unbinder {
  protected T target;

  public OrderFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.orderRecyclerview = finder.findRequiredViewAsType(source, R.id.order_recyclerview, "field 'orderRecyclerview'", RecyclerView.class);
    target.orderSwiperefresh = finder.findRequiredViewAsType(source, R.id.order_swiperefresh, "field 'orderSwiperefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderRecyclerview = null;
    target.orderSwiperefresh = null;

    this.target = null;
  }
}
