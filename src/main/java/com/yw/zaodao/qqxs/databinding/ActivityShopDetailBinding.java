/*
 * Wraps the inflated shop-detail layout and exposes its 28 indexed views (the root plus 27
 * id-mapped children) as typed fields, so callers reach them without findViewById. A view enters
 * through bind or an inflate overload, and bind checks the root's layout tag first. The
 * constructor then resolves every view through mapBindings using the slots in sViewsWithIds and
 * marks the binding dirty. With no variables or observed fields, executeBindings only clears that
 * dirty flag, so the calling code fills the views. Reads and writes of mDirtyFlags all lock on the
 * instance.
 */
package com.yw.zaodao.qqxs.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.yw.zaodao.qqxs.R;

public class ActivityShopDetailBinding extends ViewDataBinding {
    /**
     * Null tells mapBindings that no child is an included layout with its own binding, so every
     * slot holds a plain view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
    /**
     * Maps each child view id to its slot in the array returned by mapBindings. Slots here run 1
     * to 27 with no gaps, and slot 0 is the root, which needs no entry.
     */
    private static final android.util.SparseIntArray sViewsWithIds =
        new android.util.SparseIntArray();
    static {
        // Only the id-to-slot pairs matter, not the order of the puts. Changing a slot number
        // means changing the matching cast in the constructor, or a different view lands in the
        // field and the cast can throw ClassCastException.
        sViewsWithIds.put(R.id.easeTitle, 1);
        sViewsWithIds.put(R.id.rl_biz_activity, 2);
        sViewsWithIds.put(R.id.biv_shop_photo, 3);
        sViewsWithIds.put(R.id.tv_shop_name, 4);
        sViewsWithIds.put(R.id.tv_month_sales, 5);
        sViewsWithIds.put(R.id.rating, 6);
        sViewsWithIds.put(R.id.tv_shop_quality, 7);
        sViewsWithIds.put(R.id.tv_shipping_cost, 8);
        sViewsWithIds.put(R.id.tv_shop_express, 9);
        sViewsWithIds.put(R.id.tv_shop_notice, 10);
        sViewsWithIds.put(R.id.lines, 11);
        sViewsWithIds.put(R.id.rl_shop_detail_common_num, 12);
        sViewsWithIds.put(R.id.shop_detail_comment_grad, 13);
        sViewsWithIds.put(R.id.shop_detail_comment_num, 14);
        sViewsWithIds.put(R.id.img_1, 15);
        sViewsWithIds.put(R.id.shop_detail_comment_view, 16);
        sViewsWithIds.put(R.id.rl_shop_detail_more_comment, 17);
        sViewsWithIds.put(R.id.text1, 18);
        sViewsWithIds.put(R.id.tv_shop_activity_title, 19);
        sViewsWithIds.put(R.id.list_activity, 20);
        sViewsWithIds.put(R.id.view_activity, 21);
        sViewsWithIds.put(R.id.tv_shop_tag, 22);
        sViewsWithIds.put(R.id.tv_shop_address, 23);
        sViewsWithIds.put(R.id.tv_shop_phone, 24);
        sViewsWithIds.put(R.id.tv_work_time, 25);
        sViewsWithIds.put(R.id.rl_shop_licence, 26);
        sViewsWithIds.put(R.id.iv_shop_license, 27);
    }
    // views
    public final com.yw.zaodao.qqxs.widget.RoundImageView bivShopPhoto;
    public final com.yw.zaodao.qqxs.widget.EaseTitleBar easeTitle;
    public final android.widget.ImageView img1;
    public final android.widget.ImageView ivShopLicense;
    public final android.view.View lines;
    public final android.widget.ListView listActivity;
    /**
     * The root view sits in slot 0. It stays private because the base class already hands it out
     * through getRoot.
     */
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.RatingBar rating;
    public final android.widget.RelativeLayout rlBizActivity;
    public final android.widget.RelativeLayout rlShopDetailCommonNum;
    public final android.widget.RelativeLayout rlShopDetailMoreComment;
    public final android.widget.RelativeLayout rlShopLicence;
    public final android.widget.TextView shopDetailCommentGrad;
    public final android.widget.TextView shopDetailCommentNum;
    public final com.yw.zaodao.qqxs.widget.CusShopCommentView shopDetailCommentView;
    public final android.widget.TextView text1;
    public final android.widget.TextView tvMonthSales;
    public final android.widget.TextView tvShippingCost;
    public final android.widget.TextView tvShopActivityTitle;
    public final android.widget.TextView tvShopAddress;
    public final android.widget.TextView tvShopExpress;
    public final android.widget.TextView tvShopName;
    public final android.widget.TextView tvShopNotice;
    public final android.widget.TextView tvShopPhone;
    public final android.widget.TextView tvShopQuality;
    public final android.widget.TextView tvShopTag;
    public final android.widget.TextView tvWorkTime;
    public final android.view.View viewActivity;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Passes zero local observable fields to the base class, which matches onFieldChange never
     * asking for a rebind.
     */
    public ActivityShopDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the tree under root and fills an array of length 28, which is one more than the
        // highest slot, 27. If a mapped id is missing from the layout, its slot stays null and the
        // cast below stores null in the field.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.bivShopPhoto = (com.yw.zaodao.qqxs.widget.RoundImageView) bindings[3];
        this.easeTitle = (com.yw.zaodao.qqxs.widget.EaseTitleBar) bindings[1];
        this.img1 = (android.widget.ImageView) bindings[15];
        this.ivShopLicense = (android.widget.ImageView) bindings[27];
        this.lines = (android.view.View) bindings[11];
        this.listActivity = (android.widget.ListView) bindings[20];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the layout marker string that bind checked, so the root's plain tag is free once
        // this binding owns the view.
        this.mboundView0.setTag(null);
        this.rating = (android.widget.RatingBar) bindings[6];
        this.rlBizActivity = (android.widget.RelativeLayout) bindings[2];
        this.rlShopDetailCommonNum = (android.widget.RelativeLayout) bindings[12];
        this.rlShopDetailMoreComment = (android.widget.RelativeLayout) bindings[17];
        this.rlShopLicence = (android.widget.RelativeLayout) bindings[26];
        this.shopDetailCommentGrad = (android.widget.TextView) bindings[13];
        this.shopDetailCommentNum = (android.widget.TextView) bindings[14];
        this.shopDetailCommentView = (com.yw.zaodao.qqxs.widget.CusShopCommentView) bindings[16];
        this.text1 = (android.widget.TextView) bindings[18];
        this.tvMonthSales = (android.widget.TextView) bindings[5];
        this.tvShippingCost = (android.widget.TextView) bindings[8];
        this.tvShopActivityTitle = (android.widget.TextView) bindings[19];
        this.tvShopAddress = (android.widget.TextView) bindings[23];
        this.tvShopExpress = (android.widget.TextView) bindings[9];
        this.tvShopName = (android.widget.TextView) bindings[4];
        this.tvShopNotice = (android.widget.TextView) bindings[10];
        this.tvShopPhone = (android.widget.TextView) bindings[24];
        this.tvShopQuality = (android.widget.TextView) bindings[7];
        this.tvShopTag = (android.widget.TextView) bindings[22];
        this.tvWorkTime = (android.widget.TextView) bindings[25];
        this.viewActivity = (android.view.View) bindings[21];
        // Attaches this instance to the root, so a later lookup from the view returns this binding
        // instead of building a second one.
        setRootTag(root);
        // Starts in the dirty state, so hasPendingBindings is true from construction until the
        // first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock under which executeBindings reads and clears the flag, so setting and
        // clearing never interleave.
        synchronized(this) {
                // 0x1 is the only flag bit this binding uses. Any nonzero value, including the
                // initial -1, counts as pending.
                mDirtyFlags = 0x1L;
        }
        // Defers executeBindings to a later frame rather than running it inline, so several
        // invalidations in a row lead to one pass.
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
    /**
     * Same as the four-argument form, using the default binding component.
     */
    public static ActivityShopDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShopDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout resource under the given parent with the caller's attach choice and
        // returns the binding for its root.
        return android.databinding.DataBindingUtil.<ActivityShopDetailBinding>inflate(inflater, com.yw.zaodao.qqxs.R.layout.activity_shop_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityShopDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShopDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent, then hands it to bind for the tag check.
        return bind(inflater.inflate(com.yw.zaodao.qqxs.R.layout.activity_shop_detail, null, false), bindingComponent);
    }
    public static ActivityShopDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShopDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag. A view from any other layout, or one with a null
        // tag, fails equals and throws before any cast is tried.
        if (!"layout/activity_shop_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShopDetailBinding(bindingComponent, view);
    }
}
