// Stands in for the NetEase vcloud video effects (the SDK is not on Maven Central).
package com.netease.vcloud.video.effect;

public class VideoEffect {
    public enum FilterType {
        clean
    }
}
