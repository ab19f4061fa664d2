/*
 * Factory that ButterKnife calls to create a WalletCash_ViewBinding for a WalletCash activity; the
 * Unbinder it returns later clears those bindings.
 */
package com.yw.zaodao.qqxs.ui.acticity.pay;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WalletCash_ViewBinder implements ViewBinder<WalletCash> {
  @Override public Unbinder bind(Finder finder, WalletCash target, Object source) {
    return new WalletCash_ViewBinding<>(target, finder, source);
  }
}
