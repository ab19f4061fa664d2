/*
 * Binds a StrangerActivity's toolbar title, message RecyclerView and SwipeRefreshLayout, with no
 * click handling; unbind nulls the three fields.
 */
package com.yw.zaodao.qqxs.ui.acticity.mine.msg;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import com.yw.zaodao.qqxs.R;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class StrangerActivity_ViewBinding<T extends StrangerActivity> implements Unbinder {
  protected T target;

  public StrangerActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Typed as a plain RecyclerView, so any RecyclerView subtype at rv_message passes the cast.
    target.rvMessage = finder.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
    target.srlMessage = finder.findRequiredViewAsType(source, R.id.srl_message, "field 'srlMessage'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.toolbarTitle = null;
    target.rvMessage = null;
    target.srlMessage = null;

    this.target = null;
  }
}
