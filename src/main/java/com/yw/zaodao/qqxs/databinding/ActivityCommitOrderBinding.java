/*
 * Holds typed references to the views of the activity_commit_order layout so callers can reach
 * them without looking each one up by id. The static inflate and bind factories produce a root
 * view and pass it to the constructor. The constructor uses the sViewsWithIds table to have
 * mapBindings collect the views into an indexed array, then casts each slot into a public field.
 * No variables or observable fields are declared, so the dirty-flag methods only mark and clear
 * pending state and change no view.
 */
package com.yw.zaodao.qqxs.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.yw.zaodao.qqxs.R;

public class ActivityCommitOrderBinding extends ViewDataBinding {
    /**
     * Null because this layout includes no other layouts, so mapBindings has no include table to
     * resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource id to its slot in the array that mapBindings returns; slot 0 is kept
     * for the root view, which is found without an id.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 1 to 21 are filled here and slot 0 is the root, giving 22 slots, the size passed
        // to mapBindings. Adding a view means updating this table, that size and the constructor
        // together. For example, R.id.btn_commit maps to 21, so bindings[21] becomes btnCommit.
        sViewsWithIds.put(R.id.easeTitle, 1);
        sViewsWithIds.put(R.id.rl_rcv_address, 2);
        sViewsWithIds.put(R.id.tv_address, 3);
        sViewsWithIds.put(R.id.iv_rcv_address, 4);
        sViewsWithIds.put(R.id.rl_rcv_time, 5);
        sViewsWithIds.put(R.id.tv_rcv_time, 6);
        sViewsWithIds.put(R.id.tv_send_time, 7);
        sViewsWithIds.put(R.id.iv_rcv_time, 8);
        sViewsWithIds.put(R.id.rl_shop_detail, 9);
        sViewsWithIds.put(R.id.iv_shop_photo, 10);
        sViewsWithIds.put(R.id.tv_shop_name, 11);
        sViewsWithIds.put(R.id.iv_shop_detail, 12);
        sViewsWithIds.put(R.id.list_order, 13);
        sViewsWithIds.put(R.id.tv_express, 14);
        sViewsWithIds.put(R.id.list_activity, 15);
        sViewsWithIds.put(R.id.tv_actual_pay, 16);
        sViewsWithIds.put(R.id.tv_remark, 17);
        sViewsWithIds.put(R.id.tv_comment, 18);
        sViewsWithIds.put(R.id.ll, 19);
        sViewsWithIds.put(R.id.tv_unpaid, 20);
        sViewsWithIds.put(R.id.btn_commit, 21);
    }

    public final android.widget.TextView btnCommit;
    public final com.yw.zaodao.qqxs.widget.EaseTitleBar easeTitle;
    public final android.widget.ImageView ivRcvAddress;
    public final android.widget.ImageView ivRcvTime;
    public final android.widget.ImageView ivShopDetail;
    public final com.yw.zaodao.qqxs.widget.CircleImageView ivShopPhoto;
    public final android.widget.ListView listActivity;
    public final android.widget.ListView listOrder;
    public final android.widget.RelativeLayout ll;
    /**
     * The root RelativeLayout from slot 0; it stays private because callers reach it through the
     * binding's root.
     */
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.RelativeLayout rlRcvAddress;
    public final android.widget.RelativeLayout rlRcvTime;
    public final android.widget.RelativeLayout rlShopDetail;
    public final android.widget.TextView tvActualPay;
    public final android.widget.TextView tvAddress;
    public final android.widget.EditText tvComment;
    public final android.widget.TextView tvExpress;
    public final android.widget.TextView tvRcvTime;
    public final android.widget.TextView tvRemark;
    public final android.widget.TextView tvSendTime;
    public final android.widget.TextView tvShopName;
    public final android.widget.TextView tvUnpaid;

    public ActivityCommitOrderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base class that no observable fields are tracked, which agrees with
        // onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // Walks the view tree under root and fills a 22-slot array, placing each view at the index
        // that sViewsWithIds gives its id.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        // Each cast must match the view class declared in the layout for that id; a mismatch
        // throws ClassCastException while the binding is built.
        this.btnCommit = (android.widget.TextView) bindings[21];
        this.easeTitle = (com.yw.zaodao.qqxs.widget.EaseTitleBar) bindings[1];
        this.ivRcvAddress = (android.widget.ImageView) bindings[4];
        this.ivRcvTime = (android.widget.ImageView) bindings[8];
        this.ivShopDetail = (android.widget.ImageView) bindings[12];
        this.ivShopPhoto = (com.yw.zaodao.qqxs.widget.CircleImageView) bindings[10];
        this.listActivity = (android.widget.ListView) bindings[15];
        this.listOrder = (android.widget.ListView) bindings[13];
        this.ll = (android.widget.RelativeLayout) bindings[19];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag that bind checked on the root, so setRootTag can then record this
        // binding on the root view.
        this.mboundView0.setTag(null);
        this.rlRcvAddress = (android.widget.RelativeLayout) bindings[2];
        this.rlRcvTime = (android.widget.RelativeLayout) bindings[5];
        this.rlShopDetail = (android.widget.RelativeLayout) bindings[9];
        this.tvActualPay = (android.widget.TextView) bindings[16];
        this.tvAddress = (android.widget.TextView) bindings[3];
        this.tvComment = (android.widget.EditText) bindings[18];
        this.tvExpress = (android.widget.TextView) bindings[14];
        this.tvRcvTime = (android.widget.TextView) bindings[6];
        this.tvRemark = (android.widget.TextView) bindings[17];
        this.tvSendTime = (android.widget.TextView) bindings[7];
        this.tvShopName = (android.widget.TextView) bindings[11];
        this.tvUnpaid = (android.widget.TextView) bindings[20];
        setRootTag(root);
        // Runs last so the first rebind is requested only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only bit 0x1 under the lock; it is the single dirty bit, because the layout has no
        // variables.
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next frame lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true from the moment invalidateAll sets the flag until executeBindings
            // resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts no variable, so the result is false for every variableId.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, change notices never mark the binding dirty.
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so an invalidateAll racing with this pass
        // is neither lost nor cleared early.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityCommitOrderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; the four-argument overload does the actual
        // inflation.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCommitOrderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate honours root and attachToRoot, so the layout can be attached
        // straight into a parent.
        return android.databinding.DataBindingUtil.<ActivityCommitOrderBinding>inflate(inflater, com.yw.zaodao.qqxs.R.layout.activity_commit_order, root, attachToRoot, bindingComponent);
    }
    public static ActivityCommitOrderBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCommitOrderBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // below applies here too.
        return bind(inflater.inflate(com.yw.zaodao.qqxs.R.layout.activity_commit_order, null, false), bindingComponent);
    }
    public static ActivityCommitOrderBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCommitOrderBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/activity_commit_order_0"; any other tag, including
        // null, fails equals and throws a RuntimeException that quotes the tag it found.
        if (!"layout/activity_commit_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCommitOrderBinding(bindingComponent, view);
    }
}
