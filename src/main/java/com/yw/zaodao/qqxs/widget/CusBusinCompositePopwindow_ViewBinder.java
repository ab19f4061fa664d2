/*
 * Answers ButterKnife's bind request for CusBusinCompositePopwindow with a new
 * CusBusinCompositePopwindow_ViewBinding over the given source.
 */
package com.yw.zaodao.qqxs.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CusBusinCompositePopwindow_ViewBinder
    implements ViewBinder<CusBusinCompositePopwindow> {
  @Override
  public Unbinder bind(Finder finder, CusBusinCompositePopwindow target, Object source) {
    return new CusBusinCompositePopwindow_ViewBinding<>(target, finder, source);
  }
}
