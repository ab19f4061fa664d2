/*
 * Butter Knife entry point for CusPersonalPhoto: bind wraps the target and source in a new
 * CusPersonalPhoto_ViewBinding, whose constructor does every view lookup.
 */
package com.yw.zaodao.qqxs.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CusPersonalPhoto_ViewBinder implements ViewBinder<CusPersonalPhoto> {
  @Override
  public Unbinder bind(Finder finder, CusPersonalPhoto target, Object source) {
    return new CusPersonalPhoto_ViewBinding<>(target, finder, source);
  }
}
