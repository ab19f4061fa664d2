/*
 * Gives ButterKnife the binder for CusMineGenerView; bind returns a new
 * CusMineGenerView_ViewBinding over the target, finder and source.
 */
package com.yw.zaodao.qqxs.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CusMineGenerView_ViewBinder implements ViewBinder<CusMineGenerView> {
  @Override
  public Unbinder bind(Finder finder, CusMineGenerView target, Object source) {
    return new CusMineGenerView_ViewBinding<>(target, finder, source);
  }
}
