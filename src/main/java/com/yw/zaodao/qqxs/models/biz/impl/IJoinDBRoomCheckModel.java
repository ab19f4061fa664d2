/*
 * Declares one asynchronous room-join check whose outcome goes to a listener.
 */
package com.yw.zaodao.qqxs.models.biz.impl;

public interface IJoinDBRoomCheckModel {

    void joinDbRoomCheck(Object tag, OnGetDataFromServerListener listener, String token, String userId, String roomId);
}
