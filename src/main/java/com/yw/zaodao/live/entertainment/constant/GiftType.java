package com.yw.zaodao.live.entertainment.constant;

/**
 * Values 1 to 14 follow the order of GiftConstant.titles.
 */
public enum GiftType {
    UNKNOWN(-1), // 未知
    ROSE(1),//玫瑰花
    BBT(2),//棒棒糖
    SDBBT(3),//圣诞棒棒糖
    JXQKL(4),//夹心巧克力
    LIHE(5),//礼盒
    ZXWG(6),//钻石王冠
    MEMEDA(7),//么么哒
    DUIJIE(8),//戒指
    WOAINI(9),//我爱你
    WJX(10),//玩具熊
    PRXD(11),//怦然心动
    MOTUOCHE(12),//摩托车
    QICHE(13),//汽车
    HUOJIAN(14);//火箭

    private int value = 0;

    private GiftType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Linear scan. Any unmatched value, such as 0 or 15, returns UNKNOWN, as does -1.
     */
    public static GiftType typeOfValue(int value) {
        for (GiftType type : values()) {
            if (type.getValue() == value) {
                return type;
            }
        }

        return UNKNOWN;
    }
}
