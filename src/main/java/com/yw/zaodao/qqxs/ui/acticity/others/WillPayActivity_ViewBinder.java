/*
 * Butter Knife view binder that creates a WillPayActivity_ViewBinding for the target activity.
 */
package com.yw.zaodao.qqxs.ui.acticity.others;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WillPayActivity_ViewBinder implements ViewBinder<WillPayActivity> {
  @Override
  public Unbinder bind(Finder finder, WillPayActivity target, Object source) {
    return new WillPayActivity_ViewBinding<>(target, finder, source);
  }
}
