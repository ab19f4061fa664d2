// Stands in for SocialSDK's sign-in result event (not on Maven Central); the sign-in stand-in only ever posts TYPE_CANCEL.
package com.elbbbird.android.socialsdk.otto;

public class SSOBusEvent {
    public static final int TYPE_GET_TOKEN = 0;
    public static final int TYPE_CANCEL = 3;

    private final int type;
    private String openId;

    public SSOBusEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getOpenId() {
        return openId;
    }
}
