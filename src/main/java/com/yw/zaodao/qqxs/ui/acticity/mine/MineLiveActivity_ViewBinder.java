/*
 * Binds a MineLiveActivity by constructing MineLiveActivity_ViewBinding from the finder and
 * source, and returns it as the Unbinder.
 */
package com.yw.zaodao.qqxs.ui.acticity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineLiveActivity_ViewBinder implements ViewBinder<MineLiveActivity> {
  @Override
  public Unbinder bind(Finder finder, MineLiveActivity target, Object source) {
    return new MineLiveActivity_ViewBinding<>(target, finder, source);
  }
}
