/*
 * Assigns ReleaseDynamicAct's four annotated view fields from views found in the given source and
 * routes submit-button clicks to releaseDynamicSubmit. unbind reverses this by nulling those
 * fields, detaching the click listener and clearing target, so it can run only once.
 */
package com.yw.zaodao.qqxs.ui.acticity.others;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.widget.CusEditPicRecycler;

public class ReleaseDynamicAct_ViewBinding<T extends ReleaseDynamicAct> implements Unbinder {
  protected T target;

  /**
   * Kept separately so unbind can detach the listener after the target's button field has been
   * nulled.
   */
  private View releaseDynamicSubmitView;

  public ReleaseDynamicAct_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a missing id or a wrong view type fails binding instead of
    // leaving a null field.
    target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.releaseDynamicRecyclerview = finder.findRequiredViewAsType(source, R.id.release_dynamic_recyclerview, "field 'releaseDynamicRecyclerview'", CusEditPicRecycler.class);
    target.releaseDynmicEdit = finder.findRequiredViewAsType(source, R.id.release_dynamic_edit, "field 'releaseDynmicEdit'", EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.release_dynamic_submit, "field 'releaseDynamicSubmit' and method 'releaseDynamicSubmit'");
    target.releaseDynamicSubmit = finder.castView(view, R.id.release_dynamic_submit, "field 'releaseDynamicSubmit'", Button.class);
    releaseDynamicSubmitView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.releaseDynamicSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.releaseDynamicRecyclerview = null;
    target.releaseDynmicEdit = null;
    target.releaseDynamicSubmit = null;

    releaseDynamicSubmitView.setOnClickListener(null);
    releaseDynamicSubmitView = null;

    this.target = null;
  }
}
