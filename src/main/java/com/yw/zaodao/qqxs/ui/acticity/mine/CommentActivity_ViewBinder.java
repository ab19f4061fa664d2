/*
 * Turns a CommentActivity into a live binding: bind hands the finder, target and source to a new
 * CommentActivity_ViewBinding, which does every lookup and click wiring in its constructor and is
 * returned as the Unbinder.
 */
package com.yw.zaodao.qqxs.ui.acticity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class CommentActivity_ViewBinder implements ViewBinder<CommentActivity> {
  @Override
  public Unbinder bind(Finder finder, CommentActivity target, Object source) {
    return new CommentActivity_ViewBinding<>(target, finder, source);
  }
}
