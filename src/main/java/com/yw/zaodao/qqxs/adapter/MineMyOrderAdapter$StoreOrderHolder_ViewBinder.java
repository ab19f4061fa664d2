/*
 * Connects Butter Knife's bind call to StoreOrderHolder: bind hands the finder, the holder and the
 * row view to a new binding object, which fills the holder's view fields.
 */
package com.yw.zaodao.qqxs.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineMyOrderAdapter$StoreOrderHolder_ViewBinder implements ViewBinder<MineMyOrderAdapter.StoreOrderHolder> {
  @Override
  public Unbinder bind(Finder finder, MineMyOrderAdapter.StoreOrderHolder target, Object source) {
    return new MineMyOrderAdapter$StoreOrderHolder_ViewBinding<>(target, finder, source);
  }
}
