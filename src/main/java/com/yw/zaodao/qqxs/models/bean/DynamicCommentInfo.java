/*
 * Data holder for one received like or comment on a user's post, with the sender's profile, the
 * text and the post's first photo.
 */
package com.yw.zaodao.qqxs.models.bean;

/**
 * 我收到的动态评论
 */
public class DynamicCommentInfo {
    /**
     * Ids use mixed types: id and userdynamicid are int, while buserid and parentid are strings.
     */
    private int id;
    private int userdynamicid;  // 动态id
    private String buserid;     // 被回复者id
    private String parentid;
    private String nickname;
    private String headimg;
    private String content;
    private String photo1;      // 动态第一张图
    private long createtime;
    /**
     * As a primitive, this stays 0 when never set, so such a record reads as a like.
     */
    private int type;           // 0 赞 1 评论
    private String lastindicator;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getUserdynamicid() { return userdynamicid; }
    public void setUserdynamicid(int userdynamicid) { this.userdynamicid = userdynamicid; }
    public String getBuserid() { return buserid; }
    public void setBuserid(String buserid) { this.buserid = buserid; }
    public String getParentid() { return parentid; }
    public void setParentid(String parentid) { this.parentid = parentid; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getHeadimg() { return headimg; }
    public void setHeadimg(String headimg) { this.headimg = headimg; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getPhoto1() { return photo1; }
    public void setPhoto1(String photo1) { this.photo1 = photo1; }
    public long getCreatetime() { return createtime; }
    public void setCreatetime(long createtime) { this.createtime = createtime; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getLastindicator() { return lastindicator; }
    public void setLastindicator(String lastindicator) { this.lastindicator = lastindicator; }
}
