/*
 * Runs one voice chat room session for a single activity: optionally creating the audio room,
 * entering the IM chat room, joining the audio channel, and tearing all of it down again.
 * createRoom leads into enterChatRoom, and a successful entry leads into joinRoom; on the failure
 * paths shown, a toast is shown and the activity is finished. After joining, a creator starts a
 * heartbeat that repeats every 20 seconds, while an audience member reports its arrival with
 * gotoLiverBroadcast "0" and passes the result to the heat callback. The exit paths leave the IM
 * room, call clearChatRoom to stop the heartbeat and notify the server, and leave the audio
 * channel 50 ms later on the main looper. The role and callbacks are read when results arrive, so
 * setIdentify, setenRoomCallBack and setHeat should be called before entering.
 */
package com.yw.zaodao.live.entertainment.helper;

import android.content.DialogInterface;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatOptionalConfig;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomUpdateInfo;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.yw.zaodao.live.DemoCache;
import com.yw.zaodao.live.R;
import com.yw.zaodao.live.base.util.log.LogUtil;
import com.yw.zaodao.live.entertainment.activity.VoiceChatRoomActivity;
import com.yw.zaodao.live.entertainment.http.CallBack;
import com.yw.zaodao.live.entertainment.http.ChatRoomHttpClient;
import com.yw.zaodao.live.im.config.AuthPreferences;

import java.util.HashMap;
import java.util.Map;

public class VoiceChatRoomHelp {
    private final static String TAG = "VoiceChatRoomHelp";

    private final static String KEY_SHARE_URL = "webUrl";

    // data
    private String mRoomId;

    /**
     * Stays null until enterChatRoom succeeds, where it takes the room info from the enter result.
     */
    public ChatRoomInfo mRoomInfo;

    /**
     * Receives the Integer from a successful gotoLiverBroadcast; if it is null, that value is
     * dropped.
     */
    CallBack<Integer> mHeatCallBack;
    /**
     * Defaults to false, so unless setIdentify(true) is called, the helper acts as an audience
     * member in joinRoom and clearChatRoom.
     */
    boolean mIsCreator;
    VoiceChatRoomActivity mVoiceChatRoomActivity;
    CallBack<ChatRoomInfo> mEnRoom;
    /**
     * Created with no looper argument, so it posts to the looper of the thread that constructs
     * this helper.
     */
    Handler handlerHeart = new Handler();
    /**
     * Sends a heartbeat and reposts itself every 20000 ms, so it keeps running until clearChatRoom
     * removes it; the first run comes 20 s after a creator joins.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            task();
            handlerHeart.postDelayed(this, 20000);
        }
    };
    /**
     * Callback for the audience join report; a failure finishes the activity, so a join the server
     * rejects ends the screen.
     */
    CallBack gotoLiver = new CallBack<Integer>() {
        @Override
        public void success(Integer data) {
            if (mHeatCallBack != null) {
                mHeatCallBack.success(data);
            }
        }

        @Override
        public void fail(int errorCode, String msg) {
            mVoiceChatRoomActivity.finish();
        }
    };
    /**
     * Stays true until the user confirms exit in logoutChatRoom; after that, logoutChatRoom
     * finishes the activity without asking again.
     */
    boolean mLiveIng = true;
    private AbortableFuture<EnterChatRoomResultData> enterRequest;
    /**
     * Created lazily by getHandler.
     */
    Handler handler;

    private String shareUrl;

    private CallBack<ChatRoomInfo> callBack;

    private CallBack<Integer> heat;

    public VoiceChatRoomHelp(VoiceChatRoomActivity voiceChatRoomActivity) {
        this.mVoiceChatRoomActivity = voiceChatRoomActivity;
    }

    /**
     * Creates the audio room with the given extension; on success it enters the IM chat room with
     * the same id, so both share one room id.
     */
    public void createRoom(final String roomId, final String ext) {
        AVChatManager.getInstance().createRoom(roomId, ext, new AVChatCallback<AVChatChannelInfo>() {
            @Override
            public void onSuccess(AVChatChannelInfo avChatChannelInfo) {
                enterChatRoom(roomId);
            }

            @Override
            public void onFailed(int i) {
                Toast.makeText(mVoiceChatRoomActivity, "创建房间失败" + i, Toast.LENGTH_SHORT).show();
                mVoiceChatRoomActivity.finish();
            }

            @Override
            public void onException(Throwable throwable) {
                Toast.makeText(mVoiceChatRoomActivity, "创建房间异常" + throwable.getMessage(), Toast.LENGTH_SHORT).show();
                mVoiceChatRoomActivity.finish();
            }
        });
    }

    public void enterChatRoom(String roomId) {
        // Stored before the request is sent, so the exit paths and the heartbeat can use the id
        // even if entry never succeeds.
        this.mRoomId = roomId;
        Log.d(TAG, "進入聊天室: " + roomId);
        EnterChatRoomData data = new EnterChatRoomData(roomId);
        enterRequest = NIMClient.getService(ChatRoomService.class).enterChatRoom(data);
        enterRequest.setCallback(new RequestCallback<EnterChatRoomResultData>() {
            @Override
            public void onSuccess(EnterChatRoomResultData result) {
                Log.d(TAG, "onSuccess: 進入聊天室成功");
                mRoomInfo = result.getRoomInfo();
                // At most 7 online users are accepted: a count of 8 exits the IM room and shows
                // the full-room dialog without joining audio, while 7 continues.
                if (mRoomInfo.getOnlineUserCount() > 7) {
                    Toast.makeText(mVoiceChatRoomActivity, "当前聊天室人员已满", Toast.LENGTH_SHORT).show();
                    NIMClient.getService(ChatRoomService.class).exitChatRoom(mRoomId);
                    logoutChatRoom2();

                    return;
                }
                ChatRoomMember member = result.getMember();
                // The member's room id is set before caching, so the cache stores it under this
                // room.
                member.setRoomId(mRoomInfo.getRoomId());
                ChatRoomMemberCache.getInstance().saveMyMember(member);
                // The listener gets the room info before the audio join, so the UI receives it
                // even if joinRoom later fails.
                if (mEnRoom != null) {
                    mEnRoom.success(mRoomInfo);
                }
                joinRoom();
            }

            @Override
            public void onFailed(int code) {

                // Code 13003 gets the blacklist message; any other code gets a generic one, and in
                // both cases the activity is finished.
                if (code == 13003) {
                    Toast.makeText(mVoiceChatRoomActivity, "你已被拉入黑名单，不能再进入", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mVoiceChatRoomActivity, "进入失败", Toast.LENGTH_SHORT).show();
                }
                mVoiceChatRoomActivity.finish();
            }

            @Override
            public void onException(Throwable exception) {
                Toast.makeText(mVoiceChatRoomActivity, "进入异常" + exception.getMessage(), Toast.LENGTH_SHORT).show();
                mVoiceChatRoomActivity.finish();
            }
        });
    }

    /**
     * 间隔任务*
     */
    private void task() {
        // A null or empty room id skips the request, but the runnable still reschedules itself.
        if (!TextUtils.isEmpty(mRoomId)) {
            ChatRoomHttpClient.getInstance().chatHeartBeat(mRoomId);
        }
    }

    private void joinRoom() {
        // Uses the SDK built-in noise suppression, turns off the audience role so this user can
        // send audio, and requests high-quality audio before joining as an AUDIO call.
        final AVChatOptionalConfig config = new AVChatOptionalConfig();
        config.setAudioEffectNSMode("audio_effect_mode_sdk_builtin_priority");
        config.enableAudienceRole(false);
        config.enableAudioHighQuality(true);
        AVChatManager.getInstance().joinRoom(mRoomId, AVChatType.AUDIO, config, new AVChatCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData data) {
                LogUtil.d(TAG, "join channel success, extra:" + data.getExtra());
                AVChatParameters avChatParameters = new AVChatParameters();
                // Turns on speaker-volume reporting, then routes output to the loudspeaker.
                avChatParameters.setBoolean("key_audio_report_speaker", true);
                AVChatManager.getInstance().setParameters(avChatParameters);
                AVChatManager.getInstance().setSpeaker(true);
                AVChatManager.getInstance().speakerEnabled();
                // An audience member reports joining with "0" and its result goes to gotoLiver;
                // the creator instead starts the heartbeat loop.
                if (!mIsCreator) {
                    ChatRoomHttpClient.getInstance().gotoLiverBroadcast(mRoomId, "0", gotoLiver);
                } else {
                    handlerHeart.postDelayed(runnable, 20000);
                }
            }

            @Override
            public void onFailed(int code) {
                LogUtil.d(TAG, "join channel failed, code:" + code);
                Toast.makeText(mVoiceChatRoomActivity, "加入房间失败,主播可能已经离开" + code, Toast.LENGTH_SHORT).show();
                mVoiceChatRoomActivity.finish();

            }

            @Override
            public void onException(Throwable exception) {
                mVoiceChatRoomActivity.finish();
            }
        });
    }

    /**
     * Shown after the capacity check has already exited the IM room; its only button finishes the
     * activity. The audio channel was never joined, so nothing is left there.
     */
    public void logoutChatRoom2() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(mVoiceChatRoomActivity);
        dialog.setTitle("温馨提示");
        dialog.setMessage("当前聊天室人员已满");
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                mVoiceChatRoomActivity.finish();
            }
        });
        dialog.show();
    }

    /**
     * On the first call it asks for confirmation, and Cancel leaves everything unchanged.
     * Confirming runs exitChatRoom, which finishes the activity for an audience member or shows
     * the summary layout for a creator. The flag is then cleared, so a later call finishes
     * directly.
     */
    public void logoutChatRoom() {
        if (mLiveIng) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(mVoiceChatRoomActivity);
            dialog.setTitle("温馨提示");
            dialog.setMessage("确定退出聊天室");
            dialog.setNegativeButton("取消", null);
            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    exitChatRoom();
                    mLiveIng = false;
                }
            });
            dialog.show();
        } else {
            mVoiceChatRoomActivity.finish();
        }
    }

    /**
     * Bound to the activity's main looper, so posted work runs on the UI thread whichever thread
     * calls it.
     */
    protected final Handler getHandler() {
        if (handler == null) {
            handler = new Handler(mVoiceChatRoomActivity.getMainLooper());
        }

        return handler;
    }

    /**
     * 退出聊天室
     */
    public void exitChatRoom() {
        // The audio leave is posted to run 50 ms later, while the IM exit and clearChatRoom run
        // right away on this call.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doLeaveAVChatRoom();
            }
        }, 50);

        NIMClient.getService(ChatRoomService.class).exitChatRoom(mRoomId);
        clearChatRoom();
    }

    /**
     * 踢出聊天室
     */
    public void kickoutChatRoom2() {
        // Follows the same steps as exitChatRoom but also clears the member cache again and always
        // finishes at once, so a creator never sees the summary layout on this path.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doLeaveAVChatRoom();
            }
        }, 50);

        NIMClient.getService(ChatRoomService.class).exitChatRoom(mRoomId);
        clearChatRoom();
        ChatRoomMemberCache.getInstance().clearRoomCache(mRoomId);

        mVoiceChatRoomActivity.finish();
    }

    /**
     * 踢出聊天室
     */
    public void kickoutChatRoom() {
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doLeaveAVChatRoom();
            }
        }, 50);

        NIMClient.getService(ChatRoomService.class).exitChatRoom(mRoomId);
        clearChatRoom();
        ChatRoomMemberCache.getInstance().clearRoomCache(mRoomId);

        // Blanks the saved tokens, userid and yxToken values before finishing; this is the only
        // step that separates this method from kickoutChatRoom2.
        AuthPreferences.saveString("tokens", "");
        AuthPreferences.saveString("userid", "");
        AuthPreferences.saveString("yxToken", "");
        mVoiceChatRoomActivity.finish();
    }

    // 发送消息
    private void notifExit() {
        // Builds a member-exit notification as a custom chat room message sent from the current
        // cached account.
        ChatRoomNotificationAttachment attachment = new ChatRoomNotificationAttachment();
        attachment.setType(NotificationType.ChatRoomMemberExit);
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(mRoomId, attachment);
        message.setFromAccount(DemoCache.getAccount());
        NIMClient.getService(ChatRoomService.class).sendMessage(message, false);
    }

    private void clearChatRoom() {
        // The cache is cleared for the current id on both paths.
        ChatRoomMemberCache.getInstance().clearRoomCache(mRoomId);
        if (mIsCreator) {
            // Removing the runnable stops the heartbeat loop that joinRoom started for a creator.
            if (handlerHeart != null) {
                handlerHeart.removeCallbacks(runnable);
            }
            // 通知服务器
            ChatRoomHttpClient.getInstance().quitChatRoom(mRoomId, new ChatRoomHttpClient.ChatRoomHttpCallback<com.yw.zaodao.live.entertainment.model.ChatRoomInfo>() {
                @Override
                public void onSuccess(com.yw.zaodao.live.entertainment.model.ChatRoomInfo o) {
                    LinearLayout chatroom_finish_layout = (LinearLayout) mVoiceChatRoomActivity.findViewById(R.id.chatroom_finish_layout);
                    chatroom_finish_layout.setVisibility(View.VISIBLE);
                    TextView tvChatTime = (TextView) mVoiceChatRoomActivity.findViewById(R.id.tv_chat_time);
                    TextView tvChatLookCount = (TextView) mVoiceChatRoomActivity.findViewById(R.id.tv_chat_lookCount);
                    TextView tvChatHotCount = (TextView) mVoiceChatRoomActivity.findViewById(R.id.tv_chat_hotCount);
                    // A duration of 0 is shown as "1", and any other value as is: 0 gives "1", 5
                    // gives "5".
                    tvChatTime.setText(o.getDuration() == 0 ? "" + 1 : "" + o.getDuration());
                    tvChatLookCount.setText("" + o.getLookAmount());
                    tvChatHotCount.setText("" + o.getHeat());
                    View finish_btn = mVoiceChatRoomActivity.findViewById(R.id.finish_btn);
                    // The finish button is the only way out of the summary layout shown here; if
                    // quitChatRoom fails, the activity is finished without the layout.
                    finish_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mVoiceChatRoomActivity.finish();
                        }
                    });


                }

                @Override
                public void onFailed(int code, String errorMsg) {
                    mVoiceChatRoomActivity.finish();
                }
            });
        } else {
            // An audience member reports leaving with "1" and no callback, then finishes
            // immediately.
            ChatRoomHttpClient.getInstance().gotoLiverBroadcast(mRoomId, "1", null);
            mVoiceChatRoomActivity.finish();
        }
    }

    // 更新房间信息
    private void doUpdateRoomInfo() {
        // Sets the extension key "type" to -1 and sends it as both the update extension and the
        // notification extension, with notification enabled; the outcome is only logged.
        ChatRoomUpdateInfo updateInfo = new ChatRoomUpdateInfo();
        Map<String, Object> extensionMap = new HashMap<>(1);
        extensionMap.put("type", -1);
        updateInfo.setExtension(extensionMap);
        NIMClient.getService(ChatRoomService.class).updateRoomInfo(mRoomId, updateInfo, true, extensionMap).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                LogUtil.i(TAG, "leave room, update room info success");
            }

            @Override
            public void onFailed(int code) {
                LogUtil.i(TAG, "leave room, update room info failed, code:" + code);
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    protected void doLeaveAVChatRoom() {
        LogUtil.d(TAG, "doLeaveAVChatRoom");
        // Both success and failure are only logged, and exceptions are ignored, so a failed leave
        // does not stop the rest of the teardown.
        AVChatManager.getInstance().leaveRoom(new AVChatCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                LogUtil.d(TAG, "leave channel success");
            }

            @Override
            public void onFailed(int i) {
                LogUtil.d(TAG, "leave channel failed, code:" + i);
            }

            @Override
            public void onException(Throwable throwable) {

            }
        });
    }

    public void setIdentify(boolean b) {
        // Passing true marks this user as the room creator.
        mIsCreator = b;
    }

    public void setenRoomCallBack(CallBack<ChatRoomInfo> callBack) {
        mEnRoom = callBack;
    }

    public void setHeat(CallBack<Integer> heatCallBack) {
        mHeatCallBack = heatCallBack;
    }

}
