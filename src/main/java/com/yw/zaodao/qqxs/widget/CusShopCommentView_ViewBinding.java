/*
 * Looks up the child views of a shop review item by resource id and stores them in the item's
 * fields, and on unbind sets those fields back to null. The constructor does all the lookups at
 * once, and unbind may run only once. The target reference is the state the two share.
 */
package com.yw.zaodao.qqxs.widget;

import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

public class CusShopCommentView_ViewBinding<T extends CusShopCommentView> implements Unbinder {
  protected T target;

  public CusShopCommentView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Typed lookups fail at bind time if a view is missing or has another class, and the quoted
    // field name appears in that error.
    target.shopCommonAvatir = finder.findRequiredViewAsType(source, R.id.shop_common_avatir, "field 'shopCommonAvatir'", ImageView.class);
    target.shopCommonName = finder.findRequiredViewAsType(source, R.id.shop_common_name, "field 'shopCommonName'", TextView.class);
    target.shopCommonRatinbar = finder.findRequiredViewAsType(source, R.id.shop_common_ratinbar, "field 'shopCommonRatinbar'", RatingBar.class);
    target.shopCommonTime = finder.findRequiredViewAsType(source, R.id.shop_common_time, "field 'shopCommonTime'", TextView.class);
    target.shopCommonContent = finder.findRequiredViewAsType(source, R.id.shop_common_content, "field 'shopCommonContent'", TextView.class);
    // The divider lines only need to be some View, so they use the untyped lookup.
    target.line1 = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.shopCommonScrollview = finder.findRequiredViewAsType(source, R.id.shop_common_scrollview, "field 'shopCommonScrollview'", HorizontalScrollView.class);
    target.line2 = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.shopCommonFlowlayout = finder.findRequiredViewAsType(source, R.id.shop_common_flowlayout, "field 'shopCommonFlowlayout'", FlowLayout.class);
    target.line3 = finder.findRequiredView(source, R.id.line3, "field 'line3'");
    target.shopCommonReply = finder.findRequiredViewAsType(source, R.id.shop_common_reply, "field 'shopCommonReply'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first one clears target as its last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The item's setters use these fields, so they must not run after unbind.
    target.shopCommonAvatir = null;
    target.shopCommonName = null;
    target.shopCommonRatinbar = null;
    target.shopCommonTime = null;
    target.shopCommonContent = null;
    target.line1 = null;
    target.shopCommonScrollview = null;
    target.line2 = null;
    target.shopCommonFlowlayout = null;
    target.line3 = null;
    target.shopCommonReply = null;

    this.target = null;
  }
}
