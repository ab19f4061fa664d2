/*
 * Finds the required recycler_view in source at construction and stores it in target's
 * recyclerView; unbind clears that field and the target reference, so a second unbind throws
 * IllegalStateException.
 */
package com.yw.zaodao.qqxs.widget;

import android.support.v7.widget.RecyclerView;
import com.yw.zaodao.qqxs.R;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class CusListSelectPopwindow_ViewBinding<T extends CusListSelectPopwindow> implements Unbinder {
  protected T target;

  public CusListSelectPopwindow_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.recyclerView = null;

    this.target = null;
  }
}
