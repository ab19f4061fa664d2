/*
 * Gives Butter Knife an OrderEvaluateActivity_ViewBinding for the activity and view source; it is
 * returned as the Unbinder.
 */
package com.yw.zaodao.qqxs.ui.acticity.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderEvaluateActivity_ViewBinder implements ViewBinder<OrderEvaluateActivity> {
  @Override public Unbinder bind(Finder finder, OrderEvaluateActivity target, Object source) {
    return new OrderEvaluateActivity_ViewBinding<>(target, finder, source);
  }
}
