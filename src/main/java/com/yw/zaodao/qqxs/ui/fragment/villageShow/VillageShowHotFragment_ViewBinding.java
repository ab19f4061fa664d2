/*
 * Sets the hot fragment's three view fields from views found by id in the given source, and nulls
 * them on unbind. The fragment's null checks in its network callbacks depend on that.
 */
package com.yw.zaodao.qqxs.ui.fragment.villageShow;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.widget.StatusWidget;

public class VillageShowHotFragment_ViewBinding<T extends VillageShowHotFragment> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws when a view is absent or of another type, so all three fields
   * are set on return.
   */
  public VillageShowHotFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rvVillageshowhot = finder.findRequiredViewAsType(source, R.id.rv_villageshowhot, "field 'rvVillageshowhot'", RecyclerView.class);
    target.idSwipeLy = finder.findRequiredViewAsType(source, R.id.id_swipe_ly, "field 'idSwipeLy'", SwipeRefreshLayout.class);
    target.ivEmpty = finder.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", StatusWidget.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvVillageshowhot = null;
    target.idSwipeLy = null;
    target.ivEmpty = null;

    this.target = null;
  }
}
