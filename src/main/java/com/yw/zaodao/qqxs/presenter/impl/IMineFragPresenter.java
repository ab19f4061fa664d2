/*
 * Profile-screen presenter contract for banner, user info and login status, with inherited
 * teardown.
 */
package com.yw.zaodao.qqxs.presenter.impl;

public interface IMineFragPresenter extends IBasePresenter{

    void getMineBanner(String variable);

    void getUserInfo(String userId,String token);

    void getLoginStatus();
}
