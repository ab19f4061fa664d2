/*
 * Holds a skill's full detail: its listing fields, the provider's profile and position, favorite
 * and certification flags, nine image slots, and three lists of tags, comments and messages. The
 * outer class and all three nested classes are Serializable, so the whole graph can be serialized
 * as long as the list objects themselves are serializable. ServiceMessage nests another
 * ServiceMessage as its reply.
 */
package com.yw.zaodao.qqxs.models.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 技能详情
 */
public class SkillDetailInfoBean implements Serializable {
    private Integer serviceid;
    private String skillname;
    /**
     * Primitive int, so an absent type reads as 0, which matches none of the listed codes.
     */
    private int type;              // 1、2 线下 3 线上 4 邮寄
    /**
     * Price is a String, not a number, so arithmetic or comparison needs parsing first; unlike the
     * order bean it is not a BigDecimal.
     */
    private String price;
    private String dw;             // 单位
    /**
     * Integer, so null when never set and distinct from a stock of 0.
     */
    private Integer inventory;     // 库存
    private String desc;
    private String servieuserid;
    private String servieusername;
    private String serviceheadimg;
    /**
     * Text, as in ReqSerMatchInfo, not the Short code used by MyUserInfo.
     */
    private String sex;            // 男 / 女
    private int age;
    /**
     * Primitive doubles, so an absent position reads as 0.0, 0.0 rather than null.
     */
    private double lat, lon;       // 服务者位置
    /**
     * Favorite and certification flags are primitive booleans and default to false when never set.
     */
    private boolean bfavor;        // 已收藏
    private boolean bcertid, bcertskill, bcertweibo, bcertzhima;
    /**
     * Nine image slots with no collecting helper; each may be null or empty, so readers check
     * every slot, much as AppJoyActivity.getPhototList does for its photos.
     */
    private String img1, img2, img3, img4, img5, img6, img7, img8, img9;
    /**
     * Lists of nested detail types; each is null until set rather than empty.
     */
    private List<ServiceTagInfo> servicetags;
    private List<ServiceComment> servicecomments;
    private List<ServiceMessage> servicemessages;

    public Integer getServiceid() { return serviceid; }
    public void setServiceid(Integer serviceid) { this.serviceid = serviceid; }
    public String getSkillname() { return skillname; }
    public void setSkillname(String skillname) { this.skillname = skillname; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public String getDw() { return dw; }
    public void setDw(String dw) { this.dw = dw; }
    public Integer getInventory() { return inventory; }
    public void setInventory(Integer inventory) { this.inventory = inventory; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    public String getServieuserid() { return servieuserid; }
    public void setServieuserid(String servieuserid) { this.servieuserid = servieuserid; }
    public String getServieusername() { return servieusername; }
    public void setServieusername(String servieusername) { this.servieusername = servieusername; }
    public String getServiceheadimg() { return serviceheadimg; }
    public void setServiceheadimg(String serviceheadimg) { this.serviceheadimg = serviceheadimg; }
    public String getSex() { return sex; }
    public void setSex(String sex) { this.sex = sex; }
    public int getAge() { return age; }
    public void setAge(int age) { this.age = age; }
    public double getLat() { return lat; }
    public void setLat(double lat) { this.lat = lat; }
    public double getLon() { return lon; }
    public void setLon(double lon) { this.lon = lon; }
    /**
     * Named getBfavor rather than isBfavor, like the four certification getters below, so code or
     * tools that look only for is-prefixed boolean getters will not find them.
     */
    public boolean getBfavor() { return bfavor; }
    public void setBfavor(boolean bfavor) { this.bfavor = bfavor; }
    public boolean getBcertid() { return bcertid; }
    public void setBcertid(boolean bcertid) { this.bcertid = bcertid; }
    public boolean getBcertskill() { return bcertskill; }
    public void setBcertskill(boolean bcertskill) { this.bcertskill = bcertskill; }
    public boolean getBcertweibo() { return bcertweibo; }
    public void setBcertweibo(boolean bcertweibo) { this.bcertweibo = bcertweibo; }
    public boolean getBcertzhima() { return bcertzhima; }
    public void setBcertzhima(boolean bcertzhima) { this.bcertzhima = bcertzhima; }
    public String getImg1() { return img1; }
    public void setImg1(String img1) { this.img1 = img1; }
    public String getImg2() { return img2; }
    public void setImg2(String img2) { this.img2 = img2; }
    public String getImg3() { return img3; }
    public void setImg3(String img3) { this.img3 = img3; }
    public String getImg4() { return img4; }
    public void setImg4(String img4) { this.img4 = img4; }
    public String getImg5() { return img5; }
    public void setImg5(String img5) { this.img5 = img5; }
    public String getImg6() { return img6; }
    public void setImg6(String img6) { this.img6 = img6; }
    public String getImg7() { return img7; }
    public void setImg7(String img7) { this.img7 = img7; }
    public String getImg8() { return img8; }
    public void setImg8(String img8) { this.img8 = img8; }
    public String getImg9() { return img9; }
    public void setImg9(String img9) { this.img9 = img9; }
    public List<ServiceTagInfo> getServicetags() { return servicetags; }
    public void setServicetags(List<ServiceTagInfo> servicetags) { this.servicetags = servicetags; }
    public List<ServiceComment> getServicecomments() { return servicecomments; }
    public void setServicecomments(List<ServiceComment> servicecomments) { this.servicecomments = servicecomments; }
    public List<ServiceMessage> getServicemessages() { return servicemessages; }
    public void setServicemessages(List<ServiceMessage> servicemessages) { this.servicemessages = servicemessages; }

    /** 技能标签：子分类名及选中的标签 */
    public static class ServiceTagInfo implements Serializable {
        private String subcataname;
        /**
         * Each tag is a plain string; the list is null until set.
         */
        private List<String> tags;

        public String getSubcataname() { return subcataname; }
        public void setSubcataname(String subcataname) { this.subcataname = subcataname; }
        public List<String> getTags() { return tags; }
        public void setTags(List<String> tags) { this.tags = tags; }
    }

    /** 服务评价（买家评价 + 卖家回复） */
    public static class ServiceComment implements Serializable {
        private String buyeruserid;
        private String buyerusername;
        private String buyerheadimg;
        private String buyercomment;
        /**
         * Boxed Long, so null when never set; the two rates are primitive floats and read 0.0 when
         * absent, so a zero rate and a missing rate look the same.
         */
        private Long buyercommenttime;
        private float buyervoterate;
        /**
         * Seller reply fields; unlike the buyer side they have no time field and no seller id.
         */
        private String sellerusername;
        private String sellerHeadImg;
        private String sellercomment;
        private float sellervoterate;

        public String getBuyeruserid() { return buyeruserid; }
        public void setBuyeruserid(String buyeruserid) { this.buyeruserid = buyeruserid; }
        public String getBuyerusername() { return buyerusername; }
        public void setBuyerusername(String buyerusername) { this.buyerusername = buyerusername; }
        public String getBuyerheadimg() { return buyerheadimg; }
        public void setBuyerheadimg(String buyerheadimg) { this.buyerheadimg = buyerheadimg; }
        public String getBuyercomment() { return buyercomment; }
        public void setBuyercomment(String buyercomment) { this.buyercomment = buyercomment; }
        public Long getBuyercommenttime() { return buyercommenttime; }
        public void setBuyercommenttime(Long buyercommenttime) { this.buyercommenttime = buyercommenttime; }
        public float getBuyervoterate() { return buyervoterate; }
        public void setBuyervoterate(float buyervoterate) { this.buyervoterate = buyervoterate; }
        public String getSellerusername() { return sellerusername; }
        public void setSellerusername(String sellerusername) { this.sellerusername = sellerusername; }
        public String getSellerHeadImg() { return sellerHeadImg; }
        public void setSellerHeadImg(String sellerHeadImg) { this.sellerHeadImg = sellerHeadImg; }
        public String getSellercomment() { return sellercomment; }
        public void setSellercomment(String sellercomment) { this.sellercomment = sellercomment; }
        public float getSellervoterate() { return sellervoterate; }
        public void setSellervoterate(float sellervoterate) { this.sellervoterate = sellervoterate; }
    }

    /** 留言，submessage 为技能主人的回复 */
    public static class ServiceMessage implements Serializable {
        private String userid;
        /**
         * Author fields of the message; the reply in submessage uses the same fields.
         */
        private String username;
        private String headimg;
        private String desc;
        /**
         * Kept as text; in that fixed-width pattern string order equals time order, but only while
         * every value is padded to it exactly.
         */
        private String date;  // yyyy-MM-dd HH:mm:ss
        /**
         * Same type as the enclosing message, so a reply can carry its own reply; code walking the
         * chain stops at null, since nothing here limits the depth.
         */
        private ServiceMessage submessage;

        public String getUserid() { return userid; }
        public void setUserid(String userid) { this.userid = userid; }
        public String getUsername() { return username; }
        public void setUsername(String username) { this.username = username; }
        public String getHeadimg() { return headimg; }
        public void setHeadimg(String headimg) { this.headimg = headimg; }
        public String getDesc() { return desc; }
        public void setDesc(String desc) { this.desc = desc; }
        public String getDate() { return date; }
        public void setDate(String date) { this.date = date; }
        public ServiceMessage getSubmessage() { return submessage; }
        public void setSubmessage(ServiceMessage submessage) { this.submessage = submessage; }
    }
}
