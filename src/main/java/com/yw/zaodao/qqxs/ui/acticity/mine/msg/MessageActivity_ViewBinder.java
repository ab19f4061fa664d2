/*
 * Creates a MessageActivity_ViewBinding for the given activity. Through it, butterknife binds the
 * activity's annotated views.
 */
package com.yw.zaodao.qqxs.ui.acticity.mine.msg;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessageActivity_ViewBinder implements ViewBinder<MessageActivity> {
  @Override
  public Unbinder bind(Finder finder, MessageActivity target, Object source) {
    return new MessageActivity_ViewBinding<>(target, finder, source);
  }
}
