/*
 * Creates the CusVoicePlay binding for ButterKnife from the finder, target and source, returning
 * it as the Unbinder.
 */
package com.yw.zaodao.qqxs.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CusVoicePlay_ViewBinder implements ViewBinder<CusVoicePlay> {
    @Override
    public Unbinder bind(Finder finder, CusVoicePlay target, Object source) {
        return new CusVoicePlay_ViewBinding<>(target, finder, source);
    }
}
