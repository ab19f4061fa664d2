/*
 * Gives ButterKnife the binder for MimeNeedDetailOrderActivity, which creates the matching
 * ViewBinding for the given target and source.
 */
package com.yw.zaodao.qqxs.ui.acticity.fabu;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MimeNeedDetailOrderActivity_ViewBinder implements ViewBinder<MimeNeedDetailOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, MimeNeedDetailOrderActivity target, Object source) {
    return new MimeNeedDetailOrderActivity_ViewBinding<>(target, finder, source);
  }
}
