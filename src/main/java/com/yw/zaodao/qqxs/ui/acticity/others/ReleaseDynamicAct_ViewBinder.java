/*
 * Binds a ReleaseDynamicAct by constructing ReleaseDynamicAct_ViewBinding and returning it as the
 * Unbinder.
 */
package com.yw.zaodao.qqxs.ui.acticity.others;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReleaseDynamicAct_ViewBinder implements ViewBinder<ReleaseDynamicAct> {
  @Override
  public Unbinder bind(Finder finder, ReleaseDynamicAct target, Object source) {
    return new ReleaseDynamicAct_ViewBinding<>(target, finder, source);
  }
}
