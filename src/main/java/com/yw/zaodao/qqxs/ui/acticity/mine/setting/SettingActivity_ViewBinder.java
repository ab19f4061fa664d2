package com.yw.zaodao.qqxs.ui.acticity.mine.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Lets ButterKnife bind SettingActivity: bind builds a SettingActivity_ViewBinding from target,
 * finder and source and returns it as the Unbinder.
 */
public final class SettingActivity_ViewBinder implements ViewBinder<SettingActivity> {
  @Override public Unbinder bind(Finder finder, SettingActivity target, Object source) {
    return new SettingActivity_ViewBinding<>(target, finder, source);
  }
}
