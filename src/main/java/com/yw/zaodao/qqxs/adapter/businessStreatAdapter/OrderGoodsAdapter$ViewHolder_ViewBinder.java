/*
 * Lets ButterKnife bind an OrderGoodsAdapter.ViewHolder: bind only builds the matching
 * ViewBinding, which does the view lookups and is returned as the Unbinder.
 */
package com.yw.zaodao.qqxs.adapter.businessStreatAdapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderGoodsAdapter$ViewHolder_ViewBinder implements ViewBinder<OrderGoodsAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, OrderGoodsAdapter.ViewHolder target, Object source) {
    return new OrderGoodsAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
