/*
 * Lets ButterKnife bind an OrderGoodsTwoAdapter.ViewHolder by building the matching ViewBinding,
 * which performs the lookups and serves as the Unbinder.
 */
package com.yw.zaodao.qqxs.adapter.businessStreatAdapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderGoodsTwoAdapter$ViewHolder_ViewBinder implements ViewBinder<OrderGoodsTwoAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, OrderGoodsTwoAdapter.ViewHolder target, Object source) {
    return new OrderGoodsTwoAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
