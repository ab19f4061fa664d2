/*
 * Wires MainActivity's views through ButterKnife. The constructor finds the four tab radio
 * buttons, the tab group, the main ViewPager and the publish image, and stores them in the
 * activity's fields. Clicks on the five clickable views all go to onViewClicked. unbind undoes
 * this once, clearing the fields and listeners, and it throws if called again.
 */
package com.yw.zaodao.qqxs.ui.acticity;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import com.yw.zaodao.qqxs.R;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Each clickable view is kept here as well as in the target, so unbind can still remove its
   * listener after the target fields are cleared.
   */
  private View viewRbHome;

  private View viewRbBusiness;

  private View viewRbFind;

  private View viewRbMine;

  private View viewIvFabu;

  public MainActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // If the layout has no view with this id, findRequiredView fails with an error built from this
    // string. The layout must therefore contain every id bound here.
    view = finder.findRequiredView(source, R.id.rb_home, "field 'rbHome' and method 'onViewClicked'");
    target.rbHome = finder.castView(view, R.id.rb_home, "field 'rbHome'", RadioButton.class);
    viewRbHome = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable step has run on the
    // main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five views call this same method, so onViewClicked must tell them apart by the view
        // it receives.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_business, "field 'rbBusiness' and method 'onViewClicked'");
    target.rbBusiness = finder.castView(view, R.id.rb_business, "field 'rbBusiness'", RadioButton.class);
    viewRbBusiness = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_find, "field 'rbFind' and method 'onViewClicked'");
    target.rbFind = finder.castView(view, R.id.rb_find, "field 'rbFind'", RadioButton.class);
    viewRbFind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_mine, "field 'rbMine' and method 'onViewClicked'");
    target.rbMine = finder.castView(view, R.id.rb_mine, "field 'rbMine'", RadioButton.class);
    viewRbMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rgTab and vpMain get no click listener, and therefore no saved view field.
    target.rgTab = finder.findRequiredViewAsType(source, R.id.rg_tab, "field 'rgTab'", RadioGroup.class);
    target.vpMain = finder.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", ViewPager.class);
    view = finder.findRequiredView(source, R.id.iv_fabu, "field 'ivFabu' and method 'onViewClicked'");
    target.ivFabu = finder.castView(view, R.id.iv_fabu, "field 'ivFabu'", ImageView.class);
    viewIvFabu = view;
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
    // A second unbind throws here, because the first one nulled target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rbHome = null;
    target.rbBusiness = null;
    target.rbFind = null;
    target.rbMine = null;
    target.rgTab = null;
    target.vpMain = null;
    target.ivFabu = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // reference the activity.
    viewRbHome.setOnClickListener(null);
    viewRbHome = null;
    viewRbBusiness.setOnClickListener(null);
    viewRbBusiness = null;
    viewRbFind.setOnClickListener(null);
    viewRbFind = null;
    viewRbMine.setOnClickListener(null);
    viewRbMine = null;
    viewIvFabu.setOnClickListener(null);
    viewIvFabu = null;

    this.target = null;
  }
}
