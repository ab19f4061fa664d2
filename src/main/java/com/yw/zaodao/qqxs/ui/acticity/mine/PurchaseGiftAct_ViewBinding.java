/*
 * Binds the toolbar title and gift RecyclerView of a PurchaseGiftAct, and unbind clears both
 * fields.
 */
package com.yw.zaodao.qqxs.ui.acticity.mine;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import com.yw.zaodao.qqxs.R;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class PurchaseGiftAct_ViewBinding<T extends PurchaseGiftAct> implements Unbinder {
  protected T target;

  public PurchaseGiftAct_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Required lookup typed as RecyclerView; a missing purchase_gift_recyclerview id throws during
    // construction.
    target.purchaseGiftRecyclerview = finder.findRequiredViewAsType(source, R.id.purchase_gift_recyclerview, "field 'purchaseGiftRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.toolbarTitle = null;
    target.purchaseGiftRecyclerview = null;

    // Clearing target makes any later unbind call throw at the guard above.
    this.target = null;
  }
}
