/*
 * Describes a user's wallet: the balance and frozen balance as BigDecimal, gift certificate and
 * heat counts, the owner's userid, and the gifts held, each an AppUserGift. The field names match
 * the keys of the sample shown below. Every field is a reference type, so anything never set reads
 * as null rather than zero, and accessors only read or replace fields.
 */
package com.yw.zaodao.qqxs.models.bean;

import java.math.BigDecimal;
import java.util.List;

public class UserAccountInfo {


    /**
     * freezebalance : 0
     * appUserGifts : [{"giftamount":1,"userid":"81","giftname":"星星","giftid":1,"id":11,"giftprice":1},
     * {"giftamount":0,"userid":"81","giftname":"冰戒指","giftid":2,"id":12,"giftprice":1},
     * {"giftamount":1,"userid":"81","giftname":"荷花","giftid":3,"id":13,"giftprice":1},
     * {"giftamount":1,"userid":"81","giftname":"鲜花","giftid":4,"id":14,"giftprice":1},
     * {"giftamount":1,"userid":"81","giftname":"红唇","giftid":5,"id":15,"giftprice":1},
     * {"giftamount":1,"userid":"81","giftname":"高跟鞋","giftid":6,"id":16,"giftprice":1},
     * {"giftamount":1,"userid":"81","giftname":"咖啡","giftid":7,"id":17,"giftprice":1},
     * {"giftamount":1,"userid":"81","giftname":"游艇","giftid":8,"id":18,"giftprice":1},
     * {"giftamount":1,"userid":"81","giftname":"装逼神器","giftid":9,"id":19,"giftprice":1},
     * {"giftamount":4,"userid":"81","giftname":"小黄车","giftid":10,"id":20,"giftprice":1}]
     * giftCertificate : 0
     * heat : 0
     * balance : 0
     * userid : 81
     */

    private BigDecimal freezebalance;
    /**
     * Integer rather than int, so arithmetic on a null count unboxes it and throws
     * NullPointerException.
     */
    private Integer giftCertificate;
    private Integer heat;
    /**
     * Kept apart from freezebalance; nothing here adds or subtracts the two, so any combined
     * figure is the caller's to compute once both are non-null.
     */
    private BigDecimal balance;
    private String userid;
    /**
     * Returned and set as the same list reference, with no copy.
     */
    private List<AppUserGift> appUserGifts;

    /** 钱包的id */
    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public Integer getGiftCertificate() {
        return giftCertificate;
    }

    public void setGiftCertificate(Integer giftCertificate) {
        this.giftCertificate = giftCertificate;
    }

    public Integer getHeat() {
        return heat;
    }

    public void setHeat(Integer heat) {
        this.heat = heat;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public BigDecimal getFreezebalance() {
        return freezebalance;
    }

    public void setFreezebalance(BigDecimal freezebalance) {
        this.freezebalance = freezebalance;
    }

    public List<AppUserGift> getAppUserGifts() {
        return appUserGifts;
    }

    public void setAppUserGifts(List<AppUserGift> appUserGifts) {
        this.appUserGifts = appUserGifts;
    }

    /**
     * Static nested class, so entries are built without a UserAccountInfo; gifturl is absent from
     * the sample above and stays null for such data.
     */
    public static class AppUserGift {
        /**
         * giftamount : 1
         * userid : 81
         * giftname : 星星
         * giftid : 1
         * id : 11
         * giftprice : 1
         */

        private Integer giftamount;
        private String userid;
        private String giftname;
        private Integer giftid;
        /**
         * In the sample, each entry has its own id, 11 to 20, while giftid runs 1 to 10 and pairs
         * with giftname.
         */
        private Integer id;
        /**
         * A Long, so the price holds whole numbers only, while the wallet amounts are BigDecimal.
         */
        private Long giftprice;
        private String gifturl;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getGiftname() {
            return giftname;
        }

        public void setGiftname(String giftname) {
            this.giftname = giftname;
        }

        public Integer getGiftid() {
            return giftid;
        }

        public void setGiftid(Integer giftid) {
            this.giftid = giftid;
        }

        public Integer getGiftamount() {
            return giftamount;
        }

        public void setGiftamount(Integer giftamount) {
            this.giftamount = giftamount;
        }


        public Long getGiftprice() {
            return giftprice;
        }

        public void setGiftprice(Long giftprice) {
            this.giftprice = giftprice;
        }

        public String getGifturl() {
            return gifturl;
        }

        public void setGifturl(String gifturl) {
            this.gifturl = gifturl;
        }
    }
}
