/*
 * Model contract for the mine page: user info and banner loading, plus teardown from IModel.
 */
package com.yw.zaodao.qqxs.models.biz.impl;

public interface IMineFragModel extends IModel {
    void getUserInfo(Object tag,String token, String userId);
    void getMineBanner(Object o,String place, String placeType, OnGetDataFromServerListener listener);

}
