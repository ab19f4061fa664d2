/*
 * Fills NeighborChatRoomActivity's view fields from the layout and routes clicks on the
 * create-room action and the random-entry row to target.onViewClicked. The views that get click
 * listeners are kept in their own fields, so unbind can remove those listeners after nulling the
 * target's fields. unbind may run only once.
 */
package com.yw.zaodao.qqxs.ui.acticity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

public class NeighborChatRoomActivity_ViewBinding<T extends NeighborChatRoomActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener it set on this view.
   */
  private View toolbarActionTvView;

  private View llRandomEntryView;

  public NeighborChatRoomActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.toolbarGoBack = finder.findRequiredViewAsType(source, R.id.toolbar_goBack, "field 'toolbarGoBack'", ImageView.class);
    target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    View view;
    // The view is looked up untyped first, so the same instance can be both cast into the field
    // and given the click listener.
    view = finder.findRequiredView(source, R.id.toolbar_actionTv, "field 'toolbarActionTv' and method 'onViewClicked'");
    target.toolbarActionTv = finder.castView(view, R.id.toolbar_actionTv, "field 'toolbarActionTv'", TextView.class);
    toolbarActionTvView = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after one it has just handled,
    // so a double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbarActionIb = finder.findRequiredViewAsType(source, R.id.toolbar_actionIb, "field 'toolbarActionIb'", ImageButton.class);
    // toolbarLine is declared as a plain View, so it needs no cast.
    target.toolbarLine = finder.findRequiredView(source, R.id.toolbar_line, "field 'toolbarLine'");
    view = finder.findRequiredView(source, R.id.ll_randomEntry, "field 'llRandomEntry' and method 'onViewClicked'");
    target.llRandomEntry = finder.castView(view, R.id.ll_randomEntry, "field 'llRandomEntry'", LinearLayout.class);
    llRandomEntryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvNeighborChartroom = finder.findRequiredViewAsType(source, R.id.rv_neighborChartroom, "field 'rvNeighborChartroom'", RecyclerView.class);
    target.srlChatroom = finder.findRequiredViewAsType(source, R.id.srl_chatroom, "field 'srlChatroom'", SwipeRefreshLayout.class);
    target.ivEmpty = finder.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind again after target is cleared throws rather than touching views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarGoBack = null;
    target.toolbarTitle = null;
    target.toolbarActionTv = null;
    target.toolbarActionIb = null;
    target.toolbarLine = null;
    target.llRandomEntry = null;
    target.rvNeighborChartroom = null;
    target.srlChatroom = null;
    target.ivEmpty = null;

    // Removing the listeners stops the views from keeping references to the target through the
    // anonymous click handlers.
    toolbarActionTvView.setOnClickListener(null);
    toolbarActionTvView = null;
    llRandomEntryView.setOnClickListener(null);
    llRandomEntryView = null;

    this.target = null;
  }
}
