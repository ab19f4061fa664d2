/*
 * Butter Knife entry point for MimePayActivity: bind hands finder, target and source to a new
 * MimePayActivity_ViewBinding and returns it.
 */
package com.yw.zaodao.qqxs.ui.acticity.others;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MimePayActivity_ViewBinder implements ViewBinder<MimePayActivity> {
  @Override
  public Unbinder bind(Finder finder, MimePayActivity target, Object source) {
    return new MimePayActivity_ViewBinding<>(target, finder, source);
  }
}
