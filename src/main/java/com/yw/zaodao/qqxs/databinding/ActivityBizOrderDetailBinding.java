/*
 * Maps the activity_biz_order_detail layout to typed fields: a LinearLayout root holding order
 * status, a SnapUpCountDownTimerView, shop details, two ListViews, contact, delivery, order
 * number, time and payment text views, and two action buttons. The static table gives 33 view ids
 * the slots 1 to 33, and the constructor pulls all of them out of one mapped array of 34 entries.
 * The factory methods share a single route: inflate through DataBindingUtil with a parent, or
 * inflate detached and pass the root through bind, which checks its tag before calling the
 * constructor. No variables or observed fields exist, so the dirty flag is set once and cleared by
 * the first rebind pass.
 */
package com.yw.zaodao.qqxs.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.yw.zaodao.qqxs.R;

public class ActivityBizOrderDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slot numbers run in a single unbroken sequence from 1 to 33, so each view id maps to
     * exactly one array index; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_order_detail_left, 1);
        sViewsWithIds.put(R.id.iv_order_detail_right, 2);
        sViewsWithIds.put(R.id.ll_order_top_tip, 3);
        sViewsWithIds.put(R.id.rl_top_tip, 4);
        sViewsWithIds.put(R.id.timer_view, 5);
        sViewsWithIds.put(R.id.line_top, 6);
        sViewsWithIds.put(R.id.iv_order_status, 7);
        sViewsWithIds.put(R.id.tv_order_status_des, 8);
        sViewsWithIds.put(R.id.tv_remark, 9);
        sViewsWithIds.put(R.id.rl_shop_detail, 10);
        sViewsWithIds.put(R.id.iv_shop_photo, 11);
        sViewsWithIds.put(R.id.tv_shop_name, 12);
        sViewsWithIds.put(R.id.iv_shop_detail, 13);
        sViewsWithIds.put(R.id.list_order, 14);
        sViewsWithIds.put(R.id.tv_express, 15);
        sViewsWithIds.put(R.id.list_activity, 16);
        sViewsWithIds.put(R.id.tv_actual_pay, 17);
        sViewsWithIds.put(R.id.tv_talk, 18);
        sViewsWithIds.put(R.id.tv_call, 19);
        sViewsWithIds.put(R.id.tv_delivery_time_title, 20);
        sViewsWithIds.put(R.id.tv_deliver_time, 21);
        sViewsWithIds.put(R.id.rl_rcv_address, 22);
        sViewsWithIds.put(R.id.tv_deliver_address_title, 23);
        sViewsWithIds.put(R.id.tv_deliver_address, 24);
        sViewsWithIds.put(R.id.tv_order_num_title, 25);
        sViewsWithIds.put(R.id.tv_order_num, 26);
        sViewsWithIds.put(R.id.tv_order_time_title, 27);
        sViewsWithIds.put(R.id.tv_order_time, 28);
        sViewsWithIds.put(R.id.tv_pay_way_title, 29);
        sViewsWithIds.put(R.id.tv_pay_way, 30);
        sViewsWithIds.put(R.id.rl_order_btn, 31);
        sViewsWithIds.put(R.id.btn_one, 32);
        // 33 is the highest slot, which fixes the array size passed to mapBindings at 34.
        sViewsWithIds.put(R.id.btn_two, 33);
    }
    // views
    public final android.widget.Button btnOne;
    public final android.widget.Button btnTwo;
    public final android.widget.ImageView ivOrderDetailLeft;
    public final android.widget.TextView ivOrderDetailRight;
    public final android.widget.ImageView ivOrderStatus;
    public final android.widget.ImageView ivShopDetail;
    public final android.widget.ImageView ivShopPhoto;
    public final android.view.View lineTop;
    public final android.widget.ListView listActivity;
    public final android.widget.ListView listOrder;
    public final android.widget.LinearLayout llOrderTopTip;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RelativeLayout rlOrderBtn;
    public final android.widget.RelativeLayout rlRcvAddress;
    public final android.widget.RelativeLayout rlShopDetail;
    public final android.widget.RelativeLayout rlTopTip;
    public final com.yw.zaodao.qqxs.widget.SnapUpCountDownTimerView timerView;
    public final android.widget.TextView tvActualPay;
    public final android.widget.TextView tvCall;
    public final android.widget.TextView tvDeliverAddress;
    public final android.widget.TextView tvDeliverAddressTitle;
    public final android.widget.TextView tvDeliverTime;
    public final android.widget.TextView tvDeliveryTimeTitle;
    public final android.widget.TextView tvExpress;
    public final android.widget.TextView tvOrderNum;
    public final android.widget.TextView tvOrderNumTitle;
    public final android.widget.TextView tvOrderStatusDes;
    public final android.widget.TextView tvOrderTime;
    public final android.widget.TextView tvOrderTimeTitle;
    public final android.widget.TextView tvPayWay;
    public final android.widget.TextView tvPayWayTitle;
    public final android.widget.TextView tvRemark;
    public final android.widget.TextView tvShopName;
    public final android.widget.TextView tvTalk;

    public ActivityBizOrderDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 34 entries hold the root at index 0 and the 33 id-mapped views at indices 1 to 33; a
        // smaller count would leave the higher casts out of bounds.
        final Object[] bindings = mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds);
        this.btnOne = (android.widget.Button) bindings[32];
        this.btnTwo = (android.widget.Button) bindings[33];
        this.ivOrderDetailLeft = (android.widget.ImageView) bindings[1];
        // Slot 2 is cast to TextView despite the field's name, so callers get the TextView API; if
        // the view at that id had another type, this cast would throw ClassCastException.
        this.ivOrderDetailRight = (android.widget.TextView) bindings[2];
        this.ivOrderStatus = (android.widget.ImageView) bindings[7];
        this.ivShopDetail = (android.widget.ImageView) bindings[13];
        this.ivShopPhoto = (android.widget.ImageView) bindings[11];
        // Slot 6 is typed as a plain View, so only the base View methods are available through
        // this field without a further cast.
        this.lineTop = (android.view.View) bindings[6];
        this.listActivity = (android.widget.ListView) bindings[16];
        this.listOrder = (android.widget.ListView) bindings[14];
        this.llOrderTopTip = (android.widget.LinearLayout) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared; the tags of the other 33 views are left as they are.
        this.mboundView0.setTag(null);
        this.rlOrderBtn = (android.widget.RelativeLayout) bindings[31];
        this.rlRcvAddress = (android.widget.RelativeLayout) bindings[22];
        this.rlShopDetail = (android.widget.RelativeLayout) bindings[10];
        this.rlTopTip = (android.widget.RelativeLayout) bindings[4];
        // The countdown view is stored like any other child; this binding never starts, stops or
        // updates it.
        this.timerView = (com.yw.zaodao.qqxs.widget.SnapUpCountDownTimerView) bindings[5];
        this.tvActualPay = (android.widget.TextView) bindings[17];
        this.tvCall = (android.widget.TextView) bindings[19];
        this.tvDeliverAddress = (android.widget.TextView) bindings[24];
        this.tvDeliverAddressTitle = (android.widget.TextView) bindings[23];
        this.tvDeliverTime = (android.widget.TextView) bindings[21];
        this.tvDeliveryTimeTitle = (android.widget.TextView) bindings[20];
        this.tvExpress = (android.widget.TextView) bindings[15];
        this.tvOrderNum = (android.widget.TextView) bindings[26];
        this.tvOrderNumTitle = (android.widget.TextView) bindings[25];
        this.tvOrderStatusDes = (android.widget.TextView) bindings[8];
        this.tvOrderTime = (android.widget.TextView) bindings[28];
        this.tvOrderTimeTitle = (android.widget.TextView) bindings[27];
        this.tvPayWay = (android.widget.TextView) bindings[30];
        this.tvPayWayTitle = (android.widget.TextView) bindings[29];
        this.tvRemark = (android.widget.TextView) bindings[9];
        this.tvShopName = (android.widget.TextView) bindings[12];
        this.tvTalk = (android.widget.TextView) bindings[18];
        setRootTag(root);
        // At this point mDirtyFlags holds all ones from its initializer; invalidateAll reduces it
        // to 0x1 and schedules the rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock on this binding guards mDirtyFlags against a concurrent executeBindings
                // or hasPendingBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while bit 0 is set, which is from construction or any invalidateAll call until
            // executeBindings next runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The binding has no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means field changes reported for any local field id never schedule a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reset to zero inside the lock, so a concurrent invalidateAll either happens before
            // and is consumed, or after and leaves bit 0 set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    public static ActivityBizOrderDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // With the default component, this call differs from the four-argument overload only in
        // where the component comes from.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBizOrderDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The layout id given to DataBindingUtil must match the marker tag checked in bind, or
        // that check would throw.
        return android.databinding.DataBindingUtil.<ActivityBizOrderDetailBinding>inflate(inflater, R.layout.activity_biz_order_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityBizOrderDetailBinding inflate(android.view.LayoutInflater inflater) {
        // Uses the default DataBindingComponent and inflates with no parent.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBizOrderDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The root is inflated without a parent and not attached, then handed to bind with the
        // given component.
        return bind(inflater.inflate(R.layout.activity_biz_order_detail, null, false), bindingComponent);
    }
    public static ActivityBizOrderDetailBinding bind(android.view.View view) {
        // Wraps an already inflated view using the default DataBindingComponent.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBizOrderDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged exactly with this layout's marker is accepted; a null or different
        // tag throws a RuntimeException showing that tag.
        if (!"layout/activity_biz_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // A successful check always builds a new binding, so calling bind twice on one view gives
        // two separate instances.
        return new ActivityBizOrderDetailBinding(bindingComponent, view);
    }
}
