// Stands in for the NIM SDK's LocationAttachment (served nimlib 3.2.0 cannot run under Robolectric).
package com.netease.nimlib.sdk.msg.attachment;

import com.alibaba.fastjson.JSONObject;

public class LocationAttachment implements MsgAttachment {
    private String address;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String toJson(boolean send) {
        JSONObject o = new JSONObject();
        o.put("address", address);
        return o.toJSONString();
    }
}
