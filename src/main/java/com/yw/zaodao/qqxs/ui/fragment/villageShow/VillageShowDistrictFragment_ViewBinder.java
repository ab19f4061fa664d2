/*
 * Creates the binding that fills the district fragment's view fields; the returned Unbinder later
 * clears them again.
 */
package com.yw.zaodao.qqxs.ui.fragment.villageShow;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VillageShowDistrictFragment_ViewBinder implements ViewBinder<VillageShowDistrictFragment> {
  @Override
  public Unbinder bind(Finder finder, VillageShowDistrictFragment target, Object source) {
    return new VillageShowDistrictFragment_ViewBinding<>(target, finder, source);
  }
}
