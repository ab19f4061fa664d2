/*
 * Binds the feedback-form layout: an 11-slot tree under a ScrollView, with three question rows and
 * their selection images, a description editor, its counter and a next button, all as typed
 * fields. bind checks the layout tag, the constructor resolves views through mapBindings and marks
 * itself dirty, and executeBindings only clears that flag because nothing is bound to data. Slot 1
 * has no id entry and is found through its binding tag instead. Two fields hold that same view.
 */
package com.yw.zaodao.qqxs.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.yw.zaodao.qqxs.R;

public class ActivityShopFeedBackBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
    /**
     * Ids cover slots 2 to 10. Slot 0 (the root) and slot 1 have no id entry, so mapBindings
     * places those two views by their binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds =
        new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_question_product, 2);
        sViewsWithIds.put(R.id.iv_product_selected, 3);
        sViewsWithIds.put(R.id.ll_question_account, 4);
        sViewsWithIds.put(R.id.iv_account_selected, 5);
        sViewsWithIds.put(R.id.ll_question_other, 6);
        sViewsWithIds.put(R.id.iv_other_selected, 7);
        sViewsWithIds.put(R.id.et_des, 8);
        sViewsWithIds.put(R.id.tv_des_count, 9);
        sViewsWithIds.put(R.id.btn_next, 10);
    }
    // views
    public final android.widget.Button btnNext;
    public final android.widget.EditText etDes;
    public final android.widget.ImageView ivAccountSelected;
    public final android.widget.ImageView ivOtherSelected;
    public final android.widget.ImageView ivProductSelected;
    public final android.widget.LinearLayout llQuestionAccount;
    public final android.widget.LinearLayout llQuestionOther;
    public final android.widget.LinearLayout llQuestionProduct;
    /**
     * The ScrollView root in slot 0. It is private because getRoot on the base class already
     * exposes it.
     */
    private final android.widget.ScrollView mboundView0;
    private final android.widget.LinearLayout mboundView1;
    public final android.widget.TextView tvDesCount;
    public final android.view.View vInclude;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityShopFeedBackBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Length 11 leaves room for the highest slot, 10. A missing id leaves its slot null, and
        // the cast stores that null.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnNext = (android.widget.Button) bindings[10];
        this.etDes = (android.widget.EditText) bindings[8];
        this.ivAccountSelected = (android.widget.ImageView) bindings[5];
        this.ivOtherSelected = (android.widget.ImageView) bindings[7];
        this.ivProductSelected = (android.widget.ImageView) bindings[3];
        this.llQuestionAccount = (android.widget.LinearLayout) bindings[4];
        this.llQuestionOther = (android.widget.LinearLayout) bindings[6];
        this.llQuestionProduct = (android.widget.LinearLayout) bindings[2];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // vInclude below reads the same slot 1, so both fields refer to this one LinearLayout, and
        // its tag is cleared once here.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvDesCount = (android.widget.TextView) bindings[9];
        this.vInclude = (android.view.View) bindings[1];
        this.vInclude.setTag(null);
        // Registers this binding on the root so that looking it up from the view later finds this
        // instance.
        setRootTag(root);
        // Flags the binding dirty and schedules the first pass, so hasPendingBindings reports true
        // until then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the instance lock, which executeBindings also holds while it
                // clears the flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, whether the initial -1 or 0x1 from invalidateAll, means a pass is
            // still owed.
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
    public static ActivityShopFeedBackBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShopFeedBackBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityShopFeedBackBinding>inflate(inflater, com.yw.zaodao.qqxs.R.layout.activity_shop_feed_back, root, attachToRoot, bindingComponent);
    }
    public static ActivityShopFeedBackBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShopFeedBackBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // A parentless, unattached inflate followed by bind, which throws if the inflated root
        // lacks the expected layout tag.
        return bind(inflater.inflate(com.yw.zaodao.qqxs.R.layout.activity_shop_feed_back, null, false), bindingComponent);
    }
    public static ActivityShopFeedBackBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShopFeedBackBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null tag, or one from another layout, fails this equals check, and the exception
        // message includes the tag that was found.
        if (!"layout/activity_shop_feed_back_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShopFeedBackBinding(bindingComponent, view);
    }
}
