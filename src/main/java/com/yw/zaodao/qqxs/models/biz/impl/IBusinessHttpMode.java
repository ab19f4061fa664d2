/*
 * Declares the two list requests of the business area, one for shops and one for skills. Each
 * takes a result listener, a tag object, and filter, location and paging arguments.
 */
package com.yw.zaodao.qqxs.models.biz.impl;

/**
 * 商圈：店铺列表与技能列表请求
 */
public interface IBusinessHttpMode {
    /**
     * limit is an Integer here but a String in getSkillDataFromServer, so callers convert
     * differently for the two requests.
     */
    void getStoreDataFromServer(OnGetDataFromServerListener onGetDataFromServerListener, Object tag, String token, String userid, String shopactivityid, String ranktype, String shoptagsid, Integer limit, String last, String latitude, String longitude, String type);

    void getSkillDataFromServer(OnGetDataFromServerListener onGetDataFromServerListener, Object tag, String city, String province, String district, String limit, String sorttype, String servicetype, String sexfilter, String agefilter, String rangefilter, String authenfilter, String lat, String lon, String lastindicate, String token, String skillCatalogId);
}
