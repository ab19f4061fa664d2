/*
 * Butter Knife binder entry point: bind passes the fragment, finder and source to a new
 * MineFragment_ViewBinding.
 */
package com.yw.zaodao.qqxs.ui.fragment.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineFragment_ViewBinder implements ViewBinder<MineFragment> {
  @Override public Unbinder bind(Finder finder, MineFragment target, Object source) {
    return new MineFragment_ViewBinding<>(target, finder, source);
  }
}
