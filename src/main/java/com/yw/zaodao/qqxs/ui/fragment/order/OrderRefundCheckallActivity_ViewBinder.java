/*
 * Binds an OrderRefundCheckallActivity by creating its binding object, which wires the views and
 * the back click in its constructor and serves as the Unbinder.
 */
package com.yw.zaodao.qqxs.ui.fragment.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderRefundCheckallActivity_ViewBinder
  implements ViewBinder<OrderRefundCheckallActivity>
{
  @Override
  public Unbinder bind(Finder finder, OrderRefundCheckallActivity target, Object source)
  {
    return new OrderRefundCheckallActivity_ViewBinding<>(target, finder, source);
  }
}
