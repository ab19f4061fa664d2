/*
 * Binds a MyOrderActivity's tab layout, toolbar title, back button and pager, with no click
 * handling, and unbind nulls the four fields.
 */
package com.yw.zaodao.qqxs.ui.acticity.mine;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;
import com.yw.zaodao.qqxs.R;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class MyOrderActivity_ViewBinding<T extends MyOrderActivity> implements Unbinder {
  protected T target;

  public MyOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.myOrderTablayout = finder.findRequiredViewAsType(source, R.id.my_order_tablayout, "field 'myOrderTablayout'", TabLayout.class);
    target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The back button is only stored on the target; no listener is attached here, so any click
    // behaviour for it has to be set up by the activity itself.
    target.toolbarGoBack = finder.findRequiredViewAsType(source, R.id.toolbar_goBack, "field 'toolbarGoBack'", ImageView.class);
    // All four lookups are required, so a layout lacking my_order_viewpager, or holding another
    // view type there, fails binding.
    target.myOrderViewpager = finder.findRequiredViewAsType(source, R.id.my_order_viewpager, "field 'myOrderViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.myOrderTablayout = null;
    target.toolbarTitle = null;
    target.toolbarGoBack = null;
    target.myOrderViewpager = null;

    this.target = null;
  }
}
