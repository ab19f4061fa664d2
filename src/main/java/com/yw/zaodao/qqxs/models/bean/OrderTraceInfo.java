/*
 * Holds a snapshot for tracing one order's sender: the order number, type and status, the sender's
 * current point, the list of earlier points, and an address. Each accessor only reads or writes
 * one field, so unset values stay null. Points use the inner GeoLocation type, which has public
 * lat and lon fields.
 */
package com.yw.zaodao.qqxs.models.bean;

import java.util.List;

public class OrderTraceInfo {
    /**
     * 送货人名称
     */
    private String sendername;
    /**
     * 订单号
     */
    private String ordernum;
    /**
     * 订单类型
     */
    private Integer ordertype;
    /**
     * 订单状态
     */
    private Integer Statue;
    /**
     * 送货人当前位置
     */
    private GeoLocation sendercurlocation;

    /**
     * 送货人轨迹
     */
    private List<GeoLocation> senderorbit;

    private String sendaddress;

    public String getSendername() {
        return sendername;
    }

    public void setSendername(String sendername) {
        this.sendername = sendername;
    }

    public String getOrdernum() {
        return ordernum;
    }

    public void setOrdernum(String ordernum) {
        this.ordernum = ordernum;
    }

    public Integer getOrdertype() {
        return ordertype;
    }

    public void setOrdertype(Integer ordertype) {
        this.ordertype = ordertype;
    }

    public Integer getStatue() {
        return Statue;
    }

    /**
     * Assigns the capitalized Statue field without this., which works because the parameter name
     * differs in case.
     */
    public void setStatue(Integer statue) {
        Statue = statue;
    }

    public GeoLocation getSendercurlocation() {
        return sendercurlocation;
    }

    public void setSendercurlocation(GeoLocation sendercurlocation) {
        this.sendercurlocation = sendercurlocation;
    }

    public List<GeoLocation> getSenderorbit() {
        return senderorbit;
    }

    public void setSenderorbit(List<GeoLocation> senderorbit) {
        this.senderorbit = senderorbit;
    }

    public String getSendaddress() {
        return sendaddress;
    }

    public void setSendaddress(String sendaddress) {
        this.sendaddress = sendaddress;
    }

    /**
     * Inner, non-static class, so creating a GeoLocation needs an enclosing OrderTraceInfo, as in
     * trace.new GeoLocation(). Both coordinates are Double and stay null until assigned.
     */
    public class GeoLocation {
        public Double lat;//纬度
        public Double lon;//经度
    }
}
