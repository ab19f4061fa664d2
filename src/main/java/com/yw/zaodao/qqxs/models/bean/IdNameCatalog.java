/*
 * Two-level catalog: each top-level entry has an id, a name and a list of DataBean children, which
 * carry only id and name, so nothing nests deeper.
 */
package com.yw.zaodao.qqxs.models.bean;

import java.util.List;

/**
 * 技能/需求分类（一级分类及其子分类）
 */
public class IdNameCatalog {
    private int id;
    private String name;
    /**
     * Null until set; an entry without children has either null or an empty list here.
     */
    private List<DataBean> data;  // 子分类

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean {
        private int id;
        private String name;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
    }
}
