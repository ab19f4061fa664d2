/*
 * Callback that WheelView runs with the old and new index each time its current item actually
 * changes.
 */
package com.yw.zaodao.qqxs.widget.wheelview;

/**
 * 滚轮当前项改变时回调
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
