/*
 * Holds one playroom response: three lists of AppJoyActivity entries, a banner list and a string
 * marker, each behind a plain getter and setter with no checks, so any of them is null when it was
 * never set. The same AppJoyActivity type serves as a room entry, a top entry and a post under an
 * activity, so an entry does not record by itself which list it came from. AppJoyActivity adds one
 * derived view, getPhototList, which gathers its nine photo slots into a list, and one client-side
 * flag for voice playback.
 */
package com.yw.zaodao.qqxs.models.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 玩乐室：活动房间列表、置顶活动、轮播图，以及某活动下的动态列表
 */
public class JoyActivityInfo {
    /**
     * Kept as a plain string; this class neither parses nor compares it and only stores it and
     * hands it back.
     */
    private String lastIndicator;
    private List<AppJoyActivity> appJoyActivityList;  // 活动房间
    private List<AppJoyActivity> appJoyActivitys;     // 顶部入口
    private List<AppBannerimage> appBannerimage;
    private List<AppJoyActivity> joyActivityList;     // 活动下的动态

    public String getLastIndicator() { return lastIndicator; }
    public void setLastIndicator(String lastIndicator) { this.lastIndicator = lastIndicator; }
    public List<AppJoyActivity> getAppJoyActivityList() { return appJoyActivityList; }
    public void setAppJoyActivityList(List<AppJoyActivity> list) { this.appJoyActivityList = list; }
    public List<AppJoyActivity> getAppJoyActivitys() { return appJoyActivitys; }
    public void setAppJoyActivitys(List<AppJoyActivity> list) { this.appJoyActivitys = list; }
    public List<AppBannerimage> getAppBannerimage() { return appBannerimage; }
    public void setAppBannerimage(List<AppBannerimage> list) { this.appBannerimage = list; }
    public List<AppJoyActivity> getJoyActivityList() { return joyActivityList; }
    public void setJoyActivityList(List<AppJoyActivity> list) { this.joyActivityList = list; }

    /**
     * Pairs a banner image address with a link string; the link is stored whole, so whoever reads
     * it must parse any query parameters out of it.
     */
    public static class AppBannerimage {
        private String imageaddress;
        private String helpTargetUrl;  // 带 ids/title/nature 参数

        public String getImageaddress() { return imageaddress; }
        public void setImageaddress(String imageaddress) { this.imageaddress = imageaddress; }
        public String getHelpTargetUrl() { return helpTargetUrl; }
        public void setHelpTargetUrl(String helpTargetUrl) { this.helpTargetUrl = helpTargetUrl; }
    }

    /**
     * One activity entry or post. Counts, flags and codes are boxed, so each reads as null rather
     * than zero or false when never set; unbox them only after a null check.
     */
    public static class AppJoyActivity {
        private Integer id;
        private String userid;
        private String nickname;
        private String headimg;
        private Short sex;
        private Integer age;
        private String title;
        private String label;
        private Integer type;         // 1 语音
        private String typeUrl;
        private String photourl;
        private String details;
        private String voiceurl;
        private String voicetime;
        /**
         * Primitive long, unlike the boxed fields around it, so a missing value reads as 0 and
         * cannot be told apart from an explicit 0.
         */
        private long createtime;
        private Integer amount;       // 已产生条数
        private Integer browseAmount;
        private Integer commentAmount;
        private Integer lookAmount;   // 赞数
        /**
         * Boolean, not boolean: null, TRUE and FALSE are three distinct states, and if (getLike())
         * throws NullPointerException when it is null.
         */
        private Boolean like;
        /**
         * Nine fixed photo slots; getPhototList is the only code here that treats them as a group.
         */
        private String photo1, photo2, photo3, photo4, photo5, photo6, photo7, photo8, photo9;
        /**
         * Comments attached to this entry, typed with the nested class of JoyActivityCommentsInfo;
         * null until set, not an empty list.
         */
        private List<JoyActivityCommentsInfo.AppJoyActivityComment> appJoyActivityComments;
        /**
         * Public with no setter, so callers write the field directly and read it back through
         * getVideoPlayStatus. The transient modifier keeps it out of any serialized form that
         * honors that keyword.
         */
        public transient boolean videoPlayStatus;  // 语音是否正在播放

        /** 非空的 photo1~photo9 */
        public ArrayList<String> getPhototList() {
            // Walks the slots in order photo1 to photo9 and keeps only non-null, non-empty
            // strings, so the result is never null and may be empty. Order is kept but gaps close
            // up: with photo1 "a", photo2 null, photo3 "" and photo4 "b", the result is ["a",
            // "b"], and index 1 holds photo4. Each call builds a new list, so changing it leaves
            // the fields untouched.
            ArrayList<String> list = new ArrayList<>();
            for (String p : new String[]{photo1, photo2, photo3, photo4, photo5, photo6, photo7, photo8, photo9})
                if (p != null && p.length() > 0) list.add(p);
            return list;
        }

        /**
         * Reads the public videoPlayStatus field; there is no matching setter.
         */
        public boolean getVideoPlayStatus() { return videoPlayStatus; }
        public Integer getId() { return id; }
        public void setId(Integer id) { this.id = id; }
        public String getUserid() { return userid; }
        public void setUserid(String userid) { this.userid = userid; }
        public String getNickname() { return nickname; }
        public void setNickname(String nickname) { this.nickname = nickname; }
        public String getHeadimg() { return headimg; }
        public void setHeadimg(String headimg) { this.headimg = headimg; }
        public Short getSex() { return sex; }
        public void setSex(Short sex) { this.sex = sex; }
        public Integer getAge() { return age; }
        public void setAge(Integer age) { this.age = age; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getLabel() { return label; }
        public void setLabel(String label) { this.label = label; }
        public Integer getType() { return type; }
        public void setType(Integer type) { this.type = type; }
        public String getTypeUrl() { return typeUrl; }
        public void setTypeUrl(String typeUrl) { this.typeUrl = typeUrl; }
        public String getPhotourl() { return photourl; }
        public void setPhotourl(String photourl) { this.photourl = photourl; }
        public String getDetails() { return details; }
        public void setDetails(String details) { this.details = details; }
        public String getVoiceurl() { return voiceurl; }
        public void setVoiceurl(String voiceurl) { this.voiceurl = voiceurl; }
        public String getVoicetime() { return voicetime; }
        public void setVoicetime(String voicetime) { this.voicetime = voicetime; }
        public long getCreatetime() { return createtime; }
        public void setCreatetime(long createtime) { this.createtime = createtime; }
        public Integer getAmount() { return amount; }
        public void setAmount(Integer amount) { this.amount = amount; }
        public Integer getBrowseAmount() { return browseAmount; }
        public void setBrowseAmount(Integer browseAmount) { this.browseAmount = browseAmount; }
        public Integer getCommentAmount() { return commentAmount; }
        public void setCommentAmount(Integer commentAmount) { this.commentAmount = commentAmount; }
        public Integer getLookAmount() { return lookAmount; }
        public void setLookAmount(Integer lookAmount) { this.lookAmount = lookAmount; }
        public Boolean getLike() { return like; }
        public void setLike(Boolean like) { this.like = like; }
        public String getPhoto1() { return photo1; }
        public void setPhoto1(String photo1) { this.photo1 = photo1; }
        public String getPhoto2() { return photo2; }
        public void setPhoto2(String photo2) { this.photo2 = photo2; }
        public String getPhoto3() { return photo3; }
        public void setPhoto3(String photo3) { this.photo3 = photo3; }
        public String getPhoto4() { return photo4; }
        public void setPhoto4(String photo4) { this.photo4 = photo4; }
        public String getPhoto5() { return photo5; }
        public void setPhoto5(String photo5) { this.photo5 = photo5; }
        public String getPhoto6() { return photo6; }
        public void setPhoto6(String photo6) { this.photo6 = photo6; }
        public String getPhoto7() { return photo7; }
        public void setPhoto7(String photo7) { this.photo7 = photo7; }
        public String getPhoto8() { return photo8; }
        public void setPhoto8(String photo8) { this.photo8 = photo8; }
        public String getPhoto9() { return photo9; }
        public void setPhoto9(String photo9) { this.photo9 = photo9; }
        public List<JoyActivityCommentsInfo.AppJoyActivityComment> getAppJoyActivityComments() { return appJoyActivityComments; }
        public void setAppJoyActivityComments(List<JoyActivityCommentsInfo.AppJoyActivityComment> list) { this.appJoyActivityComments = list; }
    }
}
