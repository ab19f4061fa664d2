package com.yw.zaodao.qqxs.util;

/**
 * 订单列表共用状态: isfreshen 为 true 时订单页回到前台重新加载
 */
public class OrderPool {

    public static boolean isfreshen = true;
}
