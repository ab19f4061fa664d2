/*
 * Creates a VisitorActivity_ViewBinding for the given activity. Through it, butterknife binds the
 * activity's annotated views and click handler.
 */
package com.yw.zaodao.qqxs.ui.acticity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VisitorActivity_ViewBinder implements ViewBinder<VisitorActivity> {
  @Override
  public Unbinder bind(Finder finder, VisitorActivity target, Object source) {
    return new VisitorActivity_ViewBinding<>(target, finder, source);
  }
}
