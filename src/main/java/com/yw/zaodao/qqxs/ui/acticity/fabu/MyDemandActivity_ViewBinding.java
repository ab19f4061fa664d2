/*
 * Binds MyDemandActivity's map, user-profile and order views from a source through a ButterKnife
 * Finder and wires three views to target.onClick. The constructor stores every looked-up view in a
 * target field. Each clickable view is also kept in a private field so unbind can take its
 * listener off again. unbind nulls all fourteen target fields, then detaches the three listeners,
 * then drops target. A second unbind throws, because target is already null.
 */
package com.yw.zaodao.qqxs.ui.acticity.fabu;

import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.amap.api.maps.MapView;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.widget.CircleImageView;
import com.yw.zaodao.qqxs.widget.DivergencyView;

public class MyDemandActivity_ViewBinding<T extends MyDemandActivity> implements Unbinder {
  /**
   * Holds the activity from construction until unbind; all later access goes through it.
   */
  protected T target;

  /**
   * These three views are kept only so unbind can reach them; nothing else reads them.
   */
  private View view2131755565;

  private View view2131755566;

  private View view2131755563;

  public MyDemandActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The lookup fails with the quoted description if the layout lacks this id; castView then
    // checks the view is a TextView.
    view = finder.findRequiredView(source, R.id.new_order_sending_skip, "field 'newOrderSendingSkip' and method 'onClick'");
    target.newOrderSendingSkip = finder.castView(view, R.id.new_order_sending_skip, "field 'newOrderSendingSkip'", TextView.class);
    view2131755565 = view;
    // All three click handlers forward to one target.onClick, so that method must branch on the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.new_order_sending_my_order, "field 'newOrderSendingMyOrder' and method 'onClick'");
    target.newOrderSendingMyOrder = finder.castView(view, R.id.new_order_sending_my_order, "field 'newOrderSendingMyOrder'", TextView.class);
    view2131755566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain field bindings: each must exist in the layout and match the given class, or binding
    // stops with an error before later fields are set.
    target.newOrderSendingSum = finder.findRequiredViewAsType(source, R.id.new_order_sending_sum, "field 'newOrderSendingSum'", TextView.class);
    // The map view is bound here, but its lifecycle calls are left to the activity.
    target.mMapView = finder.findRequiredViewAsType(source, R.id.new_order_sending_map, "field 'mMapView'", MapView.class);
    target.activityNewOrderSending = finder.findRequiredViewAsType(source, R.id.activity_new_order_sending, "field 'activityNewOrderSending'", RelativeLayout.class);
    target.newOrderSendingMapDv = finder.findRequiredViewAsType(source, R.id.new_order_sending_map_dv, "field 'newOrderSendingMapDv'", DivergencyView.class);
    target.newOrderSendingUserName = finder.findRequiredViewAsType(source, R.id.new_order_sending_user_name, "field 'newOrderSendingUserName'", TextView.class);
    target.newOrderSendingUserRatint = finder.findRequiredViewAsType(source, R.id.new_order_sending_user_ratint, "field 'newOrderSendingUserRatint'", RatingBar.class);
    target.newOrderSendingUserStatus = finder.findRequiredViewAsType(source, R.id.new_order_sending_user_status, "field 'newOrderSendingUserStatus'", TextView.class);
    target.newOrderSendingUserAge = finder.findRequiredViewAsType(source, R.id.new_order_sending_user_age, "field 'newOrderSendingUserAge'", TextView.class);
    target.newOrderSendingUserRl = finder.findRequiredViewAsType(source, R.id.new_order_sending_user_rl, "field 'newOrderSendingUserRl'", RelativeLayout.class);
    target.newOrderSendingUserHeader = finder.findRequiredViewAsType(source, R.id.new_order_sending_user_header, "field 'newOrderSendingUserHeader'", CircleImageView.class);
    // The view behind this id must be a CircleImageView, the same class as the header view, or the
    // cast fails.
    target.getNewOrderSendingUserSex = finder.findRequiredViewAsType(source, R.id.new_order_sending_user_sex, "field 'getNewOrderSendingUserSex'", CircleImageView.class);
    // The field tv is bound to this id and is the third view routed to onClick, after the two
    // bound above.
    view = finder.findRequiredView(source, R.id.tv_ordersending_skip, "field 'tv' and method 'onClick'");
    target.tv = finder.castView(view, R.id.tv_ordersending_skip, "field 'tv'", TextView.class);
    view2131755563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise fail on the null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.newOrderSendingSkip = null;
    target.newOrderSendingMyOrder = null;
    target.newOrderSendingSum = null;
    target.mMapView = null;
    target.activityNewOrderSending = null;
    target.newOrderSendingMapDv = null;
    target.newOrderSendingUserName = null;
    target.newOrderSendingUserRatint = null;
    target.newOrderSendingUserStatus = null;
    target.newOrderSendingUserAge = null;
    target.newOrderSendingUserRl = null;
    target.newOrderSendingUserHeader = null;
    target.getNewOrderSendingUserSex = null;
    target.tv = null;

    // Listeners are removed after the fields are cleared; each one holds the target, so this step
    // lets the activity be released.
    view2131755565.setOnClickListener(null);
    view2131755565 = null;
    view2131755566.setOnClickListener(null);
    view2131755566 = null;
    view2131755563.setOnClickListener(null);
    view2131755563 = null;

    // Clearing target last makes any later unbind hit the guard above.
    this.target = null;
  }
}
