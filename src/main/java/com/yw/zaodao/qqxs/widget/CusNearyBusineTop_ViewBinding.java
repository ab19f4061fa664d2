/*
 * Wires CusNearyBusineTop to its inflated layout. The constructor assigns each bound field from
 * source and gives each of the four tab containers a click listener that forwards to the matching
 * click method. The containers are also kept in private fields, so that unbind can remove those
 * listeners after clearing every bound field. Binding and unbinding come in pairs, and unbind
 * works only once.
 */
package com.yw.zaodao.qqxs.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

// Generated code from Butter Knife. Do not modify!
public class CusNearyBusineTop_ViewBinding<T extends CusNearyBusineTop> implements Unbinder {
  /**
   * The bound view. It is null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Holds the sort container so that unbind can remove its click listener; the next three fields
   * do the same for the sales, nearby and activity containers.
   */
  private View view2131757267;

  private View view2131757270;

  private View view2131757272;

  private View view2131757274;

  public CusNearyBusineTop_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable container: it is found once as a plain View, cast for the field,
    // stored for unbind and then given a listener.
    View view;
    target.tvCusNearyTopSort = finder.findRequiredViewAsType(source, R.id.tv_cus_neary_top_sort, "field 'tvCusNearyTopSort'", TextView.class);
    target.ivCusNearyTopSortArrow = finder.findRequiredViewAsType(source, R.id.iv_cus_neary_top_sort_arrow, "field 'ivCusNearyTopSortArrow'", ImageView.class);
    // The description names both the field and the method and is used in the exception text if the
    // id is missing.
    view = finder.findRequiredView(source, R.id.ll_cus_neary_top_sort, "field 'llCusNearyTopSort' and method 'clickSort'");
    target.llCusNearyTopSort = finder.castView(view, R.id.ll_cus_neary_top_sort, "field 'llCusNearyTopSort'", LinearLayout.class);
    view2131757267 = view;
    // DebouncingOnClickListener filters out rapid repeat taps before doClick runs, and doClick
    // then forwards to clickSort with the tapped view. target is final so that the anonymous class
    // can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSort(p0);
      }
    });
    target.tvCusNearyTopSaleAmount = finder.findRequiredViewAsType(source, R.id.tv_cus_neary_top_sale_amount, "field 'tvCusNearyTopSaleAmount'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_cus_neary_top_sale_amount, "field 'llCusNearyTopSaleAmount' and method 'clickSaleAmount'");
    target.llCusNearyTopSaleAmount = finder.castView(view, R.id.ll_cus_neary_top_sale_amount, "field 'llCusNearyTopSaleAmount'", LinearLayout.class);
    view2131757270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSaleAmount(p0);
      }
    });
    target.tvCusNearyTopNear = finder.findRequiredViewAsType(source, R.id.tv_cus_neary_top_near, "field 'tvCusNearyTopNear'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_cus_neary_top_near, "field 'llCusNearyTopNear' and method 'clickNearby'");
    target.llCusNearyTopNear = finder.castView(view, R.id.ll_cus_neary_top_near, "field 'llCusNearyTopNear'", LinearLayout.class);
    view2131757272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNearby(p0);
      }
    });
    target.tvCusNearyTopActivity = finder.findRequiredViewAsType(source, R.id.tv_cus_neary_top_activity, "field 'tvCusNearyTopActivity'", TextView.class);
    target.ivCusNearyTopActivity = finder.findRequiredViewAsType(source, R.id.iv_cus_neary_top_activity, "field 'ivCusNearyTopActivity'", ImageView.class);
    view = finder.findRequiredView(source, R.id.ll_cus_neary_top_activity, "field 'llCusNearyTopActivity' and method 'clickActivity'");
    target.llCusNearyTopActivity = finder.castView(view, R.id.ll_cus_neary_top_activity, "field 'llCusNearyTopActivity'", LinearLayout.class);
    view2131757274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickActivity(p0);
      }
    });
  }

  /**
   * Clears the fields and then detaches the listeners, so the views no longer keep the target
   * reachable through the anonymous listeners.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCusNearyTopSort = null;
    target.ivCusNearyTopSortArrow = null;
    target.llCusNearyTopSort = null;
    target.tvCusNearyTopSaleAmount = null;
    target.llCusNearyTopSaleAmount = null;
    target.tvCusNearyTopNear = null;
    target.llCusNearyTopNear = null;
    target.tvCusNearyTopActivity = null;
    target.ivCusNearyTopActivity = null;
    target.llCusNearyTopActivity = null;

    // Each container's listener is cleared before its reference is dropped, because once the field
    // is null the view can no longer be reached from here.
    view2131757267.setOnClickListener(null);
    view2131757267 = null;
    view2131757270.setOnClickListener(null);
    view2131757270 = null;
    view2131757272.setOnClickListener(null);
    view2131757272 = null;
    view2131757274.setOnClickListener(null);
    view2131757274 = null;

    this.target = null;
  }
}
