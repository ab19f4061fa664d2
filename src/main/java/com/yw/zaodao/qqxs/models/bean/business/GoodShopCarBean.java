/*
 * Serializable cart data for one shop id, holding separate lists of WaresInfo, WareBean and
 * CatelogBean entries.
 */
package com.yw.zaodao.qqxs.models.bean.business;

import java.io.Serializable;
import java.util.List;

public class GoodShopCarBean implements Serializable {
    public int shopid;
    public List<WaresInfo> waresInfoList;
    public List<WareBean> wareBeanList;
    public List<CatelogBean> catelogBeanList;
}
