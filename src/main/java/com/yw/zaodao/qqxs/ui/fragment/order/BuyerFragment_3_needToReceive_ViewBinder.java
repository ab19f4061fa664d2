/*
 * Butter Knife entry point: bind creates the ViewBinding that fills
 * BuyerFragment_3_needToReceive's three view fields and can clear them later.
 */
package com.yw.zaodao.qqxs.ui.fragment.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BuyerFragment_3_needToReceive_ViewBinder implements ViewBinder<BuyerFragment_3_needToReceive> {
    @Override
    public Unbinder bind(Finder finder, BuyerFragment_3_needToReceive target, Object source) {
        return new BuyerFragment_3_needToReceive_ViewBinding<>(target, finder, source);
    }
}
