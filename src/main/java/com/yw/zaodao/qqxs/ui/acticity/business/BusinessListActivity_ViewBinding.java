/*
 * Binds the business list activity's LoadRecyclerView, SwipeRefreshLayout and toolbar title onto
 * its fields, and nulls them again in unbind. Each lookup goes through the Finder against source
 * and expects the exact view class named beside it.
 */
package com.yw.zaodao.qqxs.ui.acticity.business;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.TextView;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.widget.LoadRecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class BusinessListActivity_ViewBinding<T extends BusinessListActivity> implements Unbinder {
  protected T target;

  public BusinessListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // If the view with this id is missing or is not that class, the lookup throws. The quoted
    // field name appears in the error, so the activity never sees a half-bound state.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LoadRecyclerView.class);
    target.swipeRefreshWidget = finder.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SwipeRefreshLayout.class);
    target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.recyclerView = null;
    target.swipeRefreshWidget = null;
    target.toolbarTitle = null;

    this.target = null;
  }
}
