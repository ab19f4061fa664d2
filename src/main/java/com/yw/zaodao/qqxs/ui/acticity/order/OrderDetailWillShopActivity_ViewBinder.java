/*
 * Gives ButterKnife the binding for OrderDetailWillShopActivity; bind builds it, which looks up
 * every view at once, and returns it as the Unbinder.
 */
package com.yw.zaodao.qqxs.ui.acticity.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderDetailWillShopActivity_ViewBinder implements ViewBinder<OrderDetailWillShopActivity> {
  @Override
  public Unbinder bind(Finder finder, OrderDetailWillShopActivity target, Object source) {
    return new OrderDetailWillShopActivity_ViewBinding<>(target, finder, source);
  }
}
