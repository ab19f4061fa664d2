/*
 * Creates the BuyerFragment_5_needToEvaluate_ViewBinding for a fragment, handing it the Finder and
 * source used to look up views, and returns it as the Unbinder.
 */
package com.yw.zaodao.qqxs.ui.fragment.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BuyerFragment_5_needToEvaluate_ViewBinder implements ViewBinder<BuyerFragment_5_needToEvaluate> {
  @Override public Unbinder bind(Finder finder, BuyerFragment_5_needToEvaluate target, Object source) {
    return new BuyerFragment_5_needToEvaluate_ViewBinding<>(target, finder, source);
  }
}
