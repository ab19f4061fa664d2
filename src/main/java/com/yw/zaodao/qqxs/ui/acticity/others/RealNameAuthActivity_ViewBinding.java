/*
 * Binds a RealNameAuthActivity's views to its fields and click methods, and later clears them. The
 * constructor looks up each required view by resource ID in the source and stores it on the
 * target. The three photo views and the submit button also get debounced listeners that call
 * clickFrontImg, clckReverseImg, clickInHeadImg and clickSubmit in turn. unbind may run only once:
 * it nulls the eleven fields, removes the four listeners and drops the target.
 */
package com.yw.zaodao.qqxs.ui.acticity.others;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

public class RealNameAuthActivity_ViewBinding<T extends RealNameAuthActivity> implements Unbinder {
  /**
   * unbind sets this to null, which marks the binding as cleared.
   */
  protected T target;

  /**
   * This field and the three after it keep the click-bound views so unbind can detach their
   * listeners.
   */
  private View view2131755741;

  private View view2131755742;

  private View view2131755743;

  private View view2131755744;

  public RealNameAuthActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.authRealNameEt = finder.findRequiredViewAsType(source, R.id.auth_real_name_et, "field 'authRealNameEt'", EditText.class);
    target.authCardNumEt = finder.findRequiredViewAsType(source, R.id.auth_card_num_et, "field 'authCardNumEt'", EditText.class);
    // The view is looked up once and then cast because it is both a field and a click source. If
    // the layout has no such ID, the lookup fails with this description.
    view = finder.findRequiredView(source, R.id.auth_front_img, "field 'authFrontImg' and method 'clickFrontImg'");
    target.authFrontImg = finder.castView(view, R.id.auth_front_img, "field 'authFrontImg'", ImageView.class);
    view2131755741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through to the activity's handler.
        target.clickFrontImg(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.auth_reverse_img, "field 'authReverseImg' and method 'clckReverseImg'");
    target.authReverseImg = finder.castView(view, R.id.auth_reverse_img, "field 'authReverseImg'", ImageView.class);
    view2131755742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clckReverseImg(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.auth_inhead_img, "field 'authInheadImg' and method 'clickInHeadImg'");
    target.authInheadImg = finder.castView(view, R.id.auth_inhead_img, "field 'authInheadImg'", ImageView.class);
    view2131755743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickInHeadImg(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.real_name_submit, "field 'realNameSubmit' and method 'clickSubmit'");
    target.realNameSubmit = finder.castView(view, R.id.real_name_submit, "field 'realNameSubmit'", Button.class);
    view2131755744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // clickSubmit takes no argument, so the clicked view is dropped here.
        target.clickSubmit();
      }
    });
    // Views with no click handler are found and cast in one call.
    target.scrollView = finder.findRequiredViewAsType(source, R.id.real_name_scroll, "field 'scrollView'", ScrollView.class);
    target.realNameAuthImage = finder.findRequiredViewAsType(source, R.id.real_name_auth_image, "field 'realNameAuthImage'", ImageView.class);
    target.realNameAuthButton = finder.findRequiredViewAsType(source, R.id.real_name_auth_button, "field 'realNameAuthButton'", TextView.class);
    target.realNameAuthLl = finder.findRequiredViewAsType(source, R.id.real_name_auth_ll, "field 'realNameAuthLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Stops a second unbind, because target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.authRealNameEt = null;
    target.authCardNumEt = null;
    target.authFrontImg = null;
    target.authReverseImg = null;
    target.authInheadImg = null;
    target.realNameSubmit = null;
    target.scrollView = null;
    target.realNameAuthImage = null;
    target.realNameAuthButton = null;
    target.realNameAuthLl = null;

    // Each anonymous listener captured the target, so removing the four listeners lets the views
    // drop their reference to the activity.
    view2131755741.setOnClickListener(null);
    view2131755741 = null;
    view2131755742.setOnClickListener(null);
    view2131755742 = null;
    view2131755743.setOnClickListener(null);
    view2131755743 = null;
    view2131755744.setOnClickListener(null);
    view2131755744 = null;

    this.target = null;
  }
}
