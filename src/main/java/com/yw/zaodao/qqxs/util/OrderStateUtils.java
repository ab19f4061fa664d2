/*
 * Maps numeric order status codes to display text: 0 to 5 for the normal flow, 101 and 102 for
 * cancel and refund, and 201 to 205 for refund steps.
 */
package com.yw.zaodao.qqxs.util;

/**
 * 订单状态码对应的文字（与订单列表、详情页的用词一致）
 */
public class OrderStateUtils {

    public static String OrderState(int statue) {
        switch (statue) {
            case 0:
                return "待支付";
            case 1:
                return "待接单";
            case 2:
                return "待服务";
            case 3:
                return "已服务";
            case 4:
                return "待评价";
            case 5:
                return "已完成";
            case 101:
                return "已取消";
            case 102:
                return "已退款";
            case 201:
                return "申请退款中";
            case 202:
                return "退款中";
            case 203:
                return "退货待确认";
            case 205:
                return "拒绝退款";
            // Any other code, including 204, gives an empty string.
            default:
                return "";
        }
    }
}
