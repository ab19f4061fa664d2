/*
 * Connects ButterKnife's bind step to PersonHomePageAct: bind returns a
 * PersonHomePageAct_ViewBinding for the target, and its unbind clears the binding.
 */
package com.yw.zaodao.qqxs.ui.acticity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonHomePageAct_ViewBinder implements ViewBinder<PersonHomePageAct> {
  @Override public Unbinder bind(Finder finder, PersonHomePageAct target, Object source) {
    return new PersonHomePageAct_ViewBinding<>(target, finder, source);
  }
}
