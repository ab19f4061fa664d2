/*
 * Binds the shop-goods layout, a 13-slot tree holding a title bar, a bottom-sheet container, a
 * search row, recycler views for categories and goods, and cart count, total and pay views. bind
 * checks the root tag, the constructor maps views to typed fields via mapBindings and sets the
 * dirty flag, and executeBindings resets that flag without touching any view. Slot 1 has no id
 * entry, so it is located by binding tag, and two fields point at it.
 */
package com.yw.zaodao.qqxs.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.yw.zaodao.qqxs.R;

public class ActivityShopGoodBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
    /**
     * Ids fill slots 2 to 12, and the bottom sheet sits at slot 4. Slots 0 and 1 are absent
     * because their views are found by binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds =
        new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.easeTitle, 2);
        sViewsWithIds.put(R.id.view_line, 3);
        sViewsWithIds.put(R.id.bottomSheetLayout, 4);
        sViewsWithIds.put(R.id.search_ll, 5);
        sViewsWithIds.put(R.id.home_search_view, 6);
        sViewsWithIds.put(R.id.rcv_category, 7);
        sViewsWithIds.put(R.id.rcv_good, 8);
        sViewsWithIds.put(R.id.iv_shop_car, 9);
        sViewsWithIds.put(R.id.tv_shop_car_count, 10);
        sViewsWithIds.put(R.id.tv_shop_car_total, 11);
        sViewsWithIds.put(R.id.tv_pay, 12);
    }
    // views
    public final com.flipboard.bottomsheet.BottomSheetLayout bottomSheetLayout;
    public final com.yw.zaodao.qqxs.widget.EaseTitleBar easeTitle;
    public final android.widget.TextView homeSearchView;
    public final android.view.View includeShop;
    public final android.widget.ImageView ivShopCar;
    /**
     * The root RelativeLayout. It is private and reached through getRoot.
     */
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.RelativeLayout mboundView1;
    public final android.support.v7.widget.RecyclerView rcvCategory;
    public final android.support.v7.widget.RecyclerView rcvGood;
    public final android.widget.LinearLayout searchLl;
    public final android.widget.TextView tvPay;
    public final android.widget.TextView tvShopCarCount;
    public final android.widget.TextView tvShopCarTotal;
    public final android.view.View viewLine;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityShopGoodBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array size 13 is one past the highest slot, 12. Any slot whose view is missing from
        // the layout stays null in the matching field.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.bottomSheetLayout = (com.flipboard.bottomsheet.BottomSheetLayout) bindings[4];
        this.easeTitle = (com.yw.zaodao.qqxs.widget.EaseTitleBar) bindings[2];
        this.homeSearchView = (android.widget.TextView) bindings[6];
        // includeShop and mboundView1 both read slot 1, so they hold the same RelativeLayout
        // viewed as a plain View and as its concrete type.
        this.includeShop = (android.view.View) bindings[1];
        this.includeShop.setTag(null);
        this.ivShopCar = (android.widget.ImageView) bindings[9];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rcvCategory = (android.support.v7.widget.RecyclerView) bindings[7];
        this.rcvGood = (android.support.v7.widget.RecyclerView) bindings[8];
        this.searchLl = (android.widget.LinearLayout) bindings[5];
        this.tvPay = (android.widget.TextView) bindings[12];
        this.tvShopCarCount = (android.widget.TextView) bindings[10];
        this.tvShopCarTotal = (android.widget.TextView) bindings[11];
        this.viewLine = (android.view.View) bindings[3];
        // Stores this binding on the root so a later lookup from the view reuses it.
        setRootTag(root);
        // Leaves the binding pending until the scheduled executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever set. The lock pairs with the read-and-clear in
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending is simply mDirtyFlags != 0, checked under the instance lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityShopGoodBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShopGoodBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityShopGoodBinding>inflate(inflater, com.yw.zaodao.qqxs.R.layout.activity_shop_good, root, attachToRoot, bindingComponent);
    }
    public static ActivityShopGoodBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShopGoodBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout params come only from the layout itself,
        // then routes through the tag-checking bind.
        return bind(inflater.inflate(com.yw.zaodao.qqxs.R.layout.activity_shop_good, null, false), bindingComponent);
    }
    public static ActivityShopGoodBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShopGoodBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not exactly this layout marker, including a null tag,
        // before any cast is tried.
        if (!"layout/activity_shop_good_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShopGoodBinding(bindingComponent, view);
    }
}
