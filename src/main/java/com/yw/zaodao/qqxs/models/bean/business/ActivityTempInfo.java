/*
 * Public-field holder for one ware's count, unit price, discount, name, activity type and an
 * attached ActivityJoinInfo.
 */
package com.yw.zaodao.qqxs.models.bean.business;

import java.math.BigDecimal;

public class ActivityTempInfo {
    public int wareid;
    public int amount;
    public BigDecimal price;
    public BigDecimal discount;
    public String warename;
    public Integer type;               // 活动类型
    public ActivityJoinInfo activityJoinInfo;
}
