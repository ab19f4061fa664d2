/*
 * Fills CusBizShopActivityView's two bound TextView fields by id from the source view and clears
 * them again on unbind. findRequiredViewAsType fails at bind time if a view is missing or has
 * another type. A second unbind() throws IllegalStateException because target is already null.
 */
package com.yw.zaodao.qqxs.widget;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

public class CusBizShopActivityView_ViewBinding<T extends CusBizShopActivityView> implements Unbinder {
  protected T target;

  public CusBizShopActivityView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.cusBizActivityName = finder.findRequiredViewAsType(source, R.id.cus_biz_activity_name, "field 'cusBizActivityName'", TextView.class);
    target.cusBizActivityContent = finder.findRequiredViewAsType(source, R.id.cus_biz_activity_content, "field 'cusBizActivityContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cusBizActivityName = null;
    target.cusBizActivityContent = null;

    // Clearing target last is what makes a repeated unbind fail the check above.
    this.target = null;
  }
}
