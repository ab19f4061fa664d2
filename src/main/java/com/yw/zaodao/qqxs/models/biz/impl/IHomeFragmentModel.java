package com.yw.zaodao.qqxs.models.biz.impl;

import com.yw.zaodao.qqxs.view.IHomeFragView;

/**
 * Home page requests. Results arrive through the listener; the view is passed along with the call.
 * Location is sent as strings in the order lat, lon, then community up to province.
 */
public interface IHomeFragmentModel {
    /**
     * 首页
     *
     * @param listener
     * @param homeFragView
     * @param token
     * @param userId
     * @param lat
     * @param lon
     * @param community
     * @param district
     * @param city
     * @param province
     */
    public void loadHomeInfo(OnGetDataFromServerListener listener, IHomeFragView homeFragView, String token, String userId, String lat, String lon, String community, String district, String city, String province);

    /**
     * Same parameters as loadHomeInfo. HomeFragPresenter sends a fixed visitor token here when no
     * token is stored.
     */
    public void loadHomeExchange(OnGetDataFromServerListener listener, IHomeFragView homeFragView, String token, String userId, String lat, String lon, String community, String district, String city, String province);

    /**
     * Parameter order differs from the load methods: community comes before lat/lon, and province
     * runs down to district.
     */
    public void updataLocationModel(OnGetDataFromServerListener listener, IHomeFragView homeFragView, String token, String LocationUserId, String community, String Locationlat, String Locationlon, String Locationprovince, String Locationcity, String Locationdistrict, String mTYPE, String mLocationId);
}
