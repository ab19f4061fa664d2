/*
 * Creates the CusVoiceAlongPlay binding for ButterKnife, passing the finder, target and source
 * straight to its constructor and returning it as an Unbinder.
 */
package com.yw.zaodao.qqxs.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CusVoiceAlongPlay_ViewBinder implements ViewBinder<CusVoiceAlongPlay> {
    @Override
    public Unbinder bind(Finder finder, CusVoiceAlongPlay target, Object source) {
        return new CusVoiceAlongPlay_ViewBinding<>(target, finder, source);
    }
}
