/*
 * Lets Butter Knife bind a MimeNeedDetailActivity by creating its
 * MimeNeedDetailActivity_ViewBinding, which is also returned as the Unbinder that later releases
 * those views.
 */
package com.yw.zaodao.qqxs.ui.acticity.fabu;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MimeNeedDetailActivity_ViewBinder implements ViewBinder<MimeNeedDetailActivity> {
    @Override
    public Unbinder bind(Finder finder, MimeNeedDetailActivity target, Object source) {
        return new MimeNeedDetailActivity_ViewBinding<>(target, finder, source);
    }
}
