/*
 * Shows an order summary for one shop's cart and submits it as a purchase order. onCreate reads
 * the shop id, the item string and the location from the intent extras, then getOrderInfo posts a
 * settlement request. A non-null result chains into getUserAddress, and its reply drives
 * mHandler's SUCCESS branch, which fills prices, goods and promotions and preselects the nearest
 * address. The commit button runs checkInput and then finalCommit. A successful reply goes through
 * COMMIT_ORDER_SUCCESS, which clears the stored cart and opens BizPayActivity. Network callbacks
 * only store fields and hand screen work to runOnUiThread or mHandler.
 */
package com.yw.zaodao.qqxs.ui.acticity.business;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.amap.api.services.core.LatLonPoint;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.adapter.businessStreatAdapter.ActivityAdapter;
import com.yw.zaodao.qqxs.adapter.businessStreatAdapter.OrderGoodsTwoAdapter;
import com.yw.zaodao.qqxs.base.ZrbBaseActivity;
import com.yw.zaodao.qqxs.databinding.ActivityCommitOrderBinding;
import com.yw.zaodao.qqxs.models.bean.OrderDetailInfoBean;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.models.bean.appUseraddress;
import com.yw.zaodao.qqxs.models.bean.business.ActivityJoinInfo;
import com.yw.zaodao.qqxs.models.bean.business.ActivityTempInfos;
import com.yw.zaodao.qqxs.models.bean.business.AppActivityInfo;
import com.yw.zaodao.qqxs.models.bean.business.GoodShopCarBean;
import com.yw.zaodao.qqxs.models.bean.business.ShopBean;
import com.yw.zaodao.qqxs.ui.acticity.fabu.SettingAddressManager2;
import com.yw.zaodao.qqxs.ui.acticity.login.LoginActivity;
import com.yw.zaodao.qqxs.util.BizTagMeanUtil;
import com.yw.zaodao.qqxs.util.ImageLoaderUtil;
import com.yw.zaodao.qqxs.util.LogUtil;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.StringUtil;
import com.yw.zaodao.qqxs.util.ToastUtil;
import com.yw.zaodao.qqxs.util.ZrbCompatibilityUtils;
import com.yw.zaodao.qqxs.widget.CitySendTimeDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.locationtech.spatial4j.context.SpatialContext;

/**
 * Implements OnClickListener so that a single onClick switch serves the address row, the time row
 * and the commit button that initListener registers.
 */
public class CommitOrderActivity extends ZrbBaseActivity implements View.OnClickListener {

    /**
     * Goods rows for the list. fillData rebuilds it with promotion goods first, labelled with
     * their promotion type, followed by ordinary goods.
     */
    private List<ActivityJoinInfo> waresList = new ArrayList<>();
    private List<ActivityJoinInfo> joinList = new ArrayList<>();
    private List<appUseraddress> addressList = new ArrayList<>();
    /**
     * Shop ids read from the stored cart index in clearCart. Each id names one per-shop cart key
     * to delete.
     */
    private List<Integer> shopIdList;

    protected ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options = ImageLoaderUtil.initDisplayImageOptions(R.mipmap.icon_define);
    private DisplayImageOptions circleOptions = ImageLoaderUtil.initDisplayImageOptions(R.drawable.qqxs_logo);
    private ImageLoadingListener animateFirstListener = new ImageLoaderUtil.RoundDisplayListener();
    /**
     * Order status text taken from the commit reply and forwarded to the pay screen only when the
     * reply carried order data.
     */
    private String curorderstatue;

    private OrderGoodsTwoAdapter orderGoodsAdapter;

    private String token;
    private String userid;

    private ActivityCommitOrderBinding commitOrderBinding;
    private OrderDetailInfoBean orderDetailInfoBean;
    private ActivityTempInfos activityTempInfos;

    private String commnet = "";//备注

    private String delivertime;//派单时间
    private String deliverhour;//派单时间段
    private String contactname;
    private String contactphone;
    private String shipaddress;//收货地址
    /**
     * Item ids and amounts exactly as received in the extras. It is sent unchanged to both the
     * settlement and the commit requests, and checkInput blocks submission when it is null.
     */
    private String idsAndAmount = "";
    /**
     * Stays -1 only when the activity starts without extras. With a bundle that lacks the key,
     * getInt yields 0.
     */
    private Integer shopid = -1;

    /**
     * Location from the extras, used as the origin for address distances. When it is null,
     * refreshListData leaves distances and order untouched.
     */
    private LatLonPoint centerLatLonPoint;
    private String lat;
    private String lon;
    private String shopPhotoUrl;
    private String shopName;
    private ShopBean shopBean;
    /**
     * Total formatted with two decimals, for example 12.5 becomes "12.50", and shown in both the
     * actual-pay and unpaid labels.
     */
    private String price;

    /**
     * Message codes for mHandler. LOGIN_OUT uses -1 and is matched by its literal value in
     * handleMessage.
     */
    private static final int COMMIT_ORDER_SUCCESS = 1;
    /**
     * Request code for the address picker. onActivityResult acts on it only together with the
     * result code RESULT_SELECT_ADDRESS.
     */
    private static final int CHOOSE_ADDRESS = 2;
    private static final int SUCCESS = 0;
    private static final int RESULT_SELECT_ADDRESS = 4;

    private static final String TAG = "CommitOrderActivity";
    private static final int LOGIN_OUT = -1;
    private GoodShopCarBean goodShopCarBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initData and initView, because the network callbacks later
        // write into its views.
        commitOrderBinding = DataBindingUtil.setContentView(this, R.layout.activity_commit_order);

        // initData has to run before initView, because getOrderInfo sends the shopid and
        // idsAndAmount that initData fills in.
        initData();
        initView();
        initListener();
    }
    private void initData(){

        // 通过Bundle获取店铺id、商品及定位
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){

            shopid = bundle.getInt("shopid");
            idsAndAmount = bundle.getString("idsAndAmount");
            lat = bundle.getString("lat");
            lon = bundle.getString("lon");
            // Both coordinates must be present. A parse failure is swallowed and leaves
            // centerLatLonPoint null, which turns off distance sorting for addresses.
            if (!StringUtil.isEmpty(lat)&& !StringUtil.isEmpty(lon)){
                try {
                    centerLatLonPoint=new LatLonPoint(Double.parseDouble(lat),Double.parseDouble(lon));
                }catch (Exception e){

                }
            }

        }
    }
    private void initView() {
        getOrderInfo();

    }

    // copy of the request parameters that is safe to log
    private static Map<String, String> maskToken(Map<String, String> map) {
        // Copies the map before masking, so the request map keeps the real token while only the
        // logged copy shows "***". The token entry is replaced only when the key exists.
        Map<String, String> logMap = new HashMap<>(map);
        if (logMap.containsKey("token")) {
            logMap.put("token", "***");
        }
        return logMap;
    }

    private void getUserAddress() {
        token = SpUtils.getString(getApplicationContext(), "tokens");
        userid = SpUtils.getString(getApplicationContext(), "userid");
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("userid", userid);
        // The map goes to the compatibility helper before logging and sending, so the log shows
        // the parameters in the form that is actually posted.
        ZrbCompatibilityUtils.operateUserIdAndToken(map);
        LogUtil.e(TAG, "" + maskToken(map));

        OkHttpUtils.post().url("https://api.shop.example/api/useraddress.action").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed address fetch only hides the loading indicator, so the order summary is
                // not filled on this path.
                dissmisMaterialLoading();
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtil.e(TAG, "常用地址返回的response: +" + response);
                Gson gson = new Gson();
                ResultBean result = gson.fromJson(response, ResultBean.class);
                if (result != null) {
                    if (result.isSucceed()) {
                        Type objectType = new TypeToken<ResultBean<List<appUseraddress>>>() {
                        }.getType();
                        ResultBean<List<appUseraddress>> resultBean = gson.fromJson(response, objectType);
                        addressList = resultBean.getData();
                        // mHandler's SUCCESS branch calls fillData and then fillAddress. Both read
                        // activityTempInfos and addressList, so those fields are set before the
                        // message goes out.
                        mHandler.sendEmptyMessage(SUCCESS);
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showShort(CommitOrderActivity.this, "获取地址失败");
                            }
                        });
                        // SUCCESS is sent even when the server rejects the request, so the order
                        // summary is still filled. addressList then keeps its earlier contents,
                        // which on the first fetch is the empty initial list.
                        mHandler.sendEmptyMessage(SUCCESS);
                    }
                }

            }
        });
    }

    private void initListener() {
        commitOrderBinding.easeTitle.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        commitOrderBinding.rlRcvAddress.setOnClickListener(this);
        commitOrderBinding.rlRcvTime.setOnClickListener(this);
        commitOrderBinding.rlShopDetail.setOnClickListener(this);
        commitOrderBinding.btnCommit.setOnClickListener(this);
    }

    /**
     * Preselects a delivery address after refreshListData has sorted by distance, so the first
     * entry under 2 km is the nearest one. If none qualifies, the contact fields stay null and
     * checkInput asks the user to pick an address.
     */
    private void fillAddress(){
        refreshListData(addressList);
        if(addressList != null && addressList.size() > 0){
            for (int i=0;i < addressList.size();i++){
                if(addressList.get(i).distance < 2){
                    // 取第一个2公里以内的地址

                    contactname = addressList.get(i).getContact();
                    contactphone = addressList.get(i).getContactphone();
                    // Province, city, area and street are joined with no separators. The result is
                    // both the value submitted as shipaddress and the text shown under the contact
                    // line.
                    shipaddress = addressList.get(i).getProvince() + addressList.get(i).getCity() + addressList.get(i).getArea() + addressList.get(i).getAddress();
                    commitOrderBinding.tvAddress.setText(contactname + "  " + contactphone + "\n" + shipaddress);
                    return;
                }
            }
        }
    }

    /**
     * Fills the shop header, fees, goods list and promotion list from the settlement reply. It
     * does nothing when activityTempInfos is null.
     */
    private void fillData() {
        if(activityTempInfos != null){
            shopPhotoUrl = activityTempInfos.img;
            imageLoader.displayImage(shopPhotoUrl, commitOrderBinding.ivShopPhoto, circleOptions, animateFirstListener);

            shopName = activityTempInfos.shopname;
            commitOrderBinding.tvShopName.setText(shopName);

            // The "0.00" pattern always prints two decimals, so a delivery fee of 3.5 appears as
            // "￥3.50".
            DecimalFormat df = new DecimalFormat("0.00");
            if(activityTempInfos.expPrice != null){
                BigDecimal express = activityTempInfos.expPrice;
                commitOrderBinding.tvExpress.setText("￥" + df.format(express));
            }
            BigDecimal nowPrice = activityTempInfos.totalPrice;
            if(nowPrice != null){
                price = df.format(nowPrice);
                // Html.fromHtml turns the font tag into a red amount that follows the plain label.
                commitOrderBinding.tvActualPay.setText(Html.fromHtml("实付 <font color='#ff0000'>" + "￥" + price + "</font>"));
                commitOrderBinding.tvUnpaid.setText(Html.fromHtml("待支付  <font color='#ff0000'>￥" + price+ "</font>"));
            }
            List<AppActivityInfo> activityList = new ArrayList<>();
            waresList = new ArrayList<>();
            if(activityTempInfos.activityJoinInfos != null){
                for(ActivityJoinInfo activityJoinInfo : activityTempInfos.activityJoinInfos){
                    // Each promotion item's name gets its promotion label appended in parentheses.
                    // A null type is passed as -1 to the label lookup.
                    activityJoinInfo.setWareName(activityJoinInfo.getWareName()+"("+ BizTagMeanUtil.getActsString(activityJoinInfo.getType()==null?-1:activityJoinInfo.getType())+")");
                    waresList.add(activityJoinInfo);
                }
            }

            // Ordinary goods are appended after the promotion goods, so promotion items always
            // head the list.
            waresList.addAll(activityTempInfos.wareJoinInfos);
            if (waresList != null && waresList.size() > 0) {
                orderGoodsAdapter = new OrderGoodsTwoAdapter(this, waresList);
                commitOrderBinding.listOrder.setAdapter(orderGoodsAdapter);
                commitOrderBinding.listOrder.setDivider(null);
                // The rows are measured only after the adapter is attached, since the height
                // helper reads the adapter back from the ListView.
                setListViewHeightBasedOnChildren(commitOrderBinding.listOrder);
            }
            // Adds up to three promotion rows in a fixed order: the delivery-fee discount
            // ("满X元减Y元配送费"), the spend-and-save discount, then the gift item. Each row is added
            // only when its triggering field is non-null.
            if(activityTempInfos.conditionPrice != null){
                AppActivityInfo activityJoinInfo = new AppActivityInfo(7,"满" + activityTempInfos.conditionPrice + "元减" + activityTempInfos.expPriceDiscount + "元配送费",activityTempInfos.expPriceDiscount);
                activityList.add(activityJoinInfo);
            }
            if(activityTempInfos.price != null){
                AppActivityInfo activityJoinInfo = new AppActivityInfo(1,"满" + activityTempInfos.manyPrice + "减" + activityTempInfos.price,activityTempInfos.price);
                activityList.add(activityJoinInfo);
            }
            if(activityTempInfos.wareName != null){
                // When mzprice is null the threshold text is left empty, so the label reads "满赠"
                // followed by the gift name.
                AppActivityInfo activityJoinInfo = new AppActivityInfo(3,"满" + (activityTempInfos.mzprice == null ? "" : activityTempInfos.mzprice.doubleValue() + "元") + "赠" + activityTempInfos.wareName,null);
                activityJoinInfo.name = activityTempInfos.wareName;
                activityList.add(activityJoinInfo);
            }
            if(activityList.size() > 0){
                ActivityAdapter activityAdapter = new ActivityAdapter(this,activityList);
                commitOrderBinding.listActivity.setAdapter(activityAdapter);
                setListViewHeightBasedOnChildren(commitOrderBinding.listActivity);
            }
        }

    }

    @Override
    public void onClick(View v) {
        // The shop-detail row is registered in initListener, but no case matches it here, so its
        // clicks do nothing.
        switch (v.getId()) {
            case R.id.btn_commit:
                commitOrder();
                break;
            case R.id.rl_rcv_address:
                chooseAddress();
                break;
            case R.id.rl_rcv_time:
                selectSendTime();
                break;

        }
    }

    /**
     * Submission happens only when checkInput passes. checkInput also fills delivertime,
     * deliverhour and commnet as side effects.
     */
    private void commitOrder() {
        if (checkInput()) {
            finalCommit();
        }
    }

    private void finalCommit() {
        userid = SpUtils.getString(this, "userid");
        token = SpUtils.getString(this, "tokens");
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("userid", userid);
        map.put("delivertime", delivertime);
        map.put("deliverhour", deliverhour);
        map.put("shipaddress", shipaddress);
        map.put("contactphone", contactphone);
        map.put("contactname", contactname);
        map.put("commnet", commnet);
        // The coordinates sent here come from the stored location, not from the lat/lon extras
        // used for address distances.
        map.put("lat", SpUtils.getString(this, "LOCATION_LAT"));
        map.put("lon", SpUtils.getString(this, "LOCATION_LON"));
        map.put("shopid", shopid + "");
        map.put("idsAndAmount", idsAndAmount);

        Log.d("order_debug", "commit order map "+maskToken(map).toString());
        // The debug log above prints the map before the compatibility helper runs, while the
        // LogUtil line below prints it afterwards.
        ZrbCompatibilityUtils.operateUserIdAndToken(map);

        showMaterialLoading("正在加载...");
        LogUtil.e(TAG, "" + maskToken(map));

        OkHttpUtils.post().url("https://api.shop.example/api/generateBuyOrder.action").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dissmisMaterialLoading();
                    }
                });
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("order_debug", "commit order :" +response);
                Gson gson = new Gson();
                ResultBean result = gson.fromJson(response, ResultBean.class);
                if (result != null) {
                    if (result.isSucceed()) {
                        Type objectType = new TypeToken<ResultBean<OrderDetailInfoBean>>() {
                        }.getType();
                        ResultBean<OrderDetailInfoBean> orderInfoBean = gson.fromJson(response, objectType);
                        orderDetailInfoBean = orderInfoBean.getData();
                        if (orderDetailInfoBean != null) {
                            curorderstatue = orderDetailInfoBean.getStatue() + "";
                        }
                        mHandler.sendEmptyMessage(COMMIT_ORDER_SUCCESS);
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dissmisMaterialLoading();
                                ToastUtil.showShort(CommitOrderActivity.this, "提交订单失败");
                            }
                        });
                        // An expired session (403) clears the stored token and opens the login
                        // screen without finishing this activity.
                        if (result.getErrCode() == 403) {
                            SpUtils.putString(App.getInstance(), "tokens", "");
                            startActivity(new Intent(CommitOrderActivity.this, LoginActivity.class));
                        }
                    }
                }

            }
        });
    }

    /**
     * The Handler is created from a field initializer during activity construction, so it is bound
     * to that thread's Looper and handles each message there.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Session expiry reported by getOrderInfo. It wipes all stored preferences, opens
                // login and closes this screen.
                case -1:
                    try {
                        SpUtils.clearData(CommitOrderActivity.this);
                        startActivity(new Intent(CommitOrderActivity.this, LoginActivity.class));
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case SUCCESS:
                    dissmisMaterialLoading();
                    fillData();
                    fillAddress();
                    break;
                // The order field is read here rather than passed in the message. The cart is
                // cleared before the pay screen opens, and only when the reply held order data.
                case COMMIT_ORDER_SUCCESS:
                    dissmisMaterialLoading();
                    if (orderDetailInfoBean != null) {
                        clearCart();
                        Intent intent = new Intent(CommitOrderActivity.this, BizPayActivity.class);
                        if (orderDetailInfoBean.getSellprice() != null) {
                            // The amount passed on is the sell price plus the delivery price, with
                            // a missing delivery price treated as zero. For example, 25.00 plus
                            // 3.50 gives "28.50" through BigDecimal's string form.
                            String sellprice = orderDetailInfoBean.getSellprice().add(orderDetailInfoBean.getDeliveryprice() == null ? new BigDecimal(0) : orderDetailInfoBean.getDeliveryprice()) + "";
                            intent.putExtra("sellprice", sellprice);
                        }
                        if (shopPhotoUrl != null) {
                            intent.putExtra("shopPhotoUrl", shopPhotoUrl);
                        }
                        if (shopName != null) {
                            intent.putExtra("shopName", shopName);
                        }
                        if (curorderstatue != null) {
                            intent.putExtra("curorderstatue", curorderstatue);
                        }
                        if (orderDetailInfoBean.getOrdernum() != null) {
                            intent.putExtra("ordernum", orderDetailInfoBean.getOrdernum());
                        }
                        startActivity(intent);
                    }
                    break;

            }
            // Returning false tells the Handler the callback did not consume the message, so the
            // Handler's own handleMessage also runs.
            return false;
        }
    });

    /**
     * Reads the cart index before removing it, because the index holds the shop ids that name each
     * per-shop key. With no index or no id list, only the index key itself is removed.
     */
    private void clearCart() {
        shopBean = (ShopBean) SpUtils.getObject(this, "list_shopcar");
        if (shopBean != null) {
            shopIdList = shopBean.shopIdList;
        }
        if (shopIdList != null) {
            for (Integer id : shopIdList) {
                SpUtils.clearKey(App.getInstance(), "list_shopcar" + id);
            }
        }
        SpUtils.clearKey(App.getInstance(), "list_shopcar");
    }

    /**
     * Checks are made in a fixed order: address, then phone, then contact name. Only the first
     * missing field produces a toast. Returns true only when all three are set and idsAndAmount is
     * non-null.
     */
    private boolean checkInput() {
        boolean ret = false;
        if (shipaddress == null) {
            ToastUtil.showShort(this, "请选择收货地址");
        } else if (contactphone == null) {
            ToastUtil.showShort(this, "手机号为空，请重新选择");
        } else if (contactname == null) {
            ToastUtil.showShort(this, "联系人为空，请重新选择");
        } else {
            String sendTime = commitOrderBinding.tvSendTime.getText().toString();
            // An immediate-delivery choice is turned into today's date in yyyy-MM-dd format with
            // an empty hour. This happens even when the idsAndAmount check below then fails.
            if ("立即送出".equals(sendTime)) {
                Date date = new Date();
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                delivertime = dateFormat.format(date);
                deliverhour = "";
            }
            if (idsAndAmount == null) {
                ToastUtil.showShort(this, "提交订单异常请重试");
            } else {
                ret = true;
                // The comment text is captured only on success, so commnet holds the remark
                // exactly as it was when the user submitted.
                commnet = commitOrderBinding.tvComment.getText().toString();
            }
        }
        return ret;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is checked first. Only RESULT_SELECT_ADDRESS combined with the
        // CHOOSE_ADDRESS request replaces the contact fields, and any other result keeps the
        // preselected address.
        switch (resultCode) {
            case RESULT_SELECT_ADDRESS:
                switch (requestCode) {
                    case CHOOSE_ADDRESS:
                        contactname = data.getStringExtra("name");
                        contactphone = data.getStringExtra("phone");
                        shipaddress = data.getStringExtra("selectedAddress");
                        commitOrderBinding.tvAddress.setText(contactname + "  " + contactphone + "\n" + shipaddress);
                        break;
                    default:
                        break;
                }
        }
    }

    private void chooseAddress() {
        Intent chooseAddressIntent = new Intent(this, SettingAddressManager2.class);
        chooseAddressIntent.putExtra("lat",lat);
        chooseAddressIntent.putExtra("lon",lon);
        // The callBackAddress flag and the coordinates go to the address manager, which is
        // expected to return name, phone and selectedAddress with result code
        // RESULT_SELECT_ADDRESS.
        chooseAddressIntent.putExtra("callBackAddress", true);
        startActivityForResult(chooseAddressIntent, CHOOSE_ADDRESS);
    }

    private void selectSendTime() {
        // "立即送出" (send now) is the dialog's immediate option. checkInput compares the time label
        // against the same text to derive today's date.
        CitySendTimeDialog sendTimeDialog = new CitySendTimeDialog(this, "立即送出");
        sendTimeDialog.setSelectDialogListener(new CitySendTimeDialog.SelectDialogListener() {
            @Override
            public void selectDialogCallback(String week, String date, String time, String dateFormat) {
                commitOrderBinding.tvSendTime.setText(date + " " + time);
                // The dialog's dateFormat string is what gets submitted as delivertime, while the
                // label shows the separate date and time texts.
                delivertime = dateFormat;
                if (time.equals("立即送出")) {
                    deliverhour = "";
                } else {
                    deliverhour = time;
                }
            }
        });
        sendTimeDialog.show();
    }

    /**
     * First request in the chain. It shows the loading indicator, which stays up until onError or
     * mHandler's SUCCESS branch dismisses it. A null shop id extra is sent as "-1".
     */
    private void getOrderInfo() {
        userid = SpUtils.getString(this, "userid");
        token = SpUtils.getString(this, "tokens");
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("userid", userid);
        map.put("shopid", shopid + "");
        map.put("idsAndAmount", idsAndAmount);
        showMaterialLoading("正在加载...");
        ZrbCompatibilityUtils.operateUserIdAndToken(map);
        OkHttpUtils.post().url("https://api.shop.example/api/settlement.action").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dissmisMaterialLoading();
                        ToastUtil.showShort(CommitOrderActivity.this, "获取订单信息失败");
                    }
                });
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("order_debug", "response: " +response);
                Gson gson = new Gson();
                ResultBean result = gson.fromJson(response, ResultBean.class);
                if (result != null) {
                    if (result.isSucceed()) {
                        Type objectType = new TypeToken<ResultBean<ActivityTempInfos>>() {
                        }.getType();
                        ResultBean<ActivityTempInfos> resultBean = gson.fromJson(response, objectType);
                        activityTempInfos = resultBean.getData();
                        // The address request starts only after usable settlement data arrives, so
                        // fillData never runs without activityTempInfos on this path.
                        if(activityTempInfos != null){
                            getUserAddress();
                        }
                    } else {
                        // Only a 403 error is handled, by sending LOGIN_OUT. Other server errors
                        // leave the loading indicator showing.
                        if (result.getErrCode() == 403) {
                            mHandler.sendEmptyMessage(LOGIN_OUT);
                        }
                    }
                }

            }
        });

    }
    /**
     * Returns the great-circle distance in kilometres, or -1 when the calculation throws.
     */
    private double getAddressPointDistance(LatLonPoint mStartPoint,LatLonPoint mEndPoint) {
        double x1 ;
        double y1;
        double x2 ;
        double y2 ;
        double ret = -1;

        x1 = mStartPoint.getLongitude();
        y1 = mStartPoint.getLatitude();
        x2 = mEndPoint.getLongitude();
        y2 = mEndPoint.getLatitude();

        // makePoint takes longitude first, then latitude, which is why x holds the longitude.
        // calcDistance on the GEO context returns the arc in degrees; for example, 0.01 degrees
        // times the factor gives about 1.112 km.
        SpatialContext geo = SpatialContext.GEO;
        try {
            double distancep = geo.calcDistance(geo.makePoint(x1, y1), geo.makePoint(x2, y2));
            // degrees to kilometres
            ret = distancep * 111.19507973436875;
        }catch (Exception e){

        }
        return ret;
    }
    /**
     * Orders addresses by ascending distance compared in whole metres. For example, 1.2345 km
     * against 0.5 km gives 1234.5 - 500 = 734.5, cast to 734, so the nearer one comes first. Gaps
     * under one metre count as equal.
     */
    Comparator<appUseraddress> comparator=new Comparator<appUseraddress>(){

        @Override
        public int compare(appUseraddress lhs, appUseraddress rhs) {

            return (int) (lhs.distance*1000 - rhs.distance*1000);
        }
    };
    /**
     * Fills in distances from centerLatLonPoint and sorts the addressList field. fillAddress
     * passes that same list, so both names refer to one object.
     */
    private void refreshListData(List<appUseraddress> appUseraddressList) {
        if (centerLatLonPoint!=null && appUseraddressList!=null){
            for (appUseraddress appuseadd:appUseraddressList) {
                // Addresses with a latitude of exactly 0 are skipped and keep whatever distance
                // they already had.
                if (appuseadd.lat!=0d&&centerLatLonPoint!=null){
                    appuseadd.distance=  getAddressPointDistance(centerLatLonPoint,new LatLonPoint(appuseadd.lat, appuseadd.lon));
                }
            }
            Collections.sort(addressList,comparator);
        }

    }
    /**
     * Sets the ListView's height to the sum of its rows, so every row shows at full length. For
     * example, 3 rows of 40 px with a 2 px divider give 120 + 2 × 2 = 124. fillData calls this
     * only for non-empty adapters.
     */
    private void setListViewHeightBasedOnChildren(ListView listActivity) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listActivity.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            // A fresh row view is created with no recycled view, because each row must be measured
            // separately to read its own height.
            View listItem = listAdapter.getView(i, null, listActivity);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = listActivity.getLayoutParams();
        params.height = totalHeight + (listActivity.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listActivity.setLayoutParams(params);

    }
}
