/*
 * Binds views for SearchWaresActivity by passing the target, finder and source to a new
 * SearchWaresActivity_ViewBinding and returning that as the Unbinder.
 */
package com.yw.zaodao.qqxs.ui.acticity.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchWaresActivity_ViewBinder implements ViewBinder<SearchWaresActivity> {
  @Override
  public Unbinder bind(Finder finder, SearchWaresActivity target, Object source) {
    return new SearchWaresActivity_ViewBinding<>(target, finder, source);
  }
}
