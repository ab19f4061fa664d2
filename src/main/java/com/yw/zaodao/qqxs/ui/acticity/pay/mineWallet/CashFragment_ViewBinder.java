/*
 * Links CashFragment to ButterKnife: bind creates the CashFragment_ViewBinding that fills the
 * fragment's view fields, and returns it as the Unbinder.
 */
package com.yw.zaodao.qqxs.ui.acticity.pay.mineWallet;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CashFragment_ViewBinder implements ViewBinder<CashFragment> {
  @Override
  public Unbinder bind(Finder finder, CashFragment target, Object source) {
    return new CashFragment_ViewBinding<>(target, finder, source);
  }
}
