/*
 * Carries one requirement posting: description, tags, address, coordinates, skill id, times as
 * Long numbers, validity, sex limit, service type and a points reduction, plus its requiredid and
 * the poster's userid. Every field is a boxed type, String or Object, so anything never set stays
 * null. Accessors only store and return values, with no checks.
 */
package com.yw.zaodao.qqxs.models.bean;

public class appRequires2 {


    /** 兴趣标签 */
    private String tags;
    /** 需求描述 */
    private String details;
/** 地址 */
    private String address;
/** 创建时间 */
    private Long createtime;
/** 到期时间 */
    private Long expiredtime;
    /**
     * lat and lon are plain Doubles, while location, declared beside them, is an Object whose
     * runtime type depends on what was stored, so check it before casting.
     */
    private Double lat;
    private Object location;
    private Double lon;
    /** 技能Id */
    private Integer skillid;
    /** 订单发布时间 */
    private Long ordertime;
    /** 订单有效时间 */
    private Integer ordervalidtime;
    /** 女性限制 */
    private Integer sexuallimit;
    /** 需求类型 */
    private Integer servicetype;
    /**减免积分数量*/
    private Integer integralAmount;

    /**
     * Returns null, not 0, when no reduction was set; unboxing that null throws
     * NullPointerException.
     */
    public Integer getIntegralAmount() {
        return integralAmount;
    }

    public void setIntegralAmount(Integer integralAmount) {
        this.integralAmount = integralAmount;
    }

    /** 需求id */
    private Integer requiredid;
    /** 用户id */
    private String userid;

    public Integer getRequiredid() {
        return requiredid;
    }

    public void setRequiredid(Integer requiredid) {
        this.requiredid = requiredid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * This is a Long here but a String in ReqDetailInfo; this class fixes no unit for the number.
     */
    public Long getOrdertime() {
        return ordertime;
    }

    public void setOrdertime(Long ordertime) {
        this.ordertime = ordertime;
    }

    /**
     * ReqDetailInfo documents 0 as permanent and positive values as minutes for its own valid
     * time; this Integer is stored unchecked and may be null.
     */
    public Integer getOrdervalidtime() {
        return ordervalidtime;
    }

    public void setOrdervalidtime(Integer ordervalidtime) {
        this.ordervalidtime = ordervalidtime;
    }

    public Integer getSexuallimit() {
        return sexuallimit;
    }

    public void setSexuallimit(Integer sexuallimit) {
        this.sexuallimit = sexuallimit;
    }

    public Integer getServicetype() {
        return servicetype;
    }

    public void setServicetype(Integer servicetype) {
        this.servicetype = servicetype;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Tags are one String here rather than the List used in ReqDetailInfo; splitting it into
     * separate tags is left to callers.
     */
    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public Long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(Long createtime) {
        this.createtime = createtime;
    }

    public Long getExpiredtime() {
        return expiredtime;
    }

    public void setExpiredtime(Long expiredtime) {
        this.expiredtime = expiredtime;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLon() {
        return lon;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public Object getLocation() {
        return location;
    }

    public void setLocation(Object location) {
        this.location = location;
    }

    public Integer getSkillid() {
        return skillid;
    }

    public void setSkillid(Integer skillid) {
        this.skillid = skillid;
    }
}
