/*
 * Builds the CusVoiceSoleTwoPlay binding when ButterKnife binds that view.
 */
package com.yw.zaodao.qqxs.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CusVoiceSoleTwoPlay_ViewBinder implements ViewBinder<CusVoiceSoleTwoPlay> {
  @Override
  public Unbinder bind(Finder finder, CusVoiceSoleTwoPlay target, Object source) {
    // The constructor does all the lookups, so the fields are set once this returns.
    return new CusVoiceSoleTwoPlay_ViewBinding<>(target, finder, source);
  }
}
