/*
 * Binds VillageShowNewsFragment's list, swipe container and status widget to its @BindView fields
 * by resource id, and clears them later. The constructor looks up all three at once; unbind nulls
 * each field and drops the target, so a second unbind throws.
 */
package com.yw.zaodao.qqxs.ui.fragment.villageShow;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.widget.StatusWidget;

public class VillageShowNewsFragment_ViewBinding<T extends VillageShowNewsFragment> implements Unbinder {
  protected T target;

  public VillageShowNewsFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a layout lacking one of these ids fails at bind time instead of
    // leaving a null field.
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
