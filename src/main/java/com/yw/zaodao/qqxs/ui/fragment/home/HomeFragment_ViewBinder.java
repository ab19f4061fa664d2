/*
 * Supplies the binder for the home fragment, returning a HomeFragment_ViewBinding whose unbind
 * releases its views.
 */
package com.yw.zaodao.qqxs.ui.fragment.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeFragment_ViewBinder implements ViewBinder<HomeFragment> {
  @Override
  public Unbinder bind(Finder finder, HomeFragment target, Object source) {
    return new HomeFragment_ViewBinding<>(target, finder, source);
  }
}
