/*
 * Holds search results in three lists, all of appService entries, and turns them into one flat
 * sectioned list for display. getSectionSearchInfo calls addSection once per group in the fixed
 * order services, shops, wares, and addSection appends a header row and then one row per entry,
 * tagging each with the group's type number.
 */
package com.yw.zaodao.qqxs.models.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果：服务(0)、商家(1)、商品(2)；商家和商品条目的 userid 为店铺id
 */
public class SearchInfo {
    /**
     * Stored as a plain string; this class only keeps it and gives it back.
     */
    private String lastIndicate;
    private List<appService> appServices;
    /**
     * Shops and wares use the same appService entry type as services.
     */
    private List<appService> appShops;
    private List<appService> appWares;

    public String getLastIndicate() { return lastIndicate; }
    public void setLastIndicate(String lastIndicate) { this.lastIndicate = lastIndicate; }
    public List<appService> getAppServices() { return appServices; }
    public void setAppServices(List<appService> appServices) { this.appServices = appServices; }
    public List<appService> getAppShops() { return appShops; }
    public void setAppShops(List<appService> appShops) { this.appShops = appShops; }
    public List<appService> getAppWares() { return appWares; }
    public void setAppWares(List<appService> appWares) { this.appWares = appWares; }

    /** 分组列表：每组一个标题加条目，空组不显示 */
    public List<SectionSearchInfo> getSectionSearchInfo() {
        // Builds a new list on each call, so later changes to the three fields show up only on the
        // next call. Example: two services, null shops and one ware give [header 服务 type 0,
        // service, service, header 商品 type 2, ware], five rows in all; with every group null or
        // empty the result is an empty list, never null.
        List<SectionSearchInfo> list = new ArrayList<>();
        addSection(list, "服务", 0, appServices);
        addSection(list, "商家", 1, appShops);
        addSection(list, "商品", 2, appWares);
        return list;
    }

    private static void addSection(List<SectionSearchInfo> list, String title, int type, List<appService> items) {
        // Null and empty lists are treated alike: the group adds nothing, so no title appears
        // without entries under it.
        if (items == null || items.isEmpty()) return;
        // The header row carries the same type as its entries, so code reading any row can tell
        // which group it belongs to.
        list.add(new SectionSearchInfo(true, title, type));
        for (appService item : items) list.add(new SectionSearchInfo(item, type));
    }

    /** 搜索到的店铺 */
    public static class AppShops {
        /**
         * Carries its own string marker field, separate from the one on SearchInfo.
         */
        private Integer shopid;
        private String shopname;
        private String logophoto;
        private String notice;
        private String lastIndicate;

        public Integer getShopid() { return shopid; }
        public void setShopid(Integer shopid) { this.shopid = shopid; }
        public String getShopname() { return shopname; }
        public void setShopname(String shopname) { this.shopname = shopname; }
        public String getLogophoto() { return logophoto; }
        public void setLogophoto(String logophoto) { this.logophoto = logophoto; }
        public String getNotice() { return notice; }
        public void setNotice(String notice) { this.notice = notice; }
        public String getLastIndicate() { return lastIndicate; }
        public void setLastIndicate(String lastIndicate) { this.lastIndicate = lastIndicate; }
    }

    /** 搜索到的服务 */
    public static class appService {
        private int id;
        private String userid;
        private String servicetitle;
        private String servicecontent;
        private String photo1;
        private String tags;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getUserid() { return userid; }
        public void setUserid(String userid) { this.userid = userid; }
        public String getServicetitle() { return servicetitle; }
        public void setServicetitle(String servicetitle) { this.servicetitle = servicetitle; }
        public String getServicecontent() { return servicecontent; }
        public void setServicecontent(String servicecontent) { this.servicecontent = servicecontent; }
        public String getPhoto1() { return photo1; }
        public void setPhoto1(String photo1) { this.photo1 = photo1; }
        public String getTags() { return tags; }
        public void setTags(String tags) { this.tags = tags; }
    }
}
