// Stands in for the NIM AVChat AVChatChannelInfo (avchat 3.2.0 cannot run under Robolectric): no audio or video passes through the stand-in.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatChannelInfo {
}
