/*
 * Connects the registration-details screen's views to the fields of a RegisterInfoActivity and
 * routes their clicks to its onViewClicked(View). The constructor looks up each view in source
 * through the Finder and stores it on the target. For each clickable view it also keeps a private
 * reference and attaches a debounced listener. unbind later reverses both steps. Every view here
 * is required, so a layout lacking one of these ids, or holding a view of another type there,
 * fails during construction rather than on first use.
 */
package com.yw.zaodao.qqxs.ui.acticity.login;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.widget.CircleImageView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

/**
 * The type parameter lets this binding fill the inherited fields of any RegisterInfoActivity
 * subtype passed as target.
 */
public class RegisterInfoActivity_ViewBinding<T extends RegisterInfoActivity> implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the binding as already released.
   */
  protected T target;

  /**
   * This and the following private view fields keep each clickable view only so unbind can detach
   * its listener after the target's own fields have been nulled.
   */
  private View viewToolbarGoBack;

  private View viewToolbarActionIb;

  private View viewIvHeadImg;

  private View viewEtNickname;

  private View viewRbAge60;

  private View viewRbAge70;

  private View viewRbAge80;

  private View viewRbAge90;

  private View viewRbAge00;

  private View viewTvLogin;

  public RegisterInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error, so a missing back button stops binding here.
    view = finder.findRequiredView(source, R.id.toolbar_goBack, "field 'toolbarGoBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws on a mismatch; the same view
    // object then receives the listener below.
    target.toolbarGoBack = finder.castView(view, R.id.toolbar_goBack, "field 'toolbarGoBack'", ImageView.class);
    viewToolbarGoBack = view;
    // The listener captures the constructor parameter target, not the field, so it keeps the
    // activity reachable until unbind removes it from the view. A second click that arrives before
    // the first has been handled is dropped, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this binding shares onViewClicked, and the clicked view p0 is
        // what lets the activity tell them apart.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step and get no private reference.
    target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Bound as plain View, so any view type at toolbar_line passes the cast.
    target.toolbarLine = finder.findRequiredViewAsType(source, R.id.toolbar_line, "field 'toolbarLine'", View.class);
    view = finder.findRequiredView(source, R.id.toolbar_actionIb, "field 'toolbarActionIb' and method 'onViewClicked'");
    target.toolbarActionIb = finder.castView(view, R.id.toolbar_actionIb, "field 'toolbarActionIb'", ImageButton.class);
    viewToolbarActionIb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarActionTv = finder.findRequiredViewAsType(source, R.id.toolbar_actionTv, "field 'toolbarActionTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_headImg, "field 'ivHeadImg' and method 'onViewClicked'");
    target.ivHeadImg = finder.castView(view, R.id.iv_headImg, "field 'ivHeadImg'", CircleImageView.class);
    viewIvHeadImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The nickname EditText also gets a click listener, so taps on the input field reach
    // onViewClicked in addition to normal text entry.
    view = finder.findRequiredView(source, R.id.et_nickname, "field 'etNickname' and method 'onViewClicked'");
    target.etNickname = finder.castView(view, R.id.et_nickname, "field 'etNickname'", EditText.class);
    viewEtNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The sex buttons and their RadioGroup are bound for reading only; no listener is attached to
    // them here.
    target.rbMan = finder.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbFemale = finder.findRequiredViewAsType(source, R.id.rb_female, "field 'rbFemale'", RadioButton.class);
    target.rgSex = finder.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    // Each of the five age buttons (60, 70, 80, 90, 00) repeats the same find, cast, store and
    // listen steps. Adding another age option means repeating all four and adding both its null
    // assignment and its listener removal in unbind.
    view = finder.findRequiredView(source, R.id.rb_age_60, "field 'rbAge60' and method 'onViewClicked'");
    target.rbAge60 = finder.castView(view, R.id.rb_age_60, "field 'rbAge60'", RadioButton.class);
    viewRbAge60 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_age_70, "field 'rbAge70' and method 'onViewClicked'");
    target.rbAge70 = finder.castView(view, R.id.rb_age_70, "field 'rbAge70'", RadioButton.class);
    viewRbAge70 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_age_80, "field 'rbAge80' and method 'onViewClicked'");
    target.rbAge80 = finder.castView(view, R.id.rb_age_80, "field 'rbAge80'", RadioButton.class);
    viewRbAge80 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_age_90, "field 'rbAge90' and method 'onViewClicked'");
    target.rbAge90 = finder.castView(view, R.id.rb_age_90, "field 'rbAge90'", RadioButton.class);
    viewRbAge90 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_age_00, "field 'rbAge00' and method 'onViewClicked'");
    target.rbAge00 = finder.castView(view, R.id.rb_age_00, "field 'rbAge00'", RadioButton.class);
    viewRbAge00 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    // Bound as Button, so a plain TextView at tv_login would fail this cast.
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'", Button.class);
    viewTvLogin = view;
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
    // A second call finds target null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target's fields first lets the views be collected while the activity object
    // lives on.
    target.toolbarGoBack = null;
    target.toolbarTitle = null;
    target.toolbarLine = null;
    target.toolbarActionIb = null;
    target.toolbarActionTv = null;
    target.ivHeadImg = null;
    target.etNickname = null;
    target.rbMan = null;
    target.rbFemale = null;
    target.rgSex = null;
    target.rbAge60 = null;
    target.rbAge70 = null;
    target.rbAge80 = null;
    target.rbAge90 = null;
    target.rbAge00 = null;
    target.tvLogin = null;

    // Removing each listener breaks the chain from view to listener to activity built in the
    // constructor. Only views that got a listener were stored, so this list matches the
    // constructor's clickable views one for one.
    viewToolbarGoBack.setOnClickListener(null);
    viewToolbarGoBack = null;
    viewToolbarActionIb.setOnClickListener(null);
    viewToolbarActionIb = null;
    viewIvHeadImg.setOnClickListener(null);
    viewIvHeadImg = null;
    viewEtNickname.setOnClickListener(null);
    viewEtNickname = null;
    viewRbAge60.setOnClickListener(null);
    viewRbAge60 = null;
    viewRbAge70.setOnClickListener(null);
    viewRbAge70 = null;
    viewRbAge80.setOnClickListener(null);
    viewRbAge80 = null;
    viewRbAge90.setOnClickListener(null);
    viewRbAge90 = null;
    viewRbAge00.setOnClickListener(null);
    viewRbAge00 = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;

    // Cleared last so the guard above rejects any later call.
    this.target = null;
  }
}
