/*
 * Holds one user's dynamics post as read from the server, plus a flag the list screen toggles
 * while the post's voice clip plays. The author, text, voice clip, counters and up to nine photo
 * URLs are flat fields. Comments and likers are lists of the nested AppDynamicComment, whose own
 * list holds replies of the same type, so threads can nest to any depth. getPhototList folds the
 * nine photo fields into one list for display, and lastindicator carries the paging cursor used to
 * fetch the next page.
 */
package com.yw.zaodao.qqxs.models.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户动态
 */
public class UserDynamicsInfo {
    /**
     * The primitive id and type read 0 when the server omits them. The boxed Short, Integer and
     * Boolean fields below stay null instead, so their getters can return null, and unboxing that
     * null throws a NullPointerException.
     */
    private int id;
    private String userid;
    private String nickname;
    private String headimg;
    private Short sex;
    private Integer age;
    private int type;
    private String detail;
    private String video;        // 语音地址
    private Integer videoTime;   // 语音时长（秒）
    private long creationtime;
    private Integer browseAmount;
    private Integer commentAmount;
    private Integer lookamount;  // 赞数
    /**
     * This is a Boolean, not a boolean, so it has three states: true, false, and null when the
     * value was not sent. Check it for null before using it in a condition.
     */
    private Boolean blike;       // 我是否赞过
    /**
     * These are nine separate fields rather than an array. Only getPhototList reads them as a
     * group, so a new photo field must also be added to its array literal.
     */
    private String photo1, photo2, photo3, photo4, photo5, photo6, photo7, photo8, photo9;
    /**
     * Nothing here initializes either list, so both stay null until they are set, and a null check
     * is needed before iterating them.
     */
    private List<AppDynamicComment> commentInfo;     // 评论
    private List<AppDynamicComment> lookamountInfo;  // 点赞的人
    private String lastindicator;                    // 分页游标
    /**
     * transient keeps this UI flag out of Java serialization and out of Gson, which skips
     * transient fields by default. Every freshly parsed item therefore starts with false. The
     * field is public and written directly, and only a getter exists below.
     */
    public transient boolean videoPlayStatus;        // 语音是否正在播放

    /** 非空的 photo1~photo9 */
    public ArrayList<String> getPhototList() {
        // A new list is built on every call, so it is never null and changes to it never reach the
        // photo fields.
        ArrayList<String> list = new ArrayList<>();
        // Photos stay in order from photo1 to photo9 and gaps close up. With photo1 "a", photo2
        // null, photo3 "" and photo4 "b", the result is ["a", "b"], so list positions do not map
        // back to field numbers.
        for (String p : new String[]{photo1, photo2, photo3, photo4, photo5, photo6, photo7, photo8, photo9})
            if (p != null && p.length() > 0) list.add(p);
        return list;
    }

    public boolean getVideoPlayStatus() { return videoPlayStatus; }
    public String getLastindicator() { return lastindicator; }
    public void setLastindicator(String lastindicator) { this.lastindicator = lastindicator; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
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
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getDetail() { return detail; }
    public void setDetail(String detail) { this.detail = detail; }
    public String getVideo() { return video; }
    public void setVideo(String video) { this.video = video; }
    public Integer getVideoTime() { return videoTime; }
    public void setVideoTime(Integer videoTime) { this.videoTime = videoTime; }
    public long getCreationtime() { return creationtime; }
    public void setCreationtime(long creationtime) { this.creationtime = creationtime; }
    public Integer getBrowseAmount() { return browseAmount; }
    public void setBrowseAmount(Integer browseAmount) { this.browseAmount = browseAmount; }
    public Integer getCommentAmount() { return commentAmount; }
    public void setCommentAmount(Integer commentAmount) { this.commentAmount = commentAmount; }
    public Integer getLookamount() { return lookamount; }
    public void setLookamount(Integer lookamount) { this.lookamount = lookamount; }
    public Boolean getBlike() { return blike; }
    public void setBlike(Boolean blike) { this.blike = blike; }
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
    public List<AppDynamicComment> getCommentInfo() { return commentInfo; }
    public void setCommentInfo(List<AppDynamicComment> commentInfo) { this.commentInfo = commentInfo; }
    public List<AppDynamicComment> getLookamountInfo() { return lookamountInfo; }
    public void setLookamountInfo(List<AppDynamicComment> lookamountInfo) { this.lookamountInfo = lookamountInfo; }

    /** 动态评论（appDynamicComments 为其下的回复） */
    public static class AppDynamicComment {
        private Integer id;
        private String userid;
        private String nickname;
        private String headimg;
        private String bBickname;  // 被回复者昵称
        private String content;
        private long createtime;
        /**
         * This may be null. Each reply has the same type, so walking a thread has to recurse until
         * it meets a null or empty list.
         */
        private List<AppDynamicComment> appDynamicComments;
        private String lastindicator;

        public Integer getId() { return id; }
        public void setId(Integer id) { this.id = id; }
        public String getUserid() { return userid; }
        public void setUserid(String userid) { this.userid = userid; }
        public String getNickname() { return nickname; }
        public void setNickname(String nickname) { this.nickname = nickname; }
        public String getHeadimg() { return headimg; }
        public void setHeadimg(String headimg) { this.headimg = headimg; }
        public String getbBickname() { return bBickname; }
        public void setbBickname(String bBickname) { this.bBickname = bBickname; }
        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
        public long getCreatetime() { return createtime; }
        public void setCreatetime(long createtime) { this.createtime = createtime; }
        public List<AppDynamicComment> getAppDynamicComments() { return appDynamicComments; }
        public void setAppDynamicComments(List<AppDynamicComment> list) { this.appDynamicComments = list; }
        public String getLastindicator() { return lastindicator; }
        public void setLastindicator(String lastindicator) { this.lastindicator = lastindicator; }
    }
}
