/*
 * Binds the current-location activity's toolbar title, map view and recycler view to its fields,
 * and releases them on unbind. The map view type comes from the AMap SDK. This class only assigns
 * the map view and does not call any of its lifecycle methods. All three lookups are required, and
 * unbind may run only once.
 */
package com.yw.zaodao.qqxs.ui.acticity.others;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import com.amap.api.maps.MapView;
import com.yw.zaodao.qqxs.R;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class LocationCurrentActivity_ViewBinding<T extends LocationCurrentActivity> implements Unbinder {
  protected T target;

  public LocationCurrentActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The id and the field are both spelled locatoin; renaming only one side breaks either the
    // lookup or the assignment.
    target.locatoinCurrentMapview = finder.findRequiredViewAsType(source, R.id.locatoin_current_mapview, "field 'locatoinCurrentMapview'", MapView.class);
    target.locationCurrentRecyclerview = finder.findRequiredViewAsType(source, R.id.location_current_recyclerview, "field 'locationCurrentRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.toolbarTitle = null;
    target.locatoinCurrentMapview = null;
    target.locationCurrentRecyclerview = null;

    this.target = null;
  }
}
