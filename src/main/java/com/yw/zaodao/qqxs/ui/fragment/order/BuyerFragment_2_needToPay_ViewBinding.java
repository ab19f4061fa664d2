/*
 * Binds the unpaid-orders fragment's list, swipe container and empty-tip views by id. unbind
 * clears them again.
 */
package com.yw.zaodao.qqxs.ui.fragment.order;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

public class BuyerFragment_2_needToPay_ViewBinding<T extends BuyerFragment_2_needToPay> implements Unbinder {
  protected T target;

  public BuyerFragment_2_needToPay_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if a view is missing or of another type, and the quoted field name appears in the
    // error.
    target.rcvOrderBuyer = finder.findRequiredViewAsType(source, R.id.rcv_order_buyer, "field 'rcvOrderBuyer'", RecyclerView.class);
    target.swipeContainer = finder.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.llTip = finder.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Unbinding twice throws, so call unbind only once for each bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcvOrderBuyer = null;
    target.swipeContainer = null;
    target.llTip = null;

    this.target = null;
  }
}
