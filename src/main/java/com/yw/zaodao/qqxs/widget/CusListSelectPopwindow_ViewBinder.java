/*
 * Gives ButterKnife the binder for CusListSelectPopwindow: each bind call returns a new
 * CusListSelectPopwindow_ViewBinding made from the target, finder and source.
 */
package com.yw.zaodao.qqxs.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CusListSelectPopwindow_ViewBinder implements ViewBinder<CusListSelectPopwindow> {
  @Override
  public Unbinder bind(Finder finder, CusListSelectPopwindow target, Object source) {
    return new CusListSelectPopwindow_ViewBinding<>(target, finder, source);
  }
}
