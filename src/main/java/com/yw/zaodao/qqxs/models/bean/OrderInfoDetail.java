/*
 * Carries one order's full detail as plain mutable properties. These cover ids and status codes,
 * the people on both sides, prices, addresses, delivery tracking, refund records, rejection images
 * and two attached activity lists. Nearly every method is a getter or setter that reads or writes
 * one field with no check or conversion, so whatever a caller stores comes back unchanged. The one
 * derived value is the ware-name list, which is rebuilt from activityTempInfos on every call.
 * Refund records use the nested RefundinfoBean type, which needs no enclosing order to be created.
 */
package com.yw.zaodao.qqxs.models.bean;

import com.yw.zaodao.qqxs.models.bean.business.ActivityTempInfo;
import com.yw.zaodao.qqxs.models.bean.business.AppActivityInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Primitive fields (int, long, double) read as zero until set, while Integer, String, BigDecimal
 * and List fields read as null. Code that unboxes an Integer getter into an int, such as int id =
 * getShopid(), throws NullPointerException when that value was never set.
 */
public class OrderInfoDetail {
    private int orderid;
    private String ordernum;
    /**
     * Status kept as a raw int; this class defines no named values or allowed range for it, so any
     * int is accepted and stored.
     */
    private int statue;
    private int ordertype;
    /**
     * Held as a double, unlike the BigDecimal amounts below, so decimal values may not be exact:
     * 0.1 + 0.2 gives 0.30000000000000004 as doubles but exactly 0.3 with BigDecimal.add.
     */
    private double unpayprice;
    /**
     * Integer rather than int, so an absent value stays null instead of becoming 0.
     */
    private Integer paytype;
    private int serviceid;
    private String verifycode;
    private String selleruserid;
    private String sellername;
    private String sellerHeadImg;
    private String sellPhone;
    private String dw;
    private String waresname;
    /**
     * First of several BigDecimal amounts (unitprice, tipprice, sellprice, deliveryprice); no
     * method here adds them, derives one from another or relates them to unpayprice.
     */
    private BigDecimal unitprice;
    private String buyeruserid;
    /**
     * Plain long with no unit fixed by this class; it reads 0 until set.
     */
    private long autoexpiretime;
    private String buyername;
    private String buyerHeadImg;
    private String buyaddress;
    private String buyContractphone;
    private String recipientsPhone;
    /**
     * These markers are ints, so they accept any integer and read 0 until set; no method here
     * treats them as true or false.
     */
    private int bsellerassessed;
    private int bbuyerassessed;
    /**
     * Field name starts with a capital letter, so its setter assigns it without this., which works
     * only because the parameter name differs in case.
     */
    private int IntegralAmount;
    private String servicecontent;
    private String servicetime;
    private int servicetype;
    private Integer shopid;
    /**
     * Integer, so besides any int value it can also be null, and callers must allow for all of
     * these.
     */
    private Integer bdelete;


    /***
     * 帮我寄送
     */
    private String helpsenditemname;
    private String helpsenditemcast;
    private String helpsenditemweight;
    private Integer helpsenditemvehicle;

    /***
     * 帮我买
     */
    private String helpbuycata;
    private String helpbuytags;
    private String helpbuyhour;
    private String helpbuyitemdesc;


    private String recipientstime;
    private String recipientshour;
    private String recipientsName;

    private String shipaddress;
    private int skillbuycount;
    //技能id
    private int skillid;
    //技能图片
    private String skillimg;
    private String skillname;
    //小费
    private BigDecimal tipprice;

    private Integer matchId;
    private Integer requiredId;

    private BigDecimal sellprice;

    /**
     * The setters for this and the other list fields store the caller's list object itself, so
     * later changes to that list show through the getter, and changes made through the getter
     * reach the caller's list.
     */
    private List<DeliverInfo> deliverinfos;

    private List<RefundinfoBean> refundinfo;

    /**
     * Set and read independently of rejectReason; nothing here keeps the images and the reason in
     * step.
     */
    private List<String> rejectImgs;
    private String rejectReason;

    private BigDecimal deliveryprice;

    private String contractphone;

    private String contract;

    private String address;

    private String comment;

    private String deliverytrackingno;

    private String deliverycompanysortname;

    private String deliverycompany;

    /**
     * Kept as a String, unlike the long autoexpiretime, so any parsing of it into a time happens
     * outside this class.
     */
    private String curstatueexpiretime;

    private String createtime;

    private int bpostpone;

    /**
     * Two separate activity lists are kept; only activityTempInfos feeds getWareNameList, while
     * activityInfos is only stored and returned.
     */
    private  List<AppActivityInfo> activityInfos;

    /**
     * Returns the stored reference, possibly null; the field is declared just below, which Java
     * allows because member order does not affect access from methods.
     */
    public List<ActivityTempInfo> getActivityTempInfos() {
        return activityTempInfos;
    }

    private List<ActivityTempInfo> activityTempInfos;


    /**
     * Integer, so null when unset; getCountwares returns it as is.
     */
    private Integer countwares;

    public String getBuyContractphone() {
        return buyContractphone;
    }

    public void setBuyContractphone(String buyContractphone) {
        this.buyContractphone = buyContractphone;
    }

    public String getSellPhone() {
        return sellPhone;
    }

    public void setSellPhone(String sellPhone) {
        this.sellPhone = sellPhone;
    }

    public Integer getShopid() {
        return shopid;
    }

    public void setShopid(Integer shopid) {
        this.shopid = shopid;
    }

    public long getAutoexpiretime() {
        return autoexpiretime;
    }

    public void setAutoexpiretime(long autoexpiretime) {
        this.autoexpiretime = autoexpiretime;
    }

    public Integer getCountwares() {
        return countwares;
    }

    public void setCountwares(Integer countwares) {
        this.countwares = countwares;
    }

    public String getWaresname() {
        return waresname;
    }

    public void setWaresname(String waresname) {
        this.waresname = waresname;
    }

    /**
     * Builds a new list on every call by walking activityTempInfos in order and copying each
     * entry's warename. A null list gives an empty result rather than null, duplicates are kept,
     * and a null warename is added as null. For entries whose warenames are "A", "B", "A", the
     * result is [A, B, A]. A null element inside the list throws NullPointerException when its
     * warename is read. Changing the returned list does not affect the stored entries.
     */
    public ArrayList<String> getWareNameList() {
        ArrayList<String> nameArrayList = new ArrayList<>();
        if (this.activityTempInfos != null) {
            for (ActivityTempInfo activityTempAutoInfo : this.activityTempInfos) {
                // Reads the warename field directly rather than through a getter, so this line
                // depends on that field being accessible from this package.
                nameArrayList.add(activityTempAutoInfo.warename);
            }
        }
        return nameArrayList;
    }

    /**
     * Stores the list as given, including null, which getWareNameList then treats as empty.
     */
    public void setActivityTempInfos(List<ActivityTempInfo> tempActivityInfos) {
        this.activityTempInfos = tempActivityInfos;
    }



    public List<AppActivityInfo> getActivityInfos() {
        return activityInfos;
    }

    public void setActivityInfos(List<AppActivityInfo> activityInfos) {
        this.activityInfos = activityInfos;
    }



    public Integer getMatchId() {
        return matchId;
    }

    public void setMatchId(Integer matchId) {
        this.matchId = matchId;
    }

    public Integer getRequiredId() {
        return requiredId;
    }

    public void setRequiredId(Integer requiredId) {
        this.requiredId = requiredId;
    }

    public String getServicecontent() {
        return servicecontent;
    }

    public void setServicecontent(String servicecontent) {
        this.servicecontent = servicecontent;
    }


    /**
     * Returns the capitalized IntegralAmount field while keeping the usual getIntegralAmount and
     * setIntegralAmount names.
     */
    public int getIntegralAmount() {
        return IntegralAmount;
    }

    public void setIntegralAmount(int integralAmount) {
        IntegralAmount = integralAmount;
    }

    public Integer getBdelete() {
        return bdelete;
    }

    public void setBdelete(Integer bdelete) {
        this.bdelete = bdelete;
    }

    public String getHelpsenditemname() {
        return helpsenditemname;
    }

    public void setHelpsenditemname(String helpsenditemname) {
        this.helpsenditemname = helpsenditemname;
    }

    public String getHelpsenditemcast() {
        return helpsenditemcast;
    }

    public void setHelpsenditemcast(String helpsenditemcast) {
        this.helpsenditemcast = helpsenditemcast;
    }

    public String getHelpsenditemweight() {
        return helpsenditemweight;
    }

    public void setHelpsenditemweight(String helpsenditemweight) {
        this.helpsenditemweight = helpsenditemweight;
    }

    public Integer getHelpsenditemvehicle() {
        return helpsenditemvehicle;
    }

    public void setHelpsenditemvehicle(Integer helpsenditemvehicle) {
        this.helpsenditemvehicle = helpsenditemvehicle;
    }

    public String getRecipientstime() {
        return recipientstime;
    }

    public void setRecipientstime(String recipientstime) {
        this.recipientstime = recipientstime;
    }

    public String getRecipientshour() {
        return recipientshour;
    }

    public void setRecipientshour(String recipientshour) {
        this.recipientshour = recipientshour;
    }

    public String getRecipientsName() {
        return recipientsName;
    }

    public void setRecipientsName(String recipientsName) {
        this.recipientsName = recipientsName;
    }

    public String getRecipientsPhone() {
        return recipientsPhone;
    }

    public void setRecipientsPhone(String recipientsPhone) {
        this.recipientsPhone = recipientsPhone;
    }

    public double getUnpayprice() {
        return unpayprice;
    }

    public void setUnpayprice(double unpayprice) {
        this.unpayprice = unpayprice;
    }

    public Integer getPaytype() {
        return paytype;
    }

    public void setPaytype(Integer paytype) {
        this.paytype = paytype;
    }

    public String getVerifycode() {
        return verifycode;
    }

    public void setVerifycode(String verifycode) {
        this.verifycode = verifycode;
    }

    public int getServiceid() {
        return serviceid;
    }

    public void setServiceid(int serviceid) {
        this.serviceid = serviceid;
    }

    public int getBbuyerassessed() {
        return bbuyerassessed;
    }

    public void setBbuyerassessed(int bbuyerassessed) {
        this.bbuyerassessed = bbuyerassessed;
    }

    public String getHelpbuycata() {
        return helpbuycata;
    }

    public void setHelpbuycata(String helpbuycata) {
        this.helpbuycata = helpbuycata;
    }

    public String getHelpbuytags() {
        return helpbuytags;
    }

    public void setHelpbuytags(String helpbuytags) {
        this.helpbuytags = helpbuytags;
    }

    public String getHelpbuyhour() {
        return helpbuyhour;
    }

    public void setHelpbuyhour(String helpbuyhour) {
        this.helpbuyhour = helpbuyhour;
    }

    public String getHelpbuyitemdesc() {
        return helpbuyitemdesc;
    }

    public void setHelpbuyitemdesc(String helpbuyitemdesc) {
        this.helpbuyitemdesc = helpbuyitemdesc;
    }

    public int getBpostpone() {
        return bpostpone;
    }

    public void setBpostpone(int bpostpone) {
        this.bpostpone = bpostpone;
    }

    public int getBsellerassessed() {
        return bsellerassessed;
    }

    public void setBsellerassessed(int bsellerassessed) {
        this.bsellerassessed = bsellerassessed;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBuyaddress() {
        return buyaddress;
    }

    public void setBuyaddress(String buyaddress) {
        this.buyaddress = buyaddress;
    }

    public String getBuyerHeadImg() {
        return buyerHeadImg;
    }

    public void setBuyerHeadImg(String buyerHeadImg) {
        this.buyerHeadImg = buyerHeadImg;
    }

    public String getBuyername() {
        return buyername;
    }

    public void setBuyername(String buyername) {
        this.buyername = buyername;
    }

    public String getBuyeruserid() {
        return buyeruserid;
    }

    public void setBuyeruserid(String buyeruserid) {
        this.buyeruserid = buyeruserid;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getContract() {
        return contract;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public String getContractphone() {
        return contractphone;
    }

    public void setContractphone(String contractphone) {
        this.contractphone = contractphone;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getCurstatueexpiretime() {
        return curstatueexpiretime;
    }

    public void setCurstatueexpiretime(String curstatueexpiretime) {
        this.curstatueexpiretime = curstatueexpiretime;
    }

    public String getDeliverycompany() {
        return deliverycompany;
    }

    public void setDeliverycompany(String deliverycompany) {
        this.deliverycompany = deliverycompany;
    }

    public String getDeliverycompanysortname() {
        return deliverycompanysortname;
    }

    public void setDeliverycompanysortname(String deliverycompanysortname) {
        this.deliverycompanysortname = deliverycompanysortname;
    }

    public BigDecimal getDeliveryprice() {
        return deliveryprice;
    }

    public void setDeliveryprice(BigDecimal deliveryprice) {
        this.deliveryprice = deliveryprice;
    }

    public String getDeliverytrackingno() {
        return deliverytrackingno;
    }

    public void setDeliverytrackingno(String deliverytrackingno) {
        this.deliverytrackingno = deliverytrackingno;
    }

    public String getDw() {
        return dw;
    }

    public void setDw(String dw) {
        this.dw = dw;
    }

    public int getOrderid() {
        return orderid;
    }

    public void setOrderid(int orderid) {
        this.orderid = orderid;
    }

    public String getOrdernum() {
        return ordernum;
    }

    public void setOrdernum(String ordernum) {
        this.ordernum = ordernum;
    }

    public int getOrdertype() {
        return ordertype;
    }

    public void setOrdertype(int ordertype) {
        this.ordertype = ordertype;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public String getSellerHeadImg() {
        return sellerHeadImg;
    }

    public void setSellerHeadImg(String sellerHeadImg) {
        this.sellerHeadImg = sellerHeadImg;
    }

    public String getSellername() {
        return sellername;
    }

    public void setSellername(String sellername) {
        this.sellername = sellername;
    }

    public String getSelleruserid() {
        return selleruserid;
    }

    public void setSelleruserid(String selleruserid) {
        this.selleruserid = selleruserid;
    }

    public BigDecimal getSellprice() {
        return sellprice;
    }

    public void setSellprice(BigDecimal sellprice) {
        this.sellprice = sellprice;
    }

    public String getServicetime() {
        return servicetime;
    }

    public void setServicetime(String servicetime) {
        this.servicetime = servicetime;
    }

    public int getServicetype() {
        return servicetype;
    }

    public void setServicetype(int servicetype) {
        this.servicetype = servicetype;
    }

    public String getShipaddress() {
        return shipaddress;
    }

    public void setShipaddress(String shipaddress) {
        this.shipaddress = shipaddress;
    }

    public int getSkillbuycount() {
        return skillbuycount;
    }

    public void setSkillbuycount(int skillbuycount) {
        this.skillbuycount = skillbuycount;
    }

    public int getSkillid() {
        return skillid;
    }

    public void setSkillid(int skillid) {
        this.skillid = skillid;
    }

    public String getSkillimg() {
        return skillimg;
    }

    public void setSkillimg(String skillimg) {
        this.skillimg = skillimg;
    }

    public String getSkillname() {
        return skillname;
    }

    public void setSkillname(String skillname) {
        this.skillname = skillname;
    }

    public int getStatue() {
        return statue;
    }

    public void setStatue(int statue) {
        this.statue = statue;
    }

    public BigDecimal getTipprice() {
        return tipprice;
    }

    public void setTipprice(BigDecimal tipprice) {
        this.tipprice = tipprice;
    }

    public BigDecimal getUnitprice() {
        return unitprice;
    }

    public void setUnitprice(BigDecimal unitprice) {
        this.unitprice = unitprice;
    }

    /**
     * Declared to return List<?> although the field holds List<DeliverInfo>, so callers see
     * elements typed as Object and must cast them to DeliverInfo. The setter still takes
     * List<DeliverInfo>.
     */
    public List<?> getDeliverinfos() {
        return deliverinfos;
    }

    public void setDeliverinfos(List<DeliverInfo> deliverinfos) {
        this.deliverinfos = deliverinfos;
    }

    public List<RefundinfoBean> getRefundinfo() {
        return refundinfo;
    }

    public void setRefundinfo(List<RefundinfoBean> refundinfo) {
        this.refundinfo = refundinfo;
    }

    public List<String> getRejectImgs() {
        return rejectImgs;
    }

    public void setRejectImgs(List<String> rejectImgs) {
        this.rejectImgs = rejectImgs;
    }

    /**
     * Static nested type, so a refund record can be created without an OrderInfoDetail; the order
     * holds these records in the refundinfo list.
     */
    public static class RefundinfoBean {

        /**
         * Plain long with no unit fixed here; it reads 0 until set.
         */
        private long time;
        private String reason;
        /**
         * Raw int code with no named values defined in this class.
         */
        private int refundStatue;
        /**
         * A double, so refund amounts have the same precision limits as unpayprice.
         */
        private double money;


        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public int getRefundStatue() {
            return refundStatue;
        }

        public void setRefundStatue(int refundStatue) {
            this.refundStatue = refundStatue;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }


    }
}
