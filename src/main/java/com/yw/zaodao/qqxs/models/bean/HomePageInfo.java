/*
 * Holds a profile page snapshot: profile fields, a list of BannerImageBoth images, three counters,
 * a list of VisitorInfo entries and an advertisement string. Both nested classes are static and
 * Serializable, so they can be created on their own and written out inside a HomePageInfo; Java
 * serialization of the whole object also needs each list given to it to be serializable. toString
 * builds a readable string of the fields but leaves out bannerimageInfo, so banner contents never
 * appear in it.
 */
package com.yw.zaodao.qqxs.models.bean;

import java.io.Serializable;
import java.util.List;

public class HomePageInfo implements Serializable {
    private String headimg;
    private String nickname;
    private Integer level;
    /**
     * A primitive short, unlike the boxed numbers around it, so it reads 0 when never set and can
     * never be null.
     */
    private short sex;
    /**
     * Boxed, so it stays null until set, and unboxing it into an int then throws
     * NullPointerException.
     */
    private Integer age;
    private List<BannerImageBoth> bannerimageInfo;
    private String desc;
    /**
     * These three counters are boxed Integers and are null, not 0, until their setters run.
     */
    private Integer newInfoAmount;
    private Integer newCommentAmount;
    private Integer newFriend;
    private List<VisitorInfo> visitorInfos;
    private String advertisement;

    public List<BannerImageBoth> getBannerimageInfo() {
        return bannerimageInfo;
    }

    public void setBannerimageInfo(List<BannerImageBoth> bannerimageInfo) {
        this.bannerimageInfo = bannerimageInfo;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public short getSex() {
        return sex;
    }

    public void setSex(short sex) {
        this.sex = sex;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Integer getNewInfoAmount() {
        return newInfoAmount;
    }

    public void setNewInfoAmount(Integer newInfoAmount) {
        this.newInfoAmount = newInfoAmount;
    }

    public Integer getNewCommentAmount() {
        return newCommentAmount;
    }

    public void setNewCommentAmount(Integer newCommentAmount) {
        this.newCommentAmount = newCommentAmount;
    }

    public Integer getNewFriend() {
        return newFriend;
    }

    public void setNewFriend(Integer newFriend) {
        this.newFriend = newFriend;
    }

    public List<VisitorInfo> getVisitorInfos() {
        return visitorInfos;
    }

    public void setVisitorInfos(List<VisitorInfo> visitorInfos) {
        this.visitorInfos = visitorInfos;
    }

    public String getAdvertisement() {
        return advertisement;
    }

    public void setAdvertisement(String advertisement) {
        this.advertisement = advertisement;
    }

    @Override
    public String toString() {
        // String concatenation prints null fields as "null", and visitorInfos appears through the
        // list's own toString, which for the usual List implementations calls each
        // VisitorInfo.toString below.
        return "HomePageInfo{" +
                "headimg='" + headimg + '\'' +
                ", nickname='" + nickname + '\'' +
                ", level=" + level +
                ", sex=" + sex +
                ", age=" + age +

                ", desc='" + desc + '\'' +
                ", newInfoAmount=" + newInfoAmount +
                ", newCommentAmount=" + newCommentAmount +
                ", newFriend=" + newFriend +
                ", visitorInfos=" + visitorInfos +
                ", advertisement='" + advertisement + '\'' +
                '}';
    }

    /**
     * Static nested class, so new HomePageInfo.VisitorInfo() needs no enclosing HomePageInfo.
     */
    public static class VisitorInfo implements Serializable {
        private String visiteruserid;//当前浏览用户的id
        private String viewuserid;//浏览的id
        private String viewuserheadimg;
        /**
         * A primitive long, so an unset time reads 0, while bread, viewsex and viewage are boxed
         * and read null.
         */
        private long viewtime;
        private Short bread;//是否阅读
        private String viewdesc;
        private Short viewsex;
        private Integer viewage;
        private String viewnick;

        public String getVisiteruserid() {
            return visiteruserid;
        }

        public void setVisiteruserid(String visiteruserid) {
            this.visiteruserid = visiteruserid;
        }

        public String getViewuserid() {
            return viewuserid;
        }

        public void setViewuserid(String viewuserid) {
            this.viewuserid = viewuserid;
        }

        public String getViewuserheadimg() {
            return viewuserheadimg;
        }

        public void setViewuserheadimg(String viewuserheadimg) {
            this.viewuserheadimg = viewuserheadimg;
        }

        public long getViewtime() {
            return viewtime;
        }

        public void setViewtime(long viewtime) {
            this.viewtime = viewtime;
        }

        public Short getBread() {
            return bread;
        }

        public void setBread(Short bread) {
            this.bread = bread;
        }

        public String getViewdesc() {
            return viewdesc;
        }

        public void setViewdesc(String viewdesc) {
            this.viewdesc = viewdesc;
        }

        public Short getViewsex() {
            return viewsex;
        }

        public void setViewsex(Short viewsex) {
            this.viewsex = viewsex;
        }

        public Integer getViewage() {
            return viewage;
        }

        public void setViewage(Integer viewage) {
            this.viewage = viewage;
        }

        public String getViewnick() {
            return viewnick;
        }

        public void setViewnick(String viewnick) {
            this.viewnick = viewnick;
        }

        @Override
        public String toString() {
            // Null string and boxed fields print as "null"; viewtime always prints a number
            // because it is primitive.
            return "VisitorInfo{" +
                    "visiteruserid='" + visiteruserid + '\'' +
                    ", viewuserid='" + viewuserid + '\'' +
                    ", viewuserheadimg='" + viewuserheadimg + '\'' +
                    ", viewtime=" + viewtime +
                    ", bread=" + bread +
                    ", viewdesc='" + viewdesc + '\'' +
                    ", viewsex=" + viewsex +
                    ", viewage=" + viewage +
                    ", viewnick='" + viewnick + '\'' +
                    '}';
        }
    }

    /**
     * Has only the one-argument constructor, so new BannerImageBoth() does not compile; Java
     * serialization still works because the first non-serializable superclass, Object, has a
     * no-argument constructor.
     */
    public static class BannerImageBoth implements Serializable {
        private String imageurl;

        public BannerImageBoth(String imageurl) {
            this.imageurl = imageurl;
        }

        public String getImageurl() {
            return imageurl;
        }

        public void setImageurl(String imageurl) {
            this.imageurl = imageurl;
        }
    }
}
