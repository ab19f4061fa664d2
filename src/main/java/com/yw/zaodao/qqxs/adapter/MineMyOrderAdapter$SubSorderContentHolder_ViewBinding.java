/*
 * Fills SubSorderContentHolder's name and number text fields from the row view when constructed,
 * and nulls them on unbind. Both ids must exist in the row layout, and a second unbind throws
 * IllegalStateException.
 */
package com.yw.zaodao.qqxs.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

public class MineMyOrderAdapter$SubSorderContentHolder_ViewBinding<T extends MineMyOrderAdapter.SubSorderContentHolder> implements Unbinder {
  protected T target;

  public MineMyOrderAdapter$SubSorderContentHolder_ViewBinding(T target, Finder finder,
      Object source) {
    this.target = target;

    // source is the item view that the holder's constructor passes to ButterKnife.bind.
    target.orderContentName = finder.findRequiredViewAsType(source, R.id.order_content_name, "field 'orderContentName'", TextView.class);
    target.orderContentNum = finder.findRequiredViewAsType(source, R.id.order_content_num, "field 'orderContentNum'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderContentName = null;
    target.orderContentNum = null;

    this.target = null;
  }
}
