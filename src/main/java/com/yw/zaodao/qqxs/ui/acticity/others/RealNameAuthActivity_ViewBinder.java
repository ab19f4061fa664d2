/*
 * Factory that creates a RealNameAuthActivity_ViewBinding for a target and view source, returning
 * it as the Unbinder that later clears it.
 */
package com.yw.zaodao.qqxs.ui.acticity.others;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RealNameAuthActivity_ViewBinder implements ViewBinder<RealNameAuthActivity> {
  @Override
  public Unbinder bind(final Finder finder, final RealNameAuthActivity target, Object source) {
    return new RealNameAuthActivity_ViewBinding<>(target, finder, source);
  }
}
