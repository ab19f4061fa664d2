/*
 * Data holder for a gift coupon offer with its id, coupon count and actual price; all three are
 * boxed, so they are null until set.
 */
package com.yw.zaodao.qqxs.models.bean;

/**
 * 礼券（购买礼券列表）
 */
public class AppGiftCoupon {
    private Integer id;
    private Integer amount;    // 礼券数量
    private Double realprice;  // 实际价格

    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }
    public Integer getAmount() { return amount; }
    public void setAmount(Integer amount) { this.amount = amount; }
    public Double getRealprice() { return realprice; }
    public void setRealprice(Double realprice) { this.realprice = realprice; }
}
