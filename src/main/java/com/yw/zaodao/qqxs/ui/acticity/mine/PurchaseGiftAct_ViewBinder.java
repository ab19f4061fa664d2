/*
 * Creates a PurchaseGiftAct_ViewBinding for the given activity. Through it, butterknife binds the
 * activity's @BindView fields.
 */
package com.yw.zaodao.qqxs.ui.acticity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PurchaseGiftAct_ViewBinder implements ViewBinder<PurchaseGiftAct> {
  @Override
  public Unbinder bind(Finder finder, PurchaseGiftAct target, Object source) {
    return new PurchaseGiftAct_ViewBinding<>(target, finder, source);
  }
}
