/*
 * Serializable pair of a ware id and its selected quantity.
 */
package com.yw.zaodao.qqxs.models.bean.business;

import java.io.Serializable;

public class WareBean implements Serializable {
    public int wareid; //商品id
    public int selectNum; //选择数量
}
