/*
 * Butter Knife entry point for LocationAddressActivity: bind returns a new
 * LocationAddressActivity_ViewBinding, which assigns the views and later unbinds them.
 */
package com.yw.zaodao.qqxs.ui.acticity.others;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LocationAddressActivity_ViewBinder implements ViewBinder<LocationAddressActivity> {
  @Override
  public Unbinder bind(Finder finder, LocationAddressActivity target, Object source) {
    return new LocationAddressActivity_ViewBinding<>(target, finder, source);
  }
}
