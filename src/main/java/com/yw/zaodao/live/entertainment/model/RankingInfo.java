/*
 * Plain holder for one ranking row: userid, nickname, headimg, sex code, heat, gift coupon total
 * and an attention flag. Nothing here sorts or ranks, so the row order comes from whatever fills
 * the list.
 */
package com.yw.zaodao.live.entertainment.model;

/**
 * 排行榜条目
 */
public class RankingInfo {
    private String userid;
    private String nickname;
    private String headimg;
    private int sex;           // 0 未知，1 男，2 女
    private int heat;
    private int giftCoupon;
    /**
     * Read through isAttention, following the boolean getter convention.
     */
    private boolean attention;

    public String getUserid() { return userid; }
    public void setUserid(String userid) { this.userid = userid; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getHeadimg() { return headimg; }
    public void setHeadimg(String headimg) { this.headimg = headimg; }
    public int getSex() { return sex; }
    public void setSex(int sex) { this.sex = sex; }
    public int getHeat() { return heat; }
    public void setHeat(int heat) { this.heat = heat; }
    public int getGiftCoupon() { return giftCoupon; }
    public void setGiftCoupon(int giftCoupon) { this.giftCoupon = giftCoupon; }
    public boolean isAttention() { return attention; }
    public void setAttention(boolean attention) { this.attention = attention; }
}
