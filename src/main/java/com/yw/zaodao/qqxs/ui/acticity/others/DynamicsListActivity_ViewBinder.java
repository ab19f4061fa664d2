/*
 * Butter Knife entry point for DynamicsListActivity; it creates that activity's ViewBinding, which
 * returns as the Unbinder.
 */
package com.yw.zaodao.qqxs.ui.acticity.others;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DynamicsListActivity_ViewBinder implements ViewBinder<DynamicsListActivity> {
  @Override
  public Unbinder bind(Finder finder, DynamicsListActivity target, Object source) {
    return new DynamicsListActivity_ViewBinding<>(target, finder, source);
  }
}
