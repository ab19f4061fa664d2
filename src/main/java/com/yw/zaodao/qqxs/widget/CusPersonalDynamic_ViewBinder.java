/*
 * Binds a CusPersonalDynamic by constructing a CusPersonalDynamic_ViewBinding over target and
 * source, and returning it as the Unbinder.
 */
package com.yw.zaodao.qqxs.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CusPersonalDynamic_ViewBinder implements ViewBinder<CusPersonalDynamic> {
  @Override
  public Unbinder bind(Finder finder, CusPersonalDynamic target, Object source) {
    return new CusPersonalDynamic_ViewBinding<>(target, finder, source);
  }
}
