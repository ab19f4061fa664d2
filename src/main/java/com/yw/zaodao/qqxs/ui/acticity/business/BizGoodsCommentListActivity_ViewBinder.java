/*
 * Butter Knife ViewBinder for BizGoodsCommentListActivity: bind returns a new
 * BizGoodsCommentListActivity_ViewBinding built from the target, finder and source as the
 * Unbinder.
 */
package com.yw.zaodao.qqxs.ui.acticity.business;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BizGoodsCommentListActivity_ViewBinder
    implements ViewBinder<BizGoodsCommentListActivity> {
  @Override
  public Unbinder bind(Finder finder, BizGoodsCommentListActivity target, Object source) {
    return new BizGoodsCommentListActivity_ViewBinding<>(target, finder, source);
  }
}
