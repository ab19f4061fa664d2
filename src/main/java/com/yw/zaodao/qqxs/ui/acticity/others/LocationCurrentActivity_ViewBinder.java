/*
 * Butter Knife entry point for LocationCurrentActivity: bind returns a new
 * LocationCurrentActivity_ViewBinding for the given target and source.
 */
package com.yw.zaodao.qqxs.ui.acticity.others;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LocationCurrentActivity_ViewBinder implements ViewBinder<LocationCurrentActivity> {
  @Override
  public Unbinder bind(Finder finder, LocationCurrentActivity target, Object source) {
    return new LocationCurrentActivity_ViewBinding<>(target, finder, source);
  }
}
