/*
 * Plain data holders for a list of order comments: the outer object carries a lastindicator string
 * alongside a list of nested entries, and each nested entry holds one order's identifiers plus the
 * buyer's and the seller's comment, timestamp and rating fields side by side. There is no logic;
 * every member is a getter or setter that reads or replaces a single field, so callers fill and
 * read the objects field by field.
 */
package com.yw.zaodao.qqxs.models.bean.business;

import java.util.List;

public class OrderCommentsInfos {
    /**
     * Kept as an opaque string; nothing here parses or compares it.
     */
    private String lastindicator;
    /**
     * The setter stores the given list reference and the getter returns that same reference, so
     * changes made through either side are shared; it stays null until setInfos is called.
     */
    private List<OrderCommentsInfo> infos;

    public String getLastindicator() {
        return lastindicator;
    }

    public void setLastindicator(String lastindicator) {
        this.lastindicator = lastindicator;
    }

    public List<OrderCommentsInfo> getInfos() {
        return infos;
    }

    public void setInfos(List<OrderCommentsInfo> infos) {
        this.infos = infos;
    }

    /**
     * Only this nested entry declares Serializable; the outer wrapper does not.
     */
    public static class OrderCommentsInfo implements java.io.Serializable {

        private String ordernum;
        /**
         * Numeric fields are boxed Integers, so an absent value reads back as null, and unboxing
         * it into an int throws NullPointerException.
         */
        private Integer ordertype;
        private Integer ordercommentid;
        private String buyerusername;
        private String buyeruserid;
        private String img1;
        private String buyeruserimg;
        private String buyercomment;
        /**
         * Primitive long, unlike the boxed fields: when never set it reads back as 0 rather than
         * null, so a 0 cannot be told apart from a missing time.
         */
        private long buyercommenttime;
        private Integer buyervoterate;
        /**
         * The buyer side has two ratings, this one and buyervoterate, while the seller side has
         * only sellervoterate.
         */
        private Integer buyervoteratedelivery;
        private String selleruserid;
        private String sellershopname;
        private String selleruserimg;
        private String sellercomment;
        /**
         * Seller counterpart of buyercommenttime, with the same default of 0 when unset.
         */
        private long sellercommenttime;
        private Integer sellervoterate;
        private Integer ordercommentscount;
        /**
         * Held as one string rather than a list; any structure inside it is left to the caller.
         */
        private String orderdishes;
        private Integer orderstatus;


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
         * Returns the raw long with no conversion, so its unit is whatever the setter was given.
         */
        public long getBuyercommenttime() {
            return buyercommenttime;
        }

        public void setBuyercommenttime(long buyercommenttime) {
            this.buyercommenttime = buyercommenttime;
        }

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

        public String getOrderdishes() {
            return orderdishes;
        }

        public void setOrderdishes(String orderdishes) {
            this.orderdishes = orderdishes;
        }

        /**
         * Returned as stored, null included; no range of status values is checked here.
         */
        public Integer getOrderstatus() {
            return orderstatus;
        }

        public void setOrderstatus(Integer orderstatus) {
            this.orderstatus = orderstatus;
        }
    }
}
