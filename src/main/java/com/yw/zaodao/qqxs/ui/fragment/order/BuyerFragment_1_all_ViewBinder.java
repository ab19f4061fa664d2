/*
 * Butter Knife entry point. It builds the binding that fills BuyerFragment_1_all's three view
 * fields from the given finder and source.
 */
package com.yw.zaodao.qqxs.ui.fragment.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BuyerFragment_1_all_ViewBinder implements ViewBinder<BuyerFragment_1_all> {
  @Override public Unbinder bind(Finder finder, BuyerFragment_1_all target, Object source) {
    return new BuyerFragment_1_all_ViewBinding<>(target, finder, source);
  }
}
