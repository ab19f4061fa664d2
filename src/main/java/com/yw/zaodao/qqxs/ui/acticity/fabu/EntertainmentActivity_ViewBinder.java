/*
 * Hands ButterKnife an EntertainmentActivity_ViewBinding built from the target, finder and source,
 * returned as the Unbinder that releases those bindings.
 */
package com.yw.zaodao.qqxs.ui.acticity.fabu;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EntertainmentActivity_ViewBinder implements ViewBinder<EntertainmentActivity> {
  @Override
  public Unbinder bind(Finder finder, EntertainmentActivity target, Object source) {
    return new EntertainmentActivity_ViewBinding<>(target, finder, source);
  }
}
