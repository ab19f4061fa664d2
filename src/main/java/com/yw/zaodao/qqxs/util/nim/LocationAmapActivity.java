/*
 * Lets the user pick a place on a map. initView builds the list, setUpView turns on location
 * display once permission is granted, and each finished camera move starts a nearby point search
 * whose results replace the list. Tapping a row calls select, which passes the place to the
 * callback stored by start and closes the screen. The callback is static, so every instance shares
 * it, and it must be set through start before the screen opens.
 */
package com.yw.zaodao.qqxs.util.nim;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.netease.nim.uikit.LocationProvider;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.PermissionActivity;

import java.util.ArrayList;

/**
 * 地图选点: 定位到当前位置, 列出地图中心附近的地点, 点选后把位置交给 start() 传入的回调并关闭
 */
public class LocationAmapActivity extends PermissionActivity implements AMap.OnCameraChangeListener, PoiSearch.OnPoiSearchListener {

    /**
     * Static, so the callback given to start is still here when the new instance runs select.
     */
    private static LocationProvider.DetailCallback callback;
    private MapView mapView;
    private BaseQuickAdapter<PoiItem, BaseViewHolder> adapter;

    public static void start(Context context, LocationProvider.DetailCallback detailCallback) {
        callback = detailCallback;
        context.startActivity(new Intent(context, LocationAmapActivity.class));
    }

    @Override
    protected int rootView() {
        return R.layout.activity_location_current;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.toolbar_title)).setText("选择位置");
        mapView = (MapView) findViewById(R.id.locatoin_current_mapview);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.location_current_recyclerview);
        // The list starts empty and onPoiSearched fills it; each row binds title and snippet and a
        // click listener that selects that row's item.
        adapter = new BaseQuickAdapter<PoiItem, BaseViewHolder>(recyclerView, R.layout.item_location_view, new ArrayList<PoiItem>()) {
            @Override
            protected void convert(BaseViewHolder helper, final PoiItem item, int position, boolean isScrolling) {
                helper.setText(R.id.item_location_title, item.getTitle());
                helper.setText(R.id.item_lcoation_desc, item.getSnippet());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        select(item);
                    }
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setUpView() {
        mapView.getMap().setOnCameraChangeListener(this);
        // The camera listener is set before the permission check, so searches run on panning even
        // if location is refused; only the granted branch enables location display.
        checkPermission(new CheckPermListener() {
            @Override
            public void superPermission() {
                mapView.getMap().setMyLocationStyle(new MyLocationStyle().myLocationType(1));
                mapView.getMap().setMyLocationEnabled(true);
            }
        }, R.string.location, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Override
    protected void initData() {
    }

    private void select(PoiItem item) {
        if (callback != null) {
            LatLonPoint p = item.getLatLonPoint();
            // The address joins city, district and snippet with no separator, so "A", "B" and "C"
            // give "ABC"; longitude is passed before latitude.
            callback.onSuccess(p.getLongitude(), p.getLatitude(), item.getCityName() + item.getAdName() + item.getSnippet(),
                    item.getProvinceName(), item.getCityName(), item.getAdName());
        }
        // Finishes even when no callback is set, so the screen always closes after a tap.
        finish();
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // A new search object is made for every finished camera move, bounded by radius 1000
        // around the point where the camera stopped; results arrive later in onPoiSearched.
        PoiSearch search = new PoiSearch(this, new PoiSearch.Query("", "", ""));
        search.setOnPoiSearchListener(this);
        search.setBound(new PoiSearch.SearchBound(new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude), 1000));
        search.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int code) {
        // Only code 1000 with a non-null list replaces the rows; any other outcome leaves the
        // previous list on screen.
        if (code == 1000 && poiResult != null && poiResult.getPois() != null) {
            adapter.clearData();
            adapter.addData(poiResult.getPois());
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int code) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mapView is used right after super.onCreate, so it must already have been assigned by
        // initView by then.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        // The callback is cleared only when the activity is finishing, so an instance recreated
        // after a configuration change keeps it.
        if (isFinishing()) callback = null;
        super.onDestroy();
    }
}
