/*
 * Pairs a numeric id with a display name for one shop business type. The id reads 0 when absent.
 */
package com.yw.zaodao.qqxs.models.bean.business;

/**
 * 店铺经营类型
 */
public class BusinessTypeEntity {
    private int id;
    private String name;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
