/*
 * Creates a StrangerActivity_ViewBinding for the given activity. Through it, butterknife binds the
 * toolbar title, list and refresh layout.
 */
package com.yw.zaodao.qqxs.ui.acticity.mine.msg;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StrangerActivity_ViewBinder implements ViewBinder<StrangerActivity> {
  @Override
  public Unbinder bind(Finder finder, StrangerActivity target, Object source) {
    return new StrangerActivity_ViewBinding<>(target, finder, source);
  }
}
