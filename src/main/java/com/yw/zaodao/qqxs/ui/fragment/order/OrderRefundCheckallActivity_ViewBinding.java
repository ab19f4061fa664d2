/*
 * Looks up the back icon, the reason text and the three image views in the source and assigns them
 * to the activity's fields. The back icon gets a debounced listener that calls the parameterless
 * onClick. The icon is also kept in its own field so unbind can detach that listener after the
 * target's fields are nulled. After unbind the target is null, and a second call throws
 * IllegalStateException.
 */
package com.yw.zaodao.qqxs.ui.fragment.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

public class OrderRefundCheckallActivity_ViewBinding<T extends OrderRefundCheckallActivity>
  implements Unbinder
{
  protected T target;
  private View view2131755657;

  public OrderRefundCheckallActivity_ViewBinding(final T target, Finder finder, Object source)
  {
    this.target = target;
    // Fails if the id is absent, and the message names both the field and the click method that
    // needed the view.
    View finishView = finder.findRequiredView(source, R.id.iv_checkall_finish, "field 'ivCheckallFinish' and method 'onClick'");
    target.ivCheckallFinish = finder.castView(finishView, R.id.iv_checkall_finish, "field 'ivCheckallFinish'", ImageView.class);
    this.view2131755657 = finishView;
    finishView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        // The target's onClick takes no View, so the clicked view is not passed on.
        target.onClick();
      }
    });
    target.tvOrderRefuseCheckall = finder.findRequiredViewAsType(source, R.id.tv_order_refuse_checkall, "field 'tvOrderRefuseCheckall'", TextView.class);
    target.ivOrderRefundCheckall1 = finder.findRequiredViewAsType(source, R.id.iv_order_refund_checkall_1, "field 'ivOrderRefundCheckall1'", ImageView.class);
    target.ivOrderRefundCheckall2 = finder.findRequiredViewAsType(source, R.id.iv_order_refund_checkall_2, "field 'ivOrderRefundCheckall2'", ImageView.class);
    target.ivOrderRefundCheckall3 = finder.findRequiredViewAsType(source, R.id.iv_order_refund_checkall_3, "field 'ivOrderRefundCheckall3'", ImageView.class);
  }

  @Override
  public void unbind()
  {
    T target = this.target;
    // target becomes null only after an earlier unbind, so repeated calls are rejected here.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.ivCheckallFinish = null;
    target.tvOrderRefuseCheckall = null;
    target.ivOrderRefundCheckall1 = null;
    target.ivOrderRefundCheckall2 = null;
    target.ivOrderRefundCheckall3 = null;
    // Detaching the listener drops the view's reference to the activity through the anonymous
    // class.
    this.view2131755657.setOnClickListener(null);
    this.view2131755657 = null;
    this.target = null;
  }
}
