/*
 * Audience side of a live room: it plays the pull-stream URL in a VideoView, hides the anchor's
 * publishing controls and wires the gift, like, chat, private-message and share buttons. The base
 * onCreate fixes the order: parseIntent, findViews, findGiftLayout, then entering the chat room,
 * whose success calls updateUI. Gifts are charged over HTTP before a gift message goes to the
 * room; likes and chat go straight through sendMessage. When the room's creator leaves, onMessage
 * stops playback and fills a closing summary from the server.
 */
package com.yw.zaodao.live.entertainment.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.yw.zaodao.live.R;
import com.yw.zaodao.live.entertainment.adapter.GiftAdapter;
import com.yw.zaodao.live.entertainment.constant.GiftConstant;
import com.yw.zaodao.live.entertainment.helper.OnShareListener;
import com.yw.zaodao.live.entertainment.http.CallBack;
import com.yw.zaodao.live.entertainment.http.ChatRoomHttpClient;
import com.yw.zaodao.live.entertainment.model.AppGift;
import com.yw.zaodao.live.entertainment.model.ChatRoomInfo;
import com.yw.zaodao.live.entertainment.model.UserInfo;
import com.yw.zaodao.live.entertainment.module.GiftAttachment;
import com.yw.zaodao.live.entertainment.module.NTESLikeAttachment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 观众看直播：播放拉流地址，聊天、送礼、点赞、私信、分享
 */
public class AudienceActivity extends LivePlayerBaseActivity implements View.OnClickListener {

    // 静态变量，分享接口监听器
    static OnShareListener mOnShareListener;

    /**
     * Plays the EXTRA_URL stream; stopped when the creator leaves and again in onDestroy.
     */
    private VideoView videoView;

    private View giftLayout;

    /**
     * Either 1 or 2; on page 2 a grid position p maps to GiftConstant.list index p + 10.
     */
    private int giftPage = 1;

    /**
     * Whether this screen has sent a like yet; only the first like carries the firstLike
     * extension.
     */
    private boolean liked;

    /**
     * @param roomId     云信聊天室 id
     * @param url        拉流地址
     * @param liveRoomId 直播间 id
     */
    public static void start2(Context context, String roomId, String url, String liveRoomId) {
        // The extra keys must match those read in parseIntent and findViews; EXTRA_CREATOR is not
        // set here, so isCreator stays false.
        Intent intent = new Intent(context, AudienceActivity.class);
        intent.putExtra("ROOM_ID", roomId);
        intent.putExtra("EXTRA_URL", url);
        intent.putExtra("LIVE_ROOM_ID", liveRoomId);
        context.startActivity(intent);
    }

    public static void setOnShareListener(OnShareListener onShareListener) {
        mOnShareListener = onShareListener;
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.live_player_activity;
    }

    @Override
    protected int getLayoutId() {
        return R.id.live_layout;
    }

    @Override
    protected void parseIntent() {
        // super reads ROOM_ID and EXTRA_CREATOR first; this runs before setContentView, so
        // liveRoomId is ready for every later step.
        super.parseIntent();
        liveRoomId = getIntent().getStringExtra("LIVE_ROOM_ID");
    }

    @Override
    protected void findViews() {
        super.findViews();
        // 观众不用主播的推流控制
        for (int id : new int[]{R.id.switch_btn, R.id.beauty_btn, R.id.shot_btn, R.id.mute_btn, R.id.hd_btn,
                R.id.interaction_btn, R.id.videoview}) {
            // The anchor's own videoview is hidden too, since the audience watches
            // audience_video_view instead.
            findView(id).setVisibility(View.GONE);
        }
        for (int id : new int[]{R.id.BackBtn, R.id.gift_btn, R.id.like_btn, R.id.msg_btn, R.id.share_btn,
                R.id.solomsg_btn, R.id.live_gift_layout, R.id.finish_btn}) {
            // Every listed view routes its clicks to onClick below.
            findView(id).setOnClickListener(this);
        }
        // The like button is made visible explicitly; the other listed buttons keep their layout
        // visibility.
        findView(R.id.like_btn).setVisibility(View.VISIBLE);
        giftLayout = findView(R.id.live_gift_layout);
        videoView = findView(R.id.audience_video_view);
        videoView.setVisibility(View.VISIBLE);
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Toast.makeText(mContext, "直播加载失败", Toast.LENGTH_SHORT).show();
                // Returning true marks the error handled, so VideoView shows only this toast and
                // no error dialog of its own.
                return true;
            }
        });
        videoView.setVideoPath(getIntent().getStringExtra("EXTRA_URL"));
        // Playback starts as soon as the views are found, before the chat room has been entered.
        videoView.start();
    }

    @Override
    protected void findGiftLayout() {
        super.findGiftLayout();
        // 礼物列表只在启动时取 (需已登录): 本次登录后还没有时在这里取
        if (GiftConstant.list.isEmpty()) {
            loadGiftList();
        }
        giftView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: on page 2, tapping grid position 3 sends the gift at list index 13.
                sendGift(GiftConstant.list.get(giftPage == 2 ? position + 10 : position));
            }
        });
    }

    private void loadGiftList() {
        // Failures are ignored; the list stays empty, so the next gift-button tap asks again.
        ChatRoomHttpClient.getInstance().getGiftList(new CallBack<List<AppGift>>() {
            @Override
            public void success(List<AppGift> data) {
                GiftConstant.setGiftList(data);
            }

            @Override
            public void fail(int code, String msg) {
            }
        });
    }

    @Override
    protected void updateUI() {
        super.updateUI();
        // Reports entry with "0"; onDestroy reports the same room with "1". No callback is given,
        // so the result is not checked.
        ChatRoomHttpClient.getInstance().joinBRoom(liveRoomId, "0", null);
        // Replaces the creator account set by super.updateUI with the nickname, which the finish
        // screen also uses; on failure the account stays shown.
        ChatRoomHttpClient.getInstance().getUserInfo(roomInfo.getCreator(), new CallBack<UserInfo>() {
            @Override
            public void success(UserInfo userInfo) {
                masterNick = userInfo.getNickname();
                masterNameText.setText(masterNick);
            }

            @Override
            public void fail(int code, String msg) {
            }
        });
    }

    @Override
    protected void onMessage(ChatRoomMessage message) {
        // super runs first, so the exit notice still goes through the base handling, which keeps
        // it out of the message list.
        super.onMessage(message);
        // 主播离开即直播结束
        if (message.getAttachment() instanceof ChatRoomNotificationAttachment
                && ((ChatRoomNotificationAttachment) message.getAttachment()).getType() == NotificationType.ChatRoomMemberExit
                && roomInfo != null && roomInfo.getCreator().equals(message.getFromAccount())) {
            // Only reached when the exiting member is the room creator; exits of other members
            // change nothing here.
            videoView.stopPlayback();
            View finishLayout = findView(R.id.live_finish_layout);
            finishLayout.setVisibility(View.VISIBLE);
            // Brought to front so the summary covers the video and controls.
            finishLayout.bringToFront();
            ((TextView) findView(R.id.finish_master_name)).setText(TextUtils.isEmpty(masterNick) ? roomInfo.getCreator() : masterNick);
            // getcloseLiveRoomInfo 不带点赞数和礼物数
            ((View) findView(R.id.tv_live_likeCount).getParent()).setVisibility(View.GONE);
            ((View) findView(R.id.tv_live_giftCount).getParent()).setVisibility(View.GONE);
            // Only the time and look count are filled from the response; on failure they keep
            // their layout text. A duration of 0 is shown as 1.
            ChatRoomHttpClient.getInstance().getcloseLiveRoomInfo(liveRoomId, new CallBack<ChatRoomInfo>() {
                @Override
                public void success(ChatRoomInfo info) {
                    ((TextView) findView(R.id.tv_live_time)).setText("" + Math.max(1, info.getDuration()));
                    ((TextView) findView(R.id.tv_live_lookCount)).setText("" + info.getLookAmount());
                }

                @Override
                public void fail(int code, String msg) {
                }
            });
        }
    }

    @Override
    protected void onDisconnected() {
        // Only a toast; checkLive, which the base calls right after, does nothing for the
        // audience.
        Toast.makeText(this, R.string.net_broken, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void kickoutChatRoom() {
        Toast.makeText(this, "你已离开直播间", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Playback stops and leaving is reported before super.onDestroy unregisters the observers
        // and exits the chat room.
        videoView.stopPlayback();
        ChatRoomHttpClient.getInstance().joinBRoom(liveRoomId, "1", null);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.BackBtn || id == R.id.finish_btn) {
            finish();
        } else if (id == R.id.gift_btn) {
            // 礼物列表每页 10 个，礼物面板打开时再点一次翻到第二页
            if (GiftConstant.list.size() < 10) {
                // A list of 1 to 9 gifts is not reloaded; it only shows the loading toast.
                if (GiftConstant.list.isEmpty()) {
                    loadGiftList();
                }
                Toast.makeText(this, "礼物列表加载中", Toast.LENGTH_SHORT).show();
                return;
            }
            // Example with 16 gifts: the first tap opens page 1, a tap while it is open turns to
            // page 2, and the next goes back to 1; with exactly 10 the page is always 1.
            giftPage = giftLayout.getVisibility() == View.VISIBLE && giftPage == 1 && GiftConstant.list.size() > 10 ? 2 : 1;
            // A new adapter is built on each tap for the chosen page.
            adapter = new GiftAdapter(this, giftPage);
            giftView.setAdapter(adapter);
            giftLayout.setVisibility(View.VISIBLE);
        } else if (id == R.id.live_gift_layout) {
            // Tapping the panel itself hides it.
            giftLayout.setVisibility(View.GONE);
        } else if (id == R.id.like_btn) {
            sendLike();
        } else if (id == R.id.msg_btn) {
            showBottomSheetDialog();
        } else if (id == R.id.share_btn) {
            showFragment(shareFragment);
        } else if (id == R.id.solomsg_btn) {
            showFragment(soloFragment);
        }
    }

    private void showFragment(Fragment fragment) {
        // Replaces whatever is in flSoloContent and adds it to the back stack under the class's
        // simple name, so Back pops it with the same animations.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.dialog_in_anim, R.anim.dialog_out_anim, R.anim.dialog_in_anim, R.anim.dialog_out_anim)
                .replace(R.id.flSoloContent, fragment)
                .addToBackStack(fragment.getClass().getSimpleName())
                .commit();
    }

    /** 第一次点赞带 firstLike，聊天列表里显示“点亮了直播间” */
    private void sendLike() {
        // A fresh like attachment each tap; the base onMessage counts it, because sendMessage
        // echoes it locally.
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId, new NTESLikeAttachment());
        if (!liked) {
            liked = true;
            Map<String, Object> ext = new HashMap<>();
            ext.put("firstLike", true);
            message.setRemoteExtension(ext);
        }
        sendMessage(message);
    }

    /** 先向服务器扣礼券，成功后在聊天室发礼物消息 */
    private void sendGift(final AppGift gift) {
        // Ignored until entering the room has succeeded, since the creator account comes from
        // roomInfo.
        if (roomInfo == null) {
            return;
        }
        // Charges the gift on the server first; only on success is the panel closed and the gift
        // message sent, which also plays the animation locally.
        ChatRoomHttpClient.getInstance().presentGift(gift.getId() + "", roomInfo.getCreator(), liveRoomId, new CallBack<Integer>() {
            @Override
            public void success(Integer data) {
                giftLayout.setVisibility(View.GONE);
                sendMessage(ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId, new GiftAttachment(gift.getId(), 1)));
            }

            @Override
            public void fail(int code, String msg) {
                Toast.makeText(mContext, "送礼失败:" + msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
