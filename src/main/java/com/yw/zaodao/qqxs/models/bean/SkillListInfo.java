/*
 * Carries one listing page of skill cards: an integralType value, the lastindicate date text, and
 * a list of HomePageCardInfo cards. Each card describes one user's service with identity,
 * verification flags, distance, price, counters, timestamps and coordinates. The outer class only
 * stores these three values and never derives one from another. HomePageCardInfo is a static
 * nested class, so cards are built on their own with no hidden reference to a SkillListInfo. Every
 * accessor reads or writes its field directly, without checks or copies.
 */
package com.yw.zaodao.qqxs.models.bean;

import java.util.List;

public class SkillListInfo  {
    /** 用户信誉积分 */
    private int integralType;
    /** 最后一条的日期 */
    private String lastindicate;

    /**
     * Returns the value as set; it is not computed from the last element of infos, so it can
     * disagree with the list.
     */
    public String getLastindicate() {
        return lastindicate;
    }

    public void setLastindicate(String lastindicate) {
        this.lastindicate = lastindicate;
    }

    /**
     * Returns the stored list, not a copy, and returns null until one is assigned, so check before
     * iterating.
     */
    public List<HomePageCardInfo> getInfos() {
        return infos;
    }

    public void setInfos(List<HomePageCardInfo> infos) {
        this.infos = infos;
    }

    public int getIntegralType() {
        return integralType;
    }

    public void setIntegralType(int integralType) {
        this.integralType = integralType;
    }

    private List<HomePageCardInfo> infos;


    /**
     * Its verification flags are primitive booleans, so an unset flag reads as false, unlike the
     * nullable Boolean flags in ReqDetailInfo.matchUserInfo.
     */
    public static class  HomePageCardInfo{

        /** 用户id */
        private String userid;
        /** 技能id */
        private int id;
        /** 头像 */
        private String headportrait;
        /** 是否实名认证 */
        private boolean bcertid;
        /** 是否认证微博 */
        private boolean bcertweibo;
        /** 是否认证芝麻信用 */
        private boolean bcertzhima;
        /** 是否认证技能 */
        private boolean bcertskill;
        /** 是否认证手机 */
        private boolean bcertmobile;
        /** 人名 */
        private String userName;
        /** 性别 */
        private String userSex;
        /** 访问用户距离目标距离 */
        private double distance;
        /** 访问用户和目标用户距离的描述 */
        private String dw;
        /** 排名 */
        private double rank;
        /**
         * A double holds binary approximations, so 0.1 is not stored exactly and sums can drift,
         * unlike the BigDecimal amounts in the other beans; it reads 0.0 when unset.
         */
        private double money;
        private int type;
        // 标题
        private String servicetitle;
        // 服务描述
        private String servicecontent;
        // 服务的图片
        private List<String> photos;

        private int sold;
        private int lovedtimes;
        private String address;
        /** 是否被收藏 */
        private boolean bfavor;
        /** 点赞数量 */
        private int praise;

        /** 星级 */
        private int starLevel;

        // 创建时间
        private String createtime;
        //更新时间
        private String updatetime;
        /**
         * Boxed, so coordinates can be null when unknown; unboxing a null longitude or latitude
         * into a double throws NullPointerException.
         */
        private Double longitude;
        private Double latitude;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }


        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * Times are kept as text here; this class does not parse or check their format.
         */
        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        /**
         * Text form of the distance, set separately from the numeric distance and not kept in step
         * with it.
         */
        public String getDw() {
            return dw;
        }

        public void setDw(String dw) {
            this.dw = dw;
        }

        /**
         * Under JavaBeans naming, isFollow() describes a property called follow while setIsFollow
         * describes one called isFollow, so bean introspection sees them as two different
         * properties.
         */
        public boolean isFollow() {
            return isFollow;
        }

        public void setIsFollow(boolean isFollow) {
            this.isFollow = isFollow;
        }

        /**
         * 是否关注
         */
        private boolean isFollow;

        /**
         * 评论数
         */
        private int CommentNum;

        public int getCommentNum() {
            return CommentNum;
        }

        /**
         * The parameter differs from the field CommentNum only in case, so the plain assignment
         * needs no this.
         */
        public void setCommentNum(int commentNum) {
            CommentNum = commentNum;
        }
        public int getLovedtimes() {
            return lovedtimes;
        }

        public void setLovedtimes(int lovedtimes) {
            this.lovedtimes = lovedtimes;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        /**
         * Returns the stored list itself, which is null until assigned, the same as infos.
         */
        public List<String> getPhotos() {
            return photos;
        }

        public void setPhotos(List<String> photos) {
            this.photos = photos;
        }

        public String getServicecontent() {
            return servicecontent;
        }

        public void setServicecontent(String servicecontent) {
            this.servicecontent = servicecontent;
        }

        public String getServicetitle() {
            return servicetitle;
        }

        public void setServicetitle(String servicetitle) {
            this.servicetitle = servicetitle;
        }

        public int getSold() {
            return sold;
        }

        public void setSold(int sold) {
            this.sold = sold;
        }

        public int getStarLevel() {
            return starLevel;
        }

        public void setStarLevel(int starLevel) {
            this.starLevel = starLevel;
        }

        public String getHeadportrait() {
            return headportrait;
        }

        public void setHeadportrait(String headportrait) {
            this.headportrait = headportrait;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserSex() {
            return userSex;
        }

        public void setUserSex(String userSex) {
            this.userSex = userSex;
        }

        /**
         * Returns 0.0 when never set, which looks the same as a distance of zero.
         */
        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public double getRank() {
            return rank;
        }

        public void setRank(double rank) {
            this.rank = rank;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

       public boolean isBfavor() {
            return bfavor;
        }

        public void setBfavor(boolean bfavor) {
            this.bfavor = bfavor;
        }

        public Double getLongitude() {
            return longitude;
        }

        public void setLongitude(Double longitude) {
            this.longitude = longitude;
        }

        public Double getLatitude() {
            return latitude;
        }

        public void setLatitude(Double latitude) {
            this.latitude = latitude;
        }

        public int getPraise() {
            return praise;
        }

        public void setPraise(int praise) {
            this.praise = praise;
        }

        /**
         * Returns false both for an unverified card and for a flag that was never set.
         */
        public boolean isBcertzhima() {
            return bcertzhima;
        }

        public void setBcertzhima(boolean bcertzhima) {
            this.bcertzhima = bcertzhima;
        }

        public boolean isBcertweibo() {
            return bcertweibo;
        }

        public void setBcertweibo(boolean bcertweibo) {
            this.bcertweibo = bcertweibo;
        }

        public boolean isBcertmobile() {
            return bcertmobile;
        }

        public void setBcertmobile(boolean bcertmobile) {
            this.bcertmobile = bcertmobile;
        }

        public boolean isBcertskill() {
            return bcertskill;
        }

        public void setBcertskill(boolean bcertskill) {
            this.bcertskill = bcertskill;
        }

        public boolean isBcertid() {
            return bcertid;
        }

        public void setBcertid(boolean bcertid) {
            this.bcertid = bcertid;
        }

    }
}
