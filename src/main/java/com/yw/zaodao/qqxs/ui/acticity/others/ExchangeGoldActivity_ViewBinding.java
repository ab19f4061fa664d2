/*
 * Connects the exchange-gold activity's recycler view, toolbar back icon and toolbar title to its
 * fields by id, with no click handling. unbind nulls the three fields and then the binding's
 * target. Every lookup is required, so a layout missing one of these ids fails while binding.
 */
package com.yw.zaodao.qqxs.ui.acticity.others;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;
import com.yw.zaodao.qqxs.R;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class ExchangeGoldActivity_ViewBinding<T extends ExchangeGoldActivity> implements Unbinder {
  protected T target;

  public ExchangeGoldActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.exchangeGoldRecyclerview = finder.findRequiredViewAsType(source, R.id.exchange_gold_recyclerview, "field 'exchangeGoldRecyclerview'", RecyclerView.class);
    target.toolbarGoBack = finder.findRequiredViewAsType(source, R.id.toolbar_goBack, "field 'toolbarGoBack'", ImageView.class);
    target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one set this.target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.exchangeGoldRecyclerview = null;
    target.toolbarGoBack = null;
    target.toolbarTitle = null;

    this.target = null;
  }
}
