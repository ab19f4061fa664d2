/*
 * Creates the view binding for the nearby-people fragment. bind returns it as the Unbinder the
 * caller later uses to release the views.
 */
package com.yw.zaodao.qqxs.ui.fragment.find;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NearbyPeopleFragment_ViewBinder implements ViewBinder<NearbyPeopleFragment> {
  @Override public Unbinder bind(Finder finder, NearbyPeopleFragment target, Object source) {
    return new NearbyPeopleFragment_ViewBinding<>(target, finder, source);
  }
}
