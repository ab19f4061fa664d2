/*
 * Shows one order's detail screen: it loads the order whose number arrives in the intent extra
 * "ORDERNUM", fills the fixed fields (prices, remark, times, addresses, payment type), then sets
 * the status label, progress icons and both action buttons from the order's status code. For
 * status 2 and 3 it also asks the presenter for the courier trace. When the trace arrives,
 * loadMapSuccess colours the courier name and verify code, and for status 3 it geocodes the
 * delivery address, requests a driving route from the courier's position, and draws the route, the
 * distance and the camera bounds. The toolbar action and the bottom button act on their current
 * label text, so the labels set during loading decide what a tap does. The map view gets every
 * lifecycle callback forwarded to it.
 */
package com.yw.zaodao.qqxs.ui.acticity.order;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.blankj.utilcode.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.NimUIKit;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.PermissionActivity;
import com.yw.zaodao.qqxs.models.bean.OrderInfoDetail;
import com.yw.zaodao.qqxs.models.bean.OrderTraceInfo;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.models.biz.OrderDetailPresenter;
import com.yw.zaodao.qqxs.ui.acticity.mine.PersonHomePageAct;
import com.yw.zaodao.qqxs.util.CallBack;
import com.yw.zaodao.qqxs.util.NewDrivingRouteOverlay;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 订单状态都在这里获得。
 */

public class OrderDetailWillShopActivity extends PermissionActivity implements CallBack<Object>,RouteSearch.OnRouteSearchListener{
    private static final String TAG = "WillShopOrderDetailActi";
    @BindView(R.id.toolbar_goBack)
    ImageView toolbarGoBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_action)
    TextView toolbarAction;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;

    @BindView(R.id.tv_order_detail_statue)
    TextView tvOrderDetailStatue;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.shou)
    TextView shou;
    @BindView(R.id.ll_sendTime)
    LinearLayout llSendTime;
    @BindView(R.id.iv_progressIco1)
    ImageView ivProgressIco1;
    @BindView(R.id.iv_progressIco2)
    ImageView ivProgressIco2;
    @BindView(R.id.iv_progressIco3)
    ImageView ivProgressIco3;
    @BindView(R.id.iv_progressIco4)
    ImageView ivProgressIco4;
    @BindView(R.id.v_progressLine1)
    View vProgressLine1;
    @BindView(R.id.v_progressLine2)
    View vProgressLine2;
    @BindView(R.id.v_progressLine3)
    View vProgressLine3;
    @BindView(R.id.tv_orderStatue)
    TextView tvOrderStatue;
    @BindView(R.id.tv_orderStatueDesc)
    TextView tvOrderStatueDesc;
    @BindView(R.id.tv_orderStatueDesc2)
    TextView tvOrderStatueDesc2;
    @BindView(R.id.tv_getOrderTime)
    TextView tvGetOrderTime;
    @BindView(R.id.ll_getTime)
    LinearLayout llGetTime;
    @BindView(R.id.tv_aCityBuyNameAndPhone)
    TextView tvACityBuyNameAndPhone;
    @BindView(R.id.aCityGetAddress)
    TextView aCityGetAddress;
    @BindView(R.id.ll_aCityGet)
    LinearLayout llACityGet;
    @BindView(R.id.ll_willShopGetAddress)
    LinearLayout llWillShopGetAddress;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.tv_totalCost)
    TextView tvTotalCost;
    @BindView(R.id.ll_totalCost)
    LinearLayout llTotalCost;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.tv_getAddress)
    TextView tvGetAddress;
    @BindView(R.id.tv_buyAddress)
    TextView tvBuyAddress;
    @BindView(R.id.tv_orderName)
    TextView tvOrderName;
    @BindView(R.id.tv_orderTime)
    TextView tvOrderTime;
    @BindView(R.id.tv_nameAndPhone)
    TextView tvNameAndPhone;
    @BindView(R.id.tv_cost)
    TextView tvCost;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ll_isShowTip)
    LinearLayout llIsShowTip;
    @BindView(R.id.bt_bottom)
    Button bt_bottom;
    @BindView(R.id.tv_mapDesc)
    TextView tvMapDesc;
    @BindView(R.id.rl_isShowMap)
    RelativeLayout rlIsShowMap;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.tv_orderNum)
    TextView tv_orderNum;
    @BindView(R.id.v_remark)
    View vRemark;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.bt_callPhone)
    ImageButton btCallPhone;
    @BindView(R.id.map)
    MapView mMapView;

    /**
     * Loads the order and the courier trace; this activity is registered as its callback, so
     * results come back through loadSuccess, loadMapSuccess and callMsg.
     */
    private OrderDetailPresenter mOrderDetailPresenter;
    private String orderNum;
    /**
     * Set in loadSuccess and read by almost every later handler, including loadMapSuccess, the
     * click handlers and the span's click, so those need loadSuccess to have run first.
     */
    OrderInfoDetail mOrderInfoDetail;
    private UiSettings mUiSettings;
    private AMap aMap;
    private String sendername;
    /**
     * Created lazily on the first geocode and then reused; its listener is replaced on every
     * lookup.
     */
    private GeocodeSearch geocodeSearch;
    /**
     * Created only for status 3 in loadMapSuccess, before the geocode whose listener calls it, so
     * the route query always has a search object with this activity as listener.
     */
    private RouteSearch routeSearch;
    /**
     * Courier position, mutated in place by loadMapSuccess; it stays at (0,0) until a status-3
     * trace arrives.
     */
    private LatLonPoint startLaLonPoint = new LatLonPoint(0,0);
    /**
     * Delivery address position from the geocode; onDriveRouteSearched reads it to build the
     * camera bounds.
     */
    private LatLonPoint endLonPoint;
    private OrderTraceInfo mOrderTraceInfo;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map SDK's MapView needs onCreate, onResume, onPause, onSaveInstanceState and
        // onDestroy forwarded from the activity, which this class does in each of those overrides.
        mMapView.onCreate(savedInstanceState);

    }
    @Override protected int rootView() {
        return R.layout.acitivity_buyer_order_detail;
    }
    @Override protected void initView() {
        // Fetched before initLocation, which only configures the map UI when this is non-null.
        aMap = mMapView.getMap();

        orderNum = getIntent().getStringExtra("ORDERNUM");
        mOrderDetailPresenter = new OrderDetailPresenter(this);
        mOrderDetailPresenter.loadData(orderNum);
        mOrderDetailPresenter.setCallBack(this);
        // The map stays hidden unless loadSuccess finds status 3.
        rlIsShowMap.setVisibility(View.GONE);

        initLocation();
    }

    @Override protected void setUpView() {

    }

    @Override protected void initData() {

    }

    @Override public void loadSuccess(Object data) {
        mOrderInfoDetail = (OrderInfoDetail) data;
        String verifycode = mOrderInfoDetail.getVerifycode();
        Log.d(TAG, "loadSuccess:verifycode "+verifycode);
        // Fixed fields are filled before the status switch, so they show for every status,
        // including unknown ones that fall to default.
        setfixedParameter(mOrderInfoDetail);
        int statue = mOrderInfoDetail.getStatue();
        Log.d(TAG, "loadSuccess: 当前状态"+statue);
        switch (statue) {
            case 0:
                tvOrderStatue.setText("待支付");
                toolbarAction.setText("取消订单");
                bt_bottom.setVisibility(View.GONE);
                ivProgressIco1.setImageResource(R.drawable.order_statue1_ok);
                break;
            case 1:
                tvOrderStatue.setText("待接单");
                toolbarAction.setText("取消订单");
                bt_bottom.setText("加小费");
                ivProgressIco1.setImageResource(R.drawable.order_statue1_ok);
                break;
            case 2:
                // Status 2 requests the trace but keeps the map hidden; the trace only supplies
                // the courier name for the clickable text.
                mOrderDetailPresenter.loadMapData(mOrderInfoDetail.getOrdernum());
                tvOrderStatue.setText("待服务");
                toolbarAction.setVisibility(View.GONE);
                btCallPhone.setVisibility(View.VISIBLE);
                bt_bottom.setText("聊一聊");
                ivProgressIco1.setImageResource(R.drawable.order_statue1_ok);
                vProgressLine1.setBackgroundColor(Color.RED);
                ivProgressIco2.setImageResource(R.drawable.order_statue2_ok);
                tvOrderStatueDesc.setText("配送员已接单");
                // sendername is filled only by loadMapSuccess, so this text is replaced once the
                // trace arrives.
                tvOrderStatueDesc2.setText("配送员"+sendername+"已经接单,正飞速赶往商家取货");
                break;
            case 3:
                Log.d(TAG, "loadSuccess: 加载地图");
                mOrderDetailPresenter.loadMapData(mOrderInfoDetail.getOrdernum());
                rlIsShowMap.setVisibility(View.VISIBLE);
                tvOrderStatue.setText("服务中");
                bt_bottom.setText("聊一聊");
                toolbarAction.setVisibility(View.GONE);
                btCallPhone.setVisibility(View.VISIBLE);

                ivProgressIco1.setImageResource(R.drawable.order_statue1_ok);
                vProgressLine1.setBackgroundColor(Color.RED);
                ivProgressIco2.setImageResource(R.drawable.order_statue2_ok);
                vProgressLine2.setBackgroundColor(Color.RED);
                ivProgressIco3.setImageResource(R.drawable.order_statue2_ok);
                tvOrderStatueDesc.setText("配送员已取货");
                tvOrderStatueDesc2.setText("配送员"+sendername+"已取货,正飞送往目的地,请在收到物品后提供收货确认验证码"+mOrderInfoDetail.getVerifycode()+"给配送员");
                break;
            case 4:
                tvOrderStatue.setText("待评价");
                toolbarAction.setText("再来一单");
                // A value of 0 in this field offers the review button; any other value hides it.
                if (mOrderInfoDetail.getBbuyerassessed() == 0) {
                    bt_bottom.setText("去评价");
                }else {
                    bt_bottom.setVisibility(View.GONE);
                }

                ivProgressIco1.setImageResource(R.drawable.order_statue1_ok);
                vProgressLine1.setBackgroundColor(Color.RED);
                ivProgressIco2.setImageResource(R.drawable.order_statue2_ok);
                vProgressLine2.setBackgroundColor(Color.RED);
                ivProgressIco3.setImageResource(R.drawable.order_statue2_ok);
                vProgressLine3.setBackgroundColor(Color.RED);
                ivProgressIco4.setImageResource(R.drawable.order_statue4_ok);
                tvOrderStatueDesc.setText("订单已送达");
                tvOrderStatueDesc2.setText("订单已成功送达");
                break;
            case 5:
                tvOrderStatue.setText("已完成");
                toolbarAction.setText("再来一单");
                bt_bottom.setVisibility(View.GONE);

                ivProgressIco1.setImageResource(R.drawable.order_statue1_ok);
                vProgressLine1.setBackgroundColor(Color.RED);
                ivProgressIco2.setImageResource(R.drawable.order_statue2_ok);
                vProgressLine2.setBackgroundColor(Color.RED);
                ivProgressIco3.setImageResource(R.drawable.order_statue2_ok);
                vProgressLine3.setBackgroundColor(Color.RED);
                ivProgressIco4.setImageResource(R.drawable.order_statue4_ok);
                tvOrderStatueDesc.setText("订单已送达");
                tvOrderStatueDesc2.setText("订单已成功送达");

                break;
            // Status 101 draws no progress icons, only the labels, and its bottom button deletes
            // the order through delateOrder.
            case 101:
                tvOrderStatue.setText("已取消订单");
                toolbarAction.setText("再来一单");
                bt_bottom.setText("删除订单");

                break;
            default:
                break;
        }
    }
    @Override
    public void loadMapSuccess(Object data) {
        // Depends on mOrderInfoDetail from loadSuccess, which is the call that requests this data.
        // For status 2 it only rewrites the description with a clickable name. For status 3 it
        // stores the courier position and starts the chain geocode, then route, then drawing.
        mOrderTraceInfo = (OrderTraceInfo) data;

        OrderTraceInfo.GeoLocation sendercurlocation = mOrderTraceInfo.getSendercurlocation();
        sendername = mOrderTraceInfo.getSendername();
        switch (mOrderInfoDetail.getStatue()) {
            case 2:
                String text = "配送员"+sendername+"已经接单,正飞速赶往商家取货";
                tvOrderStatueDesc2.setText(getClickableSpan(text, sendername, ""));
                tvOrderStatueDesc2.setMovementMethod(LinkMovementMethod.getInstance());
                break;
            case 3:
                // The courier location is read only in the status-3 branch; for status 2 it is
                // never dereferenced.
                Double lat = sendercurlocation.lat;
                Double lon = sendercurlocation.lon;
                startLaLonPoint.setLatitude(lat);
                startLaLonPoint.setLongitude(lon);
                String sendaddress = mOrderTraceInfo.getSendaddress();
                Log.d(TAG, "loadMapSuccess: 送货地址" + sendaddress);
                routeSearch = new RouteSearch(OrderDetailWillShopActivity.this);
                routeSearch.setRouteSearchListener(this);
                // Asynchronous: GeocodeTakeSearchListener runs later and starts the route query
                // from startLaLonPoint.
                getTakeLongitudeAndLatitude(sendaddress);

                String verifycode = mOrderInfoDetail.getVerifycode();

                String text1 = "配送员"+sendername+"已取货,正飞送往目的地,请在收到物品后提供收货确认验证码"+verifycode+"给配送员";
                // This text must match the template that getClickableSpan's fixed offsets assume,
                // so editing the wording means updating those offsets too.
                tvOrderStatueDesc2.setText(getClickableSpan(text1, sendername, verifycode));
                tvOrderStatueDesc2.setMovementMethod(LinkMovementMethod.getInstance());
                break;

            default:
                break;
        }
        if (mOrderInfoDetail.getStatue() != 3) {
        }
    }

    /**
     * Offsets assume text starts with the three-character prefix "配送员" followed by the name. The
     * verify code follows a fixed 28-character segment "已取货,正飞送往目的地,请在收到物品后提供收货确认验证码". Example:
     * name "Li" (2) gives the name span 3..5 and the code span starting at 2+3+28 = 33. An empty
     * verifycode skips the code colouring, as in the status-2 call.
     */
    private SpannableString getClickableSpan(String text,String sendername,String verifycode) {
        int sendernameLength = sendername.length();
        int verifycodeLength = verifycode.length();
        SpannableString spanStr =  new SpannableString(text);
        //配送员昵称改变颜色
        spanStr.setSpan(new ForegroundColorSpan(Color.CYAN),3,sendernameLength+3,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //配送员昵称添加点击事件并去除下划线
        spanStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Tapping the courier name opens a profile page with the order's selleruserid as
                // "userid".
                Intent intent = new Intent(OrderDetailWillShopActivity.this, PersonHomePageAct.class);
                intent.putExtra("userid",mOrderInfoDetail.getSelleruserid());
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Drops the link underline and paints the clickable name red.
                ds.setUnderlineText(false);
                ds.setColor(Color.RED);
            }
        },3, sendername.length()+3,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //验证码颜色
        // 包含验证码
        if(TextUtils.isEmpty(verifycode)){
        }else{
            spanStr.setSpan(new ForegroundColorSpan(Color.MAGENTA),sendernameLength+3+28,sendernameLength+3+28+verifycodeLength,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        return spanStr;
    }

    private void initLocation() {
        if (aMap != null) {
            mUiSettings = aMap.getUiSettings();
            //显示缩放按钮
            mUiSettings.setZoomControlsEnabled(true);
            //设置地图不可滑动
            mUiSettings.setAllGesturesEnabled(false);
        }
    }

    //得到送货地址的经纬度
    private void getTakeLongitudeAndLatitude(final String addressDescribe) {
        if (geocodeSearch == null) {
            geocodeSearch = new GeocodeSearch(OrderDetailWillShopActivity.this);
        }
        // The listener is set again on each call before the asynchronous query starts.
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeTakeSearchListener());//地理编码  地址-->经纬度
        GeocodeQuery query = new GeocodeQuery(addressDescribe, "");
        //根据地址描述进行地理编码查询，该方法为异步调用，需要实现OnGeocodeSearchListener的onGeocodeSearched方法。
        geocodeSearch.getFromLocationNameAsyn(query);
    }
    /**
     * Receives the forward geocode of the delivery address; only onGeocodeSearched does anything.
     */
    class GeocodeTakeSearchListener implements GeocodeSearch.OnGeocodeSearchListener {

        @Override
        public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

        }

        @Override
        public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
            // 1000 is the result code this code treats as success, as in onDriveRouteSearched. Any
            // other code is silently ignored, while success with an empty list shows a toast.
            if (rCode == 1000) {
                if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null
                        && geocodeResult.getGeocodeAddressList().size() > 0) {

                    // Only the first match is used when the address geocodes to several places.
                    GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                    Log.d(TAG, "loadMapSuccess:送货地址的经纬度"+address.getLatLonPoint()+",,"+address.getDistrict());
                    endLonPoint = address.getLatLonPoint();
                    //设置驾车规划的参数：起点、终点、规划模式
                    RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(new RouteSearch.FromAndTo(startLaLonPoint,endLonPoint),0,null,null,"");
                    //根据具体路线右关键点，规划路线
                    routeSearch.calculateDriveRouteAsyn(query);
                    // Four frames that the marker cycles through via period(10) to animate the
                    // courier icon.
                    ArrayList<BitmapDescriptor> bitmapDescriptors = new ArrayList<>();
                    //起点图标的动画帧
                    bitmapDescriptors.add(BitmapDescriptorFactory
                            .fromResource(R.drawable.start_location_person1));
                    bitmapDescriptors.add(BitmapDescriptorFactory
                            .fromResource(R.drawable.start_location_person2));
                    bitmapDescriptors.add(BitmapDescriptorFactory
                            .fromResource(R.drawable.start_location_person3));
                    bitmapDescriptors.add(BitmapDescriptorFactory
                            .fromResource(R.drawable.start_location_person4));
                    // Anchor (0.5, 1) puts the icon's bottom-centre on the courier's coordinate.
                    Marker marker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 1)
                            //在地图上要显示的位置，需要传入LatLng（经纬度）类型的参数
                            .position(new LatLng(startLaLonPoint.getLatitude(), startLaLonPoint.getLongitude()))
                            .title("开始") //气泡标语
                            .period(10)
                            .icons(bitmapDescriptors)//用于指定marker显示的图标
                    );
                    //覆盖物置于图层的最上层
                    marker.setToTop();
                    //同一图层的覆盖物比较，index高的覆盖物会覆盖 index 低的。
                    marker.setZIndex(1);
                } else {
                    Toast.makeText(OrderDetailWillShopActivity.this, "没有获取到相关数据", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }



    @Override public void loadFail() {

    }

    @Override
    public void callMsg(String msg) {
        // Only the exact message "success" changes the toolbar label; any other message is
        // ignored.
        if ("success".equals(msg)) {
            toolbarAction.setText("再来一单");
        }
    }

    /**
     * 设置固定数据
     * @param fixedParameter
     */
    public void setfixedParameter(OrderInfoDetail fixedParameter) {

        // Only a tip of exactly zero hides the tip row; a tip of 0.5 is still shown.
        // Otherwise the total is delivery plus tip in exact BigDecimal arithmetic, for example
        // 8.00 + 2.50 = 10.50.
        llIsShowTip.setVisibility(View.VISIBLE);
        // Both prices are BigDecimal, so the total is exact; with a zero tip the delivery price is
        // shown in red as the whole cost.
        BigDecimal tipprice = fixedParameter.getTipprice();
        // The integer part is only logged; the show/hide test uses signum on the full value.
        int tip = tipprice.intValue();
        Log.d(TAG, "setfixedParameter: "+tip);
        if (tipprice.signum() == 0) {
            llIsShowTip.setVisibility(View.GONE);
            tvCost.setText("¥" + fixedParameter.getDeliveryprice());
            tvCost.setTextColor(Color.RED);
        }else {
            tvCost.setText("¥" + fixedParameter.getDeliveryprice());
            tvTip.setText("¥" + fixedParameter.getTipprice());
            tvTotalCost.setText("¥" + fixedParameter.getDeliveryprice().add(fixedParameter.getTipprice()));
        }
        String comment = fixedParameter.getComment();
        // An empty or null remark hides both the remark row and its divider.
        if (TextUtils.isEmpty(comment)) {
            vRemark.setVisibility(View.GONE);
            llRemark.setVisibility(View.GONE);
        }else {
            tvRemark.setText(comment);
        }
        //得到日期  得到时间
         String servicetime = fixedParameter.getServicetime();
        // Keeps the part before the first space, the date. A servicetime without a space is used
        // whole.
        String day = servicetime.split(" ")[0];
        String hour;
        // No explicit hour falls back to the text "尽快送"; the same day and hour string is reused
        // for the pickup time of type-3 orders.
        if(StringUtils.isEmpty(fixedParameter.getHelpbuyhour())){
            hour = "尽快送";
        }else {
            hour = fixedParameter.getHelpbuyhour();
        }
        tvOrderTime.setText(day+" "+hour);
        tv_create_time.setText(fixedParameter.getCreatetime());
        tvGetAddress.setText(fixedParameter.getShipaddress());
        tv_orderNum.setText(fixedParameter.getOrdernum());
        // 支付方式为0 显示账号余额
        // 支付方式为1 显示支付宝
        // 支付方式为2 显示微信支付
        switch (fixedParameter.getPaytype()) {
            case 0:
                tv_pay_type.setText("账号余额");
                break;
            case 1:
                tv_pay_type.setText("支付宝");
                break;
            case 2:
                tv_pay_type.setText("微信支付");
                break;
        }
        String buyAddress;
        if(TextUtils.isEmpty(fixedParameter.getBuyaddress())){
            buyAddress = "未指定";
        }else {
            buyAddress = fixedParameter.getBuyaddress();
        }

        // Type 2 shows the buy address, item and contact. Type 3 swaps in the pickup rows, shows
        // the recipient as the contact, and builds an item summary. Any other type leaves these
        // views as the layout defines them.
        switch (fixedParameter.getOrdertype()) {
            case 2:
                //购物地址
                tvBuyAddress.setText(buyAddress);
                // Tags are preferred; the free-text item description is used only when tags are
                // empty or null.
                String itemName = (TextUtils.isEmpty(fixedParameter.getHelpbuytags()))?fixedParameter.getHelpbuyitemdesc():fixedParameter.getHelpbuytags();
                tvOrderName.setText(itemName);
                tvNameAndPhone.setText(fixedParameter.getContract()+"   "+fixedParameter.getContractphone());
                break;
            case 3:
                llGetTime.setVisibility(View.VISIBLE);
                llACityGet.setVisibility(View.VISIBLE);
                llWillShopGetAddress.setVisibility(View.GONE);
                llSendTime.setVisibility(View.GONE);
                tvGetOrderTime.setText(day+" "+hour);
                // The conditional covers only the contact: a null contact shows "无", otherwise
                // contact, space, phone.
                tvACityBuyNameAndPhone.setText(fixedParameter.getContract()==null?"无":fixedParameter.getContract()+" "+fixedParameter.getContractphone());
                // Unlike the shared buyAddress above, this takes the raw buy address with no "未指定"
                // fallback.
                aCityGetAddress.setText(fixedParameter.getBuyaddress());

                //购物地址
                tvBuyAddress.setText(buyAddress);
                tvNameAndPhone.setText(fixedParameter.getRecipientsName()+"   "+fixedParameter.getRecipientsPhone());
                String sendType = null;
                // Codes 1 to 4 map to vehicle names; any other code leaves sendType null.
                switch (fixedParameter.getHelpsenditemvehicle()) {
                    case 1:
                        sendType = "不限";
                        break;
                    case 2:
                        sendType = "电瓶车";
                        break;
                    case 3:
                        sendType = "驾车";
                        break;
                    case 4:
                        sendType = "公共交通";
                        break;

                }
                // Example: name "Box", cast 20, weight 3, vehicle 2 gives "Box(20元/3公斤/电瓶车)".
                tvOrderName.setText(fixedParameter.getHelpsenditemname()+"("+fixedParameter.getHelpsenditemcast()+"元/"+fixedParameter.getHelpsenditemweight()+"公斤/"+sendType+")");
                break;
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        Log.d(TAG, "onDestroy: 4");
    }

    @Override protected void onResume() {
        super.onResume();
        mMapView.onResume();
        Log.d(TAG, "onResume: 2");
    }

    @Override protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }



    @Override public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
        Log.d(TAG, "onDriveRouteSearched: 3");
        // 路线规划失败或没有路线时不处理
        if (errorCode != 1000 || driveRouteResult == null || driveRouteResult.getPaths() == null || driveRouteResult.getPaths().isEmpty()) {
            return;
        }


        // Only the first proposed path is shown and measured.
        final DrivePath drivePath = driveRouteResult.getPaths().get(0);

        float distance = drivePath.getDistance();
        float distanceKm = distance/1000;
        // Distance is in metres. Example: 2500 m gives 2.5 and shows "2.5公里"; 800 m gives 0.8, so
        // the metre branch shows "800.0米", since a float concatenates with its decimal.
        if (distanceKm > 1) {
            tvMapDesc.setText("配送员距离目的地还有"+distanceKm+"公里");
        }else {
            tvMapDesc.setText("配送员距离目的地还有"+distance+"米");
        }
        long duration = drivePath.getDuration();
        // The overlay draws the path without step or via-point icons; zoomToSpan then fits the
        // camera to the route.
        NewDrivingRouteOverlay drivingRouteOverlay = new NewDrivingRouteOverlay(
                this, aMap, drivePath,
                driveRouteResult.getStartPos(),
                driveRouteResult.getTargetPos());
        drivingRouteOverlay.setNodeIconVisibility(false);
        drivingRouteOverlay.setThroughPointIconVisibility(false);
        drivingRouteOverlay.addToMap();
        drivingRouteOverlay.zoomToSpan();
        // Bounds need a south-west and a north-east corner, so min and max of the two points'
        // coordinates are taken. Example: courier (30.2, 120.1) and target (30.1, 120.3) give
        // corners (30.1, 120.1) and (30.2, 120.3). The animation then re-centres on the two
        // endpoints with 100 pixels of padding, replacing zoomToSpan's view.
        List<Double> latList = new ArrayList<>();
        latList.add(startLaLonPoint.getLatitude());
        latList.add(endLonPoint.getLatitude());
        List<Double> lonList = new ArrayList<>();
        lonList.add(startLaLonPoint.getLongitude());
        lonList.add(endLonPoint.getLongitude());
        Double minLat = Collections.min(latList);
        Double minLon = Collections.min(lonList);
        Double maxLat = Collections.max(latList);
        Double maxLon = Collections.max(lonList);
        Log.d(TAG, "onDriveRouteSearched: "+minLat+"--"+minLon+"--"+maxLat+"--"+maxLon);
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(new LatLngBounds(new LatLng(minLat, minLon),new LatLng( maxLat, maxLon)),100));

    }

    @Override public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
    }

    @OnClick({R.id.toolbar_goBack, R.id.toolbar_action, R.id.bt_bottom,R.id.bt_callPhone}) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_goBack:
                finish();
                break;
            case R.id.toolbar_action:
                //根据按钮文字进行操作：取消订单 或 再来一单
                if (toolbarAction.getText().toString().equals("取消订单")) {
                    Log.d(TAG, "onClick: 取消订单");
                    mOrderDetailPresenter.cancelOrder(mOrderInfoDetail);
                }else if (toolbarAction.getText().toString().equals("再来一单")) {
                    Log.d(TAG, "onClick: 再来一单");
                    switch (mOrderInfoDetail.getOrdertype()) {
                        default:
                            break;
                    }
                }
                break;

            case R.id.bt_callPhone:
                // The dial runs only after the base class's permission check passes for
                // CALL_PHONE; callPhone then checks the permission itself before dialling.
                checkPermission(new CheckPermListener() {
                    @Override
                    public void superPermission() {
                        callPhone();
                    }
                }, R.string.read_write_file, Manifest.permission.CALL_PHONE);
                break;
            case R.id.bt_bottom:

                //根据当前按钮的内容进行操作
                String btText = bt_bottom.getText().toString();
                if (btText.equals("加小费")) {
                    Log.d(TAG, "onClick: 加小费");
                    addTip();
                }else if (btText.equals("聊一聊")) {
                    Log.d(TAG, "onClick: 聊一聊");
                    startChat();
                    //去评价
                }else if (btText.equals("去评价")) {
                    Log.d(TAG, "onClick: 去评价");
                }else if (btText.equals("删除订单")) {
                    delateOrder(mOrderInfoDetail);
                }
                break;

        }
    }
    //删除订单
    private void delateOrder(OrderInfoDetail orderDetailInfo) {
        // Token and user id come from shared preferences under "tokens" and "userid"; they are
        // posted with the order's current status and number as form fields.
        String token = SpUtils.getString(this, "tokens");
        String userid = SpUtils.getString(this, "userid");
        Integer curorderstatue = orderDetailInfo.getStatue();
        String ordernum = orderDetailInfo.getOrdernum();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("userid", userid);
        map.put("curorderstatue", curorderstatue+"");
        map.put("ordernum", ordernum+"");
        System.out.println("删除订单的map + + + ordernum=" + ordernum + ", curorderstatue=" + curorderstatue);
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url("https://api.shop.example/shop/api/delorder.action");
        postFormBuilder.params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showShort(OrderDetailWillShopActivity.this,"删除失败");
            }
            @Override
            public void onResponse(String response, int id) {
                Log.d("取消返回的Response + + + ", response);
                Gson gson = new Gson();
                // Parsed first without a type argument just to read the success flag. A null parse
                // shows nothing, a failure shows the server's error message, and success toasts
                // and closes this screen.
                ResultBean resultBean = gson.fromJson(response, ResultBean.class);
                if (resultBean == null) {
                } else {
                    if (resultBean.isSucceed()) {
                        Type type = new TypeToken<ResultBean<Boolean>>() {
                        }.getType();
                        ResultBean<Boolean> result = gson.fromJson(response, type);
                        ToastUtil.showShort(OrderDetailWillShopActivity.this,"删除成功");
                        finish();
                    } else {
                        ToastUtil.showShort(OrderDetailWillShopActivity.this,resultBean.getErrMsg());
                    }
                }
            }
        });
    }

    private void callPhone() {
        final String selleruserid = mOrderInfoDetail.getSelleruserid();
        Log.d(TAG, "onClick: 打电话" + selleruserid);
        // The number dialled is the order's selleruserid placed after "tel:".
        Uri uri = Uri.parse("tel:" + selleruserid);
        final Intent intent = new Intent(Intent.ACTION_CALL, uri);

        // Without an already granted CALL_PHONE permission it only logs; with it, the call intent
        // is started through checkPermission.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // 未授予拨打电话权限
            Log.d(TAG, "callPhone: 请添加电话拨打权限");
        } else {
            intent.setData(uri);
            checkPermission(new CheckPermListener() {
                @Override
                public void superPermission() {
                    startActivity(intent);
                }
            }, R.string.read_write_file,
                    Manifest.permission.CALL_PHONE);
        }
    }

    private void startChat() {
        Log.d(TAG, "onClick: 聊一聊");
        // Opens a one-to-one chat with the order's selleruserid as the account id.
        NimUIKit.startP2PSession(this, mOrderInfoDetail.getSelleruserid());
    }

    private void addTip() {
        // Needs both the loaded order and its number; if either is null the tap does nothing,
        // otherwise it only shows a "跳转至支付" toast.
        if (mOrderInfoDetail == null) {
        }else {
            if (mOrderInfoDetail.getOrdernum() == null) {
            }else {
                String ordernum = mOrderInfoDetail.getOrdernum();
                Integer statue = mOrderInfoDetail.getStatue();
                BigDecimal deliveryprice = mOrderInfoDetail.getDeliveryprice();
                showToast("跳转至支付");
            }
        }
    }
    @Override
    public void onBackPressed() {
        // The default back handling runs first, then finish is also called before logging.
        super.onBackPressed();
        Log.d(TAG, "onBackPressed: 关闭页面");
        finish();
    }
}
