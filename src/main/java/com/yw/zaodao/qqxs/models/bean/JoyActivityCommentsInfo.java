/*
 * One page of comments for an activity: the lastIndicator value together with a list of top-level
 * comments. Each comment can hold its own replies as a list of the same type, so the types allow
 * nesting of any depth. Code that walks the tree has to handle a null reply list at any level.
 */
package com.yw.zaodao.qqxs.models.bean;

import java.util.List;

/**
 * 玩乐活动的评论列表
 */
public class JoyActivityCommentsInfo {
    private String lastIndicator;
    private List<AppJoyActivityComment> appJoyActivityCommentList;

    public String getLastIndicator() { return lastIndicator; }
    public void setLastIndicator(String lastIndicator) { this.lastIndicator = lastIndicator; }
    public List<AppJoyActivityComment> getAppJoyActivityCommentList() { return appJoyActivityCommentList; }
    public void setAppJoyActivityCommentList(List<AppJoyActivityComment> list) { this.appJoyActivityCommentList = list; }

    public static class AppJoyActivityComment {
        private Integer id;
        private String userid;
        private String nickname;
        private String headimg;
        /**
         * Accessors are getbNickname and setbNickname, keeping the field's lowercase b.
         */
        private String bNickname;  // 被回复者昵称
        private String content;
        private long createtime;
        /**
         * Recursive: each reply is itself an AppJoyActivityComment and may carry further replies.
         */
        private List<AppJoyActivityComment> joyActivityComments;  // 回复

        public Integer getId() { return id; }
        public void setId(Integer id) { this.id = id; }
        public String getUserid() { return userid; }
        public void setUserid(String userid) { this.userid = userid; }
        public String getNickname() { return nickname; }
        public void setNickname(String nickname) { this.nickname = nickname; }
        public String getHeadimg() { return headimg; }
        public void setHeadimg(String headimg) { this.headimg = headimg; }
        public String getbNickname() { return bNickname; }
        public void setbNickname(String bNickname) { this.bNickname = bNickname; }
        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
        public long getCreatetime() { return createtime; }
        public void setCreatetime(long createtime) { this.createtime = createtime; }
        public List<AppJoyActivityComment> getJoyActivityComments() { return joyActivityComments; }
        public void setJoyActivityComments(List<AppJoyActivityComment> list) { this.joyActivityComments = list; }
    }
}
