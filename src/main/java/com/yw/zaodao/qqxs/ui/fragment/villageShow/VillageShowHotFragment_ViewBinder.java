/*
 * Produces the binding for the hot fragment's views; unbinding it later clears those fields.
 */
package com.yw.zaodao.qqxs.ui.fragment.villageShow;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VillageShowHotFragment_ViewBinder implements ViewBinder<VillageShowHotFragment> {
  @Override
  public Unbinder bind(Finder finder, VillageShowHotFragment target, Object source) {
    return new VillageShowHotFragment_ViewBinding<>(target, finder, source);
  }
}
