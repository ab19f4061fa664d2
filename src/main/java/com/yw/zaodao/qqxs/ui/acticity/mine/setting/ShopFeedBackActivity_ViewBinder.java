package com.yw.zaodao.qqxs.ui.acticity.mine.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Lets ButterKnife bind ShopFeedBackActivity: bind builds a ShopFeedBackActivity_ViewBinding from
 * target, finder and source and returns it as the Unbinder.
 */
public final class ShopFeedBackActivity_ViewBinder implements ViewBinder<ShopFeedBackActivity> {
  @Override public Unbinder bind(Finder finder, ShopFeedBackActivity target, Object source) {
    return new ShopFeedBackActivity_ViewBinding<>(target, finder, source);
  }
}
