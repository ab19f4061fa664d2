/*
 * The binding looks up the three share image views in the source and assigns them to the
 * activity's fields, failing if any is missing or has the wrong type. unbind clears those fields
 * and the target, so it can run only once.
 */
package com.yw.zaodao.qqxs.live;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

public class ChatRoomIdentifyActivity_ViewBinding<T extends ChatRoomIdentifyActivity> implements Unbinder {
  protected T target;

  public ChatRoomIdentifyActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.shareQq = finder.findRequiredViewAsType(source, R.id.share_qq, "field 'shareQq'", ImageView.class);
    target.shareWx = finder.findRequiredViewAsType(source, R.id.share_wx, "field 'shareWx'", ImageView.class);
    target.shareWb = finder.findRequiredViewAsType(source, R.id.share_wb, "field 'shareWb'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shareQq = null;
    target.shareWx = null;
    target.shareWb = null;

    this.target = null;
  }
}
