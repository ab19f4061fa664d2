/*
 * Creates the binding that fills a LiveHolder's four views from the source, and returns it as the
 * handle for clearing them later.
 */
package com.yw.zaodao.qqxs.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VillageShowHotAdapter$LiveHolder_ViewBinder implements ViewBinder<VillageShowHotAdapter.LiveHolder> {
  @Override
  public Unbinder bind(Finder finder, VillageShowHotAdapter.LiveHolder target, Object source) {
    return new VillageShowHotAdapter$LiveHolder_ViewBinding<>(target, finder, source);
  }
}
