/*
 * Answers ButterKnife's bind request for CusBizShopActivityView with a new
 * CusBizShopActivityView_ViewBinding over the given source.
 */
package com.yw.zaodao.qqxs.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CusBizShopActivityView_ViewBinder
    implements ViewBinder<CusBizShopActivityView> {
  @Override
  public Unbinder bind(Finder finder, CusBizShopActivityView target, Object source) {
    return new CusBizShopActivityView_ViewBinding<>(target, finder, source);
  }
}
