/*
 * Supplies one sticky row of a vlayout DelegateAdapter, and that row is a BizFilterView. The
 * adapter also stores a location click listener and a search click listener. setLocation saves the
 * place to shared preferences under "current_place", and binding reads that value back onto a
 * HomeSearchAdapter.HomeSearchHolder's location view. setLocation and getLocation read the
 * on-screen text only while homeSearchHolder is non-null.
 */
package com.yw.zaodao.qqxs.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.widget.BizFilterView;

public class BusinessFilterAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "HomeSearchAdapter";
    Context context;
    HomeSearchAdapter.HomeSearchHolder homeSearchHolder;
    View.OnClickListener onClickListener;
    View.OnClickListener onSearchListener;

    public BusinessFilterAdapter(Context context) {
        this.context = context;
    }

    /**
     * Shared preferences are written even when no holder is present, so the next bind can show the
     * value.
     */
    public void setLocation(String location) {
        if (homeSearchHolder != null) {
            homeSearchHolder.loationView.setText(location);
        }
        SpUtils.putString(App.getInstance(), "current_place", location);
    }

    public void setLocationListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setSearchListener(View.OnClickListener onClickListener) {
        this.onSearchListener = onClickListener;
    }

    /**
     * Returns an empty string instead of failing when there is no holder.
     */
    public String getLocation() {
        return homeSearchHolder != null ? homeSearchHolder.loationView.getText().toString() : "";
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        StickyLayoutHelper stickyLayoutHelper = new StickyLayoutHelper();
        return stickyLayoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder wraps a new BizFilterView built from the stored context, whatever the
        // viewType.
        return new BusinessFilterHolder(new BizFilterView(context));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Listeners and the saved place are applied only to a HomeSearchHolder, and any other
        // holder is left as created.
        if (holder instanceof HomeSearchAdapter.HomeSearchHolder) {
            ((HomeSearchAdapter.HomeSearchHolder) holder).loationView.setOnClickListener(onClickListener);
            ((HomeSearchAdapter.HomeSearchHolder) holder).searchEditText.setOnClickListener(onSearchListener);
            ((HomeSearchAdapter.HomeSearchHolder) holder).loationView.setText(SpUtils.getString(App.getInstance(), "current_place"));
        }
    }

    @Override
    public int getItemCount() {
        // Always exactly one row.
        return 1;
    }

    class BusinessFilterHolder extends RecyclerView.ViewHolder {

        public BusinessFilterHolder(View itemView) {
            super(itemView);
        }
    }
}
