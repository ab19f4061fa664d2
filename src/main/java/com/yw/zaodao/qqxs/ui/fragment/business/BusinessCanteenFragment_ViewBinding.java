/*
 * Binds the canteen business fragment's loading recycler view and swipe-refresh layout by id, and
 * clears both on unbind. Each lookup is required, so a missing id fails while binding. unbind
 * works once; after target is nulled, a repeat call throws IllegalStateException.
 */
package com.yw.zaodao.qqxs.ui.fragment.business;

import android.support.v4.widget.SwipeRefreshLayout;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.widget.LoadRecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class BusinessCanteenFragment_ViewBinding<T extends BusinessCanteenFragment> implements Unbinder {
  protected T target;

  public BusinessCanteenFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The typed lookup requires the recycler_view view to be a LoadRecyclerView.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LoadRecyclerView.class);
    target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.recyclerView = null;
    target.swipeRefreshLayout = null;

    this.target = null;
  }
}
