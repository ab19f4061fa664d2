/*
 * Gives typed access to the views of the activity_add_address layout: an EaseTitleBar, two
 * TextViews, an EditText and a Button inside a LinearLayout root. The static table gives each view
 * id a slot number. The constructor walks the inflated tree once, fills those slots and keeps the
 * views in final fields. Every inflate and bind factory ends in the constructor, and bind rejects
 * a view whose tag is not this layout's marker string. No variables are bound, so a rebind pass
 * only clears the dirty flag.
 */
package com.yw.zaodao.qqxs.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.yw.zaodao.qqxs.R;

public class ActivityAddAddressBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots start at 1 because slot 0 is the root LinearLayout, which is reached without an id;
     * the highest slot is 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.easeTitle, 1);
        sViewsWithIds.put(R.id.tv_add_title, 2);
        sViewsWithIds.put(R.id.tv_address_title, 3);
        sViewsWithIds.put(R.id.et_add_address, 4);
        sViewsWithIds.put(R.id.btn_submit, 5);
    }
    // views
    public final android.widget.Button btnSubmit;
    public final com.yw.zaodao.qqxs.widget.EaseTitleBar easeTitle;
    public final android.widget.EditText etAddAddress;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvAddTitle;
    public final android.widget.TextView tvAddressTitle;

    public ActivityAddAddressBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 6 is the highest slot plus one (slots 0 to 5), so every index cast below falls
        // inside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnSubmit = (android.widget.Button) bindings[5];
        this.easeTitle = (com.yw.zaodao.qqxs.widget.EaseTitleBar) bindings[1];
        this.etAddAddress = (android.widget.EditText) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, which held the layout marker string that bind compares against.
        this.mboundView0.setTag(null);
        this.tvAddTitle = (android.widget.TextView) bindings[2];
        this.tvAddressTitle = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Field initializers run before this body, so mDirtyFlags starts as all ones and is
        // narrowed to 0x1 here; requestRebind then schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding defines, and the lock is shared with
                // hasPendingBindings and executeBindings.
                mDirtyFlags = 0x1L;
        }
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
        // No variable id is handled, so every call reports false to the caller.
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
            // The flags are read and zeroed under one lock, so hasPendingBindings returns false
            // until invalidateAll runs again; there is nothing else to bind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    public static ActivityAddAddressBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddAddressBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityAddAddressBinding>inflate(inflater, R.layout.activity_add_address, root, attachToRoot, bindingComponent);
    }
    public static ActivityAddAddressBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddAddressBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the root is returned detached and the
        // constructor runs through bind.
        return bind(inflater.inflate(R.layout.activity_add_address, null, false), bindingComponent);
    }
    public static ActivityAddAddressBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddAddressBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view with a null tag also fails this test, and the exception message then ends in
        // "null".
        if (!"layout/activity_add_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddAddressBinding(bindingComponent, view);
    }
}
