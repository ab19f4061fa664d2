package com.yw.zaodao.live.video;

/**
 * 视频滤镜（切换滤镜时通过 OnGpuImageFilterChosenListener 传递）
 */
public class GPUImageFilter {
}
