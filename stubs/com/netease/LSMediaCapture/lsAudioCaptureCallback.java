// Stands in for the NetEase live-streaming SDK's raw-audio callback (the SDK is not on Maven Central).
package com.netease.LSMediaCapture;

public interface lsAudioCaptureCallback {
    void onAudioCapture(byte[] data, int len);
}
