/*
 * Shared screen logic for live rooms, run by onCreate in a fixed order: read the intent, set the
 * layout, pass isCreator to the private-message fragment, let subclasses set up, find the views
 * and gift grid, register chat-room observers, then enter the room. Success sets roomInfo and
 * calls updateUI; failure shows a toast and finishes. Incoming messages for this room and locally
 * sent ones both pass through onMessage, which plays gift animations, counts likes and filters
 * what reaches the message list. Connection, kick-out and account-status observers call the
 * subclass hooks; onDestroy undoes the registration and leaves the room.
 */
package com.yw.zaodao.live.entertainment.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.yw.zaodao.live.R;
import com.yw.zaodao.live.base.ui.TActivity;
import com.yw.zaodao.live.entertainment.adapter.GiftAdapter;
import com.yw.zaodao.live.entertainment.constant.GiftType;
import com.yw.zaodao.live.entertainment.constant.LiveType;
import com.yw.zaodao.live.entertainment.fragment.ShareFragment;
import com.yw.zaodao.live.entertainment.fragment.SoloFragment;
import com.yw.zaodao.live.entertainment.giftanimator.GiftAnimation;
import com.yw.zaodao.live.entertainment.helper.ChatRoomMemberCache;
import com.yw.zaodao.live.entertainment.module.GiftAttachment;
import com.yw.zaodao.live.entertainment.module.NTESLikeAttachment;
import com.yw.zaodao.live.entertainment.ui.MessageRecyclerView;
import com.yw.zaodao.live.livePresenter.LivePresenter;

import java.util.List;

/**
 * 直播间基类（主播 LiveActivity、观众 AudienceActivity）：进入云信聊天室，
 * 接收聊天/礼物/点赞消息，礼物动画，私信与分享页，发送聊天消息。
 */
public abstract class LivePlayerBaseActivity extends TActivity {

    /**
     * Set to this in onCreate; used inside callbacks for toasts and intents.
     */
    protected Context mContext;

    protected ViewGroup rootView;
    protected ViewGroup controlLayout;
    protected TextView fakeListText;
    protected TextView masterNameText;
    protected View beautyBtn;
    protected View giftBtn;
    protected View interactionBtn;
    protected View solomsgBtn;
    protected GridView giftView;
    /**
     * Subclasses replace it when the gift page changes.
     */
    protected GiftAdapter adapter;
    protected GiftAnimation giftAnimation;
    protected MessageRecyclerView messageListView;

    protected LivePresenter livePresenter;
    protected LiveType liveType = LiveType.VIDEO_TYPE;
    protected String roomId;       // 云信聊天室 id
    protected String liveRoomId;   // 直播间 id
    protected String meetingName;
    protected String masterNick;
    protected boolean isCreator;
    /**
     * Raised for every like message, received or sent, and never reset while the screen lives.
     */
    protected int likeCount;
    /**
     * The SDK's room info, null until entering succeeds; subclasses check it before using the
     * creator.
     */
    protected ChatRoomInfo roomInfo;

    protected Fragment shareFragment = new ShareFragment();
    /**
     * Created with the activity; onCreate sets its arguments, and updateUI adds roomInfo to that
     * same bundle.
     */
    protected Fragment soloFragment = new SoloFragment();

    protected abstract int getActivityLayout();

    protected abstract int getLayoutId();

    /**
     * Called on a chat-room kick-out and when the account status will not log in again
     * automatically.
     */
    protected abstract void kickoutChatRoom();

    /**
     * Runs after the layout and the fragment arguments are set, before findViews.
     */
    protected void initParam() {
    }

    /**
     * Lets a subclass add data to the enter request before it is sent.
     */
    protected void setEnterRoomExtension(EnterChatRoomData enterChatRoomData) {
    }

    /**
     * Runs right after onDisconnected when the room connection breaks or is logged out.
     */
    protected void checkLive() {
    }

    protected void onConnected() {
    }

    protected void onDisconnected() {
    }

    /** 收到礼物时（主播）记入礼物榜 */
    protected void updateGiftList(GiftType type) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Must precede setContentView and findViews, which rely on the ids it reads.
        parseIntent();
        setContentView(getActivityLayout());
        livePresenter = new LivePresenter(this);
        Bundle args = new Bundle();
        args.putBoolean("isCreator", isCreator);
        // updateUI later writes roomInfo into this bundle, so it must exist before entering the
        // room.
        soloFragment.setArguments(args);
        initParam();
        findViews();
        findGiftLayout();
        // Registered before entering, so messages that arrive right after entry reach onMessage.
        registerObservers(true);
        enterRoom();
    }

    @Override
    protected void onDestroy() {
        // The same observer objects are passed with false, which removes the ones registered in
        // onCreate.
        registerObservers(false);
        NIMClient.getService(ChatRoomService.class).exitChatRoom(roomId);
        ChatRoomMemberCache.getInstance().clearRoomCache(roomId);
        super.onDestroy();
    }

    protected void parseIntent() {
        roomId = getIntent().getStringExtra("ROOM_ID");
        // A missing extra gives false, the audience case.
        isCreator = getIntent().getBooleanExtra("EXTRA_CREATOR", false);
    }

    protected void findViews() {
        giftBtn = findView(R.id.gift_btn);
        interactionBtn = findView(R.id.interaction_btn);
        solomsgBtn = findView(R.id.solomsg_btn);
        masterNameText = findView(R.id.master_name);
        messageListView = findView(R.id.rv_messageList);
        // 点热度查看本场礼物排行
        findView(R.id.tv_hot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LiveRankingListActivity.class);
                intent.putExtra("roomId", liveRoomId);
                intent.putExtra("anchor", isCreator);
                startActivity(intent);
            }
        });
    }

    protected void findGiftLayout() {
        giftView = findView(R.id.gift_grid_view);
        giftAnimation = new GiftAnimation((ViewGroup) findView(R.id.gift_animation_view),
                (ViewGroup) findView(R.id.gift_animation_view_up), findView(R.id.rl_live_bg), this);
    }

    /** 已进入聊天室 */
    protected void updateUI() {
        // getArguments is non-null because onCreate set the bundle.
        soloFragment.getArguments().putParcelable("roomInfo", roomInfo);
        // Shows the creator's account; subclasses may replace it with a nickname.
        masterNameText.setText(roomInfo.getCreator());
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int id) {
        // The cast is unchecked, so a wrong type fails with ClassCastException where the result is
        // assigned; an unknown id gives null.
        return (T) findViewById(id);
    }

    protected void requestLivePermission() {
        // The result returns to onRequestPermissionsResult with request code 1.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, 1);
    }

    /** 底部输入框发聊天消息 */
    protected void showBottomSheetDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        LinearLayout bar = new LinearLayout(this);
        final EditText input = new EditText(this);
        Button send = new Button(this);
        send.setText("发送");
        // Width 0 with weight 1 lets the input take all width beside the button.
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(send);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                // Blank input is ignored and the dialog stays open.
                if (!TextUtils.isEmpty(text)) {
                    sendMessage(ChatRoomMessageBuilder.createChatRoomTextMessage(roomId, text));
                    dialog.dismiss();
                }
            }
        });
        dialog.setContentView(bar);
        dialog.show();
    }

    protected void sendMessage(ChatRoomMessage message) {
        // false marks this as a first send, not a resend.
        NIMClient.getService(ChatRoomService.class).sendMessage(message, false);
        // 自己发的消息不会再收到，直接显示
        onMessage(message);
    }

    /** 收到或发出的消息：礼物播动画，点赞计数，列表只显示聊天、礼物、进场和首次点赞 */
    protected void onMessage(ChatRoomMessage message) {
        // Example: a like without firstLike only raises likeCount; a member-in notice, a text or a
        // gift is listed; any other notification is dropped.
        MsgAttachment attachment = message.getAttachment();
        if (attachment instanceof GiftAttachment) {
            giftAnimation.showGiftAnimation(message);
            GiftType type = GiftType.typeOfValue(((GiftAttachment) attachment).getGiftType());
            if (type != GiftType.UNKNOWN) {
                updateGiftList(type);
            }
        } else if (attachment instanceof NTESLikeAttachment) {
            likeCount++;
            // Likes without the firstLike key stop here and stay out of the list.
            if (message.getRemoteExtension() == null || !message.getRemoteExtension().containsKey("firstLike")) {
                return;
            }
        } else if (attachment instanceof ChatRoomNotificationAttachment
                && ((ChatRoomNotificationAttachment) attachment).getType() != NotificationType.ChatRoomMemberIn) {
            // Drops member-exit and other notices from the list; an overriding subclass still sees
            // them after calling super.
            return;
        }
        messageListView.addMessageData(message);
    }

    private void enterRoom() {
        EnterChatRoomData data = new EnterChatRoomData(roomId);
        // Subclasses may fill the request before it is sent.
        setEnterRoomExtension(data);
        NIMClient.getService(ChatRoomService.class).enterChatRoom(data).setCallback(new RequestCallback<EnterChatRoomResultData>() {
            @Override
            public void onSuccess(EnterChatRoomResultData result) {
                roomInfo = result.getRoomInfo();
                ChatRoomMember member = result.getMember();
                // saveMyMember keys by the member's room id, so it is set first.
                member.setRoomId(roomInfo.getRoomId());
                ChatRoomMemberCache.getInstance().saveMyMember(member);
                // Runs only after roomInfo is set, which updateUI relies on.
                updateUI();
            }

            @Override
            public void onFailed(int code) {
                // Code 13003 gets the blacklist message; any other code is shown with its number.
                // Either way the screen closes.
                Toast.makeText(mContext, code == 13003 ? "你已被拉入黑名单，不能再进入" : "进入直播间失败:" + code, Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onException(Throwable exception) {
                Toast.makeText(mContext, "进入直播间失败", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    private void registerObservers(boolean register) {
        ChatRoomServiceObserver observer = NIMClient.getService(ChatRoomServiceObserver.class);
        // Each call takes register, so one method both adds and removes all four observers.
        observer.observeReceiveMessage(incomingMessage, register);
        observer.observeOnlineStatus(onlineStatus, register);
        observer.observeKickOutEvent(kickOutObserver, register);
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(userStatusObserver, register);
    }

    private Observer<List<ChatRoomMessage>> incomingMessage = new Observer<List<ChatRoomMessage>>() {
        @Override
        public void onEvent(List<ChatRoomMessage> messages) {
            for (ChatRoomMessage message : messages) {
                // Messages from other rooms are skipped; with a null roomId nothing is handled.
                if (roomId != null && roomId.equals(message.getSessionId())) {
                    onMessage(message);
                }
            }
        }
    };

    private Observer<ChatRoomStatusChangeData> onlineStatus = new Observer<ChatRoomStatusChangeData>() {
        @Override
        public void onEvent(ChatRoomStatusChangeData data) {
            // Only these three states act; any other status change is ignored.
            if (data.status == StatusCode.LOGINED) {
                onConnected();
            } else if (data.status == StatusCode.NET_BROKEN || data.status == StatusCode.UNLOGIN) {
                onDisconnected();
                checkLive();
            }
        }
    };

    private Observer<ChatRoomKickOutEvent> kickOutObserver = new Observer<ChatRoomKickOutEvent>() {
        @Override
        public void onEvent(ChatRoomKickOutEvent event) {
            kickoutChatRoom();
        }
    };

    private Observer<StatusCode> userStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode code) {
            // Reached for account states the SDK will not log back in from by itself; the screen
            // then leaves as if kicked out.
            if (code.wontAutoLogin()) {
                kickoutChatRoom();
            }
        }
    };
}
