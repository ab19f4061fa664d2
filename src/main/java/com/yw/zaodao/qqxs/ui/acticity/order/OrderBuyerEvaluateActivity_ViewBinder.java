/*
 * Creates the view binding for the evaluate activity when ButterKnife calls bind, which fills the
 * activity's view fields and click handlers from the given source.
 */
package com.yw.zaodao.qqxs.ui.acticity.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderBuyerEvaluateActivity_ViewBinder implements ViewBinder<OrderBuyerEvaluateActivity> {
  @Override
  public Unbinder bind(Finder finder, OrderBuyerEvaluateActivity target, Object source) {
    return new OrderBuyerEvaluateActivity_ViewBinding<>(target, finder, source);
  }
}
