/*
 * Provides the sticky search bar at the top of the home page: a single row with a location label
 * and a search field. setLocation writes the chosen location to shared preferences under
 * "current_place", and every bind reads it back, so the label keeps its value when the holder is
 * recreated. setLocation also updates the visible label if a holder exists. The caller supplies
 * the click handlers for the location label and the search field, and bind attaches them, so they
 * should be set before the row is bound.
 */
package com.yw.zaodao.qqxs.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.util.SpUtils;

/**
 * 首页搜索顶部
 */
public class HomeSearchAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "HomeSearchAdapter";

    Context context;
    /**
     * The most recently created holder. setLocation and getLocation use it to reach the label
     * outside of binding. It is null until the first onCreateViewHolder call.
     */
    HomeSearchHolder homeSearchHolder;
    View.OnClickListener onClickListener;
    View.OnClickListener onSearchListener;

    public HomeSearchAdapter(Context context) {
        this.context = context;
    }

    /**
     * The value is saved even when no holder exists yet, so the next bind shows it.
     */
    public void setLocation(String location) {
        if (homeSearchHolder != null) {
            homeSearchHolder.loationView.setText(location);
        }
        // SP 保存
        SpUtils.putString(App.getInstance(), "current_place", location);

    }

    public void setLocationListener(View.OnClickListener listener) {
        onClickListener = listener;
    }

    public void setSearchListener(View.OnClickListener listener) {
        onSearchListener = listener;
    }

    public String getLocation() {
        // Returns "" before the row is created. After that it returns whatever the label currently
        // shows.
        return homeSearchHolder != null ? homeSearchHolder.loationView.getText().toString() : "";
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // StickyLayoutHelper keeps this row pinned while the content below it scrolls.
        return new StickyLayoutHelper();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        homeSearchHolder = new HomeSearchHolder(LayoutInflater.from(context).inflate(R.layout.view_home_top_search, null));
        return homeSearchHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Listeners are attached on every bind. A listener that was never set is passed as null,
        // which leaves that view without a click handler.
        if (holder instanceof HomeSearchHolder) {
            ((HomeSearchHolder) holder).loationView.setOnClickListener(onClickListener);
            ((HomeSearchHolder) holder).searchEditText.setOnClickListener(onSearchListener);
            ((HomeSearchHolder) holder).loationView.setText(SpUtils.getString(App.getInstance(), "current_place"));
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    class HomeSearchHolder extends RecyclerView.ViewHolder {
        TextView searchEditText;
        TextView loationView;

        public HomeSearchHolder(View itemView) {
            super(itemView);
            searchEditText = itemView.findViewById(R.id.home_search_view);
            loationView = itemView.findViewById(R.id.home_place_view);
        }
    }
}
