/*
 * Butter Knife entry point that builds UseHelpActivity_ViewBinding for a target and source,
 * returning it as the Unbinder.
 */
package com.yw.zaodao.qqxs.ui.acticity.mine.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UseHelpActivity_ViewBinder implements ViewBinder<UseHelpActivity> {
  @Override
  public Unbinder bind(Finder finder, UseHelpActivity target, Object source) {
    return new UseHelpActivity_ViewBinding<>(target, finder, source);
  }
}
