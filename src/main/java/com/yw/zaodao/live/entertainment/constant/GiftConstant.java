/*
 * Keeps the gift catalogue as static shared state: fixed titles and drawable ids, plus a gift list
 * supplied at runtime and a lookup map keyed by gift id. Both list and giftMap start empty and
 * stay empty until setGiftList is called. Both arrays hold 14 entries, so an index valid for one
 * is valid for the other.
 */
package com.yw.zaodao.live.entertainment.constant;

import com.yw.zaodao.live.R;
import com.yw.zaodao.live.entertainment.model.AppGift;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GiftConstant {

    /**
     * 礼物单位
     */
    public static final String company = "礼卷";


    /**
     * 礼物标题
     */
    public static final String[] titles = new String[]{
            "玫瑰花", "棒棒糖",
            "圣诞棒棒糖", "夹心巧克力",
            "礼盒", "钻石王冠",
            "么么哒", "戒指",
            "我爱你", "玩具熊",
            "怦然心动", "摩托车",
            "跑车", "火箭"
    };
    /**
     * 礼物图片
     */
    public static final int[] images = new int[]{
            R.drawable.icon_gift_hua, R.drawable.icon_gift_bangbangtang,
            R.drawable.icon_gift_tangguo, R.drawable.icon_gift_qiaokeli,
            R.drawable.icon_gift_lihe, R.drawable.icon_gift_wangguan,
            R.drawable.icon_gift_memeda, R.drawable.icon_gift_duijie,
            R.drawable.icon_gift_hua999, R.drawable.icon_gift_xiaoxiong,
            R.drawable.icon_gift_prxd, R.drawable.icon_gift_motuoche,
            R.drawable.icon_gift_qiche, R.drawable.icon_gift_huojian
    };

    /**
     * Shared, mutable and static, so every caller sees the contents from the most recent
     * setGiftList call.
     */
    public static final List<AppGift> list = new ArrayList<>();
    public static final Map<Integer, AppGift> giftMap = new HashMap<>();

    /**
     * Replaces the contents of list with the argument's elements, then indexes each gift by
     * getId(). The argument must not be null, or addAll throws. giftMap is not cleared, so ids
     * from an earlier call stay mapped unless they are overwritten, and with a duplicate id the
     * later gift wins.
     */
    public static void setGiftList(List<AppGift> list) {
        GiftConstant.list.clear();
        GiftConstant.list.addAll(list);

        for (AppGift gift : GiftConstant.list) {
            Integer id = gift.getId();
            giftMap.put(id, gift);
        }
    }
}
