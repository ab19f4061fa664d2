/*
 * Attaches OrderRefuseOrder's annotated fields, the four radio buttons included, to views in its
 * layout. It also sends taps on the close icon and the commit layout to the activity's onClick.
 * Each required id must exist in the layout with the declared type, or the constructor fails. The
 * two clickable views are kept so unbind can drop their listeners. unbind then nulls every field
 * and refuses a second call.
 */
package com.yw.zaodao.qqxs.ui.acticity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

public class OrderRefuseOrder_ViewBinding<T extends OrderRefuseOrder> implements Unbinder {
  protected T target;

  /**
   * Holds the close icon view for unbind; the next field holds the commit layout.
   */
  private View view2131755683;

  private View view2131755685;

  public OrderRefuseOrder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_order_refuse_finish, "field 'ivOrderRefuseFinish' and method 'onClick'");
    target.ivOrderRefuseFinish = finder.castView(view, R.id.iv_order_refuse_finish, "field 'ivOrderRefuseFinish'", ImageView.class);
    view2131755683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // A debounced tap is forwarded to onClick, which tells the two views apart by id.
        target.onClick(p0);
      }
    });
    // The radio buttons are bound so the activity's check listener can compare their ids with the
    // checked id.
    target.rb0 = finder.findRequiredViewAsType(source, R.id.rb_0, "field 'rb0'", RadioButton.class);
    target.rb1 = finder.findRequiredViewAsType(source, R.id.rb_1, "field 'rb1'", RadioButton.class);
    target.rb2 = finder.findRequiredViewAsType(source, R.id.rb_2, "field 'rb2'", RadioButton.class);
    target.rb3 = finder.findRequiredViewAsType(source, R.id.rb_3, "field 'rb3'", RadioButton.class);
    target.rgGroup = finder.findRequiredViewAsType(source, R.id.rg_group, "field 'rgGroup'", RadioGroup.class);
    target.etOrderRefuse = finder.findRequiredViewAsType(source, R.id.et_order_refuse, "field 'etOrderRefuse'", EditText.class);
    view = finder.findRequiredView(source, R.id.ll_order_refuse_commit, "field 'llOrderRefuseCommit' and method 'onClick'");
    target.llOrderRefuseCommit = finder.castView(view, R.id.ll_order_refuse_commit, "field 'llOrderRefuseCommit'", LinearLayout.class);
    view2131755685 = view;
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
    // target is cleared at the end of unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivOrderRefuseFinish = null;
    target.rb0 = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.rgGroup = null;
    target.etOrderRefuse = null;
    target.llOrderRefuseCommit = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the activity.
    view2131755683.setOnClickListener(null);
    view2131755683 = null;
    view2131755685.setOnClickListener(null);
    view2131755685 = null;

    this.target = null;
  }
}
