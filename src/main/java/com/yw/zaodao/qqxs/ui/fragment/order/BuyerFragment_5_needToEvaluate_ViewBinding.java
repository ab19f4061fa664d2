/*
 * Binds the fragment's RecyclerView, SwipeRefreshLayout and tip layout by id in the constructor,
 * and sets them back to null in unbind.
 */
package com.yw.zaodao.qqxs.ui.fragment.order;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

public class BuyerFragment_5_needToEvaluate_ViewBinding<T extends BuyerFragment_5_needToEvaluate> implements Unbinder {
  protected T target;

  public BuyerFragment_5_needToEvaluate_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: ButterKnife fails the bind if the id is absent or the view has
    // another type, so these fields are non-null after binding.
    target.rcvOrderBuyer = finder.findRequiredViewAsType(source, R.id.rcv_order_buyer, "field 'rcvOrderBuyer'", RecyclerView.class);
    target.swipeContainer = finder.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.llTip = finder.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcvOrderBuyer = null;
    target.swipeContainer = null;
    target.llTip = null;

    this.target = null;
  }
}
