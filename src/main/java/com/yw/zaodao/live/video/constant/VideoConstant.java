/*
 * Integer codes for four video scaling modes, numbered zero through three.
 */
package com.yw.zaodao.live.video.constant;

public class VideoConstant {

    public static final int VIDEO_SCALING_MODE_NONE = 0;
    public static final int VIDEO_SCALING_MODE_FIT = 1;
    public static final int VIDEO_SCALING_MODE_FILL_BLACK = 2;
    public static final int VIDEO_SCALING_MODE_FILL_SCALE = 3;

}
