/*
 * Builds the binding for the nearby fragment's views; unbinding it later clears those fields.
 */
package com.yw.zaodao.qqxs.ui.fragment.villageShow;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VillageShowNearbyFragment_ViewBinder implements ViewBinder<VillageShowNearbyFragment> {
  @Override
  public Unbinder bind(Finder finder, VillageShowNearbyFragment target, Object source) {
    return new VillageShowNearbyFragment_ViewBinding<>(target, finder, source);
  }
}
