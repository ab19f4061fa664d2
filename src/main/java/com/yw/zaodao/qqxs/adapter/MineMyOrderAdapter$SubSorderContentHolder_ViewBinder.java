/*
 * Supplies Butter Knife's bind entry point for SubSorderContentHolder by creating the binding that
 * fills the holder's two text fields from the row view.
 */
package com.yw.zaodao.qqxs.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineMyOrderAdapter$SubSorderContentHolder_ViewBinder implements ViewBinder<MineMyOrderAdapter.SubSorderContentHolder> {
  @Override
  public Unbinder bind(Finder finder, MineMyOrderAdapter.SubSorderContentHolder target,
      Object source) {
    return new MineMyOrderAdapter$SubSorderContentHolder_ViewBinding<>(target, finder, source);
  }
}
