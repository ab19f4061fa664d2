/*
 * Binds a MessageActivity's refresh layout, toolbar title, message list and empty-state views,
 * with no click handling; unbind nulls all five fields.
 */
package com.yw.zaodao.qqxs.ui.acticity.mine.msg;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.TextView;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.widget.EmptyRecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class MessageActivity_ViewBinding<T extends MessageActivity> implements Unbinder {
  protected T target;

  public MessageActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.srlMessage = finder.findRequiredViewAsType(source, R.id.srl_message, "field 'srlMessage'", SwipeRefreshLayout.class);
    target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The list is bound as the project's EmptyRecyclerView, so a plain RecyclerView at rv_message
    // would fail the cast.
    target.rvMessage = finder.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", EmptyRecyclerView.class);
    // Bound as plain View, so the layout may use any view type at rl_empty.
    target.rlEmpty = finder.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", View.class);
    target.tvEmpty = finder.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws when called again after the bindings were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.srlMessage = null;
    target.toolbarTitle = null;
    target.rvMessage = null;
    target.rlEmpty = null;
    target.tvEmpty = null;

    this.target = null;
  }
}
