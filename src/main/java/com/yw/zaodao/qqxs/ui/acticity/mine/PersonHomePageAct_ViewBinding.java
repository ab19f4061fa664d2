/*
 * Wires the activity's header image to clickBg through a debouncing click listener, so rapid
 * repeated taps collapse into one call, and undoes this in unbind. The constructor keeps the
 * target and the view. unbind clears the listener and both references, and calling it again throws
 * IllegalStateException.
 */
package com.yw.zaodao.qqxs.ui.acticity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

public class PersonHomePageAct_ViewBinding<T extends PersonHomePageAct> implements Unbinder {
  protected T target;

  private View backgroundImgView;

  public PersonHomePageAct_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.person_background_img, "method 'clickBg'");
    backgroundImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickBg(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    backgroundImgView.setOnClickListener(null);
    backgroundImgView = null;

    this.target = null;
  }
}
