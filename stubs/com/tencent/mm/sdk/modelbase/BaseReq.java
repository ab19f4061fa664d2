// Stands in for the old WeChat SDK's BaseReq (not on Maven Central).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public abstract int getType();
}
