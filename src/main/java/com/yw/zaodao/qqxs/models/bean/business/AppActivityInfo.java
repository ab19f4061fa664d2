/*
 * Serializable record of one shop activity with its type, name, cut price, time strings and
 * condition values, optionally carrying the wares it covers as a list or as a single WaresInfo.
 */
package com.yw.zaodao.qqxs.models.bean.business;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class AppActivityInfo implements Serializable{
    public int activityid;
    public int shopid;
    public int type;
    public String activityname;
    private Integer bDelete;
    public BigDecimal cutprice;
    public String createtime;
    public String endtime;
    public String name;
    public int whetherbegin;
    public int promotetype;
    public Double conditionprice;
    public Double discountproportion;
    public Double discount;
    public List<WaresInfo> waresInfos;
    public WaresInfo waresInfo;
    
    public AppActivityInfo(){}
    /**
     * Fills only type, activityname and cutprice; a null type throws NullPointerException when
     * unboxed into the int field.
     */
    public AppActivityInfo(Integer type,String activityname,BigDecimal cutprice){
        this.type=type;
        this.activityname=activityname;
        this.cutprice=cutprice;
    }
}
