/*
 * Assigns ReleaseTopicDynamicAct's five annotated view fields from views found in the given source
 * and routes submit-button clicks to releaseDynamicSubmit. The work matches
 * ReleaseDynamicAct_ViewBinding, with the details field added. unbind nulls all five fields,
 * detaches the listener and clears target, so it can run only once.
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

public class ReleaseTopicDynamicAct_ViewBinding<T extends ReleaseTopicDynamicAct> implements Unbinder {
  protected T target;

  private View releaseDynamicSubmitView;

  public ReleaseTopicDynamicAct_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is required, so a missing id or wrong view type fails binding rather than
    // leaving the field null.
    target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.releaseDynamicRecyclerview = finder.findRequiredViewAsType(source, R.id.release_dynamic_recyclerview, "field 'releaseDynamicRecyclerview'", CusEditPicRecycler.class);
    target.releaseDynmicEdit = finder.findRequiredViewAsType(source, R.id.release_dynamic_edit, "field 'releaseDynmicEdit'", EditText.class);
    View view;
    // The submit view is also kept in its own field so unbind can remove the listener after
    // target's button field has been nulled.
    view = finder.findRequiredView(source, R.id.release_dynamic_submit, "field 'releaseDynamicSubmit' and method 'releaseDynamicSubmit'");
    target.releaseDynamicSubmit = finder.castView(view, R.id.release_dynamic_submit, "field 'releaseDynamicSubmit'", Button.class);
    releaseDynamicSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.releaseDynamicSubmit();
      }
    });
    // The details field is bound last but is just as required; a layout without it fails binding.
    target.releaseDynamicContent = finder.findRequiredViewAsType(source, R.id.release_dynamic_content, "field 'releaseDynamicContent'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.releaseDynamicRecyclerview = null;
    target.releaseDynmicEdit = null;
    target.releaseDynamicSubmit = null;
    target.releaseDynamicContent = null;

    releaseDynamicSubmitView.setOnClickListener(null);
    releaseDynamicSubmitView = null;

    this.target = null;
  }
}
