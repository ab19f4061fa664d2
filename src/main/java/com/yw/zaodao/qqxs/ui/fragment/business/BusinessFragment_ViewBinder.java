/*
 * Builds a BusinessFragment_ViewBinding for the fragment, which links its annotated fields and
 * click methods to views.
 */
package com.yw.zaodao.qqxs.ui.fragment.business;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Returns the binding as the Unbinder that later clears it.
 */
public final class BusinessFragment_ViewBinder implements ViewBinder<BusinessFragment> {
  @Override
  public Unbinder bind(final Finder finder, final BusinessFragment target, Object source) {
    return new BusinessFragment_ViewBinding<>(target, finder, source);
  }
}
