/*
 * Gives ButterKnife the binder for MimeNeedManagementActivity, which creates the matching
 * ViewBinding for the given target and source.
 */
package com.yw.zaodao.qqxs.ui.acticity.fabu;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MimeNeedManagementActivity_ViewBinder implements ViewBinder<MimeNeedManagementActivity> {
  @Override
  public Unbinder bind(Finder finder, MimeNeedManagementActivity target, Object source) {
    return new MimeNeedManagementActivity_ViewBinding<>(target, finder, source);
  }
}
