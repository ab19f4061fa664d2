/*
 * Gives ButterKnife the binder for MyDemandActivity: bind only builds a
 * MyDemandActivity_ViewBinding, which does the lookups and is itself the returned Unbinder.
 */
package com.yw.zaodao.qqxs.ui.acticity.fabu;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyDemandActivity_ViewBinder implements ViewBinder<MyDemandActivity> {
  @Override
  public Unbinder bind(Finder finder, MyDemandActivity target, Object source) {
    return new com.yw.zaodao.qqxs.ui.acticity.fabu.MyDemandActivity_ViewBinding<>(target, finder, source);
  }
}
