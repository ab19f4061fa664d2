/*
 * Binds MimeOrderActivity's three views from a source through a Finder and sends clicks on the
 * finish icon to the target's onClick. The clicked view is kept, so unbind can clear its listener.
 * unbind then nulls the fields and the target, and a second call throws.
 */
package com.yw.zaodao.qqxs.ui.acticity.order;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

public class MimeOrderActivity_ViewBinding<T extends MimeOrderActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the only view given a listener; unbind uses it to detach that listener.
   */
  private View view2131755521;

  public MimeOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_order_finish, "field 'ivOrderFinish' and method 'onClick'");
    target.ivOrderFinish = finder.castView(view, R.id.iv_order_finish, "field 'ivOrderFinish'", ImageView.class);
    view2131755521 = view;
    // The handler takes no view, so the clicked view is dropped here; repeat clicks are debounced
    // first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.rlXqglTop = finder.findRequiredViewAsType(source, R.id.rl_xqgl_top, "field 'rlXqglTop'", RelativeLayout.class);
    target.mimeOrderFragment = finder.findRequiredViewAsType(source, R.id.mime_order_fragment, "field 'mimeOrderFragment'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared only at the end of this method, so only a repeated call fails this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivOrderFinish = null;
    target.rlXqglTop = null;
    target.mimeOrderFragment = null;

    view2131755521.setOnClickListener(null);
    view2131755521 = null;

    this.target = null;
  }
}
