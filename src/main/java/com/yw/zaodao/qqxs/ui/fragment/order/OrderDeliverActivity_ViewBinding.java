/*
 * Binds OrderDeliverActivity's back image, two text views and list view by id. Clicks on the back
 * image reach the activity's onClick through a debouncing listener. The back image is also kept in
 * a field, so unbind can detach that listener after nulling the activity's fields.
 */
package com.yw.zaodao.qqxs.ui.fragment.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

public class OrderDeliverActivity_ViewBinding<T extends OrderDeliverActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener; the activity's own field is nulled
   * separately.
   */
  private View ivOrderDeliverFinishView;

  public OrderDeliverActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Looked up as a plain View first, so the same object can both receive the listener and be
    // cast for the typed field.
    view = finder.findRequiredView(source, R.id.iv_order_deliver_finish, "field 'ivOrderDeliverFinish' and method 'onClick'");
    target.ivOrderDeliverFinish = finder.castView(view, R.id.iv_order_deliver_finish, "field 'ivOrderDeliverFinish'", ImageView.class);
    ivOrderDeliverFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvOrderDeliverExpresscompany = finder.findRequiredViewAsType(source, R.id.tv_order_deliver_expresscompany, "field 'tvOrderDeliverExpresscompany'", TextView.class);
    target.tvOrderDeliverTrackno = finder.findRequiredViewAsType(source, R.id.tv_order_deliver_trackno, "field 'tvOrderDeliverTrackno'", TextView.class);
    target.lvOrderDeliver = finder.findRequiredViewAsType(source, R.id.lv_order_deliver, "field 'lvOrderDeliver'", ListView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivOrderDeliverFinish = null;
    target.tvOrderDeliverExpresscompany = null;
    target.tvOrderDeliverTrackno = null;
    target.lvOrderDeliver = null;

    // Removing the listener stops later clicks from reaching a released target.
    ivOrderDeliverFinishView.setOnClickListener(null);
    ivOrderDeliverFinishView = null;

    this.target = null;
  }
}
