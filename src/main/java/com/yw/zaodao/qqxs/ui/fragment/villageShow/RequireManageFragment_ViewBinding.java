/*
 * Finds the fragment's list, refresh layout and status widget in the given source and stores them
 * into its fields; each lookup is required, so a missing id fails binding. unbind sets those
 * fields to null, which the fragment's null checks on swipeRefreshLayout detect, and a second
 * unbind throws.
 */
package com.yw.zaodao.qqxs.ui.fragment.villageShow;

import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.widget.LoadRecyclerView;
import com.yw.zaodao.qqxs.widget.StatusWidget;

public class RequireManageFragment_ViewBinding<T extends RequireManageFragment> implements Unbinder {
  protected T target;

  public RequireManageFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.loadRecyclerView = finder.findRequiredViewAsType(source, R.id.require_lrv, "field 'loadRecyclerView'", LoadRecyclerView.class);
    target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.require_srl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.statusWidget = finder.findRequiredViewAsType(source, R.id.require_status, "field 'statusWidget'", StatusWidget.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loadRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.statusWidget = null;

    this.target = null;
  }
}
