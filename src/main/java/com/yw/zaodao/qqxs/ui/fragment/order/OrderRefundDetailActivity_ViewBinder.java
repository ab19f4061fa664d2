/*
 * Gives ButterKnife a binding for an OrderRefundDetailActivity by building an
 * OrderRefundDetailActivity_ViewBinding over the given finder and source.
 */
package com.yw.zaodao.qqxs.ui.fragment.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderRefundDetailActivity_ViewBinder implements ViewBinder<OrderRefundDetailActivity> {
  @Override public Unbinder bind(Finder finder, OrderRefundDetailActivity target, Object source) {
    return new OrderRefundDetailActivity_ViewBinding<>(target, finder, source);
  }
}
