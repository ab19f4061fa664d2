/*
 * Represents one ware in a shop menu: ids, text, prices, purchase limit and comments, plus cart
 * state kept in selectNum and index. It is Serializable so a ware can be passed between screens.
 * The fields are public, and only warecatalogid has a setter.
 */
package com.yw.zaodao.qqxs.models.bean.business;

import java.io.Serializable;
import java.util.List;

/**
 * 商品；wareid 为负数时是活动商品（按 activityprice 计价）
 */
public class WaresInfo implements Serializable {
    public long wareid;
    public int shopid;
    public int warecatalogid;
    public int activityid;
    public String name;
    public String description;
    public String classify;
    public String photo1;
    /**
     * price is a String while activityprice is a double. The normal price must be parsed before
     * any arithmetic, and the activity price reads 0.0 when absent.
     */
    public String price;
    public double activityprice;
    public String unit;
    public Integer limitation;  // 限购数量，-1 / null 不限
    public List<OrderCommentsInfo> ordercommentsinfo;
    /**
     * selectNum and index have no accessors, so cart code reads and writes them as public fields.
     */
    public int selectNum;       // 购物车中的数量
    public int index;           // 所在分类的位置
    public String lastIndicate; // 分页游标

    public long getWareid() { return wareid; }
    public int getShopid() { return shopid; }
    public int getWarecatalogid() { return warecatalogid; }
    public void setWarecatalogid(int warecatalogid) { this.warecatalogid = warecatalogid; }
    public String getName() { return name; }
    public String getDescription() { return description; }
    public String getClassify() { return classify; }
    public String getPhoto1() { return photo1; }
    public double getActivityprice() { return activityprice; }
    public String getUnit() { return unit; }
    public Integer getLimitation() { return limitation; }
    public List<OrderCommentsInfo> getOrdercommentsinfo() { return ordercommentsinfo; }
    public String getLastIndicate() { return lastIndicate; }

    /** 商品评价 */
    public static class OrderCommentsInfo extends OrderCommentsInfos.OrderCommentsInfo {
    }
}
