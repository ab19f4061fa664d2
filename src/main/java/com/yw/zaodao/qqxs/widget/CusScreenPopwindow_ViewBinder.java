/*
 * Butter Knife entry point for CusScreenPopwindow. bind passes target, finder and source to a new
 * CusScreenPopwindow_ViewBinding and returns it as the Unbinder.
 */
package com.yw.zaodao.qqxs.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class CusScreenPopwindow_ViewBinder implements ViewBinder<CusScreenPopwindow> {
  @Override public Unbinder bind(Finder finder, CusScreenPopwindow target, Object source) {
    return new CusScreenPopwindow_ViewBinding<>(target, finder, source);
  }
}
