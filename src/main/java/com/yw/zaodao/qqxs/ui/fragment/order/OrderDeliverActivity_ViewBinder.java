/*
 * Creates the OrderDeliverActivity_ViewBinding that looks up this activity's views and click
 * handler, and returns it as the Unbinder.
 */
package com.yw.zaodao.qqxs.ui.fragment.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderDeliverActivity_ViewBinder implements ViewBinder<OrderDeliverActivity> {
  @Override public Unbinder bind(Finder finder, OrderDeliverActivity target, Object source) {
    return new OrderDeliverActivity_ViewBinding<>(target, finder, source);
  }
}
