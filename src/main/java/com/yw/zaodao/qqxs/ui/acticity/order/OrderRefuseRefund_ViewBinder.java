/*
 * Butter Knife factory that creates an OrderRefuseRefund_ViewBinding for the given activity,
 * finder and view source.
 */
package com.yw.zaodao.qqxs.ui.acticity.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderRefuseRefund_ViewBinder implements ViewBinder<OrderRefuseRefund> {
  @Override
  public Unbinder bind(Finder finder, OrderRefuseRefund target, Object source) {
    return new OrderRefuseRefund_ViewBinding<>(target, finder, source);
  }
}
