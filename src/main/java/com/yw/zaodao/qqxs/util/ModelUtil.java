/*
 * Static catalog of fixed UI data: filter entries, channel lists, label constants and maps from
 * labels or codes to drawables and titles. Each getter builds a new collection on every call, so a
 * caller may change its result without affecting other callers. List entries pair a display label
 * with a drawable or a numeric id and a group key such as "sort", "activity" or "type".
 */
package com.yw.zaodao.qqxs.util;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.models.bean.BizFilterEntity;
import com.yw.zaodao.qqxs.models.bean.business.ChannelEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  模块类
 */
public class ModelUtil {


    /**
     * demand_hall_type_sex equals type_sex and demand_hall_type_dis equals type_dis, so a label
     * compared against either constant of a pair gives the same result.
     */
    public static final String demand_hall_type_sex = "性别";
    public static final String demand_hall_type_dis = "距离";
    public static final String demand_hall_type_kind = "品类";


    public static final String type_sex = "性别";
    public static final String type_age = "年龄";
    public static final String type_aut = "认证";
    public static final String type_dis = "距离";


    /**
     * Returns a single ChannelEntity with id 0.
     */
    public static List<ChannelEntity> getAdListData() {

        List<ChannelEntity> channelList = new ArrayList<>();
        channelList.add(new ChannelEntity("http://www.partner.example", 0,"http://www.partner.example/"));

        return channelList;
    }

    /**
     * Sort options whose ids 0 to 2 match their list positions, all under the group key "sort".
     */
    public static List<BizFilterEntity> getIntegratedData() {

        List<BizFilterEntity> integratedList = new ArrayList<>();
        integratedList.clear();
        integratedList.add(new BizFilterEntity("综合排序", R.drawable.default_sort_0, 0, "sort"));
        integratedList.add(new BizFilterEntity("评分最高", R.drawable.default_sort_1, 1, "sort"));
        integratedList.add(new BizFilterEntity("起送价最低", R.drawable.default_sort_2, 2, "sort"));

        return integratedList;
    }

    /**
     * Seven activity filters whose ids 0 to 6 match their positions. The first two share the same
     * drawable.
     */
    public static List<BizFilterEntity> getActivityData() {

        List<BizFilterEntity> activityList = new ArrayList<>();

        activityList.clear();
        activityList.add(new BizFilterEntity("优惠活动", R.drawable.icon_activity_0, 0, "activity"));
        activityList.add(new BizFilterEntity("满减优惠", R.drawable.icon_activity_0, 1, "activity"));
        activityList.add(new BizFilterEntity("折扣商品", R.drawable.icon_activity_1, 2, "activity"));
        activityList.add(new BizFilterEntity("满赠活动", R.drawable.icon_activity_2, 3, "activity"));
        activityList.add(new BizFilterEntity("买赠活动", R.drawable.icon_activity_3, 4, "activity"));
        activityList.add(new BizFilterEntity("秒杀活动", R.drawable.icon_activity_4, 5, "activity"));
        activityList.add(new BizFilterEntity("抢购活动", R.drawable.icon_activity_5, 6, "activity"));

        return activityList;
    }

    /**
     * Keys are display labels. HashMap keeps no insertion order, so callers should look entries up
     * by label and not rely on iteration order.
     */
    public static Map<String, Integer> getpayMap() {

        Map<String, Integer> payMap = new HashMap<>();
        payMap.put("注册下载", R.drawable.payment_register);
        payMap.put("验收采集", R.drawable.payment_get);
        payMap.put("用户调研", R.drawable.payment_research);
        payMap.put("驻点推广", R.drawable.payment_spread);
        payMap.put("分享互动", R.drawable.payment_share);
        payMap.put("其他", R.drawable.payment_oz);
        return payMap;
    }

    /**
     * Maps business type codes 101 to 106 to their titles. get returns null for any other code.
     */
    public static Map<Integer, String> getBizTypeTitle() {
        Map<Integer, String> map = new HashMap<>();
        map.put(101, "百货日用");
        map.put(102, "香烟酒饮");
        map.put(103, "外卖美食");
        map.put(104, "鲜花绿植");
        map.put(105, "新鲜水果");
        map.put(106, "休闲零食");
        return map;
    }

    /**
     * The ids are not contiguous because 6 is skipped, so from index 6 on the id is one more than
     * the position: index 6 holds id 7. Look entries up by id, not by position.
     */
    public static List<ChannelEntity> getRadioGroupChannelData() {

        List<ChannelEntity> channelList = new ArrayList<>();

        channelList.add(new ChannelEntity("不限", 0, "type"));
        channelList.add(new ChannelEntity("休闲娱乐", 1, "type"));
        channelList.add(new ChannelEntity("运动健康", 2, "type"));
        channelList.add(new ChannelEntity("丽人时尚", 3, "type"));
        channelList.add(new ChannelEntity("智慧社区", 4, "type"));
        channelList.add(new ChannelEntity("家政维修", 5, "type"));
        channelList.add(new ChannelEntity("教育培训", 7, "type"));
        channelList.add(new ChannelEntity("咨询服务", 8, "type"));
        channelList.add(new ChannelEntity("技术服务", 9, "type"));
        channelList.add(new ChannelEntity("智慧高校", 10, "type"));
        channelList.add(new ChannelEntity("车务服务", 11, "type"));
        return channelList;
    }

}
