// Stands in for SocialSDK's share result event (not on Maven Central); the share stand-in only ever posts TYPE_CANCEL.
package com.elbbbird.android.socialsdk.otto;

public class ShareBusEvent {
    public static final int TYPE_CLICK = 0;
    public static final int TYPE_SUCCESS = 1;
    public static final int TYPE_FAILURE = 2;
    public static final int TYPE_CANCEL = 3;

    private final int type;
    private final int platform;
    private String id;
    private Exception exception;

    public ShareBusEvent(int type, int platform) {
        this.type = type;
        this.platform = platform;
    }

    public int getType() {
        return type;
    }

    public int getPlatform() {
        return platform;
    }

    public String getId() {
        return id;
    }

    public Exception getException() {
        return exception;
    }
}
