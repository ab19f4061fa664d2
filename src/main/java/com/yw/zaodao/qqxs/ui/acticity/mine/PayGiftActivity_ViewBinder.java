/*
 * Gives ButterKnife a new PayGiftActivity_ViewBinding for each bind call; that object does the
 * view lookups and click wiring.
 */
package com.yw.zaodao.qqxs.ui.acticity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayGiftActivity_ViewBinder implements ViewBinder<PayGiftActivity> {
  @Override
  public Unbinder bind(Finder finder, PayGiftActivity target, Object source) {
    return new PayGiftActivity_ViewBinding<>(target, finder, source);
  }
}
