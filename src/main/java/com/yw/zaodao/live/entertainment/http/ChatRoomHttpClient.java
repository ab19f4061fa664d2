/*
 * Sends the app's live-room and chat-room requests as form POSTs through OkHttpUtils, and hands
 * the parsed result back through a callback. Each parameter map combines the caller's arguments
 * with the account and token from DemoCache; room creation and room opening also add location
 * values read from AuthPreferences. Each call sends its request through OkHttpUtils' execute with
 * a StringCallback, and the result is delivered later to that anonymous callback. The callback
 * parses the JSON body with fastjson into a ResultBean and forwards either the data or the bean's
 * error code and message to a ChatRoomHttpCallback or CallBack. Many handlers parse the body
 * twice: first as ResultBean<String> to read the flag and error fields, then with the concrete
 * data type. The single shared instance keeps the last created room and last live id in fields
 * written by the response handlers.
 */
package com.yw.zaodao.live.entertainment.http;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.yw.zaodao.live.DemoCache;
import com.yw.zaodao.live.base.util.log.LogUtil;
import com.yw.zaodao.live.entertainment.model.AppGift;
import com.yw.zaodao.live.entertainment.model.AppLiveBroadcasts;
import com.yw.zaodao.live.entertainment.model.AppLiveLabel;
import com.yw.zaodao.live.entertainment.model.ChatRoomInfo;
import com.yw.zaodao.live.entertainment.model.RankingInfo;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.live.entertainment.model.UserInfo;
import com.yw.zaodao.live.entertainment.model.YXChannelInfo;
import com.yw.zaodao.live.entertainment.model.YXChatRoomInfo;
import com.yw.zaodao.live.im.config.AuthPreferences;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * {直播间http请求类}
 */

public class ChatRoomHttpClient {

    /**
     * Same tag for both the platform Log calls that print request maps and the LogUtil calls that
     * print responses and errors, so one filter shows a whole exchange.
     */
    private static final String TAG = ChatRoomHttpClient.class.getSimpleName();
    private YXChannelInfo mYXChannelInfo;
    /**
     * Written only by the createChatRoom response handler, after a successful response with
     * non-null data; each later successful creation overwrites it.
     */
    private YXChatRoomInfo mYXChatRoomInfo;
    /**
     * Written by every successful foundDBroadcastingRoom response before its null check, so a
     * success response without data leaves this field null.
     */
    private String liveId;

    /**
     * Lazily created on the first getInstance call and shared by every caller afterwards, together
     * with the two fields above.
     */
    private static ChatRoomHttpClient instance;

    /**
     * Synchronizing the whole method means two threads calling at once cannot both see null and
     * build separate instances with separate stored fields.
     */
    public static synchronized ChatRoomHttpClient getInstance() {
        if (instance == null) {
            instance = new ChatRoomHttpClient();
        }

        return instance;
    }

    /**
     * Private so the only way to get a client is through getInstance.
     */
    private ChatRoomHttpClient() {

    }

    /**
     * 日志输出用的参数副本，隐藏token
     */
    private static Map<String, String> withoutToken(Map<String, String> map) {
        // The masking is done on a copy because the original map is the one posted; masking it in
        // place would send the placeholder instead of the real token.
        Map<String, String> copy = new HashMap<>(map);
        // When there is no token key the copy is returned as it is. Maps that carry a token have
        // its value replaced by the placeholder before being printed.
        if (copy.containsKey("token")) {
            copy.put("token", "***");
        }
        return copy;
    }

    /**
     * 创建房间
     * @param context
     */
    public void createChatRoom(Context context,String label,String city,String title,String type,final ChatRoomHttpCallback<YXChatRoomInfo> callback) {
        // All six location values come from AuthPreferences; if any was never stored it is null,
        // and the null check below then stops the request.
        String city1 = AuthPreferences.getString("city");
        String province =  AuthPreferences.getString("province");
        String district =  AuthPreferences.getString("district");
        String current_place =  AuthPreferences.getString("current_place");
        String location_lat =  AuthPreferences.getString("LOCATION_LAT");
        String location_lon =  AuthPreferences.getString("LOCATION_LON");

        String url = "https://api.live.example/app/api/FoundChatRoom.action";
        Map<String, String> map = new HashMap<>();
        // Account and token come from DemoCache at call time, so a call made before login carries
        // whatever DemoCache returns then.
        map.put("userId", DemoCache.getAccount());
        map.put("token", DemoCache.getToken());
        map.put("roomName", title);
        // Announcement and broadcast URL are always sent as empty strings; they are non-null, so
        // they never trip the null check.
        map.put("announcement", "");
        map.put("broadcasturl", "");
        // Type and label are passed through unchanged; a null from the caller makes the whole call
        // fail locally below.
        map.put("type", type);
        map.put("label", label);
        map.put("city", city1);
        map.put("province", province);
        map.put("district", district);
        map.put("community", current_place);
        map.put("lat", location_lat);
        map.put("lon", location_lon);
        // The point-of-interest id is also read from preferences and is counted in the null check
        // like the other location fields.
        map.put("POIId", AuthPreferences.getString("poi_id"));
        // Logged before validation, so a failed null check still leaves the full parameter set,
        // minus the token, in the log.
        Log.d(TAG, "createChatRoom: " + withoutToken(map));
        // containsValue(null) is true if any of the fourteen values is null, for example when the
        // latitude was never saved; then no request is made and the callback gets code 404 with a
        // fixed message.
        if (map.containsValue(null)){
            callback.onFailed(404,"\u5b9a\u4f4d\u9519\u8bef");
        }else{
            // A fresh form builder is taken for every call; params adds each map entry as a form
            // field, and execute sends the request, delivering the result to the StringCallback.
            PostFormBuilder post = OkHttpUtils.post();
            post.url(url).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Transport failures, such as no network or a timeout, end here rather than in
                    // onResponse.
                    LogUtil.d(TAG, "\u54cd\u5e94\u5931\u8d25: " + e.getMessage());
                    if(callback != null) {
                        // Any transport failure is reported as code 404 with the exception's
                        // message, whatever the real cause was.
                        callback.onFailed(404,e.getMessage());
                    }
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtil.d(TAG, "\u54cd\u5e94\u62e6\u622a: " + response);
                    // The anonymous TypeReference subclass keeps the generic argument at runtime,
                    // which lets fastjson build a YXChatRoomInfo inside the ResultBean instead of
                    // a plain JSON object.
                    ResultBean<YXChatRoomInfo> yxChannelInfoResultBean = JSON.parseObject(response, new TypeReference<ResultBean<YXChatRoomInfo>>(){});
                    boolean succeed = yxChannelInfoResultBean.isSucceed();
                    if(succeed) {
                        // A success flag with no data is still treated as a failure, using the
                        // bean's own error code and message.
                        if(yxChannelInfoResultBean.getData() == null) {
                            if(callback != null) {
                                callback.onFailed(yxChannelInfoResultBean.getErrCode(), yxChannelInfoResultBean.getErrMsg());
                            }
                            return;
                        }

                        // The new room is kept in the shared field before the callback runs.
                        mYXChatRoomInfo = yxChannelInfoResultBean.getData();
                        if(callback != null) {
                            callback.onSuccess(mYXChatRoomInfo);
                        }
                    } else {
                        if(callback != null) {
                            callback.onFailed(yxChannelInfoResultBean.getErrCode(), yxChannelInfoResultBean.getErrMsg());
                        }
                    }
                }
            });
        }
    }

    /**
     * 开启直播间
     * @param yxChatRoomInfo
     * @param callback
     */
    public void foundDBroadcastingRoom(YXChatRoomInfo yxChatRoomInfo,final ChatRoomHttpCallback<String> callback) {
        // Same six location values as room creation, read fresh on every call so the latest stored
        // location is sent.
        String city = AuthPreferences.getString("city");
        String province =  AuthPreferences.getString("province");
        String district =  AuthPreferences.getString("district");
        String current_place =  AuthPreferences.getString("current_place");
        String location_lat =  AuthPreferences.getString("LOCATION_LAT");
        String location_lon =  AuthPreferences.getString("LOCATION_LON");

        String url = "https://api.live.example/app/api/FoundDBroadcastingRoom.action";

        Map<String, String> map = new HashMap<>();
        map.put("userId", DemoCache.getAccount());
        map.put("token", DemoCache.getToken());
        // Name, category, channel id and room id all come from the YXChatRoomInfo passed in;
        // getLiveChannelInfo must return non-null, or this line throws before any request is
        // built.
        map.put("roomName", yxChatRoomInfo.getName());
        map.put("Category", yxChatRoomInfo.getExt());
        map.put("cid", yxChatRoomInfo.getLiveChannelInfo().getCid());
        map.put("chatRoomId", yxChatRoomInfo.getRoomid());
        map.put("city", city);
        map.put("province", province);
        map.put("district", district);
        map.put("community", current_place);
        map.put("lat", location_lat);
        map.put("lon", location_lon);
        // With this entry the map holds thirteen values, all of which must be non-null for the
        // request to go out.
        map.put("POIId", AuthPreferences.getString("poi_id"));
        Log.d(TAG, "foundDBroadcastingRoom: " + withoutToken(map));
        // Any null value, whether location or room data, gives code 404 with a fixed message and
        // no network call.
        if (map.containsValue(null)){
            if(callback != null) {
                callback.onFailed(404,"\u83b7\u53d6\u5f53\u524d\u4f4d\u7f6e\u5931\u8d25");
            }
            // Returning here keeps the request below from running after the failure has been
            // reported.
            return;
        }

        PostFormBuilder post = OkHttpUtils.post();
        post.url(url).params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.d(TAG, "\u54cd\u5e94\u5931\u8d25: " + e.getMessage());
                if(callback != null) {
                    callback.onFailed(404,e.getMessage());
                }
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtil.d(TAG, "\u54cd\u5e94\u62e6\u622a: " + response);
                // Data is parsed as a plain string, which this method treats as the live id.
                ResultBean<String> yxChannelInfoResultBean = JSON.parseObject(response, new TypeReference<ResultBean<String>>(){});
                if(yxChannelInfoResultBean.isSucceed()) {
                    liveId = yxChannelInfoResultBean.getData();
                    // A success flag with a null id is reported as a failure, but by then the
                    // shared field has already been cleared.
                    if(liveId == null) {
                        if(callback != null) {
                            callback.onFailed(yxChannelInfoResultBean.getErrCode(), yxChannelInfoResultBean.getErrMsg());
                        }
                        return;
                    }
                    if(callback != null) {
                        callback.onSuccess(liveId);
                    }
                } else {
                    if(callback != null) {
                        callback.onFailed(yxChannelInfoResultBean.getErrCode(), yxChannelInfoResultBean.getErrMsg());
                    }
                }
            }
        });
    }

    /**
     * 关闭房间
     * @param roomId
     * @param amount
     * @param callBack
     */
    public void closeRoom(String roomId, String amount, final CallBack<Map<String,String>> callBack){
        String url = "https://api.live.example/app/api/CloseBRoom.action";
        // An empty or null amount becomes "0", so the amount field is always sent; for example,
        // null gives amount=0.
        if (TextUtils.isEmpty(amount)) {
            amount = "0";
        }
        // With an empty room id nothing is sent and the callback is never called, so callers
        // cannot rely on an answer in that case.
        if (TextUtils.isEmpty(roomId)) {
            Log.d(TAG, "closeRoom");
        } else {
            // 创建map
            Map<String, String> map = new HashMap<>();
            map.put("userId", DemoCache.getAccount());
            map.put("token", DemoCache.getToken());
            map.put("roomId", roomId);
            map.put("amount", amount);
            Log.d(TAG, "closeRoom: " + withoutToken(map));

            PostFormBuilder post = OkHttpUtils.post();
            post.url(url).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtil.d(TAG, "\u54cd\u5e94\u5931\u8d25: " + e.getMessage());
                    if (callBack != null) {
                        // Network failures are reported as code 500 with a fixed message; the
                        // exception text only reaches the log.
                        callBack.fail(500, "\u54cd\u5e94\u5931\u8d25");
                    }
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtil.d(TAG, "\u54cd\u5e94\u62e6\u622a: " + response);

                    // The first parse reads the data as a string only to get the success flag and
                    // error fields.
                    ResultBean<String> resultBean = JSON.parseObject(response, new TypeReference<ResultBean<String>>() {
                    });
                    if (resultBean.isSucceed()) {

                        // The body is parsed a second time so the data object is mapped into
                        // string keys and values for the caller.
                        ResultBean<Map<String, String>> dataMap = JSON.parseObject(response, new TypeReference<ResultBean<Map<String, String>>>() {
                        });
                        if (callBack != null) {
                            // The map passed on may be null if the server reported success without
                            // data; there is no null check on this path.
                            callBack.success(dataMap.getData());
                        }
                    } else {
                        if (callBack != null) {
                            callBack.fail(resultBean.getErrCode(), resultBean.getErrMsg());
                        }
                    }
                }
            });
        }
    }

    /**
     * 获取直播信息
     * @param roomId
     * @param callBack
     */
    public void getcloseLiveRoomInfo(String roomId, final CallBack<ChatRoomInfo> callBack){
        String url = "https://api.live.example/app/api/getcloseLiveRoomInfo.action";
        // An empty room id only logs the method name; no request is made and no callback runs.
        if (TextUtils.isEmpty(roomId)) {
            Log.d(TAG, "getcloseLiveRoomInfo");
        } else {
            // 创建map
            Map<String, String> map = new HashMap<>();
            map.put("userId", DemoCache.getAccount());
            map.put("token", DemoCache.getToken());
            map.put("roomId", roomId);
            Log.d(TAG, "getcloseLiveRoomInfo: " + withoutToken(map));

            PostFormBuilder post = OkHttpUtils.post();
            post.url(url).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtil.d(TAG, "\u54cd\u5e94\u5931\u8d25: " + e.getMessage());
                    if (callBack != null) {
                        // As in closeRoom, transport errors become code 500 with a fixed message.
                        callBack.fail(500, "\u54cd\u5e94\u5931\u8d25");
                    }
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtil.d(TAG, "getcloseLiveRoomInfo\u54cd\u5e94\u62e6\u622a: " + response);

                    // The first pass reads the flag and error fields; the ChatRoomInfo pass below
                    // runs only on success.
                    ResultBean<String> resultBean = JSON.parseObject(response, new TypeReference<ResultBean<String>>() {
                    });
                    if (resultBean.isSucceed()) {

                        // The data object is now mapped onto ChatRoomInfo; on a success response
                        // without data the caller receives null.
                        ResultBean<ChatRoomInfo> dataMap = JSON.parseObject(response, new TypeReference<ResultBean<ChatRoomInfo>>() {
                        });
                        if (callBack != null) {
                            callBack.success(dataMap.getData());
                        }
                    } else {
                        if (callBack != null) {
                            callBack.fail(resultBean.getErrCode(), resultBean.getErrMsg());
                        }
                    }
                }
            });
        }
    }
    /**
     * 直播间心跳
     *
     * @param mDBRoomId
     */
    public void liveHeartBeat(String mDBRoomId,final CallBack<String> callBack) {
        String url = "https://api.live.example/app/api/liveHeartBeat.action";
        // Without a room id only a log line is written and the callback is never told.
        if (TextUtils.isEmpty(mDBRoomId)) {
            Log.d(TAG,"liveHeartBeat: \u6ca1\u6709\u83b7\u53d6\u9053\u804a\u5929\u5ba4\u7684id\u4e0d\u8c03\u7528\u6b64\u63a5\u53e3,\u670d\u52a1\u5668\u4e5f\u80fd\u591f\u572830\u79d2\u5185\u81ea\u52a8\u5173\u95ed\u76f4\u64ad\u95f4");
        } else {
            // 创建map
            Map<String, String> map = new HashMap<>();
            // No token is sent with the heartbeat, only the account and the room id, so the plain
            // map can be logged as it is.
            map.put("userId", DemoCache.getAccount());
            map.put("DBRoomId", mDBRoomId);
            Log.d(TAG, "liveHeartBeat: " + map);
            PostFormBuilder post = OkHttpUtils.post();
            post.url(url).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Transport errors are only logged; the callback gets no failure call, so a
                    // caller sees silence rather than an error.
                    LogUtil.d(TAG, "\u54cd\u5e94\u5931\u8d25: " + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtil.d(TAG, "\u53d1\u9001\u5fc3\u8df3: " + response);
                    // The success flag is not read here; whatever data arrives is used.
                    ResultBean<Map<String,String>> resultBean = JSON.parseObject(response, new TypeReference<ResultBean<Map<String,String>>>(){});
                    Map<String, String> data = resultBean.getData();
                    // The callback runs only when the data object exists, and it gets the value
                    // under the "heat" key, which is null if that key is absent.
                    if(callBack != null&&data!=null){
                        callBack.success(data.get("heat"));
                    }
                }
            });
        }
    }

    /**
     * 聊天室心跳
     *
     * @param roomId
     */
    public void chatHeartBeat(String roomId) {
        String url = "https://api.live.example/app/api/chatHeartBeat.action";
        // An empty room id logs a fixed message and sends nothing; this method has no callback to
        // inform.
        if (TextUtils.isEmpty(roomId)) {
            Log.d(TAG, "liveHeartBeat: \u6ca1\u6709\u83b7\u53d6\u9053\u76f4\u64ad\u95f4\u7684id\u4e0d\u8c03\u7528\u6b64\u63a5\u53e3,\u670d\u52a1\u5668\u4e5f\u80fd\u591f\u572830\u79d2\u5185\u81ea\u52a8\u5173\u95ed");
        } else {
            // 创建map
            Map<String, String> map = new HashMap<>();
            map.put("userId", DemoCache.getAccount());
            map.put("roomId", roomId);
            // As with the live heartbeat, this map has no token, so it is logged directly.
            Log.d(TAG, "chatHeartBeat: " + map);

            PostFormBuilder post = OkHttpUtils.post();
            post.url(url).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtil.d(TAG, "\u54cd\u5e94\u5931\u8d25: " + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    // The response is only logged; neither the flag nor the data is read.
                    LogUtil.d(TAG, "\u53d1\u9001\u5fc3\u8df3: " + response);
                }
            });
        }
    }

    /**
     * 关注
     *
     * @param bUserId
     * @param callBack
     */
    public void followTa(String bUserId, String type, final CallBack<Boolean> callBack) {
        String url = "https://api.live.example/app/api/attentionFriend.action";
        // An empty target id stops the call after a log line; no callback is made.
        if (TextUtils.isEmpty(bUserId)) {
            Log.d(TAG, "\u5173\u6ce8\u8005ID\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            // 创建map
            Map<String, String> map = new HashMap<>();
            map.put("userId", DemoCache.getAccount());
            map.put("token", DemoCache.getToken());
            map.put("bUserId", bUserId);
            // Type is forwarded as given; the server decides what it means.
            map.put("type", type);
            Log.d(TAG, "followTa: "+withoutToken(map));
            PostFormBuilder post = OkHttpUtils.post();
            post.url(url).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtil.d(TAG, "\u54cd\u5e94\u5931\u8d25: " + e.getMessage());
                    if (callBack != null) {
                        // The failure code here is the OkHttpUtils request id passed to onError,
                        // not an HTTP status or a server error code.
                        callBack.fail(id, e.getMessage());
                    }
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtil.d(TAG, "followTa " + response);
                    ResultBean<Boolean> resule = JSON.parseObject(response, new TypeReference<ResultBean<Boolean>>() {
                    });
                    // Success needs both the flag and non-null Boolean data; either one missing is
                    // reported with the server's error fields.
                    if (resule.isSucceed() && resule.getData() != null) {
                        if (callBack != null) {
                            callBack.success(resule.getData());
                        }
                    } else {
                        if (callBack != null) {
                            callBack.fail(resule.getErrCode(), resule.getErrMsg());
                        }
                    }
                }
            });
        }
    }

    /**
     * 获取用户信息
     * @param bUserId
     * @param callBack
     */
    public void getUserInfo(String bUserId, final CallBack<UserInfo> callBack){
        String url = "https://api.live.example/app/api/DBgetUserInfo.action";
        // An empty target id only logs and returns without a callback, as in followTa.
        if (TextUtils.isEmpty(bUserId)) {
            Log.d(TAG, "\u5173\u6ce8\u8005ID\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            // 创建map
            Map<String, String> map = new HashMap<>();
            map.put("userId", DemoCache.getAccount());
            map.put("token", DemoCache.getToken());
            map.put("bUserId", bUserId);
            Log.d(TAG, "getUserInfo: "+withoutToken(map));
            PostFormBuilder post = OkHttpUtils.post();
            post.url(url).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtil.d(TAG, "\u54cd\u5e94\u5931\u8d25: " + e.getMessage());
                    if (callBack != null) {
                        // As in followTa, the request id from OkHttpUtils is used as the failure
                        // code.
                        callBack.fail(id, e.getMessage());
                    }
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtil.d(TAG, "getUserInfo " + response);
                    ResultBean<UserInfo> resule = JSON.parseObject(response, new TypeReference<ResultBean<UserInfo>>() {
                    });
                    // A UserInfo is forwarded only when the flag is set and the data is present;
                    // otherwise the bean's error code and message go to fail.
                    if (resule.isSucceed() && resule.getData() != null) {
                        if (callBack != null) {
                            callBack.success(resule.getData());
                        }
                    } else {
                        if (callBack != null) {
                            callBack.fail(resule.getErrCode(), resule.getErrMsg());
                        }
                    }
                }
            });
        }
    }

    /**
     * 赠与礼物
     * @param giftId
     * @param zUserId
     * @param roomId
     * @param callBack
     */
    public void presentGift(String giftId, String zUserId, String roomId, final CallBack<Integer> callBack){
        String url = "https://api.live.example/app/api/presentGift.action";
            // 创建map
            Map<String, String> map = new HashMap<>();
            // This endpoint takes the account under the lowercase key userid, unlike most other
            // calls here.
            map.put("userid", DemoCache.getAccount());
            map.put("token", DemoCache.getToken());
            // No argument is checked before sending, so null ids are passed straight to the form
            // builder.
            map.put("giftId", giftId);
            map.put("zUserId", zUserId);
            map.put("roomId", roomId);
            Log.d(TAG, "presentGift: "+withoutToken(map));
            PostFormBuilder post = OkHttpUtils.post();
            post.url(url).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtil.d(TAG, "\u54cd\u5e94\u5931\u8d25: " + e.getMessage());
                    // Neither handler checks callBack for null, so callers of this method must
                    // pass a callback.
                    callBack.fail(id, e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtil.d(TAG, "getUserInfo " + response);
                    ResultBean<Integer> resule = JSON.parseObject(response, new TypeReference<ResultBean<Integer>>() {
                    });
                    // The server's Integer data is handed on only when the flag is set and the
                    // data is non-null.
                    if (resule.isSucceed() && resule.getData() != null) {
                        callBack.success(resule.getData());
                    } else {
                        callBack.fail(resule.getErrCode(), resule.getErrMsg());
                    }
                }
            });
    }

    /**
     * 加入直播间
     * @param liveId
     * @param type
     * @param callBack
     */
    public void joinBRoom(String liveId, String type, final CallBack<Map<String, String>> callBack){
        String url = "https://api.live.example/app/api/JoinBRoom.action";

            // 创建map
            Map<String, String> map = new HashMap<>();
            map.put("userId", DemoCache.getAccount());
            map.put("token", DemoCache.getToken());
            // The live id argument is sent under the key roomId.
            map.put("roomId", liveId);
            map.put("type", type);
            // No argument is checked before sending, so an empty live id still produces a request.
            Log.d(TAG, "joinBRoom: "+withoutToken(map));
            PostFormBuilder post = OkHttpUtils.post();
            post.url(url).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtil.d(TAG, "\u54cd\u5e94\u5931\u8d25: " + e.getMessage());
                    if (callBack != null) {
                        callBack.fail(id, e.getMessage());
                    }
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtil.d(TAG, "joinBRoom " + response);
                    ResultBean<Map<String,String>> resule = JSON.parseObject(response, new TypeReference<ResultBean<Map<String,String>>>() {
                    });
                    // Success needs the flag and a non-null data map; the map comes straight from
                    // the single parse.
                    if (resule.isSucceed() && resule.getData() != null) {
                        if (callBack != null) {
                            callBack.success(resule.getData());
                        }
                    } else {
                        if (callBack != null) {
                            callBack.fail(resule.getErrCode(), resule.getErrMsg());
                        }
                    }
                }
            });

    }

    /**checkChatRoom
     * @param roomId
     * @param callBack
     */
    public void checkChatRoom(String roomId, final CallBack<AppLiveBroadcasts> callBack){
        String url = "https://api.live.example/app/api/checkChatRoom.action";

        // 创建map
        Map<String, String> map = new HashMap<>();
        map.put("userId", DemoCache.getAccount());
        map.put("token", DemoCache.getToken());
        // The room id is sent without any check, so null or empty ids reach the server.
        map.put("roomId", roomId);
        Log.d(TAG, "checkChatRoom: "+withoutToken(map));
        PostFormBuilder post = OkHttpUtils.post();
        post.url(url).params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.d(TAG, "\u54cd\u5e94\u5931\u8d25: " + e.getMessage());
                if (callBack != null) {
                    callBack.fail(id, e.getMessage());
                }
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtil.d(TAG, "checkChatRoom " + response);
                // The first pass only needs the flag and the presence of data, which works
                // whatever shape the data has.
                ResultBean<String> resule = JSON.parseObject(response, new TypeReference<ResultBean<String>>() {
                });
                if (resule.isSucceed() && resule.getData() != null) {
                    // The second pass maps the same body onto AppLiveBroadcasts for the caller.
                    ResultBean<AppLiveBroadcasts> data = JSON.parseObject(response, new TypeReference<ResultBean<AppLiveBroadcasts>>() {
                    });
                    if (callBack != null) {
                        callBack.success(data.getData());
                    }
                } else {
                    if (callBack != null) {
                        callBack.fail(resule.getErrCode(), resule.getErrMsg());
                    }
                }
            }
        });
    }

    public void updateLikeAmount(String mDBRoomId,int likeCount){
        String url = "https://api.live.example/app/api/UpdateLikeAmount.action";
        // An empty room id logs that value and sends nothing.
        if (TextUtils.isEmpty(mDBRoomId)) {
            Log.d(TAG, "updateLikeAmount:" +mDBRoomId);
        } else {
            // 创建map
            Map<String, String> map = new HashMap<>();
            map.put("userId", DemoCache.getAccount());
            map.put("token", DemoCache.getToken());
            // The int is turned into its decimal text for the form, for example 12 becomes "12".
            map.put("likeCount", likeCount+"");
            // This endpoint spells the room key DBroomId, unlike the heartbeat's DBRoomId.
            map.put("DBroomId", mDBRoomId);
            Log.d(TAG, "updateLikeAmount: " + withoutToken(map));

            PostFormBuilder post = OkHttpUtils.post();
            post.url(url).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Errors and responses are only logged; no caller is notified either way.
                    LogUtil.d(TAG, "\u66f4\u65b0\u70b9\u8d5e: " + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtil.d(TAG, "\u66f4\u65b0\u70b9\u8d5e: " + response);

                }
            });
        }
    }

    /**
     * Unlike the other ChatRoomHttpCallback calls, this one sends even when a value is null,
     * because there is no null check.
     */
    public void joinDBRoomCheck(String dBRoomId,final ChatRoomHttpCallback<ChatRoomInfo> callback){
        String url = "https://api.live.example/app/api/joinDBRoomCheck.action";
        Map<String, String> map = new HashMap<>();
        map.put("DBRoomId", dBRoomId);
        map.put("userId", DemoCache.getAccount());
        map.put("token", DemoCache.getToken());
        // The URL is added to the log line in front of the masked map.
        Log.d(TAG, "joinDBRoomCheck: " + url + withoutToken(map));
        PostFormBuilder post = OkHttpUtils.post();
        post.url(url).params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.d(TAG, "joinDBRoomCheck\u54cd\u5e94\u5931\u8d25: " + e.getMessage());
                if (callback != null) {
                    callback.onFailed(404, e.getMessage());
                }
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtil.d(TAG, "joinDBRoomCheck\u54cd\u5e94\u62e6\u622a: " + response);
                // A single parse is enough here because the data type is already the final
                // ChatRoomInfo.
                ResultBean<ChatRoomInfo> resultBean = JSON.parseObject(response, new TypeReference<ResultBean<ChatRoomInfo>>() {
                });
                if (resultBean.isSucceed()) {
                    ChatRoomInfo data = resultBean.getData();
                    // A success flag with null data goes to onFailed with the bean's error fields,
                    // the same as an explicit failure.
                    if (data != null) {
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    } else if (callback != null) {
                        callback.onFailed(resultBean.getErrCode(), resultBean.getErrMsg());
                    }
                } else {
                    if (callback != null) {
                        callback.onFailed(resultBean.getErrCode(), resultBean.getErrMsg());
                    }
                }

            }
        });
    }



    public void getCloseChatRoomInfo(String roomId,final ChatRoomHttpCallback<ChatRoomInfo> callback){
        String url = "https://api.live.example/app/api/getclosechatRoomInfo.action";
        Map<String, String> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("userId", DemoCache.getAccount());
        map.put("token", DemoCache.getToken());
        Log.d(TAG, "getCloseChatRoomInfo: " + withoutToken(map));
        // The three values are checked for null first; any null gives code 404 with a fixed
        // message and no request.
        if (map.containsValue(null)){
            if(callback != null) {
                callback.onFailed(404,"\u53c2\u6570\u4e0d\u80fd\u4e3a\u7a7a");
            }
        }else{
            PostFormBuilder post = OkHttpUtils.post();
            post.url(url).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtil.d(TAG, "getCloseChatRoomInfo\u54cd\u5e94\u5931\u8d25: " + e.getMessage());
                    if(callback != null) {
                        callback.onFailed(404,e.getMessage());
                    }
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtil.d(TAG, "getCloseChatRoomInfo\u54cd\u5e94\u62e6\u622a: " + response);
                    ResultBean<String> resultbean = JSON.parseObject(response, new TypeReference<ResultBean<String>>(){});
                    // This handler does not read the success flag; the presence of data alone
                    // decides success, so a body with data is passed on even if its flag is false.
                    if (resultbean.getData()!=null){
                        // The second parse maps the same data onto ChatRoomInfo for the caller.
                        ResultBean<ChatRoomInfo> result = JSON.parseObject(response, new TypeReference<ResultBean<ChatRoomInfo>>(){});
                        if(callback != null) {
                            callback.onSuccess(result.getData());
                        }
                    }else{
                        if(callback != null) {
                            callback.onFailed(resultbean.getErrCode(),resultbean.getErrMsg());
                        }
                    }
                }
            });
        }

    }

    public void quitChatRoom(String roomId,final ChatRoomHttpCallback<ChatRoomInfo> callback){
        String url = "https://api.live.example/app/api/quitChatRoom.action";
        Map<String, String> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("userId", DemoCache.getAccount());
        map.put("token", DemoCache.getToken());
        Log.d(TAG, "quitChatRoom: " + withoutToken(map));
        // Same local null check as getCloseChatRoomInfo, with code 404 and a fixed message.
        if (map.containsValue(null)){
            if(callback != null) {
                callback.onFailed(404,"\u53c2\u6570\u4e0d\u80fd\u4e3a\u7a7a");
            }
        }else{
            PostFormBuilder post = OkHttpUtils.post();
            post.url(url).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtil.d(TAG, "quitChatRoom\u54cd\u5e94\u5931\u8d25: " + e.getMessage());
                    if(callback != null) {
                        callback.onFailed(404,e.getMessage());
                    }
                }
                @Override
                public void onResponse(String response, int id) {
                    LogUtil.d(TAG, "quitChatRoom\u54cd\u5e94\u62e6\u622a: " + response);
                    ResultBean<String> resultbean = JSON.parseObject(response, new TypeReference<ResultBean<String>>(){});
                    // As in getCloseChatRoomInfo, success is decided by data being present, not by
                    // the success flag.
                    if (resultbean.getData()!=null){
                        ResultBean<ChatRoomInfo> result =  null;
                        // The second parse is guarded because the data may not fit ChatRoomInfo; a
                        // parse exception is reported with the first bean's error code and
                        // message.
                        try {
                            result = JSON.parseObject(response, new TypeReference<ResultBean<ChatRoomInfo>>(){});
                        }catch (Exception e){
                            e.printStackTrace();
                            if(callback != null) {
                                callback.onFailed(resultbean.getErrCode(),resultbean.getErrMsg());
                            }
                            // Returning keeps onSuccess from running with a null result after the
                            // failure call.
                            return;
                        }
                            if(callback != null) {
                                callback.onSuccess(result.getData());
                            }

                    }else{
                        if(callback != null) {
                            callback.onFailed(resultbean.getErrCode(),resultbean.getErrMsg());
                        }
                    }
                }
            });
        }
    }

    public void gotoLiverBroadcast(String roomId, String type, final CallBack<Integer> callBack ){
        String url = "https://api.live.example/app/api/gotoLiverBroadcast.action";
        Map<String,String> map = new HashMap<>();
        map.put("roomId",roomId);
        map.put("type",type);
        map.put("userId",DemoCache.getAccount());
        map.put("token",DemoCache.getToken());
        // The parameters are sent without any local check for null or empty values.
        Log.d(TAG, "gotoLiverBroadcast: "+withoutToken(map));
        PostFormBuilder post = OkHttpUtils.post();
        post.url(url).params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.d(TAG, "\u54cd\u5e94\u5931\u8d25: " + e.getMessage());
                if (callBack != null) {
                    // Transport failures use code 404 with the exception's message, like the
                    // ChatRoomHttpCallback methods.
                    callBack.fail(404, e.getMessage());
                }
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtil.d(TAG, "\u54cd\u5e94\u62e6\u622a: " + response);
                ResultBean<String> resultbean = JSON.parseObject(response, new TypeReference<ResultBean<String>>(){});
                if(resultbean.isSucceed()){
                    if(callBack!=null){
                        // The typed parse runs only when there is a callback to receive it; a
                        // success response without data gives the caller null.
                        ResultBean<Integer> result = JSON.parseObject(response, new TypeReference<ResultBean<Integer>>(){});
                        callBack.success(result.getData());
                    }

                }else{
                    if(callBack!=null){
                        callBack.fail(resultbean.getErrCode(),resultbean.getErrMsg());
                    }
                }
            }
        });
    }

    /**
     * 排行榜
     * @param type
     * @param callBack
     */
    public void getGiftRankingInfo(String type, final CallBack<List<RankingInfo>>callBack){
        String url = "https://api.live.example/app/api/getGiftRankingInfo.action";
        Map<String,String> map = new HashMap<>();
        map.put("userId",DemoCache.getAccount());
        map.put("token",DemoCache.getToken());
        map.put("type",type);
        // The request is sent only for a non-empty account; with an empty account nothing happens
        // and the callback is never called. A null account throws here instead.
        if (!DemoCache.getAccount().isEmpty()){
            Log.d(TAG, "getGiftRankingInfo: "+withoutToken(map));
            PostFormBuilder post = OkHttpUtils.post();
            post.url(url).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtil.d(TAG, "getGiftRankingInfo\u54cd\u5e94\u5931\u8d25: " + e.getMessage());
                    if (callBack != null) {
                        callBack.fail(id, e.getMessage());
                    }
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtil.d(TAG, "getGiftRankingInfo "+response);
                    ResultBean<String> resule = JSON.parseObject(response, new TypeReference<ResultBean<String>>() {});
                    // Both the flag and non-null data are needed before the list parse; otherwise
                    // the server's error fields go to fail.
                    if (resule.isSucceed() && resule.getData() != null) {
                        // The second parse turns the data array into a list of RankingInfo
                        // objects.
                        ResultBean<List<RankingInfo>> data =  JSON.parseObject(response, new TypeReference<ResultBean<List<RankingInfo>>>() {});
                        if (callBack != null) {
                            callBack.success(data.getData());
                        }
                    } else {
                        if (callBack != null) {
                            callBack.fail(resule.getErrCode(), resule.getErrMsg());
                        }
                    }
                }
            });
        }
    }
    /**
     * 直播间总排行榜
     * @param roomId
     * @param callBack
     */
    public void getLiveRoomGiftRankingInfo(String roomId, final CallBack<List<RankingInfo>>callBack){
        String url = "https://api.live.example/app/api/getLiveRoomGiftRankingInfo.action";
        Map<String,String> map = new HashMap<>();
        map.put("userId",DemoCache.getAccount());
        map.put("token",DemoCache.getToken());
        map.put("roomId",roomId);
        // As in getGiftRankingInfo, the request and any callback depend on a non-empty account.
        if (!DemoCache.getAccount().isEmpty()){
            Log.d(TAG, "getGiftRankingInfo: "+withoutToken(map));
            PostFormBuilder post = OkHttpUtils.post();
            post.url(url).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtil.d(TAG, "getGiftRankingInfo\u54cd\u5e94\u5931\u8d25: " + e.getMessage());
                    if (callBack != null) {
                        callBack.fail(id, e.getMessage());
                    }
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtil.d(TAG, "getGiftRankingInfo "+response);
                    ResultBean<String> resule = JSON.parseObject(response, new TypeReference<ResultBean<String>>() {});
                    if (resule.isSucceed() && resule.getData() != null) {
                        // The same two-pass parse turns the room's ranking array into RankingInfo
                        // objects.
                        ResultBean<List<RankingInfo>> data =  JSON.parseObject(response, new TypeReference<ResultBean<List<RankingInfo>>>() {});
                        if (callBack != null) {
                            callBack.success(data.getData());
                        }
                    } else {
                        if (callBack != null) {
                            callBack.fail(resule.getErrCode(), resule.getErrMsg());
                        }
                    }
                }
            });
        }
    }
    /**
     * 直播热度榜
     * @param type
     * @param callBack
     */
    public void getLiveRankingInfo(String type, final CallBack<List<RankingInfo>>callBack){
        String url = "https://api.live.example/app/api/getLiveRankingInfo.action";
        Map<String,String> map = new HashMap<>();
        map.put("userId",DemoCache.getAccount());
        map.put("token",DemoCache.getToken());
        map.put("type",type);
        // Same non-empty account rule as the other ranking calls.
        if (!DemoCache.getAccount().isEmpty()){
            Log.d(TAG, "getLiveRankingInfo: "+withoutToken(map));
            PostFormBuilder post = OkHttpUtils.post();
            post.url(url).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtil.d(TAG, "getLiveRankingInfo\u54cd\u5e94\u5931\u8d25: " + e.getMessage());
                    if (callBack != null) {
                        callBack.fail(id, e.getMessage());
                    }
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtil.d(TAG, "getGiftRankingInfo "+response);
                    ResultBean<String> resule = JSON.parseObject(response, new TypeReference<ResultBean<String>>() {});
                    if (resule.isSucceed() && resule.getData() != null) {
                        // The second parse fills the list of RankingInfo objects passed to the
                        // caller.
                        ResultBean<List<RankingInfo>> data =  JSON.parseObject(response, new TypeReference<ResultBean<List<RankingInfo>>>() {});
                        if (callBack != null) {
                            callBack.success(data.getData());
                        }
                    } else {
                        if (callBack != null) {
                            callBack.fail(resule.getErrCode(), resule.getErrMsg());
                        }
                    }
                }
            });
        }
    }

    /**
     * 获取礼物列表
     * @param callBack
     */
    public void getGiftList(final CallBack<List<AppGift>> callBack){
        String url = "https://api.live.example/app/api/getGift.action";
        Map<String,String> map = new HashMap<>();
        // Like presentGift, this endpoint takes the account under the lowercase key userid.
        map.put("userid",DemoCache.getAccount());
        map.put("token",DemoCache.getToken());
        // With an empty account no request is made and the callback is not called.
        if (!DemoCache.getAccount().isEmpty()){
            Log.d(TAG, "getGiftList: "+withoutToken(map));
            PostFormBuilder post = OkHttpUtils.post();
            post.url(url).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtil.d(TAG, "\u54cd\u5e94\u5931\u8d25: " + e.getMessage());
                    if (callBack != null) {
                        callBack.fail(id, e.getMessage());
                    }
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtil.d(TAG, "getGiftList "+response);
                    ResultBean<String> resule = JSON.parseObject(response, new TypeReference<ResultBean<String>>() {});
                    if (resule.isSucceed() && resule.getData() != null) {
                        // The data array is mapped to AppGift objects only after the flag and data
                        // checks pass.
                        ResultBean<List<AppGift>> data =  JSON.parseObject(response, new TypeReference<ResultBean<List<AppGift>>>() {});
                        if (callBack != null) {
                            callBack.success(data.getData());
                        }
                    } else {
                        if (callBack != null) {
                            callBack.fail(resule.getErrCode(), resule.getErrMsg());
                        }
                    }
                }
            });
        }
    }

    /**
     * 更新观众id
     * @param roomId
     * @param viewersid
     * @param callBack
     */
    public void updateLiverBroadcast(String roomId, String viewersid, final CallBack<Boolean> callBack){
        String url = "https://api.live.example/app/api/updateLiverBroadcast.action";
        Map<String,String> map = new HashMap<>();
        map.put("userId",DemoCache.getAccount());
        map.put("token",DemoCache.getToken());
        map.put("roomId",roomId);
        // The viewer id is sent under the key ViewersId.
        map.put("ViewersId",viewersid);
        // Sending again depends on a non-empty account; otherwise the method silently does
        // nothing.
        if (!DemoCache.getAccount().isEmpty()){
            Log.d(TAG, "updateLiverBroadcast: "+withoutToken(map));
            PostFormBuilder post = OkHttpUtils.post();
            post.url(url).params(map).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtil.d(TAG, "\u54cd\u5e94\u5931\u8d25: " + e.getMessage());
                    if (callBack != null) {
                        callBack.fail(id, e.getMessage());
                    }
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtil.d(TAG, "updateLiverBroadcast "+response);
                    ResultBean<Boolean> resule = JSON.parseObject(response, new TypeReference<ResultBean<Boolean>>() {});
                    if (resule.isSucceed() && resule.getData() != null) {
                        // The second parse uses the same Boolean type as the first, so it gives
                        // the same value the first bean already holds.
                        ResultBean<Boolean> data =  JSON.parseObject(response, new TypeReference<ResultBean<Boolean>>() {});
                        if (callBack != null) {
                            callBack.success(data.getData());
                        }
                    } else {
                        if (callBack != null) {
                            callBack.fail(resule.getErrCode(), resule.getErrMsg());
                        }
                    }
                }
            });
        }
    }

    /**
     * 获取直播标签
     * @param callBack
     */
    public void getLiveLabel(String type,final CallBack<List<AppLiveLabel>> callBack){
        String url = "https://api.live.example/app/api/getLiveLabel.action";
        Map<String,String> map = new HashMap<>();
        map.put("userId",DemoCache.getAccount());
        map.put("token",DemoCache.getToken());
        map.put("type",type);
        // No account check here, so the request is sent even with an empty account.
        Log.d(TAG, "getLiveLabel: "+withoutToken(map));
        PostFormBuilder post = OkHttpUtils.post();
        post.url(url).params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.d(TAG, "\u54cd\u5e94\u5931\u8d25: " + e.getMessage());
                if (callBack != null) {
                    callBack.fail(id, e.getMessage());
                }
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtil.d(TAG, "getLiveLabel "+response);
                ResultBean<String> resule = JSON.parseObject(response, new TypeReference<ResultBean<String>>() {});
                if (resule.isSucceed() && resule.getData() != null) {
                    // Labels are mapped to AppLiveLabel objects only after the flag and data
                    // checks pass.
                    ResultBean<List<AppLiveLabel>> resuleData =  JSON.parseObject(response, new TypeReference<ResultBean<List<AppLiveLabel>>>() {});
                    if (callBack != null) {
                        callBack.success(resuleData.getData());
                    }
                } else {
                    if (callBack != null) {
                        callBack.fail(resule.getErrCode(), resule.getErrMsg());
                    }
                }
            }
        });
    }


    /**
     * Reads the "com.netease.nim.appKey" value from the manifest meta-data of the package
     * DemoCache reports.
     */
    private String readAppKey() {
        try {
            ApplicationInfo appInfo = DemoCache.getContext().getPackageManager()
                    .getApplicationInfo(DemoCache.getContext().getPackageName(),
                            PackageManager.GET_META_DATA);
            // If the application has no meta-data, metaData is null and the getString call throws;
            // the catch below turns that into a null return.
            if (appInfo != null) {
                return appInfo.metaData.getString("com.netease.nim.appKey");
            }
        } catch (Exception e) {
            // Any failure, including a missing package, is printed and leads to the null return
            // below instead of an exception.
            e.printStackTrace();
        }

        return null;
    }



    /**
     * Result channel for the room creation, room opening, join check, close info and quit calls.
     * On failure the code is either the server's error code or 404 for local checks and transport
     * errors.
     */
    public interface ChatRoomHttpCallback<T> {
        void onSuccess(T t);

        void onFailed(int code, String errorMsg);
    }
}
