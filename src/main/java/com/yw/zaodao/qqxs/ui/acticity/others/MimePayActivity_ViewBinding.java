/*
 * Wires a MimePayActivity's views to its fields and click handler, then undoes that. The
 * constructor looks up each required view by resource ID in the given source, casts it to the
 * field's type and stores it on the target. Two views, the back image and the pay row, also get
 * debounced click listeners, and both call the target's single onClick. unbind may be called only
 * once after construction: it clears every bound field, detaches the two listeners and drops the
 * target.
 */
package com.yw.zaodao.qqxs.ui.acticity.others;

import android.view.View;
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
import com.yw.zaodao.qqxs.widget.RoundImageView;

public class MimePayActivity_ViewBinding<T extends MimePayActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that is how a second unbind
   * is detected.
   */
  protected T target;

  /**
   * The back-image view is kept so unbind can remove its click listener.
   */
  private View view2131755523;

  /**
   * The pay-row view is kept for the same reason.
   */
  private View view2131755539;

  public MimePayActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description in its message if the layout has no such ID.
    // The view is looked up once and then cast because it serves both as a field and as a click
    // source.
    view = finder.findRequiredView(source, R.id.iv_innerphoto, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_innerphoto, "field 'ivBack'", ImageView.class);
    view2131755523 = view;
    // ButterKnife's debouncing listener ignores a click that follows too closely on another. Both
    // listeners here forward to the same onClick, so that method must tell the back image and the
    // pay row apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call, for views that only need a
    // field and no listener.
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvFee = finder.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.seekbar = finder.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    target.tvYue = finder.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    target.rbBalance = finder.findRequiredViewAsType(source, R.id.rb_balance, "field 'rbBalance'", RadioButton.class);
    target.rbWechat = finder.findRequiredViewAsType(source, R.id.rb_wechat, "field 'rbWechat'", RadioButton.class);
    target.rbAlipay = finder.findRequiredViewAsType(source, R.id.rb_alipay, "field 'rbAlipay'", RadioButton.class);
    target.rgGroup = finder.findRequiredViewAsType(source, R.id.rg_group, "field 'rgGroup'", RadioGroup.class);
    view = finder.findRequiredView(source, R.id.ll_pay, "field 'llPay' and method 'onClick'");
    target.llPay = finder.castView(view, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    view2131755539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_buyer_info = finder.findRequiredViewAsType(source, R.id.ll_buyer_info, "field 'll_buyer_info'", LinearLayout.class);
    target.ll_skill_info = finder.findRequiredViewAsType(source, R.id.ll_skill_info, "field 'll_skill_info'", LinearLayout.class);
    target.iv_userhead = finder.findRequiredViewAsType(source, R.id.iv_userhead, "field 'iv_userhead'", RoundImageView.class);
    target.tv_nicename = finder.findRequiredViewAsType(source, R.id.tv_nicename, "field 'tv_nicename'", TextView.class);
    target.iv_skill = finder.findRequiredViewAsType(source, R.id.iv_skill, "field 'iv_skill'", ImageView.class);
    target.tv_skill_name = finder.findRequiredViewAsType(source, R.id.tv_skill_name, "field 'tv_skill_name'", TextView.class);
    target.tv_line = finder.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
    target.tv_dw = finder.findRequiredViewAsType(source, R.id.tv_dw, "field 'tv_dw'", TextView.class);
    target.tv_skill_price = finder.findRequiredViewAsType(source, R.id.tv_skill_price, "field 'tv_skill_price'", TextView.class);
    target.tv_count = finder.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind stops here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvPrice = null;
    target.tvFee = null;
    target.seekbar = null;
    target.tvYue = null;
    target.rbBalance = null;
    target.rbWechat = null;
    target.rbAlipay = null;
    target.rgGroup = null;
    target.llPay = null;
    target.ll_buyer_info = null;
    target.ll_skill_info = null;
    target.iv_userhead = null;
    target.tv_nicename = null;
    target.iv_skill = null;
    target.tv_skill_name = null;
    target.tv_line = null;
    target.tv_dw = null;
    target.tv_skill_price = null;
    target.tv_count = null;

    // Each anonymous listener captured the target, so removing the listeners stops the views from
    // holding on to the activity.
    view2131755523.setOnClickListener(null);
    view2131755523 = null;
    view2131755539.setOnClickListener(null);
    view2131755539 = null;

    this.target = null;
  }
}
