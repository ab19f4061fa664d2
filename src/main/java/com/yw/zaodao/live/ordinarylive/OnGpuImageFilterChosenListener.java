/*
 * Callback that receives the GPUImageFilter chosen when switching video filters.
 */
package com.yw.zaodao.live.ordinarylive;

import com.yw.zaodao.live.video.GPUImageFilter;

/**
 * 切换 GPUImageFilter 的接口
 */

public interface OnGpuImageFilterChosenListener {

    void onGpuImageFilterChosenListener(final GPUImageFilter filter);

}
