/*
 * Butter Knife entry point for ShopAddressActivity; it binds the activity's views by creating a
 * ShopAddressActivity_ViewBinding for the target and source.
 */
package com.yw.zaodao.qqxs.ui.acticity.fabu;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopAddressActivity_ViewBinder implements ViewBinder<ShopAddressActivity> {
  @Override
  public Unbinder bind(Finder finder, ShopAddressActivity target, Object source) {
    return new ShopAddressActivity_ViewBinding<>(target, finder, source);
  }
}
