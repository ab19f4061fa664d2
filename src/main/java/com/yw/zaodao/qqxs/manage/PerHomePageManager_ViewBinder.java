/*
 * Lets ButterKnife build a PerHomePageManager_ViewBinding for the given target and source and
 * return it as the Unbinder.
 */
package com.yw.zaodao.qqxs.manage;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PerHomePageManager_ViewBinder implements ViewBinder<PerHomePageManager> {
  @Override public Unbinder bind(Finder finder, PerHomePageManager target, Object source) {
    return new PerHomePageManager_ViewBinding<>(target, finder, source);
  }
}
