/*
 * Returns a new WithdrawalHotActivity_ViewBinding for the target; the view lookups and click
 * wiring happen when it is constructed.
 */
package com.yw.zaodao.qqxs.ui.acticity.others;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WithdrawalHotActivity_ViewBinder implements ViewBinder<WithdrawalHotActivity> {
  @Override
  public Unbinder bind(Finder finder, WithdrawalHotActivity target, Object source) {
    return new com.yw.zaodao.qqxs.ui.acticity.others.WithdrawalHotActivity_ViewBinding<>(target, finder, source);
  }
}
