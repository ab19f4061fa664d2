/*
 * Serializable pair of a ware catalog id and a count of items selected in it.
 */
package com.yw.zaodao.qqxs.models.bean.business;

import java.io.Serializable;

public class CatelogBean implements Serializable{
    public int warecatalogid;
    public int categorySelectCount;
}
