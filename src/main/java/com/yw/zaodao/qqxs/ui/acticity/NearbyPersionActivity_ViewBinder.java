/*
 * Butter Knife binder entry for NearbyPersionActivity: it creates a
 * NearbyPersionActivity_ViewBinding for the target and returns it as the Unbinder.
 */
package com.yw.zaodao.qqxs.ui.acticity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NearbyPersionActivity_ViewBinder implements ViewBinder<NearbyPersionActivity> {
  @Override
  public Unbinder bind(final Finder finder, final NearbyPersionActivity target, final Object source) {
    return new NearbyPersionActivity_ViewBinding<>(target, finder, source);
  }
}
