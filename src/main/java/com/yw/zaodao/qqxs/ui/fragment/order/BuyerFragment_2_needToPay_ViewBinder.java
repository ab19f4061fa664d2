/*
 * Butter Knife entry point. It builds the binding that fills BuyerFragment_2_needToPay's three
 * view fields from the given finder and source.
 */
package com.yw.zaodao.qqxs.ui.fragment.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BuyerFragment_2_needToPay_ViewBinder implements ViewBinder<BuyerFragment_2_needToPay> {
  @Override public Unbinder bind(Finder finder, BuyerFragment_2_needToPay target, Object source) {
    return new BuyerFragment_2_needToPay_ViewBinding<>(target, finder, source);
  }
}
