/*
 * Pairs a lastindicator string with a list of shop entries; getStoreDataFromServer parses its
 * response into this type.
 */
package com.yw.zaodao.qqxs.models.bean.business;

import java.util.List;

public class ShopsInfos {
    /**
     * Same name as the lastindicator request parameter.
     */
    private String lastindicator;
    private List<ShopsInfo> shopsInfo;

    public String getLastindicator() {
        return lastindicator;
    }

    public void setLastindicator(String lastindicator) {
        this.lastindicator = lastindicator;
    }

    public List<ShopsInfo> getShopsInfo() {
        return shopsInfo;
    }

    public void setShopsInfo(List<ShopsInfo> shopsInfo) {
        this.shopsInfo = shopsInfo;
    }
}
