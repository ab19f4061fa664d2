/*
 * Returns a new WithdrawalRecerdActivity_ViewBinding for the target activity, passing the finder
 * and source; that class performs the view lookups.
 */
package com.yw.zaodao.qqxs.ui.acticity.others;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithdrawalRecerdActivity_ViewBinder implements ViewBinder<WithdrawalRecerdActivity> {
  @Override
  public Unbinder bind(Finder finder, WithdrawalRecerdActivity target, Object source) {
    return new com.yw.zaodao.qqxs.ui.acticity.others.WithdrawalRecerdActivity_ViewBinding<>(target, finder, source);
  }
}
