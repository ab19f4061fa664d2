/*
 * Binds SplashActivity's image, hint text and content layout, and sends clicks on the image and
 * the content layout to onViewClicked. unbind clears those fields and both listeners, and it may
 * run only once.
 */
package com.yw.zaodao.qqxs.ui.acticity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.yw.zaodao.qqxs.R;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
  protected T target;

  private View viewIv1;

  private View viewRlContent;

  /**
   * Lookups run in field order. A missing id makes the lookup fail at that point, before the later
   * fields are set.
   */
  public SplashActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_1, "field 'iv1' and method 'onViewClicked'");
    target.iv1 = finder.castView(view, R.id.iv_1, "field 'iv1'", ImageView.class);
    viewIv1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvHint is bound without a click listener, so unbind only nulls its field.
    target.tvHint = finder.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent' and method 'onViewClicked'");
    target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    viewRlContent = view;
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
    // A second call throws here, because the first one nulled target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.iv1 = null;
    target.tvHint = null;
    target.rlContent = null;

    viewIv1.setOnClickListener(null);
    viewIv1 = null;
    viewRlContent.setOnClickListener(null);
    viewRlContent = null;

    this.target = null;
  }
}
