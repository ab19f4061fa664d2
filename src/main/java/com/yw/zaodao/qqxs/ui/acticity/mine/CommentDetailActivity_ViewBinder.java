/*
 * Creates a CommentDetailActivity_ViewBinding for the given activity and passes along the finder
 * and source it uses for lookups. The returned Unbinder undoes the binding.
 */
package com.yw.zaodao.qqxs.ui.acticity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class CommentDetailActivity_ViewBinder implements ViewBinder<CommentDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, CommentDetailActivity target, Object source) {
    return new CommentDetailActivity_ViewBinding<>(target, finder, source);
  }
}
