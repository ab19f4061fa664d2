/*
 * Builds a one-line text for a delivery address.
 */
package com.yw.zaodao.qqxs.util;

import com.yw.zaodao.qqxs.models.bean.appUseraddress;

/**
 * 订单相关
 */
public class OrderUtils {

    /**
     * 收货地址显示: 省市区加详细地址, 空的部分略过
     */
    public static String getShowAddress(appUseraddress address) {
        StringBuilder sb = new StringBuilder();
        // Parts are joined with no separator, in province, city, area, detail order; null parts
        // are left out.
        for (String s : new String[]{address.getProvince(), address.getCity(), address.getArea(), address.getAddress()}) {
            if (s != null) sb.append(s);
        }
        return sb.toString();
    }
}
