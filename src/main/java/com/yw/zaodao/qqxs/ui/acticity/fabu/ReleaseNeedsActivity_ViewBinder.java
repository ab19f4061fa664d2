/*
 * Provides ReleaseNeedsActivity's ViewBinder: bind returns a new ReleaseNeedsActivity_ViewBinding
 * built from the target, finder and source it receives.
 */
package com.yw.zaodao.qqxs.ui.acticity.fabu;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReleaseNeedsActivity_ViewBinder implements ViewBinder<ReleaseNeedsActivity> {
  @Override
  public Unbinder bind(Finder finder, ReleaseNeedsActivity target, Object source) {
    return new ReleaseNeedsActivity_ViewBinding<>(target, finder, source);
  }
}
