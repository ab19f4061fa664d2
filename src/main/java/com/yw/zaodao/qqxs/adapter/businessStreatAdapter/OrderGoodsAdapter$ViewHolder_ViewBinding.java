/*
 * Fills the five view fields of an OrderGoodsAdapter.ViewHolder from a source view and can clear
 * them again exactly once.
 */
package com.yw.zaodao.qqxs.adapter.businessStreatAdapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

public class OrderGoodsAdapter$ViewHolder_ViewBinding<T extends OrderGoodsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required: findRequiredViewAsType fails, naming the quoted field, when the id is
   * missing or the view has another type, so the row layout must contain all five ids.
   */
  public OrderGoodsAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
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
    // A second unbind finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_wares_name = null;
    target.tv_wares_price = null;
    target.tv_wares_amount = null;
    target.ivWaresTag = null;
    target.tvWaresTag = null;

    // Clearing the reference marks this binding as used up and lets the holder be garbage
    // collected.
    this.target = null;
  }
}
