/*
 * Gives Butter Knife the binder for BusinessCanteenFragment; bind() returns a
 * BusinessCanteenFragment_ViewBinding, which serves as the Unbinder.
 */
package com.yw.zaodao.qqxs.ui.fragment.business;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BusinessCanteenFragment_ViewBinder implements ViewBinder<BusinessCanteenFragment> {
  @Override
  public Unbinder bind(Finder finder, BusinessCanteenFragment target, Object source) {
    return new BusinessCanteenFragment_ViewBinding<>(target, finder, source);
  }
}
