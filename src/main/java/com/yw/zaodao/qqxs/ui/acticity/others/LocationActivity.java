/*
 * Lets the user search points of interest by keyword with the AMap POI search, and sends the
 * chosen place to the rest of the app on the Otto event bus. At start a location lookup writes the
 * current province into the header. Each text change in the search box starts a new asynchronous
 * search bounded by that place name. Results replace the list only when they answer the latest
 * query. Tapping a result fills the shared CommonBean with the place's name, coordinates and area
 * names, posts it and opens MainActivity.
 */
package com.yw.zaodao.qqxs.ui.acticity.others;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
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
import com.yw.zaodao.qqxs.util.AMapLocationWeakUtils;
import com.yw.zaodao.qqxs.util.LogUtil;
import com.yw.zaodao.qqxs.widget.CusSearch;
import com.yw.zaodao.qqxs.widget.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/*
  搜索兴趣地点
 */
public class LocationActivity extends PermissionActivity implements PoiSearch.OnPoiSearchListener{

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    private static final String TAG = "LocationActivity";
    @BindView(R.id.location_title_history)
    TextView headerHistory;
    @BindView(R.id.location_current_place)
    TextView headerCurrentPlace;
    @BindView(R.id.location_cus_search)
    CusSearch headerCusSearch;//搜索
    @BindView(R.id.location_recycler_view)
    RecyclerView locationRecyclerView;

    BaseQuickAdapter<PoiItem, BaseViewHolder> baseQuickAdapter;
    List<PoiItem> poiItemsList;
    /**
     * A single instance reused for every tap, with its fields overwritten before each post.
     */
    CommonBean commonBean;
    PoiSearch poiSearch;
    /**
     * Latest query; onPoiSearched compares each result against it so that answers to earlier
     * keystrokes are dropped.
     */
    PoiSearch.Query query;
    @BindView(R.id.location_current_placeing_ll)
    LinearLayout locationCurrentPlaceingLl;

    @Override
    protected int rootView() {
        return R.layout.activity_location;
    }

    @Override
    protected void initView() {
        commonBean = new CommonBean();
        initRecyclerView();
        initHeader();
        toolbarTitle.setText("选择地址");
        headerCusSearch.setInputTextChangerListener(new CusSearch.InputTextChangerListener() {
            @Override
            public void InputTextCallback(String content) {
                LogUtil.e(TAG, content);
                // Until a location arrives the header holds the placeholder 当前位置, which maps to an
                // empty city; after that, the province from the location callback is passed as the
                // city.
                searchPoi(content , "" ,
                        "当前位置".equals(headerCurrentPlace.getText().toString())?"":headerCurrentPlace.getText().toString());
            }
        });
        locationCurrentPlaceingLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the current-location screen; this activity waits for no result from it.
                startActivity(new Intent(LocationActivity.this,LocationCurrentActivity.class));
            }
        });
    }

    private void initHeader() {

        headerCurrentPlace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // The callback overwrites the header with the province, which then bounds every later
        // search.
        AMapLocationWeakUtils.getWeakInstance(this)
                .setListener(new AMapLocationWeakUtils.LocationListener() {
                    @Override
                    public void locationBallback(AMapLocation aMapLocation) {
                        headerCurrentPlace.setText(aMapLocation.getProvince());
                    }
                }).location();
    }

    private void initRecyclerView() {
        poiItemsList = new ArrayList<>();
        baseQuickAdapter = new BaseQuickAdapter<PoiItem, BaseViewHolder>(locationRecyclerView, R.layout.item_location_view, poiItemsList) {
            @Override
            protected void convert(BaseViewHolder helper, final PoiItem item, int position, boolean isScrolling) {
                helper.setText(R.id.item_location_title, item.getTitle());
                helper.setText(R.id.item_lcoation_desc, item.getSnippet());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commonBean.setStr1(item.getTitle());
                        commonBean.intId1 = 101;
                        // Coordinates are sent as decimal strings, latitude in Str2 and longitude
                        // in Str3.
                        commonBean.Str2 = item.getLatLonPoint().getLatitude()+"";
                        commonBean.Str3 = item.getLatLonPoint().getLongitude()+"";
                        commonBean.Str4 = item.getCityName();
                        commonBean.Str5 = item.getProvinceName();
                        commonBean.Str6 = item.getAdName();
                        commonBean.Str7 = item.getPoiId();
                        // The same bean object is posted on each tap, so any subscriber that keeps
                        // the reference sees the values of later taps.
                        BusProvider.getInstance().post(commonBean);
                        startActivity(new Intent(LocationActivity.this, MainActivity.class));
                    }
                });
            }
        };
        locationRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        locationRecyclerView.setAdapter(baseQuickAdapter);
    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void initData() {

    }

    /**
     * 开始进行poi搜索
     */
    private void searchPoi(String key ,String type ,String city) {
        LogUtil.e(TAG,"key:"+key +"  city:"+city);
        // Only residential areas, schools, industrial parks and general hospitals are searched,
        // with the types joined by |.
        query = new PoiSearch.Query(key, "住宅区|学校|产业园区|综合医院",city);// 第一个参数表示搜索字，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setCityLimit(true);	//是否限制城市
        // Only the first page of at most 30 items is requested; no further pages are fetched.
        query.setPageSize(30);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);//设置查询页码

        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        // Results arrive through onPoiSearched on this activity.
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // 1000 is AMap's success code; any other code is dropped without a message.
        if (rCode == 1000) {
            // Each keystroke replaces query, so an older search that finishes late fails this
            // equality and is ignored.
            if (poiResult != null && poiResult.getQuery() != null && poiResult.getQuery().equals(query)) {// 搜索poi的结果
                List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始// 当搜索不到poiitem数据时，会返回含有搜索关键字的城市信息
                List<SuggestionCity> suggestionCities = poiResult
                        .getSearchSuggestionCitys();
                LogUtil.e(TAG , "poiItems.size():" + (poiItems != null ? poiItems.size() : 0));
                // A non-null list, even an empty one, replaces the shown results entirely.
                if (poiItems != null) {
                    baseQuickAdapter.clearData();
                    baseQuickAdapter.addData(poiItems);
                } else if (suggestionCities == null
                        || suggestionCities.size() <= 0) {
                    // Reached only when there are no items and no suggested cities; suggestions
                    // alone produce no message.
                    showToast("高德未返回数据");
                }
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the search box's listener so that text callbacks no longer reach this activity
        // after it is destroyed.
        if (headerCusSearch!=null){
            headerCusSearch.clearListener();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views once super.onCreate has returned.
        ButterKnife.bind(this);
    }
}
