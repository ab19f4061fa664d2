/*
 * Lets the user add a new delivery address or edit an existing one, and saves it to the server. If
 * the launching intent carries an appUseraddress under "userAddress", the screen switches to edit
 * mode and onResume fills the form from it. On save, the fields are checked and the detail address
 * is geocoded asynchronously through AMap within the chosen city. onGeocodeSearched then passes
 * the first match's latitude and longitude to the update request or the add request. Each
 * request's outcome is posted to mHandler, which shows a toast, hides the shared progress dialog
 * and closes the screen on success.
 */
package com.yw.zaodao.qqxs.ui.acticity.fabu;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.google.gson.Gson;
import com.lljjcoder.citypickerview.widget.CityPicker;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.models.bean.AddressEntity;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.models.bean.appUseraddress;
import com.yw.zaodao.qqxs.util.LogUtil;
import com.yw.zaodao.qqxs.util.OrderUtils;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.Validator;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/*
新增/编辑收货地址界面
 */
public class SettingNewAddress extends AppCompatActivity implements View.OnClickListener,GeocodeSearch.OnGeocodeSearchListener {


    private LinearLayout ll_back;
    private TextView tv_common_head_title,tv_province_area,tv_store_address;
    private EditText et_user_name,et_user_phone,et_address_detail;
    private LinearLayout ll_province_area;
    private ImageView iv_more;
    private Button btn_save;
    /**
     * Both are read from SpUtils in initData and sent as form fields with every add or update
     * request.
     */
    private String token,userid;
    /**
     * These can be set from the edited address, the city picker or the ShopAddressActivity result,
     * whichever came last. All three are sent with the request, and city also scopes the geocode
     * query.
     */
    private String province,city,area;
    /**
     * Set to true only by initData, and only when a non-null address was passed in.
     * onGeocodeSearched uses it to choose between the update and add requests.
     */
    private boolean isEdit = false;//默认不是编辑地址
    private appUseraddress useraddress;
    /**
     * Static, so one dialog reference is shared by every instance of this activity.
     * dissmisMaterialLoading nulls it, so the next showMaterialLoading builds a new dialog with
     * the current activity.
     */
    private static MaterialDialog materialDialog;
    /**
     * Message codes for mHandler, posted from the network callbacks.
     */
    private static final int ADD_ADDRESS_SUC = 1;
    private static final int ADD_ADDRESS_FAL = 2;
    /**
     * This is a request code for startActivityForResult, not a Handler message. It shares the
     * value 2 with ADD_ADDRESS_FAL without clashing, because one is read in onActivityResult and
     * the other in mHandler.
     */
    private static final int  EDIT_ADDRESS = 2;
    private static final int UPDATE_ADDRESS_SUC= 3;
    private static final int UPDATE_ADDRESS_FAL= 4;
    /**
     * Filled only from the ShopAddressActivity result in onActivityResult.
     */
    private AddressEntity shopAddress ;

    /**
     * Set by the "set as default" dialog, then turned into bdefault "1" or "0" in
     * onGeocodeSearched.
     */
    private boolean isDefaultAddress = false;//默认不设为默认地址
    /**
     * Guards onResume so the form is filled from useraddress only once.
     */
    private boolean isFormFilled = false;
    /**
     * Both start at 10000.00. onActivityResult replaces them only when the shop's coordinates both
     * differ from that value.
     */
    private Double longitude = 10000.00;
    private Double latitude = 10000.00;
    /**
     * Created in onCreate before any click can happen, so geocodeSearch always has a searcher.
     */
    GeocodeSearch geocoderSearch;


    /**
     * Handler(Callback) binds to the looper of the thread that builds the activity, so the toasts,
     * dialog dismissal and finish run there wherever the network callbacks post from. Returning
     * false also lets Handler's own handleMessage run.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case ADD_ADDRESS_SUC:
                    Toast.makeText(SettingNewAddress.this, "添加地址成功", Toast.LENGTH_SHORT).show();
                    dissmisMaterialLoading();
                    finish();
                    break;
                case ADD_ADDRESS_FAL:
                    // On failure the screen stays open with the form intact, so pressing save
                    // again reruns geocoding and the request.
                    Toast.makeText(SettingNewAddress.this, "添加地址失败", Toast.LENGTH_SHORT).show();
                    dissmisMaterialLoading();

                    break;
                case UPDATE_ADDRESS_SUC:
                    Toast.makeText(SettingNewAddress.this, "修改地址成功", Toast.LENGTH_SHORT).show();
                    dissmisMaterialLoading();
                    finish();
                    break;
                case UPDATE_ADDRESS_FAL:
                    Toast.makeText(SettingNewAddress.this, "修改地址失败", Toast.LENGTH_SHORT).show();
                    dissmisMaterialLoading();
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_new_address2);
        // initView must run first, because initListener and initData both use the view fields.
        // initData may overwrite the title that initView sets.
        initView();
        initListener();
        initData();
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
    }

    protected void initView() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_common_head_title = (TextView) findViewById(R.id.tv_common_head_title);
        tv_common_head_title.setText("新增收货地址");
        et_user_name = (EditText) findViewById(R.id.et_user_name);
        et_user_phone = (EditText) findViewById(R.id.et_user_phone);
        et_address_detail = (EditText) findViewById(R.id.et_address_detail);
        ll_province_area = (LinearLayout) findViewById(R.id.ll_province_area);
        tv_province_area = (TextView) findViewById(R.id.tv_province_area);
        iv_more = (ImageView) findViewById(R.id.iv_more);
        btn_save = (Button) findViewById(R.id.btn_save);
        tv_store_address = (TextView) findViewById(R.id.tv_store_address);
    }

    private void initListener() {
        ll_back.setOnClickListener(this);
        ll_province_area.setOnClickListener(this);
        iv_more.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        tv_store_address.setOnClickListener(this);

    }

    /**
     * Without extras, or without a "userAddress" entry, isEdit stays false and the screen works in
     * add mode.
     */
    protected void initData() {
        token = SpUtils.getString(getApplicationContext(), "tokens");
        userid = SpUtils.getString(getApplicationContext(), "userid");
        Bundle extras = getIntent().getExtras();
        if(extras!=null){
            useraddress = (appUseraddress) extras.getSerializable("userAddress");
            if(useraddress!=null){
                isEdit = true;//true 表示编辑地址
                tv_common_head_title.setText("编辑收货地址");
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Fills the form and the province/city/area fields from the address being edited. This
        // runs on the first resume only.
        if(useraddress!=null&&isEdit==true&&!isFormFilled){
            // onActivityResult runs before onResume when returning from ShopAddressActivity.
            // Without this flag, that return would overwrite the newly chosen shop address and
            // province/city/area with the original values.
            isFormFilled = true;
            et_user_name.setText(useraddress.getContact());
            et_user_phone.setText(useraddress.getContactphone());
            tv_store_address.setText(OrderUtils.getShowAddress(useraddress));
            // The parts are joined with no separator, e.g. 上海 + 上海市 + 闵行区 shows as 上海上海市闵行区.
            tv_province_area.setText(useraddress.getProvince()+useraddress.getCity()+useraddress.getArea());
            et_address_detail.setText(useraddress.getAddress());
            province = useraddress.getProvince();
            city = useraddress.getCity();
            area = useraddress.getArea();

        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_back:
                finish();
                break;
            //省市区
            case R.id.ll_province_area:
            case R.id.iv_more:
                // Each click builds a new picker that starts on 上海/上海市/闵行区, not on the current
                // selection. Only the province wheel wraps around, and three rows are visible.
                CityPicker cityPicker = new CityPicker.Builder(SettingNewAddress.this).province("上海").city("上海市").district("闵行区")
                        .provinceCyclic(true).cityCyclic(false).districtCyclic(false).visibleItemsCount(3).itemPadding(50).build();
                cityPicker.show();
                cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
                    @Override
                    public void onSelected(String... citySelected) {
                        // The picker returns the province, city and district at indexes 0, 1 and
                        // 2.
                        province = citySelected[0];
                        city = citySelected[1];
                        area = citySelected[2];
                        tv_province_area.setText(province+city+area);
                    }
                });
                break;
            //门店地址
            case R.id.tv_store_address:
                // Passes edit=1 and waits for a result. The chosen shop address comes back in
                // onActivityResult under request code EDIT_ADDRESS.
                Intent intent = new Intent(SettingNewAddress.this, ShopAddressActivity.class);
                intent.putExtra("edit",1);
                startActivityForResult(intent,EDIT_ADDRESS);
                break;
            //保存设置
            case R.id.btn_save:
                // The checks run in order. The first one that fails shows a toast and breaks out
                // of the switch, so nothing is geocoded or sent.
                if(TextUtils.isEmpty(et_user_name.getText().toString().trim())){
                    Toast.makeText(this, "请输入收货人姓名！", Toast.LENGTH_SHORT).show();
                    break;
                }
                if(TextUtils.isEmpty(et_user_phone.getText().toString().trim())){
                    Toast.makeText(this, "请输入收货人电话！", Toast.LENGTH_SHORT).show();
                    break;
                }
                if(!Validator.isMobile(et_user_phone.getText().toString().trim())){
                    Toast.makeText(this, "手机号码不正确!", Toast.LENGTH_SHORT).show();
                    break;
                }
                if(TextUtils.isEmpty(et_address_detail.getText().toString().trim())){
                    Toast.makeText(this, "请输入详细地址！", Toast.LENGTH_SHORT).show();
                    break;
                }
                // This blocks only when all three parts are empty; if any one of them is set, the
                // check passes.
                if(TextUtils.isEmpty(province)&&TextUtils.isEmpty(city)&&TextUtils.isEmpty(area)){
                    Toast.makeText(this, "请选择省、市、区！", Toast.LENGTH_SHORT).show();
                    break;
                }

                // Edit mode skips the default-address dialog, and the update request sends no
                // bdefault field.
                if(useraddress!=null&&isEdit==true){
                    //地址转经纬度
                    geocodeSearch(et_address_detail.getText().toString(), city);
                    showMaterialLoading("请稍后...");
                }else{

                    /*地址模型：
                    userid 用户id
                    province 省
                    city 市
                    area 区
                    contact 联系人
                    contactphone 联系人电话
                    bdefault 是否设为默认 0 不是 1 是
                    address 详细地址
                    */
                    new MaterialDialog.Builder(this)
                            .title("提示")
                            .content("是否设为默认收货地？")
                            .positiveText("是")
                            .negativeText("否")
                            .onAny(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                    if(dialogAction== DialogAction.POSITIVE){
                                        //点击"是"
                                        isDefaultAddress = true;
                                        geocodeSearch(et_address_detail.getText().toString(), city);
                                        showMaterialLoading("请稍后...");
                                    }else if(dialogAction== DialogAction.NEGATIVE){
                                        //点击"否"
                                        isDefaultAddress = false;
                                        geocodeSearch(et_address_detail.getText().toString(), city);
                                        showMaterialLoading("请稍后...");
                                    }
                                }
                            })
                            .show();
                }

                break;
            default:
                break;
        }
    }
    
    
    //新增地址网络请求
    private void adduseraddress(String bdefault,String lat,String lon){
        // The fields are read when the geocode result arrives, not when save was pressed, so the
        // current screen text is what gets sent.
        String address = et_address_detail.getText().toString();
        String contact = et_user_name.getText().toString();
        String contactphone = et_user_phone.getText().toString();
        Map<String,String> map = new HashMap<>();
        map.put("token",token);
        map.put("userid",userid);
        map.put("province",province);
        map.put("city",city);
        map.put("area",area);
        map.put("address",address);
        map.put("contact",contact);
        map.put("contactphone",contactphone);
        map.put("bdefault",bdefault);
        map.put("lat",lat);
        map.put("lon",lon);
        //日志中不输出token
        Map<String,String> logMap = new HashMap<>(map);
        logMap.remove("token");
        LogUtil.e("TAG",""+logMap);

        OkHttpUtils
                .post()
                .url("https://api.store.example/api/adduseraddress.action")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mHandler.sendEmptyMessage(ADD_ADDRESS_FAL);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        System.out.println("添加地址返回的response: +"+response);
                        Gson gson = new Gson();
                        // Gson returns null for an empty body, which is reported as
                        // ADD_ADDRESS_FAL like any response whose isSucceed is false.
                        ResultBean resultBean = gson.fromJson(response,ResultBean.class);
                        if(resultBean!=null){
                            if(resultBean.isSucceed()){
                                mHandler.sendEmptyMessage(ADD_ADDRESS_SUC);

                            }else{
                                mHandler.sendEmptyMessage(ADD_ADDRESS_FAL);
                            }
                        }else{
                            mHandler.sendEmptyMessage(ADD_ADDRESS_FAL);
                        }

                    }
                });

    }

    /*
              更新用户地址的网络请求
                */
    private void updateUserAddress(String lat,String lon){

            String address = et_address_detail.getText().toString();
            String contact = et_user_name.getText().toString();
            String contactphone = et_user_phone.getText().toString();
            // useraddress is non-null here, because this method runs only when isEdit is true and
            // initData sets that only with a non-null address.
            String addressid = useraddress.getAddressid().toString();
            Map<String,String> map = new HashMap<>();
            map.put("token",token);
            map.put("userid",userid);
            map.put("province",province);
            map.put("city",city);
            map.put("area",area);
            map.put("address",address);
            map.put("contact",contact);
            map.put("contactphone",contactphone);
            // addressid selects the record the server updates; the rest of the map matches the add
            // request except that bdefault is left out.
            map.put("addressid",addressid);
            map.put("lat",lat);
            map.put("lon",lon);
            //日志中不输出token
            Map<String,String> logMap = new HashMap<>(map);
            logMap.remove("token");
            System.out.println("更新地址网络请求的map + + "+logMap);
            OkHttpUtils
                    .post()
                    .url("https://api.store.example/api/updateuseraddress.action")
                    .params(map)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            mHandler.sendEmptyMessage(UPDATE_ADDRESS_FAL);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            System.out.println("更新地址返回的response: +"+response);
                            Gson gson = new Gson();
                            // As in the add request, a null parse result is reported as a failure
                            // through UPDATE_ADDRESS_FAL.
                            ResultBean resultBean = gson.fromJson(response,ResultBean.class);
                            if(resultBean!=null){
                                if(resultBean.isSucceed()){
                                    mHandler.sendEmptyMessage(UPDATE_ADDRESS_SUC);

                                }else{
                                    mHandler.sendEmptyMessage(UPDATE_ADDRESS_FAL);
                                }
                            }else{
                                mHandler.sendEmptyMessage(UPDATE_ADDRESS_FAL);
                            }

                        }
                    });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==RESULT_OK){
            // Only EDIT_ADDRESS is handled, and the repeated RESULT_OK check inside always holds
            // because of the outer one.
            switch (requestCode){
                case EDIT_ADDRESS:
                    if(resultCode==RESULT_OK){
                        shopAddress = (AddressEntity) data.getSerializableExtra("shopAddress");
                        // Example: a shop at latitude 31.1 and lontitude 121.4 replaces both
                        // fields, but if either value is 10000.00 both fields keep their previous
                        // values.
                        if(shopAddress.latitude!=10000.00&&shopAddress.lontitude!=10000.00){
                            longitude = shopAddress.lontitude;
                            latitude = shopAddress.latitude;
                        }
                        tv_store_address.setText(shopAddress.address+shopAddress.addressDetail);
                        // The shop's parts replace any city-picker choice, with district stored as
                        // area, so the request and the geocode city follow the shop.
                        province = shopAddress.province;
                        city = shopAddress.city;
                        area = shopAddress.district;
                    }
                    break;
            }

        }
    }




    //地址转经纬度
    private void geocodeSearch(String name, String addressName) {
        // The detail text is the address to look up and the second argument is the city that
        // narrows the search. The call returns at once, and the result arrives in
        // onGeocodeSearched.
        GeocodeQuery query = new GeocodeQuery(name, addressName);
        geocoderSearch.getFromLocationNameAsyn(query);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        regeocodeResult.getRegeocodeQuery().getLatLonType();

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        // A null result or an empty address list shows a toast and hides the loader, leaving the
        // form unchanged. Otherwise only the first match is used.
        if (geocodeResult != null) {
            if (geocodeResult.getGeocodeAddressList() != null
                    && geocodeResult.getGeocodeAddressList().size() >= 1) {
                if(isEdit){
                    // The coordinates are sent as plain strings, e.g. a latitude of 31.23 becomes
                    // "31.23".
                    updateUserAddress(geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLatitude()+"",geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLongitude()+"");

                }else{
                    //新增地址
                    if(isDefaultAddress){
                        adduseraddress("1",geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLatitude()+"",geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLongitude()+"");
                    }else{
                        adduseraddress("0",geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLatitude()+"",geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLongitude()+"");
                    }


                }


            }else{
                Toast.makeText(this, "该地址无效", Toast.LENGTH_SHORT).show();
                dissmisMaterialLoading();

            }
        }else{
            Toast.makeText(this, "该地址无效", Toast.LENGTH_SHORT).show();
            dissmisMaterialLoading();
        }

    }



    // 显示Materialog
    protected void showMaterialLoading(String msg) {
        // The dialog is built only when no reference exists. It shows an indeterminate spinner and
        // cannot be closed by touching outside it.
        if (materialDialog == null) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            materialDialog = builder.content(msg)
                    .buttonRippleColor(getResources().getColor(R.color.colorAccent))
                    .progress(true, 0)
                    .linkColorRes(R.color.colorAccent)
                    .canceledOnTouchOutside(false)
                    .progressIndeterminateStyle(false)
                    .show();
        } else if(!materialDialog.isShowing() && !isFinishing()) {
            materialDialog.show();

        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy clears the static reference, so no dialog is left tied
        // to the destroyed activity.
        dissmisMaterialLoading();
        super.onDestroy();
    }

    // 隐藏Materialog
    protected void dissmisMaterialLoading() {
        // Clearing the reference after dismiss makes the next showMaterialLoading build a new
        // dialog.
        if (materialDialog != null ) {
            materialDialog.dismiss();
            materialDialog = null;
        }
    }
}
