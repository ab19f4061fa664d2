/*
 * Factory that fits ButterKnife's ViewBinder contract, creating the binding object for a
 * CusVisitorAvatar and returning it as the Unbinder.
 */
package com.yw.zaodao.qqxs.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CusVisitorAvatar_ViewBinder implements ViewBinder<CusVisitorAvatar> {
    @Override
    public Unbinder bind(Finder finder, CusVisitorAvatar target, Object source) {
        return new CusVisitorAvatar_ViewBinding<>(target, finder, source);
    }
}
