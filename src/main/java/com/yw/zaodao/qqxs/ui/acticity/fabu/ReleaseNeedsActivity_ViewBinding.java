/*
 * Binds the release-needs form's toolbar title and its price, time and description EditTexts onto
 * the activity. It sends clicks from two views, found by numeric id, to onViewClicked. Both
 * clickable views are kept in fields so unbind can detach their listeners after clearing the
 * target's fields.
 */
package com.yw.zaodao.qqxs.ui.acticity.fabu;

import android.widget.EditText;
import android.widget.TextView;
import com.yw.zaodao.qqxs.R;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class ReleaseNeedsActivity_ViewBinding<T extends ReleaseNeedsActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the view found under the matching number only so unbind can remove its listener; the
   * second field works the same way.
   */
  private View view2131755582;

  private View view2131755585;

  public ReleaseNeedsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.etPrice = finder.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etTime = finder.findRequiredViewAsType(source, R.id.et_time, "field 'etTime'", EditText.class);
    target.etDes = finder.findRequiredViewAsType(source, R.id.et_des, "field 'etDes'", EditText.class);
    // These two views get a click binding but no field. The activity sees them only as the View
    // passed to onViewClicked and must tell them apart by id.
    view = finder.findRequiredView(source, 2131755582, "method 'onViewClicked'");
    view2131755582 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, 2131755585, "method 'onViewClicked'");
    view2131755585 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.toolbarTitle = null;
    target.etPrice = null;
    target.etTime = null;
    target.etDes = null;

    // Detaching the listeners releases the target they capture. A null target above makes a second
    // unbind throw before this line is reached.
    view2131755582.setOnClickListener(null);
    view2131755582 = null;
    view2131755585.setOnClickListener(null);
    view2131755585 = null;

    this.target = null;
  }
}
