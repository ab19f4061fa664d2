/*
 * Holds the app's HTTP endpoint addresses as interface constants, which Java makes public, static
 * and final. Nearly every entry is the Server base joined with an action path, so callers pick a
 * constant instead of building URLs. HelpServer is the one address built on a different host. Each
 * value is a compile-time constant, so the compiler copies it into the classes that use it, and
 * changing Server means recompiling those classes.
 */
package com.yw.zaodao.qqxs.http.interfaces;

public interface DefineHttpAction {
    /**
     * Base prefix ending in a slash. Each action path is appended to it directly, so dropping the
     * trailing slash would run the base path and the action name together.
     */
    String Server = "https://api.service.example/QQXS/api/";

    //获取版本号
    String VERSION_UPDATE = Server + "VersionUpdate.action";

    String DELETE_DYNAMIC = Server + "deleteDynamic.action";



    /**
     * Equal to Server, so image paths resolve against the API base rather than a separate host.
     */
    String ImageServer = Server;
    /**
     * Not derived from Server, so switching the API host leaves this address unchanged.
     */
    String HelpServer = "http://api.help.example/zrbServer/help/";

    String REG_DEVICE = Server + "RegDevice.action";

    String REQ_VERIFY_CODE = Server + "sendVerifyCode.action";

    String REGISTER = Server + "Register.action";

    String LOGIN = Server + "Login.action";

    String CHECK_NICK_NAME = Server + "checkNickName.action";

    String PERSONAL_HOME_UPDATE = Server + "updateMyInfo.action";

    String HOME_PAGE = Server + "Homepage.action";

    String SEARCH_SKILL_INFO = Server + "getSearchSkillInfo.action";

    String GET_DYNAMIC_COMMENT = Server + "getDynamicComment.action";

    String CHECK_VERIFY_CODE = Server + "checkVerifyCode.action";

    String CHECK_PHONE = Server + "checkPhone.action";

    /**
     * Same string as USER_ADDRESS further down, so if the server path changes, both constants need
     * the new value.
     */
    String USER_ADDRESS_URL = Server + "useraddress.action";


    String GET_VIEW_HISTORY = Server + "getViewHistory.action";

    String GET_NEAR_PEOPLE = Server + "getNearPeople.action";

    String GET_FRIEND_INFO = Server + "getFriendInfo.action";

    String UPDATE_USER_COMMUMITY = Server + "updateUserCommunity.action";

    String ATTENTION_FRIEND = Server + "attentionFriend.action";


    String USERBALANCE_AND_FREE = Server + "userbalanceAndFreezebalance.action";

    String GET_UNREAD_INFO = Server + "getUnreadInfo.action";

    String HOME_PAGE_INFO = Server + "getHotRecommend.action";

    String READ_INFO = Server + "readInfo.action";

    String RELEASE_SKILL = Server + "publishSkill.action";

    String THIRD_LOGIN = Server + "thirdlogin.action";

    String LOGIN_BIND_THIRD = Server + "LoginBindThird.action";

    String GET_I_INFO = Server + "getiInfo.action";

    String UPDATA_PERSON_BACKGROUND = Server + "updateBackgroundimg.action";

    String UPDATA_PERSON_PHOTOS = Server + "updateMyPhoto.action";

    String PERSONAL_HOME_PAGE = Server + "getMyInfo.action";

    String DYNAMIC_HOME_INFO = Server + "getDynamicDetails.action";

    String DYNAMIC_HOME_REPLEASE_COMMON = Server + "commentDynamic.action";

    /**
     * Identical value to CHECK_THIRD_BIND, so callers may use either one.
     */
    String THIRD_BIND = Server + "checkThirdBind.action";

    String MINE_ACCOUNT = Server + "getMyAccountInfo.action";

    String MINE_COMMON_LIST = Server + "getMyDynamicComment.action";

    String MY_HOME_PAGE_INFO = Server + "getMyHomepage.action";

    /**
     * Targets getDynamicDetailsComment.action, which is distinct from the getDynamicDetails.action
     * used by DYNAMIC_HOME_INFO.
     */
    String DYNAMIC_HOME_COMMON =Server+"getDynamicDetailsComment.action";

    String HOME_OTHER_HOT = Server+"otherHot.action";

    String HOME_SEARCH_ALL =Server+"getSearchInfo.action";

    String MINE_ACCOUNT_GIFT_COUPON = Server+"getGiftCouponInfo.action";

    String RECHAR_GEORDER_BYTHIRD = Server + "rechargeorderbythird.action";

    String PAY_ORDER = Server + "payorder.action";

    String APPLY_HOT_WITHDRAAW =Server+"heatWithdraw.action";

    String GET_MY_LIVE_VIDEO = Server + "getMyLiveVideo.action";

    String GET_MY_RECEIVE_GIFT = Server + "getMyReceiveGiftDetail.action";

    String CHECK_THIRD_BIND =Server + "checkThirdBind.action";

    String FIND_NEARBY_SHOPS =Server + "findNearbyShops.action";

    String SHOP_TAGS =Server + "shopTags.action";

    String SEARCH_SHOP =Server + "searchShop.action";

    String SEARCH_WARES =Server + "searchWare.action";

    String SHOPS =Server + "shops.action";

    String SHOP_COMMENTS =Server + "shopComments.action";

    String SHOPDETAIL =Server + "shopDetails.action";

    String WARE_DETAIL_FOR_USER =Server + "wareDetailsForUser.action";

    String WHETHER_APPLY_SHOPS =Server + "whetherApplyShops.action";

    String BUSINESS_SETTLEMENT =Server + "settlement.action";

    String SET_WITHRAW_PASSWORD =Server + "setWithdrawPassword.action";

    String GET_BANNER =Server + "getBanner.action";

    String RELEASE_DYNAMIC =Server + "publishFreshNews.action";

    String BUSINESS_SHOPS_DETAILS =Server + "businessDetails.action";

    /**
     * Points at checkWithdraw.action, while APPLY_WITHDRAAW points at
     * verifyWithdrawPassword.action. Choose between them by the server paths, not by the names.
     */
    String VERIFY_WITHDRAE_PASSWORD =Server + "checkWithdraw.action";

    String REAL_NAME_AUTH =Server + "approveIdentity.action";

    String GET_NEAR_PEOPLEINFO =Server + "getNearPeopleInfo.action";

    String JOIN_DBROOM_CHECk =Server + "joinDBRoomCheck.action";

    String APPLY_WITHDRAAW =Server + "verifyWithdrawPassword.action";

    String STATI_STICS_AMOUNT =Server + "statisticsAmount.action";

    /**
     * A separate action from STATI_STICS_AMOUNT above; the two statistics constants differ only in
     * their action path.
     */
    String STATI_STICS_ACTIVATE_AMOUNT =Server + "statisticsActivateAmount.action";

    String APPLY_WITHDRAWINFO =Server + "withdraws.action";

    String GET_DBROOM_INFO =Server + "getDBRoomInfo.action";

    String LIVE_FLAG =Server + "liveFlag.action";

    String CLEAN_INFO =Server + "cleanInfo.action";

    String PULL_BLOCK =Server + "pullBlock.action";

    String GENERATE_BUY_ORDER =Server + "generateBuyOrder.action";

    String GET_CHAT_ROOM =Server + "getChatRooms.action";

    String USER_ADDRESS =Server + "useraddress.action";


    String JOY_ACTIVITY_DETAILS =Server + "joyActivityDetails.action";

    String JOY_COMMENT_JOY_ACT =Server + "commentJoyActivity.action";

    String JOIN_ACTIVITY_ROOM =Server + "joyActivityRoom.action";


    /**
     * Upload endpoints: images go here, voice goes to UPLOAD_VOICE_FILE and video goes to
     * UPLOAD_VOIDE_FILE, all on the main server.
     */
    String UPLOAD_IMGS =Server + "uploadImgs.action";

    String UPLOAD_VOICE_FILE =Server + "uploadVoice.action";

    String RELEASE_VOICE_TOPIC =Server + "publishActivity.action";

    String JOY_ACTIVITY_COMMENTS =Server + "joyActivityComment.action";

    String JOY_ACTIVITY_DETAILS_LIST =Server + "joyActivityDetailsList.action";

    String DELETE_JOY_ACTIVITY =Server + "deleteJoyActivity.action";

    String UPLOAD_VOIDE_FILE =Server + "uploadVideo.action";
}
