/*
 * Drives a live room's server lifecycle. notifyServerLiveStart asks the server to create the room
 * and stores the returned room id, which starts a heartbeat every 20 seconds on the Handler. Each
 * heartbeat reports the id to an optional listener and writes the returned heat value into the
 * hosting Activity's tv_hot view. notifyServerLiveEnd stops the heartbeat, closes the room and
 * fills the end-of-live summary views, and notifyServerLikeChange sends like counts, reusing the
 * stored id when none is passed. The Context must be an Activity holding those views, since the
 * callbacks cast it and look them up.
 */
package com.yw.zaodao.live.livePresenter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.yw.zaodao.live.R;
import com.yw.zaodao.live.entertainment.helper.ChatRoomMemberCache;
import com.yw.zaodao.live.entertainment.http.CallBack;
import com.yw.zaodao.live.entertainment.http.ChatRoomHttpClient;
import com.yw.zaodao.live.entertainment.model.YXChatRoomInfo;
import com.yw.zaodao.live.utils.HeartBeatListener;

import java.util.Map;

/**
 * 直播间基本操作
 */

public class LivePresenter {

    private static final String TAG = "LivePresenter";
    /**
     * Server-side room id: set by a successful start, cleared after the close request, and checked
     * before every heartbeat and close.
     */
    private String mDBRoomId;

    protected HeartBeatListener mHeartBeatListener;
    /**
     * Uses the Looper of the thread that constructs the presenter, so task() runs on that thread.
     */
    Handler handler=new Handler();
    Runnable runnable=new Runnable() {
        @Override
        public void run() {
            task();
            // Reschedules itself, so heartbeats repeat every 20 seconds until removeCallbacks in
            // notifyServerLiveEnd.
            handler.postDelayed(this, 20000);
        }
    };
    Context mContext;
    public LivePresenter(Context context) {
        mContext = context;
    }

    /**
     * 4、通知服务器开启直播间,并记录返回的房间号
     */
    public void notifyServerLiveStart(YXChatRoomInfo mEnterRoomParam, final CallBack<String> callback) {
        // A null room parameter only logs and returns; the callback is never called in that case.
        if (mEnterRoomParam == null) {
            Log.d(TAG, "notifyServerLiveStart: mEnterRoomParam为空了,不能通知服务器开始直播");
            return;
        }
        ChatRoomHttpClient.getInstance().foundDBroadcastingRoom(mEnterRoomParam, new ChatRoomHttpClient.ChatRoomHttpCallback<String>() {
            @Override
            public void onSuccess(String dBRoomId) {
                mDBRoomId = dBRoomId;
                callback.success(mDBRoomId);
                Log.d(TAG, "onSuccess: 通知服务器主播已经开播,并返回直播间房间号" + mDBRoomId);
                // Each successful start posts the runnable again; removeCallbacks in
                // notifyServerLiveEnd removes every pending post of it.
                sendHeartbeat2Server();
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                Toast.makeText(mContext, "创建直播间失败," + errorMsg, Toast.LENGTH_SHORT).show();
                callback.fail(code, errorMsg);
            }
        });
    }

    // 6、发送心跳到server
    private void sendHeartbeat2Server() {
        //20s 发送一次心跳包
        handler.postDelayed(runnable, 20*1000);
    }

    private void task(){
        // With no room id nothing is sent, but the runnable still reschedules itself.
        if (!TextUtils.isEmpty(mDBRoomId)) {
            if (mHeartBeatListener != null)
                mHeartBeatListener.onHeartBeatListener(mDBRoomId);
            ChatRoomHttpClient.getInstance().liveHeartBeat(mDBRoomId, new CallBack<String>() {
                @Override
                public void success(String hot) {
                    // Requires mContext to be an Activity whose layout contains tv_hot.
                    Activity act= (Activity) mContext;
                    TextView tvHot =(TextView)act. findViewById(R.id.tv_hot);
                    tvHot.setText("热度:"+hot);
                }

                @Override
                public void fail(int code, String msg) {

                }
            });
        }
    }

    /**
     * 通知服务器关闭直播间
     */
    public void notifyServerLiveEnd(String likeCount) {
        //停止心跳
        handler.removeCallbacks(runnable);
        // The heartbeat stops even when the room id or like count is empty, but then no close
        // request is made and the id is kept.
        if (!TextUtils.isEmpty(mDBRoomId) && !TextUtils.isEmpty(likeCount)) {
            ChatRoomMemberCache.getInstance().clearRoomCache(mDBRoomId);
            ChatRoomHttpClient.getInstance().closeRoom(mDBRoomId, likeCount, new CallBack<Map<String, String>>() {
                @Override
                public void success(Map<String, String> map) {
                    Activity act= (Activity) mContext;
                    TextView tvFinish =(TextView)act. findViewById(R.id.tv_finish);
                    TextView tvLive_time =(TextView)act. findViewById(R.id.tv_live_time);
                    TextView tvLive_lookCount =(TextView)act. findViewById(R.id.tv_live_lookCount);
                    TextView tvLive_likeCount =(TextView)act. findViewById(R.id.tv_live_likeCount);
                    TextView tvLive_giftCount =(TextView)act. findViewById(R.id.tv_live_giftCount);


                    TextView tvLive_playbackHint =(TextView) act.findViewById(R.id.tv_playbackHint);


                    // A missing or zero duration is shown as 1, so a "0" reply displays 1; the
                    // other counts default to "0".
                    tvLive_time.setText(map.get("duration")==null||map.get("duration").equals("0")?"1":map.get("duration"));
                    tvLive_lookCount.setText(map.get("lookAmount")==null?"0":map.get("lookAmount"));
                    tvLive_likeCount.setText(map.get("likeAmount")==null?"0":map.get("likeAmount"));
                    tvLive_giftCount.setText(map.get("giftAmount")==null?"0":map.get("giftAmount"));
                    //大于30分钟显示此条消息
                    String duration = map.get("duration");
                    // The playback hint appears for durations of 30 or more, so "45" shows it and
                    // "29" does not; a non-numeric duration throws NumberFormatException.
                    if (map.get("duration")!=null&&Integer.parseInt(duration)>=30){
                        tvLive_playbackHint.setText("温馨提示:直播时长满30分钟,可在 我的直播 中查看回放~");
                    }

                    // The finish button closes the Activity only once the server answers, on
                    // success and on failure alike.
                    tvFinish.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            act.finish();
                        }
                    });
                }

                @Override
                public void fail(int code, String msg) {
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                    Activity act= (Activity) mContext;
                    TextView tvFinish =(TextView)act. findViewById(R.id.tv_finish);
                    tvFinish.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            act.finish();
                        }
                    });
                }
            });
            // Cleared right after the request is sent, before its answer arrives; the callbacks do
            // not read it.
            mDBRoomId = null;
        }
    }

    /**
     * 点赞
     *
     * @param liveRoomId 直播间的id
     * @param likeCount  点赞数
     */
    public void notifyServerLikeChange(String liveRoomId, int likeCount) {
        // A null liveRoomId keeps the stored id, so likes for the current room can be sent without
        // repeating it.
        mDBRoomId = liveRoomId == null ? mDBRoomId : liveRoomId;

        ChatRoomHttpClient.getInstance().updateLikeAmount(mDBRoomId, likeCount);
    }
}
