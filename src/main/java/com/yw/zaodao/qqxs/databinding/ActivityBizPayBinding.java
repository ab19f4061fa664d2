/*
 * Exposes the views of the activity_biz_pay layout, a RelativeLayout holding a title bar, shop
 * details with two RoundImageViews, balance text views, a RadioGroup of three RadioButtons, an
 * order price and a commit control. Static slot numbers 1 to 15 tie each view id to an index, and
 * the constructor fills every final field from one mapped array of 16 entries. The inflate
 * overloads reach the constructor either through DataBindingUtil or through bind, which first
 * checks the root's tag. The binding holds no variables, so its only state is a one-bit dirty flag
 * set at construction and cleared by the rebind pass.
 */
package com.yw.zaodao.qqxs.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.yw.zaodao.qqxs.R;

public class ActivityBizPayBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root RelativeLayout; ids map to 1 to 15, and the three RadioButtons get slots
     * 11 to 13 after their RadioGroup at 10.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.easeTitle, 1);
        sViewsWithIds.put(R.id.rl_shop_detail, 2);
        sViewsWithIds.put(R.id.iv_shop_photo, 3);
        sViewsWithIds.put(R.id.tv_shop_name, 4);
        sViewsWithIds.put(R.id.tv_shop_sell_price, 5);
        sViewsWithIds.put(R.id.imageView1, 6);
        sViewsWithIds.put(R.id.tvw_balance, 7);
        sViewsWithIds.put(R.id.tv_balance, 8);
        sViewsWithIds.put(R.id.tv_yue, 9);
        sViewsWithIds.put(R.id.rg_group, 10);
        sViewsWithIds.put(R.id.rb_balance, 11);
        sViewsWithIds.put(R.id.rb_wechat, 12);
        sViewsWithIds.put(R.id.rb_alipay, 13);
        sViewsWithIds.put(R.id.tv_order_price, 14);
        sViewsWithIds.put(R.id.btn_commit, 15);
    }
    // views
    public final android.widget.TextView btnCommit;
    public final com.yw.zaodao.qqxs.widget.EaseTitleBar easeTitle;
    public final com.yw.zaodao.qqxs.widget.RoundImageView imageView1;
    public final com.yw.zaodao.qqxs.widget.RoundImageView ivShopPhoto;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.RadioButton rbAlipay;
    public final android.widget.RadioButton rbBalance;
    public final android.widget.RadioButton rbWechat;
    public final android.widget.RadioGroup rgGroup;
    public final android.widget.RelativeLayout rlShopDetail;
    public final android.widget.TextView tvBalance;
    public final android.widget.TextView tvOrderPrice;
    public final android.widget.TextView tvShopName;
    public final android.widget.TextView tvShopSellPrice;
    public final android.widget.TextView tvYue;
    public final android.widget.TextView tvwBalance;

    public ActivityBizPayBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 16 is the highest slot, 15, plus one for the root at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        // The commit control is cast to TextView rather than Button, so any view type at that id
        // that is not a TextView fails this cast.
        this.btnCommit = (android.widget.TextView) bindings[15];
        this.easeTitle = (com.yw.zaodao.qqxs.widget.EaseTitleBar) bindings[1];
        this.imageView1 = (com.yw.zaodao.qqxs.widget.RoundImageView) bindings[6];
        this.ivShopPhoto = (com.yw.zaodao.qqxs.widget.RoundImageView) bindings[3];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the marker tag on the root once mapping has read it.
        this.mboundView0.setTag(null);
        this.rbAlipay = (android.widget.RadioButton) bindings[13];
        this.rbBalance = (android.widget.RadioButton) bindings[11];
        this.rbWechat = (android.widget.RadioButton) bindings[12];
        // The group and its three buttons are stored separately; this binding does not link
        // checked state between them.
        this.rgGroup = (android.widget.RadioGroup) bindings[10];
        this.rlShopDetail = (android.widget.RelativeLayout) bindings[2];
        this.tvBalance = (android.widget.TextView) bindings[8];
        this.tvOrderPrice = (android.widget.TextView) bindings[14];
        this.tvShopName = (android.widget.TextView) bindings[4];
        this.tvShopSellPrice = (android.widget.TextView) bindings[5];
        this.tvYue = (android.widget.TextView) bindings[9];
        this.tvwBalance = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // After the initializer has set all flag bits, invalidateAll leaves just 0x1 and requests
        // a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag defined, so it stands for every binding this class has.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a rebind is still pending; the check shares the lock used by
            // invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables to set, so any variable id gets false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so change notifications are ignored and return false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing the flags here ends the pending state, and no view is updated by this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    public static ActivityBizPayBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent; parent and attachToRoot pass through
        // unchanged.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBizPayBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityBizPayBinding>inflate(inflater, R.layout.activity_biz_pay, root, attachToRoot, bindingComponent);
    }
    public static ActivityBizPayBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBizPayBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The detached root from a null parent goes straight into bind with the caller's
        // component.
        return bind(inflater.inflate(R.layout.activity_biz_pay, null, false), bindingComponent);
    }
    public static ActivityBizPayBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBizPayBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A tag other than this layout's marker string, including null, throws before any binding
        // is created.
        if (!"layout/activity_biz_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBizPayBinding(bindingComponent, view);
    }
}
