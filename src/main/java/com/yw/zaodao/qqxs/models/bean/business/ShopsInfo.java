/*
 * Represents one nearby shop card: its identity and logo, notice and tag, distance, monthly sales,
 * minimum order price and rating. Three lists carry activity info, activity wares and hot wares.
 * The nested AppActivityWare and AppWares hold only a photo and prices for those lists. A
 * transient show flag lets a list include placeholder items, which are built with ShopsInfo(false)
 * and carry no data.
 */
package com.yw.zaodao.qqxs.models.bean.business;

import java.util.List;

/**
 * 附近店铺
 */
public class ShopsInfo {
    private Integer shopid;
    private String shopname;
    private String logophoto;
    private String notice;
    private String shopTagName;
    /**
     * Boxed numbers such as distance and monthsales are null when the server omits them, so format
     * them only after a null check.
     */
    private Double distance;
    private Integer monthsales;
    private Double delivery;   // 起送价
    private Integer quality;   // 评分
    /**
     * All three lists may be null when absent, because nothing here gives them a default.
     */
    private List<AppActivityInfo> activityInfos;
    private List<AppActivityWare> appActivityWares;
    private List<AppWares> appWares;
    /**
     * transient keeps show out of parsing. A parser that builds the object through the no-arg
     * constructor still runs this initializer, so parsed shops read true and only ShopsInfo(false)
     * yields false.
     */
    private transient boolean show = true;  // false 为占位条目

    /**
     * This constructor is kept alongside the boolean one so a parser or caller can still create an
     * ordinary, visible shop.
     */
    public ShopsInfo() {
    }

    public ShopsInfo(boolean show) {
        this.show = show;
    }

    /**
     * No setter exists, so show is fixed once the object is constructed.
     */
    public boolean isShow() { return show; }
    public Integer getShopid() { return shopid; }
    public void setShopid(Integer shopid) { this.shopid = shopid; }
    public String getShopname() { return shopname; }
    public void setShopname(String shopname) { this.shopname = shopname; }
    public String getLogophoto() { return logophoto; }
    public void setLogophoto(String logophoto) { this.logophoto = logophoto; }
    public String getNotice() { return notice; }
    public void setNotice(String notice) { this.notice = notice; }
    public String getShopTagName() { return shopTagName; }
    public void setShopTagName(String shopTagName) { this.shopTagName = shopTagName; }
    public Double getDistance() { return distance; }
    public void setDistance(Double distance) { this.distance = distance; }
    public Integer getMonthsales() { return monthsales; }
    public void setMonthsales(Integer monthsales) { this.monthsales = monthsales; }
    public Double getDelivery() { return delivery; }
    public void setDelivery(Double delivery) { this.delivery = delivery; }
    public Integer getQuality() { return quality; }
    public void setQuality(Integer quality) { this.quality = quality; }
    public List<AppActivityInfo> getActivityInfos() { return activityInfos; }
    public void setActivityInfos(List<AppActivityInfo> activityInfos) { this.activityInfos = activityInfos; }
    public List<AppActivityWare> getAppActivityWares() { return appActivityWares; }
    public void setAppActivityWares(List<AppActivityWare> appActivityWares) { this.appActivityWares = appActivityWares; }
    public List<AppWares> getAppWares() { return appWares; }
    public void setAppWares(List<AppWares> appWares) { this.appWares = appWares; }

    /** 活动商品 */
    public static class AppActivityWare {
        private int activityType;
        private String photo1;
        private Double waresPrice;
        private Double discount;

        public int getActivityType() { return activityType; }
        public void setActivityType(int activityType) { this.activityType = activityType; }
        public String getPhoto1() { return photo1; }
        public void setPhoto1(String photo1) { this.photo1 = photo1; }
        public Double getWaresPrice() { return waresPrice; }
        public void setWaresPrice(Double waresPrice) { this.waresPrice = waresPrice; }
        public Double getDiscount() { return discount; }
        public void setDiscount(Double discount) { this.discount = discount; }
    }

    /** 热销商品 */
    public static class AppWares {
        private String photo1;
        private Double price;

        public String getPhoto1() { return photo1; }
        public void setPhoto1(String photo1) { this.photo1 = photo1; }
        public Double getPrice() { return price; }
        public void setPrice(Double price) { this.price = price; }
    }
}
