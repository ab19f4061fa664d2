/*
 * Lets ButterKnife bind a CusDynamicsComm by creating a CusDynamicsComm_ViewBinding, which
 * performs the lookups and serves as the returned Unbinder.
 */
package com.yw.zaodao.qqxs.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CusDynamicsComm_ViewBinder implements ViewBinder<CusDynamicsComm> {
  @Override public Unbinder bind(Finder finder, CusDynamicsComm target, Object source) {
    return new CusDynamicsComm_ViewBinding<>(target, finder, source);
  }
}
