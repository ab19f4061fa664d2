/*
 * Holds the data for one shop: profile fields, the ware catalog, its activities and one comment
 * record of the nested OrderCommentsInfo type. Fields are public and most also have plain
 * getter/setter pairs, so both routes read and write the same storage. No method computes or
 * checks anything; each setter stores its argument as given, null included. Wrapper types such as
 * Integer and Double let an absent value stay null instead of reading as zero.
 */
package com.yw.zaodao.qqxs.models.bean.business;

import java.util.List;

 public class BusinessDetailsInfo {
     /**
      * 店铺基本信息
      */
     public Integer shopid;
     public Integer shoptagsid;
     public String userid;
     public String username;
     public String shopname;
     public String logophoto;
     public String notice;
     /**
      * monthsales and quality are Integer, so a caller that unboxes them into int must check for
      * null first.
      */
     public Integer monthsales;
     public Integer quality;
     /**
      * Fee amounts; they are null, not zero, when not given.
      */
     public Double delivery;
     public Double express;
     public String address;
     public String tel;
     /**
      * Opening and closing times are kept as plain strings; no parsing or check that one comes
      * before the other happens here.
      */
     public String opentime;
     public String closetime;
     public String photo4;
     /**
      * lat and lon are strings and have no getter or setter, so code that only uses accessors
      * never sees them, and any numeric use needs a parse by the caller.
      */
     public String lat;
     public String lon;
     /**
      * 店铺商品和产品的信息
      */
    public List<WareCatalogInfo> wareCatalogInfo;
    /**
     * 店铺的活动信息
     */
    public List<AppActivityInfo> activityInfos;
    /**
     * 评论相关信息
     */
    public OrderCommentsInfo ordercommentsinfo;
    /**
     * Returns the boxed value as stored; assigning a null result to an int throws
     * NullPointerException.
     */
    public Integer getShopid() {
        return shopid;
    }
    public void setShopid(Integer shopid) {
        this.shopid = shopid;
    }
    public Integer getShoptagsid() {
        return shoptagsid;
    }
    public void setShoptagsid(Integer shoptagsid) {
        this.shoptagsid = shoptagsid;
    }
    public String getUserid() {
        return userid;
    }
    public void setUserid(String userid) {
        this.userid = userid;
    }
    public String getUsername() {
        return username;
    }
    public void setUsername(String username) {
        this.username = username;
    }
    public String getShopname() {
        return shopname;
    }
    public void setShopname(String shopname) {
        this.shopname = shopname;
    }
    public String getLogophoto() {
        return logophoto;
    }
    public void setLogophoto(String logophoto) {
        this.logophoto = logophoto;
    }
    public String getNotice() {
        return notice;
    }
    public void setNotice(String notice) {
        this.notice = notice;
    }
    public Integer getMonthsales() {
        return monthsales;
    }
    public void setMonthsales(Integer monthsales) {
        this.monthsales = monthsales;
    }
    public Integer getQuality() {
        return quality;
    }
    public void setQuality(Integer quality) {
        this.quality = quality;
    }
    /**
     * The Double return type carries a null from setDelivery through unchanged, so arithmetic on
     * the result needs a null check first.
     */
    public Double getDelivery() {
        return delivery;
    }
    public void setDelivery(Double delivery) {
        this.delivery = delivery;
    }
    public Double getExpress() {
        return express;
    }
    public void setExpress(Double express) {
        this.express = express;
    }
    public String getAddress() {
        return address;
    }
    public void setAddress(String address) {
        this.address = address;
    }
    public String getTel() {
        return tel;
    }
    public void setTel(String tel) {
        this.tel = tel;
    }
    public String getOpentime() {
        return opentime;
    }
    public void setOpentime(String opentime) {
        this.opentime = opentime;
    }
    public String getClosetime() {
        return closetime;
    }
    public void setClosetime(String closetime) {
        this.closetime = closetime;
    }
    public String getPhoto4() {
        return photo4;
    }
    public void setPhoto4(String photo4) {
        this.photo4 = photo4;
    }
    /**
     * Returns the field's list reference itself, so any change the caller makes to it is visible
     * through this object, and the result is null if the list was never set.
     */
    public List<WareCatalogInfo> getWareCatalogInfo() {
        return wareCatalogInfo;
    }
    /**
     * Stores the caller's list reference without copying it; later changes to that list show up
     * here.
     */
    public void setWareCatalogInfo(List<WareCatalogInfo> wareCatalogInfo) {
        this.wareCatalogInfo = wareCatalogInfo;
    }
    /**
     * Works like the catalog getter: the same list reference is shared and may be null.
     */
    public List<AppActivityInfo> getActivityInfos() {
        return activityInfos;
    }
    public void setActivityInfos(List<AppActivityInfo> activityInfos) {
        this.activityInfos = activityInfos;
    }
    /**
     * Only one OrderCommentsInfo is held, not a list, so a single comment record travels with the
     * shop.
     */
    public OrderCommentsInfo getOrdercommentsinfo() {
        return ordercommentsinfo;
    }
    public void setOrdercommentsinfo(OrderCommentsInfo ordercommentsinfo) {
        this.ordercommentsinfo = ordercommentsinfo;
    }


/**
 * Static nested, so it can be created without a BusinessDetailsInfo instance; its fields are
 * private and reached only through the accessors below.
 */
public static class OrderCommentsInfo {
        private Integer ordercommentid;
        private String ordernum;
        private Integer ordertype;
        private String buyercomment;
        private String buyeruserid;
        private String buyerusername;
        private String buyeruserimg;
        /**
         * Both comment times are primitive long, so an unset time reads as 0 rather than null,
         * unlike the Integer fields around them.
         */
        private long buyercommenttime;
        private Integer buyervoterate;
        private Integer buyervoteratedelivery;
        private String selleruserid;
        private String sellercomment;
        private long sellercommenttime;
        private String sellershopname;
        private Integer sellervoterate;
        private String selleruserimg;
        /**
         * Stored as given beside one comment's fields; nothing here counts comments to derive it.
         */
        private Integer ordercommentscount;
        private String img1;
        /**
         * A single string; any list of dishes inside it is not split here.
         */
        private String orderdishes;
        public String getOrderdishes() {
            return orderdishes;
        }
        public void setOrderdishes(String orderdishes) {
            this.orderdishes = orderdishes;
        }
        public Integer getOrdercommentid() {
            return ordercommentid;
        }
        public void setOrdercommentid(Integer ordercommentid) {
            this.ordercommentid = ordercommentid;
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
        public String getBuyercomment() {
            return buyercomment;
        }
        public void setBuyercomment(String buyercomment) {
            this.buyercomment = buyercomment;
        }
        public String getBuyeruserid() {
            return buyeruserid;
        }
        public void setBuyeruserid(String buyeruserid) {
            this.buyeruserid = buyeruserid;
        }
        public String getBuyerusername() {
            return buyerusername;
        }
        public void setBuyerusername(String buyerusername) {
            this.buyerusername = buyerusername;
        }
        public String getBuyeruserimg() {
            return buyeruserimg;
        }
        public void setBuyeruserimg(String buyeruserimg) {
            this.buyeruserimg = buyeruserimg;
        }
        /**
         * Returns the raw long; this class fixes neither its unit nor its epoch.
         */
        public long getBuyercommenttime() {
            return buyercommenttime;
        }
        public void setBuyercommenttime(long buyercommenttime) {
            this.buyercommenttime = buyercommenttime;
        }
        /**
         * Rates are Integer and may be null; the setter enforces no range.
         */
        public Integer getBuyervoterate() {
            return buyervoterate;
        }
        public void setBuyervoterate(Integer buyervoterate) {
            this.buyervoterate = buyervoterate;
        }
        public Integer getBuyervoteratedelivery() {
            return buyervoteratedelivery;
        }
        public void setBuyervoteratedelivery(Integer buyervoteratedelivery) {
            this.buyervoteratedelivery = buyervoteratedelivery;
        }
        public String getSelleruserid() {
            return selleruserid;
        }
        public void setSelleruserid(String selleruserid) {
            this.selleruserid = selleruserid;
        }
        public String getSellercomment() {
            return sellercomment;
        }
        public void setSellercomment(String sellercomment) {
            this.sellercomment = sellercomment;
        }
        public long getSellercommenttime() {
            return sellercommenttime;
        }
        public void setSellercommenttime(long sellercommenttime) {
            this.sellercommenttime = sellercommenttime;
        }
        public String getSellershopname() {
            return sellershopname;
        }
        public void setSellershopname(String sellershopname) {
            this.sellershopname = sellershopname;
        }
        public Integer getSellervoterate() {
            return sellervoterate;
        }
        public void setSellervoterate(Integer sellervoterate) {
            this.sellervoterate = sellervoterate;
        }
        public String getSelleruserimg() {
            return selleruserimg;
        }
        public void setSelleruserimg(String selleruserimg) {
            this.selleruserimg = selleruserimg;
        }
        public Integer getOrdercommentscount() {
            return ordercommentscount;
        }
        public void setOrdercommentscount(Integer ordercommentscount) {
            this.ordercommentscount = ordercommentscount;
        }
        public String getImg1() {
            return img1;
        }
        public void setImg1(String img1) {
            this.img1 = img1;
        }
     }
 }
