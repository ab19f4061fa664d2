/*
 * Holds one provider matched to a request: ids, display name and avatar, sex, age, rate, finished
 * order count and a position, each with a plain getter and setter.
 */
package com.yw.zaodao.qqxs.models.bean;

/**
 * 需求匹配到的服务者
 */
public class ReqSerMatchInfo {
    private String userid;
    private Integer serviceid;
    private String name;
    private String headImg;
    /**
     * Sex is text here, while MyUserInfo keeps it as a Short code.
     */
    private String sex;  // 男 / 女
    private Integer age;
    /**
     * Rate and finished order count are Integer and read as null when never set.
     */
    private Integer rate;
    private Integer finishedordercount;
    /**
     * Boxed Double coordinates, so either can be null; check both before building a position from
     * them.
     */
    private Double lat;
    private Double lon;

    public String getUserid() { return userid; }
    public void setUserid(String userid) { this.userid = userid; }
    public Integer getServiceid() { return serviceid; }
    public void setServiceid(Integer serviceid) { this.serviceid = serviceid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getHeadImg() { return headImg; }
    public void setHeadImg(String headImg) { this.headImg = headImg; }
    public String getSex() { return sex; }
    public void setSex(String sex) { this.sex = sex; }
    public Integer getAge() { return age; }
    public void setAge(Integer age) { this.age = age; }
    public Integer getRate() { return rate; }
    public void setRate(Integer rate) { this.rate = rate; }
    public Integer getFinishedordercount() { return finishedordercount; }
    public void setFinishedordercount(Integer finishedordercount) { this.finishedordercount = finishedordercount; }
    public Double getLat() { return lat; }
    public void setLat(Double lat) { this.lat = lat; }
    public Double getLon() { return lon; }
    public void setLon(Double lon) { this.lon = lon; }
}
