/*
 * Holds one shop's id, review state and rejection reason as plain fields with getters and setters.
 */
package com.yw.zaodao.qqxs.models.bean.business;

public class ShopsStatue {
    private int shopid;  // 商店id
    /**
     * Boxed Short, so it reads null when unset, while shopid defaults to 0.
     */
    private Short bverify;// 审核状态
    private String rejectreason;    //拒绝原因

    public int getShopid() {
        return shopid;
    }

    public void setShopid(int shopid) {
        this.shopid = shopid;
    }

    public Short getBverify() {
        return bverify;
    }

    public void setBverify(Short bverify) {
        this.bverify = bverify;
    }

    public String getRejectreason() {
        return rejectreason;
    }

    public void setRejectreason(String rejectreason) {
        this.rejectreason = rejectreason;
    }
}
