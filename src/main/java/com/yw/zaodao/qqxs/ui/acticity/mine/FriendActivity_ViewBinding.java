/*
 * Binds FriendActivity's toolbar title, tab layout and view pager by id, and sends clicks on the
 * tab layout view to onViewClicked through a debouncing listener. The tab layout is also held in
 * viewTlTab, so unbind can detach its listener after clearing the target's fields. unbind then
 * drops the target, so a second call throws.
 */
package com.yw.zaodao.qqxs.ui.acticity.mine;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

// Generated code from Butter Knife. Do not modify!
public class FriendActivity_ViewBinding<T extends FriendActivity> implements Unbinder {
  protected T target;

  private View viewTlTab;

  public FriendActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.tl_tab, "field 'tlTab' and method 'onViewClicked'");
    target.tlTab = finder.castView(view, R.id.tl_tab, "field 'tlTab'", TabLayout.class);
    viewTlTab = view;
    // The listener sits on the whole TabLayout view, not on its single tabs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.vpFriend = finder.findRequiredViewAsType(source, R.id.vp_friend, "field 'vpFriend'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.tlTab = null;
    target.vpFriend = null;

    viewTlTab.setOnClickListener(null);
    viewTlTab = null;

    this.target = null;
  }
}
