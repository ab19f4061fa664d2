/*
 * Links BusinessFragment's fields to views found in source, and routes clicks on the toolbar
 * action and the three radio buttons to the fragment's handlers through debounced listeners.
 * References to the clickable views are kept separately so unbind can detach their listeners after
 * the fragment's fields are cleared. unbind may run only once, because a second call finds target
 * null and throws.
 */
package com.yw.zaodao.qqxs.ui.fragment.business;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

public class BusinessFragment_ViewBinding<T extends BusinessFragment> implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Holds the clickable view so its listener can still be removed after target.toolbarActionTv is
   * nulled.
   */
  private View viewActionTv;

  private View viewNear;

  private View viewService;

  private View viewShop;

  public BusinessFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The description string names the field in the error reported when the id is not found in
    // source.
    target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    View view;
    // One lookup serves both the field and the click method, so the same view is cast, stored and
    // given a listener.
    view = finder.findRequiredView(source, R.id.toolbar_actionTv, "field 'toolbarActionTv' and method 'clickActionTv'");
    target.toolbarActionTv = finder.castView(view, R.id.toolbar_actionTv, "field 'toolbarActionTv'", TextView.class);
    viewActionTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickActionTv();
      }
    });
    view = finder.findRequiredView(source, R.id.rb_near, "field 'rbNear' and method 'clickNear'");
    target.rbNear = finder.castView(view, R.id.rb_near, "field 'rbNear'", RadioButton.class);
    viewNear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNear(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_service, "field 'rbService' and method 'clickService'");
    target.rbService = finder.castView(view, R.id.rb_service, "field 'rbService'", RadioButton.class);
    viewService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickService(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_shop, "field 'rbShop' and method 'clickShop'");
    target.rbShop = finder.castView(view, R.id.rb_shop, "field 'rbShop'", RadioButton.class);
    viewShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShop(p0);
      }
    });
    // The pager has no click method, so it needs no retained reference or listener.
    target.viewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast here, before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.toolbarTitle = null;
    target.toolbarActionTv = null;
    target.rbNear = null;
    target.rbService = null;
    target.rbShop = null;
    target.viewPager = null;

    // Removing each listener drops the view's reference to the fragment, which the anonymous
    // listener captured.
    viewActionTv.setOnClickListener(null);
    viewActionTv = null;
    viewNear.setOnClickListener(null);
    viewNear = null;
    viewService.setOnClickListener(null);
    viewService = null;
    viewShop.setOnClickListener(null);
    viewShop = null;

    this.target = null;
  }
}
