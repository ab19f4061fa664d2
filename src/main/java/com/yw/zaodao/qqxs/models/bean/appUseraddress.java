/*
 * Stores one delivery address: contact details, province, city and area parts, and a default mark.
 * Being Serializable, it can travel in an Intent or Bundle. The coordinates and distance are
 * public fields with no accessors, so other code reads and writes them directly.
 */
package com.yw.zaodao.qqxs.models.bean;

import java.io.Serializable;

/**
 * 收货地址
 */
public class appUseraddress implements Serializable {
    private Integer addressid;
    private String contact;
    private String contactphone;
    private String province;
    private String city;
    private String area;
    private String address;
    /**
     * Being a boxed Integer, this may be null as well as 1 or another value. Compare it with
     * Integer.valueOf(1).equals(bdefault), because unboxing a null throws.
     */
    private Integer bdefault;     // 1 默认地址
    public double lat;
    public double lon;
    /**
     * This starts at -1 on construction, so a reader must treat negative values as unknown rather
     * than display them.
     */
    public double distance = -1;  // 到中心点的距离(km)，-1 未知

    public Integer getAddressid() { return addressid; }
    public void setAddressid(Integer addressid) { this.addressid = addressid; }
    public String getContact() { return contact; }
    public void setContact(String contact) { this.contact = contact; }
    public String getContactphone() { return contactphone; }
    public void setContactphone(String contactphone) { this.contactphone = contactphone; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getArea() { return area; }
    public void setArea(String area) { this.area = area; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public Integer getBdefault() { return bdefault; }
    public void setBdefault(Integer bdefault) { this.bdefault = bdefault; }
}
