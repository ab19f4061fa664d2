/*
 * Butter Knife entry point for BrowsePhotoActivity; it creates that activity's ViewBinding, which
 * returns as the Unbinder.
 */
package com.yw.zaodao.qqxs.ui.acticity.others;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BrowsePhotoActivity_ViewBinder implements ViewBinder<BrowsePhotoActivity> {
  @Override
  public Unbinder bind(Finder finder, BrowsePhotoActivity target, Object source) {
    return new BrowsePhotoActivity_ViewBinding<>(target, finder, source);
  }
}
