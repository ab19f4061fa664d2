/*
 * Holds an order returned when something is bought: its number, state code, type, prices and
 * display fields. It is Serializable, and every field is a String, Integer, int or BigDecimal, all
 * of which serialize, so the whole object can travel as one value.
 */
package com.yw.zaodao.qqxs.models.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 下单（购买技能/需求/商品）返回的订单信息，随 Intent 传到支付页
 */
public class OrderDetailInfoBean implements Serializable {
    private String ordernum;
    private Integer statue;
    private int ordertype;
    /**
     * Prices are BigDecimal, so sums stay exact; BigDecimal.equals also compares scale, so 1.0 and
     * 1.00 are unequal and compareTo is the value test.
     */
    private BigDecimal sellprice;
    private BigDecimal deliveryprice;
    private String dw;
    private String skillname;
    private String skillimg;
    private String sellerHeadImg;

    public String getOrdernum() { return ordernum; }
    public void setOrdernum(String ordernum) { this.ordernum = ordernum; }
    public Integer getStatue() { return statue; }
    public void setStatue(Integer statue) { this.statue = statue; }
    public int getOrdertype() { return ordertype; }
    public void setOrdertype(int ordertype) { this.ordertype = ordertype; }
    public BigDecimal getSellprice() { return sellprice; }
    public void setSellprice(BigDecimal sellprice) { this.sellprice = sellprice; }
    public BigDecimal getDeliveryprice() { return deliveryprice; }
    public void setDeliveryprice(BigDecimal deliveryprice) { this.deliveryprice = deliveryprice; }
    public String getDw() { return dw; }
    public void setDw(String dw) { this.dw = dw; }
    public String getSkillname() { return skillname; }
    public void setSkillname(String skillname) { this.skillname = skillname; }
    public String getSkillimg() { return skillimg; }
    public void setSkillimg(String skillimg) { this.skillimg = skillimg; }
    public String getSellerHeadImg() { return sellerHeadImg; }
    public void setSellerHeadImg(String sellerHeadImg) { this.sellerHeadImg = sellerHeadImg; }

    /**
     * Adds nothing to its parent. The parent is written fully qualified because inside this class
     * the simple name DeliverInfo means this nested class, and extending that would be cyclic.
     */
    public static class DeliverInfo extends com.yw.zaodao.qqxs.models.bean.DeliverInfo {
    }
}
