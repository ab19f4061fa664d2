/*
 * Binds EditListInfoActivity's annotated view fields by returning an
 * EditListInfoActivity_ViewBinding built from the given finder and source.
 */
package com.yw.zaodao.qqxs.ui.acticity.others;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditListInfoActivity_ViewBinder implements ViewBinder<EditListInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, EditListInfoActivity target, Object source) {
    return new EditListInfoActivity_ViewBinding<>(target, finder, source);
  }
}
