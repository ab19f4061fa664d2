/*
 * Creates the RequireManageFragment_ViewBinding for a target; keep the returned Unbinder so the
 * three view fields can be cleared later.
 */
package com.yw.zaodao.qqxs.ui.fragment.villageShow;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RequireManageFragment_ViewBinder implements ViewBinder<RequireManageFragment> {
  @Override public Unbinder bind(Finder finder, RequireManageFragment target, Object source) {
    return new RequireManageFragment_ViewBinding<>(target, finder, source);
  }
}
