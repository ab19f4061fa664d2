/*
 * Looks up the send-goods screen's five views in the given source and stores them into the
 * activity's fields. Clicks on the back icon, the courier row and the confirm button are routed to
 * the activity's onClick. The three clickable views are also kept here so unbind can detach their
 * listeners. unbind clears every field it set and the target, so it may run only once.
 */
package com.yw.zaodao.qqxs.ui.fragment.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

/*
 * 我是卖家发货
 */
public class OrderSellerSendGoods_ViewBinding<T extends OrderSellerSendGoods> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View view2131755690;

  private View view2131755691;

  private View view2131755694;

  public OrderSellerSendGoods_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup: a layout without this id makes binding fail instead of leaving the field
    // null.
    view = finder.findRequiredView(source, R.id.iv_order_return_finish, "field 'ivOrderReturnFinish' and method 'onClick'");
    target.ivOrderReturnFinish = finder.castView(view, R.id.iv_order_return_finish, "field 'ivOrderReturnFinish'", ImageView.class);
    view2131755690 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap on a bound view
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOrderExpressCompany = finder.findRequiredViewAsType(source, R.id.tv_order_express_company, "field 'tvOrderExpressCompany'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_order_express_company, "field 'rlOrderExpressCompany' and method 'onClick'");
    target.rlOrderExpressCompany = finder.castView(view, R.id.rl_order_express_company, "field 'rlOrderExpressCompany'", RelativeLayout.class);
    view2131755691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etOrderExpressNumber = finder.findRequiredViewAsType(source, R.id.et_order_express_number, "field 'etOrderExpressNumber'", EditText.class);
    view = finder.findRequiredView(source, R.id.ll_order_express_sure, "field 'llOrderExpressSure' and method 'onClick'");
    target.llOrderExpressSure = finder.castView(view, R.id.ll_order_express_sure, "field 'llOrderExpressSure'", LinearLayout.class);
    view2131755694 = view;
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivOrderReturnFinish = null;
    target.tvOrderExpressCompany = null;
    target.rlOrderExpressCompany = null;
    target.etOrderExpressNumber = null;
    target.llOrderExpressSure = null;

    // Listeners are removed so the views no longer hold a reference back to the activity through
    // the target.
    view2131755690.setOnClickListener(null);
    view2131755690 = null;
    view2131755691.setOnClickListener(null);
    view2131755691 = null;
    view2131755694.setOnClickListener(null);
    view2131755694 = null;

    this.target = null;
  }
}
