package com.yw.zaodao.qqxs.ui.acticity.mine.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Lets ButterKnife bind ManualWeb: bind builds a ManualWeb_ViewBinding from target, finder and
 * source and returns it as the Unbinder.
 */
public final class ManualWeb_ViewBinder implements ViewBinder<ManualWeb> {
  @Override public Unbinder bind(Finder finder, ManualWeb target, Object source) {
    return new ManualWeb_ViewBinding<>(target, finder, source);
  }
}
