/*
 * Lets the user pick a store address: it loads the user's saved addresses from the server into a
 * list, and lets them swap that list for keyword search results. Tapping an item with usable
 * coordinates starts a reverse geocode and stores a pending intent for AddAddressActivity.
 * onRegeocodeSearched saves the province, city and district it finds, then launches that intent.
 * When AddAddressActivity returns OK, onActivityResult stamps those saved region fields onto the
 * returned address and passes it back to this activity's caller. The region fields and the pending
 * intent are shared across these asynchronous callbacks, so only the most recent geocode result is
 * applied.
 */
package com.yw.zaodao.qqxs.ui.acticity.fabu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.adapter.SearchAddressAdapter;
import com.yw.zaodao.qqxs.base.BaseActivity;
import com.yw.zaodao.qqxs.http.httpManage.HttpUtil;
import com.yw.zaodao.qqxs.http.interfaces.HttpCallback;
import com.yw.zaodao.qqxs.models.bean.AddressEntity;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.models.bean.appUseraddress;
import com.yw.zaodao.qqxs.util.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 门店地址
 */
public class ShopAddressActivity extends BaseActivity implements
        PoiSearch.OnPoiSearchListener, Inputtips.InputtipsListener, GeocodeSearch.OnGeocodeSearchListener {
    @BindView(R.id.et_address_search)
    EditText etAddressSearch;
    @BindView(R.id.rcv_address)
    RecyclerView rcvAddress;
    private Inputtips mInputTips;
    private SearchAddressAdapter searchAddressAdapter;
    private View left_image;
    private GeocodeSearch geocodeSearch;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Backing list for the saved-address view; initData clears and refills it on each load.
     */
    private ArrayList<AddressEntity> shopAddressList = new ArrayList<>();
    /**
     * Request codes for AddAddressActivity; onActivityResult handles both the same way.
     */
    private final static int ADD_ADDRESS = 1;
    private final static int EDIT_ADDRESS = 2;
    private int index = 0;
    /**
     * Region names from the latest successful reverse geocode. They start empty, and search also
     * uses city as its city filter.
     */
    private String province = "";
    private String city = "";
    private String district = "";
    private int edit = 0;
    /**
     * Intent and request code waiting for the reverse geocode. onRegeocodeSearched launches the
     * intent on success and then always clears it, so each tap launches at most once.
     */
    private Intent pendingAddressIntent;
    private int pendingRequestCode;

    @Override
    public int rootView() {
        return R.layout.activity_shop_address;
    }

    @Override
    protected void initView() {
        left_image = findViewById(R.id.left_image);
        left_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        rcvAddress.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void setUpView() {
    }

    /**
     * New tips and geocode clients are built on every start, and each registers this activity as
     * its listener, so the callbacks below fire on it.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mInputTips = new Inputtips(this, this);
        mInputTips.setInputtipsListener(this);

        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
    }

    @Override
    protected void initData() {
        // Token and user id come from shared preferences under the keys "tokens" and "userid" and
        // are posted as the form fields of the request.
        String token = SpUtils.getString(App.getInstance(), "tokens");
        String userid = SpUtils.getString(App.getInstance(), "userid");
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("token", token);
        requestMap.put("userid", userid);
        HttpUtil.getInstance().post(this, requestMap, "https://api.example/app/api/useraddress.action", new HttpCallback(this) {
            @Override
            public void successBack(String response) {
                // Clearing first means a repeated load replaces the list instead of appending
                // duplicates.
                shopAddressList.clear();
                for (appUseraddress saved : JSON.parseObject(response, new TypeReference<ResultBean<List<appUseraddress>>>() {
                }).getData()) {
                    // The server's area field becomes the entity's district, and its contact phone
                    // and province are copied in after construction.
                    AddressEntity addressEntity = new AddressEntity(saved.getAddress(), saved.getContact(), saved.lat, saved.lon, saved.getCity());
                    addressEntity.contactphone = saved.getContactphone();
                    addressEntity.province = saved.getProvince();
                    addressEntity.district = saved.getArea();
                    shopAddressList.add(addressEntity);
                }
                // The adapter is created only here, once saved addresses arrive; the search
                // callbacks reuse it. setChecked(true) marks the list as the saved-address view,
                // and the search results set it back to false.
                searchAddressAdapter = new SearchAddressAdapter(rcvAddress, R.layout.list_item_search_address, shopAddressList);
                rcvAddress.setAdapter(searchAddressAdapter);
                searchAddressAdapter.setChecked(true);
                searchAddressAdapter.setOnItemClickListener(new SearchAddressAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        AddressEntity addressEntity = searchAddressAdapter.getItem(position);
                        // Items whose latitude or longitude equals 10000 are ignored: they get no
                        // geocode and no pending intent.
                        if (addressEntity.latitude != 10000 && addressEntity.lontitude != 10000) {
                            index = position;
                            // The reverse geocode runs asynchronously, and AddAddressActivity
                            // starts only once it succeeds, so onActivityResult copies the
                            // province, city and district found for this item.
                            getAddressByLatlng(addressEntity.latitude, addressEntity.lontitude);

                            Bundle bundle = new Bundle();
                            Intent addressIntent = new Intent(ShopAddressActivity.this, AddAddressActivity.class);
                            bundle.putSerializable("shopAddress", addressEntity);

                            // A non-zero edit flag adds "edit"=1 to the bundle and uses
                            // EDIT_ADDRESS; otherwise the same bundle goes out under ADD_ADDRESS.
                            if (edit != 0) {
                                bundle.putInt("edit", 1);
                                addressIntent.putExtras(bundle);
                                pendingAddressIntent = addressIntent;
                                pendingRequestCode = EDIT_ADDRESS;
                            } else {

                                addressIntent.putExtras(bundle);
                                pendingAddressIntent = addressIntent;
                                pendingRequestCode = ADD_ADDRESS;
                            }

                        }
                    }
                });
            }
        });
    }

    @OnClick({R.id.tv_search, R.id.iv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // The raw text goes to search without trimming, despite the variable name.
                String trim = etAddressSearch.getText().toString();
                search(trim);
                break;
            case R.id.iv_clear:
                etAddressSearch.setText("");
                break;
        }
    }

    private void getAddressByLatlng(Double latitude, Double lontitude) {

        //逆地理编码查询条件：逆地理编码查询的地理坐标点、查询范围、坐标类型。
        LatLonPoint latLonPoint = new LatLonPoint(latitude, lontitude);
        // Reverse-geocode query with a 500 radius in AMap coordinates; the answer arrives in
        // onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, GeocodeSearch.AMAP);
        //异步查询
        geocodeSearch.getFromLocationAsyn(query);
    }

    /**
     * Searches POIs for the keyword inside the current city field. For example, typing "coffee"
     * after a geocode that set city to "Hangzhou" returns up to 10 results from page 0.
     */
    private void search(String keyWord) {
//        POI搜索第一步，创建PoiSearch.Query对象：
        PoiSearch.Query query = new PoiSearch.Query(keyWord, "", city);
// 设置每页最多返回多少条poiitem
        query.setPageSize(10);
// 设置查询页码
        query.setPageNum(0);

//POI搜索第二步，创建 PoiSearch 对象，并设置监听器：
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);

//POI搜索第三步，调用 PoiSearch 对象中的方法发起异步搜索请求：

        poiSearch.searchPOIAsyn();
    }


    /**
     * 关键字POI搜索结果
     *
     * @param poiResult
     * @param rCode
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // Results are applied only for code 1000 with a non-null result and pois list. They are
        // dropped while the adapter is still null, meaning before the saved addresses have loaded.
        if (rCode == 1000) {
            if (poiResult != null) {

// 取得第一页的poiitem数据，页数从数字0开始
                List<PoiItem> pois = poiResult.getPois();
                if (pois != null && searchAddressAdapter != null) {
                    ArrayList<AddressEntity> entities = new ArrayList<>();
                    for (PoiItem poiItem : pois) {
                        // The display address joins city name, business area and title, and the
                        // title is also passed as the second constructor argument.
                        AddressEntity aEntity = new AddressEntity(poiItem.getCityName() + poiItem.getBusinessArea() + poiItem.getTitle(), poiItem.getTitle(),
                                poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude(), poiItem.getCityName());
                        entities.add(aEntity);
                    }
                    // Hides the title, shows the view, and clears the checked flag before putting
                    // the search results into the adapter.
                    tvTitle.setVisibility(View.GONE);
                    view.setVisibility(View.VISIBLE);
                    searchAddressAdapter.setChecked(false);
                    searchAddressAdapter.setNewData(entities);
                }
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Anything other than RESULT_OK leaves this screen open and sends nothing back.
        if (resultCode == RESULT_OK) {
            if (requestCode == ADD_ADDRESS) {
                // The returned entity gets this activity's saved region names, not the ones it
                // carried. If no geocode has succeeded yet, these are empty strings.
                AddressEntity address = (AddressEntity) data.getSerializableExtra("shopAddress");
                address.province = province;
                address.city = city;
                address.district = district;
                Intent chooseAddressIntent = new Intent(this, SettingNewAddress.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("shopAddress",
                                address);
                chooseAddressIntent.putExtras(bundle);
                // Returns the updated address to this activity's caller under "shopAddress" and
                // closes the screen.
                setResult(RESULT_OK, chooseAddressIntent);
                finish();
            } else if (requestCode == EDIT_ADDRESS) {
                AddressEntity address = (AddressEntity) data.getSerializableExtra("shopAddress");
                address.province = province;
                address.city = city;
                address.district = district;
                Intent chooseAddressIntent = new Intent(this, SettingNewAddress.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("shopAddress",
                                address);
                chooseAddressIntent.putExtras(bundle);
                setResult(RESULT_OK, chooseAddressIntent);
                finish();
            }
        }
    }


    @Override
    public void onGetInputtips(List<Tip> list, int i) {
        // Only code 1000 with a non-null list is applied. Each tip's district serves as both the
        // address prefix and the city argument.
        if (i == 1000) {
            if (list != null) {
                ArrayList<AddressEntity> positions = new ArrayList<>();
                for (Tip tip1 : list) {
                    positions.add(new AddressEntity(tip1.getDistrict() + tip1.getAddress() + tip1.getName(), tip1.getName(),
                            tip1.getPoint().getLatitude(), tip1.getPoint().getLongitude(), tip1.getDistrict()));
                }
                tvTitle.setVisibility(View.GONE);
                view.setVisibility(View.VISIBLE);
                searchAddressAdapter.setChecked(false);
                searchAddressAdapter.setNewData(positions);

            }
        }
    }

    /**
     * 根据经纬度查询地址信息
     *
     * @param regeocodeResult
     * @param rCode
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // On success, the three region fields are overwritten even when no item tap is pending.
        if (rCode == 1000) {   //1000代码成功，其他失败
            String proStr = "";
            String cityStr = "";
            String districtStr = "";
            proStr = regeocodeResult.getRegeocodeAddress().getProvince(); //得到省信息
            cityStr = regeocodeResult.getRegeocodeAddress().getCity();    //得到市信息
            districtStr = regeocodeResult.getRegeocodeAddress().getDistrict(); //得到区信息
            province = proStr;
            city = cityStr;
            district = districtStr;
            if (pendingAddressIntent != null) {
                startActivityForResult(pendingAddressIntent, pendingRequestCode);
            }
        } else if (pendingAddressIntent != null) {
            showToast("获取地址信息失败，请重试");
        }
        // Cleared on success and on failure, so a failed lookup needs a new tap to retry.
        pendingAddressIntent = null;
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }
}
