/*
 * Fills a MineLiveFragment's list, refresh layout, empty container and empty text from the source
 * by id, and unbind sets them back to null. unbind works once, then throws IllegalStateException
 * on any further call.
 */
package com.yw.zaodao.qqxs.ui.fragment.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.widget.EmptyRecyclerView;

public class MineLiveFragment_ViewBinding<T extends MineLiveFragment> implements Unbinder {
  protected T target;

  public MineLiveFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rvMineLive = finder.findRequiredViewAsType(source, R.id.rv_mine_live, "field 'rvMineLive'", EmptyRecyclerView.class);
    target.srlMineLive = finder.findRequiredViewAsType(source, R.id.srl_mine_live, "field 'srlMineLive'", SwipeRefreshLayout.class);
    // No widget class is checked here, because the fragment only passes this view to setEmptyView.
    target.rlEmpty = finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty'");
    target.tvEmpty = finder.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvMineLive = null;
    target.srlMineLive = null;
    target.rlEmpty = null;
    target.tvEmpty = null;

    // Leaves the binding spent, so a repeat unbind is caught by the null check.
    this.target = null;
  }
}
