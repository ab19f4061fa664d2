/*
 * Represents one ware category in a shop menu: its id, name and wares, plus the UI fields
 * categorySelectCount and typeClick. The fields are public and have setters but no getters, so
 * readers access them directly.
 */
package com.yw.zaodao.qqxs.models.bean.business;

import java.util.List;

/**
 * 店铺商品分类及其商品
 */
public class WareCatalogInfo {
    public int warecatalogid;
    public String name;
    public List<WaresInfo> waresInfo;
    public int categorySelectCount;  // 该分类已选商品数
    /**
     * No setter covers this field, so it stays false until it is assigned directly.
     */
    public boolean typeClick;

    public void setWarecatalogid(int warecatalogid) { this.warecatalogid = warecatalogid; }
    public void setName(String name) { this.name = name; }
    public void setWaresInfo(List<WaresInfo> waresInfo) { this.waresInfo = waresInfo; }
    public void setCategorySelectCount(int categorySelectCount) { this.categorySelectCount = categorySelectCount; }
}
