/*
 * Factory that ButterKnife calls to create the view binding for LivePreActivity.
 */
package com.yw.zaodao.qqxs.live;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LivePreActivity_ViewBinder implements ViewBinder<LivePreActivity> {
  @Override
  public Unbinder bind(Finder finder, LivePreActivity target, Object source) {
    return new LivePreActivity_ViewBinding<>(target, finder, source);
  }
}
