/*
 * Lets ButterKnife bind a CusDynamicsSubComm by creating a CusDynamicsSubComm_ViewBinding, which
 * performs the lookups and serves as the returned Unbinder.
 */
package com.yw.zaodao.qqxs.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CusDynamicsSubComm_ViewBinder implements ViewBinder<CusDynamicsSubComm> {
  @Override public Unbinder bind(Finder finder, CusDynamicsSubComm target, Object source) {
    return new CusDynamicsSubComm_ViewBinding<>(target, finder, source);
  }
}
