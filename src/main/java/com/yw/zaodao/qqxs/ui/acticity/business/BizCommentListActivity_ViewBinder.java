/*
 * A Butter Knife binder for BizCommentListActivity that creates a
 * BizCommentListActivity_ViewBinding, which binds the activity's @BindView fields from the given
 * source.
 */
package com.yw.zaodao.qqxs.ui.acticity.business;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BizCommentListActivity_ViewBinder implements ViewBinder<BizCommentListActivity> {
  @Override
  public Unbinder bind(Finder finder, BizCommentListActivity target, Object source) {
    return new BizCommentListActivity_ViewBinding<>(target, finder, source);
  }
}
