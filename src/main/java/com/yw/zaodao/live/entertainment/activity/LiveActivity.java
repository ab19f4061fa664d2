/*
 * Runs the broadcaster's side of a live stream. onCreate builds the capture SDK object, starts a
 * camera preview and, one second later, pushes the stream to the intent's URL on a worker thread,
 * retrying once after five seconds if that fails. The SDK reports events through
 * handleMessage(int, Object), which shows toasts, hands statistics to mHandler for rebroadcast
 * and, on network trouble, sets netBreak and m_tryToStopLivestreaming. Those flags make the
 * stop-finished event schedule a restart through connectLive, and checkLive can instead offer the
 * user a reconnect prompt. Ending the stream, being kicked out or declining to reconnect exits the
 * chat room, tells the server and updates the room info, and destroyLive unregisters the two music
 * receivers and tears the SDK down according to which state flags are set.
 */
package com.yw.zaodao.live.entertainment.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.LSMediaCapture.Statistics;
import com.netease.LSMediaCapture.lsAudioCaptureCallback;
import com.netease.LSMediaCapture.lsLogUtil;
import com.netease.LSMediaCapture.lsMediaCapture;
import com.netease.LSMediaCapture.lsMessageHandler;
import com.netease.LSMediaCapture.video.VideoCallback;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomUpdateInfo;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.vcloud.video.effect.VideoEffect;
import com.netease.vcloud.video.render.NeteaseView;
import com.yw.zaodao.live.R;
import com.yw.zaodao.live.base.util.log.LogUtil;
import com.yw.zaodao.live.entertainment.adapter.GiftAdapter;
import com.yw.zaodao.live.entertainment.adapter.InteractionAdapter;
import com.yw.zaodao.live.entertainment.constant.GiftConstant;
import com.yw.zaodao.live.entertainment.constant.GiftType;
import com.yw.zaodao.live.entertainment.constant.LiveType;
import com.yw.zaodao.live.entertainment.fragment.ShareFragment;
import com.yw.zaodao.live.entertainment.fragment.SoloFragment;
import com.yw.zaodao.live.entertainment.helper.ChatRoomMemberCache;
import com.yw.zaodao.live.entertainment.helper.GiftCache;
import com.yw.zaodao.live.entertainment.helper.OnShareListener;
import com.yw.zaodao.live.entertainment.http.CallBack;
import com.yw.zaodao.live.entertainment.model.Gift;
import com.yw.zaodao.live.entertainment.model.InteractionMember;
import com.yw.zaodao.live.entertainment.model.YXChatRoomInfo;
import com.yw.zaodao.live.im.config.AuthPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The lsMessageHandler interface is how the capture SDK reaches this activity, because onCreate
 * passes this object to setMessageHandler. The view-click and member-click callbacks are satisfied
 * by empty onClick methods; real clicks go through buttonClickListener.
 */
public class LiveActivity extends LivePlayerBaseActivity implements InteractionAdapter.MemberLinkListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener, lsMessageHandler {

    private static final String TAG = "LiveActivity";


    /**
     * Set by onDisconnected and cleared by onConnected; while it is true, startLive shows a
     * "network broken" toast instead of requesting permissions.
     */
    private boolean disconnected = false;

    private LinearLayout fitter;
    private TextView fitterHint;
    /**
     * Checked means the audio stream was paused with pauseAudioLiveStream; the click handler
     * forces it back to unchecked when the SDK object does not exist yet.
     */
    private CheckBox muteBtn;//开关麦克风

    private RelativeLayout videolayout;//视频容器

    // 静态变量，判断前后置摄像头
    static boolean mIsFront;

    /**
     * Static so the room info given to start3 is still available to the new instance; it is read
     * when the first start-finished event notifies the server. Every instance shares this one
     * value, so a later start3 call replaces it.
     */
    static YXChatRoomInfo mEnterRoomParam;

    private RelativeLayout giftLayout;//礼物布局

    // 静态变量，分享接口监听器
    static OnShareListener mOnShareListener;

    // 按钮点击监听
    View.OnClickListener buttonClickListener;

    // 是否已开始直播
    private boolean isStartLive = false;

    private View shotCover;

    private ViewGroup liveFinishLayout;
    private Button liveFinishBtn;

    /**
     * Filled from GiftCache by loadGift in onCreate and grown by updateGiftList. The GiftAdapter
     * built in findGiftLayout reads this same list, so changes appear once showGiftLayout calls
     * notifyDataSetChanged. onDestroy clears it.
     */
    private List<Gift> giftList = new ArrayList<Gift>();

    private TextView noGiftText;

    private List<InteractionMember> interactionDataSource;

    private InteractionAdapter interactionAdapter;

    private int interactionCount = 0;

    private File mMP3AppFileDirectory;


    // 1.顶部按钮布局
    private View backBtn;

    private ImageButton switchBtn;


    private ViewGroup hdBtn;

    private TextView hdSelectedText;

    private TextView hdFirstText;

    private TextView hdSecondText;

    private ViewGroup hd_choose_layout;

    // 2.底部按钮布局
    private ImageButton shotBtn;

    // 3.网络状态布局
    private ViewGroup networkStateLayout;

    private RelativeLayout mRoomOwnerLayout;

    private int networkQuality = -1;
    /**
     * Message code for a Handler loop that reposts itself every 2000 ms for as long as the SDK
     * object is non-null. The first post comes 1000 ms after staticsHandle, and only for non-audio
     * streams.
     */
    private final int MSG_FPS = 1000;


    /**
     * Read from the EXTRA_URL extra in onCreate and handed to initLiveStream on every startAV
     * call, so reconnects push to the same address.
     */
    private String mliveStreamingURL = null;

    private Thread mGraffitiThread;

    private Thread mThread;

    private String mMixAudioFilePath = null;

    private boolean mUseFilter;

    private String mVideoResolution = null;

    private lsMediaCapture.LiveStreamingPara mLiveStreamingPara;

    private Statistics mStatistics = null;

    private NeteaseView videoView;

    private String mDBRoomId;

    /**
     * Set by startAV after startLiveStreaming and again by the start-finished event; cleared by
     * the stop-finished event and by destroyLive. It gates the background and resume encoder
     * switches and the stop, audio and video error toasts.
     */
    private boolean m_liveStreamingOn = false; //是否正在直播推流

    private boolean m_liveStreamingInitFinished = false; //SDK直播是否初始化完成

    /**
     * Set by a back press and by the network failure events (0, 8 and the third bad-network
     * report); startAV clears it. While it is set, onPause leaves the encoder alone, and
     * connectLive's delayed check only prompts when both this and netBreak are set.
     */
    private boolean m_tryToStopLivestreaming = false; //停止组包，为网络断开后重连做准备

    private boolean m_startVideoCamera = false; //已经开启摄像头预览模式

    /**
     * One intent reused for every stop broadcast; destroyLive puts 2 in its extra when streaming
     * was on, and every other path puts 1.
     */
    private Intent mIntentLiveStreamingStopFinished = new Intent("LiveStreamingStopFinished"); //关闭直播流完成后广播

    /**
     * Reused for every statistics broadcast, with each update overwriting the same extras.
     */
    private Intent mNetInfoIntent = new Intent("com.netease.netInfo");

    /**
     * Throttles the video and audio processing error toasts to one per 10000 ms each. For example,
     * errors at 0 s, 4 s and 11 s show toasts at 0 s and 11 s only. Starting from 0 means the
     * first error always shows.
     */
    private long mLastVideoProcessErrorAlertTime = 0; //上次视频数据处理失败显示时间
    private long mLastAudioProcessErrorAlertTime = 0; //上次音频数据处理失败显示时间

    /**
     * Joined with mScreenShotFileName into one fixed path, so each screenshot overwrites the
     * previous file.
     */
    private String mScreenShotFilePath = "/sdcard/";
    private String mScreenShotFileName = "test.jpg";

    // 双手捏合放大缩小时前后两根手指之间欧氏距离
    private float mCurrentDistance;

    // 摄像头支持的最大缩放值
    private int mMaxZoomValue = 0;

    // 手指捏合放大缩小实时对应的摄像头缩放值
    private int mCurrentZoomValue = 0;

    // 双手捏合放大缩小时前后两根手指之间欧氏距离
    private float mLastDistance = -1;

    /**
     * Created in onCreate and set to null in destroyLive. Most callers check for null because
     * clicks, touches and broadcasts can still arrive around teardown.
     */
    private lsMediaCapture mLSMediaCapture = null;

    /**
     * With AV here, every check against StreamType.AUDIO takes the video path: the preview starts,
     * the statistics loop is scheduled, and the pause and resume code uses the video encoder
     * calls.
     */
    private lsMediaCapture.StreamType mStreamType = lsMediaCapture.StreamType.AV;

    private lsMediaCapture.FormatType mFormatType = lsMediaCapture.FormatType.RTMP;

    private String mRecordPath = "/sdcard/media.flv";

    /**
     * While these stay false, onCreate installs no raw video or audio capture callback.
     */
    private boolean mVideoCallback = false;
    private boolean mAudioCallback = false;

    private audioMixVolumeMsgReceiver audioMixVolumeMsgReceiver;

    /**
     * Created by staticsHandle during onCreate, so it runs on the main thread. handleMessage(int,
     * Object) forwards SDK statistics and speed-test results here, and the worker in startNewLive
     * posts its retry here.
     */
    private Handler mHandler;

    private AudioManager mAudioManager;

    private MsgReceiver msgReceiver;

    /**
     * Marks that streaming stopped because of the network, so that the stop-finished event
     * schedules a reconnect instead of reporting the end of the live. The start-finished event and
     * doCompletelyFinish clear it.
     */
    private boolean netBreak = false;
    private Toast mToast;
    /**
     * Counts start-finished events; only the first one shows "live started" and notifies the
     * server, so reconnects stay silent.
     */
    private int pushCount ;
    /**
     * Counts bad-network reports; the third resets it to zero and stops the stream so that the
     * stop-finished event restarts it.
     */
    private int msg_bad_network_detectcount;
    /**
     * Handler with two codes: 100 restarts streaming if netBreak is still set, and 200 is the
     * delayed check queued by checkLive. It is built in the constructor, so it binds to the thread
     * that creates the activity.
     */
    Handler connectLive;
    /**
     * Keeps checkLive from queueing more than one pending check. The 200 handler clears it when no
     * prompt is needed, and the 100 reconnect clears it as well.
     */
    boolean checkLiveing;
    private String clickAccount;


    /**
     * Maps a level from the AudioMixVolumeMSG extra onto the device music stream. The product is
     * taken before the integer division: for example, level 5 with a maximum of 15 gives 5 * 15 /
     * 10 = 7. A missing extra reads as 0.
     */
    public class audioMixVolumeMsgReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            int audioMixVolumeMsg;

            audioMixVolumeMsg = intent.getIntExtra("AudioMixVolumeMSG", 0);

            int currVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            int maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int volume = audioMixVolumeMsg * maxVolume/10;
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_SHOW_UI);
        }
    };

    /**
     * Controls background music through the AudioMixMSG extra: 1 starts the named file, 2 resumes,
     * 3 pauses and 4 stops; any other value, including a missing extra read as 0, does nothing.
     */
    public class MsgReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            int audioMixMsg;

            audioMixMsg = intent.getIntExtra("AudioMixMSG", 0);
            // The extra is only a file name; it is resolved under the app's music directory before
            // the command code is examined.
            mMixAudioFilePath = mMP3AppFileDirectory.toString() + "/" + intent.getStringExtra("AudioMixFilePathMSG");
            if (audioMixMsg == 1) {
                // Playback starts only when the resolved path stays inside the music directory, so
                // a name that climbs out with ".." is ignored.
                if (!mMixAudioFilePath.isEmpty() && mLSMediaCapture != null && isInsideMusicDirectory(mMixAudioFilePath)) {
                    mLSMediaCapture.startPlayMusic(mMixAudioFilePath, false);
                }
            } else if (audioMixMsg == 2) {
                if (mLSMediaCapture != null) {
                    mLSMediaCapture.resumePlayMusic();
                }
            } else if (audioMixMsg == 3) {
                if (mLSMediaCapture != null) {
                    mLSMediaCapture.pausePlayMusic();
                }
            } else if (audioMixMsg == 4) {
                if (mLSMediaCapture != null) {
                    mLSMediaCapture.stopPlayMusic();
                }
            }
        }
    };

    /**
     * Compares canonical paths, so "." and ".." parts are resolved before the check. The separator
     * is appended so a sibling folder does not pass: with a base of "/a/music", "/a/music2/x.mp3"
     * fails because the test prefix is "/a/music/". Any IOException counts as outside.
     */
    private boolean isInsideMusicDirectory(String path) {
        try {
            String base = mMP3AppFileDirectory.getCanonicalPath();
            if (!base.endsWith(File.separator)) {
                base = base + File.separator;
            }
            return new File(path).getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Builds the shared click listener and connectLive here, so both exist before any lifecycle
     * callback runs and findViews and checkLive can use them.
     */
    public LiveActivity() {
        buttonClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One listener serves many views, so the handler branches on the view ID.
                int id = v.getId();
                if (id == R.id.BackBtn) {
                    // While live, back asks for confirmation; before the stream starts it simply
                    // leaves the chat room and closes.
                    if (isStartLive) {
                        logoutChatRoom();
                    } else {
                        NIMClient.getService(ChatRoomService.class).exitChatRoom(roomId);
                        clearChatRoom();
                    }

                } else if (id == R.id.switch_btn) {
                    switchCamera();

                } else if (id == R.id.beauty_btn) {
                  fitter.setVisibility(View.VISIBLE);

                    // 1.点击参与直播按钮
                } else if (id == R.id.interaction_btn) {


                    // 2.点击礼物按钮直播界面右侧礼物列表布局出现
                } else if (id == R.id.gift_btn) {
                    showGiftLayout();

                    // 3.点击礼物界面中任意位置直播界面右侧礼物列表布局消失
                } else if (id == R.id.gift_layout) {
                    giftLayout.setVisibility(View.GONE);

                    // 4.点击当前清晰度文字，出现清晰度选择界面
                } else if (id == R.id.hd_mode_selected) {
                    hdSelectedText.setVisibility(View.GONE);
                    hd_choose_layout.setVisibility(View.VISIBLE);

                    // 5.选择“高清”，收起选择界面
                } else if (id == R.id.hd_first_mode) {
                    hdSelectedText.setText("高清");
                    hd_choose_layout.setVisibility(View.GONE);
                    hdSelectedText.setVisibility(View.VISIBLE);

                    // 6.选择“流畅”，收起选择界面
                } else if (id == R.id.hd_second_mode) {
                    hdSelectedText.setText("流畅");
                    hd_choose_layout.setVisibility(View.GONE);
                    hdSelectedText.setVisibility(View.VISIBLE);

                    // 7.点击音乐按钮
                } else if (id == R.id.music_btn) {
                    showMusicLayout();

                    // 8.点击截图按钮截图
                } else if (id == R.id.shot_btn) {
                    // Only requests a capture; the image bytes come back later as SDK event 37 and
                    // are written by getScreenShotByteBuffer.
                    mLSMediaCapture.enableScreenShot();

                    // 10.点击右侧礼物布局返回直播布局
                } else if (id == R.id.live_gift_layout) {
                    giftLayout.setVisibility(View.GONE);
                    controlLayout.setVisibility(View.VISIBLE);

                    // 11点击直播布局中聊天按钮
                } else if (id == R.id.msg_btn) {
                    showBottomSheetDialog();

                    // 12点击私信按钮，打开私信页面
                } else if (id == R.id.solomsg_btn) {
                    // The fragment goes into flSoloContent and onto the back stack, so
                    // onBackPressed or a tap on the host area pops it.
                    FragmentManager fm = getSupportFragmentManager();
                    FragmentTransaction transaction = fm.beginTransaction();
                    transaction.setCustomAnimations(R.anim.dialog_in_anim, R.anim.dialog_out_anim, R.anim.dialog_in_anim, R.anim.dialog_out_anim);
                    transaction.replace(R.id.flSoloContent, soloFragment);
                    transaction.addToBackStack(SoloFragment.class.getSimpleName());
                    transaction.commit();

                } else if (id == R.id.room_owner_layout) {
                    // Passing a null name with POP_BACK_STACK_INCLUSIVE pops every entry, closing
                    // any share or private-message fragment along with the beauty panel.
                    fitter.setVisibility(View.GONE);
                    FragmentManager fm = getSupportFragmentManager();

                    int count = fm.getBackStackEntryCount();
                    if (count > 0) {
                        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }
                }else if(id== R.id.mute_btn){
                  // Before the SDK object exists the toast says the live is not ready, and
                  // unchecking keeps the box in line with the real audio state.
                  if(mLSMediaCapture==null){
                      Toast.makeText(LiveActivity.this,"直播还没准备好",Toast.LENGTH_SHORT).show();
                      muteBtn.setChecked(false);
                  }else{
                      // A CheckBox toggles itself before its click listener runs, so isChecked
                      // already holds the new state: checked pauses audio ("microphone off") and
                      // unchecked resumes it.
                      if(muteBtn.isChecked()==true){
                          Toast.makeText(LiveActivity.this, "麦克风关闭", Toast.LENGTH_SHORT).show();
                          mLSMediaCapture.pauseAudioLiveStream();
                      }else{
                          Toast.makeText(LiveActivity.this, "麦克风打开", Toast.LENGTH_SHORT).show();
                          mLSMediaCapture.resumeAudioLiveStream();

                      }
                  }
                }
            }
        };
        //检查网络
        connectLive = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Any other code is ignored.
                switch (msg.what){
                    case 100:
                        // Acts only if netBreak is still set, so a user finish or a successful
                        // restart that cleared the flag turns a queued retry into a no-op.
                        if(netBreak){
                            Log.d(TAG, "handleMessage: 直播开始重连"+netBreak);
                            checkLiveing =  false;
                            netBreak =false;
                            startAV();
                        }
                        break;
                    case 200:
                        // Prompts only when streaming was stopped for network reasons; otherwise
                        // it just frees checkLive to queue the next check.
                        if(netBreak&&m_tryToStopLivestreaming){
                            //重新连接提示
                            reconnectionHint();
                        }else{
                            checkLiveing =  false;
                        }
                        break;
                }
            }
        };
    }

    /**
     * Creators also get the "SD" resolution, which onCreate maps to HIGH quality; for others the
     * resolution is null and falls to MEDIUM. SINGLE_TOP with CLEAR_TOP reuses an instance already
     * at the top instead of stacking a new one.
     */
    public static void start(Context context,   String meetingName,
                             String roomId, String url, boolean isVideo,boolean isCreator) {
        Intent intent = new Intent();
        intent.setClass(context, LiveActivity.class);
        intent.putExtra("EXTRA_MEETING_NAME", meetingName);
        intent.putExtra("ROOM_ID",roomId);
        intent.putExtra("EXTRA_URL",url);
        intent.putExtra("EXTRA_MODE", isVideo);
        intent.putExtra("EXTRA_CREATOR",isCreator);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_CLEAR_TOP);
        //是否是自己操作
        if(isCreator){
            intent.putExtra("videoResolution","SD");
            intent.putExtra("filter",true);
        }
        context.startActivity(intent);
    }

    /**
     * Same as start, plus the camera-facing choice, which is stored in the static mIsFront for
     * creators as well as put in the intent.
     */
    public static void start2(Context context,  String meetingName, String roomId,
                              String url,  boolean isVideo,boolean isFront,boolean isCreator) {
        Intent intent = new Intent();
        intent.setClass(context, LiveActivity.class);
        intent.putExtra("EXTRA_MEETING_NAME",meetingName);
        intent.putExtra("ROOM_ID",roomId);
        intent.putExtra("EXTRA_URL",url);
        intent.putExtra("EXTRA_MODE", isVideo);
        intent.putExtra("IS_Front",isFront);
        intent.putExtra("EXTRA_CREATOR",isCreator);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_CLEAR_TOP);
        //是否是自己操作
        if(isCreator){
            mIsFront = isFront;
            intent.putExtra("videoResolution","SD");
            intent.putExtra("filter",true);
        }
        context.startActivity(intent);
    }

    /**
     * Needs a non-empty list, since element 0 becomes the room extension. The room info is kept
     * statically for the server start notification, and the push URL comes from its live channel
     * info.
     */
    public static void start3(Context context, YXChatRoomInfo enterRoomParam, boolean isVideo, boolean isFront, boolean isCreator, ArrayList<String> stringArrayListExtra) {
        mEnterRoomParam = enterRoomParam;
        mEnterRoomParam.setExt(stringArrayListExtra.get(0));
        Intent intent = new Intent();
        intent.setClass(context, LiveActivity.class);
        intent.putExtra("EXTRA_MEETING_NAME",enterRoomParam.getName());
        intent.putExtra("ROOM_ID",enterRoomParam.getRoomid());
        intent.putExtra("EXTRA_URL",enterRoomParam.getLiveChannelInfo().getPushurl());
        intent.putExtra("EXTRA_MODE", isVideo);
        intent.putExtra("IS_Front",isFront);
        intent.putExtra("EXTRA_CREATOR",isCreator);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_CLEAR_TOP);
        //是否是自己操作
        if(isCreator){
            mIsFront = isFront;
            intent.putExtra("videoResolution","SD");
            intent.putExtra("filter",true);
        }
        context.startActivity(intent);
    }

    /**
     * Called from findViews for creators. While disconnected it only shows a toast; otherwise it
     * goes to requestLivePermission.
     */
    private void startLive() {
        if (disconnected) {
            Toast.makeText(this, R.string.net_broken, Toast.LENGTH_SHORT).show();
        } else {
            requestLivePermission();
        }
    }

    /**
     * 设置进入聊天室的通知扩展信息：直播类型和会议名称
     */
    @Override
    protected void setEnterRoomExtension(EnterChatRoomData enterChatRoomData) {
        // Tells other room members whether this is a video or audio live. The type key is added
        // only for those two live types, while the meeting name is always added.
        Map<String, Object> notifyExt = new HashMap<>();
        if (liveType == LiveType.VIDEO_TYPE) {
            notifyExt.put("type", AVChatType.VIDEO.getValue());
        } else if (liveType == LiveType.AUDIO_TYPE){
            notifyExt.put("type", AVChatType.AUDIO.getValue());
        }
        notifyExt.put("meetingName", meetingName);
        enterChatRoomData.setNotifyExtension(notifyExt);
    }


    @Override
    protected void initParam() {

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
        super.parseIntent();
        // A missing extra counts as true, which selects video.
        boolean mode = getIntent().getBooleanExtra("EXTRA_MODE", true);
        liveType = mode ? LiveType.VIDEO_TYPE : LiveType.AUDIO_TYPE;
        meetingName = getIntent().getStringExtra("EXTRA_MEETING_NAME");

    }

    @Override
    public void onBackPressed() {
        // Fragments are closed first; only with an empty back stack does back end the live, after
        // confirmation if streaming has started. m_tryToStopLivestreaming is set even while the
        // dialog is only showing, so onPause stops switching the encoder to background mode from
        // then on.
        FragmentManager fm = getSupportFragmentManager();
        //返回退出Fragment
        int count = fm.getBackStackEntryCount();
        if (count > 0) {
            fm.popBackStack(null, fm.POP_BACK_STACK_INCLUSIVE );
        } else {
            if (isStartLive) {
                logoutChatRoom();
            } else {
                finish();
            }
            m_tryToStopLivestreaming = true;
        }
    }

    @Override
    protected void onDestroy() {
        // Streaming and receivers are torn down before super.onDestroy.
        giftList.clear();

        destroyLive();
        super.onDestroy();
    }


    /**
     * Only the positive button ends the live; cancel leaves streaming running.
     */
    private void logoutChatRoom() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");

        builder.setMessage("确定要结束直播吗");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                doCompletelyFinish();
            }
        });
        builder.show();
    }

    @Override
    protected void checkLive() {
        if (!checkLiveing) {
            checkLiveing = true;
            connectLive.sendEmptyMessageDelayed(200, 10000);
        }

    }

    /**
     * Cancel ends the live completely. Confirm sets netBreak and, one second later, connectLive
     * code 100 calls startAV.
     */
    private void reconnectionHint() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");

        builder.setMessage("您当前网络状态不好,确定要重新连接吗?");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                doCompletelyFinish();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                netBreak = true;
                connectLive.sendEmptyMessageDelayed(100, 1000);

            }
        });
        builder.show();
    }

    /**
     * netBreak is cleared first, so the later stop-finished event takes the "live closed" branch
     * instead of scheduling a reconnect. The activity stays open on the finish layout until the
     * finish button is pressed.
     */
    private void doCompletelyFinish() {
        netBreak = false;
        isStartLive = false;
        videolayout.bringToFront();
        showLiveFinishLayout();
        mLSMediaCapture.stopVideoPreview();
        mLSMediaCapture.stopLiveStreaming();

        NIMClient.getService(ChatRoomService.class).exitChatRoom(roomId);
        Log.d(TAG, "doCompletelyFinish: 手动关闭直播"+netBreak);
        // The like count goes to the server as a decimal string.
        livePresenter.notifyServerLiveEnd(likeCount+"");
        doUpdateRoomInfo();

    }

    @Override
    public void kickoutChatRoom() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");

        builder.setMessage("你的账号可能在别处登录,你被踢下线!");
        builder.setPositiveButton("知道了", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                mLSMediaCapture.stopVideoPreview();
                mLSMediaCapture.stopLiveStreaming();
                NIMClient.getService(ChatRoomService.class).exitChatRoom(roomId);
                livePresenter.notifyServerLiveEnd(likeCount+"");
                AuthPreferences.saveString("tokens","");
                AuthPreferences.saveString("userid","");
                AuthPreferences.saveString("yxToken","");
                doUpdateRoomInfo();
                clearChatRoom();
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Falls back to the creator's account ID when no nickname is known.
     */
    private void showLiveFinishLayout() {
        liveFinishLayout.setVisibility(View.VISIBLE);
        liveFinishLayout.bringToFront();

        TextView masterNickText = (TextView) findView(R.id.finish_master_name);
        masterNickText.setText(TextUtils.isEmpty(masterNick) ? roomInfo.getCreator() : masterNick);
    }

    /**
     * The same one-entry map, with type -1, is set as the room extension and sent as the
     * notification extension of the update.
     */
    private void doUpdateRoomInfo() {
        ChatRoomUpdateInfo chatRoomUpdateInfo = new ChatRoomUpdateInfo();
        Map<String,Object> map=new HashMap<String,Object>(1);
        map.put("type",-1);
        chatRoomUpdateInfo.setExtension(map);
        NIMClient.getService(ChatRoomService.class).updateRoomInfo(roomId,chatRoomUpdateInfo,true,map);

    }

    private void clearChatRoom() {
        finish();
    }

    /**
     * Besides binding views, this wires listeners, and for creators it starts the live at once.
     */
    @Override
    protected void findViews() {
        super.findViews();
        rootView = (ViewGroup) findView(R.id.live_layout);
        // 1.顶部按钮布局
        backBtn = findView(R.id.BackBtn);
        switchBtn = (ImageButton) findViewById(R.id.switch_btn);
        beautyBtn = (ImageButton) findViewById(R.id.beauty_btn);
        noGiftText = (TextView) findView(R.id.no_gift_tip);
        controlLayout = (ViewGroup) findView(R.id.control_layout);
        fakeListText = (TextView) findView(R.id.fake_list_text);

        hdBtn = (ViewGroup) findView(R.id.hd_btn);
        hd_choose_layout = (ViewGroup) findView(R.id.hd_choose_layout);

        hdSelectedText = (TextView) findView(R.id.hd_mode_selected);
        hdFirstText = (TextView) findView(R.id.hd_first_mode);
        hdSecondText = (TextView) findView(R.id.hd_second_mode);

        // 2.底部按钮布局
        shotBtn = (ImageButton) findView(R.id.shot_btn);
        shotCover = findView(R.id.live_shot_cover);

        liveFinishLayout = (ViewGroup) findView(R.id.live_finish_layout);
        liveFinishBtn = (Button) findView(R.id.finish_btn);
        // Leaves the chat room and closes; this is the way out of the layout that
        // doCompletelyFinish shows.
        liveFinishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NIMClient.getService(ChatRoomService.class).exitChatRoom(roomId);
                clearChatRoom();
            }
        });

        /**
         * 互动成员
         */
        findInteractionMemberLayout();
        setListener();

        if (liveType == LiveType.VIDEO_TYPE) {
        }

        // 网络状态布局
        networkStateLayout = (ViewGroup) findView(R.id.network_state_layout);


        // 3.创建者一进入房间即开启直播
        if (isCreator) {
            startLive();
        }


        // 分享按钮
        ImageButton shareBtn = (ImageButton) findView(R.id.share_btn);
        // Uses the same container and back-stack handling as the private-message fragment.
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.setCustomAnimations(R.anim.dialog_in_anim, R.anim.dialog_out_anim, R.anim.dialog_in_anim, R.anim.dialog_out_anim);
                transaction.replace(R.id.flSoloContent, shareFragment);
                transaction.addToBackStack(ShareFragment.class.getSimpleName());
                transaction.commit();


            }
        });
        ImageButton msgBtn = (ImageButton) findView(R.id.msg_btn);
        msgBtn.setOnClickListener(buttonClickListener);

        solomsgBtn.setOnClickListener(buttonClickListener);

        mRoomOwnerLayout = (RelativeLayout) findView(R.id.room_owner_layout);
        mRoomOwnerLayout.setOnClickListener(buttonClickListener);

        fitter = (LinearLayout) findView(R.id.fitter);//美颜布局
        SeekBar sbNormal1 = (SeekBar) findView(R.id.sb_normal1);
        fitterHint = (TextView) findView(R.id.fitter_hint);
        // Slider changes reach onProgressChanged, which updates the hint and the filter strength.
        sbNormal1.setOnSeekBarChangeListener(this);

        muteBtn = (CheckBox) findView(R.id.mute_btn);
        muteBtn.setOnClickListener(buttonClickListener);

    }

    public static void setOnShareListener(OnShareListener onShareListener) {
        mOnShareListener = onShareListener;
    }

    @Override
    protected void findGiftLayout() {
        super.findGiftLayout();
        // The adapter wraps giftList itself, so later additions only need notifyDataSetChanged.
        adapter = new GiftAdapter(giftList, this);
        giftView.setAdapter(adapter);
    }

    private void findInteractionMemberLayout() {
        interactionDataSource = new ArrayList<>();
        interactionAdapter = new InteractionAdapter(interactionDataSource, this, this);
    }


    @Override
    protected void updateUI() {
        super.updateUI();
        // Prefers the cached member's nickname and falls back to the creator ID when it is empty.
        ChatRoomMember roomMember = ChatRoomMemberCache.getInstance().getChatRoomMember(roomId,roomInfo.getCreator());
        if (roomMember != null) {
            masterNick = roomMember.getNick();
        }
        masterNameText.setText(TextUtils.isEmpty(masterNick) ? roomInfo.getCreator() : masterNick);
    }

    private void loadGift() {
        // The cache maps a gift type value to its received count.
        Map<Integer, Integer> gifts = GiftCache.getInstance().getGift(roomId);
        if (gifts != null) {
            Iterator<Map.Entry<Integer, Integer>> it = gifts.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<Integer, Integer> entry = it.next();
                int type = entry.getKey();
                int count = entry.getValue();
                // Gift type values start at 1, titles and images at 0.
                giftList.add(new Gift(GiftType.typeOfValue(type), GiftConstant.titles[type - 1],
                        count, GiftConstant.images[type - 1]));
            }
        }
    }

    // 按钮监听器
    private void setListener() {

        // 1.顶部按钮监听器
        backBtn.setOnClickListener(buttonClickListener);
        switchBtn.setOnClickListener(buttonClickListener);
        beautyBtn.setOnClickListener(buttonClickListener);
        interactionBtn.setOnClickListener(buttonClickListener);
        giftBtn.setOnClickListener(buttonClickListener);
        hdSelectedText.setOnClickListener(buttonClickListener);
        hdFirstText.setOnClickListener(buttonClickListener);
        hdSecondText.setOnClickListener(buttonClickListener);
        shotBtn.setOnClickListener(buttonClickListener);


    }

    private void switchCamera() {
        if (mLSMediaCapture != null) {
            mLSMediaCapture.switchCamera();
        }
    }

    /**
     * Looks the layout up on each call and attaches the shared listener, so a tap inside it hides
     * it again. The control layout is hidden while gifts are shown, and the empty-state text
     * follows the adapter count.
     */
    private void showGiftLayout() {
        giftLayout = (RelativeLayout) findView(R.id.live_gift_layout);

        giftLayout.setOnClickListener(buttonClickListener);

        giftLayout.setVisibility(View.VISIBLE);
        controlLayout.setVisibility(View.GONE);

        adapter.notifyDataSetChanged();
        if (adapter.getCount() == 0) {
            noGiftText.setVisibility(View.VISIBLE);
        } else {
            noGiftText.setVisibility(View.GONE);
        }
    }

    /**
     * A type already listed has its count raised; otherwise it is appended with count 1. The cache
     * is updated either way. For example, two type-2 gifts give one entry with count 2.
     */
    protected void updateGiftList(final GiftType type) {
        if (!updateGiftCount(type)) {
            giftList.add(new Gift(type, GiftConstant.titles[type.getValue() - 1], 1,
                    GiftConstant.images[type.getValue() - 1]));
        }
        GiftCache.getInstance().saveGift(roomId, type.getValue());
    }

    /**
     * Matches by gift type and increments only the first match, returning false when the type is
     * not listed yet.
     */
    private boolean updateGiftCount(GiftType type) {
        for (Gift gift : giftList) {
            if (type == gift.getGiftType()) {
                gift.setCount(gift.getCount() + 1);
                return true;
            }
        }
        return false;
    }

    private void showMusicLayout() {



    }



    /**
     * Logs and clears the flag only on the first connect after a disconnect.
     */
    @Override
    protected void onConnected() {
        if (disconnected) {
            LogUtil.i(TAG, "live on connected");
            disconnected = false;

        }
    }

    @Override
    protected void onDisconnected() {
        LogUtil.i(TAG, "live on disconnected");
        disconnected = true;

    }

    @Override
    public void onClick(InteractionMember member) {

    }

    /**
     * One Toast is reused, so rapid messages replace the text instead of queueing. Calls from
     * other threads are moved onto the UI thread, which lets SDK callbacks use it.
     */
    private void showToast(final String text) {
        if (mToast == null)
            mToast = Toast.makeText(getApplicationContext(),
                    text, Toast.LENGTH_LONG);
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mToast.setText(text);
                    mToast.show();
                }
            });
        } else {
            mToast.setText(text);
            mToast.show();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the SDK object is created before the preview, staticsHandle creates
        // mHandler before any forwarded message needs it, and streaming starts only after the
        // one-second delay.
        super.onCreate(savedInstanceState);


        this.mContext = (Context) this;

        loadGift();// 礼物名次集合
        likeCount = 0;

        // Keeps the screen on while broadcasting and sets window brightness to 0.7.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();

        layoutParams.screenBrightness = 0.7f;
        getWindow().setAttributes( layoutParams );


        mliveStreamingURL = getIntent().getStringExtra("EXTRA_URL");
        mVideoResolution = getIntent().getStringExtra("videoResolution");
        mUseFilter = true;

        // 推流地址含鉴权参数，不写入日志
        Log.d(TAG, "获取推流地址");

        m_liveStreamingOn = false;
        m_tryToStopLivestreaming = false;

        // 初始化SDK
        lsMediaCapture.LsMediaCapturePara lsMediaCapturePara = new lsMediaCapture.LsMediaCapturePara();
        // The application context is passed rather than the activity.
        lsMediaCapturePara.setContext(getApplicationContext());
        // Routes every SDK event to handleMessage(int, Object).
        lsMediaCapturePara.setMessageHandler(this);
        lsMediaCapturePara.setLogLevel(lsLogUtil.LogLevel.INFO);
        lsMediaCapturePara.setUploadLog(true);
        mLSMediaCapture = new lsMediaCapture(lsMediaCapturePara);


        // 设置直播流参数
        mLiveStreamingPara = new lsMediaCapture.LiveStreamingPara();
        mLiveStreamingPara.setStreamType(mStreamType);
        mLiveStreamingPara.setFormatType(mFormatType);
        mLiveStreamingPara.setRecordPath(mRecordPath);

        videolayout = (RelativeLayout) findViewById(R.id.video_layout);
        videoView = (NeteaseView) findViewById(R.id.videoview);
        if (mStreamType != lsMediaCapture.StreamType.AUDIO) {
            lsMediaCapture.VideoQuality videoQuality;

            // "HD" maps to SUPER, "SD" to HIGH, and anything else, including null, to MEDIUM.
            if ("HD".equals(mVideoResolution)) {
                videoQuality = lsMediaCapture.VideoQuality.SUPER;
            } else if ("SD".equals(mVideoResolution)) {
                videoQuality = lsMediaCapture.VideoQuality.HIGH;
            }  else {
                videoQuality = lsMediaCapture.VideoQuality.MEDIUM;
            }
            mLSMediaCapture.startVideoPreview(videoView, true, mUseFilter, videoQuality, true);
        }
        m_startVideoCamera = true;

        // Initial filter strength is 0.1 with beauty level 0; the beauty slider later changes the
        // strength.
        if (mUseFilter) {
            mLSMediaCapture.setFilterStrength(0.1f);
            mLSMediaCapture.setBeautyLevel(0);
            mLSMediaCapture.setFilterType(VideoEffect.FilterType.clean);
            mLSMediaCapture.setVideoMirror(true);
        }

        // 设置预处理回调函数
        if (mVideoCallback) {
            mLSMediaCapture.setCaptureRawDataCB(new VideoCallback() {
                int i = 0;

                @Override
                public void onVideoCapture(byte[] data, int width, int height) {
                    if (i % 10 == 0) {
                        for (int j = 0; j < 10000; j++) {
                            data[j] = 0;
                        }
                    }
                    i++;
                }
            });
        }

        if (mAudioCallback) {
            mLSMediaCapture.setAudioRawDataCB(new lsAudioCaptureCallback() {
                int i = 0;

                @Override
                public void onAudioCapture(byte[] data,int len) {
                    if (i % 10 == 0) {
                        for (int j = 0; j < 1000; j++) {
                            data[j] = 0;
                        }
                    }
                    i++;
                }
            });
        }


        staticsHandle();

        mAudioManager = (AudioManager) getSystemService(this.AUDIO_SERVICE);

        // Both receivers registered here are unregistered in destroyLive.
        msgReceiver = new MsgReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("AudioMix");//添加音乐
        registerReceiver(msgReceiver, intentFilter);

        audioMixVolumeMsgReceiver = new audioMixVolumeMsgReceiver();
        IntentFilter audioMixVolumeIntentFilter = new IntentFilter();
        audioMixVolumeIntentFilter.addAction("AudioMixVolume");
        registerReceiver(audioMixVolumeMsgReceiver, audioMixVolumeIntentFilter);
        // 延迟一秒后开始直播
        videoView.postDelayed(new Runnable() {
            @Override
            public void run() {
                startNewLive();
            }
        }, 1000);
    }

    /**
     * Does nothing while already streaming or while a start thread exists. The worker runs startAV
     * off the main thread and, on failure, posts one retry to mHandler five seconds later. It
     * clears mThread when done so a later call can start another.
     */
    private void startNewLive() {
        if (!m_liveStreamingOn) {
            isStartLive = true;

            if (mThread == null) {
                mThread = new Thread() {
                    public void run() {
                        if (!startAV()) {
                            mHandler.postDelayed(new Runnable() {
                                public void run() {
                                    startAV();
                                }
                            }, 5000);
                        }
                        mThread = null;
                    }
                };
                mThread.start();
            }
        }
    }

    /**
     * Re-runs initLiveStream on every call, including reconnects. It returns true only after
     * startLiveStreaming, and otherwise returns the init result; when the SDK object is null it
     * returns the previous init flag unchanged.
     */
    private boolean startAV() {
        // 设置直播地址和直播流参数，完成直播组包模块初始化
        if (mLSMediaCapture != null) {
            m_liveStreamingInitFinished = mLSMediaCapture.initLiveStream(mLiveStreamingPara, mliveStreamingURL);
        } else {
            return m_liveStreamingInitFinished;
        }
        if (mLSMediaCapture != null && m_liveStreamingInitFinished) {
            mLSMediaCapture.startLiveStreaming();
            m_liveStreamingOn = true;
            m_tryToStopLivestreaming = false;
        } else {
            return m_liveStreamingInitFinished;
        }

        return true;
    }

    /**
     * The loop started here keeps running until destroyLive removes every callback and message
     * from mHandler.
     */
    public void staticsHandle() {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MSG_FPS:
                        if (mLSMediaCapture != null) {
                            sendEmptyMessageDelayed(MSG_FPS, 2000);
                        }
                        break;
                    // Results of a speed test: success and failure toasts.
                    case 44:
                        showToast("测速成功");
                        break;
                    case 45:
                        showToast("测速失败");
                        break;
                    // Unpacks the short keys set in handleMessage(int, Object) and rebroadcasts
                    // them under longer names on mNetInfoIntent.
                    case 35: {
                        Bundle data = msg.getData();
                        int videoFrameRate = data.getInt("FR");
                        int videoBitRate = data.getInt("VBR");
                        int audioBitRate = data.getInt("ABR");
                        int totalRealBitRate = data.getInt("TBR");
                        String resolution = data.getString("resolution");
                        try {

                            if (mNetInfoIntent != null) {
                                mNetInfoIntent.putExtra("videoFrameRate", videoFrameRate);
                                mNetInfoIntent.putExtra("videoBitRate", videoBitRate);
                                mNetInfoIntent.putExtra("audioBitRate", audioBitRate);
                                mNetInfoIntent.putExtra("totalRealBitrate", totalRealBitRate);
                                mNetInfoIntent.putExtra("resolution", resolution);

                                sendBroadcast(mNetInfoIntent);
                            }
                        } catch (IllegalStateException e) {

                        }
                        break;
                    }
                }
            }

        };
        if (mStreamType != lsMediaCapture.StreamType.AUDIO) {
            mHandler.sendEmptyMessageDelayed(MSG_FPS, 1000);
        }

    }


    /**
     * Chooses teardown by state: when streaming is on it stops streaming and uninitialises with
     * false, broadcasting 2; with only the preview running it uninitialises with true,
     * broadcasting 1. The preview is stopped only if the live had started.
     */
    private void destroyLive() {
        Log.i(TAG, "activity onDestroy");
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        unregisterReceiver(msgReceiver);
        unregisterReceiver(audioMixVolumeMsgReceiver);

        if (mLSMediaCapture != null && m_liveStreamingOn) {
            stopAV();
            if (m_startVideoCamera && isStartLive) {
                mLSMediaCapture.stopVideoPreview();
                mLSMediaCapture.destroyVideoPreview();
            }
            mLSMediaCapture.uninitLsMediaCapture(false);
            mLSMediaCapture = null;
            mIntentLiveStreamingStopFinished.putExtra("LiveStreamingStopFinished", 2);
            this.sendBroadcast(mIntentLiveStreamingStopFinished);
        } else if (mLSMediaCapture != null && m_startVideoCamera) {
            if (isStartLive) {
                mLSMediaCapture.stopVideoPreview();
                mLSMediaCapture.destroyVideoPreview();
            }
            mLSMediaCapture.uninitLsMediaCapture(true);
            mLSMediaCapture = null;
            mIntentLiveStreamingStopFinished.putExtra("LiveStreamingStopFinished", 1);
            this.sendBroadcast(mIntentLiveStreamingStopFinished);
        } else if (m_liveStreamingInitFinished == false) {
            mIntentLiveStreamingStopFinished.putExtra("LiveStreamingStopFinished", 1);
            this.sendBroadcast(mIntentLiveStreamingStopFinished);
            mLSMediaCapture.uninitLsMediaCapture(true);
        }

        if (m_liveStreamingOn) {
            m_liveStreamingOn = false;
        }
    }

    /**
     * mGraffitiOn is cleared before joining mGraffitiThread, so this waits for that thread to
     * finish before streaming is stopped.
     */
    private void stopAV() {
        // 停止直播
        mGraffitiOn = false;
        if (mGraffitiThread != null) {
            try {
                mGraffitiThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if (mLSMediaCapture != null) {
            mLSMediaCapture.stopLiveStreaming();
        }
    }


    /**
     * Switches the encoder to background mode, choosing video or audio by stream type, unless a
     * stop is under way or streaming is off.
     */
    @Override
    protected void onPause() {
        Log.i(TAG, "Activity onPause");
        if (mLSMediaCapture != null && !m_tryToStopLivestreaming && m_liveStreamingOn) {
            if (mLiveStreamingPara.getStreamType() != lsMediaCapture.StreamType.AUDIO) {
                mLSMediaCapture.backgroundVideoEncode();
            } else {
                mLSMediaCapture.backgroundAudioEncode();
            }
        }
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Unlike onPause, this does not check m_tryToStopLivestreaming; any live stream switches back
     * to the resume encoder calls.
     */
    @Override
    protected void onResume() {
        Log.i(TAG, "Activity onResume");
        super.onResume();
        if (mLSMediaCapture != null && m_liveStreamingOn) {
            if (mLiveStreamingPara.getStreamType() != lsMediaCapture.StreamType.AUDIO) {
                mLSMediaCapture.resumeVideoEncode();
            } else {
                mLSMediaCapture.resumeAudioEncode();
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {


    }

    /**
     * The hint shows progress in tenths and the strength is progress / 100: for example, progress
     * 55 shows "5/10" and sets 0.55.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        fitterHint.setText("美颜  " + progress/10 +"/10");
        if (mLSMediaCapture != null) {
            float val = progress / 100f;
            Log.d(TAG, "onProgressChanged: "+progress+"=="+val);
            mLSMediaCapture.setFilterStrength(val);
        }
    }

    /**设置美颜级别*/
    public void setBeautyLevel(int level) {
        if (mLSMediaCapture != null) {
            mLSMediaCapture.setBeautyLevel(level);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**处理回调过程中直播推流的异常
     *@param msgID 消息ID
     *@param object 消息ID对应的数据
     *
     */
    @Override
    public void handleMessage(int msgID, Object object) {
        // Called by the SDK. Toasts go through showToast, which hops to the UI thread, and
        // statistics travel through mHandler.
        Log.d(TAG, "handleMessage: 监听异常"+msgID);
        switch (msgID) {
            // Speed-test results are forwarded to mHandler for their toasts, and mSpeedCalcRunning
            // is cleared.
            case 44:
            case 45:
                Message msg = Message.obtain(mHandler ,msgID);
                msg.obj = object;
                mHandler.sendMessage(msg);
                mSpeedCalcRunning = false;
                break;
            // Copies the Statistics fields into a Bundle; the resolution becomes a string such as
            // "1280 x 720".
            case 35:
                Message msgStatics = Message.obtain(mHandler ,35);
                mStatistics = (Statistics)object;

                Bundle data = new Bundle();
                data.putInt("FR", mStatistics.videoEncodeFrameRate);
                data.putInt("VBR", mStatistics.videoEncodeBitRate);
                data.putInt("ABR", mStatistics.audioEncodeBitRate);
                data.putInt("TBR", mStatistics.totalRealSendBitRate);
                data.putString("resolution", (String.valueOf(mStatistics.videoEncodeWidth) + " x " + String.valueOf(mStatistics.videoEncodeHeight)));

                msgStatics.setData(data);
                if (mHandler != null) {
                    mHandler.sendMessage(msgStatics);
                }

                break;
            // Screenshot bytes requested by the screenshot button.
            case 37:
                getScreenShotByteBuffer((byte[])object);
                break;
            case 7:
                Log.i(TAG, "test: in handleMessage, MSG_START_PREVIEW_ERROR");
                showToast("无法打开相机，可能没有相关的权限");
                break;
            case 8:
                Log.i(TAG, "test: 断网消息, MSG_RTMP_URL_ERROR");
                Log.d(TAG, "RTMP URL连接出错,尝试重连" + netBreak);
                // Per its log text this is an RTMP URL error. Setting both flags and stopping
                // means the stop-finished event schedules a reconnect five seconds later.
                showToast("连接出错");
                netBreak = true;
                m_tryToStopLivestreaming = true;
                stopAV();
                break;
            case 9:
                showToast("MSG_URL_NOT_AUTH  直播地址不合法");
                break;
            // Code 0 sets the reconnect flags and then falls through to the same toast as codes 1
            // and 2.
            case 0:
                netBreak = true;
                m_tryToStopLivestreaming = true;
                Log.d(TAG, "handleMessage: 初始化直播出错");
                // 继续执行下面的提示
            case 1:
            case 2:
                showToast("初始化直播出错");
                break;
            case 4:
                if (m_liveStreamingOn) {
                    showToast("MSG_STOP_LIVESTREAMING_ERROR  停止直播出错");
                }
                break;
            case 3:
                showToast("开始直播出错：" + object);
                // A failure to start streaming closes the activity.
                finish();
                break;
            case 6:
                // Shown only while streaming and at most once per 10 seconds; the audio case uses
                // its own timestamp.
                if (m_liveStreamingOn && (System.currentTimeMillis() - mLastVideoProcessErrorAlertTime) >= 10000) {
                    showToast("视频处理出错");
                    mLastVideoProcessErrorAlertTime = System.currentTimeMillis();
                }
                break;
            case 5:
                if (m_liveStreamingOn && (System.currentTimeMillis() - mLastAudioProcessErrorAlertTime) >= 10000) {
                    showToast("音频处理出错");
                    mLastAudioProcessErrorAlertTime = System.currentTimeMillis();
                }
                break;
            // Start finished. The stream counts as on again and netBreak is cleared, so pending
            // reconnect messages do nothing.
            case 24:
                Log.i(TAG, "test: MSG_START_LIVESTREAMING_FINISHED");
                m_liveStreamingOn = true;
                pushCount++;
                netBreak =false;
                // After the first start (reconnects) nothing more happens; the first start
                // notifies the server with the room info saved by start3.
                if(pushCount>1){
                }else{
                    showToast("直播开始");
                    livePresenter.notifyServerLiveStart(mEnterRoomParam, new CallBack<String>() {
                        @Override
                        public void success(String live_RoomId) {

                            liveRoomId = live_RoomId;
                        }

                        // If the server rejects the start, streaming stops and the activity
                        // closes.
                        @Override
                        public void fail(int error, String desc) {
                            mLSMediaCapture.stopLiveStreaming();
                            finish();
                            return;
                        }
                    });
                }

                break;
            case 23:
                Log.i(TAG, "test: MSG_START_PREVIEW_FINISHED");
                break;
            case 36:
                showToast("您当前的网络不太稳定,可能影响观众体验哦");
                Log.i(TAG, "您的网络不太稳定哦, MSG_BAD_NETWORK_DETECT");
                // Toasts on each report, but only every third report triggers a stop and
                // reconnect.
                msg_bad_network_detectcount++;
                if (msg_bad_network_detectcount == 3) {
                    msg_bad_network_detectcount = 0;
                    netBreak =true;
                    m_tryToStopLivestreaming = true;
                    mLSMediaCapture.stopLiveStreaming();
                }
                break;
            case 12:
                showToast("无法开启；录音，可能没有相关的权限");
                Log.i(TAG, "test: in handleMessage, MSG_AUDIO_RECORD_ERROR");
                break;
            case 13:
                Log.i(TAG, "test: in handleMessage, MSG_AUDIO_SAMPLE_RATE_NOT_SUPPORT_ERROR");
                break;
            case 14:
                Log.i(TAG, "test: in handleMessage, MSG_AUDIO_PARAMETER_NOT_SUPPORT_BY_HARDWARE_ERROR");
                break;
            case 15:
                Log.i(TAG, "test: in handleMessage, MSG_NEW_AUDIORECORD_INSTANCE_ERROR");
                break;
            case 16:
                Log.i(TAG, "test: in handleMessage, MSG_AUDIO_START_RECORDING_ERROR");
                break;
            case 26:
                Log.i(TAG, "test: in handleMessage: MSG_STOP_VIDEO_CAPTURE_FINISHED");
                break;
            case 28:
                Log.i(TAG, "test: in handleMessage: MSG_STOP_AUDIO_CAPTURE_FINISHED");
                break;
            case 17:
                showToast("MSG_QOS_TO_STOP_LIVESTREAMING");
                Log.i(TAG, "test: in handleMessage, MSG_QOS_TO_STOP_LIVESTREAMING");
                break;
            case 30:
                int error = (Integer)object;
                break;
            // Per its log text this is the stop-finished event. After a network stop it queues
            // connectLive code 100 in five seconds; otherwise it tells the server the live has
            // ended.
            case 25:
                if(netBreak){
                    Log.d(TAG, "停止直播完成,五秒后开始重新打开直播");
                    connectLive.sendEmptyMessageDelayed(100,5000);
                }else{
                    Log.d(TAG, "handleMessage: 直播已关闭");
                    livePresenter.notifyServerLiveEnd(likeCount+"");
                }
                m_liveStreamingOn = false;

                // Broadcasts the stop with extra 1, matching destroyLive's preview-only case.
                mIntentLiveStreamingStopFinished.putExtra("LiveStreamingStopFinished", 1);
                this.sendBroadcast(mIntentLiveStreamingStopFinished);

                break;
            case 41:
                showToast("推流url格式不正确");
                break;
            default:
                break;
        }
    }

    /**
     * Writes the bytes to the fixed screenshot path and closes the stream in finally, even after a
     * write error; errors are only printed.
     */
    public void getScreenShotByteBuffer(byte[] screenShotByteBuffer) {

        FileOutputStream outStream = null;
        try {
            String screenShotFilePath = mScreenShotFilePath + mScreenShotFileName;
            outStream = new FileOutputStream(String.format(screenShotFilePath));

            outStream.write(screenShotByteBuffer);

            showToast("截图已保存到SD下的" + mScreenShotFileName);

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * A single touch refocuses the camera. A two-finger move zooms in steps of 2 each time the
     * finger gap changes by more than 5 px, clamped to 0 and the camera maximum. For example, a
     * gap going from 200 to 207 raises zoom by 2 and makes 207 the new reference, while 203
     * changes nothing.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mLSMediaCapture != null) {
                    mLSMediaCapture.setCameraFocus();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // 1.判断手指个数
                if (event.getPointerCount() >= 2) {
                    // 2.求出前后两根手指之间欧氏距离
                    float distanceX = (event.getX(0) - event.getX(1));
                    float distanceY = (event.getY(0) - event.getY(1));
                    mCurrentDistance = (float) Math.sqrt(distanceX * distanceX
                            + distanceY * distanceY);

                    // The first two-finger move only records the starting gap.
                    if (mLastDistance < 0) {
                        mLastDistance = mCurrentDistance;
                    } else {

                        // 3.更新手指捏合放大或缩小值
                        if (mLSMediaCapture != null) {
                            // Zoom values are reread from the camera on every step, so they always
                            // start from the current setting.
                            mMaxZoomValue = mLSMediaCapture.getCameraMaxZoomValue();
                            mCurrentZoomValue = mLSMediaCapture.getCameraZoomValue();
                        }

                        if ((mCurrentDistance - mLastDistance) > 5) {
                            mCurrentZoomValue += 2;
                            if (mCurrentZoomValue > mMaxZoomValue)
                                mCurrentZoomValue = mMaxZoomValue;

                            if (mLSMediaCapture != null) {
                                mLSMediaCapture.setCameraZoomPara(mCurrentZoomValue);
                            }
                            mLastDistance = mCurrentDistance;
                        } else if ((mLastDistance - mCurrentDistance) > 5) {
                            mCurrentZoomValue -= 2;
                            if (mCurrentZoomValue < 0)
                                mCurrentZoomValue = 0;

                            if (mLSMediaCapture != null) {
                                mLSMediaCapture.setCameraZoomPara(mCurrentZoomValue);
                            }
                            mLastDistance = mCurrentDistance;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            default:
                break;
        }
        // Every touch is consumed.
        return true;
    }

    /**
     * Cleared by stopAV before it joins mGraffitiThread.
     */
    private boolean mGraffitiOn = false;
    /**
     * Cleared when a speed-test result arrives.
     */
    private boolean mSpeedCalcRunning = false;


    @Override
    public void onClick(View view) {

    }

}
