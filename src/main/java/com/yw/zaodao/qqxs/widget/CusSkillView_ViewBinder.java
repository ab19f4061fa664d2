/*
 * Passes the target, finder and source to a new CusSkillView_ViewBinding and returns it as the
 * Unbinder that ButterKnife hands back.
 */
package com.yw.zaodao.qqxs.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CusSkillView_ViewBinder implements ViewBinder<CusSkillView> {
  @Override
  public Unbinder bind(Finder finder, CusSkillView target, Object source) {
    return new CusSkillView_ViewBinding<>(target, finder, source);
  }
}
