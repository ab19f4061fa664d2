/*
 * Fills the seven view fields of a CusPersonHomeGZ from source and wires jgz_ll and lt_ll to call
 * jgzLl and ltLL. Each clickable view is also kept in a field of its own, so unbind can remove its
 * listener after clearing the target's fields. The listeners are DebouncingOnClickListener, which
 * drops a rapid repeat click.
 */
package com.yw.zaodao.qqxs.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

public class CusPersonHomeGZ_ViewBinding<T extends CusPersonHomeGZ> implements Unbinder {
  protected T target;

  /**
   * Holds the jgz_ll view so unbind can remove its click listener.
   */
  private View view2131757382;

  /**
   * Holds the lt_ll view for the same reason.
   */
  private View view2131757387;

  /**
   * target is final because the click handlers below capture it.
   */
  public CusPersonHomeGZ_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.ivJgz = finder.findRequiredViewAsType(source, R.id.ivJgz, "field 'ivJgz'", ImageView.class);
    target.tvJgz = finder.findRequiredViewAsType(source, R.id.tvJgz, "field 'tvJgz'", TextView.class);
    target.tvLw = finder.findRequiredViewAsType(source, R.id.tvLw, "field 'tvLw'", TextView.class);
    target.tvLt = finder.findRequiredViewAsType(source, R.id.tvLt, "field 'tvLt'", TextView.class);
    View view;
    // The view is looked up untyped and then cast, because the same view serves both as the field
    // value and as the click source.
    view = finder.findRequiredView(source, R.id.jgz_ll, "field 'jgzLL' and method 'jgzLl'");
    target.jgzLL = finder.castView(view, R.id.jgz_ll, "field 'jgzLL'", LinearLayout.class);
    view2131757382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jgzLl();
      }
    });
    target.slwLL = finder.findRequiredViewAsType(source, R.id.slw_ll, "field 'slwLL'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.lt_ll, "field 'ltLl' and method 'ltLL'");
    target.ltLl = finder.castView(view, R.id.lt_ll, "field 'ltLl'", LinearLayout.class);
    view2131757387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ltLL();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivJgz = null;
    target.tvJgz = null;
    target.tvLw = null;
    target.tvLt = null;
    target.jgzLL = null;
    target.slwLL = null;
    target.ltLl = null;

    // Removing the listeners drops the handlers that captured target, so the views stop pointing
    // back to it.
    view2131757382.setOnClickListener(null);
    view2131757382 = null;
    view2131757387.setOnClickListener(null);
    view2131757387 = null;

    this.target = null;
  }
}
