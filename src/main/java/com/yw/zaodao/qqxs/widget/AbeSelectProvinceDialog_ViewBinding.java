/*
 * Connects AbeSelectProvinceDialog's annotated fields and click methods to views found in the
 * given source, and undoes this on unbind. The constructor looks up each required view by id and
 * casts it into the target field. For the two buttons it also installs debouncing click listeners
 * that forward to onClick and confirmClick. The button views are kept in fields so unbind() can
 * detach their listeners.
 */
package com.yw.zaodao.qqxs.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.widget.wheelview.WheelView;

public class AbeSelectProvinceDialog_ViewBinding<T extends AbeSelectProvinceDialog> implements Unbinder {
  protected T target;

  /**
   * Cancel button view, retained so unbind can clear its listener.
   */
  private View view2131757424;

  /**
   * Confirm button view, retained for the same reason.
   */
  private View view2131757426;

  public AbeSelectProvinceDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description names the field and method
    // that needed it.
    view = finder.findRequiredView(source, R.id.select_province_cancel, "field 'selectProvinceCancel' and method 'onClick'");
    target.selectProvinceCancel = finder.castView(view, R.id.select_province_cancel, "field 'selectProvinceCancel'", TextView.class);
    view2131757424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.select_province_confirm, "field 'selectProvinceConfirm' and method 'confirmClick'");
    target.selectProvinceConfirm = finder.castView(view, R.id.select_province_confirm, "field 'selectProvinceConfirm'", TextView.class);
    view2131757426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmClick(p0);
      }
    });
    target.pvSelectProvinceRollTime = finder.findRequiredViewAsType(source, R.id.pv_select_province_roll_time, "field 'pvSelectProvinceRollTime'", WheelView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.selectProvinceCancel = null;
    target.selectProvinceConfirm = null;
    target.pvSelectProvinceRollTime = null;

    view2131757424.setOnClickListener(null);
    view2131757424 = null;
    view2131757426.setOnClickListener(null);
    view2131757426 = null;

    this.target = null;
  }
}
