/*
 * Binds an OrderExpressDetailActivity by creating its binding object, which wires the views and
 * click listeners in its constructor and serves as the returned Unbinder.
 */
package com.yw.zaodao.qqxs.ui.fragment.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderExpressDetailActivity_ViewBinder
  implements ViewBinder<OrderExpressDetailActivity>
{
  @Override
  public Unbinder bind(Finder finder, OrderExpressDetailActivity target, Object source)
  {
    return new OrderExpressDetailActivity_ViewBinding<>(target, finder, source);
  }
}
