/*
 * Wraps one batch of AppGiftRecord entries together with a lastIndicate string, both set and read
 * through plain accessors with no checks. AppGiftRecord is a non-static inner class, so every
 * instance holds a reference to an enclosing GiftRecordsInfo: code outside must create one as
 * outer.new AppGiftRecord(), and its constructor takes that outer object as a hidden first
 * argument, which anything building it by reflection has to supply.
 */
package com.yw.zaodao.qqxs.models.bean;

import java.util.List;

public class GiftRecordsInfo {
    private String lastIndicate;
    /**
     * Stored and returned by reference and null until setAppGiftRecords runs, so callers that loop
     * over it must allow for null.
     */
    private List<AppGiftRecord> appGiftRecords;

    public List<AppGiftRecord> getAppGiftRecords() {
        return appGiftRecords;
    }

    public void setAppGiftRecords(List<AppGiftRecord> appGiftRecords) {
        this.appGiftRecords = appGiftRecords;
    }

    public String getLastIndicate() {
        return lastIndicate;
    }

    public void setLastIndicate(String lastIndicate) {
        this.lastIndicate = lastIndicate;
    }


    /**
     * Every numeric field is a wrapper type (Integer, Long, Short), so each can be null; unboxing
     * a null one into a primitive, for example int price = getGiftprice(), throws
     * NullPointerException.
     */
    public class AppGiftRecord {
        private Integer bdelete;
        private String cuserid;
        private Integer giftprice;
        private Long createtime;
        private String suserid;
        private Integer giftid;
        private Integer amount;
        private Integer id;
        private String headimg;
        private String nickname;
        private String giftName;
        private Short usertype;
        /**
         * Short like usertype, so a value is assigned with a cast or a Short object, for example
         * setSex((short) 1), since a plain int literal will not match the parameter.
         */
        private Short sex;
        private Integer age;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public Short getUsertype() {
            return usertype;
        }

        public void setUsertype(Short usertype) {
            this.usertype = usertype;
        }

        public Short getSex() {
            return sex;
        }

        public void setSex(Short sex) {
            this.sex = sex;
        }

        public Integer getAge() {
            return age;
        }

        public void setAge(Integer age) {
            this.age = age;
        }

        public String getGiftName() {
            return giftName;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getSuserid() {
            return suserid;
        }

        public void setSuserid(String suserid) {
            this.suserid = suserid;
        }

        public String getCuserid() {
            return cuserid;
        }

        public void setCuserid(String cuserid) {
            this.cuserid = cuserid;
        }

        public Integer getAmount() {
            return amount;
        }

        public void setAmount(Integer amount) {
            this.amount = amount;
        }

        public Long getCreatetime() {
            return createtime;
        }

        public void setCreatetime(Long createtime) {
            this.createtime = createtime;
        }

        public Integer getGiftid() {
            return giftid;
        }

        public void setGiftid(Integer giftid) {
            this.giftid = giftid;
        }

        public Integer getGiftprice() {
            return giftprice;
        }

        public void setGiftprice(Integer giftprice) {
            this.giftprice = giftprice;
        }

        public Integer getBdelete() {
            return bdelete;
        }

        public void setBdelete(Integer bdelete) {
            this.bdelete = bdelete;
        }

    }
}
