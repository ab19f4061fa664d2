/*
 * Binds a ReleaseTopicDynamicAct by constructing ReleaseTopicDynamicAct_ViewBinding and returning
 * it as the Unbinder.
 */
package com.yw.zaodao.qqxs.ui.acticity.others;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReleaseTopicDynamicAct_ViewBinder implements ViewBinder<ReleaseTopicDynamicAct> {
  @Override
  public Unbinder bind(Finder finder, ReleaseTopicDynamicAct target, Object source) {
    return new ReleaseTopicDynamicAct_ViewBinding<>(target, finder, source);
  }
}
