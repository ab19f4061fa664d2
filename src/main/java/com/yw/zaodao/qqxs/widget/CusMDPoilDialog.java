/*
 * Wraps a MaterialDialog around a list of map POI search results in which a single row is checked
 * at a time. checkPosiont holds the checked index and starts at 0, so the first result is
 * preselected; taps on a row or its checkbox update it. The confirm button hands the checked
 * item's title, POI id and LatLonPoint to the SelectPoiListener. The dialog is built
 * non-cancelable, so back and outside taps do not close it.
 */
package com.yw.zaodao.qqxs.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;

import java.util.List;

/**
 * 搜索地理位置的列表
 */

public class CusMDPoilDialog {

    private Context context;
    /**
     * The same list the adapter shows; it is indexed by checkPosiont on confirm.
     */
    private List<PoiItem> source;
    BaseQuickAdapter<PoiItem, BaseViewHolder> adapter;
    private View rootView;
    RecyclerView recyclerView;
    TextView title;

    MaterialDialog dialog;

    SelectPoiListener selectCityListener;

    public CusMDPoilDialog(Context context, List<PoiItem> source) {
        this.context = context;
        this.source = source;
        rootView = LayoutInflater.from(context).inflate(R.layout.view_md_poi_dialog, null);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.md_poi_dialog_recycler_view);
        title = (TextView) rootView.findViewById(R.id.md_poi_dialog_title);

        adapter = new BaseQuickAdapter<PoiItem, BaseViewHolder>(recyclerView, R.layout.item_cus_poi_dialog, source) {
            // The checkbox mirrors checkPosiont, and both click listeners are reattached on every
            // bind with this row's position.
            @Override
            protected void convert(BaseViewHolder helper, PoiItem item, int position, boolean isScrolling) {
                helper.setText(R.id.item_poi_location_title, item.getTitle());
                helper.setText(R.id.item_poi_lcoation_desc, item.getSnippet());
                if(checkPosiont==position){
                    ((AppCompatCheckBox)helper.getView(R.id.item_poi_checkbox)).setChecked(true);
                }else {
                    ((AppCompatCheckBox)helper.getView(R.id.item_poi_checkbox)).setChecked(false);
                }

                helper.getView(R.id.parent_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping another row, e.g. row 3 while row 0 is checked, sets
                        // checkPosiont to 3, ticks this box at once and rebinds row 0 so it shows
                        // unchecked; tapping the checked row changes nothing.
                        if(position!=checkPosiont)
                        {
                            int oldPos=checkPosiont;
                            checkPosiont=position;
                            ((AppCompatCheckBox)helper.getView(R.id.item_poi_checkbox)).setChecked(true);
                            notifyItemChanged(oldPos);
                        }
                    }
                });
                ((AppCompatCheckBox)helper.getView(R.id.item_poi_checkbox)).setOnClickListener(new View.OnClickListener() {
                    // A checkbox click toggles the box first, so it is forced back to checked;
                    // this keeps the checked row from being unticked, and then the same switch as
                    // a row tap follows.
                    @Override
                    public void onClick(View v) {
                        ((AppCompatCheckBox)helper.getView(R.id.item_poi_checkbox)).setChecked(true);
                        if(position!=checkPosiont)
                        {
                            int oldPos=checkPosiont;
                            checkPosiont=position;
                            ((AppCompatCheckBox)helper.getView(R.id.item_poi_checkbox)).setChecked(true);
                            notifyItemChanged(oldPos);
                        }
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // customView with wrapInScroll false leaves scrolling to the RecyclerView.
        dialog = new MaterialDialog.Builder(context)
                .customView(rootView, false)
                .widgetColorRes(R.color.colorAccent)
                .buttonRippleColor(App.getInstance().getResources().getColor(R.color.colorAccent))
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Reads the item at checkPosiont; with an empty source this get(0) throws
                        // when a listener is set.
                        if(selectCityListener!=null)
                        {
                            selectCityListener.selectPoiCallback(source.get(checkPosiont).getTitle(),source.get(checkPosiont).getPoiId(),
                                    source.get(checkPosiont).getLatLonPoint());

                        }
                    }
                }).cancelable(false)
                .positiveColor(App.getInstance().getResources().getColor(R.color.colorAccent)).build();
    }

    /**
     * dialog is built in the constructor, so it is non-null here.
     */
    public boolean isShow() {
        return dialog.isShowing();
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    /**
     * Index of the checked row, 0 by default.
     */
    int checkPosiont=0;
    /**
     * Returns this so the call can be chained after the constructor.
     */
    public CusMDPoilDialog setSelectPoiListener(SelectPoiListener selectCityListener)
    {
        this.selectCityListener=selectCityListener;
        return this;
    }
    public interface SelectPoiListener
    {
        void selectPoiCallback(String title, String poiId, LatLonPoint latLonPoint);
    }
}
