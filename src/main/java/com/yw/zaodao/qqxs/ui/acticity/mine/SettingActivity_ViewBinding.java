/*
 * Binds the settings screen of the SettingActivity in this package. Four views become target
 * fields, and five views send clicks to onViewClicked(View): the logout button plus the clean,
 * feedback, about and update rows. Views that only take clicks are not stored on the target; the
 * binding keeps them privately so unbind can detach their listeners. unbind nulls the target
 * fields, removes all five listeners and then clears target, so it works only once.
 */
package com.yw.zaodao.qqxs.ui.acticity.mine;

import android.widget.TextView;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.widget.ProgressButton;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  private View viewPbLogout;

  private View viewRlClean;

  private View viewRlFeedback;

  private View viewRlAbout;

  private View viewRlUpdate;

  public SettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvClean = finder.findRequiredViewAsType(source, R.id.tv_clean, "field 'tvClean'", TextView.class);
    // The logout button is both a target field and a click source, so it is found once, cast to
    // ProgressButton, and then given a listener.
    view = finder.findRequiredView(source, R.id.pb_logout, "field 'pbLogout' and method 'onViewClicked'");
    target.pbLogout = finder.castView(view, R.id.pb_logout, "field 'pbLogout'", ProgressButton.class);
    viewPbLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners forward the clicked view, which is how onViewClicked tells the logout
        // button from the rows.
        target.onViewClicked(p0);
      }
    });
    target.tvUpdate = finder.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    // The description names only the method: rl_clean has no target field, and viewRlClean is the
    // only reference kept to it.
    view = finder.findRequiredView(source, R.id.rl_clean, "method 'onViewClicked'");
    viewRlClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_feedback, "method 'onViewClicked'");
    viewRlFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_about, "method 'onViewClicked'");
    viewRlAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_update, "method 'onViewClicked'");
    viewRlUpdate = view;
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
    target.pbLogout = null;
    target.tvUpdate = null;

    // Listener removal covers all five private views, including the rows that have no target field
    // to null.
    viewPbLogout.setOnClickListener(null);
    viewPbLogout = null;
    viewRlClean.setOnClickListener(null);
    viewRlClean = null;
    viewRlFeedback.setOnClickListener(null);
    viewRlFeedback = null;
    viewRlAbout.setOnClickListener(null);
    viewRlAbout = null;
    viewRlUpdate.setOnClickListener(null);
    viewRlUpdate = null;

    this.target = null;
  }
}
