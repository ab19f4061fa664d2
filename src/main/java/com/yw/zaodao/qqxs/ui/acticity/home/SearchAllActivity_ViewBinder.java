/*
 * Hands back the view binding for SearchAllActivity, built from the target activity, the view
 * finder and the view source.
 */
package com.yw.zaodao.qqxs.ui.acticity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchAllActivity_ViewBinder implements ViewBinder<SearchAllActivity> {
  @Override
  public Unbinder bind(Finder finder, SearchAllActivity target, Object source) {
    return new SearchAllActivity_ViewBinding<>(target, finder, source);
  }
}
