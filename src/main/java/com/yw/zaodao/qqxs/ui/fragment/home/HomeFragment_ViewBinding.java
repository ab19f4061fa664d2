/*
 * Binds the home fragment's recycler view, its swipe-refresh layout under home_frag_srl and a
 * loading container, then nulls all three on unbind. All three lookups are required, so the
 * fragment's layout must contain each id. A second unbind throws IllegalStateException.
 */
package com.yw.zaodao.qqxs.ui.fragment.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import com.yw.zaodao.qqxs.R;
import butterknife.Unbinder;
import butterknife.internal.Finder;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  public HomeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.homeFraRecyclerview = finder.findRequiredViewAsType(source, R.id.home_fra_recyclerview, "field 'homeFraRecyclerview'", RecyclerView.class);
    target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.home_frag_srl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The loading container is bound as a LinearLayout, so the view with id ll_loading must be
    // one.
    target.llLoading = finder.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.homeFraRecyclerview = null;
    target.swipeRefreshLayout = null;
    target.llLoading = null;

    this.target = null;
  }
}
