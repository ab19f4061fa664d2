// Stands in for the NetEase live-streaming SDK's push statistics (the SDK is not on Maven Central).
package com.netease.LSMediaCapture;

public class Statistics {
    public int videoEncodeFrameRate, videoEncodeBitRate, audioEncodeBitRate, totalRealSendBitRate, videoEncodeWidth, videoEncodeHeight;
}
