/*
 * Filter option for merchant lists; implementing Serializable lets instances be placed in an
 * Intent or Bundle.
 */
package com.yw.zaodao.qqxs.models.bean;

import java.io.Serializable;

/**
 * 商家筛选项：显示文字、图标、取值和所属类别（sort / activity）
 */
public class BizFilterEntity implements Serializable {
    private String key;
    private int iconId;
    private int value;
    private String type;

    /**
     * The empty constructor leaves key and type null and iconId and value zero.
     */
    public BizFilterEntity() {
    }

    public BizFilterEntity(String key, int iconId, int value, String type) {
        this.key = key;
        this.iconId = iconId;
        this.value = value;
        this.type = type;
    }

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public int getIconId() { return iconId; }
    public void setIconId(int iconId) { this.iconId = iconId; }
    public int getValue() { return value; }
    public void setValue(int value) { this.value = value; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
}
