/*
 * Groups the filter options for a listing: two lists of BizFilterEntity and two single
 * FilterEntity choices. Each getter returns the same object its setter received. Because the class
 * is Serializable, Java serialization of an instance fails unless every non-null nested object and
 * list is serializable too.
 */
package com.yw.zaodao.qqxs.models.bean;

import com.yw.zaodao.qqxs.models.bean.business.FilterEntity;

import java.io.Serializable;
import java.util.List;

public class BizFilterData implements Serializable{
    private List<BizFilterEntity> integratedList;   // 综合排序列表
    private FilterEntity mostSale;  // 按月销量
    private FilterEntity nearest; // 按离我最近

    public List<BizFilterEntity> getIntegratedList() {
        return integratedList;
    }

    public void setIntegratedList(List<BizFilterEntity> integratedList) {
        this.integratedList = integratedList;
    }

    public FilterEntity getMostSale() {
        return mostSale;
    }

    public void setMostSale(FilterEntity mostSale) {
        this.mostSale = mostSale;
    }

    public FilterEntity getNearest() {
        return nearest;
    }

    public void setNearest(FilterEntity nearest) {
        this.nearest = nearest;
    }

    /**
     * Part of the same state as the fields above even though it is declared after their accessors;
     * it is null until setActivityList runs.
     */
    private List<BizFilterEntity> activityList;   // 优惠活动列表

    public List<BizFilterEntity> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<BizFilterEntity> activityList) {
        this.activityList = activityList;
    }
}
