/*
 * Assigns the withdrawal record activity's toolbar title and recycler view from its layout by id,
 * and clears both on unbind. Both lookups are required, so binding fails if either id is absent.
 */
package com.yw.zaodao.qqxs.ui.acticity.others;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import com.yw.zaodao.qqxs.R;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class WithdrawalRecerdActivity_ViewBinding<T extends WithdrawalRecerdActivity> implements Unbinder {
  protected T target;

  public WithdrawalRecerdActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.withdrawalRecerdRecycler = finder.findRequiredViewAsType(source, R.id.withdrawal_recerd_recycler, "field 'withdrawalRecerdRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.toolbarTitle = null;
    target.withdrawalRecerdRecycler = null;

    this.target = null;
  }
}
