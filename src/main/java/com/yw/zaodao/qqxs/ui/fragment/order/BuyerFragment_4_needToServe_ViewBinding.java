/*
 * Fills the fragment's list, refresh container and tip fields from the layout when constructed,
 * and sets them back to null on unbind. The fragment's callbacks check these fields for null
 * because of that.
 */
package com.yw.zaodao.qqxs.ui.fragment.order;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

public class BuyerFragment_4_needToServe_ViewBinding<T extends BuyerFragment_4_needToServe> implements Unbinder {
    protected T target;

    public BuyerFragment_4_needToServe_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup is required: a missing id or a wrong view type fails here instead of leaving
        // the field null.
        target.rcvOrderBuyer = finder.findRequiredViewAsType(source, R.id.rcv_order_buyer, "field 'rcvOrderBuyer'", RecyclerView.class);
        target.swipeContainer = finder.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", SwipeRefreshLayout.class);
        target.llTip = finder.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rcvOrderBuyer = null;
        target.swipeContainer = null;
        target.llTip = null;

        this.target = null;
    }
}
