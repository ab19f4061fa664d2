/*
 * Creates the VisitorFragment binding for a source; the returned Unbinder is what later clears its
 * view fields.
 */
package com.yw.zaodao.qqxs.ui.fragment.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VisitorFragment_ViewBinder implements ViewBinder<VisitorFragment> {
  @Override public Unbinder bind(Finder finder, VisitorFragment target, Object source) {
    return new VisitorFragment_ViewBinding<>(target, finder, source);
  }
}
