/*
 * Creates the CusPersoalAbout_ViewBinding for a target and source and returns it as the Unbinder
 * that later clears it.
 */
package com.yw.zaodao.qqxs.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class CusPersoalAbout_ViewBinder implements ViewBinder<CusPersoalAbout> {
  @Override public Unbinder bind(Finder finder, CusPersoalAbout target, Object source) {
    return new CusPersoalAbout_ViewBinding<>(target, finder, source);
  }
}
