/*
 * Assigns the five view fields of an OrderGoodsTwoAdapter.ViewHolder from a source view and nulls
 * them again on a single unbind.
 */
package com.yw.zaodao.qqxs.adapter.businessStreatAdapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

public class OrderGoodsTwoAdapter$ViewHolder_ViewBinding<T extends OrderGoodsTwoAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * All five lookups are required: findRequiredViewAsType fails, naming the quoted field, if the
   * id is absent or the view has a different type, so list_order_wares_item must provide every id.
   */
  public OrderGoodsTwoAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tv_wares_name = finder.findRequiredViewAsType(source, R.id.tv_wares_name, "field 'tv_wares_name'", TextView.class);
    target.tv_wares_price = finder.findRequiredViewAsType(source, R.id.tv_wares_price, "field 'tv_wares_price'", TextView.class);
    target.tv_wares_amount = finder.findRequiredViewAsType(source, R.id.tv_wares_amount, "field 'tv_wares_amount'", TextView.class);
    target.ivWaresTag = finder.findRequiredViewAsType(source, R.id.iv_wares_tag, "field 'ivWaresTag'", ImageView.class);
    target.tvWaresTag = finder.findRequiredViewAsType(source, R.id.tv_wares_tag, "field 'tvWaresTag'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_wares_name = null;
    target.tv_wares_price = null;
    target.tv_wares_amount = null;
    target.ivWaresTag = null;
    target.tvWaresTag = null;

    // Dropping the holder reference makes this binding unusable afterwards and frees the holder
    // for collection.
    this.target = null;
  }
}
