/*
 * Butter Knife binding for LocationActivity: the constructor looks up six views in the source by
 * id and assigns them to the target's fields, and unbind clears those fields again. The binding
 * holds the target only between these two calls, so unbind can succeed once.
 */
package com.yw.zaodao.qqxs.ui.acticity.others;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.widget.CusSearch;

public class LocationActivity_ViewBinding<T extends LocationActivity> implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which marks the bindings as cleared.
   */
  protected T target;

  public LocationActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing view, or one of another type, fails with the quoted field
    // name in the error.
    target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.locationRecyclerView = finder.findRequiredViewAsType(source, R.id.location_recycler_view, "field 'locationRecyclerView'", RecyclerView.class);
    target.headerCurrentPlace = finder.findRequiredViewAsType(source, R.id.location_current_place, "field 'headerCurrentPlace'", TextView.class);
    target.headerCusSearch = finder.findRequiredViewAsType(source, R.id.location_cus_search, "field 'headerCusSearch'", CusSearch.class);
    target.locationCurrentPlaceingLl = finder.findRequiredViewAsType(source, R.id.location_current_placeing_ll, "field 'locationCurrentPlaceingLl'", LinearLayout.class);
    target.headerHistory = finder.findRequiredViewAsType(source, R.id.location_title_history, "field 'headerHistory'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.locationRecyclerView = null;
    target.headerCurrentPlace = null;
    target.headerCusSearch = null;
    target.locationCurrentPlaceingLl = null;
    target.headerHistory = null;

    this.target = null;
  }
}
