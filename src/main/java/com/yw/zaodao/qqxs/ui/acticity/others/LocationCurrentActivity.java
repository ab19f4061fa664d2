/*
 * Shows a map at the device's position under a fixed toolbar title and lists points of interest
 * near each location fix or finished camera move. Each search is asynchronous and replaces the
 * query and poiSearch fields, and onPoiSearched refills the adapter with the results. Tapping a
 * row copies the POI into commonBean, posts it on the event bus and opens MainActivity. Unlike
 * LocationAddressActivity, it has no province picker or text search.
 */
package com.yw.zaodao.qqxs.ui.acticity.others;

import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.elbbbird.android.socialsdk.otto.BusProvider;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.PermissionActivity;
import com.yw.zaodao.qqxs.models.bean.CommonBean;
import com.yw.zaodao.qqxs.ui.acticity.MainActivity;
import com.yw.zaodao.qqxs.util.LogUtil;
import com.yw.zaodao.qqxs.widget.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class LocationCurrentActivity extends PermissionActivity implements AMap.OnMyLocationChangeListener, PoiSearch.OnPoiSearchListener, AMap.OnCameraChangeListener{
    private static final String TAG = "LocationCurrentActivity";
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.locatoin_current_mapview)
    MapView locatoinCurrentMapview;
    @BindView(R.id.location_current_recyclerview)
    RecyclerView locationCurrentRecyclerview;

    /**
     * Built in initRecyclerView; onPoiSearched clears it and adds each result page.
     */
    BaseQuickAdapter<PoiItem, BaseViewHolder> baseQuickAdapter;
    List<PoiItem> poiItemsList;
    /**
     * Overwritten by every searchPoi call, so they hold only the latest request.
     */
    PoiSearch poiSearch;
    PoiSearch.Query query;

    /**
     * Created in initView and reused by every row click, which overwrites its fields before
     * posting it.
     */
    CommonBean commonBean;

    @Override
    protected int rootView() {
        return R.layout.activity_location_current;
    }

    @Override
    protected void initView() {
        // The toolbar title is fixed text; commonBean must exist before any row can be clicked.
        toolbarTitle.setText("当前位置");
        commonBean = new CommonBean();
    }

    @Override
    protected void setUpView() {
        initRecyclerView();
    }

    @Override
    protected void initData() {
        // 自定义系统定位小蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.gps_point));
        //自定义精度范围的圆形边框颜色
        int STROKE_COLOR = Color.argb(180, 3, 145, 255);
        //自定义精度范围的圆形填充颜色
        int FILL_COLOR = Color.argb(10, 255, 204, 0);
        // Border alpha 180 of 255 is about 70% opaque; fill alpha 10 is nearly transparent.
        myLocationStyle.strokeColor(STROKE_COLOR);
        myLocationStyle.strokeWidth(5);
        myLocationStyle.radiusFillColor(FILL_COLOR);
        myLocationStyle.myLocationType(1);
        // A fix every 2000 ms means a new nearby search every 2 seconds while location updates
        // arrive.
        myLocationStyle.interval(2000);
        locatoinCurrentMapview.getMap().setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        locatoinCurrentMapview.getMap().getUiSettings().setZoomControlsEnabled(false);//地图缩放按钮
        // Turns on the location layer; the listener registered next sends each fix to
        // onMyLocationChange.
        locatoinCurrentMapview.getMap().setMyLocationEnabled(true);
        locatoinCurrentMapview.getMap().setOnMyLocationChangeListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (locatoinCurrentMapview == null){
            Toast.makeText(mContext, "地图为空", Toast.LENGTH_SHORT).show();
        }
        // MapView must receive the lifecycle calls; this one passes the saved state so the map can
        // restore itself.
        locatoinCurrentMapview.onCreate(savedInstanceState);
    }


    @Override
    protected void onDestroy() {
        // Destroys the map before the base class tears down the activity.
        locatoinCurrentMapview.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        locatoinCurrentMapview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        locatoinCurrentMapview.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        locatoinCurrentMapview.onSaveInstanceState(outState);
    }

    @Override
    public void onMyLocationChange(Location location) {
        // Keyword and city are empty, so the search is narrowed by the four categories and the
        // 1000 m circle around the fix.
        searchPoi("", "", "", location.getLatitude(), location.getLongitude());
    }

    /**
     * 地址搜索
     * @param key
     * @param type
     * @param city
     */
    private void searchPoi(String key, String type, String city, double latitude, double longitude) {
        // Four POI categories joined by '|' restrict the results; no city limit is set here.
        query = new PoiSearch.Query(key, "住宅区|学校|产业园区|综合医院", city);
        query.setPageSize(25);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);// 设置查第一页

        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        // Circle of 1000 m around the point: a fix at 30.0, 120.0 searches within about a
        // kilometre of it.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude,longitude), 1000));//设置周边搜索的中心点以及区域
        // Returns at once; onPoiSearched receives the result.
        poiSearch.searchPOIAsyn();//异步搜索
    }

    private void initRecyclerView() {
        poiItemsList = new ArrayList<>();
        // Each row shows the POI title and snippet from item_location_view.
        baseQuickAdapter = new BaseQuickAdapter<PoiItem, BaseViewHolder>(locationCurrentRecyclerview, R.layout.item_location_view, poiItemsList) {
            @Override
            protected void convert(BaseViewHolder helper, final PoiItem item, int position, boolean isScrolling) {
                helper.setText(R.id.item_location_title, item.getTitle());
                helper.setText(R.id.item_lcoation_desc, item.getSnippet());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // intId1 is 101; Str2 and Str3 take latitude and longitude as text, so
                        // 30.5 becomes the text 30.5; then come city, province, area name and POI
                        // id.
                        commonBean.setStr1(item.getTitle());
                        commonBean.intId1 = 101;
                        commonBean.Str2 = item.getLatLonPoint().getLatitude() + "";
                        commonBean.Str3 = item.getLatLonPoint().getLongitude() + "";
                        commonBean.Str4 = item.getCityName();
                        commonBean.Str5 = item.getProvinceName();
                        commonBean.Str6 = item.getAdName();//地址名称
                        commonBean.Str7 = item.getPoiId();
                        // Posts the shared bean, then opens MainActivity; a later click overwrites
                        // the same object.
                        BusProvider.getInstance().post(LocationCurrentActivity.this.commonBean);
                        startActivity(new Intent(LocationCurrentActivity.this, MainActivity.class));
                    }
                });
            }
        };
        locationCurrentRecyclerview.setLayoutManager(new FullyLinearLayoutManager(this));
        locationCurrentRecyclerview.setAdapter(baseQuickAdapter);

    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Other result codes are ignored and the list stays unchanged.
        if (i == 1000) {//解析result获取POI信息
            if (poiResult != null) {
                List<PoiItem> poiItems = poiResult.getPois();
                List<SuggestionCity> suggestionCities = poiResult.getSearchSuggestionCitys();
                // Logs the literal null when the POI list is missing.
                LogUtil.e(TAG, "poiItems.size():" + (poiItems == null ? null : poiItems.size()));
                if (poiItems != null) {
                    // A non-null list, even an empty one, replaces every row; an empty one clears
                    // the list with no toast.
                    baseQuickAdapter.clearData();
                    baseQuickAdapter.addData(poiItems);
                } else {
                    // No POIs but city suggestions: nothing happens and the old rows stay.
                    if (suggestionCities != null && suggestionCities.size() > 0) {
                        // 未返回数据，但是有suggestionCities
                    } else {
                        // 未返回数据也无建议信息
                        showToast("高德未返回数据");
                    }
                }
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // A finished camera move searches around the new map centre, as a location fix does.
        searchPoi("", "", "", cameraPosition.target.latitude, cameraPosition.target.longitude);
    }
}
