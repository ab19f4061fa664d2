/*
 * Butter Knife hook that binds a RegisterInfoActivity by creating a
 * RegisterInfoActivity_ViewBinding from the given finder and source.
 */
package com.yw.zaodao.qqxs.ui.acticity.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegisterInfoActivity_ViewBinder implements ViewBinder<RegisterInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, RegisterInfoActivity target, Object source) {
    return new RegisterInfoActivity_ViewBinding<>(target, finder, source);
  }
}
