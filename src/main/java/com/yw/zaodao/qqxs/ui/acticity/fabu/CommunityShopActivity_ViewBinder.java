/*
 * Hands ButterKnife a CommunityShopActivity_ViewBinding built from the target, finder and source,
 * returned as the Unbinder that releases those bindings.
 */
package com.yw.zaodao.qqxs.ui.acticity.fabu;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommunityShopActivity_ViewBinder implements ViewBinder<CommunityShopActivity> {
  @Override
  public Unbinder bind(Finder finder, CommunityShopActivity target, Object source) {
    return new CommunityShopActivity_ViewBinding<>(target, finder, source);
  }
}
