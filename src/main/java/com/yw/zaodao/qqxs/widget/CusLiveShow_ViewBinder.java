/*
 * Gives ButterKnife the binder for CusLiveShow; bind returns a new CusLiveShow_ViewBinding over
 * the target, finder and source.
 */
package com.yw.zaodao.qqxs.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CusLiveShow_ViewBinder implements ViewBinder<CusLiveShow> {
  @Override
  public Unbinder bind(Finder finder, CusLiveShow target, Object source) {
    return new CusLiveShow_ViewBinding<>(target, finder, source);
  }
}
