/*
 * Butter Knife binder that handles each bind for BusinessListActivity by creating a
 * BusinessListActivity_ViewBinding for the target and source.
 */
package com.yw.zaodao.qqxs.ui.acticity.business;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BusinessListActivity_ViewBinder implements ViewBinder<BusinessListActivity> {
  @Override
  public Unbinder bind(Finder finder, BusinessListActivity target, Object source) {
    return new BusinessListActivity_ViewBinding<>(target, finder, source);
  }
}
