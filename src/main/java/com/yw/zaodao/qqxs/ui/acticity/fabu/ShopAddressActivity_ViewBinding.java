/*
 * Butter Knife binding for ShopAddressActivity. The constructor looks up four required views and
 * assigns them to the activity's fields. It also attaches debounced click listeners to the clear
 * and search views, and both listeners forward to onViewClicked. unbind reverses all of this.
 */
package com.yw.zaodao.qqxs.ui.acticity.fabu;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

public class ShopAddressActivity_ViewBinding<T extends ShopAddressActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views are kept here so unbind can detach their listeners.
   */
  private View view2131755831;

  private View view2131755764;

  public ShopAddressActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each findRequiredView call fails if the layout lacks the id, and the description string
    // names the field or method in that error.
    target.etAddressSearch = finder.findRequiredViewAsType(source, R.id.et_address_search, "field 'etAddressSearch'", EditText.class);
    target.rcvAddress = finder.findRequiredViewAsType(source, R.id.rcv_address, "field 'rcvAddress'", RecyclerView.class);
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_clear, "method 'onViewClicked'");
    view2131755831 = view;
    // Debouncing merges rapid repeated taps, so onViewClicked gets them as a single click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view2131755764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the target reference is cleared at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etAddressSearch = null;
    target.rcvAddress = null;
    target.view = null;
    target.tvTitle = null;

    // Detaching the listeners keeps the stored views from holding references back to the activity
    // after unbinding.
    view2131755831.setOnClickListener(null);
    view2131755831 = null;
    view2131755764.setOnClickListener(null);
    view2131755764 = null;

    this.target = null;
  }
}
