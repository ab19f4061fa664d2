/*
 * Builds a HelpRoomListActivity_ViewBinding for the target from the given source; the Unbinder it
 * returns later clears those view references.
 */
package com.yw.zaodao.qqxs.ui.acticity.find;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HelpRoomListActivity_ViewBinder implements ViewBinder<HelpRoomListActivity> {
  @Override
  public Unbinder bind(Finder finder, HelpRoomListActivity target, Object source) {
    return new HelpRoomListActivity_ViewBinding<>(target, finder, source);
  }
}
