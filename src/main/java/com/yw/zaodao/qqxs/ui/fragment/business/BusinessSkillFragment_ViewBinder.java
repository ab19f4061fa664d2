/*
 * Builds a BusinessSkillFragment_ViewBinding that links the fragment's annotated fields to views
 * found in source.
 */
package com.yw.zaodao.qqxs.ui.fragment.business;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Returns the binding as the Unbinder used later to clear the fields.
 */
public final class BusinessSkillFragment_ViewBinder implements ViewBinder<BusinessSkillFragment> {
  @Override
  public Unbinder bind(final Finder finder, final BusinessSkillFragment target, Object source) {
    return new BusinessSkillFragment_ViewBinding<>(target, finder, source);
  }
}
