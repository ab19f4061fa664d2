/*
 * Home-screen view callbacks that receive page data and exchange results, both as HotPageInfo.
 */
package com.yw.zaodao.qqxs.view;

import com.yw.zaodao.qqxs.models.bean.HotPageInfo;

public interface IHomeFragView extends IBaseView {

    void requestHomeData(HotPageInfo hotPageInfo);
    void requestExchange(HotPageInfo exchanges);

}
