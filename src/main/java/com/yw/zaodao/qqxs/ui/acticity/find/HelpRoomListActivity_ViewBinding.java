/*
 * Wires a HelpRoomListActivity to its layout. Four required views are found by id and stored in
 * its fields, and clicks on the play_room_i_play view call clickPlayRoomPlay. unbind nulls those
 * fields and the listener, and throws if it is called twice.
 */
package com.yw.zaodao.qqxs.ui.acticity.find;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

public class HelpRoomListActivity_ViewBinding<T extends HelpRoomListActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the clickable view itself so unbind can remove its listener without relying on the
   * activity's field.
   */
  private View playRoomPlayView;

  public HelpRoomListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.helpRoomListRecycler = finder.findRequiredViewAsType(source, R.id.help_room_list_recycler, "field 'helpRoomListRecycler'", RecyclerView.class);
    target.helpRoomTitle = finder.findRequiredViewAsType(source, R.id.help_room_title, "field 'helpRoomTitle'", TextView.class);
    View view;
    // If this id is absent from the layout, the lookup fails with a message that names both the
    // field and the click method.
    view = finder.findRequiredView(source, R.id.play_room_i_play, "field 'playRoomPlay' and method 'clickPlayRoomPlay'");
    target.playRoomPlay = finder.castView(view, R.id.play_room_i_play, "field 'playRoomPlay'", TextView.class);
    playRoomPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.clickPlayRoomPlay();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.helpRoomListRecycler = null;
    target.helpRoomTitle = null;
    target.playRoomPlay = null;

    playRoomPlayView.setOnClickListener(null);
    playRoomPlayView = null;

    this.target = null;
  }
}
