/*
 * Carries two balance values as strings through plain getters and setters; nothing here parses or
 * checks them, so each stays null until set.
 */
package com.yw.zaodao.qqxs.models.bean;

public class BalanceInfo {
    private String balance;
    private String freezebalance;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getFreezebalance() {
        return freezebalance;
    }

    public void setFreezebalance(String freezebalance) {
        this.freezebalance = freezebalance;
    }
}
