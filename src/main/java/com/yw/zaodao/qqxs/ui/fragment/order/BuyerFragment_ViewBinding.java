/*
 * Assigns BuyerFragment's tab layout and view pager from the source by id, each as a required view
 * of the named type. unbind nulls both fields and throws if the target was already released.
 */
package com.yw.zaodao.qqxs.ui.fragment.order;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

public class BuyerFragment_ViewBinding<T extends BuyerFragment> implements Unbinder {
  protected T target;

  public BuyerFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tabBuyerTitle = finder.findRequiredViewAsType(source, R.id.tab_buyer_title, "field 'tabBuyerTitle'", TabLayout.class);
    target.vpBuyerPager = finder.findRequiredViewAsType(source, R.id.vp_buyer_pager, "field 'vpBuyerPager'", ViewPager.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabBuyerTitle = null;
    target.vpBuyerPager = null;

    this.target = null;
  }
}
