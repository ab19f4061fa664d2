/*
 * Looks up PaymentsFragment's three views by id in the given source and assigns them to its
 * fields, then clears them on unbind. The list view must be a LoadRecyclerView, because
 * findRequiredViewAsType fails on a missing view or a view of another type.
 */
package com.yw.zaodao.qqxs.ui.acticity.pay.mineWallet;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.widget.LoadRecyclerView;

public class PaymentsFragment_ViewBinding<T extends PaymentsFragment> implements Unbinder {
  protected T target;

  public PaymentsFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.lvWalletCash = finder.findRequiredViewAsType(source, R.id.lv_wallet_cash, "field 'lvWalletCash'", LoadRecyclerView.class);
    target.ll_empty = finder.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.tv_empty_hint = finder.findRequiredViewAsType(source, R.id.tv_empty_hint, "field 'tv_empty_hint'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvWalletCash = null;
    target.ll_empty = null;
    target.tv_empty_hint = null;

    this.target = null;
  }
}
