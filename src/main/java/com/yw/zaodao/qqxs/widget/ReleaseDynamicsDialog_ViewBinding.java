/*
 * Connects a ReleaseDynamicsDialog to its three layout views. The constructor finds each required
 * view in the source and casts it into the dialog's field. It then attaches a debounced click
 * listener that calls the matching dialog method. unbind reverses this by nulling the fields,
 * removing the listeners and dropping the target, so it may run only once.
 */
package com.yw.zaodao.qqxs.widget;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

public class ReleaseDynamicsDialog_ViewBinding<T extends ReleaseDynamicsDialog> implements Unbinder {
  protected T target;

  /**
   * These view fields keep the clicked views so that unbind can remove their listeners after the
   * dialog's fields are cleared.
   */
  private View view2131757415;

  private View view2131757416;

  private View view2131757414;

  public ReleaseDynamicsDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, using the description string in its message.
    view = finder.findRequiredView(source, R.id.release_image_dynamics_ll, "field 'releaseImageDynamicsLl' and method 'releaseImageDynamics'");
    target.releaseImageDynamicsLl = finder.castView(view, R.id.release_image_dynamics_ll, "field 'releaseImageDynamicsLl'", LinearLayout.class);
    view2131757415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.releaseImageDynamics(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.release_voice_dynamic_ll, "field 'releaseVoiceDynamicLl' and method 'releaseVoiceDynamic'");
    target.releaseVoiceDynamicLl = finder.castView(view, R.id.release_voice_dynamic_ll, "field 'releaseVoiceDynamicLl'", LinearLayout.class);
    view2131757416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.releaseVoiceDynamic(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.release_dynamic_back_ll, "field 'releaseDynamicBack' and method 'back'");
    target.releaseDynamicBack = finder.castView(view, R.id.release_dynamic_back_ll, "field 'releaseDynamicBack'", LinearLayout.class);
    view2131757414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.releaseImageDynamicsLl = null;
    target.releaseVoiceDynamicLl = null;
    target.releaseDynamicBack = null;

    view2131757415.setOnClickListener(null);
    view2131757415 = null;
    view2131757416.setOnClickListener(null);
    view2131757416 = null;
    view2131757414.setOnClickListener(null);
    view2131757414 = null;

    this.target = null;
  }
}
