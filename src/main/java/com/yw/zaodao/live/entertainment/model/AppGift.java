/*
 * Gift record from the gift-list request. AudienceActivity sends its id, as text, when charging a
 * gift and builds the gift message from the same id; GiftConstant keeps these records in the order
 * that grid positions map to.
 */
package com.yw.zaodao.live.entertainment.model;

/**
 * 礼物（getGift 接口）；id 大于 14 的礼物素材在 dynamicURL 的压缩包里
 */
public class AppGift {
    private Integer id;
    private String name;
    private Integer price;     // 礼券
    private Integer type;      // 0 只显示横幅，1 放大，2 纵向平移，3 横向平移
    private String dynamicURL;

    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public Integer getPrice() { return price; }
    public void setPrice(Integer price) { this.price = price; }
    public Integer getType() { return type; }
    public void setType(Integer type) { this.type = type; }
    public String getDynamicURL() { return dynamicURL; }
    public void setDynamicURL(String dynamicURL) { this.dynamicURL = dynamicURL; }
}
