/*
 * Binds the views of a BizFilterView to its fields and releases them again, following
 * ButterKnife's Unbinder contract. The constructor fills every field at once from the supplied
 * source. unbind clears the same fields so the target no longer holds the view hierarchy. The
 * assignment list and the clearing list must stay in step whenever a field is added or removed.
 */
package com.yw.zaodao.qqxs.widget;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

public class BizFilterView_ViewBinding<T extends BizFilterView> implements Unbinder {
    /**
     * Holds the bound instance until unbind and is null afterwards, which is how a second unbind
     * is detected.
     */
    protected T target;

    public BizFilterView_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup is required: if the id is missing from the source layout, the finder throws,
        // and the quoted field text names the field in that error. The class argument casts the
        // found view to the field's declared type.
        target.tvSort = finder.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
        target.ivSortArrow = finder.findRequiredViewAsType(source, R.id.iv_sort_arrow, "field 'ivSortArrow'", ImageView.class);
        target.tvSaleAmount = finder.findRequiredViewAsType(source, R.id.tv_sale_amount, "field 'tvSaleAmount'", TextView.class);
        target.tvNearest = finder.findRequiredViewAsType(source, R.id.tv_near, "field 'tvNearest'", TextView.class);
        target.tvActivity = finder.findRequiredViewAsType(source, R.id.tv_activity, "field 'tvActivity'", TextView.class);
        target.ivActivity = finder.findRequiredViewAsType(source, R.id.iv_activity, "field 'ivActivity'", ImageView.class);
        target.llSort = finder.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
        target.llSaleAmount = finder.findRequiredViewAsType(source, R.id.ll_sale_amount, "field 'llSaleAmount'", LinearLayout.class);
        target.llNear = finder.findRequiredViewAsType(source, R.id.ll_near, "field 'llNear'", LinearLayout.class);
        target.llActivity = finder.findRequiredViewAsType(source, R.id.ll_activity, "field 'llActivity'", LinearLayout.class);
        target.lvLeft = finder.findRequiredViewAsType(source, R.id.lv_left, "field 'lvLeft'", ListView.class);
        target.lvRight = finder.findRequiredViewAsType(source, R.id.lv_right, "field 'lvRight'", ListView.class);
        target.llHeadLayout = finder.findRequiredViewAsType(source, R.id.ll_head_layout, "field 'llHeadLayout'", LinearLayout.class);
        target.llContentListView = finder.findRequiredViewAsType(source, R.id.ll_content_list_view, "field 'llContentListView'", LinearLayout.class);
        // Bound as a plain View with no cast, so any view type carrying this id fits the field.
        target.viewMaskBg = finder.findRequiredView(source, R.id.view_mask_bg, "field 'viewMaskBg'");
        target.fl_filter = finder.findRequiredViewAsType(source, R.id.fl_filter, "field 'fl_filter'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvSort = null;
        target.ivSortArrow = null;
        target.tvSaleAmount = null;
        target.tvNearest = null;
        target.tvActivity = null;
        target.ivActivity = null;
        target.llSort = null;
        target.llSaleAmount = null;
        target.llNear = null;
        target.llActivity = null;
        target.lvLeft = null;
        target.lvRight = null;
        target.llHeadLayout = null;
        target.llContentListView = null;
        target.viewMaskBg = null;
        target.fl_filter = null;

        // The reference is cleared last so the guard above catches any later call.
        this.target = null;
    }
}
