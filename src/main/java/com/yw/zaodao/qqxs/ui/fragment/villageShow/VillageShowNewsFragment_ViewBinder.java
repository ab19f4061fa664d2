/*
 * Builds a VillageShowNewsFragment_ViewBinding for a fragment and its view source; that object
 * does the view lookups and serves as the returned Unbinder.
 */
package com.yw.zaodao.qqxs.ui.fragment.villageShow;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VillageShowNewsFragment_ViewBinder implements ViewBinder<VillageShowNewsFragment> {
  @Override
  public Unbinder bind(Finder finder, VillageShowNewsFragment target, Object source) {
    return new VillageShowNewsFragment_ViewBinding<>(target, finder, source);
  }
}
