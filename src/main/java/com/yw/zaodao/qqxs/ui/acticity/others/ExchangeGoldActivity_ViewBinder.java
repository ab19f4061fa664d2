/*
 * Binds ExchangeGoldActivity's annotated view fields by returning an
 * ExchangeGoldActivity_ViewBinding built from the given finder and source.
 */
package com.yw.zaodao.qqxs.ui.acticity.others;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExchangeGoldActivity_ViewBinder implements ViewBinder<ExchangeGoldActivity> {
  @Override
  public Unbinder bind(Finder finder, ExchangeGoldActivity target, Object source) {
    return new ExchangeGoldActivity_ViewBinding<>(target, finder, source);
  }
}
