/*
 * Loading-indicator and request-failure callbacks shared by the view interfaces here.
 */
package com.yw.zaodao.qqxs.view;

interface IBaseView {
    void showLoading();
    void hideLoading();
    void requestFail(int code, String msg);

}
