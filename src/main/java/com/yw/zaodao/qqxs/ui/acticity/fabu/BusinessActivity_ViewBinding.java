/*
 * Binds the business-type activity's toolbar views, tips text and three option TextViews onto its
 * fields. It routes clicks on the three options to the activity's onViewClicked. The constructor
 * keeps each clickable view in its own field, and unbind uses those fields to detach the listeners
 * before dropping every reference.
 */
package com.yw.zaodao.qqxs.ui.acticity.fabu;

import android.widget.ImageView;
import android.widget.TextView;
import com.yw.zaodao.qqxs.R;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class BusinessActivity_ViewBinding<T extends BusinessActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can reach this view and detach its click listener.
   */
  private View viewTvStore;

  private View viewTvShop;

  private View viewTvService;

  public BusinessActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.toolbarGoBack = finder.findRequiredViewAsType(source, R.id.toolbar_goBack, "field 'toolbarGoBack'", ImageView.class);
    target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarSubtitle = finder.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'toolbarSubtitle'", TextView.class);
    target.toolbarActionTv = finder.findRequiredViewAsType(source, R.id.toolbar_actionTv, "field 'toolbarActionTv'", TextView.class);
    target.tvTips = finder.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    // One lookup serves both the field and the click binding. The view is found once, cast to
    // TextView for the field, then given a listener.
    view = finder.findRequiredView(source, R.id.tv_store, "field 'tvStore' and method 'onViewClicked'");
    target.tvStore = finder.castView(view, R.id.tv_store, "field 'tvStore'", TextView.class);
    viewTvStore = view;
    // The listener captures target and forwards the clicked view, so onViewClicked tells the three
    // options apart by view id. DebouncingOnClickListener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shop, "field 'tvShop' and method 'onViewClicked'");
    target.tvShop = finder.castView(view, R.id.tv_shop, "field 'tvShop'", TextView.class);
    viewTvShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onViewClicked'");
    target.tvService = finder.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    viewTvService = view;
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
    target.toolbarGoBack = null;
    target.toolbarTitle = null;
    target.toolbarSubtitle = null;
    target.toolbarActionTv = null;
    target.tvTips = null;
    target.tvStore = null;
    target.tvShop = null;
    target.tvService = null;

    // Detaching each listener drops the captured target, so a view that outlives the activity no
    // longer holds it.
    viewTvStore.setOnClickListener(null);
    viewTvStore = null;
    viewTvShop.setOnClickListener(null);
    viewTvShop = null;
    viewTvService.setOnClickListener(null);
    viewTvService = null;

    // A null target marks the binding as spent; a second unbind then throws.
    this.target = null;
  }
}
