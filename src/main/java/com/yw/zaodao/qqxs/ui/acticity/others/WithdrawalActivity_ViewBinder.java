/*
 * Implements ButterKnife's ViewBinder for WithdrawalActivity: bind creates a
 * WithdrawalActivity_ViewBinding, which does every lookup and serves as the returned Unbinder.
 */
package com.yw.zaodao.qqxs.ui.acticity.others;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithdrawalActivity_ViewBinder implements ViewBinder<WithdrawalActivity> {
  @Override
  public Unbinder bind(final Finder finder, final WithdrawalActivity target, Object source) {
    return new WithdrawalActivity_ViewBinding<>(target, finder, source);
  }
}
