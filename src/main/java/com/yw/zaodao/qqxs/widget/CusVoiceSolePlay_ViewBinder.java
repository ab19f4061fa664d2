/*
 * Creates the view binding for a CusVoiceSolePlay when ButterKnife binds that view.
 */
package com.yw.zaodao.qqxs.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CusVoiceSolePlay_ViewBinder implements ViewBinder<CusVoiceSolePlay> {
  @Override
  public Unbinder bind(Finder finder, CusVoiceSolePlay target, Object source) {
    // The binding fills the target's view fields as soon as it is constructed.
    return new CusVoiceSolePlay_ViewBinding<>(target, finder, source);
  }
}
