/*
 * Fills the activity's list recycler view and toolbar title fields from its layout by id, and
 * clears them on unbind. Both views are required. unbind can run once; after that target is null
 * and a repeat call throws IllegalStateException.
 */
package com.yw.zaodao.qqxs.ui.acticity.others;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import com.yw.zaodao.qqxs.R;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class EditListInfoActivity_ViewBinding<T extends EditListInfoActivity> implements Unbinder {
  protected T target;

  public EditListInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.editInfoRecycler = finder.findRequiredViewAsType(source, R.id.edit_info_recycler, "field 'editInfoRecycler'", RecyclerView.class);
    target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is copied into a local first, so the check and the nulling work on one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.editInfoRecycler = null;
    target.toolbarTitle = null;

    this.target = null;
  }
}
