/*
 * Builds a shopping-street screen in which one RecyclerView stacks several sub-adapters through a
 * VirtualLayoutManager and a DelegateAdapter. setType switches among three tabs. It refills the
 * category list shared with the native adapter, shows or hides the store section, marks the
 * selected tab, and for tabs 0 and 1 starts a server request. The location found at startup is
 * written to shared preferences, and each request reads the coordinates, token and user id back
 * from there. Home-page cards and shops are kept in lists shared with their adapters, and
 * lastindicate holds the paging cursor from the latest response.
 */
package com.yw.zaodao.qqxs.ui.fragment.business;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.Unbinder;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.adapter.businessStreatAdapter.ContentServiceAdapter;
import com.yw.zaodao.qqxs.adapter.businessStreatAdapter.ContentStoreAdapter;
import com.yw.zaodao.qqxs.adapter.businessStreatAdapter.NativeAdapter;
import com.yw.zaodao.qqxs.adapter.businessStreatAdapter.ShopAdapter;
import com.yw.zaodao.qqxs.adapter.businessStreatAdapter.SkillSortAdapter;
import com.yw.zaodao.qqxs.adapter.businessStreatAdapter.TitleTabAdapter;
import com.yw.zaodao.qqxs.base.BaseFragment;
import com.yw.zaodao.qqxs.http.httpManage.HttpUtil;
import com.yw.zaodao.qqxs.http.interfaces.CommonHttpCallback;
import com.yw.zaodao.qqxs.http.interfaces.HttpCallback;
import com.yw.zaodao.qqxs.models.bean.CommonBean;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.models.bean.SkillListInfo;
import com.yw.zaodao.qqxs.models.bean.business.ShopsInfo;
import com.yw.zaodao.qqxs.models.bean.business.ShopsInfos;
import com.yw.zaodao.qqxs.util.LocationUtils;
import com.yw.zaodao.qqxs.util.SpUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class BusinessStreatFragment extends BaseFragment {
    /**
     * Modes for getBizPageInfo: REFRESH empties the shop list before the request, and any other
     * value appends the new page.
     */
    static final int REFRESH = 0x01;
    static final int LOAD_MORE = 0x02;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_actionTv)
    TextView toolbarActionTv;
    @BindView(R.id.rv_business)
    RecyclerView rvBusiness;

    /**
     * This is the same list instance given to NativeAdapter; setType clears it and adds five
     * entries for each known type.
     */
    List<CommonBean> source = new ArrayList<>();

    /**
     * Current tab, 0 to 2. Other values leave source empty.
     */
    private int type = 0;
    private DelegateAdapter delegateAdapter;
    List<DelegateAdapter.Adapter> adapters;
    private NativeAdapter nativeAdapter;
    private ContentStoreAdapter contentStoreAdapter;
    private SkillSortAdapter skillSortAdapter;
    private ContentServiceAdapter contentServiceAdapter;

    //美食 美妆 outside_on
    private ShopAdapter shopAdapter;
    /**
     * Both lists are shared with their adapters, so they are changed in place and never
     * reassigned.
     */
    private List<SkillListInfo.HomePageCardInfo> homePageCard = new ArrayList<>();
    private List<ShopsInfo> shopsInfoList = new ArrayList<>();

    /**
     * Set only when a load-more page of cards has fewer than 10 items; nothing in this class sets
     * it back to false.
     */
    private boolean isAll = false;
    /**
     * Initial values are overwritten by the location callback, and again by each request, which
     * reads the coordinates from preferences.
     */
    private String latitude = "10000";
    private String longitude = "10000";
    private String token = "";
    private String userid = "";
    private String province = "";
    private String city = "";
    private String district = "";
    private LatLng mLatLng;

    /**
     * Page size sent as "limit".
     */
    private int limit = 10;
    /**
     * Paging cursor overwritten by whichever request answered last, home-page or shops.
     */
    private String lastindicate = "";

    /**
     * Shop filters sent unchanged by getBizPageInfo.
     */
    private String shopactivityid = "";
    private String ranktype = "0";
    private String shoptagsid = "";
    Unbinder unbinder;

    @Override
    public int rootView() {
        // Starting location here asks for a fix before setupView runs. The callback may arrive
        // after the first request, which then uses whatever coordinates preferences already hold.
        getLocation();
        return R.layout.fragment_business;
    }

    @Override
    public void setupView() {
        toolbarTitle.setText("商业街");
        toolbarActionTv.setVisibility(View.VISIBLE);
        toolbarActionTv.setText("我要开店");
        toolbarActionTv.setBackgroundResource(R.drawable.right_top_bg);
        initRecyclerView();
    }

    /**
     * The order of the adapters list is the order of the sections on screen. setType, which runs
     * last, needs every adapter to exist already.
     */
    private void initRecyclerView() {
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        rvBusiness.setLayoutManager(layoutManager);
        final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        rvBusiness.setRecycledViewPool(viewPool);
        // Keeps up to 20 recycled views of view type 0.
        viewPool.setMaxRecycledViews(0, 20);
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        adapters = new LinkedList<>();
        // Must stay at index 0, because setType casts adapters.get(0) to TitleTabAdapter.
        adapters.add(new TitleTabAdapter(this));
        nativeAdapter = new NativeAdapter(getActivity(), source);
        adapters.add(nativeAdapter);
        contentStoreAdapter = new ContentStoreAdapter(getActivity());
        adapters.add(contentStoreAdapter);
        // Not added to the adapter list. It holds the sort and filter fields that getHomePageInfo
        // sends.
        skillSortAdapter = new SkillSortAdapter(this, layoutManager, rvBusiness);
        contentServiceAdapter = new ContentServiceAdapter(getActivity(), homePageCard);
        adapters.add(contentServiceAdapter);
        //美食 美妆 adapter
        shopAdapter = new ShopAdapter(getActivity(), shopsInfoList);
        adapters.add(shopAdapter);
        delegateAdapter.setAdapters(adapters);
        rvBusiness.setAdapter(delegateAdapter);
        // Selects the first tab, which also triggers the first shop request.
        setType(0);
    }

    /**
     * Clears source, then refills it for the chosen tab and notifies the adapters. For example,
     * setType(1) adds five service categories, hides the store section, selects tab 1 and reloads
     * the first page of cards.
     */
    @Override
    public void setType(int type) {
        this.type = type;
        source.clear();
        switch (type) {
            case 0:
                source.add(new CommonBean(R.string.business_store_food, R.drawable.business_food, R.color.colorBusinessOne));
                source.add(new CommonBean(R.string.business_store_market, R.drawable.business_market, R.color.colorBusinessTwo));
                source.add(new CommonBean(R.string.business_store_fresh, R.drawable.business_fresh, R.color.colorBusinessThree));
                source.add(new CommonBean(R.string.business_store_woman, R.drawable.business_woman, R.color.colorBusinessFour));
                source.add(new CommonBean(R.string.business_store_entertainment, R.drawable.business_entertainment, R.color.colorBusinessFive));
                //展示outside_on
                contentStoreAdapter.setCount(2);
                ((TitleTabAdapter) adapters.get(0)).setSelect(0);
                //请求服务器获取数据
                getBizPageInfo("", REFRESH);
                break;
            case 1:
                source.add(new CommonBean(R.string.business_service_living, R.drawable.business_living, R.color.colorBusinessOne));
                source.add(new CommonBean(R.string.business_service_eat, R.drawable.business_eat, R.color.colorBusinessTwo));
                source.add(new CommonBean(R.string.business_service_game, R.drawable.business_game, R.color.colorBusinessThree));
                source.add(new CommonBean(R.string.business_service_fix, R.drawable.business_fix, R.color.colorBusinessFour));
                source.add(new CommonBean(R.string.business_service_clean, R.drawable.business_clean, R.color.colorBusinessFive));
                //请求数据
                getHomePageInfo("", false);

                //隐藏outside_off
                contentStoreAdapter.setCount(0);
                ((TitleTabAdapter) adapters.get(0)).setSelect(1);
                break;
            case 2:
                source.add(new CommonBean(R.string.business_shop_special, R.drawable.business_special, R.color.colorBusinessOne));
                source.add(new CommonBean(R.string.business_shop_backing, R.drawable.business_backing, R.color.colorBusinessTwo));
                source.add(new CommonBean(R.string.business_shop_train, R.drawable.business_train, R.color.colorBusinessThree));
                source.add(new CommonBean(R.string.business_shop_hobby, R.drawable.business_hoby, R.color.colorBusinessFour));
                source.add(new CommonBean(R.string.business_shop_beauty, R.drawable.business_beauty, R.color.colorBusinessFive));
                // No request is made for this tab, so the cards and shops keep what earlier tabs
                // loaded.
                contentStoreAdapter.setCount(2);
                ((TitleTabAdapter) adapters.get(0)).setSelect(2);
                break;
            default:
                break;
        }
        // The same list instance is passed back before the notify calls redraw each section.
        nativeAdapter.setSource(source);
        nativeAdapter.notifyDataSetChanged();
        contentServiceAdapter.notifyDataSetChanged();
        contentStoreAdapter.notifyDataSetChanged();
    }

    //获取定位信息
    private void getLocation() {
        // The callback converts the fix to a LatLng, stores latitude, longitude, province and city
        // in preferences, and mirrors the coordinates into the fields.
        LocationUtils.getInstance(getContext()).setDetailListener(new LocationUtils.LocationDetailListener() {
            @Override
            public void locationBallback(AMapLocation aMapLocation) {
                mLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                // These keys are the ones both requests read back.
                SpUtils.putString(getContext(), "LOCATION_LAT", mLatLng.latitude + "");
                SpUtils.putString(getContext(), "LOCATION_LON", mLatLng.longitude + "");
                SpUtils.putString(getContext(), "province", aMapLocation.getProvince());
                SpUtils.putString(getContext(), "city", aMapLocation.getCity());
                longitude = mLatLng.longitude + "";
                latitude = mLatLng.latitude + "";
            }
        }).location();
    }

    //服务标签数据
    public void getHomePageInfo(final String lastIndicate, final boolean more) {
        userid = SpUtils.getString(getActivity(), "userid");
        token = SpUtils.getString(getActivity(), "tokens");
        city = SpUtils.getString(getActivity(), "city");
        province = SpUtils.getString(getActivity(), "province");
        district = SpUtils.getString(getActivity(), "district");
        latitude = SpUtils.getString(getActivity(), "LOCATION_LAT");
        longitude = SpUtils.getString(getActivity(), "LOCATION_LON");
        final Map<String, String> map = new HashMap<>();
        map.put("city",city);
        map.put("province",province);
        map.put("area",district);
        map.put("limit", limit + "");
        map.put("sorttype", skillSortAdapter.sortType + "");
        map.put("servicetype", skillSortAdapter.serviceType + "");
        map.put("sexfilter", skillSortAdapter.sexFilter + "");
        map.put("agefilter", skillSortAdapter.ageFilter + "");
        map.put("rangefilter", skillSortAdapter.rangeFilter + "");
        map.put("authenfilter", skillSortAdapter.authenFilter + "");
        map.put("lat", latitude + "");
        map.put("lon", longitude + "");
        // Pass "" for the first page, or the stored lastindicate for the next one.
        map.put("lastindicate", lastIndicate);
        map.put("token",token);
        HttpUtil.getInstance().post(getActivity(), map, "https://api.service.example/app/api/Homepage.action", new HttpCallback(getActivity()) {
            @Override
            public void successBack(String response) {
                // Gson's TypeToken supplies the generic type, and fastjson parses the response
                // against it.
                Type objectType = new TypeToken<ResultBean<SkillListInfo>>() {}.getType();//解析对象
                ResultBean<SkillListInfo> homepageBean = JSON.parseObject(response, objectType);
                List<SkillListInfo.HomePageCardInfo> homePageCardInfos = homepageBean.getData().getInfos();
                lastindicate = homepageBean.getData().getLastindicate();
                if (!more) {
                    homePageCard.clear();
                    homePageCard.addAll(homePageCardInfos);
                } else {
                    // For example, a load-more page of 7 cards sets isAll. A first-page load never
                    // touches isAll.
                    if (homePageCardInfos.size() < 10) {
                        isAll = true;
                    }
                    homePageCard.addAll(homePageCardInfos);
                }
                contentServiceAdapter.notifyDataSetChanged();
            }

            @Override
            public void callComplete() {
                super.callComplete();
                // Sort and service type go back to 0 once the call completes, so the next request
                // sends 0 unless they are set again.
                skillSortAdapter.sortType = 0;
                skillSortAdapter.serviceType = 0;
            }
        });
    }

    private void getShopDataFromServer(){

    }
     //加载本地网络数据
     private  void  getBizPageInfo(final String last,final int MODE){
         userid = SpUtils.getString(getActivity(), "userid");
         token = SpUtils.getString(getActivity(), "tokens");
         latitude = SpUtils.getString(getActivity(), "LOCATION_LAT");
         longitude = SpUtils.getString(getActivity(), "LOCATION_LON");
         if (MODE == REFRESH) {
             // The removal is announced while the list still has its old size. For example, 10
             // shops give notifyItemRangeRemoved(0, 10), and only then is the list cleared.
             shopAdapter.notifyItemRangeRemoved(0, shopsInfoList.size());
             shopsInfoList.clear();
             shopAdapter.notifyItemChanged(0,shopsInfoList.size());
         }
         Map<String, String> map = new HashMap<>();
         map.put("token", token);
         map.put("userid", userid);
         map.put("shopactivityid", shopactivityid);
         map.put("ranktype", ranktype + "");
         map.put("shoptagsid", shoptagsid);
         map.put("limit", limit + "");
         // This request sends the cursor as "lastindicator", whereas the home-page request uses
         // "lastindicate".
         map.put("lastindicator", last);
         map.put("lat", latitude);
         map.put("lon", longitude);
         Log.d("BizStreet","latitude:"+latitude);
         Log.d("BizStreet","longitude:"+longitude);
         // the token is kept out of the log
         Map<String, String> logMap = new HashMap<>(map);
         logMap.remove("token");
         Log.d("BizStreet","findNearbyShops request params "+ logMap.toString());
         HttpUtil.getInstance().postCommon(this, map, "https://test.server.example/server/api/findNearbyShops.action",
                 new CommonHttpCallback<ResultBean<ShopsInfos>>() {

                     @Override
                     public ResultBean<ShopsInfos> parse(String data) {
                         // This response is parsed with Gson, whereas getHomePageInfo parses with
                         // fastjson.
                         Gson gson = new Gson();
                         Type objectType = new TypeToken<ResultBean<ShopsInfos>>() {}.getType();
                         ResultBean<ShopsInfos> resultBean = gson.fromJson(data, objectType);
                         return resultBean;
                     }
                     @Override
                     public void success(ResultBean<ShopsInfos> resultBean) {
                       // The loading indicator is dismissed on both success and failure.
                       dissmisMaterialLoading();
                         if (resultBean.isSucceed() && resultBean.getData() != null) {
                             lastindicate = resultBean.getData().getLastindicator();
                             if (resultBean.getData().getShopsInfo() != null) {
                                 shopsInfoList.addAll(resultBean.getData().getShopsInfo());
                                 // The inserted range starts at the new size minus the page size.
                                 // For example, 10 existing shops plus 5 new ones notify an insert
                                 // at 10 with count 5.
                                 shopAdapter.notifyItemRangeInserted(shopsInfoList.size() - resultBean.getData().getShopsInfo().size(),
                                         resultBean.getData().getShopsInfo().size());
                             }
                         } else {
                             // The error code and message are joined with no separator in the
                             // toast.
                             Toast.makeText(getContext(), resultBean.getErrCode() + resultBean.getErrMsg(), Toast.LENGTH_SHORT).show();
                         }
                     }
                     @Override
                     public void fail(int errCode, String errMsg) {
                     // On failure only the loading indicator is dismissed, and the list keeps its
                     // current contents.
                     dissmisMaterialLoading();
                     }
                 });
    }
}
