/*
 * Maps the integer or Short codes used in data to display strings, colours and drawable ids: user
 * roles, help types, constellations, withdrawal states and activity tags. Each method is a
 * standalone static switch or array lookup; unknown codes fall back to a default icon, colour,
 * role or an empty string, except the constellation lookup, which indexes an array directly.
 */
package com.yw.zaodao.qqxs.util;

import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;

public class BizTagMeanUtil {

    /**
     * 角色对应的中文
     * @param roleTag 角色标识
     * @return
     */
    public static String getUserRole(int roleTag) {
        // Unknown role codes fall back to the same text as code 0.
        switch (roleTag) {
            case 0:
                return App.getInstance().getString(R.string.general_user);
            case 1:
                return App.getInstance().getString(R.string.merchant_user);
            case 2:
                return App.getInstance().getString(R.string.skill_user);
            case 3:
                return App.getInstance().getString(R.string.anchor_user);
            case 4:
                // Unlike the other roles, this text is a literal, not a string resource, so it
                // does not follow the app's localisation.
                return "语音主播";
            default:
                return App.getInstance().getString(R.string.general_user);
        }
    }

    /**
     * 获取求助类型的大图标
     * @param type 求助类型的标识
     * @return
     */
    public static int getHelpRoomMainIcon(int type) {
        // Codes 0–2 get their own large icons; any other code falls back to icon_define.
        int resId = 0;
        switch (type) {
            case 0:
                resId = R.mipmap.icon_help_tupian;
                break;
            case 1:
                resId = R.mipmap.icon_help_yinyue;
                break;
            case 2:
                resId = R.mipmap.icon_help_wenan;
                break;
            default:
                resId = R.mipmap.icon_define;
                break;
        }

        return resId;
    }

    /**
     * 获取求助类型标识支持对应的小图标
     * @param type 标识
     * @return 图标
     */
    public static int getHelpRoomMinIcon(int type) {
        // Same codes as the large-icon lookup, mapped to the small icons, with the same
        // icon_define fallback.
        int resId = 0;
        switch (type) {
            case 0:
                resId = R.mipmap.icon_min_tupian;
                break;
            case 1:
                resId = R.mipmap.icon_min_yinyue;
                break;
            case 2:
                resId = R.mipmap.icon_min_wenzi;
                break;
            default:
                resId = R.mipmap.icon_define;
                break;
        }

        return resId;
    }

    /**
     * 获取星座
     * @param constellTag 星座标识
     * @return
     */
    public static String getConstellation(Short constellTag) {
        // The Short is unboxed and used as an array index: tag 1 gives the first sign, tag 0 gives
        // "", and a value above 12 or below 0 throws ArrayIndexOutOfBoundsException.
        return constellTag == null ? "" : getColstellcationStrings()[constellTag];
    }

    /**
     * 获取星座字符串
     * @return
     */
    public static String[] getColstellcationStrings() {
        // Slot 0 is empty, so indexes 1–12 line up with the tag values; a new array is built on
        // each call.
        String[] costellations = new String[] {
                "",
                "水瓶座",
                "双鱼座",
                "白羊座",
                "金牛座",
                "双子座",
                "巨蟹座",
                "狮子座",
                "处女座",
                "天枰座",
                "天蝎座",
                "射手座",
                "摩羯座"
        };
        return costellations;
    }

    /**
     * 获取提现记录的状态
     * @param status
     * @return
     */
    public static String getWithdrawalRecord(int status) {
        // Unknown statuses give an empty string.
        switch (status) {
            case 0:
                return"申请中";
            case 1:
                return "提现中";
            case 2:
                return "已提现";
            case 3:
                return "拒绝提现";
            default:
                return "";
        }
    }

    /**
     * Returns 1 whatever giftId is passed.
     */
    public static int getBitmapId(int giftId) {
        return 1;
    }

    /**
     * 根据下标获取对应的活动背景图片id
     * @param pos
     * @return
     */
    public static int getActsImgId(int pos) {
        // Activity codes run from 1, so each image index is one less than the code (3 gives
        // icon_activity_2). Codes 1 and 7 share icon_activity_0, and codes outside 1–7 give
        // icon_define.
        int resId = R.drawable.icon_activity_0;
        switch (pos) {
            case 1:
                resId = R.drawable.icon_activity_0;
                break;
            case 2:
                resId = R.drawable.icon_activity_1;
                break;
            case 3:
                resId = R.drawable.icon_activity_2;
                break;
            case 4:
                resId = R.drawable.icon_activity_3;
                break;
            case 5:
                resId = R.drawable.icon_activity_4;
                break;
            case 6:
                resId = R.drawable.icon_activity_5;
                break;
            case 7:
                resId = R.drawable.icon_activity_0;
                break;
            default:
                resId = R.mipmap.icon_define;
                break;
        }

        return resId;
    }

    /**
     * 根据下标获取活动文字的内容
     * @param pos
     * @return
     */
    public static String getActsString(int pos) {
        // Codes outside 1–7 leave the text empty.
        String text = "";
        switch (pos) {
            case 1:
                text = "满减";
                break;
            case 2:
                text = "折扣";
                break;
            case 3:
                text = "满赠";
                break;
            case 4:
                text = "买赠";
                break;
            case 5:
                text = "秒杀";
                break;
            case 6:
                text = "抢购";
                break;
            case 7:
                text = "运费";
                break;
        }

        return text;
    }

    /**
     * 根据下标获取活动文字的颜色
     * @param pos
     * @return
     */
    public static int getActsColor(int pos) {
        // Codes 2, 4 and 6 share pay_out, 3 and 5 share orange_text_color, and 1 and 7 share
        // red_light. Any other code gets colorAccent.
        int color = R.color.red_light;
        switch (pos) {
            case 1:
                color = R.color.red_light;
                break;
            case 2:
                color = R.color.pay_out;
                break;
            case 3:
                color = R.color.orange_text_color;
                break;
            case 4:
                color = R.color.pay_out;
                break;
            case 5:
                color = R.color.orange_text_color;
                break;
            case 6:
                color = R.color.pay_out;
                break;
            case 7:
                color = R.color.red_light;
                break;
            default:
                color = R.color.colorAccent;
                break;
        }

        return color;
    }
}
