/*
 * Finds the dynamics list activity's floating button, toolbar back icon, title, action image
 * button, action text and recycler view by id, and assigns each to the matching field of the
 * activity. No click handlers are attached here. Every lookup is required, so a layout without one
 * of these ids fails during construction instead of leaving a null field. unbind nulls the same
 * six fields and then target, and a second unbind throws IllegalStateException.
 */
package com.yw.zaodao.qqxs.ui.acticity.others;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import com.yw.zaodao.qqxs.R;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class DynamicsListActivity_ViewBinding<T extends DynamicsListActivity> implements Unbinder {
  protected T target;

  /**
   * target's layout must already be inflated into source, since every lookup runs at once in this
   * constructor.
   */
  public DynamicsListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.floatingActionButton = finder.findRequiredViewAsType(source, R.id.dynamics_fab, "field 'floatingActionButton'", FloatingActionButton.class);
    target.toolbarGoBack = finder.findRequiredViewAsType(source, R.id.toolbar_goBack, "field 'toolbarGoBack'", ImageView.class);
    target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarActionIb = finder.findRequiredViewAsType(source, R.id.toolbar_actionIb, "field 'toolbarActionIb'", ImageButton.class);
    target.toolbarActionTv = finder.findRequiredViewAsType(source, R.id.toolbar_actionTv, "field 'toolbarActionTv'", TextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.floatingActionButton = null;
    target.toolbarGoBack = null;
    target.toolbarTitle = null;
    target.toolbarActionIb = null;
    target.toolbarActionTv = null;
    target.recyclerView = null;

    // Nulling target last is what makes any later unbind call fail at the check above.
    this.target = null;
  }
}
