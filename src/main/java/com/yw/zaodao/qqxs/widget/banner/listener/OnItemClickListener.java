/*
 * Callback that receives the index of a clicked item.
 */
package com.yw.zaodao.qqxs.widget.banner.listener;

/**
 * 点击事件
 */
public interface OnItemClickListener {

    void onItemClick(int index);
}
