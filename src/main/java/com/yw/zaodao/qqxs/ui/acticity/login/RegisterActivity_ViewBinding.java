/*
 * Butter Knife binding that looks up each annotated view of a RegisterActivity, stores it in the
 * activity's fields, and routes clicks on the back button, the code button and the Next button to
 * onViewClicked. It keeps the three clickable views so unbind can detach their listeners and clear
 * every field. After that, a second unbind throws.
 */
package com.yw.zaodao.qqxs.ui.acticity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.widget.TimeButton;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from this view; the same holds for the next
   * two fields.
   */
  private View view2131755195;

  private View view2131755748;

  private View view2131755736;

  public RegisterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.toolbar_goBack, "field 'toolbarGoBack' and method 'onViewClicked'");
    target.toolbarGoBack = finder.castView(view, R.id.toolbar_goBack, "field 'toolbarGoBack'", ImageView.class);
    view2131755195 = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in a single call.
    target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarActionTv = finder.findRequiredViewAsType(source, R.id.toolbar_actionTv, "field 'toolbarActionTv'", TextView.class);
    target.toolbarActionIb = finder.findRequiredViewAsType(source, R.id.toolbar_actionIb, "field 'toolbarActionIb'", ImageButton.class);
    target.toolbarLine = finder.findRequiredView(source, R.id.toolbar_line, "field 'toolbarLine'");
    target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = finder.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = finder.findRequiredView(source, R.id.bt_timebutton, "field 'btTimebutton' and method 'onViewClicked'");
    target.btTimebutton = finder.castView(view, R.id.bt_timebutton, "field 'btTimebutton'", TimeButton.class);
    view2131755748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'", Button.class);
    view2131755736 = view;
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
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarGoBack = null;
    target.toolbarTitle = null;
    target.toolbarActionTv = null;
    target.toolbarActionIb = null;
    target.toolbarLine = null;
    target.etPhone = null;
    target.etCode = null;
    target.btTimebutton = null;
    target.tvNext = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the activity.
    view2131755195.setOnClickListener(null);
    view2131755195 = null;
    view2131755748.setOnClickListener(null);
    view2131755748 = null;
    view2131755736.setOnClickListener(null);
    view2131755736 = null;

    this.target = null;
  }
}
