/*
 * Serializable holder whose public shop id list starts empty, not null, until reassigned.
 */
package com.yw.zaodao.qqxs.models.bean.business;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShopBean implements Serializable {
    public List<Integer> shopIdList = new ArrayList<>();
}
