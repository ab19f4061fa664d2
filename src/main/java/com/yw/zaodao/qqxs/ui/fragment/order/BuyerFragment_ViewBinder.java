/*
 * Creates a BuyerFragment_ViewBinding for the given fragment, Finder and source, and returns it so
 * the caller can unbind later.
 */
package com.yw.zaodao.qqxs.ui.fragment.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BuyerFragment_ViewBinder implements ViewBinder<BuyerFragment> {
  @Override public Unbinder bind(Finder finder, BuyerFragment target, Object source) {
    return new BuyerFragment_ViewBinding<>(target, finder, source);
  }
}
