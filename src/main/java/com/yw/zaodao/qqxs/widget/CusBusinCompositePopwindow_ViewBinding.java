/*
 * Binds the views of a CusBusinCompositePopwindow to its fields and sends clicks on its three sort
 * rows to its click methods. The constructor looks up every view by id in source through the
 * ButterKnife Finder: six image and title views, then three RelativeLayout rows. Each row also
 * gets a debouncing click listener and is kept in a private field here. unbind clears every target
 * field, detaches the three listeners and nulls target, so the constructor must run first and
 * unbind may run only once.
 */
package com.yw.zaodao.qqxs.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

public class CusBusinCompositePopwindow_ViewBinding<T extends CusBusinCompositePopwindow> implements Unbinder {
  protected T target;

  /**
   * Kept here so unbind can still reach the view and remove its listener after the target's own
   * field has been set to null.
   */
  private View clickCompositeView;

  private View clickGradeView;

  private View clickDeliveryView;

  public CusBusinCompositePopwindow_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if source lacks the id or the view has another type; the
    // quoted text names the field in that error.
    target.ivImage1 = finder.findRequiredViewAsType(source, R.id.iv_image1, "field 'ivImage1'", ImageView.class);
    target.tvTitle1 = finder.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.ivImage2 = finder.findRequiredViewAsType(source, R.id.iv_image2, "field 'ivImage2'", ImageView.class);
    target.tvTitle2 = finder.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.ivImage3 = finder.findRequiredViewAsType(source, R.id.iv_image3, "field 'ivImage3'", ImageView.class);
    target.tvTitle3 = finder.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
    View view;
    // The row is fetched untyped first because the same view is both cast into the field and given
    // the click listener.
    view = finder.findRequiredView(source, R.id.rl_sort_composite, "field 'rlSortComposite' and method 'clickComposite'");
    target.rlSortComposite = finder.castView(view, R.id.rl_sort_composite, "field 'rlSortComposite'", RelativeLayout.class);
    clickCompositeView = view;
    // ButterKnife's DebouncingOnClickListener ignores repeat clicks on any debounced view until a
    // posted re-enable runs, so a fast double tap calls clickComposite once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickComposite(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_sort_grade, "field 'rlSortGrade' and method 'clickGrade'");
    target.rlSortGrade = finder.castView(view, R.id.rl_sort_grade, "field 'rlSortGrade'", RelativeLayout.class);
    clickGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGrade(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_sort_delivery, "field 'rlSortDelivery' and method 'clickDelivery'");
    target.rlSortDelivery = finder.castView(view, R.id.rl_sort_delivery, "field 'rlSortDelivery'", RelativeLayout.class);
    clickDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDelivery(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here rather than calling
    // setOnClickListener on click views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImage1 = null;
    target.tvTitle1 = null;
    target.ivImage2 = null;
    target.tvTitle2 = null;
    target.ivImage3 = null;
    target.tvTitle3 = null;
    target.rlSortComposite = null;
    target.rlSortGrade = null;
    target.rlSortDelivery = null;

    // Removing the listeners matters because each anonymous listener holds target and would
    // otherwise keep it reachable from the view.
    clickCompositeView.setOnClickListener(null);
    clickCompositeView = null;
    clickGradeView.setOnClickListener(null);
    clickGradeView = null;
    clickDeliveryView.setOnClickListener(null);
    clickDeliveryView = null;

    this.target = null;
  }
}
