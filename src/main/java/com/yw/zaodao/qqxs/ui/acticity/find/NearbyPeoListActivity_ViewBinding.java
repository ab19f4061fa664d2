/*
 * Binds the nearby-people list activity's RecyclerView, SwipeRefreshLayout and toolbar title onto
 * its fields, and nulls them in unbind. The lookups use the Finder against source, and unbind
 * throws if called after the binding was already cleared.
 */
package com.yw.zaodao.qqxs.ui.acticity.find;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import com.yw.zaodao.qqxs.R;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class NearbyPeoListActivity_ViewBinding<T extends NearbyPeoListActivity> implements Unbinder {
  protected T target;

  public NearbyPeoListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The field name does not match the id word for word. The id decides which view is found, and
    // the quoted name only labels the error if it is missing or the wrong type.
    target.nearbyPeoListRecycler = finder.findRequiredViewAsType(source, R.id.nearby_peo_list_recycler, "field 'nearbyPeoListRecycler'", RecyclerView.class);
    target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.nearby_peo_list_swiperefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, so the binding can be unbound once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.nearbyPeoListRecycler = null;
    target.swipeRefreshLayout = null;
    target.toolbarTitle = null;

    this.target = null;
  }
}
