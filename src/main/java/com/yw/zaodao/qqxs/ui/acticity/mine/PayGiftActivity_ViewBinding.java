/*
 * Connects a PayGiftActivity to its layout. The constructor looks up each view by id and stores it
 * in the matching field, and it attaches a click listener to the submit button that calls payGift.
 * unbind reverses this by clearing every field and removing the listener. Calling it twice throws.
 */
package com.yw.zaodao.qqxs.ui.acticity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

public class PayGiftActivity_ViewBinding<T extends PayGiftActivity> implements Unbinder {
  protected T target;

  private View payGiftSubmitView;

  public PayGiftActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The required lookups fail with an exception when a view id is missing from the layout or the
    // view has a different type.
    target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.payGiftBuyBond = finder.findRequiredViewAsType(source, R.id.pay_gift_buy_bond, "field 'payGiftBuyBond'", TextView.class);
    target.payGiftBlance = finder.findRequiredViewAsType(source, R.id.pay_gift_blance, "field 'payGiftBlance'", TextView.class);
    target.tvYue = finder.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvYue'", TextView.class);
    target.rbAlipay = finder.findRequiredViewAsType(source, R.id.rb_alipay, "field 'rbAlipay'", RadioButton.class);
    target.rbWechat = finder.findRequiredViewAsType(source, R.id.rb_wechat, "field 'rbWechat'", RadioButton.class);
    target.rbBalance = finder.findRequiredViewAsType(source, R.id.rb_balance, "field 'rbBalance'", RadioButton.class);
    target.rgGroup = finder.findRequiredViewAsType(source, R.id.rg_group, "field 'rgGroup'", RadioGroup.class);
    // The submit button is looked up once and used twice: it is cast into the field, and it is
    // kept in payGiftSubmitView so unbind can remove the listener later.
    View view = finder.findRequiredView(source, R.id.pay_gift_submit, "field 'payGiftSubmit' and method 'payGift'");
    target.payGiftSubmit = finder.castView(view, R.id.pay_gift_submit, "field 'payGiftSubmit'", Button.class);
    payGiftSubmitView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, which keeps one quick double tap
    // from starting two payments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payGift();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.payGiftBuyBond = null;
    target.payGiftBlance = null;
    target.tvYue = null;
    target.rbAlipay = null;
    target.rbWechat = null;
    target.rbBalance = null;
    target.rgGroup = null;
    target.payGiftSubmit = null;

    // Removing the listener drops the button's reference to this binding and, through it, to the
    // activity.
    payGiftSubmitView.setOnClickListener(null);
    payGiftSubmitView = null;

    this.target = null;
  }
}
