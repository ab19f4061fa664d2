/*
 * Holds one income or expense line: a description, a signed amount and a creation time.
 */
package com.yw.zaodao.qqxs.models.bean;

import java.math.BigDecimal;

/**
 * 收支明细的一条记录
 */
public class ReceiptInfo {
    private String detail;     // 说明
    private BigDecimal money;  // 正数收入，负数支出
    /**
     * Boxed Long, so null when never set; unbox only after a check.
     */
    private Long createTime;

    public String getDetail() { return detail; }
    public void setDetail(String detail) { this.detail = detail; }
    public BigDecimal getMoney() { return money; }
    public void setMoney(BigDecimal money) { this.money = money; }
    public Long getCreateTime() { return createTime; }
    public void setCreateTime(Long createTime) { this.createTime = createTime; }
}
