/*
 * Home screen fragment that builds a VirtualLayoutManager list through HomeVirAdapterManager and
 * ties location to the home feed. While isLoad is true, each onResume runs the HiPermission check,
 * then an AMap GPS fix, then a POI search within 1000 m. From the search result, the user picks a
 * place in a dialog or the first result is taken. The choice is stored in SpUtils, sent to the
 * presenter by updateLocation, and followed by getHomeData. After an Otto location event with code
 * 101, onResume only reloads data. Presenter callbacks hide the loading views, feed data to the
 * adapter manager and chain the activity, gift and new-user dialogs. Click callbacks either open
 * activities behind examineLoginStatus or switch MainActivity's pager to page 1 and pick a
 * BusinessFragment sub-page 100 ms later.
 */
package com.yw.zaodao.qqxs.ui.fragment.home;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.elbbbird.android.socialsdk.otto.BusProvider;
import com.squareup.otto.Subscribe;
import com.yw.zaodao.live.entertainment.activity.AudienceActivity;
import com.yw.zaodao.live.entertainment.activity.VoiceChatRoomActivity;
import com.yw.zaodao.live.entertainment.model.ChatRoomInfo;
import com.yw.zaodao.live.entertainment.model.YXChannelInfo;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.adapter.HomeClassifyAdapter;
import com.yw.zaodao.qqxs.adapter.HomeGeneralAdapter;
import com.yw.zaodao.qqxs.base.PermissionFragment;
import com.yw.zaodao.qqxs.http.httpManage.HttpUtil;
import com.yw.zaodao.qqxs.manage.HomeVirAdapterManager;
import com.yw.zaodao.qqxs.models.bean.CommonBean;
import com.yw.zaodao.qqxs.models.bean.HotPageInfo;
import com.yw.zaodao.qqxs.models.biz.JoinDBRoomCheckModel;
import com.yw.zaodao.qqxs.models.biz.impl.OnGetDataFromServerListener;
import com.yw.zaodao.qqxs.presenter.HomeFragPresenter;
import com.yw.zaodao.qqxs.presenter.impl.IHomeFragPresenter;
import com.yw.zaodao.qqxs.ui.acticity.MainActivity;
import com.yw.zaodao.qqxs.ui.acticity.NeighborChatRoomActivity;
import com.yw.zaodao.qqxs.ui.acticity.VillageShowActivity;
import com.yw.zaodao.qqxs.ui.acticity.find.PlayRoomActivity;
import com.yw.zaodao.qqxs.ui.acticity.home.SearchAllActivity;
import com.yw.zaodao.qqxs.ui.acticity.login.RegisterActivity;
import com.yw.zaodao.qqxs.ui.acticity.order.WebViewActivity;
import com.yw.zaodao.qqxs.ui.acticity.others.LocationActivity;
import com.yw.zaodao.qqxs.ui.fragment.business.BusinessFragment;
import com.yw.zaodao.qqxs.util.AMapLocationWeakUtils;
import com.yw.zaodao.qqxs.util.EasyPermissions;
import com.yw.zaodao.qqxs.util.LiveUtil;
import com.yw.zaodao.qqxs.util.LogUtil;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.StringUtil;
import com.yw.zaodao.qqxs.view.IHomeFragView;
import com.yw.zaodao.qqxs.widget.CusActivitysDialog;
import com.yw.zaodao.qqxs.widget.CusGiftDialog;
import com.yw.zaodao.qqxs.widget.CusMDPoilDialog;

import java.util.ArrayList;
import java.util.List;

import llf.videomodel.PLVideoTextureActivity;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissionItem;

/**
 * 首页Fragment
 */

public class HomeFragment extends PermissionFragment implements IHomeFragView,
        HomeClassifyAdapter.ClassifyClickListener,
        PoiSearch.OnPoiSearchListener,
        SwipeRefreshLayout.OnRefreshListener, HomeVirAdapterManager.HomeClickListener {


    public static int REQUEST_CODE_LOCATION = 11;

    /*****与presenter交互***************************************************************************/
    IHomeFragPresenter homeFragPresenter = new HomeFragPresenter(this);


    private static final String TAG = "HomeFragment";

    /**
     * Built at most once per fragment instance by showAppActivityDialog; once non-null, later
     * home-data loads do not build another activity dialog.
     */
    CusActivitysDialog activitysDialog;

    /****控件***********************************************************************************/

    @BindView(R.id.home_fra_recyclerview)
    RecyclerView homeFraRecyclerview;

    /**
     * The pull-to-refresh spinner is stopped by requestFail and requestHomeData, which null-check
     * it before use.
     */
    @BindView(R.id.home_frag_srl)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Loading overlay: getHomeData shows it, and requestHomeData or requestFail hide it again.
     */
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;

    /***其他Bean*********************************************************************************/

    PoiSearch.Query query;

    /**********************适配器***************************************************************/

    public HomeVirAdapterManager homeVirAdapterManager;


    /*******************************   弹窗 **************************************/

    CusMDPoilDialog cusMDPoilDialog;


    @Override
    public int rootView() {
        return R.layout.fragment_home;
    }


    @Override
    public void setupView() {

        initBaseView();
    }

    /**
     * 控件初始化
     */
    private void initBaseView() {
        // initRecyclerView must run first: it creates homeVirAdapterManager, which
        // initTopSearchView and the setHomeClickListener call below dereference.
        initRecyclerView();
        // 搜索和位置
        initTopSearchView();

        // 设置下拉刷新
        swipeRefreshLayout.setOnRefreshListener(this);
        // The refresh spinner color is read through the App singleton's resources, not the
        // fragment's own context.
        swipeRefreshLayout.setColorSchemeColors(App.getInstance().getResources().getColor(R.color.colorAccent));

        // Banner, hot-recommend, skill and classify clicks from the adapters arrive in this
        // fragment's HomeClickListener methods.
        homeVirAdapterManager.setHomeClickListener(this);
    }

    /**
     * 初始化recyclerview
     */
    private void initRecyclerView() {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getActivity());
        homeFraRecyclerview.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        homeFraRecyclerview.setRecycledViewPool(viewPool);
        // The fresh pool keeps up to 20 recycled holders of view type 0 before discarding them.
        viewPool.setMaxRecycledViews(0, 20);
        // delegateAdapter
        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager, false);

        // The manager owns the ordered list of sub-adapters; the footer adapter added next is in
        // that list before the list is handed to the DelegateAdapter.
        homeVirAdapterManager = new HomeVirAdapterManager(getActivity());
        homeFraRecyclerview.setAdapter(delegateAdapter);
        homeVirAdapterManager.setClassifyListener(this);
        // 因为是加载更多 所以占位

        homeVirAdapterManager.add(new HomeGeneralAdapter(getActivity(), "没有更多了"));
        // The manager gets the DelegateAdapter it works with here, before the initial adapter list
        // is set on it.
        homeVirAdapterManager.setAddDelegateAdapter(delegateAdapter);
        // The initial adapter list is whatever the manager holds at this point, which includes the
        // "没有更多了" footer; later data is applied through setAdapterData.
        delegateAdapter.setAdapters(homeVirAdapterManager.getAdapters());
    }


    /**
     * 顶部搜索
     */
    private void initTopSearchView() {
        // 定位
        homeVirAdapterManager.setLocationListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The location label currently shown in the header is passed as the "place" extra.
                startActivity(new Intent(getActivity(), LocationActivity.class).putExtra("place", homeVirAdapterManager.getLocationText()));
            }
        });
        // 搜索
        homeVirAdapterManager.setSearchListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search screen opens only when examineLoginStatus returns true.
                if (examineLoginStatus())
                    startActivity(new Intent(getActivity(), SearchAllActivity.class));
            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
        // The banner adapter is checked for null before stopping its auto-scroll, and the same
        // check guards the restart in onStart.
        if (homeVirAdapterManager.getBannerAdapter() != null)
            homeVirAdapterManager.getBannerAdapter().stopBanner();
    }


    @Override
    public void onStart() {
        super.onStart();

        // Banner scrolling restarts in onStart and is stopped in onPause.
        if (homeVirAdapterManager.getBannerAdapter() != null)

            homeVirAdapterManager.getBannerAdapter().startBanner();
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * The arguments Bundle is empty; the fragment reads no arguments in this code.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /****接口实现*******************************************************************************/

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * 回调
     *
     * @param pos
     */
    @Override
    public void OnClickCallback(int pos) {
        // Positions 0, 1 and 4 open activities only after the login check. Positions 2 and 3
        // switch to main page 1 without that check: 2 selects BusinessFragment sub-page 1 and 3
        // selects sub-page 0. Other positions do nothing.
        switch (pos) {

            case 0:
                if (examineLoginStatus())
                    startActivity(new Intent(mActivity, VillageShowActivity.class));
                break;

            case 1:
                if (examineLoginStatus())
                    startActivity(new Intent(mActivity, NeighborChatRoomActivity.class));
                break;

            case 2:
                ((MainActivity) getActivity()).getViewPager().setCurrentItem(1);
                // The sub-page is set 100 ms after setCurrentItem(1) through a main-thread
                // Handler. The cast needs the host to be MainActivity and pager fragment 1 to be a
                // BusinessFragment.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((BusinessFragment) ((MainActivity) getActivity()).getMainPagerAdapter().getFragment(1)).setCheckViewPager(1);
                    }
                }, 100);
                break;

            case 3:

                ((MainActivity) getActivity()).getViewPager().setCurrentItem(1);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((BusinessFragment) ((MainActivity) getActivity()).getMainPagerAdapter().getFragment(1)).setCheckViewPager(0);
                    }
                }, 100);
                break;

            case 4:
                if (examineLoginStatus())
                    startActivity(new Intent(mActivity, PlayRoomActivity.class));
                break;


            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The bus registration is made when the view is created and removed in onDestroyView.
        BusProvider.getInstance().register(this);
        return view;
    }

    /**
     * Starts true, so each onResume runs permission check and GPS location. onLocationChange with
     * code 101 sets it to false, after which onResume only calls getHomeData.
     */
    private boolean isLoad = true;

    @Override
    protected boolean useBaseLoad() {
        return true;
    }


    /**
     * Left empty; home data is requested through getHomeData from updateLocation, onResume and
     * onRefresh instead.
     */
    @Override
    protected void getDataFromServer() {
    }

    /**
     * 检测定位权限，配置定位服务
     */
    private void configGps() {
        // The four permissions are asked for together in one HiPermission dialog; INTERNET is
        // given icon 0.
        List<PermissionItem> permissonItems = new ArrayList<>();
        permissonItems.add(new PermissionItem(Manifest.permission.ACCESS_FINE_LOCATION, "获取位置信息", R.drawable.per_location));
        permissonItems.add(new PermissionItem(Manifest.permission.INTERNET, "访问网络", 0));
        permissonItems.add(new PermissionItem(Manifest.permission.READ_PHONE_STATE, "手机状态", R.drawable.icon_phone_statue));
        permissonItems.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "外部储存卡", R.drawable.icon_write_external_storage));
        // Only onFinish acts. onClose, onDeny and onGuarantee are empty, so closing the permission
        // dialog starts neither location nor a data load in this flow.
        HiPermission.create(getContext())
                .permissions(permissonItems)
                .style(R.style.permissionbluestyle)
                .checkMutiPermission(new PermissionCallback() {
                    @Override
                    public void onClose() {
                    }

                    @Override
                    public void onFinish() {
                        //GPS定位要手机开启GPS功能
                        if (!EasyPermissions.isOpen(getActivity())) {
                            //未打开位置开关,定位失败
                            new MaterialDialog.Builder(getActivity())
                                    .title("提示")
                                    .content("开启GPS获取更精准位置")
                                    .positiveText("去开启")
                                    .cancelable(false)
                                    .positiveColor(App.getInstance().getResources().getColor(R.color.colorAccent))
                                    .negativeColor(App.getInstance().getResources().getColor(R.color.colorAccent))
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            // The positive button hands off to
                                            // EasyPermissions.openGPS; location is not retried
                                            // here, but the next onResume runs configGps again
                                            // while isLoad is still true.
                                            EasyPermissions.openGPS(getActivity());
                                        }
                                    })
                                    .negativeText("取消")
                                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            // Cancelling finishes the whole host activity, not
                                            // only the dialog, because the dialog cannot be
                                            // dismissed any other way.
                                            getActivity().finish();
                                        }
                                    })
                                    .canceledOnTouchOutside(false)
                                    .show();
                        } else {
                            // Location services are already on, so the AMap fix starts right away.
                            loation();
                        }
                    }

                    @Override
                    public void onDeny(String permisson, int position) {

                    }

                    @Override
                    public void onGuarantee(String permisson, int position) {

                    }
                });


    }

    /**
     * 启动定位
     */
    private void loation() {
        // The location switch is checked again, so calling loation with location services off does
        // nothing.
        if (EasyPermissions.isOpen(getActivity())) {
            // On success, coordinates are stored only when LiveUtil.canOpenLive() is true;
            // otherwise the fixed coordinates set in onResume stay. In both cases the fix itself
            // is used as the POI search centre.
            AMapLocationWeakUtils.getWeakInstance(getActivity()).setListener(new AMapLocationWeakUtils.LocationListener() {
                @Override
                public void locationBallback(AMapLocation aMapLocation) {

                    // 定位信息存到本地
                    if (LiveUtil.canOpenLive()) {
                        //根据开关判断是否存储数据
                        SpUtils.updateLocation(aMapLocation);
                    }

                    // 关键字搜索 获取位置
                    searchPoi("", "", "", aMapLocation.getLatitude(), aMapLocation.getLongitude());
                }
            }).setErrorListener(new AMapLocationWeakUtils.LocationErrorListener() {
                @Override
                public void loadtionErrorBack() {
                    // A retry dialog appears only when no longitude has been stored yet. Its
                    // button calls loation again, so each further failure with empty storage shows
                    // the dialog again.
                    if (StringUtil.isEmpty(SpUtils.getString(App.getInstance(), "LOCATION_LON"))) {
                        showBasicNoTitle("提示", "定位失败请重新定位", null, "重新定位", new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                loation();
                            }
                        });
                    }

                }
            }).location();
        }
    }


    /**
     * 位置搜索 与封装定位数据
     * 这是获取附近POI的
     */
    PoiSearch poiSearch;

    /**
     * Searches the fixed category list with keyword key and city; the type argument is not used.
     * It asks for page 0 of up to 20 results inside a 1000 m radius around (lat, lon), and the
     * results arrive asynchronously in onPoiSearched. For example, searchPoi("", "", "", 30.1,
     * 120.2) asks for up to 20 residential, school, industrial-park or hospital POIs within 1 km
     * of that point.
     */
    private void searchPoi(String key, String type, String city, double lat, double lon) {
        query = new PoiSearch.Query(key, "住宅区|学校|产业园区|综合医院", city);
        query.setPageSize(20);
        query.setPageNum(0);//设置查询页码
        poiSearch = new PoiSearch(getActivity(), query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lon), 1000));
        poiSearch.searchPOIAsyn();//异步搜索
    }

    /**
     * 位置搜索 回调 得到POI定位结果
     *
     * @param poiResult
     * @param i
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Only result code 1000 with a non-null, non-empty POI list is handled; any other code or
        // an empty list leaves the location and home data untouched.
        if (i == 1000) {
            if (poiResult != null) {
                List<PoiItem> poiItems = poiResult.getPois(); // 取得搜索到的poiitems有分页数据
                poiResult.getSearchSuggestionCitys(); // 当搜索不到poiitem数据时建议城市
                if (poiItems != null && poiItems.size() > 0) {
                    // The pick dialog shows only while "select_poi" is false and a "tokens" value
                    // is stored. A logged-in first run therefore gets the dialog; after a pick, or
                    // when logged out, the first POI is taken automatically.
                    if (!SpUtils.getBoolean(App.getInstance(), "select_poi", false) && !StringUtil.isEmpty(SpUtils.getString(App.getInstance(), "tokens"))) {
                        preparePoiSelectDialog(poiItems);
                    } else {
                        // 页面显示位置
                        homeVirAdapterManager.setLocationText(poiItems.get(0).getTitle());
                        // "current_place" and "poi_id" are written before updateLocation, which
                        // reads them back from SpUtils.
                        SpUtils.putString(App.getInstance(), "current_place", poiItems.get(0).getTitle());
                        // 存储poiId
                        SpUtils.putString(App.getInstance(), "poi_id", poiItems.get(0).getPoiId());

                        // 更新位置信息
                        updateLocation();

                    }
                }
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * 定位更新信息
     */
    private void updateLocation() {


        // Reads every value back from SpUtils, sending "10000" for latitude or longitude when none
        // is stored and a constant "0" as the seventh argument. The order here is place, lat, lon,
        // province, city, district, "0", poi id.
        homeFragPresenter.updateLocation(
                SpUtils.getString(App.getInstance(), "current_place"),
                StringUtil.isEmpty(SpUtils.getString(App.getInstance(), "LOCATION_LAT")) ? "10000" : SpUtils.getString(App.getInstance(), "LOCATION_LAT"),
                StringUtil.isEmpty(SpUtils.getString(App.getInstance(), "LOCATION_LON")) ? "10000" : SpUtils.getString(App.getInstance(), "LOCATION_LON"),
                SpUtils.getString(App.getInstance(), "province"),
                SpUtils.getString(App.getInstance(), "city"),
                SpUtils.getString(App.getInstance(), "district"),
                "0",
                SpUtils.getString(App.getInstance(), "poi_id")

        );

        // 位置更新完毕  获取首页数据
        getHomeData();


    }


    /**
     * 进入才会 回调
     */
    @Override
    public void onResume() {
        super.onResume();

        // Logged on every resume, including each return from LocationActivity or other screens.
        LogUtil.e(TAG, " homeFragment  onResume()");


        if (isLoad) {
            // When live is not allowed, SpUtils gets fixed coordinates before locating; the
            // success callback in loation then skips storing the real fix.
            if (!LiveUtil.canOpenLive()) {
                //改为固定坐标
                SpUtils.setFixationLocation();
            }
            // Runs on every resume while isLoad is true, so each return to this screen re-checks
            // permissions and locates again.
            configGps();
        } else {
            // 获取首页数据
            getHomeData();
        }
    }


    /**
     * 接收 位置信息改变的回调
     *
     * @param commonBean
     */
    @Subscribe
    public void onLocationChange(CommonBean commonBean) {

        LogUtil.e(TAG, "Subscribe");


        // A null event shows a toast and is otherwise ignored.
        if (commonBean == null) {
            Toast.makeText(mActivity, "otto通知为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only event code 101 is handled; this handler requests no data itself, because the home
        // data reload happens in the next onResume once isLoad is false.
        switch (commonBean.intId1) {
            case 101:

                // From now on onResume skips GPS location and uses the stored location for
                // getHomeData.
                isLoad = false;

                // The header label always takes Str1, even when the stored location is then reset
                // to the fixed one below.
                homeVirAdapterManager.setLocationText(commonBean.getStr1());
                if (!LiveUtil.canOpenLive()) {
                    //没有开播就进行模拟操作
                    SpUtils.setFixationLocation();
                } else {
                    //页面显示位置
                    SpUtils.putString(App.getInstance(), "current_place", commonBean.getStr1());

                    // 存储poiId
                    SpUtils.putString(App.getInstance(), "poi_id", commonBean.Str7);

                    // Str2 to Str6 are passed in order to SpUtils.updateLocation, after the place
                    // name and Str7 poi id are stored.
                    SpUtils.updateLocation(commonBean.getStr2(),
                            commonBean.getStr3(),
                            commonBean.getStr4(),
                            commonBean.getStr5(),
                            commonBean.getStr6()
                    );
                }
                break;

            default:
                break;


        }
    }


    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {

        // Pull-to-refresh reloads with whatever location is stored now; the overlay and spinner
        // are cleared by requestHomeData or requestFail.
        getHomeData();
    }


    /**
     * 接口请求失败
     */
    @Override
    public void requestFail(int code, String msg) {
        // Returns early when the bound views are null; otherwise it only clears the loading state
        // and keeps the old list.
        if (swipeRefreshLayout == null || llLoading == null)
            return;
        llLoading.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * adapterManager友化数据
     *
     * @param hotPageInfo
     */
    @Override
    public void requestHomeData(HotPageInfo hotPageInfo) {
        // The loading state is cleared before any other check, so it is hidden even when
        // hotPageInfo is null.
        if (swipeRefreshLayout != null && llLoading != null) {
            llLoading.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
        }

        // Only continues while the host activity is not finishing.
        if (this != null && !getActivity().isFinishing()) {
            if (hotPageInfo == null) {
                return;
            }
            /**
             * 判断是显示应用活动Dialog还是 显示新人Dialog
             */
            if (hotPageInfo.getAppActivitys() != null && !StringUtil.isEmpty(hotPageInfo.getAppActivitys().activityphoto) && hotPageInfo.getAppActivitys().jumptype != null
                    ) {
                // An activity dialog is chosen when the payload has a non-empty activityphoto and
                // a non-null jumptype. Otherwise the gift-dialog path runs, which is the only path
                // that leads on to the new-user dialog.
                showAppActivityDialog(hotPageInfo.getAppActivitys());
            } else
                showGifDialog(hotPageInfo.getGiftCertificateAmount());

            // 数据
            Integer qqxsId = hotPageInfo.getQqxsid();
            // A qqxsid is stored as a string only when it is non-null and non-zero; for example
            // 1234 is stored as "1234", while 0 leaves the previous value.
            if (qqxsId != null && qqxsId != 0)
                SpUtils.putString(mActivity, "QQXSID", "" + qqxsId);
            // The adapter manager applies the new page data after the dialogs are handled.
            homeVirAdapterManager.setAdapterData(hotPageInfo);
        }
    }

    /**
     * 显示应用活动dialog
     */
    private void showAppActivityDialog(HotPageInfo.AppActivitys appActivitys) {

        // The same photo and jumptype checks are repeated here; once activitysDialog exists, later
        // calls do nothing.
        if (activitysDialog == null && !StringUtil.isEmpty(appActivitys.activityphoto) && appActivitys.jumptype != null) {
            activitysDialog = new CusActivitysDialog(getActivity(), appActivitys);
            activitysDialog.setShowOrHintListener(new CusActivitysDialog.ShowOrHintListener() {
                @Override
                public void show() {

                }

                @Override
                public void dismiss(HotPageInfo.AppActivitys appActivity) {

                }

                @Override
                public void clickInto(HotPageInfo.AppActivitys obj) {
                    // A jumptype of 0 opens jumpurl in WebViewActivity and 1 opens
                    // VillageShowActivity; any other value does nothing.
                    if (obj.jumptype == 0) {
                        // 网页
                        startActivity(new Intent(getActivity(), WebViewActivity.class)
                                .putExtra("targetUrl", obj.jumpurl));
                    } else if (obj.jumptype == 1) {
                        // 邻里
                        startActivity(new Intent(getActivity(), VillageShowActivity.class));
                    }
                }

            });
        }
    }

    /***
     * adapterManager友化推荐大厅
     *
     * @param hotPageInfo
     */
    @Override
    public void requestExchange(HotPageInfo hotPageInfo) {
        // Only the hot-recommend section is refreshed, through the adapter manager; the loading
        // overlay is not touched.
        homeVirAdapterManager.notifyHotRecommentExchange(hotPageInfo);
    }


    /**
     * 请求数据
     */

    private void getHomeData() {
        // The overlay is shown here and hidden only by requestHomeData or requestFail. The
        // arguments go as lat, lon, place, district, city, province, which is not the order
        // updateLocation uses.
        llLoading.setVisibility(View.VISIBLE);
        // 请求首页数据
        homeFragPresenter.getDataFromServer(
                SpUtils.getString(App.getInstance(), "LOCATION_LAT"),
                SpUtils.getString(App.getInstance(), "LOCATION_LON"),
                SpUtils.getString(App.getInstance(), "current_place"),
                SpUtils.getString(App.getInstance(), "district"),
                SpUtils.getString(App.getInstance(), "city"),
                SpUtils.getString(App.getInstance(), "province")
        );


    }


    /**
     * 取消网络请求
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here matches the registration in onCreateView, so location events are not
        // delivered after the view is gone.
        BusProvider.getInstance().unregister(this);
        // HttpUtil is asked to cancel requests associated with this fragment once its view is
        // destroyed.
        HttpUtil.getInstance().cancel(this);
    }

    /**
     * 热门推荐换一批
     */

    @Override
    public void hotRecommendExchange() {
        // Needs login; it sends the same six stored location values, in the same order as
        // getHomeData.
        if (examineLoginStatus())
            homeFragPresenter.homeRecommendExchange(
                    SpUtils.getString(App.getInstance(), "LOCATION_LAT"),
                    SpUtils.getString(App.getInstance(), "LOCATION_LON"),
                    SpUtils.getString(App.getInstance(), "current_place"),
                    SpUtils.getString(App.getInstance(), "district"),
                    SpUtils.getString(App.getInstance(), "city"),
                    SpUtils.getString(App.getInstance(), "province")
            );
    }

    /**
     * 热门推荐 进入点播房列表
     *
     * @param DBRoomId
     */
    @Override
    public void hotRecommendJoinDBRoom(Integer DBRoomId, YXChannelInfo yxChannelInfo) {

        // A loading dialog is shown first. A null channel goes to the live-room check, which
        // dismisses the dialog in its callbacks; a non-null channel dismisses it at once and plays
        // the channel's origUrl.
        if (examineLoginStatus()) {
            showMaterialLoading("正在进入房间");

            if (yxChannelInfo == null) {
                joinLiving(DBRoomId);
            } else {
                dissmisMaterialLoading();
                //点播
                Intent intent = new Intent(getContext(), PLVideoTextureActivity.class);
                intent.putExtra("videoPath", yxChannelInfo.getOrigUrl());
                startActivity(intent);
            }
        }
    }

    private void joinLiving(Integer DBRoomId) {
        // Sends the stored token, user id and the room id as a string, for example 42 as "42". On
        // success with data, it opens AudienceActivity with the room id, the RTMP pull URL and the
        // live room id. A failure with code 500 shows the host-away message; any other code shows
        // the network message.
        JoinDBRoomCheckModel joinDBRoomCheckModel = new JoinDBRoomCheckModel();
        joinDBRoomCheckModel.joinDbRoomCheck(this, new OnGetDataFromServerListener<ChatRoomInfo>() {
            @Override
            public void success(ChatRoomInfo chatRoomInfo) {
                dissmisMaterialLoading();
                if (chatRoomInfo == null) {
                    Toast.makeText(getContext(), "进入房间失败,请重试", Toast.LENGTH_SHORT).show();
                } else {
                    String streamUrl = chatRoomInfo.getLiveChannelInfo().getRtmppullurl();
                    String chatRoomId = chatRoomInfo.getLiveRoomId() + "";
                    String id = chatRoomInfo.getRoomid() + "";
                    AudienceActivity.start2(getContext(), id, streamUrl, chatRoomId);
                }

            }

            @Override
            public void failed(int code, String msg) {
                dissmisMaterialLoading();
                if (code == 500) {
                    Toast.makeText(mActivity, "主播暂时不在家,你可以刷新列表或者看看其他直播", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mActivity, "网络好像出问题了", Toast.LENGTH_SHORT).show();
                }

            }
        }, SpUtils.getString(App.getInstance(), "tokens"), SpUtils.getString(App.getInstance(), "userid"), DBRoomId + "");

    }

    /**
     * 推荐大厅 进入语音聊天房
     */
    @Override
    public void hotRecommendJoinVoiceRoom(String name, String roomId) {
        // Needs login before opening the voice chat room with the given name and id.
        if (examineLoginStatus())
            VoiceChatRoomActivity.start(getContext(), name, roomId, false);
    }


    /**
     * 技能 查看更多
     */

    @Override
    public void skillMore() {
        // Needs login; it switches to main page 1 and selects BusinessFragment sub-page 1 after
        // the same 100 ms delay as OnClickCallback.
        if (examineLoginStatus()) {
            ((MainActivity) getActivity()).getViewPager().setCurrentItem(1);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((BusinessFragment) ((MainActivity) getActivity()).getMainPagerAdapter().getFragment(1)).setCheckViewPager(1);
                }
            }, 100);
        }
    }

    /**
     * 蟠桃戳分类
     *
     * @param type
     */
    @Override
    public void classifyTwo(final int type) {
        if (examineLoginStatus()) {
            // Type 5 only selects sub-page 1. Any other type also passes the type to setSkillTags;
            // for example, type 3 selects sub-page 1 and then sets skill tag 3.
            if (type == 5) {
                ((MainActivity) getActivity()).getViewPager().setCurrentItem(1);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((BusinessFragment) ((MainActivity) getActivity()).getMainPagerAdapter().getFragment(1)).setCheckViewPager(1);
                    }
                }, 100);
            } else {
                ((MainActivity) getActivity()).getViewPager().setCurrentItem(1);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((BusinessFragment) ((MainActivity) getActivity()).getMainPagerAdapter().getFragment(1)).setCheckViewPager(1);
                        ((BusinessFragment) ((MainActivity) getActivity()).getMainPagerAdapter().getFragment(1)).setSkillTags(type);
                    }
                }, 100);
            }
        }
    }

    /**
     * banner回调
     *
     * @param targetUrl
     */

    @Override
    public void bannerClickListener(String targetUrl) {
        // 如果token为空 并且targeturl为空 跳转到登陆页面
        if (StringUtil.isEmpty(SpUtils.getString(App.getInstance(), "tokens")) && StringUtil.isEmpty(targetUrl)) {
            // A non-empty targetUrl always opens the web page, logged in or not. An empty URL
            // opens RegisterActivity only when no token is stored, and does nothing for a
            // logged-in user.
            startActivity(new Intent(getActivity(), RegisterActivity.class));
        } else if (!StringUtil.isEmpty(targetUrl)) {

            // 如果targetUrl不为空  跳转到Webview  网页
            startActivity(new Intent(getActivity(), WebViewActivity.class)
                    .putExtra("targetUrl", targetUrl));

        }
    }


    /*******************************   弹窗调用 **************************************/

    CusGiftDialog loginGiftDialog;

    private void preparePoiSelectDialog(List<PoiItem> poiItems) {

        // Prevents stacking: a new dialog is built when none exists or when the existing one is
        // not showing, and nothing happens while one is open.
        if (cusMDPoilDialog != null) {
            if (!cusMDPoilDialog.isShow()) {
                showSelectPoiDialog(poiItems);
            }
        } else
            showSelectPoiDialog(poiItems);
    }

    /**
     * 显示选择POI框
     *
     * @param poiItems
     */
    private void showSelectPoiDialog(List<PoiItem> poiItems) {

        // Each call builds a new dialog and replaces the field.
        cusMDPoilDialog = new CusMDPoilDialog(getContext(), poiItems).setSelectPoiListener(new CusMDPoilDialog.SelectPoiListener() {
            @Override
            public void selectPoiCallback(String name, String id, LatLonPoint position) {

                if (HomeFragment.this != null) {
                    // 页面显示位置
                    homeVirAdapterManager.setLocationText(name);
                    // The picked name and id replace "current_place" and "poi_id", and
                    // "select_poi" becomes true, so later POI results take the first item without
                    // asking.
                    SpUtils.putString(App.getInstance(), "current_place", name);

                    // 存储POIID
                    SpUtils.putString(App.getInstance(), "poi_id", id);
                    SpUtils.putBoolean(App.getInstance(), "select_poi", true);

                    // The picked coordinates are stored only when live is allowed; otherwise the
                    // fixed coordinates stay in place for updateLocation and getHomeData.
                    if (LiveUtil.canOpenLive()) {
                        SpUtils.putString(App.getInstance(), "LOCATION_LAT", position.getLatitude() + "");
                        SpUtils.putString(App.getInstance(), "LOCATION_LON", position.getLongitude() + "");
                    }
                    // 更新位置信息
                    updateLocation();
                }
            }
        });

        // The dialog is shown at once; updateLocation, and through it getHomeData, runs only after
        // a POI is picked.
        cusMDPoilDialog.show();

    }

    CusGiftDialog giftDialog;

    /**
     * A gift dialog is built only once, when the amount is non-null and not -1; for example 20 is
     * shown as "20". Its dismissal leads into builderHintDialog, and any other case calls
     * builderHintDialog directly.
     */
    private void showGifDialog(Integer giftCertificate) {

        if (giftCertificate != null && giftCertificate != -1 && giftDialog == null) {
            giftDialog = new CusGiftDialog(getContext(), giftCertificate + "");

            giftDialog.setShowOrHintListener(new CusGiftDialog.ShowOrHintListener() {
                @Override
                public void show() {

                }

                @Override
                public void dismiss() {
                    builderHintDialog();

                }
            });

            giftDialog.show();
        } else {
            builderHintDialog();
        }
    }

    /**
     * 构建新用户优惠圈
     */
    private void builderHintDialog() {


        // Returns when there is no host activity or it is finishing, since the dialogs below need
        // its context and intent.
        if (this == null || getActivity() == null || getActivity().isFinishing())
            return;
        if (getActivity().getIntent() != null) {

            // The "newUser" flag comes from the host activity's launch intent. When true, a
            // CusGiftDialog with amount "50" is built and shown once per fragment instance,
            // because loginGiftDialog stays set after that.
            boolean isNew = getActivity().getIntent().getBooleanExtra("newUser", false);

            if (isNew)
                if (loginGiftDialog == null) {

                    loginGiftDialog = new CusGiftDialog(getContext(), "50");
                    loginGiftDialog.show();
                }
        }
    }

}
