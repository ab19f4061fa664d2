/*
 * Asks the server whether the user may enter a given DB room, posting token, user id and room id
 * through HttpUtil under the caller's tag. The reply is parsed into ResultBean<ChatRoomInfo>. On
 * success the listener gets only the unwrapped ChatRoomInfo, while a false isSucceed flag or a
 * transport failure both reach the listener's failed method with a code and message.
 */
package com.yw.zaodao.qqxs.models.biz;

import android.support.v4.util.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yw.zaodao.live.entertainment.model.ChatRoomInfo;
import com.yw.zaodao.qqxs.http.httpManage.HttpUtil;
import com.yw.zaodao.qqxs.http.interfaces.CommonHttpCallback;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.models.biz.impl.IJoinDBRoomCheckModel;
import com.yw.zaodao.qqxs.models.biz.impl.OnGetDataFromServerListener;

import java.lang.reflect.Type;
import java.util.Map;

public class JoinDBRoomCheckModel implements IJoinDBRoomCheckModel {
    @Override
    public void joinDbRoomCheck(Object tag, final OnGetDataFromServerListener onGetDataFromServerListener, String token, String userId, String dbRoomId) {
        Map<String, String> params = new ArrayMap<>();
        params.put("token", token);
        params.put("userId", userId);
        params.put("DBRoomId", dbRoomId);
        HttpUtil.getInstance().postCommon(tag, params, "https://api.shop.example/app/api/joinDBRoomCheck.action", new CommonHttpCallback<ResultBean<ChatRoomInfo>>() {
            @Override
            public ResultBean<ChatRoomInfo> parse(String data) {
                Gson gson = new Gson();
                Type objectType = new TypeToken<ResultBean<ChatRoomInfo>>() {
                }.getType();
                ResultBean<ChatRoomInfo> resultBean = gson.fromJson(data, objectType);
                return resultBean;
            }

            @Override
            public void success(ResultBean<ChatRoomInfo> data) {
                if (data.isSucceed()) {
                    // Only the payload is passed on, without a null check, so the listener can
                    // receive null when the server reports success with no data.
                    onGetDataFromServerListener.success(data.getData());
                } else {
                    onGetDataFromServerListener.failed(data.getErrCode(), data.getErrMsg());
                }
            }

            @Override
            public void fail(int errCode, String errMsg) {
                onGetDataFromServerListener.failed(errCode, errMsg);
            }
        });
    }
}
