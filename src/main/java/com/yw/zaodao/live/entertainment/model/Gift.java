/*
 * Gift kind, title, image resource id and count; only the count can change after construction,
 * through setCount.
 */
package com.yw.zaodao.live.entertainment.model;

import com.yw.zaodao.live.entertainment.constant.GiftType;

/**
 * 主播收到的礼物及数量
 */
public class Gift {
    private GiftType giftType;
    private String title;
    private int count;
    private int imageId;

    public Gift(GiftType giftType, String title, int count, int imageId) {
        this.giftType = giftType;
        this.title = title;
        this.count = count;
        this.imageId = imageId;
    }

    public GiftType getGiftType() { return giftType; }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
}
