/*
 * Lets ButterKnife bind SysMsgActivity: bind builds a SysMsgActivity_ViewBinding from target,
 * finder and source and returns it as the Unbinder.
 */
package com.yw.zaodao.qqxs.ui.acticity.mine.msg;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SysMsgActivity_ViewBinder implements ViewBinder<SysMsgActivity> {
  @Override public Unbinder bind(Finder finder, SysMsgActivity target, Object source) {
    return new SysMsgActivity_ViewBinding<>(target, finder, source);
  }
}
