/*
 * Describes one ware in an order that joined an activity: its name, activity type, quantity, and
 * both its original and activity prices.
 */
package com.yw.zaodao.qqxs.models.bean.business;

import java.math.BigDecimal;

/**
 * 订单中参加活动的商品
 */
public class ActivityJoinInfo {
    private String wareName;
    private Integer type;         // 活动类型
    private Integer amount;
    /**
     * BigDecimal keeps money exact. Compare two prices with compareTo, because equals also checks
     * scale and treats 1.0 and 1.00 as different.
     */
    private BigDecimal price;     // 原价
    private BigDecimal discount;  // 活动价

    public String getWareName() { return wareName; }
    public void setWareName(String wareName) { this.wareName = wareName; }
    public Integer getType() { return type; }
    public void setType(Integer type) { this.type = type; }
    public Integer getAmount() { return amount; }
    public void setAmount(Integer amount) { this.amount = amount; }
    public BigDecimal getPrice() { return price; }
    public void setPrice(BigDecimal price) { this.price = price; }
    public BigDecimal getDiscount() { return discount; }
    public void setDiscount(BigDecimal discount) { this.discount = discount; }
}
