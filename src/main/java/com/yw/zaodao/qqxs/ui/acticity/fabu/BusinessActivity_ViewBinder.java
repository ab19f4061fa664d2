/*
 * Hands ButterKnife a BusinessActivity_ViewBinding built from the target, finder and source,
 * returned as its Unbinder.
 */
package com.yw.zaodao.qqxs.ui.acticity.fabu;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BusinessActivity_ViewBinder implements ViewBinder<BusinessActivity> {
  @Override
  public Unbinder bind(Finder finder, BusinessActivity target, Object source) {
    return new BusinessActivity_ViewBinding<>(target, finder, source);
  }
}
