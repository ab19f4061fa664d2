/*
 * Looks up VisitorActivity's toolbar title, tab layout and view pager in the source and assigns
 * them to the target. It routes debounced clicks on the tab layout to onViewClicked. unbind nulls
 * those fields and detaches the listener, and it may run only once.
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

public class VisitorActivity_ViewBinding<T extends VisitorActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the tab layout.
   */
  private View view2131755427;

  public VisitorActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The tab layout is fetched as a plain View first, so the same reference is cast into tlTab
    // and also receives the listener.
    view = finder.findRequiredView(source, R.id.tl_tab, "field 'tlTab' and method 'onViewClicked'");
    target.tlTab = finder.castView(view, R.id.tl_tab, "field 'tlTab'", TabLayout.class);
    view2131755427 = view;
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
    // this.target is cleared at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.tlTab = null;
    target.vpFriend = null;

    view2131755427.setOnClickListener(null);
    view2131755427 = null;

    this.target = null;
  }
}
