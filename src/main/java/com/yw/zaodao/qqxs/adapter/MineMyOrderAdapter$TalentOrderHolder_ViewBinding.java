/*
 * Binds the nine views of a talent order row to TalentOrderHolder's fields and releases them
 * again. The constructor runs every lookup straight away. A layout that is missing a required id,
 * or holds a view of another class under it, therefore fails while the holder is being built.
 * unbind nulls each field and then its own target, which makes a second call throw.
 */
package com.yw.zaodao.qqxs.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.widget.RoundImageView;

public class MineMyOrderAdapter$TalentOrderHolder_ViewBinding<T extends MineMyOrderAdapter.TalentOrderHolder> implements Unbinder {
  protected T target;

  public MineMyOrderAdapter$TalentOrderHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // my_order_item_img and my_order_status are also looked up by the store row binding, so both
    // row layouts must define these ids for both bindings to succeed.
    target.myOrderItemImg = finder.findRequiredViewAsType(source, R.id.my_order_item_img, "field 'myOrderItemImg'", RoundImageView.class);
    target.myOrderItemUserName = finder.findRequiredViewAsType(source, R.id.my_order_item_user_name, "field 'myOrderItemUserName'", TextView.class);
    target.myOrderSexImg = finder.findRequiredViewAsType(source, R.id.my_order_sex_img, "field 'myOrderSexImg'", ImageView.class);
    target.myOrderAge = finder.findRequiredViewAsType(source, R.id.my_order_age, "field 'myOrderAge'", TextView.class);
    target.myOrderStatus = finder.findRequiredViewAsType(source, R.id.my_order_status, "field 'myOrderStatus'", TextView.class);
    target.myOrderItemCommodName = finder.findRequiredViewAsType(source, R.id.my_order_item_commod_name, "field 'myOrderItemCommodName'", TextView.class);
    target.myOrderItemCommodPrice = finder.findRequiredViewAsType(source, R.id.my_order_item_commod_price, "field 'myOrderItemCommodPrice'", TextView.class);
    target.myOrderItemCommodQuantity = finder.findRequiredViewAsType(source, R.id.my_order_item_commod_quantity, "field 'myOrderItemCommodQuantity'", TextView.class);
    target.myOrderItemCommodSkillPeo = finder.findRequiredViewAsType(source, R.id.my_order_item_commod_skill_peo, "field 'myOrderItemCommodSkillPeo'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so this guard limits each binding to one
    // release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myOrderItemImg = null;
    target.myOrderItemUserName = null;
    target.myOrderSexImg = null;
    target.myOrderAge = null;
    target.myOrderStatus = null;
    target.myOrderItemCommodName = null;
    target.myOrderItemCommodPrice = null;
    target.myOrderItemCommodQuantity = null;
    target.myOrderItemCommodSkillPeo = null;

    // Clearing target last keeps the guard above accurate for any later call.
    this.target = null;
  }
}
