/*
 * Holds one key and value pair for a sort or filter choice. It is Serializable so it can be passed
 * between screens.
 */
package com.yw.zaodao.qqxs.models.bean.business;

import java.io.Serializable;

/**
 * 单个筛选项（按月销量、离我最近）
 */
public class FilterEntity implements Serializable {
    private String key;
    private String value;

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
