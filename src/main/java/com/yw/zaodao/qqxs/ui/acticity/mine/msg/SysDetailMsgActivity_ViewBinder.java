/*
 * Creates a SysDetailMsgActivity_ViewBinding for the given activity. Through it, butterknife binds
 * the toolbar title and content views.
 */
package com.yw.zaodao.qqxs.ui.acticity.mine.msg;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SysDetailMsgActivity_ViewBinder implements ViewBinder<SysDetailMsgActivity> {
  @Override
  public Unbinder bind(Finder finder, SysDetailMsgActivity target, Object source) {
    return new SysDetailMsgActivity_ViewBinding<>(target, finder, source);
  }
}
