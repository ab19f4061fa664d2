/*
 * Gives ButterKnife a factory for PhysicalStoreActivity: bind wraps the target, finder and source
 * in a PhysicalStoreActivity_ViewBinding and returns it as the Unbinder.
 */
package com.yw.zaodao.qqxs.ui.acticity.fabu;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PhysicalStoreActivity_ViewBinder implements ViewBinder<PhysicalStoreActivity> {
  @Override public Unbinder bind(Finder finder, PhysicalStoreActivity target, Object source) {
    return new PhysicalStoreActivity_ViewBinding<>(target, finder, source);
  }
}
