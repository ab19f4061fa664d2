/*
 * Fetches the user's order list directly with OkHttpUtils, outside HttpUtil, and reports to a
 * ListHttpCallBack. The reply is parsed twice: first as a raw ResultBean to read the success flag,
 * then, only on success, with a full generic type so the payload becomes a List<OrderInfoDetail>.
 * Failures call callBack.error() and may show a toast on the given context.
 */
package com.yw.zaodao.qqxs.models.biz;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yw.zaodao.qqxs.http.interfaces.ListHttpCallBack;
import com.yw.zaodao.qqxs.models.bean.OrderInfoDetail;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ListHttpHelper2 {
    private static final String TAG = "ListHttpHelper2";
    static List<OrderInfoDetail> list = new ArrayList<>();

    /**
     * buyorsell and orderstatue are sent as decimal strings, e.g. 2 becomes "2"; the context also
     * serves as the OkHttp request tag.
     */
    public static void listHttp(final Context context, String token, String userid, final int buyorsell, final int orderstatue, final ListHttpCallBack callBack) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("userid", userid);
        map.put("buyorsell", buyorsell + "");
        map.put("orderstatue", orderstatue + "");
        // log the request parameters without the token
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        System.out.println("我的订单列表返回的map + + +" + logMap);

        OkHttpUtils
                .post()
                .tag(context)
                .url("https://api.shop.example/app/api/myorders.action")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callBack.error();
                        Toast.makeText(context, "网络错误", Toast.LENGTH_SHORT).show();
                        Log.d(TAG, "onError: 网络错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d(TAG, "onResponse: buyorsell: + " + buyorsell + " + + orderstatue: +" + orderstatue + " + + +" + response);
                        final Gson gson = new Gson();
                        // This first parse uses the raw class only to read isSucceed and errCode,
                        // which do not depend on the payload type.
                        ResultBean resultBean = gson.fromJson(response, ResultBean.class);
                        if (resultBean.isSucceed()) {
                            Type objectType = new TypeToken<ResultBean<List<OrderInfoDetail>>>() {
                            }.getType();
                            ResultBean<List<OrderInfoDetail>> data = gson.fromJson(response, objectType);
                            // getData() is passed on as is, so it may be null when the server
                            // reports success without a list.
                            callBack.success(data.getData());
                        } else {
                            // Every server-side failure calls error(), but only codes 403 and 500
                            // get a toast; any other code, such as 400, shows the user nothing.
                            callBack.error();
                            if (resultBean.getErrCode() == 403)
                                Toast.makeText(context, "登录超时,请重新登录", Toast.LENGTH_SHORT).show();
                            else if (resultBean.getErrCode() == 500)
                                Toast.makeText(context, "服务端错误", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }
}
