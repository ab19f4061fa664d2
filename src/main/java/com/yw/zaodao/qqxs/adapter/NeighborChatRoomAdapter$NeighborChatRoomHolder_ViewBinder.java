/*
 * Supplies Butter Knife's bind entry point for NeighborChatRoomHolder by creating the binding that
 * fills its image and six text fields.
 */
package com.yw.zaodao.qqxs.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NeighborChatRoomAdapter$NeighborChatRoomHolder_ViewBinder implements ViewBinder<NeighborChatRoomAdapter.NeighborChatRoomHolder> {
  @Override
  public Unbinder bind(Finder finder, NeighborChatRoomAdapter.NeighborChatRoomHolder target,
      Object source) {
    return new NeighborChatRoomAdapter$NeighborChatRoomHolder_ViewBinding<>(target, finder, source);
  }
}
