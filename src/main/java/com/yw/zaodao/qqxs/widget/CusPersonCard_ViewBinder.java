/*
 * Creates a CusPersonCard_ViewBinding for a card, which fills the card's view fields from source
 * and returns the Unbinder that clears them.
 */
package com.yw.zaodao.qqxs.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CusPersonCard_ViewBinder implements ViewBinder<CusPersonCard> {
  @Override
  public Unbinder bind(Finder finder, CusPersonCard target, Object source) {
    return new CusPersonCard_ViewBinding<>(target, finder, source);
  }
}
