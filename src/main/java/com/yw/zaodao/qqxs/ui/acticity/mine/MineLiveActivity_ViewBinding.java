/*
 * Binds a MineLiveActivity's toolbar title, tab layout, pager and the ivShow image, and forwards
 * taps on ivShow to the activity's no-argument onViewClicked. The image view is also kept
 * privately so unbind can remove its listener after clearing the target's fields.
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

public class MineLiveActivity_ViewBinding<T extends MineLiveActivity> implements Unbinder {
  protected T target;

  /**
   * The only clickable view here, held solely for listener removal in unbind.
   */
  private View viewIvShow;

  public MineLiveActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tlMineLive = finder.findRequiredViewAsType(source, R.id.tl_mine_live, "field 'tlMineLive'", TabLayout.class);
    target.vpMineLive = finder.findRequiredViewAsType(source, R.id.vp_mine_live, "field 'vpMineLive'", ViewPager.class);
    view = finder.findRequiredView(source, R.id.iv_show, "field 'ivShow' and method 'onViewClicked'");
    target.ivShow = finder.castView(view, R.id.iv_show, "field 'ivShow'", ImageView.class);
    viewIvShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, since ivShow is the only view routed to this method.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.toolbarTitle = null;
    target.tlMineLive = null;
    target.vpMineLive = null;
    target.ivShow = null;

    // Detaching the listener drops the target reference it captured in the constructor.
    viewIvShow.setOnClickListener(null);
    viewIvShow = null;

    this.target = null;
  }
}
