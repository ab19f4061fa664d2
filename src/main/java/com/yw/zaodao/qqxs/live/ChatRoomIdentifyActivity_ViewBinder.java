/*
 * Factory that ButterKnife calls to create the view binding for ChatRoomIdentifyActivity.
 */
package com.yw.zaodao.qqxs.live;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatRoomIdentifyActivity_ViewBinder implements ViewBinder<ChatRoomIdentifyActivity> {
  @Override
  public Unbinder bind(Finder finder, ChatRoomIdentifyActivity target, Object source) {
    return new ChatRoomIdentifyActivity_ViewBinding<>(target, finder, source);
  }
}
