// Stands in for the NetEase live-streaming SDK's raw-video callback (the SDK is not on Maven Central).
package com.netease.LSMediaCapture.video;

public interface VideoCallback {
    void onVideoCapture(byte[] data, int width, int height);
}
