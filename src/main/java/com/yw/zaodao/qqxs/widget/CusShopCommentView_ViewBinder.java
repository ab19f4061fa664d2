/*
 * ButterKnife's entry point for CusShopCommentView: bind only creates the binding object, which
 * does the view lookups in its constructor and is returned as the Unbinder.
 */
package com.yw.zaodao.qqxs.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CusShopCommentView_ViewBinder implements ViewBinder<CusShopCommentView> {
  @Override
  public Unbinder bind(Finder finder, CusShopCommentView target, Object source) {
    return new CusShopCommentView_ViewBinding<>(target, finder, source);
  }
}
