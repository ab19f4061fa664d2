/*
 * Creates the binding that fills a HeadHolder's five icon views from the source, and returns it as
 * the handle that later clears them.
 */
package com.yw.zaodao.qqxs.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VillageShowHotAdapter$HeadHolder_ViewBinder implements ViewBinder<VillageShowHotAdapter.HeadHolder> {
  @Override
  public Unbinder bind(Finder finder, VillageShowHotAdapter.HeadHolder target, Object source) {
    return new VillageShowHotAdapter$HeadHolder_ViewBinding<>(target, finder, source);
  }
}
