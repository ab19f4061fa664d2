/*
 * Connects an OrderRefundDetailActivity to its views. The constructor finds each required view in
 * source, casts it to the field's type and stores it in the matching target field. It also puts
 * debouncing click listeners on the finish icon and the check-all text, and both call
 * target.onClick. Those two views are kept in fields so that unbind can remove their listeners.
 * unbind sets every target field to null and clears target, so a second call throws
 * IllegalStateException.
 */
package com.yw.zaodao.qqxs.ui.fragment.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.widget.MyListView;

public class OrderRefundDetailActivity_ViewBinding<T extends OrderRefundDetailActivity> implements Unbinder {
  /**
   * The target is held until unbind and set to null there; that null is what marks the bindings as
   * cleared.
   */
  protected T target;

  /**
   * The finish icon is held only so unbind can remove its click listener.
   */
  private View view2131755663;

  /**
   * The check-all text view is held for the same reason.
   */
  private View view2131755667;

  public OrderRefundDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView reports the description string when the view is missing. The string names
    // both the field and onClick because this view feeds both.
    target.ivOrderRefundFinish = finder.castView(view = finder.findRequiredView(source, R.id.iv_order_refund_finish, "field 'ivOrderRefundFinish' and method 'onClick'"), R.id.iv_order_refund_finish, "field 'ivOrderRefundFinish'", ImageView.class);
    // Because view is assigned inside the call, the same found view is both stored in the field
    // and given the listener.
    view2131755663 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before it passes the click to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are only found and cast in one step; none of them gets a listener.
    target.tvOrderRefundIssuccess = finder.findRequiredViewAsType(source, R.id.tv_order_refund_issuccess, "field 'tvOrderRefundIssuccess'", TextView.class);
    target.textView3 = finder.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.tvOrderRefundMoney = finder.findRequiredViewAsType(source, R.id.tv_order_refund_money, "field 'tvOrderRefundMoney'", TextView.class);
    target.tvOrderRefundReason = finder.findRequiredViewAsType(source, R.id.tv_order_refund_reason, "field 'tvOrderRefundReason'", TextView.class);
    target.tvOrderRefundCheckall = finder.castView(view = finder.findRequiredView(source, R.id.tv_order_refund_checkall, "field 'tvOrderRefundCheckall' and method 'onClick'"), R.id.tv_order_refund_checkall, "field 'tvOrderRefundCheckall'", TextView.class);
    view2131755667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOrderRefundTimeStart = finder.findRequiredViewAsType(source, R.id.tv_order_refund_time_start, "field 'tvOrderRefundTimeStart'", TextView.class);
    target.ivTwo = finder.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    target.tvOrderRefundTwo = finder.findRequiredViewAsType(source, R.id.tv_order_refund_two, "field 'tvOrderRefundTwo'", TextView.class);
    target.tvOrderRefundTimeAnswer = finder.findRequiredViewAsType(source, R.id.tv_order_refund_time_answer, "field 'tvOrderRefundTimeAnswer'", TextView.class);
    target.ivThree = finder.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    target.tvOrderRefundResult = finder.findRequiredViewAsType(source, R.id.tv_order_refund_result, "field 'tvOrderRefundResult'", TextView.class);
    target.tvOrderRefundTimeResult = finder.findRequiredViewAsType(source, R.id.tv_order_refund_time_result, "field 'tvOrderRefundTimeResult'", TextView.class);
    target.tvOrderRefundExpresscompany = finder.findRequiredViewAsType(source, R.id.tv_order_refund_expresscompany, "field 'tvOrderRefundExpresscompany'", TextView.class);
    target.tvOrderRefundTrackno = finder.findRequiredViewAsType(source, R.id.tv_order_refund_trackno, "field 'tvOrderRefundTrackno'", TextView.class);
    target.lvOrderRefundDeliver = finder.findRequiredViewAsType(source, R.id.lv_order_refund_deliver, "field 'lvOrderRefundDeliver'", MyListView.class);
    target.activityOrderRefundDetail = finder.findRequiredViewAsType(source, R.id.activity_order_refund_detail, "field 'activityOrderRefundDetail'", LinearLayout.class);
    target.llOrderRefunTwo = finder.findRequiredViewAsType(source, R.id.ll_order_refun_two, "field 'llOrderRefunTwo'", LinearLayout.class);
    target.llOrderRefunThree = finder.findRequiredViewAsType(source, R.id.ll_order_refun_three, "field 'llOrderRefunThree'", LinearLayout.class);
    target.llOrderRefundTwoNull = finder.findRequiredViewAsType(source, R.id.ll_order_refund_two_null, "field 'llOrderRefundTwoNull'", LinearLayout.class);
    target.llOrderRefundThreeNull = finder.findRequiredViewAsType(source, R.id.ll_order_refund_three_null, "field 'llOrderRefundThreeNull'", LinearLayout.class);
    target.llOrderRefundDeliver = finder.findRequiredViewAsType(source, R.id.ll_order_refund_deliver, "field 'llOrderRefundDeliver'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Without this check a second unbind would fail later with a null reference. It fails here
    // with a clear message instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivOrderRefundFinish = null;
    target.tvOrderRefundIssuccess = null;
    target.textView3 = null;
    target.tvOrderRefundMoney = null;
    target.tvOrderRefundReason = null;
    target.tvOrderRefundCheckall = null;
    target.tvOrderRefundTimeStart = null;
    target.ivTwo = null;
    target.tvOrderRefundTwo = null;
    target.tvOrderRefundTimeAnswer = null;
    target.ivThree = null;
    target.tvOrderRefundResult = null;
    target.tvOrderRefundTimeResult = null;
    target.tvOrderRefundExpresscompany = null;
    target.tvOrderRefundTrackno = null;
    target.lvOrderRefundDeliver = null;
    target.activityOrderRefundDetail = null;
    target.llOrderRefunTwo = null;
    target.llOrderRefunThree = null;
    target.llOrderRefundTwoNull = null;
    target.llOrderRefundThreeNull = null;
    target.llOrderRefundDeliver = null;

    // The listeners are removed before the references are dropped, so the views no longer call
    // into the activity.
    view2131755663.setOnClickListener(null);
    view2131755663 = null;
    view2131755667.setOnClickListener(null);
    view2131755667 = null;

    // The target is cleared last, after all of its fields have been set to null.
    this.target = null;
  }
}
