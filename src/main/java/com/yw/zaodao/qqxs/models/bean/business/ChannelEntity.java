/*
 * Holds a fixed option value built once through its constructor. There are no setters, so title,
 * id and type stay as given.
 */
package com.yw.zaodao.qqxs.models.bean.business;

/**
 * 频道/分类选项：标题、id 和类别（广告时为图片地址、id、跳转地址）
 */
public class ChannelEntity {
    private String title;
    private int id;
    private String type;

    /**
     * All three values must be supplied here, because no no-arg constructor exists.
     */
    public ChannelEntity(String title, int id, String type) {
        this.title = title;
        this.id = id;
        this.type = type;
    }

    public String getTitle() { return title; }
    public int getId() { return id; }
    public String getType() { return type; }
}
