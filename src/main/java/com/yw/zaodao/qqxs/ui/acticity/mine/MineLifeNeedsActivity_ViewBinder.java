/*
 * Creates a MineLifeNeedsActivity_ViewBinding for the given activity, passing the finder and
 * source used for view lookups, and returns it as the Unbinder.
 */
package com.yw.zaodao.qqxs.ui.acticity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class MineLifeNeedsActivity_ViewBinder implements ViewBinder<MineLifeNeedsActivity> {
  @Override
  public Unbinder bind(Finder finder, MineLifeNeedsActivity target, Object source) {
    return new MineLifeNeedsActivity_ViewBinding<>(target, finder, source);
  }
}
