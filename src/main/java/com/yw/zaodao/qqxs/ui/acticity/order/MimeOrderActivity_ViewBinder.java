/*
 * Butter Knife entry point that builds MimeOrderActivity_ViewBinding for a target and source,
 * returning it as the Unbinder.
 */
package com.yw.zaodao.qqxs.ui.acticity.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MimeOrderActivity_ViewBinder implements ViewBinder<MimeOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, MimeOrderActivity target, Object source) {
    return new MimeOrderActivity_ViewBinding<>(target, finder, source);
  }
}
