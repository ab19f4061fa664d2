/*
 * Holds the backend endpoint URLs, each made by appending an action name to API_SERVER.
 */
package com.yw.zaodao.live.config;

public class DemoServers {
    /**
     * API_SERVER ends in a slash, so each action name is appended directly. Every field here joins
     * two constants, which makes it a compile-time constant that Java copies into the classes that
     * use it. Code that reads these fields must be recompiled after API_SERVER changes.
     */
    public static final String API_SERVER = "https://api.live.example/app/api/";


    //联系人关注
    public static final String attentionFriend = API_SERVER+"attentionFriend.action";
    //关闭广播
    public static final String closeBRoom=API_SERVER+"CloseBRoom.action";
    //创建聊天室
    public static final String createChatRoom=API_SERVER+"FoundChatRoom.action";

    public static final String foundDBroadcastingRoom=API_SERVER+"FoundDBroadcastingRoom.action";

    /**
     * The action segment's casing, getclosechatRoomInfo, differs from the field name. The string
     * is sent exactly as written, so renaming the field must not change it.
     */
    public static final String getCloseChatRoomInfo=API_SERVER+"getclosechatRoomInfo.action";

    public static final String getGift=API_SERVER+"getGift.action";

    public static final String getGiftRankingInfo=API_SERVER+"getGiftRankingInfo.action";

    public static final String getLiveLabel=API_SERVER+"getLiveLabel.action";

    public static final String getLiveRankingInfo=API_SERVER+"getLiveRankingInfo.action";

    public static final String getLiveRoomGiftRankingInfo=API_SERVER+"getLiveRoomGiftRankingInfo.action";

    /**
     * The field keeps the lowercase start of its action segment, unlike getCloseChatRoomInfo
     * above, so the two names differ only in case.
     */
    public static final String getcloseLiveRoomInfo=API_SERVER+"getcloseLiveRoomInfo.action";

    public static final String gotoLiverBroadcast=API_SERVER+"gotoLiverBroadcast.action";
    //进入广播
    public static final String joinBRoom=API_SERVER+"JoinBRoom.action";


    /**
     * Like the other entries, this is only a URL. How often it is called and what it sends are
     * decided by its callers.
     */
    public static final String liveHeartBeat=API_SERVER+"liveHeartBeat.action";

    public static final String presentGift=API_SERVER+"presentGift.action";

    public static final String quitChatRoom=API_SERVER+"quitChatRoom.action";

    public static final String updateLikeAmount=API_SERVER+"UpdateLikeAmount.action";

    public static final String updateLiverBroadcast=API_SERVER+"updateLiverBroadcast.action";

    /**
     * The segment begins with uppercase DB while the field begins with lowercase dB. The string is
     * kept as is.
     */
    public static final String dBgetUserInfo=API_SERVER+"DBgetUserInfo.action";
    /**
     * 聊天室心跳
     */
    public static final String chatHeartBeat=API_SERVER+"chatHeartBeat.action";

    public final static String checkChatRoom=API_SERVER+"checkChatRoom.action";//检测聊天室或成员有没有

    public final static String joinDBRoomCheck=API_SERVER+"joinDBRoomCheck.action";//查询广播房间是否存在

}
