/*
 * Gives ButterKnife a factory that creates a ReleaseDynamicsDialog_ViewBinding for a given dialog,
 * finder and source.
 */
package com.yw.zaodao.qqxs.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReleaseDynamicsDialog_ViewBinder
    implements ViewBinder<ReleaseDynamicsDialog> {
  @Override
  public Unbinder bind(Finder finder, ReleaseDynamicsDialog target, Object source) {
    return new ReleaseDynamicsDialog_ViewBinding<>(target, finder, source);
  }
}
