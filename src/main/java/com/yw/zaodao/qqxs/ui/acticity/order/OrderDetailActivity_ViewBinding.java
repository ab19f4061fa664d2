/*
 * Connects the views of the order detail screen to OrderDetailActivity. The constructor looks up
 * each view by resource id in source through the Finder and stores it in a field of target. Six of
 * those views also get a debouncing click listener that passes the clicked view to target.onClick,
 * and this object keeps them in private fields. unbind can therefore still reach them after the
 * target's fields are nulled. unbind clears every target field, removes the six listeners and
 * drops target, so a second call throws.
 */
package com.yw.zaodao.qqxs.ui.acticity.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.widget.MyListView;

/**
 * T lets the same binding serve subclasses of OrderDetailActivity. The view fields it writes
 * directly must be visible from this package.
 */
public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind ends; unbind reads null here as a sign that it has
   * already run.
   */
  protected T target;

  /**
   * This field and the five below hold exactly the views that get listeners, because unbind nulls
   * the target's own fields before it removes these listeners.
   */
  private View ivOrderdetailFinishView;

  private View tvToprightView;

  private View llOrderDetailTalkView;

  private View llOrderDetailCallView;

  private View btOrderdetailBottom1View;

  private View btOrderdetailBottom2View;

  /**
   * target is final because the anonymous listeners capture it. A required id that the Finder
   * cannot find, or a view of the wrong type, throws out of this constructor, and the quoted
   * description names the field and method that needed it. Fields assigned before that point stay
   * set on target.
   */
  public OrderDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // For clickable views the untyped View is found once, then cast for the field and also kept
    // untyped to take the listener.
    view = finder.findRequiredView(source, R.id.iv_orderdetail_finish, "field 'ivOrderdetailFinish' and method 'onClick'");
    target.ivOrderdetailFinish = finder.castView(view, R.id.iv_orderdetail_finish, "field 'ivOrderdetailFinish'", ImageView.class);
    ivOrderdetailFinishView = view;
    // Every listener here calls the same target.onClick with the clicked view, so that method must
    // tell the six views apart by its argument. ButterKnife's DebouncingOnClickListener drops
    // clicks on any debounced view until a runnable it posts to the view runs, so a quick double
    // tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_topright, "field 'tvTopright' and method 'onClick'");
    target.tvTopright = finder.castView(view, R.id.tv_topright, "field 'tvTopright'", TextView.class);
    tvToprightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType finds and casts in one call; it is used for views that only need a
    // field and no listener.
    target.tvTopTip = finder.findRequiredViewAsType(source, R.id.tv_top_tip, "field 'tvTopTip'", TextView.class);
    target.rlTopTip = finder.findRequiredViewAsType(source, R.id.rl_top_tip, "field 'rlTopTip'", RelativeLayout.class);
    target.tvOrderdetailStatus = finder.findRequiredViewAsType(source, R.id.tv_orderdetail_status, "field 'tvOrderdetailStatus'", TextView.class);
    target.ivOrderdetailHead = finder.findRequiredViewAsType(source, R.id.iv_orderdetail_head, "field 'ivOrderdetailHead'", ImageView.class);
    target.tvOrderdetailNickname = finder.findRequiredViewAsType(source, R.id.tv_orderdetail_nickname, "field 'tvOrderdetailNickname'", TextView.class);
    target.ivOrderdetailPhoto = finder.findRequiredViewAsType(source, R.id.iv_orderdetail_photo, "field 'ivOrderdetailPhoto'", ImageView.class);
    target.tvOrderdetailTitle = finder.findRequiredViewAsType(source, R.id.tv_orderdetail_title, "field 'tvOrderdetailTitle'", TextView.class);
    target.tvOrderdetailPoststatus = finder.findRequiredViewAsType(source, R.id.tv_orderdetail_poststatus, "field 'tvOrderdetailPoststatus'", TextView.class);
    target.tvOrderdetailRule = finder.findRequiredViewAsType(source, R.id.tv_orderdetail_rule, "field 'tvOrderdetailRule'", TextView.class);
    target.tvPriceOrderSold = finder.findRequiredViewAsType(source, R.id.tv_price_order_sold, "field 'tvPriceOrderSold'", TextView.class);
    target.tvOrderdetailNumOrder = finder.findRequiredViewAsType(source, R.id.tv_orderdetail_num_order, "field 'tvOrderdetailNumOrder'", TextView.class);
    target.tvOrderdetailTotalprice = finder.findRequiredViewAsType(source, R.id.tv_orderdetail_totalprice, "field 'tvOrderdetailTotalprice'", TextView.class);
    target.tvOrderdetaiWhyrefuse = finder.findRequiredViewAsType(source, R.id.tv_orderdetai_whyrefuse, "field 'tvOrderdetaiWhyrefuse'", TextView.class);
    target.llOrderdetailRefuse = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_refuse, "field 'llOrderdetailRefuse'", LinearLayout.class);
    // The talk and call entries are clickable layouts, not buttons, and go through the same
    // onClick.
    view = finder.findRequiredView(source, R.id.ll_order_detail_talk, "field 'llOrderDetailTalk' and method 'onClick'");
    target.llOrderDetailTalk = finder.castView(view, R.id.ll_order_detail_talk, "field 'llOrderDetailTalk'", LinearLayout.class);
    llOrderDetailTalkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_order_detail_call, "field 'llOrderDetailCall' and method 'onClick'");
    target.llOrderDetailCall = finder.castView(view, R.id.ll_order_detail_call, "field 'llOrderDetailCall'", LinearLayout.class);
    llOrderDetailCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOrderdetailKuaidi = finder.findRequiredViewAsType(source, R.id.tv_orderdetail_kuaidi, "field 'tvOrderdetailKuaidi'", TextView.class);
    target.tvOrderdetailKuaididanhao = finder.findRequiredViewAsType(source, R.id.tv_orderdetail_kuaididanhao, "field 'tvOrderdetailKuaididanhao'", TextView.class);
    target.tvOrderdetailLogisticsDetail = finder.findRequiredViewAsType(source, R.id.tv_orderdetail_logistics_detail, "field 'tvOrderdetailLogisticsDetail'", TextView.class);
    target.llOrderDetailLogistics = finder.findRequiredViewAsType(source, R.id.ll_order_detail_logistics, "field 'llOrderDetailLogistics'", LinearLayout.class);
    target.tvOrderdetailContactName = finder.findRequiredViewAsType(source, R.id.tv_orderdetail_contact_name, "field 'tvOrderdetailContactName'", TextView.class);
    target.tvOrderdetailContactPhone = finder.findRequiredViewAsType(source, R.id.tv_orderdetail_contact_phone, "field 'tvOrderdetailContactPhone'", TextView.class);
    target.tvOrderdetailContactPost = finder.findRequiredViewAsType(source, R.id.tv_orderdetail_contact_post, "field 'tvOrderdetailContactPost'", TextView.class);
    // Bound with findRequiredView alone, so this field holds an untyped View and no cast is
    // checked.
    target.rlOrderdetailAddress = finder.findRequiredView(source, R.id.rl_orderdetail_address, "field 'rlOrderdetailAddress'");
    target.tvOrderdetailAddress = finder.findRequiredViewAsType(source, R.id.tv_orderdetail_address, "field 'tvOrderdetailAddress'", TextView.class);
    target.tvOrderdetailServiceAddress = finder.findRequiredViewAsType(source, R.id.tv_orderdetail_service_address, "field 'tvOrderdetailServiceAddress'", TextView.class);
    target.tvOrderdetailTradeNum = finder.findRequiredViewAsType(source, R.id.tv_orderdetail_trade_num, "field 'tvOrderdetailTradeNum'", TextView.class);
    target.tvOrderdetailTradeOrdertime = finder.findRequiredViewAsType(source, R.id.tv_orderdetail_trade_ordertime, "field 'tvOrderdetailTradeOrdertime'", TextView.class);
    target.tv_orderdetai_whyrefuse_type = finder.findRequiredViewAsType(source, R.id.tv_orderdetai_whyrefuse_type, "field 'tv_orderdetai_whyrefuse_type'", TextView.class);
    target.tvOrderdetailTradeServicetime = finder.findRequiredViewAsType(source, R.id.tv_orderdetail_trade_servicetime, "field 'tvOrderdetailTradeServicetime'", TextView.class);
    // The two bottom buttons also share onClick, so what each does is chosen there from the
    // clicked view.
    view = finder.findRequiredView(source, R.id.bt_orderdetail_bottom_1, "field 'btOrderdetailBottom1' and method 'onClick'");
    target.btOrderdetailBottom1 = finder.castView(view, R.id.bt_orderdetail_bottom_1, "field 'btOrderdetailBottom1'", Button.class);
    btOrderdetailBottom1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_orderdetail_bottom_2, "field 'btOrderdetailBottom2' and method 'onClick'");
    target.btOrderdetailBottom2 = finder.castView(view, R.id.bt_orderdetail_bottom_2, "field 'btOrderdetailBottom2'", Button.class);
    btOrderdetailBottom2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the cast to MyListView is checked here; nothing else is set up on the list.
    target.mylvOrderdetail = finder.findRequiredViewAsType(source, R.id.mylv_orderdetail, "field 'mylvOrderdetail'", MyListView.class);
  }

  @Override
  public void unbind() {
    // Copied into a local so the check and the clearing below work on one value.
    T target = this.target;
    // Throws on a second unbind, because the first one ends by setting this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every field the constructor assigned on target, the six clickable ones included, so
    // target no longer references these views.
    target.ivOrderdetailFinish = null;
    target.tvTopright = null;
    target.tvTopTip = null;
    target.rlTopTip = null;
    target.tvOrderdetailStatus = null;
    target.ivOrderdetailHead = null;
    target.tvOrderdetailNickname = null;
    target.ivOrderdetailPhoto = null;
    target.tvOrderdetailTitle = null;
    target.tvOrderdetailPoststatus = null;
    target.tvOrderdetailRule = null;
    target.tvPriceOrderSold = null;
    target.tvOrderdetailNumOrder = null;
    target.tvOrderdetailTotalprice = null;
    target.tvOrderdetaiWhyrefuse = null;
    target.llOrderdetailRefuse = null;
    target.llOrderDetailTalk = null;
    target.llOrderDetailCall = null;
    target.tvOrderdetailKuaidi = null;
    target.tvOrderdetailKuaididanhao = null;
    target.tvOrderdetailLogisticsDetail = null;
    target.llOrderDetailLogistics = null;
    target.tvOrderdetailContactName = null;
    target.tvOrderdetailContactPhone = null;
    target.tvOrderdetailContactPost = null;
    target.rlOrderdetailAddress = null;
    target.tvOrderdetailAddress = null;
    target.tvOrderdetailServiceAddress = null;
    target.tvOrderdetailTradeNum = null;
    target.tvOrderdetailTradeOrdertime = null;
    target.tv_orderdetai_whyrefuse_type = null;
    target.tvOrderdetailTradeServicetime = null;
    target.btOrderdetailBottom1 = null;
    target.btOrderdetailBottom2 = null;
    target.mylvOrderdetail = null;

    // Removing the listener takes the anonymous listener, which holds target, off the view.
    // Nulling the field then means this binding no longer holds the view.
    ivOrderdetailFinishView.setOnClickListener(null);
    ivOrderdetailFinishView = null;
    tvToprightView.setOnClickListener(null);
    tvToprightView = null;
    llOrderDetailTalkView.setOnClickListener(null);
    llOrderDetailTalkView = null;
    llOrderDetailCallView.setOnClickListener(null);
    llOrderDetailCallView = null;
    btOrderdetailBottom1View.setOnClickListener(null);
    btOrderdetailBottom1View = null;
    btOrderdetailBottom2View.setOnClickListener(null);
    btOrderdetailBottom2View = null;

    // Done last, so the check at the top catches any later call.
    this.target = null;
  }
}
