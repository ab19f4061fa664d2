/*
 * Factory that ButterKnife calls to create a MimeWalletActivity_ViewBinding for the activity; the
 * Unbinder it returns later clears those bindings.
 */
package com.yw.zaodao.qqxs.ui.acticity.pay;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MimeWalletActivity_ViewBinder implements ViewBinder<MimeWalletActivity> {
  @Override public Unbinder bind(Finder finder, MimeWalletActivity target, Object source) {
    return new MimeWalletActivity_ViewBinding<>(target, finder, source);
  }
}
