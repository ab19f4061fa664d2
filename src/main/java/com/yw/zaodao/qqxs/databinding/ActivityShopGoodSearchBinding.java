/*
 * Binds the goods-search layout, whose 8 slots hold a search bar (back icon, text field, search
 * button) and a history section (label, list and clear button), as typed fields. bind validates
 * the root tag, the constructor resolves each id to its slot via mapBindings and marks the binding
 * dirty, and executeBindings just clears the flag because nothing is data-bound. Every non-root
 * view is found by id.
 */
package com.yw.zaodao.qqxs.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.yw.zaodao.qqxs.R;

public class ActivityShopGoodSearchBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
    /**
     * Ids map to consecutive slots 1 to 7, and slot 0 is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds =
        new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_search, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.et_search, 3);
        sViewsWithIds.put(R.id.tv_search, 4);
        sViewsWithIds.put(R.id.tv_history, 5);
        sViewsWithIds.put(R.id.lv_history, 6);
        sViewsWithIds.put(R.id.tv_clear, 7);
    }
    // views
    public final android.widget.EditText etSearch;
    public final android.widget.ImageView ivBack;
    public final android.widget.LinearLayout llSearch;
    /**
     * The history list is cast from slot 6 to MyListView, so the layout element with lv_history
     * must be of that type or the cast throws.
     */
    public final com.yw.zaodao.qqxs.widget.MyListView lvHistory;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.TextView tvClear;
    public final android.widget.TextView tvHistory;
    public final android.widget.TextView tvSearch;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityShopGoodSearchBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Needs length 8 to hold slots 0 to 7. A missing id leaves its slot null.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.etSearch = (android.widget.EditText) bindings[3];
        this.ivBack = (android.widget.ImageView) bindings[2];
        this.llSearch = (android.widget.LinearLayout) bindings[1];
        this.lvHistory = (com.yw.zaodao.qqxs.widget.MyListView) bindings[6];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the layout marker from the root once the binding owns it.
        this.mboundView0.setTag(null);
        this.tvClear = (android.widget.TextView) bindings[7];
        this.tvHistory = (android.widget.TextView) bindings[5];
        this.tvSearch = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Marks the binding pending and posts a rebind that only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under the instance lock that hasPendingBindings and executeBindings also
                // take.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings zeroes the
            // flags.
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
    public static ActivityShopGoodSearchBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShopGoodSearchBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityShopGoodSearchBinding>inflate(inflater, com.yw.zaodao.qqxs.R.layout.activity_shop_good_search, root, attachToRoot, bindingComponent);
    }
    public static ActivityShopGoodSearchBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShopGoodSearchBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then requires the layout tag through bind.
        return bind(inflater.inflate(com.yw.zaodao.qqxs.R.layout.activity_shop_good_search, null, false), bindingComponent);
    }
    public static ActivityShopGoodSearchBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShopGoodSearchBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A tag that is null or belongs to a different layout triggers the RuntimeException, which
        // quotes the tag that was found.
        if (!"layout/activity_shop_good_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShopGoodSearchBinding(bindingComponent, view);
    }
}
