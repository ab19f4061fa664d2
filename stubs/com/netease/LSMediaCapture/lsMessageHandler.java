// Stands in for the NetEase live-streaming SDK's message handler (the SDK is not on Maven Central): the messages the stand-in sends.
package com.netease.LSMediaCapture;

public interface lsMessageHandler {
    int MSG_START_LIVESTREAMING_ERROR = 3, MSG_START_PREVIEW_ERROR = 7, MSG_START_PREVIEW_FINISHED = 23,
            MSG_START_LIVESTREAMING_FINISHED = 24, MSG_STOP_LIVESTREAMING_FINISHED = 25, MSG_STOP_VIDEO_CAPTURE_FINISHED = 26,
            MSG_SCREENSHOT_FINISHED = 37, MSG_URL_FORMAT_NOT_RIGHT = 41;

    void handleMessage(int msg, Object object);
}
