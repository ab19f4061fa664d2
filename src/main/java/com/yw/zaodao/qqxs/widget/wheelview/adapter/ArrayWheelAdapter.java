/*
 * Wraps an array for a wheel: each item's text is its toString(), and the array's length is the
 * item count.
 */
package com.yw.zaodao.qqxs.widget.wheelview.adapter;

import android.content.Context;

/**
 * 数组数据的滚轮适配器，条目文字为 toString()，字号单位 px
 */
public class ArrayWheelAdapter<T> {
    private final T[] items;
    private int textSize;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
        // The default size is 16 scaled by screen density, so on a density-2.0 screen it is 32 px.
        textSize = (int) (16 * context.getResources().getDisplayMetrics().density);
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getItemsCount() {
        // A null array counts as empty, so the wheel shows no items.
        return items == null ? 0 : items.length;
    }

    /**
     * 空条目返回 null
     */
    public String getItemText(int index) {
        T item = items[index];
        return item == null ? null : item.toString();
    }
}
