/*
 * Binds the nearby village-show fragment's list, pull-to-refresh container and status widget to
 * its fields by resource id, and clears them later. The constructor does all lookups at once;
 * unbind nulls each field and drops the target, so calling unbind a second time throws.
 */
package com.yw.zaodao.qqxs.ui.fragment.villageShow;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.widget.StatusWidget;

public class VillageShowNearbyFragment_ViewBinding<T extends VillageShowNearbyFragment> implements Unbinder {
  protected T target;

  public VillageShowNearbyFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a layout that lacks one of these ids fails here at bind time
    // rather than later on a null field.
    target.rvVillageshowhot = finder.findRequiredViewAsType(source, R.id.rv_villageshowhot, "field 'rvVillageshowhot'", RecyclerView.class);
    target.idSwipeLy = finder.findRequiredViewAsType(source, R.id.id_swipe_ly, "field 'idSwipeLy'", SwipeRefreshLayout.class);
    target.ivEmpty = finder.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", StatusWidget.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvVillageshowhot = null;
    target.idSwipeLy = null;
    target.ivEmpty = null;

    this.target = null;
  }
}
