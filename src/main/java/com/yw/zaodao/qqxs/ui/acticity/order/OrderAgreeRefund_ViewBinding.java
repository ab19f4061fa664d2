/*
 * Butter Knife binding for OrderAgreeRefund. The constructor finds each annotated id in the
 * source, casts it and assigns it to the matching activity field. It also attaches click listeners
 * to the close and commit views that forward to target.onClick. unbind reverses this: it nulls the
 * fields, detaches both listeners and drops the target, so a second call throws.
 */
package com.yw.zaodao.qqxs.ui.acticity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.widget.CusEditPicRecycler;

public class OrderAgreeRefund_ViewBinding<T extends OrderAgreeRefund> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener set on this view.
   */
  private View ivOrderAgreeRefuseFinishView;

  private View llOrderAgreeCommitView;

  public OrderAgreeRefund_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent. The description text names the field and the
    // method for that error message.
    view = finder.findRequiredView(source, R.id.iv_order_agree_refuse_finish, "field 'ivOrderAgreeRefuseFinish' and method 'onClick'");
    target.ivOrderAgreeRefuseFinish = finder.castView(view, R.id.iv_order_agree_refuse_finish, "field 'ivOrderAgreeRefuseFinish'", ImageView.class);
    ivOrderAgreeRefuseFinishView = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap does not call
    // onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTopTip = finder.findRequiredViewAsType(source, R.id.tv_top_tip, "field 'tvTopTip'", TextView.class);
    target.tvOrderAgreePrice = finder.findRequiredViewAsType(source, R.id.tv_order_agree_price, "field 'tvOrderAgreePrice'", TextView.class);
    target.rlTopTip = finder.findRequiredViewAsType(source, R.id.rl_top_tip, "field 'rlTopTip'", RelativeLayout.class);
    target.rb0 = finder.findRequiredViewAsType(source, R.id.rb_0, "field 'rb0'", RadioButton.class);
    target.rb1 = finder.findRequiredViewAsType(source, R.id.rb_1, "field 'rb1'", RadioButton.class);
    target.rb2 = finder.findRequiredViewAsType(source, R.id.rb_2, "field 'rb2'", RadioButton.class);
    target.rb3 = finder.findRequiredViewAsType(source, R.id.rb_3, "field 'rb3'", RadioButton.class);
    target.rb4 = finder.findRequiredViewAsType(source, R.id.rb_4, "field 'rb4'", RadioButton.class);
    target.rb5 = finder.findRequiredViewAsType(source, R.id.rb_5, "field 'rb5'", RadioButton.class);
    target.rgGroup = finder.findRequiredViewAsType(source, R.id.rg_group, "field 'rgGroup'", RadioGroup.class);
    target.etOrderAgree = finder.findRequiredViewAsType(source, R.id.et_order_agree, "field 'etOrderAgree'", EditText.class);
    target.recyclerOrderAgreeRefund = finder.findRequiredViewAsType(source, R.id.recycler_order_agree_refund, "field 'recyclerOrderAgreeRefund'", CusEditPicRecycler.class);
    // The commit view is wired the same way as the close view, and both route into the single
    // onClick switch.
    view = finder.findRequiredView(source, R.id.ll_order_agree_commit, "field 'llOrderAgreeCommit' and method 'onClick'");
    target.llOrderAgreeCommit = finder.castView(view, R.id.ll_order_agree_commit, "field 'llOrderAgreeCommit'", LinearLayout.class);
    llOrderAgreeCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlOrderAgree = finder.findRequiredViewAsType(source, R.id.rl_order_agree, "field 'rlOrderAgree'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivOrderAgreeRefuseFinish = null;
    target.tvTopTip = null;
    target.tvOrderAgreePrice = null;
    target.rlTopTip = null;
    target.rb0 = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.rb4 = null;
    target.rb5 = null;
    target.rgGroup = null;
    target.etOrderAgree = null;
    target.recyclerOrderAgreeRefund = null;
    target.llOrderAgreeCommit = null;
    target.rlOrderAgree = null;

    // Removing the listeners stops clicks from reaching an activity whose fields are now null.
    ivOrderAgreeRefuseFinishView.setOnClickListener(null);
    ivOrderAgreeRefuseFinishView = null;
    llOrderAgreeCommitView.setOnClickListener(null);
    llOrderAgreeCommitView = null;

    this.target = null;
  }
}
