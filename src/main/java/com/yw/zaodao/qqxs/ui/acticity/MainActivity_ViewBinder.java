/*
 * Butter Knife binder entry for MainActivity: it builds a MainActivity_ViewBinding from the
 * target, finder and source and returns it as the Unbinder.
 */
package com.yw.zaodao.qqxs.ui.acticity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainActivity_ViewBinder implements ViewBinder<MainActivity> {
  @Override
  public Unbinder bind(final Finder finder, final MainActivity target, final Object source) {
    return new MainActivity_ViewBinding<>(target, finder, source);
  }
}
