/*
 * Wraps either an appService or a header title as one row of a sectioned list, and records which
 * group the row belongs to.
 */
package com.yw.zaodao.qqxs.models.bean;

import com.netease.nim.uikit.common.ui.recyclerview.entity.SectionEntity;

/**
 * 搜索结果分组条目；type 为所属分组（0 服务 1 原创品牌 2 推荐商家）
 */
public class SectionSearchInfo extends SectionEntity<SearchInfo.appService> {
    /**
     * Set once by a constructor and never changed; SearchInfo passes 0, 1 or 2 in its group order.
     */
    private int type;

    public SectionSearchInfo(boolean isHeader, String header, int type) {
        super(isHeader, header);
        this.type = type;
    }

    public SectionSearchInfo(SearchInfo.appService t, int type) {
        super(t);
        this.type = type;
    }

    public int getType() { return type; }
}
