/*
 * Singleton that picks, from a camera size list, the size whose width is nearest to th; preview
 * and picture sizes use the same rule.
 */
package com.yw.zaodao.qqxs.live;

import android.hardware.Camera;

import java.util.List;

/**
 * 相机尺寸选择：取宽（横屏下的长边）最接近屏幕高度的尺寸，列表为空时返回 null
 */
public class MyCamPara {

    private static final MyCamPara instance = new MyCamPara();

    public static MyCamPara getInstance() {
        return instance;
    }

    public Camera.Size getPreviewSize(List<Camera.Size> sizes, int th) {
        return closest(sizes, th);
    }

    public Camera.Size getPictureSize(List<Camera.Size> sizes, int th) {
        return closest(sizes, th);
    }

    private Camera.Size closest(List<Camera.Size> sizes, int th) {
        Camera.Size best = null;
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                // Strict less-than keeps the first of equally close sizes. For th 1000 and widths
                // 1920, 1280, 640, the differences are 920, 280 and 360, so 1280 wins.
                if (best == null || Math.abs(size.width - th) < Math.abs(best.width - th)) {
                    best = size;
                }
            }
        }
        return best;
    }
}
