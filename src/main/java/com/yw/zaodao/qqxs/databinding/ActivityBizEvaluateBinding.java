/*
 * Holds typed references to the views of the activity_biz_evaluate layout under a RelativeLayout
 * root: two custom RatingBars, an EditText, a CusEditPicRecycler, a FlowLayout, a commit Button, a
 * title bar and two labels. The static table assigns slots 1 to 9, and the constructor fills them
 * from one pass over the view tree before marking the binding dirty. The inflate overloads either
 * hand the layout id to DataBindingUtil or inflate detached and go through bind, which checks the
 * root's tag first. The binding takes no variables and observes no fields, so rebinding only
 * resets the dirty flag.
 */
package com.yw.zaodao.qqxs.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.yw.zaodao.qqxs.R;

public class ActivityBizEvaluateBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is kept for the root RelativeLayout; ids 1 to 9 below give each child view its index
     * in the mapped array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.easeTitle, 1);
        sViewsWithIds.put(R.id.tv_deliver_service_title, 2);
        sViewsWithIds.put(R.id.deliver_rating, 3);
        sViewsWithIds.put(R.id.tv_biz_evaluate, 4);
        sViewsWithIds.put(R.id.biz_rating, 5);
        sViewsWithIds.put(R.id.et_biz_evaluate, 6);
        sViewsWithIds.put(R.id.biz_recyclerview, 7);
        sViewsWithIds.put(R.id.biz_flowlayout, 8);
        sViewsWithIds.put(R.id.btn_commit, 9);
    }
    // views
    public final com.yw.zaodao.qqxs.widget.FlowLayout bizFlowlayout;
    public final com.yw.zaodao.qqxs.widget.RatingBar bizRating;
    public final com.yw.zaodao.qqxs.widget.CusEditPicRecycler bizRecyclerview;
    public final android.widget.Button btnCommit;
    public final com.yw.zaodao.qqxs.widget.RatingBar deliverRating;
    public final com.yw.zaodao.qqxs.widget.EaseTitleBar easeTitle;
    public final android.widget.EditText etBizEvaluate;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.TextView tvBizEvaluate;
    public final android.widget.TextView tvDeliverServiceTitle;

    public ActivityBizEvaluateBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 10 slots cover indices 0 to 9: the root plus the nine ids in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.bizFlowlayout = (com.yw.zaodao.qqxs.widget.FlowLayout) bindings[8];
        this.bizRating = (com.yw.zaodao.qqxs.widget.RatingBar) bindings[5];
        this.bizRecyclerview = (com.yw.zaodao.qqxs.widget.CusEditPicRecycler) bindings[7];
        this.btnCommit = (android.widget.Button) bindings[9];
        this.deliverRating = (com.yw.zaodao.qqxs.widget.RatingBar) bindings[3];
        this.easeTitle = (com.yw.zaodao.qqxs.widget.EaseTitleBar) bindings[1];
        this.etBizEvaluate = (android.widget.EditText) bindings[6];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's marker tag is cleared once the views are mapped; the views stay reachable
        // through the final fields.
        this.mboundView0.setTag(null);
        this.tvBizEvaluate = (android.widget.TextView) bindings[4];
        this.tvDeliverServiceTitle = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // After the field initializer set all 64 flag bits, invalidateAll leaves only bit 0 set
        // and asks for a rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting the flags with 0x1 rather than OR-ing them is enough here, because
                // bit 0 is the only flag in use.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts; with only bit 0 defined, this is true from construction
            // until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is refused, so setting a variable on this binding has no effect and
        // returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change notification never marks this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy taken under the lock is the only work done; zeroing the flags is what ends
            // the pending state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    public static ActivityBizEvaluateBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBizEvaluateBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the given parent, honours attachToRoot and returns this
        // binding for the layout.
        return android.databinding.DataBindingUtil.<ActivityBizEvaluateBinding>inflate(inflater, R.layout.activity_biz_evaluate, root, attachToRoot, bindingComponent);
    }
    public static ActivityBizEvaluateBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBizEvaluateBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Passing a null parent with attachToRoot false returns the layout root itself, which bind
        // then checks and wraps.
        return bind(inflater.inflate(R.layout.activity_biz_evaluate, null, false), bindingComponent);
    }
    public static ActivityBizEvaluateBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBizEvaluateBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag must equal this layout's marker exactly; any other view, or one with no tag,
        // throws a RuntimeException naming the tag found.
        if (!"layout/activity_biz_evaluate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBizEvaluateBinding(bindingComponent, view);
    }
}
