// Stands in for the NIM AVChat AVChatOptionalConfig as the code uses it (avchat 3.2.0 lacks enableAudioHighQuality).
package com.netease.nimlib.sdk.avchat.model;

public class AVChatOptionalConfig {
    private String audioEffectNSMode;
    private boolean audienceRole, audioHighQuality;

    public void setAudioEffectNSMode(String mode) {
        audioEffectNSMode = mode;
    }

    public void enableAudienceRole(boolean enable) {
        audienceRole = enable;
    }

    public void enableAudioHighQuality(boolean enable) {
        audioHighQuality = enable;
    }
}
