/*
 * Binds the edit-info screen's text field, submit button and toolbar title into the activity, and
 * forwards submit taps to clickSubmit. Every lookup is required, so a missing id fails while
 * binding. unbind nulls the fields, removes the submit listener and clears target.
 */
package com.yw.zaodao.qqxs.ui.acticity.others;

import android.support.v7.widget.AppCompatButton;
import android.widget.EditText;
import android.widget.TextView;
import com.yw.zaodao.qqxs.R;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class EditInfoActivity_ViewBinding<T extends EditInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the submit view apart from the activity's field, so unbind can remove its listener after
   * editInfoSubmit is nulled.
   */
  private View viewEditInfoSubmit;

  public EditInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.editInfoEt = finder.findRequiredViewAsType(source, R.id.edit_info_et, "field 'editInfoEt'", EditText.class);
    // The button is found once as a plain View and then cast, so one instance serves both the
    // field and the click listener.
    view = finder.findRequiredView(source, R.id.edit_info_submit, "field 'editInfoSubmit' and method 'clickSubmit'");
    target.editInfoSubmit = finder.castView(view, R.id.edit_info_submit, "field 'editInfoSubmit'", AppCompatButton.class);
    viewEditInfoSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmit(p0);
      }
    });
    target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.editInfoEt = null;
    target.editInfoSubmit = null;
    target.toolbarTitle = null;

    // Detaching the listener breaks its captured reference to target.
    viewEditInfoSubmit.setOnClickListener(null);
    viewEditInfoSubmit = null;

    this.target = null;
  }
}
