/*
 * Links PaymentsFragment to ButterKnife: bind creates the PaymentsFragment_ViewBinding that fills
 * the fragment's view fields, and returns it as the Unbinder.
 */
package com.yw.zaodao.qqxs.ui.acticity.pay.mineWallet;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PaymentsFragment_ViewBinder implements ViewBinder<PaymentsFragment> {
  @Override
  public Unbinder bind(Finder finder, PaymentsFragment target, Object source) {
    return new PaymentsFragment_ViewBinding<>(target, finder, source);
  }
}
