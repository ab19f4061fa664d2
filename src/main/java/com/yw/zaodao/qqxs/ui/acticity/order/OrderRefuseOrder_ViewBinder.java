/*
 * Builds an OrderRefuseOrder_ViewBinding for the activity and returns it as the Unbinder.
 */
package com.yw.zaodao.qqxs.ui.acticity.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderRefuseOrder_ViewBinder implements ViewBinder<OrderRefuseOrder> {
  @Override public Unbinder bind(Finder finder, OrderRefuseOrder target, Object source) {
    return new OrderRefuseOrder_ViewBinding<>(target, finder, source);
  }
}
