/*
 * Public-field holder that groups one ware's name, photo and prices with the amounts each discount
 * kind yields, and nested lists of ActivityTempInfo and ActivityJoinInfo entries. It has no logic,
 * and every field is a reference type that starts null until a caller fills it.
 */
package com.yw.zaodao.qqxs.models.bean.business;

import java.math.BigDecimal;
import java.util.List;

public class ActivityTempInfos {
    public String wareName;
    public String warePhoto;
    public List<ActivityJoinInfo> wareJoinInfos;
    public BigDecimal price;              // 原价
    public BigDecimal totalPrice;         // 总价
    public BigDecimal cheapPrice;         // 优惠的钱数
    //---特价优惠---
    public BigDecimal xianjia;            // 现价
    public BigDecimal yuanjia;            // 原价
    //---菜价优惠---
    public BigDecimal mzprice;
    //---限时优惠---
    public BigDecimal expPrice;
    public BigDecimal expPriceDiscount;
    //---买N免M---
    public BigDecimal manyPrice;
    //---满减优惠---
    public BigDecimal PriceExtraDiscount;
    public String img;
    public BigDecimal conditionPrice;

    /**
     * Kept apart from wareJoinInfos and activityJoinInfos; nothing in this class links the entries
     * of these lists to each other.
     */
    public List<ActivityTempInfo> activityTempInfos;
    public List<ActivityJoinInfo> activityJoinInfos;
    public String shopname;
}
