/*
 * Looks up five icon text views in the source by id and stores them on the holder. unbind clears
 * those fields and the target reference, so a second unbind throws.
 */
package com.yw.zaodao.qqxs.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

public class VillageShowHotAdapter$HeadHolder_ViewBinding<T extends VillageShowHotAdapter.HeadHolder> implements Unbinder {
  protected T target;

  public VillageShowHotAdapter$HeadHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not a TextView, and the quoted field
    // name appears in that error.
    target.tvIcon1 = finder.findRequiredViewAsType(source, R.id.tv_icon1, "field 'tvIcon1'", TextView.class);
    target.tvIcon2 = finder.findRequiredViewAsType(source, R.id.tv_icon2, "field 'tvIcon2'", TextView.class);
    target.tvIcon3 = finder.findRequiredViewAsType(source, R.id.tv_icon3, "field 'tvIcon3'", TextView.class);
    target.tvIcon4 = finder.findRequiredViewAsType(source, R.id.tv_icon4, "field 'tvIcon4'", TextView.class);
    target.tvIcon5 = finder.findRequiredViewAsType(source, R.id.tv_icon5, "field 'tvIcon5'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvIcon1 = null;
    target.tvIcon2 = null;
    target.tvIcon3 = null;
    target.tvIcon4 = null;
    target.tvIcon5 = null;

    // Nulling the target here is what makes a repeated unbind hit the check above.
    this.target = null;
  }
}
