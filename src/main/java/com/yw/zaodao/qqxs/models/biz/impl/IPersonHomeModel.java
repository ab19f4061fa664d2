/*
 * Model contract for a personal home page: loading a profile, updating it or just its background,
 * following and blacklisting another user. Results come back through OnGetDataFromServerListener,
 * and onDestroy is inherited from IModel.
 */
package com.yw.zaodao.qqxs.models.biz.impl;

import com.yw.zaodao.qqxs.view.IPersonHomeView;

import java.util.List;

public interface IPersonHomeModel extends IModel{
    /**
     * type chooses which profile view to load; PersonHomePresenter passes 0 when byUserId is the
     * stored user and 1 otherwise.
     */
    public void getPersonalHomeData(Object obj,String token,String userId,String byUserId,int type,OnGetDataFromServerListener listener);
    public void updataPersonalHomeData(IPersonHomeView personHomeView,String token,String userId,List<String> onlineImg, List<String> offlineImg, String sign, String constellation,
                                       String location, String career,String height, String weight,
                                       String background, String oldBackground,  OnGetDataFromServerListener listener,
                                       String newHeadImage, String oldHeadImg,String lat,String lon,String place,String district,String city,String province, String nickname);
    void updataPersonalBackground(IPersonHomeView personHomeView,String lat,String lon,String place,String district,String city,String province,String token,String userId,String newBackgoundPath, OnGetDataFromServerListener listener);
    /**
     * joinFlag is forwarded unchanged from PersonHomePresenter.personHomeGz.
     */
    void personHomeGz(OnGetDataFromServerListener listener, IPersonHomeView homeView, String bUserId, boolean joinFlag);
    void blacklistUser(OnGetDataFromServerListener listener, IPersonHomeView homeView, String token, String userId, String bUserId);
}
