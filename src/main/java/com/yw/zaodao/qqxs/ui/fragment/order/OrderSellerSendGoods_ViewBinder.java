/*
 * Creates the OrderSellerSendGoods_ViewBinding for a target; the returned Unbinder is what later
 * releases the views and their click listeners.
 */
package com.yw.zaodao.qqxs.ui.fragment.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/*
 * 我是卖家发货
 */
public final class OrderSellerSendGoods_ViewBinder implements ViewBinder<OrderSellerSendGoods> {
  @Override public Unbinder bind(Finder finder, OrderSellerSendGoods target, Object source) {
    return new OrderSellerSendGoods_ViewBinding<>(target, finder, source);
  }
}
