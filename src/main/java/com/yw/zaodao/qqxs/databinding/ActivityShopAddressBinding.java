/*
 * Gives typed access to the views of the activity_shop_address layout. The factories inflate or
 * accept a root view, bind checks its tag, and the constructor casts the slots that mapBindings
 * collects through sViewsWithIds into fields. With no variables declared, the dirty flag only
 * records whether a rebind pass is pending.
 */
package com.yw.zaodao.qqxs.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.yw.zaodao.qqxs.R;

public class ActivityShopAddressBinding extends ViewDataBinding {
    /**
     * The layout has no includes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each view id maps to its slot; slot 0 is the root LinearLayout.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 1 to 7 plus the root give the 8 passed to mapBindings. R.id.view, for example,
        // maps to 5 and ends up in the field view as a plain View.
        sViewsWithIds.put(R.id.easeTitleBar, 1);
        sViewsWithIds.put(R.id.et_address_search, 2);
        sViewsWithIds.put(R.id.iv_clear, 3);
        sViewsWithIds.put(R.id.tv_search, 4);
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.rcv_address, 7);
    }

    public final com.yw.zaodao.qqxs.widget.EaseTitleBar easeTitleBar;
    public final android.widget.EditText etAddressSearch;
    public final android.widget.ImageView ivClear;
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.RecyclerView rcvAddress;
    public final android.widget.TextView tvSearch;
    public final android.widget.TextView tvTitle;
    public final android.view.View view;

    public ActivityShopAddressBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // An 8-slot array, one entry per index used in sViewsWithIds plus the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.easeTitleBar = (com.yw.zaodao.qqxs.widget.EaseTitleBar) bindings[1];
        this.etAddressSearch = (android.widget.EditText) bindings[2];
        this.ivClear = (android.widget.ImageView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag so setRootTag can store this binding on the root.
        this.mboundView0.setTag(null);
        // Fails with ClassCastException if the layout puts a different class at this id.
        this.rcvAddress = (android.support.v7.widget.RecyclerView) bindings[7];
        this.tvSearch = (android.widget.TextView) bindings[4];
        this.tvTitle = (android.widget.TextView) bindings[6];
        this.view = (android.view.View) bindings[5];
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind once every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x1 is the only dirty bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending from invalidateAll until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variable is supported, so every call returns false.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never marks anything dirty, since no fields are observed.
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flags under the same lock used by invalidateAll; no views are updated.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityShopAddressBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the default component to the full overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShopAddressBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflation and optional attachment are handled by DataBindingUtil.
        return android.databinding.DataBindingUtil.<ActivityShopAddressBinding>inflate(inflater, com.yw.zaodao.qqxs.R.layout.activity_shop_address, root, attachToRoot, bindingComponent);
    }
    public static ActivityShopAddressBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShopAddressBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked by bind.
        return bind(inflater.inflate(com.yw.zaodao.qqxs.R.layout.activity_shop_address, null, false), bindingComponent);
    }
    public static ActivityShopAddressBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShopAddressBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag is not "layout/activity_shop_address_0", or is null, causes a
        // RuntimeException naming the tag found.
        if (!"layout/activity_shop_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShopAddressBinding(bindingComponent, view);
    }
}
