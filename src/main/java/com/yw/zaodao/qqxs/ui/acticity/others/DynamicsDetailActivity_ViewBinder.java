/*
 * Butter Knife entry point for DynamicsDetailActivity; it creates the ViewBinding that finds its
 * views and listener and later unbinds them.
 */
package com.yw.zaodao.qqxs.ui.acticity.others;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DynamicsDetailActivity_ViewBinder implements ViewBinder<DynamicsDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, DynamicsDetailActivity target, Object source) {
    return new DynamicsDetailActivity_ViewBinding<>(target, finder, source);
  }
}
