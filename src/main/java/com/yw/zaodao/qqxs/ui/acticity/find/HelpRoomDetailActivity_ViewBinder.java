/*
 * Builds a HelpRoomDetailActivity_ViewBinding for the target from the given source and returns it
 * as the Unbinder that later releases those views.
 */
package com.yw.zaodao.qqxs.ui.acticity.find;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HelpRoomDetailActivity_ViewBinder implements ViewBinder<HelpRoomDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, HelpRoomDetailActivity target, Object source) {
    return new HelpRoomDetailActivity_ViewBinding<>(target, finder, source);
  }
}
