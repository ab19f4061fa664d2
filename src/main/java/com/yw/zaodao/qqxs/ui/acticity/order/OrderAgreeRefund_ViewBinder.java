/*
 * Butter Knife entry point that builds an OrderAgreeRefund_ViewBinding for a target, wiring its
 * annotated views and click handler.
 */
package com.yw.zaodao.qqxs.ui.acticity.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderAgreeRefund_ViewBinder implements ViewBinder<OrderAgreeRefund> {
  @Override
  public Unbinder bind(Finder finder, OrderAgreeRefund target, Object source) {
    return new OrderAgreeRefund_ViewBinding<>(target, finder, source);
  }
}
