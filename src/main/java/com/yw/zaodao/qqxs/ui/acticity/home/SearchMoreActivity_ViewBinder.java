/*
 * Hands back the view binding for SearchMoreActivity, built from the target activity, the view
 * finder and the view source.
 */
package com.yw.zaodao.qqxs.ui.acticity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchMoreActivity_ViewBinder implements ViewBinder<SearchMoreActivity> {
  @Override
  public Unbinder bind(Finder finder, SearchMoreActivity target, Object source) {
    return new SearchMoreActivity_ViewBinding<>(target, finder, source);
  }
}
