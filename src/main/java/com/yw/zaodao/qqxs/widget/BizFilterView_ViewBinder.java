/*
 * Creates the BizFilterView binding object, passing it the finder and source so the annotated
 * views get attached.
 */
package com.yw.zaodao.qqxs.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BizFilterView_ViewBinder implements ViewBinder<BizFilterView> {
  @Override
  public Unbinder bind(Finder finder, BizFilterView target, Object source) {
    return new BizFilterView_ViewBinding<>(target, finder, source);
  }
}
