// Stands in for Alipay's PayTask (not on Maven Central; Alipay is billing): answers unpaid, resultStatus 6001 (cancelled).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** No setter: only test code changes it (by reflection), e.g. to "9000". */
    private static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> r = payV2(orderInfo, isShowPayLoading);
        return "resultStatus={" + r.get("resultStatus") + "};memo={" + r.get("memo") + "};result={" + r.get("result") + "}";
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> r = new HashMap<>();
        boolean paid = "9000".equals(resultStatus);
        r.put("resultStatus", resultStatus);
        r.put("memo", paid ? "" : "用户取消");
        r.put("result", paid ? orderInfo : "");
        return r;
    }
}
