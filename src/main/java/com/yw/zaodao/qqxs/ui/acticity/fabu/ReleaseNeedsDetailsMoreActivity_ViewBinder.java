/*
 * Butter Knife entry point for ReleaseNeedsDetailsMoreActivity: bind creates the binding object
 * that does all view lookups and click wiring.
 */
package com.yw.zaodao.qqxs.ui.acticity.fabu;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class ReleaseNeedsDetailsMoreActivity_ViewBinder
    implements ViewBinder<ReleaseNeedsDetailsMoreActivity> {
  @Override
  public Unbinder bind(Finder finder, ReleaseNeedsDetailsMoreActivity target, Object source) {
    return new ReleaseNeedsDetailsMoreActivity_ViewBinding<>(target, finder, source);
  }
}
