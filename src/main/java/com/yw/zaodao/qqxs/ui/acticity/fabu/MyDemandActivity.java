/*
 * Shows a map after a demand is published: it fetches the providers matched to the demand, marks
 * each one with its avatar, adds the device's own position, and slides up a detail panel when a
 * provider's marker is tapped. setUpView puts a seed point at index 0 of latList/lonList, starts a
 * location request and posts the match request, and the two callbacks may arrive in either order.
 * Match coordinates are appended after the seed, the camera is fitted to them, and each avatar
 * loads asynchronously, raising alreadyLoadNum when it finishes. addMarkersToMap is where these
 * paths meet: it adds the own-location marker once, and only when the position is known and every
 * avatar load has finished. The panel's current provider is kept in userid, serviceid, Lat and
 * Lon, which the click handlers read when opening other screens.
 */
package com.yw.zaodao.qqxs.ui.acticity.fabu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.util.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.BaseActivity;
import com.yw.zaodao.qqxs.models.bean.ReqSerMatchInfo;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.ui.acticity.MainActivity;
import com.yw.zaodao.qqxs.ui.acticity.mine.PersonHomePageAct;
import com.yw.zaodao.qqxs.util.AMapLocationWeakUtils;
import com.yw.zaodao.qqxs.util.DeviceUtils;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.StringUtil;
import com.yw.zaodao.qqxs.widget.CircleImageView;
import com.yw.zaodao.qqxs.widget.DivergencyView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 *我的需求
 */

public class MyDemandActivity extends BaseActivity implements AMap.OnMarkerClickListener {


    /**
     * Passes the saved state on to the MapView, which pairs with the savedInstanceState handed to
     * mMapView.onCreate when the map is rebuilt.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Button that returns to MainActivity and closes this screen; it is handled in onClick.
     */
    @BindView(R.id.tv_ordersending_skip)
    TextView tv;

    @Override
    protected int rootView() {
        return R.layout.activity_my_demand;
    }

    /**
     * Reads the demand id that the caller sent under the "SKILLID" key, then takes the map from
     * the bound MapView. If the extra is missing, reqid is null and later reaches the server as
     * the text "null".
     */
    @Override
    protected void initView() {
        //获取传过来的值--------------------
        Intent intent = getIntent();
        intent.getExtras();
        reqid = intent.getStringExtra("SKILLID");//需求ID
        setUpAMap();
    }

    /**
     * Runs the camera setup and location request first, then the match request. The try only
     * covers building and sending the request; the response is parsed later in the callback,
     * outside it.
     */
    @Override
    protected void setUpView() {
        showAMapConfiguration();
        //获取app需求的方法
        try {
            getAppServiceData();
        } catch (Exception e) {
            Log.e("yyy", "----" + e);
        }

    }

    /**
     * Puts the seed into index 0 of latList and lonList; every later lookup starts at index 1 to
     * skip it. Trace: "10000" parses to 10000.0, whose absolute value exceeds 90, so the range
     * check fails, latLng stays null and the camera stays where it is until a location fix
     * arrives.
     */
    private void showAMapConfiguration() {
        String amapLat = "10000";
        String amapLon = "10000";
        if (!StringUtil.isEmpty(amapLat) && !StringUtil.isEmpty(amapLon)) {
            double Lat = Double.parseDouble(amapLat);
            double Lon = Double.parseDouble(amapLon);
            // The seed is added before the range check, so match coordinates begin at index 1
            // whether or not the check passes.
            latList.add(Lat);
            lonList.add(Lon);
            if (Math.abs(Lat) <= 90 && Math.abs(Lon) <= 180) {
                latLng = new LatLng(Lat, Lon);//发送需求的中间坐标点
                Log.i("yyy", "yyy-- changeCamera  " + Lat + "   " + Lon);
                changeCamera(latLng);
            }
        }
        // Location is requested whether or not the seed point was usable.
        location();
    }

    @Override
    protected void initData() {

    }

    //高德地图
    private AMap aMap;
    private UiSettings mUiSettings;//定义一个UiSettings对象
    /**
     * Demand id from the launching intent; sent with the match request and passed on to the
     * demand-management screen.
     */
    String reqid;

    /**
     * Each of the three routes calls finish(), so pressing back from the next screen does not
     * return to this map.
     */
    @OnClick({R.id.tv_ordersending_skip, R.id.new_order_sending_my_order, R.id.new_order_sending_skip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ordersending_skip:
                Intent intents = new Intent(this, MainActivity.class);
                startActivity(intents);
                finish();
                break;
            case R.id.new_order_sending_skip:
                selectSendingSkip();
                break;
            case R.id.new_order_sending_my_order://我的需求
                selectMyOrder();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the demand detail screen for reqid, with FOR_RESULLT set to true, and closes this one.
     */
    private void selectSendingSkip() {
        showToast("跳转至需求管理");
        Intent intent = new Intent(MyDemandActivity.this, MimeNeedDetailActivity.class);
        intent.putExtra("REQID", reqid);
        intent.putExtra("FOR_RESULLT", true);
        startActivity(intent);
        finish();
    }

    /**
     * Opens ReleaseNeedsDetailActivity with no extras and closes this screen.
     */
    private void selectMyOrder() {
        showToast("发布成功");
        startActivity(new Intent(MyDemandActivity.this, ReleaseNeedsDetailActivity.class));
        finish();
    }


    /**
     * Spinning overlay, started in onResume and onRestart and stopped in onPause.
     */
    @BindView(R.id.new_order_sending_map_dv)  //界面转动圈----
            DivergencyView newOrderSendingMapDv;

    //    发布--------------------------------------------------

    @BindView(R.id.activity_new_order_sending) //主界面
            RelativeLayout activityNewOrderSending;
    @BindView(R.id.new_order_sending_skip)   //发布需求管理
            TextView newOrderSendingSkip;//tv
    @BindView(R.id.new_order_sending_my_order)  //我的订单
            TextView newOrderSendingMyOrder;//tv
    /**
     * Bottom panel. Its isShown() state in onMarkerClick chooses between the first slide-in and
     * the content-swap animation.
     */
    @BindView(R.id.new_order_sending_user_rl)  //底部弹出的布局
            RelativeLayout newOrderSendingUserRl;
    @BindView(R.id.new_order_sending_user_header)  //头像
            CircleImageView newOrderSendingUserHeader;
    @BindView(R.id.new_order_sending_user_status)  //状态
            TextView newOrderSendingUserStatus;
    @BindView(R.id.new_order_sending_user_ratint)  //评分
            RatingBar newOrderSendingUserRatint;
    @BindView(R.id.new_order_sending_user_name)  //名字
            TextView newOrderSendingUserName;
    @BindView(R.id.new_order_sending_user_sex)  //性别
            CircleImageView getNewOrderSendingUserSex;
    @BindView(R.id.new_order_sending_user_age)  //年龄
            TextView newOrderSendingUserAge;
    @BindView(R.id.new_order_sending_map)  //高德地图
            MapView mMapView;
    /**
     * Shows how many matches were notified, or a not-found note 4000 ms after an empty result.
     */
    @BindView(R.id.new_order_sending_sum)  //高德地图通知人数
            TextView newOrderSendingSum;

    /**
     * Set once the own-location marker is added, so addMarkersToMap never adds a second one.
     */
    boolean isShowLocationMarker;
    /**
     * Device position from the latest successful fix; null until then, because the seed point
     * fails the range check.
     */
    private LatLng latLng;
    //    发布----------------------------------------------------

    String userid = null;
    /**
     * serviceid, Lat and Lon, together with userid above, are copied from a match when the panel
     * is filled and read by startSkillDetails and the header click; Lat and Lon hold 10000.0 until
     * the first fill.
     */
    Integer serviceid = null;
    Double Lat = 10000.0;
    Double Lon = 10000.0;
    int alreadyLoadNum = 0;//代表已经加载头像数量（本地或服务器）
    /**
     * Index 0 holds the seed and index i+1 belongs to listReqSerMatchinfo.get(i); lonList uses the
     * same layout.
     */
    List<Double> latList = new ArrayList<>();
    List<Double> lonList = new ArrayList<>();
    /**
     * Matches from the server response. It sets the avatar count that addMarkersToMap waits for
     * and is used to resolve tapped markers.
     */
    List<ReqSerMatchInfo> listReqSerMatchinfo = new ArrayList<>();

    /**
     * mMapView is used right after super.onCreate, so it must already be bound by then; the
     * MapView lifecycle needs this onCreate call.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMapView.onCreate(savedInstanceState);//在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理

    }

    /**
     * Destroys the map before super.onDestroy. The Glide call runs only when Util.isOnMainThread
     * reports the main thread.
     */
    @Override
    protected void onDestroy() {
        mMapView.onDestroy();//在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图

        super.onDestroy();
        if (Util.isOnMainThread()) {
            Glide.with(this.getApplicationContext()).onStop();
        }
    }

    /**
     * The overlay animation and the map resume together with the activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        newOrderSendingMapDv.start();
        mMapView.onResume();
    }

    /**
     * Stops the overlay animation and pauses the map while the activity is not in the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        newOrderSendingMapDv.stop();
        mMapView.onPause();
    }

    /**
     * After a restart onResume also runs, so start is called again there.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        newOrderSendingMapDv.start();
    }


    //在地图上添加自身位置标记（所有头像加载完后）
    private void addMarkersToMap() {
        // Called from the location callback, the request error path, the no-match path and every
        // avatar callback. It does nothing until both the map and the device position exist.
        if (aMap == null || latLng == null) return;

        // With 3 matches the marker appears only after the third avatar callback brings
        // alreadyLoadNum to 3, or later if the fix arrives after that. With an empty list, 0 >= 0
        // holds, so it is added as soon as latLng is known.
        if (!isShowLocationMarker && alreadyLoadNum >= listReqSerMatchinfo.size()) {
            // Anchor (0.5, 1) puts the bottom centre of the icon on the position.
            aMap.addMarker(new MarkerOptions().anchor(0.5f, 1)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.gps_point))
                    .position(latLng)
                    .draggable(false).period(40));
            isShowLocationMarker = true;
        }

    }

    /**
     * 获取位置信息
     */
    private void location() {
        // Registers a callback and then starts the request. Error code 0 stores the fix, recentres
        // the camera and tries to add the own-location marker; any other code is only logged, and
        // latLng keeps its previous value.
        AMapLocationWeakUtils.getWeakInstance(this).setListener(new AMapLocationWeakUtils.LocationListener() {
            @Override
            public void locationBallback(AMapLocation locationBack) {
                if (locationBack != null) {
                    if (locationBack.getErrorCode() == 0) {
                        latLng = new LatLng(locationBack.getLatitude(), locationBack.getLongitude());//获取经纬度
                        changeCamera(latLng);//位置改变监听
                        addMarkersToMap();
                    } else {
                        Log.e("AmapError", "location Error, ErrCode:"
                                + locationBack.getErrorCode() + ", errInfo:"
                                + locationBack.getErrorInfo());
                    }
                }
            }
        }).location();
    }

    /**
     * aMap must be set here before showAMapConfiguration or the location callback use it. Zoom
     * buttons and panning are enabled, and this activity handles marker taps.
     */
    private void setUpAMap() {
        aMap = mMapView.getMap();
        mUiSettings = aMap.getUiSettings();//实例化UiSettings类对象
        mUiSettings.setZoomControlsEnabled(true);
        mUiSettings.setScrollGesturesEnabled(true);//设置地图是否可以滑动
        aMap.setOnMarkerClickListener(this);//监听点击marker事件
    }

    /**
     * Moves the camera without animation to zoom 15, tilt 30, bearing 0, centred on the given
     * point. The parameter hides the field of the same name.
     */
    private void changeCamera(LatLng latLng) {
        //位置变化
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                latLng, 15, 30, 0)));
    }

    //请求匹配者，并在集合中添加其经纬度
    private void getAppServiceData() {
        //OkHttpUtils实现post请求获取服务端的JSON串（请求携带参数Token，Userid，Reqid）
        String token = SpUtils.getString(getApplicationContext(), "tokens");
        // Local variable that hides the userid field, so the field is not changed by this request.
        String userid = SpUtils.getString(getApplicationContext(), "userid");
        System.out.println("地图界面的userid" + userid);
        Map<String, String> params = new HashMap<>();//用以记录请求地址后携带的数据参数（传过来的数据）

        // Appending "" turns a missing stored value into the text "null" instead of leaving it
        // null.
        params.put("token", token + "");//传过来的token 因reqmatchs.action中params下的token
        params.put("userid", userid + "");//传过来的userid 因reqmatchs.action中params下的userid
        params.put("reqid", reqid + "");
        String url = "https://api.matching-service.example/api/reqmatchs.action";

        OkHttpUtils.post().tag(this).url(url).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // No matches were added on this path, so the own-location marker can still appear
                // (0 finished loads >= empty list).
                addMarkersToMap();
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("yyy", "  " + response);
                Gson gson = new Gson();
                // Parsed twice: first as a raw ResultBean only to read isSucceed, then with a
                // TypeToken so that data holds a typed List<ReqSerMatchInfo>. A malformed body
                // makes fromJson throw inside this callback.
                ResultBean resultBean = gson.fromJson(response, ResultBean.class);  //.fromJson(reader,...)方法
                if (resultBean != null && resultBean.isSucceed()) {
                    Type type = new TypeToken<ResultBean<List<ReqSerMatchInfo>>>() {
                    }.getType();//.getType() 获取到原始类型——这里返回一个java.lang.reflect.Type的实例
                    ResultBean<List<ReqSerMatchInfo>> data = gson.fromJson(response, type);//真正解析出来的数据，里面就是List
                    if (resultBean.isSucceed()) {
                        // Coordinates are appended after the existing entries, so index i+1 lines
                        // up with match i only while the lists hold nothing but the seed before
                        // this point.
                        listReqSerMatchinfo = data.getData();
                        if (data.getData().size() > 0) {
                            showToast("已通知" + listReqSerMatchinfo.size() + "人");
                            newOrderSendingSum.setText("已通知" + listReqSerMatchinfo.size() + "人");
                            // Example: matches at (30.1, 120.2) and (30.3, 120.0) turn latList
                            // into [10000.0, 30.1, 30.3] and lonList into [10000.0, 120.2, 120.0].
                            for (int i = 0; i < listReqSerMatchinfo.size(); i++) {
                                latList.add(listReqSerMatchinfo.get(i).getLat());
                                lonList.add(listReqSerMatchinfo.get(i).getLon());
                            }
                            addNewMarker();
                        } else {//当没有找到满足要求的匹配对象时
                            // Runs 4000 ms later, so the view field is checked again at that time.
                            mMapView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (newOrderSendingSum != null)
                                        newOrderSendingSum.setText("暂未找到相关匹配者");
                                }
                            }, 4000);
                            // There are no avatars to wait for, so the own-location marker can be
                            // placed now.
                            addMarkersToMap();
                        }
                    }
                }

            }

        });

    }

    /**
     * Fits the camera to all matches, then starts one avatar load per
     * match. The markers themselves are added in the load callbacks.
     */
    private void addNewMarker() {
        //展示地图所能展示的最大和最小经纬度
        Double Xmax = Collections.max(latList.subList(1, latList.size()));
        // Bounds use indices 1 to the end, which leaves out the seed. At least one match is
        // needed, or max and min throw on the empty sublist. With the example above: Xmin 30.1,
        // Xmax 30.3, Ymin 120.0, Ymax 120.2.
        Double Xmin = Collections.min(latList.subList(1, latList.size()));
        Double Ymax = Collections.max(lonList.subList(1, lonList.size()));
        Double Ymin = Collections.min(lonList.subList(1, lonList.size()));
        // Southwest and northeast corners of the box that holds every match.
        LatLng left_bottom = new LatLng(Xmin, Ymin);//获取范围内最小经纬度
        LatLng top_right = new LatLng(Xmax, Ymax);//获取范围内最大经纬度

        try {//范围无效时会抛异常
            // Padding 0 lets the matches reach the edges of the map view.
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(new LatLngBounds(left_bottom, top_right), 0));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Loads start in list order but can finish in any order; each marker appears when its own
        // load completes.
        for (int i = 0; i < listReqSerMatchinfo.size(); i++) {
            LatLng targetLatLng = new LatLng(latList.get(i + 1), lonList.get(i + 1));//获取i在集合为i+1中的经纬度
            Log.i("yyy", "--img " + i + " " + listReqSerMatchinfo.get(i).getHeadImg());
            ReqSerMatchInfo currentReqMatch = listReqSerMatchinfo.get(i);
            setHeaderImgForMarker(currentReqMatch, targetLatLng);
        }
        if (latList.size() <= 0) {
            addMarkersToMap();
        }
        //位置变化
        // Only when there is no match to fit, so the camera fitted above keeps every match in view.
        if (latLng != null && listReqSerMatchinfo.isEmpty()) {
            changeCamera(latLng);
        }
    }

    //设置自定义头像Marker，先获取头像，然后在回调中设置Marker
    private void setHeaderImgForMarker(final ReqSerMatchInfo currentReqMatch, final LatLng targetLatLng) {
        // A null headImg loads the bundled default_head instead. In every callback alreadyLoadNum
        // rises once, so addMarkersToMap counts each finished load.
        if (currentReqMatch.getHeadImg() != null) {
            Glide.with(this).load(currentReqMatch.getHeadImg()).asBitmap()
                    .error(R.drawable.default_head)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            // The avatar goes into the inflated marker layout, which is drawn to a
                            // bitmap; the match is stored on the marker so that a tap can find it.
                            drawMarkers(targetLatLng, convertViewToBitmap(setViewIcon(resource)), "", false, currentReqMatch);
                            alreadyLoadNum++;
                            addMarkersToMap();
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            // A failed download still gets a marker, made from the layout with no
                            // avatar set.
                            drawMarkers(targetLatLng, convertViewToBitmap(setViewIcon()), "", false, currentReqMatch);
                            alreadyLoadNum++;
                            addMarkersToMap();
                        }
                    }).onStart();
        } else {
            Glide.with(this).load(R.drawable.default_head).asBitmap()
                    .error(R.drawable.default_head)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            drawMarkers(targetLatLng, convertViewToBitmap(setViewIcon(resource)), "", false, currentReqMatch);
                            alreadyLoadNum++;
                            addMarkersToMap();
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            // In this branch a failed load adds no marker but is still counted, so
                            // the own-location marker is not held back.
                            super.onLoadFailed(e, errorDrawable);
                            alreadyLoadNum++;
                            addMarkersToMap();
                        }
                    }).onStart();
        }

    }

    /**
     * Inflates the marker layout at 37 x 50 dp and puts the avatar into its circular image.
     */
    private View setViewIcon(Bitmap avatar) {
        View viewContainer = View.inflate(this, R.layout.item_send_order_header, null);
        CircleImageView ivHead = (CircleImageView) viewContainer.findViewById(R.id.send_order_header_civ);
        viewContainer.setLayoutParams(new RelativeLayout.LayoutParams(DeviceUtils.dipToPX(this, 37), DeviceUtils.dipToPX(this, 50)));
        //绘制头像
        ivHead.setImageBitmap(avatar);
        return viewContainer;
    }

    /**
     * Same layout without setting an image, used when the avatar download fails.
     */
    private View setViewIcon() {
        View viewContainer = View.inflate(this, R.layout.item_send_order_header, null);
        CircleImageView ivHead = (CircleImageView) viewContainer.findViewById(R.id.send_order_header_civ);
        viewContainer.setLayoutParams(new RelativeLayout.LayoutParams(DeviceUtils.dipToPX(this, 37), DeviceUtils.dipToPX(this, 50)));
        return viewContainer;
    }

    /**
     * Measures with UNSPECIFIED so the view takes its own preferred size, lays it out at that size
     * and returns its drawing cache. The view is never attached to a window.
     */
    public static Bitmap convertViewToBitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }

    /**
     * 向地图添加Marker点
     */
    private Marker drawMarkers(LatLng latlng, Bitmap markerIcon, String title, boolean draggable, Object extraData) {
        // Returns null when the map or position is missing, so a caller cannot rely on getting a
        // marker.
        Marker marker = null;
        if (aMap != null && latlng != null) {
            marker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 1)
                    .position(latlng).title(title).draggable(draggable)
                    .period(50)
                    .icon(BitmapDescriptorFactory.fromBitmap(markerIcon)));
            // The stored object lets onMarkerClick match this marker to its ReqSerMatchInfo by
            // reference.
            marker.setObject(extraData);
        }
        return marker;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Checks every match against the marker's object by identity. The own-location marker
        // stores no object, so it matches none and opens no panel.
        for (ReqSerMatchInfo reqSerMatchInfo : listReqSerMatchinfo) {
            if (marker.getObject() == reqSerMatchInfo) {
                // The first tap uses the slide-in that also lifts the two buttons; later taps
                // leave the buttons raised and swap the panel content.
                if (!newOrderSendingUserRl.isShown()) {//底部框还没显示，执行显示动画
                    showUserInfoAnimator(newOrderSendingUserRl, newOrderSendingSkip, newOrderSendingMyOrder, reqSerMatchInfo);
                } else {//底部框已经显示，执行移除再显示动画
                    showUserInfoAnimatorAgin(newOrderSendingUserRl, reqSerMatchInfo);
                }
            }
            Log.i("yyy", reqSerMatchInfo.toString());
        }
        // Returning true tells AMap the tap is handled.
        return true;
    }

    /**
     * Opens the skill details of the provider the panel shows (userid, serviceid, Lat and Lon are
     * set when the panel is filled).
     */
    private void startSkillDetails(String username) {
        // Reads the panel fields instead of a match argument, so it opens whichever provider was
        // last loaded into the panel.
        showToast("跳转至技能详情");
        Intent SkillDetailIntent = new Intent(MyDemandActivity.this, SkillDetailsActivity.class);
        SkillDetailIntent.putExtra("userid", userid);
        SkillDetailIntent.putExtra("username", username);
        SkillDetailIntent.putExtra("serviceid", serviceid);
        SkillDetailIntent.putExtra("lat", Lat);
        SkillDetailIntent.putExtra("lon", Lon);
        mContext.startActivity(SkillDetailIntent);
    }

    private void showUserInfoAnimator(final View userInfoView, final View skipView, final View myOrderView, final ReqSerMatchInfo reqSerMatchInfo) {
        // 32 + 14 + 30 = 76 dp, converted to pixels (for example 152 px at density 2); the panel
        // slides by this distance.
        int viewHeight = 32 + 14 + 30;
        int heightByPx = DeviceUtils.dipToPX(this, viewHeight);
        // 创建出一个ObjectAnimator对象，修改用户信息布局的translationY
        ObjectAnimator animator = ObjectAnimator.ofFloat(userInfoView, "translationY", heightByPx, 0);
        //添加监听
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The content is filled at animation start, so the panel already shows the match
                // when it becomes visible.
                super.onAnimationStart(animation);
                //设置可见性
                userInfoView.setVisibility(View.VISIBLE);

                // These copies are what startSkillDetails and the header click read later.
                userid = reqSerMatchInfo.getUserid();
                serviceid = reqSerMatchInfo.getServiceid();
                Lat = reqSerMatchInfo.getLat();
                Lon = reqSerMatchInfo.getLon();

                //显示在主界面的用户信息（用户昵称、用户的图像、用户的性别、用户的年龄及其他信息）

                newOrderSendingUserRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        System.out.println("lat  +  " + Lat + " + lon + " + Lon + " + userid + " + userid);
                        startSkillDetails(reqSerMatchInfo.getName());
                    }
                });

                //头像界面的点击监听--------------------
                newOrderSendingUserHeader.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent userHomePageIntent = new Intent(MyDemandActivity.this, PersonHomePageAct.class);
                        userHomePageIntent.putExtra("userid", userid);
                        System.out.println("地图个人需求获取到的对应用户的userid + + + " + userid);
                        startActivity(userHomePageIntent);
                    }
                });

                newOrderSendingUserName.setText(reqSerMatchInfo.getName());

                setHeaderImgForUserInfo(reqSerMatchInfo, newOrderSendingUserHeader);

                //评分显示
                if (reqSerMatchInfo.getRate() != null) {
                    // intValue drops the fraction, so 4.7 shows 4 stars; a missing rating shows 5.
                    newOrderSendingUserRatint.setRating(reqSerMatchInfo.getRate().intValue());
                } else {
                    newOrderSendingUserRatint.setRating(5);
                }
                //接单数显示
                if (reqSerMatchInfo.getFinishedordercount() != null) {
                    newOrderSendingUserStatus.setText("已接单" + reqSerMatchInfo.getFinishedordercount());
                } else {
                    newOrderSendingUserStatus.setText("已接单0次");
                }
                // 年龄显示
                if (reqSerMatchInfo.getAge() != null) {
                    newOrderSendingUserAge.setText(reqSerMatchInfo.getAge() + "岁");
                } else {
                    newOrderSendingUserAge.setText("年龄保密");
                }
                // 性别显示
                if ("男".equals(reqSerMatchInfo.getSex())) {
                    // Only "女" picks the girl icon; every other value, null included, gets the boy
                    // icon.
                    getNewOrderSendingUserSex.setImageResource(R.drawable.boy_color);
                } else if ("女".equals(reqSerMatchInfo.getSex())) {
                    getNewOrderSendingUserSex.setImageResource(R.drawable.gril_color);
                } else {
                    getNewOrderSendingUserSex.setImageResource(R.drawable.boy_color);
                }

                userInfoView.invalidate();
            }
        });
        // The slide takes 500 ms with deceleration; the 350 ms fade finishes before it.
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(500);
        //设置用户信息布局渐变显示
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(userInfoView, "alpha", 0f, 1f);
        alphaAnimator.setDuration(350);
        //skip和myDemand界面的Y轴值赋予和上面相同的动画
        ObjectAnimator skipAnimator = ObjectAnimator.ofFloat(skipView, "translationY", 0, -heightByPx);
        skipAnimator.setInterpolator(new DecelerateInterpolator());
        skipAnimator.setDuration(500);
        // The two buttons rise by the same height, starting 100 ms later, to make room for the
        // panel.
        skipAnimator.setStartDelay(100);

        ObjectAnimator myDemandAnimator = ObjectAnimator.ofFloat(myOrderView, "translationY", 0, -heightByPx);
        myDemandAnimator.setInterpolator(new DecelerateInterpolator());
        myDemandAnimator.setDuration(500);
        myDemandAnimator.setStartDelay(100);

        // All four run at once; each animator's own start delay staggers them.
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animator, alphaAnimator, skipAnimator, myDemandAnimator);
        set.start();
    }

    /**
     * Slides the panel down out of view over 400 ms, swaps its content at the end, then slides it
     * back up from 500 ms to 1000 ms. The buttons stay where the first animation left them.
     */
    private void showUserInfoAnimatorAgin(final View userInfoView, final ReqSerMatchInfo reqSerMatchInfo) {
        int viewHeight = 32 + 14 + 30;
        int heightByPx = DeviceUtils.dipToPX(this, viewHeight);
        ObjectAnimator moveOutAnimator = ObjectAnimator.ofFloat(userInfoView, "translationY", 0, heightByPx);
        moveOutAnimator.setDuration(400);
        moveOutAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // Runs when the move-out ends at 400 ms, before the move-in starts at 500 ms, so
                // the content changes while the panel is out of view.
                userid = reqSerMatchInfo.getUserid();
                serviceid = reqSerMatchInfo.getServiceid();
                Lat = reqSerMatchInfo.getLat();
                Lon = reqSerMatchInfo.getLon();

                newOrderSendingUserRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startSkillDetails(reqSerMatchInfo.getName());
                    }
                });

                //头像界面的点击监听--------------------
                newOrderSendingUserHeader.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent userHomePageIntent = new Intent(MyDemandActivity.this, PersonHomePageAct.class);
                        userHomePageIntent.putExtra("userid", userid);
                        startActivity(userHomePageIntent);
                    }
                });

                newOrderSendingUserName.setText(reqSerMatchInfo.getName());

                setHeaderImgForUserInfo(reqSerMatchInfo, newOrderSendingUserHeader);


                if (reqSerMatchInfo.getRate() != null) {
                    newOrderSendingUserRatint.setRating(reqSerMatchInfo.getRate().intValue());
                } else {
                    newOrderSendingUserRatint.setRating(5);
                }

                if (reqSerMatchInfo.getFinishedordercount() != null) {
                    newOrderSendingUserStatus.setText("已接单" + reqSerMatchInfo.getFinishedordercount());
                } else {
                    newOrderSendingUserStatus.setText("已接单0次");
                }

                if (reqSerMatchInfo.getAge() != null) {
                    newOrderSendingUserAge.setText(reqSerMatchInfo.getAge() + "岁");
                } else {
                    newOrderSendingUserAge.setText("年龄保密");
                }

                if ("男".equals(reqSerMatchInfo.getSex())) {
                    getNewOrderSendingUserSex.setImageResource(R.drawable.boy_color);
                } else if ("女".equals(reqSerMatchInfo.getSex())) {
                    getNewOrderSendingUserSex.setImageResource(R.drawable.gril_color);
                } else {
                    getNewOrderSendingUserSex.setImageResource(R.drawable.boy_color);
                }
            }
        });

        // Both animators drive translationY on the same view; the 500 ms delay keeps the move-in
        // from overlapping the 400 ms move-out.
        ObjectAnimator moveInAnimator = ObjectAnimator.ofFloat(userInfoView, "translationY", heightByPx, 0);
        moveInAnimator.setDuration(500);
        moveInAnimator.setStartDelay(500);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(moveOutAnimator, moveInAnimator);
        set.start();
    }

    /**
     * Slides a view down from 45 dp above its resting place over 400 ms and makes it visible when
     * the animation starts.
     */
    private void showInforAnimator(final View infoView) {
        int viewHeight = 45;
        int heightByPx = DeviceUtils.dipToPX(this, viewHeight);
        ObjectAnimator alphaAmiantor = ObjectAnimator.ofFloat(infoView, "translationY", -heightByPx, 0);
        alphaAmiantor.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                infoView.setVisibility(View.VISIBLE);
            }
        });
        alphaAmiantor.setDuration(400);
        alphaAmiantor.start();
    }

    /**
     * Loads the match's avatar into the panel header, showing default_head if the load fails.
     */
    private void setHeaderImgForUserInfo(ReqSerMatchInfo info, CircleImageView target) {
        if (info.getHeadImg() != null && info.getHeadImg().startsWith("/")) {
            Glide.with(this).load(info.getHeadImg()).error(R.drawable.default_head).into(target);
        } else {
            Glide.with(this).load(info.getHeadImg()).error(R.drawable.default_head).into(target);
        }
    }

}
