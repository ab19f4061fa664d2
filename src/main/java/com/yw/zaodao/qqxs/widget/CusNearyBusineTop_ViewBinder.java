/*
 * Creates a CusNearyBusineTop_ViewBinding for a target and source and returns it as the Unbinder
 * that later undoes the binding.
 */
package com.yw.zaodao.qqxs.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class CusNearyBusineTop_ViewBinder implements ViewBinder<CusNearyBusineTop> {
  @Override public Unbinder bind(Finder finder, CusNearyBusineTop target, Object source) {
    return new CusNearyBusineTop_ViewBinding<>(target, finder, source);
  }
}
