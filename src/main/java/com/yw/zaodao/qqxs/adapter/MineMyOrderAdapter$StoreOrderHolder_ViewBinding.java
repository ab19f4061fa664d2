/*
 * Looks up each view a StoreOrderHolder needs inside the row view, stores it in the holder's
 * matching field, and clears those fields again on unbind. The constructor does every lookup at
 * once, so building the holder fails if the layout lacks any of the six ids. unbind can succeed
 * only once per binding.
 */
package com.yw.zaodao.qqxs.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.widget.RatingBar;
import com.yw.zaodao.qqxs.widget.RoundImageView;

public class MineMyOrderAdapter$StoreOrderHolder_ViewBinding<T extends MineMyOrderAdapter.StoreOrderHolder> implements Unbinder {
  protected T target;

  public MineMyOrderAdapter$StoreOrderHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted field text is used in that error message.
    target.myOrderItemImg = finder.findRequiredViewAsType(source, R.id.my_order_item_img, "field 'myOrderItemImg'", RoundImageView.class);
    target.myOrderItemShopName = finder.findRequiredViewAsType(source, R.id.my_order_item_shop_name, "field 'myOrderItemShopName'", TextView.class);
    target.myOrderRatingBar = finder.findRequiredViewAsType(source, R.id.my_order_rating_bar, "field 'myOrderRatingBar'", RatingBar.class);
    target.myOrderSales = finder.findRequiredViewAsType(source, R.id.my_order_sales, "field 'myOrderSales'", TextView.class);
    target.myOrderStatus = finder.findRequiredViewAsType(source, R.id.my_order_status, "field 'myOrderStatus'", TextView.class);
    target.myOrderRecyclerview = finder.findRequiredViewAsType(source, R.id.my_order_recyclerview, "field 'myOrderRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myOrderItemImg = null;
    target.myOrderItemShopName = null;
    target.myOrderRatingBar = null;
    target.myOrderSales = null;
    target.myOrderStatus = null;
    target.myOrderRecyclerview = null;

    // Dropping the holder reference marks this binding as spent and stops it from keeping the
    // holder alive.
    this.target = null;
  }
}
