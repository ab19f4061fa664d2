/*
 * Mine-screen view callbacks that receive banner images, the page's details and the login state,
 * on top of the shared loading and failure callbacks.
 */
package com.yw.zaodao.qqxs.view;

import com.yw.zaodao.qqxs.models.bean.HomePageInfo;
import com.yw.zaodao.qqxs.models.bean.HotPageInfo;

import java.util.List;

/**
 * Mine页面接口
 *
 */
public interface IMineFragView extends IBaseView {

    /**
     * 我的页面的广告图片信息
     *
     * @param list
     */
    void requestBanner(List<HotPageInfo.BannerimageInfo> list);

    /**
     * 我的页面具体的信息
     *
     * @param data
     */
    void requestPageInfo(HomePageInfo data);

    void loginStatus(boolean isLogin);

}
