/*
 * Generated binder that looks up OrderRefuseRefund's four view fields by resource id. It connects
 * the close icon and the submit layout to target.onClick through debouncing listeners. The
 * constructor does all the binding, and unbind reverses it by clearing the fields, removing the
 * listeners and dropping the target.
 */
package com.yw.zaodao.qqxs.ui.acticity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.widget.CusPreviewPicRecycler;

public class OrderRefuseRefund_ViewBinding<T extends OrderRefuseRefund> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131755686;

  private View view2131755689;

  public OrderRefuseRefund_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description names the
    // field and method in that error.
    view = finder.findRequiredView(source, R.id.iv_refuse_refund_finish, "field 'ivRefuseRefundFinish' and method 'onClick'");
    target.ivRefuseRefundFinish = finder.castView(view, R.id.iv_refuse_refund_finish, "field 'ivRefuseRefundFinish'", ImageView.class);
    view2131755686 = view;
    // The debouncing listener ignores rapid repeated taps before forwarding the tap to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etOrderRefuseRefund = finder.findRequiredViewAsType(source, R.id.et_order_refuse_refund, "field 'etOrderRefuseRefund'", EditText.class);
    target.recyclerOrderRefuseRefund = finder.findRequiredViewAsType(source, R.id.recycler_order_refuse_refund, "field 'recyclerOrderRefuseRefund'", CusPreviewPicRecycler.class);
    view = finder.findRequiredView(source, R.id.ll_order_refuse_refund, "field 'llOrderRefuseRefund' and method 'onClick'");
    target.llOrderRefuseRefund = finder.castView(view, R.id.ll_order_refuse_refund, "field 'llOrderRefuseRefund'", LinearLayout.class);
    view2131755689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivRefuseRefundFinish = null;
    target.etOrderRefuseRefund = null;
    target.recyclerOrderRefuseRefund = null;
    target.llOrderRefuseRefund = null;

    // Removing the listeners stops the views from keeping a reference to the released activity.
    view2131755686.setOnClickListener(null);
    view2131755686 = null;
    view2131755689.setOnClickListener(null);
    view2131755689 = null;

    this.target = null;
  }
}
