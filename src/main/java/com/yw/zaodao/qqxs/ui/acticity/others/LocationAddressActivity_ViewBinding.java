/*
 * Butter Knife binding for LocationAddressActivity: the constructor assigns the map view, list,
 * place label and search widget from the source by id, and unbind sets them back to null.
 */
package com.yw.zaodao.qqxs.ui.acticity.others;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.amap.api.maps.MapView;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.widget.CusSearch;

public class LocationAddressActivity_ViewBinding<T extends LocationAddressActivity> implements Unbinder {
  protected T target;

  public LocationAddressActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each view is required; a missing id or a wrong type fails with the quoted field name in the
    // message.
    target.locatoinCurrentMapview = finder.findRequiredViewAsType(source, R.id.locatoin_current_mapview, "field 'locatoinCurrentMapview'", MapView.class);
    target.locationCurrentRecyclerview = finder.findRequiredViewAsType(source, R.id.location_current_recyclerview, "field 'locationCurrentRecyclerview'", RecyclerView.class);
    target.currentPlace = finder.findRequiredViewAsType(source, R.id.location_current_place, "field 'currentPlace'", TextView.class);
    target.search = finder.findRequiredViewAsType(source, R.id.location_cus_search, "field 'search'", CusSearch.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Bindings clear only once: after unbind sets target to null, any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.locatoinCurrentMapview = null;
    target.locationCurrentRecyclerview = null;
    target.currentPlace = null;
    target.search = null;

    this.target = null;
  }
}
