/*
 * Creates a FriendActivity_ViewBinding for the given activity from the finder and source and
 * returns it as the Unbinder that later releases the views.
 */
package com.yw.zaodao.qqxs.ui.acticity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class FriendActivity_ViewBinder implements ViewBinder<FriendActivity> {
  @Override
  public Unbinder bind(Finder finder, FriendActivity target, Object source) {
    return new FriendActivity_ViewBinding<>(target, finder, source);
  }
}
