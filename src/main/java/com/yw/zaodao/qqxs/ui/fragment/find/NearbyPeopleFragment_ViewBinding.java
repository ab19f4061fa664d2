/*
 * Binds the nearby-people fragment's recycler view and swipe-refresh layout by id, and clears them
 * on unbind. Unlike the business fragment bindings, the refresh layout id here is
 * swipe_refresh_layout, so the fragment layout must use that id.
 */
package com.yw.zaodao.qqxs.ui.fragment.find;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

public class NearbyPeopleFragment_ViewBinding<T extends NearbyPeopleFragment> implements Unbinder {
  protected T target;

  public NearbyPeopleFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.nearbyPersonRecyclerview = finder.findRequiredViewAsType(source, R.id.nearby_person_recyclerview, "field 'nearbyPersonRecyclerview'", RecyclerView.class);
    target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeat unbind throws here, because the first call nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nearbyPersonRecyclerview = null;
    target.swipeRefreshLayout = null;

    this.target = null;
  }
}
