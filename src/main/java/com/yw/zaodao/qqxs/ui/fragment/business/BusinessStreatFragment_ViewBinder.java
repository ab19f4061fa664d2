/*
 * Binds a BusinessStreatFragment's views by returning a new BusinessStreatFragment_ViewBinding
 * built from the given target, finder and source.
 */
package com.yw.zaodao.qqxs.ui.fragment.business;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BusinessStreatFragment_ViewBinder implements ViewBinder<BusinessStreatFragment> {
  @Override
  public Unbinder bind(Finder finder, BusinessStreatFragment target, Object source) {
    return new BusinessStreatFragment_ViewBinding<>(target, finder, source);
  }
}
