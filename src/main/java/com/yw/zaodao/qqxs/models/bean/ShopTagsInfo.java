/*
 * Holds one shop type tag as an int id and a name, each with a plain getter and setter.
 */
package com.yw.zaodao.qqxs.models.bean;

/**
 * 店铺类型标签
 */
public class ShopTagsInfo {
    private int shoptagsid;
    private String name;

    public int getShoptagsid() { return shoptagsid; }
    public void setShoptagsid(int shoptagsid) { this.shoptagsid = shoptagsid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
