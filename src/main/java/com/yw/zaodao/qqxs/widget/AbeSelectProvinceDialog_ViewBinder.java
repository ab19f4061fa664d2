/*
 * Creates the binding object for AbeSelectProvinceDialog, handing it the finder and source so its
 * views and clicks get attached.
 */
package com.yw.zaodao.qqxs.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AbeSelectProvinceDialog_ViewBinder implements ViewBinder<AbeSelectProvinceDialog> {
  @Override
  public Unbinder bind(Finder finder, AbeSelectProvinceDialog target, Object source) {
    return new AbeSelectProvinceDialog_ViewBinding<>(target, finder, source);
  }
}
