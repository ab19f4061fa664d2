/*
 * Assigns NearbyPersionActivity's five view fields from the layout when constructed and sets them
 * back to null on unbind. It holds no listeners, so unbinding only clears fields and the stored
 * target.
 */
package com.yw.zaodao.qqxs.ui.acticity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

public class NearbyPersionActivity_ViewBinding<T extends NearbyPersionActivity> implements Unbinder {
  protected T target;

  /**
   * Each findRequiredViewAsType looks up the id in the source and casts it to the given class; a
   * missing view makes Butter Knife throw, and the quoted field name appears in that error.
   */
  public NearbyPersionActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.toolbarGoBack = finder.findRequiredViewAsType(source, R.id.toolbar_goBack, "field 'toolbarGoBack'", ImageView.class);
    target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarActionTv = finder.findRequiredViewAsType(source, R.id.toolbar_actionTv, "field 'toolbarActionTv'", TextView.class);
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.nearby_person_tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.nearby_person_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarGoBack = null;
    target.toolbarTitle = null;
    target.toolbarActionTv = null;
    target.tabLayout = null;
    target.viewPager = null;

    this.target = null;
  }
}
