/*
 * Binds the business fragment's toolbar title, toolbar action text and business recycler view to
 * its fields, with no click listeners. unbind nulls the three fields and then target. All lookups
 * are required, so the fragment layout must contain each id, and a second unbind throws
 * IllegalStateException.
 */
package com.yw.zaodao.qqxs.ui.fragment.business;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import com.yw.zaodao.qqxs.R;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class BusinessStreatFragment_ViewBinding<T extends BusinessStreatFragment> implements Unbinder {
  protected T target;

  public BusinessStreatFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarActionTv = finder.findRequiredViewAsType(source, R.id.toolbar_actionTv, "field 'toolbarActionTv'", TextView.class);
    // rvBusiness is a plain RecyclerView, unlike the LoadRecyclerView bound by the other business
    // fragments.
    target.rvBusiness = finder.findRequiredViewAsType(source, R.id.rv_business, "field 'rvBusiness'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.toolbarTitle = null;
    target.toolbarActionTv = null;
    target.rvBusiness = null;

    this.target = null;
  }
}
