/*
 * Binds a SettingActivity in the setting package. The toolbar title, the clean and update texts
 * and the ProgressButton become target fields with no listeners. Six further views, found by
 * literal numeric id, send clicks to onViewClicked(View). Those six are never stored on the
 * target; each is kept in a private field named after its id so unbind can detach its listener.
 * unbind nulls the four fields, removes the six listeners and clears target, so it runs only once.
 */
package com.yw.zaodao.qqxs.ui.acticity.mine.setting;

import android.widget.TextView;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.widget.ProgressButton;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  /**
   * One field per click-only view, named after the numeric id passed to findRequiredView below;
   * changing an id means updating the field, the constructor and unbind together.
   */
  private View view2131755810;

  private View view2131755812;

  private View view2131755813;

  private View view2131755815;

  private View view2131755816;

  private View view2131755817;

  public SettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvClean = finder.findRequiredViewAsType(source, R.id.tv_clean, "field 'tvClean'", TextView.class);
    target.tvUpdate = finder.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    // pbLogout is bound here as a plain field with no listener attached.
    target.pbLogout = finder.findRequiredViewAsType(source, R.id.pb_logout, "field 'pbLogout'", ProgressButton.class);
    // The literal id goes through the same required lookup, so a layout with no view under this id
    // throws during construction.
    view = finder.findRequiredView(source, 2131755810, "method 'onViewClicked'");
    view2131755810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each of the six listeners passes the clicked view, which is the only way onViewClicked
        // can tell these views apart.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, 2131755812, "method 'onViewClicked'");
    view2131755812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, 2131755813, "method 'onViewClicked'");
    view2131755813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, 2131755815, "method 'onViewClicked'");
    view2131755815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, 2131755816, "method 'onViewClicked'");
    view2131755816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, 2131755817, "method 'onViewClicked'");
    view2131755817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.toolbarTitle = null;
    target.tvClean = null;
    target.tvUpdate = null;
    target.pbLogout = null;

    // Removal follows the constructor's order; each call drops a listener that still captures
    // target.
    view2131755810.setOnClickListener(null);
    view2131755810 = null;
    view2131755812.setOnClickListener(null);
    view2131755812 = null;
    view2131755813.setOnClickListener(null);
    view2131755813 = null;
    view2131755815.setOnClickListener(null);
    view2131755815 = null;
    view2131755816.setOnClickListener(null);
    view2131755816 = null;
    view2131755817.setOnClickListener(null);
    view2131755817 = null;

    this.target = null;
  }
}
