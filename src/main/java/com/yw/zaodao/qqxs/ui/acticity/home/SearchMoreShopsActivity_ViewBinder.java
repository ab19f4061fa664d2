/*
 * Binds views for SearchMoreShopsActivity by passing the target, finder and source to a new
 * SearchMoreShopsActivity_ViewBinding and returning that as the Unbinder.
 */
package com.yw.zaodao.qqxs.ui.acticity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchMoreShopsActivity_ViewBinder implements ViewBinder<SearchMoreShopsActivity> {
  @Override
  public Unbinder bind(Finder finder, SearchMoreShopsActivity target, Object source) {
    return new SearchMoreShopsActivity_ViewBinding<>(target, finder, source);
  }
}
