/*
 * Connects the layout views of OrderDetailWillShopActivity to its fields. The constructor resolves
 * each id through the Finder against source and assigns the typed view to target. Four views, the
 * toolbar back and action views, the bottom button and the call button, also get a debouncing
 * listener that hands the clicked view to target.onClick. Those four stay in private fields of
 * this object, because the target's fields are cleared before their listeners are removed. After
 * one unbind, target is null and another unbind throws IllegalStateException.
 */
package com.yw.zaodao.qqxs.ui.acticity.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.amap.api.maps.MapView;
import com.yw.zaodao.qqxs.R;

/**
 * Created by OrderDetailWillShopActivity_ViewBinder.bind; T admits subclasses of the activity.
 */
public class OrderDetailWillShopActivity_ViewBinding<T extends OrderDetailWillShopActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled only at the end of unbind.
   */
  protected T target;

  /**
   * These four View fields hold the views given listeners, so unbind can reach them after the
   * target's own fields are null.
   */
  private View toolbarGoBackView;

  private View toolbarActionView;

  private View btBottomView;

  private View btCallPhoneView;

  /**
   * A missing required id or a view of the wrong type throws out of this constructor. The quoted
   * description names the field and, for clickable views, the onClick method that wanted it.
   */
  public OrderDetailWillShopActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.toolbar_goBack, "field 'toolbarGoBack' and method 'onClick'");
    // castView works on the view already found, so one lookup serves both the field and the
    // listener.
    target.toolbarGoBack = finder.castView(view, R.id.toolbar_goBack, "field 'toolbarGoBack'", ImageView.class);
    toolbarGoBackView = view;
    // Every listener calls the same target.onClick with the clicked view. The debouncing base
    // class ignores clicks on any debounced view until a runnable it posts to the view's queue
    // runs, so a quick second tap is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.toolbar_action, "field 'toolbarAction' and method 'onClick'");
    // The action view is a TextView yet is clickable through this listener.
    target.toolbarAction = finder.castView(view, R.id.toolbar_action, "field 'toolbarAction'", TextView.class);
    toolbarActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.tvOrderDetailStatue = finder.findRequiredViewAsType(source, R.id.tv_order_detail_statue, "field 'tvOrderDetailStatue'", TextView.class);
    target.tvOrderStatue = finder.findRequiredViewAsType(source, R.id.tv_orderStatue, "field 'tvOrderStatue'", TextView.class);
    // The AMap map view is bound like any other view; only its type is checked here.
    target.mMapView = finder.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.tvMapDesc = finder.findRequiredViewAsType(source, R.id.tv_mapDesc, "field 'tvMapDesc'", TextView.class);
    target.rlIsShowMap = finder.findRequiredViewAsType(source, R.id.rl_isShowMap, "field 'rlIsShowMap'", RelativeLayout.class);
    target.ivProgressIco1 = finder.findRequiredViewAsType(source, R.id.iv_progressIco1, "field 'ivProgressIco1'", ImageView.class);
    // The progress lines are bound with findRequiredView alone, so they stay plain Views and no
    // cast is checked.
    target.vProgressLine1 = finder.findRequiredView(source, R.id.v_progressLine1, "field 'vProgressLine1'");
    target.ivProgressIco2 = finder.findRequiredViewAsType(source, R.id.iv_progressIco2, "field 'ivProgressIco2'", ImageView.class);
    target.vProgressLine2 = finder.findRequiredView(source, R.id.v_progressLine2, "field 'vProgressLine2'");
    target.ivProgressIco3 = finder.findRequiredViewAsType(source, R.id.iv_progressIco3, "field 'ivProgressIco3'", ImageView.class);
    target.vProgressLine3 = finder.findRequiredView(source, R.id.v_progressLine3, "field 'vProgressLine3'");
    target.ivProgressIco4 = finder.findRequiredViewAsType(source, R.id.iv_progressIco4, "field 'ivProgressIco4'", ImageView.class);
    target.tvOrderStatueDesc = finder.findRequiredViewAsType(source, R.id.tv_orderStatueDesc, "field 'tvOrderStatueDesc'", TextView.class);
    target.tvOrderStatueDesc2 = finder.findRequiredViewAsType(source, R.id.tv_orderStatueDesc2, "field 'tvOrderStatueDesc2'", TextView.class);
    target.tvCost = finder.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    target.tvTip = finder.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.llTip = finder.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    target.tvTotalCost = finder.findRequiredViewAsType(source, R.id.tv_totalCost, "field 'tvTotalCost'", TextView.class);
    target.tv_orderNum = finder.findRequiredViewAsType(source, R.id.tv_orderNum, "field 'tv_orderNum'", TextView.class);
    target.tv_pay_type = finder.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.tv_create_time = finder.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.llTotalCost = finder.findRequiredViewAsType(source, R.id.ll_totalCost, "field 'llTotalCost'", LinearLayout.class);
    target.llIsShowTip = finder.findRequiredViewAsType(source, R.id.ll_isShowTip, "field 'llIsShowTip'", LinearLayout.class);
    target.tvRemark = finder.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvOrderTime = finder.findRequiredViewAsType(source, R.id.tv_orderTime, "field 'tvOrderTime'", TextView.class);
    target.tvOrderName = finder.findRequiredViewAsType(source, R.id.tv_orderName, "field 'tvOrderName'", TextView.class);
    target.tvBuyAddress = finder.findRequiredViewAsType(source, R.id.tv_buyAddress, "field 'tvBuyAddress'", TextView.class);
    target.shou = finder.findRequiredViewAsType(source, R.id.shou, "field 'shou'", TextView.class);
    target.tvNameAndPhone = finder.findRequiredViewAsType(source, R.id.tv_nameAndPhone, "field 'tvNameAndPhone'", TextView.class);
    target.tvGetAddress = finder.findRequiredViewAsType(source, R.id.tv_getAddress, "field 'tvGetAddress'", TextView.class);
    // The description quotes field 'bt_bottom', matching the field name written on target.
    view = finder.findRequiredView(source, R.id.bt_bottom, "field 'bt_bottom' and method 'onClick'");
    target.bt_bottom = finder.castView(view, R.id.bt_bottom, "field 'bt_bottom'", Button.class);
    btBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_callPhone, "field 'btCallPhone' and method 'onClick'");
    // Cast to ImageButton; a different widget under this id makes castView throw.
    target.btCallPhone = finder.castView(view, R.id.bt_callPhone, "field 'btCallPhone'", ImageButton.class);
    btCallPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llWillShopGetAddress = finder.findRequiredViewAsType(source, R.id.ll_willShopGetAddress, "field 'llWillShopGetAddress'", LinearLayout.class);
    target.tvACityBuyNameAndPhone = finder.findRequiredViewAsType(source, R.id.tv_aCityBuyNameAndPhone, "field 'tvACityBuyNameAndPhone'", TextView.class);
    target.aCityGetAddress = finder.findRequiredViewAsType(source, R.id.aCityGetAddress, "field 'aCityGetAddress'", TextView.class);
    target.llACityGet = finder.findRequiredViewAsType(source, R.id.ll_aCityGet, "field 'llACityGet'", LinearLayout.class);
    target.llSendTime = finder.findRequiredViewAsType(source, R.id.ll_sendTime, "field 'llSendTime'", LinearLayout.class);
    target.tvGetOrderTime = finder.findRequiredViewAsType(source, R.id.tv_getOrderTime, "field 'tvGetOrderTime'", TextView.class);
    target.llGetTime = finder.findRequiredViewAsType(source, R.id.ll_getTime, "field 'llGetTime'", LinearLayout.class);
    // A plain View like the progress lines, with no cast check.
    target.vRemark = finder.findRequiredView(source, R.id.v_remark, "field 'vRemark'");
    target.llRemark = finder.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Local copy, read once for the already-cleared check.
    T target = this.target;
    // A second unbind finds this.target null, as the first one set it at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every field the constructor assigned on target, the four clickable ones included.
    target.toolbarGoBack = null;
    target.toolbarTitle = null;
    target.toolbarAction = null;
    target.toolbar = null;
    target.tvOrderDetailStatue = null;
    target.tvOrderStatue = null;
    target.mMapView = null;
    target.tvMapDesc = null;
    target.rlIsShowMap = null;
    target.ivProgressIco1 = null;
    target.vProgressLine1 = null;
    target.ivProgressIco2 = null;
    target.vProgressLine2 = null;
    target.ivProgressIco3 = null;
    target.vProgressLine3 = null;
    target.ivProgressIco4 = null;
    target.tvOrderStatueDesc = null;
    target.tvOrderStatueDesc2 = null;
    target.tvCost = null;
    target.tvTip = null;
    target.llTip = null;
    target.tvTotalCost = null;
    target.tv_orderNum = null;
    target.tv_pay_type = null;
    target.tv_create_time = null;
    target.llTotalCost = null;
    target.llIsShowTip = null;
    target.tvRemark = null;
    target.tvOrderTime = null;
    target.tvOrderName = null;
    target.tvBuyAddress = null;
    target.shou = null;
    target.tvNameAndPhone = null;
    target.tvGetAddress = null;
    target.bt_bottom = null;
    target.btCallPhone = null;
    target.llWillShopGetAddress = null;
    target.tvACityBuyNameAndPhone = null;
    target.aCityGetAddress = null;
    target.llACityGet = null;
    target.llSendTime = null;
    target.tvGetOrderTime = null;
    target.llGetTime = null;
    target.vRemark = null;
    target.llRemark = null;

    // Clearing the listener takes its captured reference to target off the view. Nulling the field
    // then means this binding no longer holds the view.
    toolbarGoBackView.setOnClickListener(null);
    toolbarGoBackView = null;
    toolbarActionView.setOnClickListener(null);
    toolbarActionView = null;
    btBottomView.setOnClickListener(null);
    btBottomView = null;
    btCallPhoneView.setOnClickListener(null);
    btCallPhoneView = null;

    // Set last so the check at the top catches later calls.
    this.target = null;
  }
}
