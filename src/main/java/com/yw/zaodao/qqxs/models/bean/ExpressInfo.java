/*
 * Holds five values for an order record: four strings and a list of DeliverInfo objects, all set
 * and read through accessors with no checks. The list is stored and returned by reference, so
 * changes a caller makes to it show to every holder.
 */
package com.yw.zaodao.qqxs.models.bean;

import java.util.List;

public class ExpressInfo {
    private String ordernum;
    private String trackno;
    private String expresscompany;
    private String expresscode;
    /**
     * Null until setDeliverinfos runs; code that iterates it has to allow for that.
     */
    private List<DeliverInfo> deliverinfos;

    public String getOrdernum() {
        return ordernum;
    }

    public void setOrdernum(String ordernum) {
        this.ordernum = ordernum;
    }

    public String getTrackno() {
        return trackno;
    }

    public void setTrackno(String trackno) {
        this.trackno = trackno;
    }

    public String getExpresscompany() {
        return expresscompany;
    }

    public void setExpresscompany(String expresscompany) {
        this.expresscompany = expresscompany;
    }

    public String getExpresscode() {
        return expresscode;
    }

    public void setExpresscode(String expresscode) {
        this.expresscode = expresscode;
    }

    public List<DeliverInfo> getDeliverinfos() {
        return deliverinfos;
    }

    public void setDeliverinfos(List<DeliverInfo> deliverinfos) {
        this.deliverinfos = deliverinfos;
    }
}
