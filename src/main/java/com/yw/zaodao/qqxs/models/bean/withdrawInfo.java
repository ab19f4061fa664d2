/*
 * Serializable record of one withdrawal: the account holder's real name, a third-party account,
 * the amount, an account type code, a status code and a creation time, all private with
 * getter/setter pairs.
 */
package com.yw.zaodao.qqxs.models.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class withdrawInfo implements Serializable{
    private String realname;                 //提现账号的实名
    private String thirdaccount;
    /**
     * BigDecimal equals also compares scale, so 1.0 and 1.00 differ; use compareTo to compare
     * amounts.
     */
    private BigDecimal money;
    private int withdrawaccounttype;
    private int statue;
    /**
     * Boxed Long, so it may be null, while the int type and status codes read 0 when unset; this
     * class does not fix the time unit.
     */
    private Long createTime;

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getThirdaccount() {
        return thirdaccount;
    }

    public void setThirdaccount(String thirdaccount) {
        this.thirdaccount = thirdaccount;
    }

    public int getStatue() {
        return statue;
    }

    public void setStatue(int statue) {
        this.statue = statue;
    }

    public int getWithdrawaccounttype() {
        return withdrawaccounttype;
    }

    public void setWithdrawaccounttype(int withdrawaccounttype) {
        this.withdrawaccounttype = withdrawaccounttype;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
}
