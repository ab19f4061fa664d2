/*
 * Holds the details of one posted request: status code, title, deadline and publish times, price
 * hints, service type, sex limit, distance text, tags, and the list of people who have already
 * grabbed it, each held in a matchUserInfo. Each getter returns its field as stored, and each
 * setter overwrites it with no checks or copying. Some fields are public, so code can also write
 * them directly, with the same effect as the setter. matchUserInfo is an inner, non-static class,
 * so each instance belongs to an enclosing ReqDetailInfo.
 */
package com.yw.zaodao.qqxs.models.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Java serialization of this object succeeds only if the objects in matchs and tags, and the list
 * implementations holding them, are serializable too.
 */
public class ReqDetailInfo implements Serializable {


    /** 订单状态 0：处于邀请中； 1：未过期，等待中；2：已过期;3:处于派单-->抢 ;4排单-->订单完成 */
    public int statue;
    /** 订单标题 */
    private String reqName;
    /** 截止时间 */
    private String expiretime;
    /** 女性不限 */
    public int sexuallimit;

    /**
     * Inside matchUserInfo this name is hidden by that class's own skillname field.
     */
    public String skillname;
    /** 服务类型 0线上 1线下 2随便 */
    public int servicetype;
    /** 预先建议价格 */
    public String suggestPrice;
    /** 是否是优先特权 */
    public int presentStatus;
    /** 匹配人的数量 */
    public int mathId;
    /** 请求人的详情id */
    public int skillid;
    public String details;
    /** 需求单ID */
    private int reqid;
    /**
     * Prices here are text, while matchUserInfo.price is a BigDecimal; new BigDecimal(text) throws
     * NullPointerException on null and NumberFormatException on non-numeric text.
     */
    public String mySkillPrice;
    /** 订单有效时间 分钟：0 永久 >0 为有效时间 */
    public int orderValidTime ;
    /**
     * This is a String here but a Long in appRequires2, so moving a value between the two beans
     * needs a conversion.
     */
    private String ordertime;
    /** 离你的距离 */
    public String dw;
    /** 已经抢过该订单的人的信息 */
    private List<matchUserInfo> matchs;
    /** 需求人用户id */
    private String userId;
    /** 头像地址 */
    private String headportrait;

    public String getMySkillPrice() {
        return mySkillPrice;
    }

    public void setMySkillPrice(String mySkillPrice) {
        this.mySkillPrice = mySkillPrice;
    }

    public int getPresentStatus() {
        return presentStatus;
    }

    public void setPresentStatus(int presentStatus) {
        this.presentStatus = presentStatus;
    }

    public int getOrderValidTime() {
        return orderValidTime;
    }

    /**
     * Stores any int, including negatives, though only 0 and positive values have a documented
     * meaning.
     */
    public void setOrderValidTime(int orderValidTime) {
        this.orderValidTime = orderValidTime;
    }

    /** 订单发布时间 */
    private String publishtime;
/** 标签 */
    private List<String> tags;


    public int getSexuallimit() {
        return sexuallimit;
    }

    public void setSexuallimit(int sexuallimit) {
        this.sexuallimit = sexuallimit;
    }

    public int getServicetype() {
        return servicetype;
    }

    public void setServicetype(int servicetype) {
        this.servicetype = servicetype;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public int getMathId() {
        return mathId;
    }

    public void setMathId(int mathId) {
        this.mathId = mathId;
    }

    public String getSuggestPrice() {
        return suggestPrice;
    }

    public void setSuggestPrice(String suggestPrice) {
        this.suggestPrice = suggestPrice;
    }

    /**
     * Returns the raw code; nothing in this class keeps it within 0 to 4.
     */
    public int getStatue() {
        return statue;
    }

    public void setStatue(int statuse) {
        this.statue = statuse;
    }

    public String getDw() {
        return dw;
    }

    public void setDw(String dw) {
        this.dw = dw;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHeadportrait() {
        return headportrait;
    }

    public void setHeadportrait(String headportrait) {
        this.headportrait = headportrait;
    }

    public String getReqName() {
        return reqName;
    }

    public void setReqName(String reqName) {
        this.reqName = reqName;
    }

    public String getExpiretime() {
        return expiretime;
    }

    public void setExpiretime(String expiretime) {
        this.expiretime = expiretime;
    }

    public String getOrdertime() {
        return ordertime;
    }

    public void setOrdertime(String ordertime) {
        this.ordertime = ordertime;
    }

    public String getPublishtime() {
        return publishtime;
    }

    public void setPublishtime(String publishtime) {
        this.publishtime = publishtime;
    }

    public int getReqid() {
        return reqid;
    }

    public void setReqid(int reqid) {
        this.reqid = reqid;
    }

    public int getSkillid() {
        return skillid;
    }

    public void setSkillid(int skillid) {
        this.skillid = skillid;
    }

    public String getSkillname() {
        return skillname;
    }

    public void setSkillname(String skillname) {
        this.skillname = skillname;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show up in this object; it
     * is null until a list is assigned.
     */
    public List<matchUserInfo> getMatchs() {
        return matchs;
    }

    public void setMatchs(List<matchUserInfo> matchs) {
        this.matchs = matchs;
    }

    /**
     * Shares the list the same way as getMatchs; appRequires2 keeps tags as a single String
     * instead.
     */
    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    /**
     * Creating one needs an enclosing instance, as in outer.new matchUserInfo(), and serializing
     * one also writes that ReqDetailInfo through the hidden outer reference. Its dw, servicetype
     * and skillname fields hide the outer fields with those names.
     */
    public class matchUserInfo implements Serializable{

        /** 电话号 */
        public String phone;
        /** 是否实名认证 */
        public Boolean bcertid;
        /** 是否认证微博 */
        public Boolean bcertweibo;
        /** 是否认证芝麻信用 */
        public Boolean bcertzhima;
        /** 是否认证技能 */
        public Boolean bcertskill;
        /** 是否认证手机 */
        public Boolean bcertmobile;
        /** 被抢过单的技能人id */
        public int matchid;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getMatchid() {
            return matchid;
        }

        public void setMatchid(int matchid) {
            this.matchid = matchid;
        }

        /** 服务图片 */
        public List<String> serviceimgs;
        /** 服务时间 */
        public String invitationTime;
        /** 服务项目id */
        public int serviceid;
        /** 拥有能力人对应的userid */
        public String userid;
        /** 拥有能力人对应的userid头像 */
        public String headImg;
        /** 拥有能力人对应的userid 名字*/
        public String name;
        /**
         * This is a primitive, so an unset age reads as 0.
         */
        public int age;
        /** 加技能的单价 */
        public BigDecimal price;
        /** 距离 */
        public String dw;
        /** 拥有技能人的性别 */
        public String sexual;
        /** 服务类型：0线上  1线下  2随便 */
        public int servicetype;
        /** 服务介绍 */
        public String serviceDesc;
        /** 距离 */
        public Double distance;
        /** 0:处于未同意状态  1：处于同意状态*/
        public int status;

        public String getInvitationTime() {
            return invitationTime;
        }

        public void setInvitationTime(String invitationTime) {
            this.invitationTime = invitationTime;
        }

        public String getServiceDesc() {
            return serviceDesc;
        }

        public void setServiceDesc(String serviceDesc) {
            this.serviceDesc = serviceDesc;
        }

        /**
         * The certification flags are boxed Booleans that stay null when unset. Using one in a
         * condition or assigning it to a boolean unboxes it and throws NullPointerException, so
         * compare with Boolean.TRUE.equals(...) when null is possible.
         */
        public Boolean getBcertzhima() {
            return bcertzhima;
        }

        public void setBcertzhima(Boolean bcertzhima) {
            this.bcertzhima = bcertzhima;
        }

        public Boolean getBcertweibo() {
            return bcertweibo;
        }

        public void setBcertweibo(Boolean bcertweibo) {
            this.bcertweibo = bcertweibo;
        }

        public Boolean getBcertmobile() {
            return bcertmobile;
        }

        public void setBcertmobile(Boolean bcertmobile) {
            this.bcertmobile = bcertmobile;
        }

        public Boolean getBcertskill() {
            return bcertskill;
        }

        public void setBcertskill(Boolean bcertskill) {
            this.bcertskill = bcertskill;
        }

        public Boolean getBcertid() {
            return bcertid;
        }

        public void setBcertid(Boolean bcertid) {
            this.bcertid = bcertid;
        }

        /**
         * This is a separate field from the outer statue, with its own two codes, 0 and 1,
         * documented on the field.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public List<String> getServiceimgs() {
            return serviceimgs;
        }

        public void setServiceimgs(List<String> serviceimgs) {
            this.serviceimgs = serviceimgs;
        }

        public int getServiceid() {
            return serviceid;
        }

        public void setServiceid(int serviceid) {
            this.serviceid = serviceid;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        /**
         * Keeps exact decimal digits; compare with compareTo, because equals also compares scale
         * and treats 1.0 and 1.00 as different.
         */
        public BigDecimal getPrice() {
            return price;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        /**
         * dw is the distance as text and distance is the numeric Double; they are set
         * independently, and nothing keeps them consistent.
         */
        public String getDw() {
            return dw;
        }

        public void setDw(String dw) {
            this.dw = dw;
        }

        public Double getDistance() {
            return distance;
        }

        public void setDistance(Double distance) {
            this.distance = distance;
        }

        public String getSexual() {
            return sexual;
        }

        public void setSexual(String sexual) {
            this.sexual = sexual;
        }

        public int getServicetype() {
            return servicetype;
        }

        public void setServicetype(int servicetype) {
            this.servicetype = servicetype;
        }

        /**
         * Reads the inner skillname declared below, not the outer one; use
         * ReqDetailInfo.this.skillname for that.
         */
        public String getSkillname() {
            return skillname;
        }

        public void setSkillname(String skillname) {
            this.skillname = skillname;
        }

        public String skillname;
    }


}
