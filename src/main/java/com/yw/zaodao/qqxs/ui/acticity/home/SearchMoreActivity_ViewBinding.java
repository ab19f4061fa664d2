/*
 * Binds the search-more activity's RecyclerView, found under search_all_recyclerview, and its
 * toolbar title onto its fields, and nulls them in unbind. unbind throws if the target was already
 * cleared.
 */
package com.yw.zaodao.qqxs.ui.acticity.home;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import com.yw.zaodao.qqxs.R;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class SearchMoreActivity_ViewBinding<T extends SearchMoreActivity> implements Unbinder {
  protected T target;

  public SearchMoreActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Throws if the view is missing or not a RecyclerView, naming the field.
    target.searchMoreRecyclerview = finder.findRequiredViewAsType(source, R.id.search_all_recyclerview, "field 'searchMoreRecyclerview'", RecyclerView.class);
    target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.searchMoreRecyclerview = null;
    target.toolbarTitle = null;

    this.target = null;
  }
}
