/*
 * Butter Knife binder entry point: bind passes the fragment, finder and source to a new
 * FriendFragment_ViewBinding, which does the view lookups.
 */
package com.yw.zaodao.qqxs.ui.fragment.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FriendFragment_ViewBinder implements ViewBinder<FriendFragment> {
  @Override public Unbinder bind(Finder finder, FriendFragment target, Object source) {
    return new FriendFragment_ViewBinding<>(target, finder, source);
  }
}
