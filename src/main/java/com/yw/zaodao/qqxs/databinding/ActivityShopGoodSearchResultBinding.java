/*
 * Binds the views of the shop goods search-result layout to typed fields, with no variables or
 * expressions. The static table gives each view id a slot index, and the constructor asks
 * mapBindings for ten slots and casts each one to its field, slot 0 being the root RelativeLayout.
 * The inflate overloads either let DataBindingUtil inflate and bind, or inflate the layout
 * detached and pass it to bind, which checks the root's layout tag before constructing. Dirty
 * flags are shared with hasPendingBindings and executeBindings under the instance lock.
 */
package com.yw.zaodao.qqxs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.widget.EaseTitleBar;
import com.yw.zaodao.qqxs.widget.RoundImageView;

public class ActivityShopGoodSearchResultBinding extends ViewDataBinding {
    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the resource id of each view that has one to its index in the bindings array; it is
     * filled once by the static block.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final BottomSheetLayout bottomSheetLayout;
    public final EaseTitleBar easeTitle;
    public final FrameLayout flEmptyError;
    public final RoundImageView ivShopCar;
    /**
     * Root view of the layout in slot 0, kept private because it has no id of its own.
     */
    private final RelativeLayout mboundView0;
    public final RecyclerView rcvSearchGood;
    public final RelativeLayout rlBottom;
    public final TextView tvPay;
    public final TextView tvShopCarCount;
    public final TextView tvShopCarTotal;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to bit 0, so
     * hasPendingBindings reports true until executeBindings runs.
     */
    private long mDirtyFlags = -0x1L;
    
    static {
        // Indexes run from 1 to 9 because 0 is reserved for the root, which gives the count of 10
        // passed to mapBindings.
        sViewsWithIds.put(R.id.easeTitle, 1);
        sViewsWithIds.put(R.id.rl_bottom, 2);
        sViewsWithIds.put(R.id.iv_shop_car, 3);
        sViewsWithIds.put(R.id.tv_shop_car_count, 4);
        sViewsWithIds.put(R.id.tv_shop_car_total, 5);
        sViewsWithIds.put(R.id.tv_pay, 6);
        sViewsWithIds.put(R.id.bottomSheetLayout, 7);
        sViewsWithIds.put(R.id.rcv_search_good, 8);
        sViewsWithIds.put(R.id.fl_empty_error, 9);
    }

    public ActivityShopGoodSearchResultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree from root and fills each array slot with the view whose
        // id maps to that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.bottomSheetLayout = ((BottomSheetLayout) bindings[7]);
        this.easeTitle = ((EaseTitleBar) bindings[1]);
        this.flEmptyError = ((FrameLayout) bindings[9]);
        this.ivShopCar = ((RoundImageView) bindings[3]);
        this.mboundView0 = ((RelativeLayout) bindings[0]);
        // The root's layout tag, already checked by bind, is cleared before setRootTag attaches
        // this binding to the root.
        this.mboundView0.setTag(null);
        this.rcvSearchGood = ((RecyclerView) bindings[8]);
        this.rlBottom = ((RelativeLayout) bindings[2]);
        this.tvPay = ((TextView) bindings[6]);
        this.tvShopCarCount = ((TextView) bindings[4]);
        this.tvShopCarTotal = ((TextView) bindings[5]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock is the same one hasPendingBindings and executeBindings take, so a flag set here
        // cannot be lost between their read and clear.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock is what makes hasPendingBindings return
        // false after a rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityShopGoodSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the app-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShopGoodSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityShopGoodSearchResultBinding>inflate(inflater, R.layout.activity_shop_good_search_result, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityShopGoodSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShopGoodSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view is detached, then goes through bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.activity_shop_good_search_result, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityShopGoodSearchResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShopGoodSearchResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, fails here with a RuntimeException whose
        // message shows the tag that was found.
        if (!"layout/activity_shop_good_search_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShopGoodSearchResultBinding(bindingComponent, view);
    }
}
