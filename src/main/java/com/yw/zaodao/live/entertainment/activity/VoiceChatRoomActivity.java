/*
 * Runs a voice chat room screen on the NIM chat room and audio SDKs. onCreate reads the room id
 * and creator flag from the intent, builds the views and asks for microphone permission; only when
 * the permission flow finishes does the helper create or enter the room. The enter callback then
 * fills the title, fetches the guest seats and, for non-creators, loads the creator's profile.
 * Incoming room messages drive the shared member lists, the heat value and the message list, and
 * the creator broadcasts heat to everyone else. Observers registered in onCreate are removed in
 * onDestroy, and audio callbacks update the speaker toggle, the mic indicator and the seat
 * adapter.
 */
package com.yw.zaodao.live.entertainment.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.AVChatStateObserver;
import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.MemberOption;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.yw.zaodao.live.DemoCache;
import com.yw.zaodao.live.R;
import com.yw.zaodao.live.base.util.log.LogUtil;
import com.yw.zaodao.live.entertainment.helper.ChatRoomMemberCache;
import com.yw.zaodao.live.entertainment.helper.ChatSeatHeadAdapter;
import com.yw.zaodao.live.entertainment.helper.VoiceChatRoomHelp;
import com.yw.zaodao.live.entertainment.http.CallBack;
import com.yw.zaodao.live.entertainment.http.ChatRoomHttpClient;
import com.yw.zaodao.live.entertainment.model.UserInfo;
import com.yw.zaodao.live.entertainment.module.GiftAttachment;
import com.yw.zaodao.live.entertainment.module.NTESLikeAttachment;
import com.yw.zaodao.live.entertainment.ui.MessageRecyclerView;
import com.yw.zaodao.live.im.config.AuthPreferences;
import com.yw.zaodao.live.im.session.Container;
import com.yw.zaodao.live.im.session.ModuleProxy;
import com.yw.zaodao.live.im.session.emoji.EmoticonPickerView;
import com.yw.zaodao.live.im.session.emoji.IEmoticonSelectedListener;
import com.yw.zaodao.live.im.session.emoji.MoonUtil;
import com.yw.zaodao.live.im.ui.dialog.DialogMaker;
import com.yw.zaodao.live.im.ui.widget.CircleImageView;
import com.yw.zaodao.live.utils.StackBlurUtil;
import com.yw.zaodao.live.utils.ViewSwitchUtils;
import com.yw.zaodao.live.utils.VoiceLineView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissionItem;

/**
 * Screen for one chat room. It also acts as the message-sending proxy for the input container, the
 * emoticon listener, the audio state observer and the seat click listener.
 */
public class VoiceChatRoomActivity extends AppCompatActivity implements View.OnClickListener, ModuleProxy, IEmoticonSelectedListener, AVChatStateObserver, ChatSeatHeadAdapter.OnItemOnClickListener {

    /**
     * Accounts added on each member-in notification and removed on exit. notifUserChange strips
     * the creator from it, joins it with commas and uploads it.
     */
    List<String> shortInfoList =new ArrayList<>();
    /**
     * Accounts already counted toward heat. getChatRoomMember appends every fetched account on
     * each refresh, so an account can appear more than once; only contains() reads it.
     */
    List<String> cacheUser =new ArrayList<>();
    private LinearLayout llRootView;
    private CircleImageView ivHeadImg;
    private TextView tvLiverName;
    private TextView tvTopic;
    private ImageView toolbarBack;
    private TextView toolbarTitle;
    private TextView toolbarSubtitle;
    private CheckBox cbVoice;
    private CheckBox cbSay;
    private ImageView ivGifts;
    private Container container;
    private ImageView ivInputtext;
    private String roomId;
    private ImageView ivMc;
    private MessageRecyclerView mRvMessageList;
    /**
     * Comes from the intent. It decides between createRoom and enterChatRoom, and whether
     * notifUserChange uploads the member list.
     */
    private boolean isCreator;//是否是群主
    private EmoticonPickerView emoticon_picker_view;
    private LinearLayout llInteractionTools;
    private LinearLayout llInput;
    private ImageView ivExpression;
    private EditText editTextMessage;
    /**
     * Room entry starts only in onFinish, so nothing joins the room until the permission flow
     * completes. A denial only shows a toast.
     */
    PermissionCallback permissionCallback = new PermissionCallback() {
        @Override
        public void onClose() {

        }

        @Override
        public void onFinish() {
            // The identity and both callbacks must be set on the helper before createRoom or
            // enterChatRoom, so their results reach this activity.
            mVoiceChatRoomHelp.setIdentify(isCreator);
            mVoiceChatRoomHelp.setenRoomCallBack(enRoomCallBack);
            mVoiceChatRoomHelp.setHeat(heatCallBack);
            if (isCreator) {
                // The room id is passed as both arguments when creating.
                mVoiceChatRoomHelp.createRoom(roomId, roomId);
            } else {
                mVoiceChatRoomHelp.enterChatRoom(roomId);
            }
            Log.d(TAG, "麦克风权限onFinish: ");

        }

        @Override
        public void onDeny(String permisson, int position) {
            Toast.makeText(VoiceChatRoomActivity.this, "你拒绝了麦克风权限,当前无法发言", Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onGuarantee(String permisson, int position) {

        }
    };
    private Button btSendText;
    private VoiceLineView voicLine;

    //进入房间回调
    CallBack enRoomCallBack = new CallBack<ChatRoomInfo>() {
        @Override
        public void success(ChatRoomInfo chatRoomInfo) {
            mChatRoomInfo = chatRoomInfo;
            toolbarTitle.setText(mChatRoomInfo.getName());
            getChatRoomMember();

            if (!isCreator) {
                ChatRoomHttpClient.getInstance().getUserInfo(chatRoomInfo.getCreator(), mCallBack);
            }
        }

        @Override
        public void fail(int code, String msg) {

        }
    };
    /**
     * Receives a heat value from the helper. The new value appears in the subtitle the next time
     * getChatRoomMember completes.
     */
    CallBack<Integer> heatCallBack = new CallBack<Integer>() {
        @Override
        public void success(Integer value) {
            heat = value;
        }

        @Override
        public void fail(int code, String msg) {
        }
    };
    /**
     * Latest result of the guest fetch, up to six members.
     */
    private List<ChatRoomMember> mChatRoomMembers;
    /**
     * Stays null until entry succeeds, which is why the handlers that read it check for null
     * first.
     */
    ChatRoomInfo mChatRoomInfo;
    /**
     * The reaction depends on the kick reason. For an invalid room, only a non-creator gets a
     * toast, and only once room info exists. For a manager kick, a toast is shown. For any other
     * reason, a toast is shown and the helper's kickoutChatRoom2 runs.
     */
    Observer<ChatRoomKickOutEvent> kickOutObserver = new Observer<ChatRoomKickOutEvent>() {
        @Override
        public void onEvent(ChatRoomKickOutEvent chatRoomKickOutEvent) {
            if (chatRoomKickOutEvent.getReason() == ChatRoomKickOutEvent.ChatRoomKickOutReason.CHAT_ROOM_INVALID) {
                if (mChatRoomInfo != null) {
                    if (!mChatRoomInfo.getCreator().equals(DemoCache.getAccount())) {
                        Toast.makeText( VoiceChatRoomActivity.this, "聊天室已结束",Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (chatRoomKickOutEvent.getReason() == ChatRoomKickOutEvent.ChatRoomKickOutReason.KICK_OUT_BY_MANAGER) {
                //被管理员踢出聊天室
                Toast.makeText( VoiceChatRoomActivity.this, "你已被请出聊天室",Toast.LENGTH_SHORT).show();
            } else {
                chatRoomKickOutEvent.getReason();
                Toast.makeText( VoiceChatRoomActivity.this, "被踢出聊天室",Toast.LENGTH_SHORT).show();
                mVoiceChatRoomHelp.kickoutChatRoom2();

            }
        }
    };
    /**
     * When the login status is one the SDK will not retry by itself, the room is exited and the
     * non-cancelable kicked dialog is shown.
     */
    Observer<StatusCode> userStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode code) {
            if (code.wontAutoLogin()) {
                NIMClient.getService(ChatRoomService.class).exitChatRoom(roomId);
                kickoutChatRoom();
            }
        }
    };
    /**
     * Updates the loading dialog text while connecting and logging in. On UNLOGIN it reads the
     * enter error code, and for 13002 it shows the room status exception toast and exits the room.
     * NET_BROKEN gives a toast. LOGINED and the non-retry statuses do nothing here. Every status
     * is logged.
     */
    Observer<ChatRoomStatusChangeData> onlineStatus = new Observer<ChatRoomStatusChangeData>() {
        @Override
        public void onEvent(ChatRoomStatusChangeData chatRoomStatusChangeData) {
            // 更新聊天室状态通知
            if (chatRoomStatusChangeData.status == StatusCode.CONNECTING) {
                DialogMaker.updateLoadingMessage("连接中...");
            } else if (chatRoomStatusChangeData.status == StatusCode.UNLOGIN) {
                // 判断失败原因，是否是聊天室状态异常
                int code = NIMClient.getService(ChatRoomService.class).getEnterErrorCode( roomId
                );
                // 如果是，弹个toast，并且退出聊天室
                if (code == 13002) {
                    Toast.makeText(VoiceChatRoomActivity.this, R.string.chatroom_status_exception,Toast.LENGTH_SHORT).show();
                    // 注销聊天室
                    NIMClient.getService(ChatRoomService.class).exitChatRoom( roomId);

                }
            } else if (chatRoomStatusChangeData.status == StatusCode.LOGINING) {
                DialogMaker.updateLoadingMessage("登录中...");
            } else {
                if (chatRoomStatusChangeData.status == StatusCode.LOGINED) {

                } else if (chatRoomStatusChangeData.status.wontAutoLogin()) {

                } else {
                    if (chatRoomStatusChangeData.status == StatusCode.NET_BROKEN) {
                        Toast.makeText(VoiceChatRoomActivity.this, "当前网络不可用",Toast.LENGTH_SHORT).show();

                    }
                }
            }
            LogUtil.i( TAG, "Chat Room Online Status:" + chatRoomStatusChangeData.status.name());

        }
    };
    private static final String TAG = "VoiceChatRoomActivity";
    private ChatSeatHeadAdapter adapter;

    /**
     * Profiles fetched through mCallBack. checkSeat1 uses it to find the creator and then removes
     * the creator's entry.
     */
    List<UserInfo> chatRoomList =new ArrayList<>();
    /**
     * 注册聊天室聊天消息监听
     */
    Observer<List<ChatRoomMessage>> incomingChatRoomMsg = new Observer<List<ChatRoomMessage>>() {
        @Override
        public void onEvent(List<ChatRoomMessage> messages) {
            if (messages == null || messages.isEmpty()) {
                return;
            }
            for (ChatRoomMessage message : messages) {
                if (message!=null&&message.getAttachment()instanceof GiftAttachment) {
                    ((GiftAttachment) message.getAttachment()).getGiftType();
                } else if (message!=null&&message.getAttachment()instanceof NTESLikeAttachment) {

                } else if (message!=null&&message.getAttachment() instanceof ChatRoomNotificationAttachment) {
                    ChatRoomNotificationAttachment notificationAttachment = (ChatRoomNotificationAttachment) message.getAttachment();
                    if (notificationAttachment.getType() == NotificationType.ChatRoomMemberIn) {
                        addMember(message);
                        getChatRoomMember();
                        notifyMessageChange(message, true);

                    } else if (notificationAttachment.getType() == NotificationType.ChatRoomMemberExit) {
                        removeMember(message);
                        getChatRoomMember();
                    }
                } else {
                    if (message!=null&&message.getRemoteExtension() != null) {
                        if (message.getRemoteExtension().containsKey("system")) {
                            //系统提示
                            getChatRoomMember();
                            notifyMessageChange(message, true);
                        } else {
                            if (message.getRemoteExtension().containsKey("hot")) {
                                Map<String, Object> remoteExtension = message.getRemoteExtension();
                                try {
                                    // The value is stringified and then parsed, so "120" gives
                                    // 120. A value that does not parse is caught and leaves heat
                                    // unchanged.
                                    heat = Integer.parseInt(String.valueOf(remoteExtension.get("hot")));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                getChatRoomMember();
                            } else {
                                notifyMessageChange(message, true);
                            }
                        }
                    } else {
                        notifyMessageChange(message, true);
                    }

                }
            }
        }
    };
    /**
     * Set by checkSeat1 once the creator's profile is found. While createInfo is null, the head
     * tap does nothing and the kick button stays disabled.
     */
    UserInfo createInfo;
    String createUserid;
    /**
     * Each fetched profile is appended and checkSeat1 runs again. Fetching the same user twice
     * adds two entries.
     */
    CallBack mCallBack = new CallBack<UserInfo>() {
        @Override
        public void success(UserInfo userInfo) {

            chatRoomList.add(userInfo);
            checkSeat1();
        }

        @Override
        public void fail(int code, String msg) {
        }
    };
    /**
     * Mutable copy of the creator's avatar. Tapping the blur view uses it to restore the
     * background.
     */
    Bitmap liverHeadImg;
    /**
     * Message 1 builds the input container later, when initView found no room id; the handler also
     * runs the delayed tasks posted elsewhere.
     */
    Handler mHandler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Log.d(TAG, "handleMessage: 聊天模块准备完毕");
                    container = new Container(  VoiceChatRoomActivity.this, roomId, SessionTypeEnum.ChatRoom, VoiceChatRoomActivity.this);
                    break;
            }
        }
    };
    private VoiceChatRoomHelp mVoiceChatRoomHelp;


    /**
     * Extra keys shared by startAcitivty and parseIntent; both sides must use the same strings.
     */
    private static final String EXTRA_MEETING_NAME = "EXTRA_MEETING_NAME";
    private static final String EXTRA_ROOM_ID = "ROOM_ID";
    private static final String EXTRA_CREATOR = "EXTRA_CREATOR";

    /**
     * Order matters here. parseIntent sets roomId before initView builds the container. initLis
     * dereferences the views that initView finds. The permission callback needs the helper created
     * just above.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(null);

        setContentView(R.layout.activity_chatroom);
        mVoiceChatRoomHelp = new VoiceChatRoomHelp(this);
        // 解析intent
        parseIntent();
        initView();
        initLis();
        initcPermission();
        registerObservers(true);
    }

    /**
     * Requests only RECORD_AUDIO, and the result goes to permissionCallback.
     */
    private void initcPermission() {
        //初始化
        List<PermissionItem> permissonItems = new ArrayList<PermissionItem>();

        permissonItems.add(new PermissionItem(Manifest.permission.RECORD_AUDIO, "麦克风", R.drawable.icon_record));
        HiPermission.create(this)
                .permissions(permissonItems)
                .style(R.style.permissionbluestyle)
                .checkMutiPermission(permissionCallback);

    }

    /**
     * A single method adds or removes all five observers. Removal works because the same field
     * instances are passed with false in onDestroy.
     */
    private void registerObservers(boolean register) {
        AVChatManager.getInstance().observeAVChatState(this, register);
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(incomingChatRoomMsg, register);
        NIMClient.getService(ChatRoomServiceObserver.class).observeOnlineStatus(onlineStatus, register);
        NIMClient.getService(ChatRoomServiceObserver.class).observeKickOutEvent(kickOutObserver, register);
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(userStatusObserver, register);
    }


    /**
     * 被T出聊天室
     */
    public void kickoutChatRoom() {
        AlertDialog.Builder builder = new AlertDialog.Builder(VoiceChatRoomActivity.this);
        builder.setTitle("温馨提示");
        builder.setMessage("你的账号可能在别处登录,你被踢下线!");
        builder.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                mVoiceChatRoomHelp.kickoutChatRoom();

            }
        });
        builder.setCancelable(false);
        builder.show();

    }

    /**
     * 退出房间接口
     *
     * @param message
     */
    private void removeMember(ChatRoomMessage message) {
        if (message != null) {
            String account = message.getFromAccount();

            if (mChatRoomInfo != null) {
                removeUser(account);
            }
        }

    }

    /**
     * Shown when the creator leaves; confirming exits the room through the helper.
     */
    private void buildAlertDialogMaterial() {
        AlertDialog.Builder builder = new AlertDialog.Builder(VoiceChatRoomActivity.this);
        builder.setTitle("温馨提示");
        builder.setMessage("房主已经离开,去其他聊天室看看吧");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                mVoiceChatRoomHelp.exitChatRoom();
            }
        });
        builder.show();
    }

    /**
     * List.remove(Object) drops only the first matching account. If the account is the creator,
     * the leave dialog is shown. The loop keeps the last matching profile and removes only that
     * one. The upload runs only when a profile was found.
     */
    private void removeUser(String account) {

        shortInfoList.remove(account);
        if (account.equals(mChatRoomInfo.getCreator())) {
            buildAlertDialogMaterial();
        }
        UserInfo downuserInfo = null;
        for (int i = 0; i < chatRoomList.size(); i++) {
            UserInfo userInfo = chatRoomList.get(i);
            String userid = userInfo.getUserid();
            if (userid.equals(account)) {
                downuserInfo = userInfo;
            }
        }
        if ( downuserInfo != null) {
            chatRoomList.remove(downuserInfo);
            notifUserChange();
        }
    }

    /**
     * 服务器里保存起来,以供显示列表
     */
    private void notifUserChange() {
        String allUser ="";
        if (shortInfoList != null && mChatRoomInfo != null) {
            if (shortInfoList.contains(mChatRoomInfo.getCreator())) {
                //移除房主
                shortInfoList.remove(mChatRoomInfo.getCreator());
            }
        }
        for (int i = 0; i < shortInfoList.size(); i++) {
            String user = shortInfoList.get(i);
            if (i < shortInfoList.size() - 1) {
                allUser = allUser + user + ",";
            } else {
                allUser = allUser + user;
            }
        }
        String s = allUser;
        if (isCreator){
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ChatRoomHttpClient.getInstance().updateLiverBroadcast(roomId,s,null);
                }
            },100);
        }
    }
    //聊天室成员呼叫此方法,查询聊天室成员

    private void getChatRoomMember() {
        NIMClient.getService(ChatRoomService.class).fetchRoomMembers( roomId, MemberQueryType.GUEST, 0, 6 ).setCallback(new RequestCallbackWrapper<List<ChatRoomMember>>() {
            @Override
            public void onResult(int code, List<ChatRoomMember> chatRoomMembers, Throwable throwable) {
                if (chatRoomMembers != null) {
                    VoiceChatRoomActivity.this.mChatRoomMembers = chatRoomMembers;
                    if (mChatRoomMembers != null) {
                        int size =mChatRoomMembers.size();
                        toolbarSubtitle.setText((size + 1) + "人在线,热度值" + heat);
                    }
                    for (ChatRoomMember mChatRoomMember : mChatRoomMembers) {
                        cacheUser.add(mChatRoomMember.getAccount());
                    }
                    if (adapter != null) {
                        adapter.setData(mChatRoomMembers);
                    }
                }

            }
        });
    }

    /**
     * 新成员增加接口
     *
     * @param message
     */

    private void addMember(ChatRoomMessage message) {
        String account = message.getFromAccount();
        if (mChatRoomInfo != null){
            if (!account.equals(mChatRoomInfo.getCreator())) {
                if (!cacheUser.contains(account)) {
                    heat += 10;
                    cacheUser.add(account);
                }

            }
        }
        if (mChatRoomInfo != null&&mChatRoomInfo.getCreator().equals(DemoCache.getAccount())){
            sendHeat();
        }

        shortInfoList.add(account);
        notifUserChange();
        ChatRoomHttpClient.getInstance().getUserInfo(account, mCallBack);

    }

    /**
     * Non-creators start from the stored "heat" preference; creators start at 0. The value changes
     * through heatCallBack, "hot" messages and addMember.
     */
    int heat ;
    /**
     * 只能创建者发送消息
     */
    private void sendHeat() {
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage(container.account, "");
        Map<String,Object> map=new HashMap<>();
        map.put("hot",""+heat);
        message.setRemoteExtension(map);
        NIMClient.getService(ChatRoomService.class).sendMessage(message, false);
    }
    /**
     * 只能创建者发送消息
     */

    private void sendOther(String notice) {
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage(container.account, "");
        Map<String,Object> map=new HashMap<>();
        map.put("system",notice);
        message.setRemoteExtension(map);
        NIMClient.getService(ChatRoomService.class).sendMessage(message, false);
        notifyMessageChange(message, true);

    }

    protected void parseIntent() {
        getIntent().getStringExtra(EXTRA_MEETING_NAME);
        roomId= getIntent().getStringExtra(EXTRA_ROOM_ID);
        isCreator=getIntent().getBooleanExtra(EXTRA_CREATOR,false);
        // Only non-creators load the saved heat; a creator keeps the field's default of 0.
        if (!isCreator) {
            heat = AuthPreferences.getInt("heat");// 热度值
        }

    }

    /**
     * Public entry point. CLEAR_TOP together with SINGLE_TOP reuses an instance already at the top
     * of the task instead of stacking a new one.
     */
    public static void start(Context context,String meetingName, String roomId,  boolean isCreator) {
        VoiceChatRoomActivity.startAcitivty(context,  meetingName, roomId, isCreator);
    }

    private static void startAcitivty(Context context, String meetingName, String roomId, boolean isCreator) {
        Intent intent = new Intent();
        intent.setClass(context, VoiceChatRoomActivity.class);
        intent.putExtra(EXTRA_MEETING_NAME, meetingName);
        intent.putExtra(EXTRA_ROOM_ID, roomId);
        intent.putExtra(EXTRA_CREATOR, isCreator);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
    /**
     * super is not called; leaving is handed to the helper's logoutChatRoom.
     */
    @Override
    public void onBackPressed() {

        mVoiceChatRoomHelp.logoutChatRoom();

    }

    @Override
    protected void onDestroy() {
        registerObservers(false);
        super.onDestroy();
    }

    /**
     * Must run after initView, since every listener target is found there.
     */
    private void initLis() {
        ivHeadImg.setOnClickListener(this);
        cbVoice.setOnClickListener(this);
        cbSay.setOnClickListener(this);
        ivGifts.setOnClickListener(this);
        ivInputtext.setOnClickListener(this);
        btSendText.setOnClickListener( this );
        toolbarBack.setOnClickListener( this );
        ivExpression.setOnClickListener(this );
        editTextMessage.addTextChangedListener(new TextWatcher() {
            // onTextChanged records the start and length of the change, so afterTextChanged
            // converts emoticon codes only in that range. This reads container.activity, so typing
            // requires the container to exist.
            private int start;
            private int count;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.start = start;
                this.count = count;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 替换文本，重新编排文本
                MoonUtil.replaceEmoticons(container.activity, s, start, count);
            }
        });

    }
    /**
     * With a non-empty room id, the container is built now; otherwise message 1 builds it after
     * 2000 ms. Seats use a three-column grid, and the adapter gets the blur view as its
     * background.
     */
    private void initView() {
        llRootView = (LinearLayout) findViewById( R.id.ll_RootView );
        voicLine = (VoiceLineView) findViewById( R.id.voicLine  );
        ivMc = (ImageView) findViewById( R.id.iv_mc );
        ivHeadImg = (CircleImageView)findViewById( R.id.iv_headImg );
        tvLiverName = (TextView)findViewById( R.id.tv_liverName );
        tvTopic = (TextView)findViewById( R.id.tv_topic );
        toolbarBack = (ImageView) findViewById( R.id.toolbar_goBack );
        toolbarTitle = (TextView) findViewById( R.id.toolbar_title );
        toolbarSubtitle =(TextView) findViewById( R.id.toolbar_subtitle );
        toolbarTitle.setTextColor(Color.WHITE);
        toolbarSubtitle.setVisibility(View.VISIBLE);
        toolbarSubtitle.setTextColor(Color.WHITE);
        toolbarSubtitle.setText("");
        cbVoice = (CheckBox)findViewById( R.id.cb_voice );
        cbSay = (CheckBox)findViewById( R.id.cb_say );
        ivGifts = (ImageView)findViewById( R.id.iv_gifts );
        ivInputtext = (ImageView) findViewById( R.id.iv_msg );
        mBlurView = (ImageView) findViewById( R.id.blurView );
        mBlurView.setOnClickListener(this);
        if (!TextUtils.isEmpty(roomId)) {
            container = new Container( this, roomId, SessionTypeEnum.ChatRoom, this);

        } else {
            mHandler.sendEmptyMessageDelayed(1,2000);
        }

        tvTopic.setText(roomId);
        toolbarTitle.setText("加载中...");

        RecyclerView rvUserhead =  (RecyclerView) findViewById( R.id.rv_userhead );
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rvUserhead.setLayoutManager(gridLayoutManager);
        adapter = new ChatSeatHeadAdapter(this);
        adapter.setBackground( mBlurView );
        adapter.setOnItemOnClickListener( this );
        rvUserhead.setAdapter(adapter);
        llInteractionTools = (LinearLayout) findViewById( R.id.ll_interactionTools );
        llInput = (LinearLayout) findViewById( R.id.ll_input );
        emoticon_picker_view = (EmoticonPickerView) findViewById( R.id.emoticon_picker_view );
        ivExpression = (ImageView) findViewById( R.id.iv_expression );
        editTextMessage = (EditText) findViewById( R.id.editTextMessage );
        btSendText = (Button) findViewById( R.id.bt_sendText );
        mRvMessageList = (MessageRecyclerView) findViewById( R.id.rv_messageList );


    }

    /**
     * 将消息显示
     *
     * @param imMessage
     * @param scrollToBottom
     */
    private void notifyMessageChange(IMMessage imMessage, boolean scrollToBottom) {
        mRvMessageList.addMessageData(imMessage);
    }

    /**
     * 位置1 房主
     */

    private void checkSeat1() {
        for (int i = 0; i < chatRoomList.size(); i++) {
            UserInfo userInfo = chatRoomList.get(i);
            String userid = userInfo.getUserid();
            if (mVoiceChatRoomHelp.mRoomInfo != null &&userid.equals(mVoiceChatRoomHelp.mRoomInfo.getCreator())) {
                createInfo = userInfo;
                createUserid = userid;
                tvLiverName.setText(createInfo.getNickname());
                String headUrl = createInfo.getHeadimg();
                Log.d(TAG, "checkSeat1: "+headUrl);
                if ( !VoiceChatRoomActivity.this.isFinishing()) {
                    Glide.with(this).load( headUrl ).asBitmap().error(R.drawable.avatar).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            liverHeadImg = resource.copy(resource.getConfig(), true);
                            if (liverHeadImg != null) {
                                ivHeadImg.setImageBitmap(resource);
                                setBlurBg( liverHeadImg);
                            }

                        }
                    });
                }
            }
        }
        chatRoomList.remove(createInfo);
        if (chatRoomList.size()!=0){
            UserInfo userInfo = chatRoomList.get(chatRoomList.size()-1);
            if ( !VoiceChatRoomActivity.this.isFinishing()) {

                Glide.with(this).load( userInfo.getHeadimg() ).asBitmap().error(R.drawable.avatar_def_circle).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        setBlurBg( resource );
                    }
                });
            }
        }

    }

    private ImageView mBlurView;

    /**
     * Blurs with radius 8, sets the image, then animates the background switch. A null bitmap or
     * view is ignored.
     */
    private void setBlurBg(Bitmap resource) {
        if (resource != null && mBlurView != null) {
            Bitmap newBitmap = StackBlurUtil.doBlur( resource , 8, true);
            mBlurView.setImageBitmap(newBitmap);
            ViewSwitchUtils.startSwitchBackgroundAnim( mBlurView, newBitmap);
        }
    }
    /**
     * Switches the background without blurring. It is ignored while the creator's avatar has not
     * loaded.
     */
    private void setBlurHomeBg(Bitmap resource) {
        if (resource != null && mBlurView != null) {
            ViewSwitchUtils.startSwitchBackgroundAnim( mBlurView, resource);
        }
    }
    /**
     * Shows either the tool row or the input row, always collapses the emoticon picker, then shows
     * or hides the keyboard to match.
     */
    private void switchInput(boolean isInput) {
        if (isInput) {
            llInteractionTools.setVisibility(View.GONE);
            llInput.setVisibility(View.VISIBLE);
        } else {
            llInteractionTools.setVisibility(View.VISIBLE);
            llInput.setVisibility(View.GONE);
        }
        //默认表情都收起
        emoticon_picker_view.setVisibility(View.GONE);
        switchInputMethod(isInput);
    }

    /**
     * 切换输入法
     *
     * @param on
     */
    private void switchInputMethod(boolean on) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (on) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            imm.showSoftInput( editTextMessage, InputMethodManager.SHOW_FORCED);
            imm.hideSoftInputFromWindow(editTextMessage.getWindowToken(), 0);
        }
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.iv_headImg) {
            //点击头像显示操作菜单
            if (createInfo == null) {
                return;
            }
            ChatRoomHttpClient.getInstance().getUserInfo(createInfo.getUserid(), new CallBack<UserInfo>() {
                @Override
                public void success(UserInfo userInfo) {
                    VoiceChatRoomActivity.this.showSelectDialog(userInfo);
                }

                @Override
                public void fail(int code, String msg) {
                    Toast.makeText(  VoiceChatRoomActivity.this, "网络开小差了", Toast.LENGTH_SHORT).show();
                }
            });
        } else if (i == R.id.cb_voice) {

            // A checked box turns the speaker off, which matches onAudioDeviceChanged unchecking
            // the box for the speaker.
            AVChatManager.getInstance().setSpeaker(!cbVoice.isChecked());
        } else if (i == R.id.cb_say) {

            // A checked box mutes the local microphone.
            AVChatManager.getInstance().muteLocalAudio(cbSay.isChecked());
        } else if (i == R.id.iv_gifts) {

        } else if (i == R.id.iv_msg) {
            editTextMessage.requestFocus();
            switchInput(true);

        } else if (i == R.id.bt_sendText) {
            onTextMessageSendButtonPressed(editTextMessage.getText().toString().trim());
        }else if (i == R.id.blurView) {
            // Tapping the background leaves input mode and restores the creator's unblurred
            // avatar.
            switchInput(false);

            setBlurHomeBg(liverHeadImg);
        } else if (view == toolbarBack) {
            mVoiceChatRoomHelp.logoutChatRoom();
        } else if (view == ivExpression) {
            // Toggles between the emoticon picker and the keyboard, hiding one before showing the
            // other.
            if (emoticon_picker_view.getVisibility() == View.GONE) {
                //隐藏键盘
                switchInputMethod(false);
                //展开表情
                emoticon_picker_view.setVisibility(View.VISIBLE);
                emoticon_picker_view.show(VoiceChatRoomActivity.this);
            } else {
                //展开键盘
                switchInputMethod(true);
                emoticon_picker_view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 根据userid匹配用户信息
     */

    private UserInfo getChatUserInfo(String tag) {
        UserInfo userInfo1 =null;
        for (int i = 0; i < chatRoomList.size(); i++) {
            UserInfo userInfo = chatRoomList.get(i);
            String userid = userInfo.getUserid();
            if (userid.equals(tag)) {
                userInfo1 = userInfo;
            }
        }
        return userInfo1;
    }

    /**
     * Text that is empty after trimming only gets a toast and closes the input. Otherwise the
     * message is sent through the container's proxy, and the field is cleared when that returns
     * true.
     */
    public void onTextMessageSendButtonPressed(String msg) {
        if (TextUtils.isEmpty(msg)) {
            Toast.makeText(VoiceChatRoomActivity.this, "你没有输入任何消息！", Toast.LENGTH_SHORT).show();
            switchInput(false);
            return;
        }
        switchInput(false);
        IMMessage textMessage = ChatRoomMessageBuilder.createChatRoomTextMessage(container.account, msg);
        if (container.proxy.sendMessage(textMessage)) {
            restoreText(true);
        }
    }

    /**
     * 恢复文本消息输入框
     *
     * @param clearText 是否清空原消息
     */
    private void restoreText(boolean clearText) {
        if (clearText) {
            editTextMessage.setText("");
        }
    }

    /**
     * When the member cache knows the sender's member type, its value is attached under "type".
     * Receivers then take the plain display branch, as they do for a message with no extension.
     * The message is shown locally at once, whatever the send outcome, and true is always
     * returned. Failure code 13004 is reported as being muted.
     */
    @Override
    public boolean sendMessage(IMMessage msg) {
        ChatRoomMessage chatRoomMessage = (ChatRoomMessage) msg;

        Map<String, Object> ext = new HashMap<>();
        ChatRoomMember chatRoomMember = ChatRoomMemberCache.getInstance().getChatRoomMember(  roomId, DemoCache.getAccount());
        if (chatRoomMember != null) {
            MemberType memberType = chatRoomMember.getMemberType();
            if (memberType!=null) {
                ext.put("type",memberType.getValue());
                chatRoomMessage.setRemoteExtension(ext);

            }
        }
        NIMClient.getService(ChatRoomService.class).sendMessage(chatRoomMessage, false ).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
            }

            @Override
            public void onFailed(int code) {
                if (code == 13004) {
                    Toast.makeText(DemoCache.getContext(), "用户被禁言", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(DemoCache.getContext(), "消息发送失败：code:" + code, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onException(Throwable exception) {
                Toast.makeText(DemoCache.getContext(), "消息发送失败！", Toast.LENGTH_SHORT).show();
            }
        });
        notifyMessageChange(msg, true);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    /**
     * Input panel hooks do nothing here, and long click is disabled.
     */
    @Override
    public void onInputPanelExpand() {


    }

    @Override
    public void shouldCollapseInputPanel() {


    }

    @Override
    public boolean isLongClickEnabled() {
        return false;
    }

    /**
     * "/DEL" sends a delete key press. Any other key replaces the current selection; a negative
     * selection index is clamped to 0, so the text goes at the start.
     */
    @Override
    public void onEmojiSelected(String key) {
        Editable mEditable = editTextMessage.getText();
        if (key.equals("/DEL")) {
            editTextMessage.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else {
            int start = editTextMessage.getSelectionStart();
            int end = editTextMessage.getSelectionEnd();
            start = (start < 0 ? 0 : start);
            end = (end < 0 ? 0 : end);
            mEditable.replace(start, end, key);
        }
    }

    /**
     * Fetches the tapped member's current profile before showing the menu; a failed fetch is
     * silent.
     */
    @Override
    public void onItemOnClickListener(String userid) {
        //点击头像显示操作菜单
        ChatRoomHttpClient.getInstance().getUserInfo(userid, new CallBack<UserInfo>() {
            @Override
            public void success(UserInfo userInfo) {
                VoiceChatRoomActivity.this.showSelectDialog(userInfo);
            }

            @Override
            public void fail(int code, String msg) {

            }
        });

    }

    /**
     * Bottom-sheet menu; setting y to the display height pins it to the bottom. The kick button is
     * disabled unless the viewer is the creator, and the follow label comes from the profile's
     * attention flag.
     */
    private void showSelectDialog(UserInfo userInfo) {

        if (userInfo != null) {
            final View bottomChoose_View = getLayoutInflater().inflate(R.layout.dialog_psersion_choose, null);
            final Dialog dialog = new Dialog(  this, R.style.transparentFrameWindowStyle);
            dialog.setContentView(bottomChoose_View, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            Window window = dialog.getWindow();
            // 设置显示动画
            window.setWindowAnimations(R.style.main_menu_animstyle);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.x = 0;
            wl.y =  getWindowManager().getDefaultDisplay().getHeight();
            // 以下这两句是为了保证按钮可以水平满屏
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            // 设置显示位置
            dialog.onWindowAttributesChanged(wl);
            // 设置点击外围解散
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            Button btn_home = (Button) window.findViewById(R.id.btn_home);
            final Button btn_like = (Button) window.findViewById(R.id.btn_like);
            Button btn_kicked = (Button) window.findViewById(R.id.btn_kicked);
            Button btn_cancle = (Button) window.findViewById(R.id.btn_cancle);

            if (createInfo == null || !createInfo.getUserid().equals(DemoCache.getAccount())) {
                btn_kicked.setEnabled(false);
                btn_kicked.setClickable(false);
            }
            if (userInfo.getAttention()) {
                btn_like.setText("已关注");
            } else {
                btn_like.setText("关注");
            }

            btn_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String user_id = userInfo.getUserid();
                    Intent intent = new Intent("android.intent.action.personhomepageact");
                    intent.putExtra("userid",user_id);
                    VoiceChatRoomActivity.this.startActivity( intent );
                    dialog.dismiss();
                }
            });
            // Following yourself is refused. Otherwise the label flips and the server gets "0" to
            // follow or "1" to unfollow.
            btn_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (userInfo.getUserid().equals(DemoCache.getAccount())) {
                        Toast.makeText(  VoiceChatRoomActivity.this, "无法关注自己", Toast.LENGTH_SHORT).show();
                    } else {
                        if (btn_like.getText().toString().equals("关注")) {
                            btn_like.setText("已关注");
                            likeAndUnlike("0", userInfo.getUserid());
                        } else {
                            btn_like.setText("关注");
                            likeAndUnlike("1", userInfo.getUserid());
                        }
                        dialog.dismiss();
                    }
                }
            });
            // Repeats the creator check, since createInfo may have changed after the dialog
            // opened.
            btn_kicked.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (createInfo.getUserid().equals(DemoCache.getAccount())) {
                        VoiceChatRoomActivity.this.kic(userInfo);
                    } else {
                        Toast.makeText(  VoiceChatRoomActivity.this, "权限不够,只有房主才能踢人", Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                }
            });
            btn_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

        }

    }

    /**
     * Blacklists the member in this room. On success the member is removed locally, the seats are
     * refreshed and a "system" notice is broadcast to everyone.
     */
    private void kic(UserInfo userInfo) {
        MemberOption option =new MemberOption(roomId,userInfo.getUserid());

        NIMClient.getService(ChatRoomService.class).markChatRoomBlackList(true, option ).setCallback(new RequestCallback<ChatRoomMember>() {
            @Override
            public void onSuccess(ChatRoomMember chatRoomMember) {
                removeUser(userInfo.getUserid());
                getChatRoomMember();
                sendOther(userInfo.getNickname()+"被请出了聊天室,请大家文明发言");
                Toast.makeText(VoiceChatRoomActivity.this, "踢人操作成功",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailed(int i) {
                Toast.makeText(VoiceChatRoomActivity.this, "踢人操作失败",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onException(Throwable throwable) {
                Toast.makeText(VoiceChatRoomActivity.this, "踢人操作失败",Toast.LENGTH_SHORT).show();
            }
        } );
    }


    /**
     * The same success and failure toasts are shown for both follow and unfollow.
     */
    private void likeAndUnlike(String s, String userid) {
        ChatRoomHttpClient.getInstance().followTa(userid, s, new CallBack<Boolean>() {
            @Override
            public void success(Boolean aBoolean) {
                Toast.makeText(  VoiceChatRoomActivity.this, "关注成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void fail(int code, String msg) {
                Toast.makeText(  VoiceChatRoomActivity.this, "关注失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onStickerSelected(String categoryName, String stickerName) {
        Log.d(TAG, "表情选中监听" + categoryName + stickerName);
    }

    /**
     * These audio and video state callbacks only log their arguments.
     */
    @Override
    public void onTakeSnapshotResult(String account, boolean success, String file) {

        Log.d(TAG, "用户执行截图后会回调" + account + success + file);

    }

    @Override
    public void onConnectionTypeChanged(int netType) {

        Log.d(TAG, "连接类型发生变化" + netType);

    }

    @Override
    public void onAVRecordingCompletion(String account, String filePath) {

        Log.d(TAG, "本地网络类型发生改变回调" + account + filePath);

    }

    @Override
    public void onAudioRecordingCompletion(String filePath) {

        Log.d(TAG, "当用户录制语音结束时回调，会通知录制文件路径。" + filePath);

    }

    @Override
    public void onLowStorageSpaceWarning(long availableSize) {

        Log.d(TAG, "当存储空间不足时的警告回调" + availableSize);

    }

    @Override
    public void onFirstVideoFrameAvailable(String account) {

        Log.d(TAG, "当用户第一帧视频画面绘制前通知" + account);

    }

    @Override
    public void onVideoFpsReported(String account, int fps) {

        Log.d(TAG, "实时汇报用户的视频绘制帧率" + account + fps);

    }

    @Override
    public void onJoinedChannel(int code, String audioFile, String videoFile) {

        Log.d(TAG, "当前音视频服务器连接回调" + code + audioFile + videoFile);

    }

    @Override
    public void onLeaveChannel() {

        Log.d(TAG, "自己成功离开频道回调");

    }

    @Override
    public void onUserJoined(String account) {

        Log.d(TAG, "加入当前音视频频道用户帐号回调，则会回调" + account);
    }

    @Override
    public void onUserLeave(String account, int event) {

        Log.d(TAG, "通话过程中，若有用户离开，则会回调" + account + "===" + event);

    }

    @Override
    public void onProtocolIncompatible(int status) {

        Log.d(TAG, "若语音视频通话双方软件版本不兼容，则会回调" + status);

    }

    @Override
    public void onDisconnectServer() {

        Log.d(TAG, "通话过程中，从服务器断开连接, 当自己断网超时后，会回调: ");

    }

    @Override
    public void onNetworkQuality(String account, int quality) {

        Log.d(TAG, "通话过程中网络状态发生变化，会回调 " + account + quality);

    }

    @Override
    public void onCallEstablished() {

        Log.d(TAG, "音视频连接成功建立回调 ");

    }

    @Override
    public void onDeviceEvent(int code, String desc) {

        Log.d(TAG, "视频设备状态发生改变时，会回调" + code + desc);

    }

    @Override
    public void onFirstVideoFrameRendered(String user) {

        Log.d(TAG, "当用户第一帧视频画面绘制后通知" + user);

    }

    @Override
    public void onVideoFrameResolutionChanged(String user, int width, int height, int rotate) {

        Log.d(TAG, "当用户视频画面的分辨率改变时通知" + user + width + height + rotate);

    }

    @Override
    public boolean onVideoFrameFilter(AVChatVideoFrame frame) {
        Log.d(TAG, "实时汇报用户的视频绘制帧率" + frame);
        return false;
    }

    @Override
    public boolean onAudioFrameFilter(AVChatAudioFrame frame) {

        Log.d(TAG, "当用户开始外部语音处理后" + frame);

        return false;
    }

    /**
     * Device 0 (the speaker) unchecks the speaker box; devices 1, 2 and 3 check it, which keeps
     * the box consistent with the setSpeaker call in onClick.
     */
    @Override
    public void onAudioDeviceChanged(int device) {
        Log.d(TAG, "onAudioDeviceChanged: "+device);
        switch ( device) {
            case 0:
                Toast.makeText(  VoiceChatRoomActivity.this, "你已经切换到扬声器", Toast.LENGTH_SHORT).show();
                Log.d(TAG, "onAudioDeviceChanged:你已经切换到扬声器 " );
                if (cbVoice != null) {
                    cbVoice.setChecked(false);
                }
                break;
            case 1:
                Toast.makeText(  VoiceChatRoomActivity.this, "你已经切换到有线耳机", Toast.LENGTH_SHORT).show();
                Log.d(TAG, "onAudioDeviceChanged:你已经切换到有线耳机 " );
                if (cbVoice != null) {
                    cbVoice.setChecked(true);
                }
                break;
            case 2:
                Toast.makeText(  VoiceChatRoomActivity.this, "你已经切换到听筒", Toast.LENGTH_SHORT).show();
                Log.d(TAG, "onAudioDeviceChanged:你已经切换到听筒 " );
                if (cbVoice != null) {
                    cbVoice.setChecked(true);
                }
                break;
            case 3:
                Toast.makeText(  VoiceChatRoomActivity.this, "你已经切换到蓝牙", Toast.LENGTH_SHORT).show();
                Log.d(TAG, "onAudioDeviceChanged:你已经切换到蓝牙 " );
                if (cbVoice != null) {
                    cbVoice.setChecked(true);
                }
                break;
            default:
                break;

        }
    }

    /**
     * Only the creator's energy controls the mic icon: 149 hides it and 150 shows it. Nothing
     * changes until room info exists. The whole map reaches the seat adapter one second later.
     */
    @Override
    public void onReportSpeaker(final Map<String, Integer> speakers, int mixedEnergy) {
        for (Map.Entry<String, Integer> entry : speakers.entrySet()) {

            Log.d(TAG, mixedEnergy + "发言者: " + speakers);
            if (ivMc != null) {
                if (mChatRoomInfo!=null&&mChatRoomInfo.getCreator().equals(entry.getKey())) {
                    if (entry.getValue() < 150) {
                        ivMc.setVisibility(View.INVISIBLE);
                    } else {
                        ivMc.setVisibility(View.VISIBLE);
                    }
                }
            }

        }
        if (mHandler != null) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "run: 设置音频");
                    adapter.setVoiceData(speakers);
                }
            }, 1000);
        }


    }

    /**
     * Live start and stop, and audio mixing events, are only logged.
     */
    @Override
    public void onStartLiveResult(int code) {

        Log.d(TAG, "开始画面? " + code);

    }

    @Override
    public void onStopLiveResult(int code) {

        Log.d(TAG, "停止画面? " + code);

    }

    @Override
    public void onAudioMixingEvent(int event) {

        Log.d(TAG, "伴音事件 " + event);

    }
}
