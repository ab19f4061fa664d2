/*
 * Personal-home view callbacks for the wrapped user info and for a Boolean flag with a
 * description.
 */
package com.yw.zaodao.qqxs.view;

import com.yw.zaodao.qqxs.models.bean.MyUserInfo;
import com.yw.zaodao.qqxs.models.bean.ResultBean;

public interface IPersonHomeView extends IBaseView {
    void requestMyUserInfo(ResultBean<MyUserInfo> myUserInfo);
    void requestPersonGz(Boolean isgz, String desc);

}
