/*
 * Binds the views of the activity_goods_details layout to public fields, so callers skip per-id
 * lookups. A root view reaches the constructor either from the inflate factories or from bind
 * after its tag is checked. The constructor indexes the tree through sViewsWithIds, then casts
 * each slot, including a BottomSheetLayout from the bottomsheet library. The dirty-flag methods
 * track only whether a rebind is pending, because the layout declares no variables.
 */
package com.yw.zaodao.qqxs.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.yw.zaodao.qqxs.R;

public class ActivityGoodsDetailsBinding extends ViewDataBinding {
    /**
     * No included layouts, so nothing is resolved through an include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Resource id to slot index for every view exposed as a field; slot 0 is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Thirteen ids fill slots 1 to 13, and with root slot 0 that makes the 14 passed to
        // mapBindings; the three must change together. For example, R.id.bottomSheetLayout maps to
        // 6, so bindings[6] is cast to BottomSheetLayout.
        sViewsWithIds.put(R.id.rl_bottom, 1);
        sViewsWithIds.put(R.id.iv_shop_car, 2);
        sViewsWithIds.put(R.id.tv_shop_car_count, 3);
        sViewsWithIds.put(R.id.tv_shop_car_total, 4);
        sViewsWithIds.put(R.id.tv_pay, 5);
        sViewsWithIds.put(R.id.bottomSheetLayout, 6);
        sViewsWithIds.put(R.id.easeTitle, 7);
        sViewsWithIds.put(R.id.iv_shop, 8);
        sViewsWithIds.put(R.id.tv_price, 9);
        sViewsWithIds.put(R.id.tv_add_shopcar, 10);
        sViewsWithIds.put(R.id.tv_goods_des, 11);
        sViewsWithIds.put(R.id.more_comment, 12);
        sViewsWithIds.put(R.id.goods_detail_comments, 13);
    }

    public final com.flipboard.bottomsheet.BottomSheetLayout bottomSheetLayout;
    public final com.yw.zaodao.qqxs.widget.EaseTitleBar easeTitle;
    public final android.widget.LinearLayout goodsDetailComments;
    public final android.widget.ImageView ivShop;
    public final android.widget.ImageView ivShopCar;
    /**
     * The RelativeLayout at slot 0, i.e. the layout's root, held privately.
     */
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.TextView moreComment;
    public final android.widget.RelativeLayout rlBottom;
    public final android.widget.TextView tvAddShopcar;
    public final android.widget.TextView tvGoodsDes;
    public final android.widget.TextView tvPay;
    public final android.widget.TextView tvPrice;
    public final android.widget.TextView tvShopCarCount;
    public final android.widget.TextView tvShopCarTotal;

    public ActivityGoodsDetailsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Returns 14 slots, each holding the view whose id sViewsWithIds maps to that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        // Throws ClassCastException if the layout declares a different view class for this id.
        this.bottomSheetLayout = (com.flipboard.bottomsheet.BottomSheetLayout) bindings[6];
        this.easeTitle = (com.yw.zaodao.qqxs.widget.EaseTitleBar) bindings[7];
        this.goodsDetailComments = (android.widget.LinearLayout) bindings[13];
        this.ivShop = (android.widget.ImageView) bindings[8];
        this.ivShopCar = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the layout tag lets setRootTag store this binding on the root instead.
        this.mboundView0.setTag(null);
        this.moreComment = (android.widget.TextView) bindings[12];
        this.rlBottom = (android.widget.RelativeLayout) bindings[1];
        this.tvAddShopcar = (android.widget.TextView) bindings[10];
        this.tvGoodsDes = (android.widget.TextView) bindings[11];
        this.tvPay = (android.widget.TextView) bindings[5];
        this.tvPrice = (android.widget.TextView) bindings[9];
        this.tvShopCarCount = (android.widget.TextView) bindings[3];
        this.tvShopCarTotal = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Called after all fields are set, so the requested rebind never sees an unassigned field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x1 is the only flag used; the initial all-ones value likewise counts as
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables exist, so every id is rejected with false.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never requests a rebind.
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags atomically with respect to invalidateAll; no view values are
        // written afterward.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityGoodsDetailsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGoodsDetailsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate under root and attach according to attachToRoot.
        return android.databinding.DataBindingUtil.<ActivityGoodsDetailsBinding>inflate(inflater, com.yw.zaodao.qqxs.R.layout.activity_goods_details, root, attachToRoot, bindingComponent);
    }
    public static ActivityGoodsDetailsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGoodsDetailsBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated detached, so the result still passes through bind's tag check.
        return bind(inflater.inflate(com.yw.zaodao.qqxs.R.layout.activity_goods_details, null, false), bindingComponent);
    }
    public static ActivityGoodsDetailsBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGoodsDetailsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root not tagged "layout/activity_goods_details_0", and also a null tag, by
        // throwing RuntimeException.
        if (!"layout/activity_goods_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGoodsDetailsBinding(bindingComponent, view);
    }
}
