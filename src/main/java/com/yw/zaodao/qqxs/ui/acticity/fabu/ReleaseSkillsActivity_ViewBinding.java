/*
 * Binds the release-skills activity's toolbar title and sends clicks on the professional and
 * non-professional options to onViewClicked. Both option views are kept in fields only so unbind
 * can detach their listeners, then all references are nulled.
 */
package com.yw.zaodao.qqxs.ui.acticity.fabu;

import android.widget.TextView;
import com.yw.zaodao.qqxs.R;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class ReleaseSkillsActivity_ViewBinding<T extends ReleaseSkillsActivity> implements Unbinder {
  protected T target;

  private View viewTvProfessional;

  private View viewTvUnprofessional;

  public ReleaseSkillsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Both options share onViewClicked, so the activity distinguishes them by the clicked view's
    // id.
    view = finder.findRequiredView(source, R.id.tv_professional, "method 'onViewClicked'");
    viewTvProfessional = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_unprofessional, "method 'onViewClicked'");
    viewTvUnprofessional = view;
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

    // Removing each listener drops its captured target, so the views no longer keep the activity
    // reachable.
    viewTvProfessional.setOnClickListener(null);
    viewTvProfessional = null;
    viewTvUnprofessional.setOnClickListener(null);
    viewTvUnprofessional = null;

    this.target = null;
  }
}
