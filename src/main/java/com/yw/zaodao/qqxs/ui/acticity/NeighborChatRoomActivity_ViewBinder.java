/*
 * Butter Knife binder entry for NeighborChatRoomActivity: it builds a
 * NeighborChatRoomActivity_ViewBinding from the target, finder and source and returns it.
 */
package com.yw.zaodao.qqxs.ui.acticity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NeighborChatRoomActivity_ViewBinder implements ViewBinder<NeighborChatRoomActivity> {
  @Override
  public Unbinder bind(final Finder finder, final NeighborChatRoomActivity target,
      final Object source) {
    return new NeighborChatRoomActivity_ViewBinding<>(target, finder, source);
  }
}
