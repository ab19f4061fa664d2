/*
 * Creates a CusPersonHomeGZ_ViewBinding for the bar, which fills its view fields, wires two click
 * areas and returns the Unbinder that undoes both.
 */
package com.yw.zaodao.qqxs.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CusPersonHomeGZ_ViewBinder implements ViewBinder<CusPersonHomeGZ> {
  @Override
  public Unbinder bind(Finder finder, CusPersonHomeGZ target, Object source) {
    return new CusPersonHomeGZ_ViewBinding<>(target, finder, source);
  }
}
