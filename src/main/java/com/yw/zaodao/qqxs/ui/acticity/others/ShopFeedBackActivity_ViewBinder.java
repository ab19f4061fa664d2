/*
 * Implements ButterKnife's ViewBinder for ShopFeedBackActivity: bind constructs a
 * ShopFeedBackActivity_ViewBinding from target, finder and source and returns it as the Unbinder.
 */
package com.yw.zaodao.qqxs.ui.acticity.others;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopFeedBackActivity_ViewBinder implements ViewBinder<ShopFeedBackActivity> {
    @Override public Unbinder bind(Finder finder, ShopFeedBackActivity target, Object source) {
        return new ShopFeedBackActivity_ViewBinding<>(target, finder, source);
    }
}
