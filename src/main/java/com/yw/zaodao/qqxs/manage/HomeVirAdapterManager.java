/*
 * Builds the fixed, ordered list of vlayout delegate adapters that make up the home page and keeps
 * the data lists they render in step with a HotPageInfo. The constructor creates fifteen adapters
 * and wires each adapter's click callbacks either to the host's HomeClickListener or straight to
 * an activity launch behind a login check. setAdapterData and notifyHotRecommentExchange refill
 * the shared list fields in place, notify the adapter at the matching index, and show or hide each
 * section header by its item count. Every accessor and refresh addresses adapters by position, so
 * the order built in the constructor is a contract the rest of the class depends on.
 */
package com.yw.zaodao.qqxs.manage;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.yw.zaodao.live.entertainment.model.YXChannelInfo;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.adapter.HomeBannerAdapter;
import com.yw.zaodao.qqxs.adapter.HomeClassifyAdapter;
import com.yw.zaodao.qqxs.adapter.HomeClassifyTwoAdapter;
import com.yw.zaodao.qqxs.adapter.HomeGeneralAdapter;
import com.yw.zaodao.qqxs.adapter.HomeHotRecomAdapter;
import com.yw.zaodao.qqxs.adapter.HomeHourShowAdapter;
import com.yw.zaodao.qqxs.adapter.HomeNearbyPeoAdapter;
import com.yw.zaodao.qqxs.adapter.HomeNeighborAdapter;
import com.yw.zaodao.qqxs.adapter.HomeSearchAdapter;
import com.yw.zaodao.qqxs.adapter.HomeSkillAdapter;
import com.yw.zaodao.qqxs.adapter.HomeTitleTopAdapter;
import com.yw.zaodao.qqxs.base.BaseActivity;
import com.yw.zaodao.qqxs.models.bean.HotPageInfo;
import com.yw.zaodao.qqxs.models.bean.LiveBroadcastsInfo;
import com.yw.zaodao.qqxs.ui.acticity.NearbyPersionActivity;
import com.yw.zaodao.qqxs.ui.acticity.NeighborChatRoomActivity;
import com.yw.zaodao.qqxs.ui.acticity.VillageShowActivity;
import com.yw.zaodao.qqxs.util.LiveUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Adapter positions used below: 0 banner, 1 search, 2 general, 3 classify, 4 hot-recommend header,
 * 5 hot-recommend list, 6 house-show header, 7 house-show list, 8 nearby header, 9 nearby list, 10
 * neighbour header, 11 neighbour list, 12 general, 13 second classify, 14 skills; inserting or
 * reordering an adapter in the constructor shifts these and breaks every index-based call.
 */
public class HomeVirAdapterManager {
    Context context;
    List<DelegateAdapter.Adapter> adapters;
    DelegateAdapter delegateAdapter;
    HomeClickListener homeClickListener;
    /**
     * These lists are handed to the adapters at construction and are afterwards only cleared and
     * refilled, never reassigned, so the adapters and this manager keep working on the same list
     * objects.
     */
    List<HotPageInfo.BannerimageInfo> bannerimageInfoList = new ArrayList<>();
    List<HotPageInfo.HotDBInfo> hotRecommentList = new ArrayList<>();
    List<HotPageInfo.nearbyUserInfo> nearbyUserInfoList = new ArrayList<>();
    List<HotPageInfo.LiveVideoInfo> houseShowList = new ArrayList<>();
    List<LiveBroadcastsInfo.VoiceChatRoomInfo> appLiveBroadcastsList = new ArrayList<>();  //本地语音聊天室
    List<LiveBroadcastsInfo.VoiceChatRoomInfo> neighborList = new ArrayList<>();   //邻里聊天室
    List<HotPageInfo.HomePageSkill> homePageSkillList = new ArrayList<>();   //技能

    /**
     * The context is cast to BaseActivity inside several click handlers, so it must be a
     * BaseActivity or those taps throw ClassCastException.
     */
    public HomeVirAdapterManager(Context context) {
        this.context = context;
        // Seeds one empty banner entry so the banner adapter has an item to bind before
        // setAdapterData supplies real banners.
        bannerimageInfoList.add(new HotPageInfo.BannerimageInfo());
        adapters = new LinkedList<>();
        adapters.add(new HomeBannerAdapter(context, bannerimageInfoList).setBannerClickListener(new HomeBannerAdapter.BannerClickListener() {
            @Override
            public void bannerClickCallback(String url) {
                // homeClickListener is read at click time, not captured here, so a listener set
                // after construction still receives these callbacks; with none set the tap is
                // ignored.
                if (homeClickListener != null) {
                    homeClickListener.bannerClickListener(url);
                }
            }
        }));

        adapters.add(new HomeSearchAdapter(context));

        // Created with an empty string; a second instance of the same adapter sits at position 12.
        adapters.add(new HomeGeneralAdapter(context, ""));

        adapters.add(new HomeClassifyAdapter(context));


        // The header only forwards the tap to hotRecommendExchange; the hot-recommend list itself
        // changes only when notifyHotRecommentExchange is called with new data.
        adapters.add(new HomeTitleTopAdapter(context, R.string.hot_recommended, "换一批", R.mipmap.icon_hot_recomm,
                R.color.colorAccent).setClickMoreListener(new HomeTitleTopAdapter.ClickMoreListener() {
            @Override
            public void clickMoreCallback() {
                if (homeClickListener != null) {
                    homeClickListener.hotRecommendExchange();
                }
            }
        }));
        // Receives both the DB-room list and the voice-chat list, which is why the refresh methods
        // notify position 5 after updating either one.
        adapters.add(new HomeHotRecomAdapter(context, hotRecommentList, appLiveBroadcastsList).setOnItemClickListener(new HomeHotRecomAdapter.OnItemClickListener() {
            @Override
            public void onItemDBRoomClickCallback(Integer DBRoomId, YXChannelInfo yxChannelInfo) {
                if (homeClickListener != null) {
                    homeClickListener.hotRecommendJoinDBRoom(DBRoomId, yxChannelInfo);
                }
            }

            @Override
            public void onItemVoiceChatClickCallback(String voiceRoomName, String voiceRoomId) {
                if (homeClickListener != null) {
                    homeClickListener.hotRecommendJoinVoiceRoom(voiceRoomName, voiceRoomId);
                }
            }
        }));

        // Unlike the headers that forward to homeClickListener, the house-show, nearby and
        // neighbour headers open their activity directly, and only when examineLoginStatus returns
        // true.
        adapters.add(new HomeTitleTopAdapter(context, R.string.house_show, "更多", R.mipmap.icon_xiuchang,
                R.color.colorAccent).setClickMoreListener(new HomeTitleTopAdapter.ClickMoreListener() {
            @Override
            public void clickMoreCallback() {
                //秀场更多
                if (((BaseActivity) context).examineLoginStatus()) {
                    context.startActivity(new Intent(context, VillageShowActivity.class));
                }
            }
        }));
        // Joining from a house-show item reuses hotRecommendJoinDBRoom, so the listener cannot
        // tell it apart from a hot-recommend DB-room tap.
        adapters.add(new HomeHourShowAdapter(context, houseShowList).setHomeHourShowListener(new HomeHourShowAdapter.HomeHourShowListener() {
            @Override
            public void homeHourShowCallback(Integer DBRoomId, YXChannelInfo yxChannelInfo) {
                if (homeClickListener != null) {
                    homeClickListener.hotRecommendJoinDBRoom(DBRoomId, yxChannelInfo);
                }
            }
        }));
        //附近人头布局
        adapters.add(new HomeTitleTopAdapter(context, R.string.nearby_people, "更多", R.mipmap.icon_nearby_peo,
                R.color.colorAccent).setClickMoreListener(new HomeTitleTopAdapter.ClickMoreListener() {
            @Override
            public void clickMoreCallback() {
                //附近的人更多
                if (((BaseActivity) context).examineLoginStatus()) {
                    context.startActivity(new Intent(context, NearbyPersionActivity.class));
                }
            }
        }));
        //附近人
        adapters.add(new HomeNearbyPeoAdapter(context, nearbyUserInfoList));

        // 邻里聊天室头部布局
        adapters.add(new HomeTitleTopAdapter(context, "邻里聊天室", "更多", R.mipmap.nearly_liaotian, R.color.colorAccent).setClickMoreListener(new HomeTitleTopAdapter.ClickMoreListener() {
            @Override
            public void clickMoreCallback() {
                if (((BaseActivity) context).examineLoginStatus()) {
                    context.startActivity(new Intent(context, NeighborChatRoomActivity.class));
                }
            }
        }));
        // 邻里聊天室
        adapters.add(new HomeNeighborAdapter(context, neighborList).setNeighborItemCLickListener(new HomeNeighborAdapter.NeighborItemCLickListener() {
            @Override
            public void neighborItemCallback(String chatRoomName, String chatRoomId) {
                // Neighbour rooms require a login before the join is forwarded, whereas voice
                // rooms tapped in the hot-recommend list are forwarded without this check.
                if (((BaseActivity) context).examineLoginStatus()) {
                    if (homeClickListener != null) {
                        homeClickListener.hotRecommendJoinVoiceRoom(chatRoomName, chatRoomId);
                    }
                }
            }
        }));

        // A second general adapter, also created with an empty string, placed after the neighbour
        // section.
        adapters.add(new HomeGeneralAdapter(context, ""));


        //分类 第二块
        adapters.add(new HomeClassifyTwoAdapter(context).setClassifyClickListener(new HomeClassifyTwoAdapter.ClassifyClickListener() {
            @Override
            public void OnClickCallback(int pos) {
                if (homeClickListener != null) {
                    // Maps the tapped position to the code passed on: 0→1, 1→2, 2→4, 3→3, 4→5; so
                    // tapping the third item sends 4, and any position outside 0–4 sends nothing.
                    switch (pos) {
                        case 0:
                            homeClickListener.classifyTwo(1);
                            break;
                        case 1:
                            homeClickListener.classifyTwo(2);
                            break;
                        case 2:
                            homeClickListener.classifyTwo(4);
                            break;
                        case 3:
                            homeClickListener.classifyTwo(3);
                            break;
                        case 4:
                            homeClickListener.classifyTwo(5);
                            break;
                    }
                }
            }
        }));

        // The skills section has no header adapter, so setAdapterData only refills its list and
        // never toggles visibility for it.
        adapters.add(new HomeSkillAdapter(context, homePageSkillList).setHomeSkillListener(new HomeSkillAdapter.HomeSkillListener() {
            @Override
            public void homeSkillCallback() {
                if (homeClickListener != null) {
                    homeClickListener.skillMore();
                }
            }
        }));

    }

    /**
     * 换一批
     */
    public void notifyHotRecommentExchange(HotPageInfo hotPageInfo) {
        // When live is not allowed, the DB rooms are cleared on the caller's HotPageInfo itself,
        // so the hot-recommend section is left with voice rooms only.
        if (!LiveUtil.canOpenLive()) {
            hotPageInfo.getAppDBRooms().clear();
        }
        // An empty or missing DB-room list leaves the previously shown DB rooms in place rather
        // than clearing them.
        if (hotPageInfo.getAppDBRooms() != null && hotPageInfo.getAppDBRooms().size() > 0) {
            hotRecommentList.clear();
            hotRecommentList.addAll(hotPageInfo.getAppDBRooms());
            adapters.get(5).notifyDataSetChanged();
        }
        if (hotPageInfo.getAppLiveBroadcasts() != null) {
            appLiveBroadcastsList.clear();
            // Pads an odd combined count with a VoiceChatRoomInfo(true) so the total is even, e.g.
            // 3 DB rooms and 2 voice rooms give 5, one item is appended, and 6 are shown; the item
            // is also added to the caller's list.
            if ((hotPageInfo.getAppDBRooms().size() + hotPageInfo.getAppLiveBroadcasts().size()) % 2 == 1) {
                hotPageInfo.getAppLiveBroadcasts().add(new LiveBroadcastsInfo.VoiceChatRoomInfo(true));
            }
            appLiveBroadcastsList.addAll(hotPageInfo.getAppLiveBroadcasts());
            adapters.get(5).notifyDataSetChanged();
        }

        // The hot-recommend header at position 4 is visible only when DB rooms and voice rooms
        // together number at least one.
        if (hotPageInfo.getAppDBRooms().size() + hotPageInfo.getAppLiveBroadcasts().size() > 0) {
            ((HomeTitleTopAdapter) adapters.get(4)).setIsShow(true);
            adapters.get(4).notifyDataSetChanged();
        } else {
            ((HomeTitleTopAdapter) adapters.get(4)).setIsShow(false);
            adapters.get(4).notifyDataSetChanged();
        }
    }

    /**
     * Full refresh of every data-driven section; a null sub-list usually leaves that section's
     * previous items untouched, though the house-show list is cleared whenever its source is null
     * or empty.
     */
    public void setAdapterData(HotPageInfo hotPageInfo) {
        if (hotPageInfo.getBannerss() != null) {
            bannerimageInfoList.clear();
            bannerimageInfoList.addAll(hotPageInfo.getBannerss());
            adapters.get(0).notifyDataSetChanged();
        }
        // Both live-based sources, DB rooms and house-show videos, are emptied on the passed
        // object when live cannot be opened, which then hides their headers below.
        if (!LiveUtil.canOpenLive()) {
            hotPageInfo.getAppDBRooms().clear();
        }
        if (!LiveUtil.canOpenLive()) {
            hotPageInfo.getLiveVideoInfo().clear();
        }
        // Unlike notifyHotRecommentExchange, an empty DB-room list here does replace the shown
        // rooms, so the section can become empty.
        if (hotPageInfo.getAppDBRooms() != null) {
            hotRecommentList.clear();
            hotRecommentList.addAll(hotPageInfo.getAppDBRooms());
            adapters.get(5).notifyDataSetChanged();
        }
        if (hotPageInfo.getAppLiveBroadcasts() != null) {
            appLiveBroadcastsList.clear();
            // Same even-count padding as in notifyHotRecommentExchange, applied before copying
            // into appLiveBroadcastsList so the pad item is shown.
            if ((hotPageInfo.getAppDBRooms().size() + hotPageInfo.getAppLiveBroadcasts().size()) % 2 == 1) {
                hotPageInfo.getAppLiveBroadcasts().add(new LiveBroadcastsInfo.VoiceChatRoomInfo(true));
            }
            appLiveBroadcastsList.addAll(hotPageInfo.getAppLiveBroadcasts());
            adapters.get(5).notifyDataSetChanged();
        }
        if (hotPageInfo.getAppDBRooms().size() + hotPageInfo.getAppLiveBroadcasts().size() > 0) {
            ((HomeTitleTopAdapter) adapters.get(4)).setIsShow(true);
            adapters.get(4).notifyDataSetChanged();
        } else {
            ((HomeTitleTopAdapter) adapters.get(4)).setIsShow(false);
            adapters.get(4).notifyDataSetChanged();
        }

        //房秀头部
        if ((hotPageInfo.getLiveVideoInfo() != null) && (hotPageInfo.getLiveVideoInfo().size() > 0)) {
            houseShowList.clear();
            houseShowList.addAll(hotPageInfo.getLiveVideoInfo());
            adapters.get(7).notifyDataSetChanged();
            ((HomeTitleTopAdapter) adapters.get(6)).setIsShow(true);
            adapters.get(6).notifyDataSetChanged();
        } else {
            // Cleared even when the source is null, unlike the nearby, neighbour and skill lists,
            // which keep old data on null.
            houseShowList.clear();
            adapters.get(7).notifyDataSetChanged();
            ((HomeTitleTopAdapter) adapters.get(6)).setIsShow(false);
            adapters.get(6).notifyDataSetChanged();
        }

        // The list refresh and the header visibility are decided separately: a null source keeps
        // the old people at 9 but still hides the header at 8.
        if (hotPageInfo.getNearbyUserInfos() != null) {
            nearbyUserInfoList.clear();
            nearbyUserInfoList.addAll(hotPageInfo.getNearbyUserInfos());
            adapters.get(9).notifyDataSetChanged();
        }

        if ((hotPageInfo.getNearbyUserInfos() != null) && (hotPageInfo.getNearbyUserInfos().size() > 0)) {
            ((HomeTitleTopAdapter) adapters.get(8)).setIsShow(true);
            adapters.get(8).notifyDataSetChanged();
        } else {
            ((HomeTitleTopAdapter) adapters.get(8)).setIsShow(false);
            adapters.get(8).notifyDataSetChanged();
        }

        // Same split as the nearby section: a null room list keeps the old rooms at 11 while the
        // header at 10 is hidden.
        if (hotPageInfo.getvChatRoomInfos() != null) {
            neighborList.clear();
            neighborList.addAll(hotPageInfo.getvChatRoomInfos());
            adapters.get(11).notifyDataSetChanged();
        }

        if (((hotPageInfo.getvChatRoomInfos() != null) && (hotPageInfo.getvChatRoomInfos().size() > 0))) {
            ((HomeTitleTopAdapter) adapters.get(10)).setIsShow(true);
            adapters.get(10).notifyDataSetChanged();
        } else {
            ((HomeTitleTopAdapter) adapters.get(10)).setIsShow(false);
            adapters.get(10).notifyDataSetChanged();
        }

        // Refreshes position 14, the last adapter built in the constructor.
        if (hotPageInfo.getHomePageSkills() != null) {
            homePageSkillList.clear();
            homePageSkillList.addAll(hotPageInfo.getHomePageSkills());
            adapters.get(14).notifyDataSetChanged();
        }
    }

    /**
     * Appends after position 14, so the fixed indexes used elsewhere stay valid; the added adapter
     * is not refreshed by setAdapterData.
     */
    public void add(DelegateAdapter.Adapter adapter) {
        adapters.add(adapter);
    }

    /**
     * Returns the live list, not a copy, so changes a caller makes to it affect the positions this
     * class relies on.
     */
    public List<DelegateAdapter.Adapter> getAdapters() {
        return adapters == null ? new LinkedList<DelegateAdapter.Adapter>() : adapters;
    }

    /**
     * Relies on position 0 holding the banner adapter, as set up in the constructor.
     */
    public HomeBannerAdapter getBannerAdapter() {
        return adapters == null ? null : (HomeBannerAdapter) adapters.get(0);
    }

    /**
     * Position 1 is the search adapter, which also holds the location text and its click listener.
     */
    public void setLocationText(String locationText) {
        ((HomeSearchAdapter) adapters.get(1)).setLocation(locationText);
    }

    public String getLocationText() {
        return ((HomeSearchAdapter) adapters.get(1)).getLocation();
    }

    public void setClassifyListener(HomeClassifyAdapter.ClassifyClickListener classifyListener) {
        ((HomeClassifyAdapter) adapters.get(3)).setClassifyClickListener(classifyListener);
    }

    public void setLocationListener(View.OnClickListener onClickListener) {
        ((HomeSearchAdapter) adapters.get(1)).setLocationListener(onClickListener);
    }

    public void setSearchListener(View.OnClickListener onClickListener) {
        ((HomeSearchAdapter) adapters.get(1)).setSearchListener(onClickListener);
    }

    /**
     * Can be set or replaced at any time, since every forwarding callback reads this field when
     * the tap happens.
     */
    public void setHomeClickListener(HomeClickListener homeClickListener) {
        this.homeClickListener = homeClickListener;
    }

    /**
     * Only stored here.
     */
    public void setAddDelegateAdapter(DelegateAdapter delegateAdapter) {
        this.delegateAdapter = delegateAdapter;
    }

    /**
     * Callbacks the host implements for taps that the manager does not handle itself by launching
     * an activity.
     */
    public interface HomeClickListener {
        void bannerClickListener(String url);

        void hotRecommendExchange();

        void hotRecommendJoinDBRoom(Integer DBRoomId, YXChannelInfo yxChannelInfo);

        void hotRecommendJoinVoiceRoom(String voiceRoomName, String voiceRoomId);

        void classifyTwo(int home);

        void skillMore();
    }
}
