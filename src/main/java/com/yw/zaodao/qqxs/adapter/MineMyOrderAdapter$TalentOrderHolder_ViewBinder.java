/*
 * Supplies Butter Knife's bind entry point for TalentOrderHolder by creating the binding that
 * fills its nine view fields from the row view.
 */
package com.yw.zaodao.qqxs.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineMyOrderAdapter$TalentOrderHolder_ViewBinder implements ViewBinder<MineMyOrderAdapter.TalentOrderHolder> {
  @Override
  public Unbinder bind(Finder finder, MineMyOrderAdapter.TalentOrderHolder target, Object source) {
    return new MineMyOrderAdapter$TalentOrderHolder_ViewBinding<>(target, finder, source);
  }
}
