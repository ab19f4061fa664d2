/*
 * Butter Knife entry point: bind creates the ViewBinding that fills BuyerFragment_4_needToServe's
 * three view fields and can clear them later.
 */
package com.yw.zaodao.qqxs.ui.fragment.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BuyerFragment_4_needToServe_ViewBinder implements ViewBinder<BuyerFragment_4_needToServe> {
    @Override
    public Unbinder bind(Finder finder, BuyerFragment_4_needToServe target, Object source) {
        return new BuyerFragment_4_needToServe_ViewBinding<>(target, finder, source);
    }
}
