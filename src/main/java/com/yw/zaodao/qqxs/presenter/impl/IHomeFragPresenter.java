/*
 * Declares the home-screen presenter calls: loading data, building a paged adapter, reporting
 * location and exchanging recommendations. Every argument is a String, coordinates and paging
 * included, and every method returns void.
 */
package com.yw.zaodao.qqxs.presenter.impl;

public interface IHomeFragPresenter {

    void getDataFromServer(String flag, String latitude, String longitude, String blId, String id, String userId);
    void getDelegateAdapter(String userid, String flag, String latitude, String longitude, String blId, String id, String pagize, String page);
    void updateLocation(String userid, String province, String city, String address, String latitude, String longitude, String flag, String positionStyle);

    void homeRecommendExchange(String userId, String businesslId, String token, String latitude, String longitude, String flag);
}
