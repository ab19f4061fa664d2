package com.yw.zaodao.live.entertainment.constant;

/**
 * Declared from best to worst with no stored codes, so reordering changes ordinal() values.
 */
public enum NetStateType {
    SMOOTH, //流畅
    COMMON,//一般
    POOR,//较差
    BAD // 极差
}
