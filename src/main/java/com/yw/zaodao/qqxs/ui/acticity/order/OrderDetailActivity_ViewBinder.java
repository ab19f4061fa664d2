/*
 * Binds OrderDetailActivity by returning a new OrderDetailActivity_ViewBinding for the given
 * target, finder and source.
 */
package com.yw.zaodao.qqxs.ui.acticity.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderDetailActivity_ViewBinder implements ViewBinder<OrderDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, OrderDetailActivity target, Object source) {
    return new OrderDetailActivity_ViewBinding<>(target, finder, source);
  }
}
