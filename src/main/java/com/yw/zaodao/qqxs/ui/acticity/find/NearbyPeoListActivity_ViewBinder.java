/*
 * Creates a NearbyPeoListActivity_ViewBinding for the target from the given source and returns it
 * as the Unbinder for that activity's views.
 */
package com.yw.zaodao.qqxs.ui.acticity.find;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NearbyPeoListActivity_ViewBinder implements ViewBinder<NearbyPeoListActivity> {
  @Override
  public Unbinder bind(Finder finder, NearbyPeoListActivity target, Object source) {
    return new NearbyPeoListActivity_ViewBinding<>(target, finder, source);
  }
}
