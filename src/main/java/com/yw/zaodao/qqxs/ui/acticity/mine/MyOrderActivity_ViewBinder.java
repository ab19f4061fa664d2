/*
 * Binds a MyOrderActivity by constructing MyOrderActivity_ViewBinding from the finder and source,
 * and returns it as the Unbinder.
 */
package com.yw.zaodao.qqxs.ui.acticity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyOrderActivity_ViewBinder implements ViewBinder<MyOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, MyOrderActivity target, Object source) {
    return new MyOrderActivity_ViewBinding<>(target, finder, source);
  }
}
