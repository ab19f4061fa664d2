/*
 * Declares the personal home page actions on top of IBasePresenter: loading a user's page, saving
 * profile edits and the background image, personHomeGz with a boolean flag, and blacklist.
 */
package com.yw.zaodao.qqxs.presenter.impl;

import java.util.List;

/**
 * 个人主页
 */
public interface IPersonHomePresenter extends IBasePresenter {
    void getPersonHomeData(String byUserId);

    /**
     * Each image arrives with its previous value (images with oldImages, and the background and
     * head image with their old paths), so new and old values reach the implementation side by
     * side.
     */
    void updatePersonHomeData(List<String> images, List<String> oldImages, String sign, String xingzuo, String address, String job, String height, String weight, String backgroundImg, String oldBackgroundImg, String newHeadImage, String oldHeadImg, String nickName);

    void updatePersonBackground(String backgourndPath);

    void personHomeGz(String bUserId, boolean type);

    void blacklist(String bUserId);
}
