package com.yw.zaodao.qqxs.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class CusMineTopView_ViewBinder implements ViewBinder<CusMineTopView> {
  /**
   * Builds the binding, which assigns every field at once; the returned Unbinder clears them
   * again.
   */
  @Override public Unbinder bind(Finder finder, CusMineTopView target, Object source) {
    return new CusMineTopView_ViewBinding<>(target, finder, source);
  }
}
