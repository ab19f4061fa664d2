/*
 * Binds WillPayActivity's view fields to views in the given source and routes clicks on three of
 * them to the activity. The constructor looks up each view by resource id, casts it to the field's
 * type and stores it on the target. The back image, the pay row and the tip icon also get click
 * listeners that forward to target.onClick. unbind reverses this by nulling every field, detaching
 * the three listeners and dropping the target, so the binding can be cleared only once.
 */
package com.yw.zaodao.qqxs.ui.acticity.others;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

public class WillPayActivity_ViewBinding<T extends WillPayActivity> implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * This and the two View fields below keep the clickable views so unbind can detach their
   * listeners after the target's own fields are nulled.
   */
  private View ivBackView;

  private View llPayView;

  private View ivAboutTipView;

  public WillPayActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when no view with this id exists; the description string names the
    // field and method in that error.
    view = finder.findRequiredView(source, R.id.iv_innerphoto, "field 'ivBack' and method 'onClick'");
    // The field ivBack is bound to the view with id iv_innerphoto, not to an id named after the
    // field.
    target.ivBack = finder.castView(view, R.id.iv_innerphoto, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so one tap
    // runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share target.onClick, which must tell them apart by the View
        // it receives.
        target.onClick(p0);
      }
    });
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvFee = finder.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", EditText.class);
    target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.seekbar = finder.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    target.tvYue = finder.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    target.rbBalance = finder.findRequiredViewAsType(source, R.id.rb_balance, "field 'rbBalance'", RadioButton.class);
    target.rbWechat = finder.findRequiredViewAsType(source, R.id.rb_wechat, "field 'rbWechat'", RadioButton.class);
    target.rbAlipay = finder.findRequiredViewAsType(source, R.id.rb_alipay, "field 'rbAlipay'", RadioButton.class);
    target.rgGroup = finder.findRequiredViewAsType(source, R.id.rg_group, "field 'rgGroup'", RadioGroup.class);
    view = finder.findRequiredView(source, R.id.ll_pay, "field 'llPay' and method 'onClick'");
    target.llPay = finder.castView(view, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    llPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_allPrice = finder.findRequiredViewAsType(source, R.id.ll_allPrice, "field 'll_allPrice'", LinearLayout.class);
    // view_line is kept as a plain View, so no cast is applied.
    target.view_line = finder.findRequiredView(source, R.id.view_line, "field 'view_line'");
    view = finder.findRequiredView(source, R.id.iv_aboutTip, "field 'iv_aboutTip' and method 'onClick'");
    target.iv_aboutTip = finder.castView(view, R.id.iv_aboutTip, "field 'iv_aboutTip'", ImageView.class);
    ivAboutTipView = view;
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
    // A second call to unbind fails here, because the first call set target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvPrice = null;
    target.tvFee = null;
    target.tv_title = null;
    target.seekbar = null;
    target.tvYue = null;
    target.rbBalance = null;
    target.rbWechat = null;
    target.rbAlipay = null;
    target.rgGroup = null;
    target.llPay = null;
    target.ll_allPrice = null;
    target.view_line = null;
    target.iv_aboutTip = null;

    // Each listener captures the target, so removing the listeners stops the views from keeping
    // the activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llPayView.setOnClickListener(null);
    llPayView = null;
    ivAboutTipView.setOnClickListener(null);
    ivAboutTipView = null;

    this.target = null;
  }
}
