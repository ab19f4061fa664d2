/*
 * Gives Butter Knife the binder for BusinessAroundFragment; bind() returns a
 * BusinessAroundFragment_ViewBinding, which serves as the Unbinder.
 */
package com.yw.zaodao.qqxs.ui.fragment.business;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BusinessAroundFragment_ViewBinder implements ViewBinder<BusinessAroundFragment> {
  @Override
  public Unbinder bind(Finder finder, BusinessAroundFragment target, Object source) {
    return new BusinessAroundFragment_ViewBinding<>(target, finder, source);
  }
}
