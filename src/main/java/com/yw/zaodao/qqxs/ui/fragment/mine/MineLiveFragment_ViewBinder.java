/*
 * Creates the MineLiveFragment binding for a source; the returned Unbinder is what later clears
 * its view fields.
 */
package com.yw.zaodao.qqxs.ui.fragment.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineLiveFragment_ViewBinder implements ViewBinder<MineLiveFragment> {
  @Override public Unbinder bind(Finder finder, MineLiveFragment target, Object source) {
    return new MineLiveFragment_ViewBinding<>(target, finder, source);
  }
}
