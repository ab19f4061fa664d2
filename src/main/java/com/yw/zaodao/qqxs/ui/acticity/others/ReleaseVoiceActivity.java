/*
 * Lets the user record a short voice clip by holding a button, play it back, and publish it with a
 * typed title. A press on the record image starts an MP3 recorder that writes to one fixed cache
 * file. While it records, a Timer refreshes two volume images every 100 ms and a Handler runnable
 * counts whole seconds. Release, an upward drag or a run past 30 seconds ends the take through
 * stopRecord, and the caller then keeps or deletes the file. Publishing uploads that file, then
 * posts the returned URL with the title, duration and stored location values. Playback and
 * publishing act only while the file still exists, so the file on disk is the state that links all
 * three steps.
 */
package com.yw.zaodao.qqxs.ui.acticity.others;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.ArrayMap;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.finalteam.toolsfinal.io.FileUtils;

import com.czt.mp3recorder.MP3Recorder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.PermissionActivity;
import com.yw.zaodao.qqxs.http.httpManage.HttpUtil;
import com.yw.zaodao.qqxs.http.interfaces.CallBack;
import com.yw.zaodao.qqxs.http.interfaces.CommonHttpCallback;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.ui.acticity.NearbyPersionActivity;
import com.yw.zaodao.qqxs.util.ImageUpUtil;
import com.yw.zaodao.qqxs.util.LogUtil;
import com.yw.zaodao.qqxs.util.MediaPlayUtil;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.StringUtil;

import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 *  录制发布动态——语音
 */
public class ReleaseVoiceActivity extends PermissionActivity {

    private static final String TAG = "ReleaseVoiceActivity";
    /**
     * Set by stopRecord: true when the take lasted at least one whole second, false otherwise.
     */
    boolean isRecordSuccess;
    /**
     * Created on a press only when null and set back to null by every stop or cancel path. Being
     * non-null is what the release, drag and volume-timer code treat as "a take is in progress".
     */
    private MP3Recorder mRecorder; // 录音工具


    /**
     * Wall-clock start of the take, set only after start() succeeds. The seconds tick and the
     * release handler both subtract it from the current time.
     */
    private long mStartTime;
    private long mEndTime;
    /**
     * Length of the last take in truncated whole seconds, e.g. 2,900 ms gives 2. stopRecord
     * rejects values below 1, and the publish request sends it as voiceTime.
     */
    private int mTime;

    private TextView mTvTime;
    private TextView mTvNotice;
    private ImageView mIvRecord;
    private LinearLayout mSoundLengthLayout;
    private RelativeLayout mRlVoiceLayout;
    private ImageView mIvVoice;
    private ImageView mIvVoiceAnim;
    private TextView mTvTimeLengh;


    /**
     * Assigned in startAnim. The tap listener stops it while playing, which relies on startAnim
     * having run for that playback.
     */
    private AnimationDrawable mImageAnim;
    private MediaPlayUtil mMediaPlayUtil;
    private TextView toolbarTitle;
    private TextView toolbarRight;
    private EditText releaseVoiceEt;

    private ImageView volumLeft,volumRight;
    /**
     * Marks the current take for discarding. It is set by an upward drag, a too-short or failed
     * stop, or a system cancel, and cleared by a new press or a drag back down.
     */
    private boolean isCanceled = false;
    /**
     * Used only to post the once-a-second runnable; its handleMessage adds nothing to the default.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
        }
    };

    /**
     * One fixed output file in the external cache, overwritten by every take. Its existence is
     * what playback and publishing check before acting.
     */
    File soundFile;
    private String userId;

    @Override
    protected int rootView() {
        return R.layout.activity_release_voice;
    }

    @Override
    public void initView() {

        userId = getIntent().getStringExtra("userid");



        mTvTime = (TextView) findViewById(R.id.chat_tv_sound_length);
        mTvNotice = (TextView) findViewById(R.id.chat_tv_sound_notice);
        mIvRecord = (ImageView) findViewById(R.id.chat_record);
        mSoundLengthLayout = (LinearLayout) findViewById(R.id.chat_tv_sound_length_layout);
        mRlVoiceLayout = (RelativeLayout) findViewById(R.id.voice_layout);
        mIvVoice = (ImageView) findViewById(R.id.iv_voice_image);
        mIvVoiceAnim = (ImageView) findViewById(R.id.iv_voice_image_anim);
        mTvTimeLengh = (TextView) findViewById(R.id.chat_tv_voice_len);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        toolbarRight = (TextView) findViewById(R.id.toolbar_actionTv);
        releaseVoiceEt = (EditText) findViewById(R.id.release_voice_et);
        volumLeft = (ImageView) findViewById(R.id.volum_left);
        volumRight = (ImageView) findViewById(R.id.volum_right);

        toolbarRight.setText("发布");
        toolbarRight.setVisibility(View.VISIBLE);
        toolbarTitle.setText("发布语音");
        toolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发布的方法
                uploadDynamicVoice();
            }
        });
        // Recording is driven entirely by raw touch events on the record image; see VoiceTouch.
        mIvRecord.setOnTouchListener(new VoiceTouch());
        // A tap toggles playback: while playing it stops the sound and restores the static icon,
        // otherwise it plays the file.
        mRlVoiceLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (mMediaPlayUtil.isPlaying()) {
                    mMediaPlayUtil.stop();
                    mImageAnim.stop();
                    mIvVoice.setVisibility(View.VISIBLE);
                    mIvVoiceAnim.setVisibility(View.GONE);
                } else {
                    // The file is deleted after a cancel, a take under one second, the 30-second
                    // limit or a successful publish, so the tap then does nothing.
                    if (soundFile == null || !soundFile.exists()) {
                        return;
                    }
                    startAnim();

                    mMediaPlayUtil.play(soundFile.getAbsolutePath());
                }
            }

        });


        // Seven frames per side, indexed 0 to 6 by the volume ratio in startVolumImg. The last
        // entry of each array is the same idle image that stopVolumImage restores.
        micImagesLeft = new Drawable[]{
                getResources().getDrawable(R.mipmap.icon_linlang_left1), getResources().getDrawable(R.mipmap.icon_linlang_left2),
                getResources().getDrawable(R.mipmap.icon_linlang_left3),getResources().getDrawable(R.mipmap.icon_linlang_left3),
                getResources().getDrawable(R.mipmap.icon_linlang_left4),getResources().getDrawable(R.mipmap.icon_linlang_left5),
                getResources().getDrawable(R.mipmap.icon_yilang)};

        micImagesRight=new Drawable[]{getResources().getDrawable(R.mipmap.icon_lilang_right1),getResources().getDrawable(R.mipmap.icon_lilang_right2),
        getResources().getDrawable(R.mipmap.icon_lilang_right3),getResources().getDrawable(R.mipmap.icon_lilang_right4),
        getResources().getDrawable(R.mipmap.icon_lilang_right5),getResources().getDrawable(R.mipmap.icon_lilang_right6),getResources().getDrawable(R.mipmap.icon_yilang_two)};
    }

    @Override
    protected void setUpView() {
        // Runs before initView so soundFile and the player exist before any listener that initView
        // installs can fire.
        initSoundData();//查找sd卡位置
        initView();

        // Asks for microphone and storage access; the callback body is empty, so nothing extra
        // runs from it.
        checkPermission(new CheckPermListener() {
            @Override
            public void superPermission() {

            }
        }, R.string.read_write_file, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS);


    }



    @Override
    protected void initData() {

    }

    /**
     * Casts the animation view's background, which must be an AnimationDrawable. The completion
     * listener swaps the static icon back in when playback ends on its own; a manual stop is
     * handled in the tap listener.
     */
    public void startAnim() {

        mImageAnim = (AnimationDrawable) mIvVoiceAnim.getBackground();
        mIvVoiceAnim.setVisibility(View.VISIBLE);
        mIvVoice.setVisibility(View.GONE);
        mImageAnim.start();
        mMediaPlayUtil.setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer arg0) {
                mIvVoice.setVisibility(View.VISIBLE);
                mIvVoiceAnim.setVisibility(View.GONE);
            }
        });
    }

    public void initSoundData() {
        soundFile = new File(getExternalCacheDir(), "luyin.mp3");
        mMediaPlayUtil = MediaPlayUtil.getInstance();
    }



    private Timer timer;
    private Drawable[] micImagesLeft;
    private Drawable[] micImagesRight;

    /**
     * Cancels any earlier timer first so only one update task runs at a time.
     */
    private void startVolumImg() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        //schedule：timeTask.cancel将该任务从线程进程队列里删除。若该任务是最后一次运行，便不会由第二次运行。但一旦将其放进运行队列，便不会退出。
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Timer tasks run on a background thread, so the view update is posted to the UI
                // thread.
                runOnUiThread(new Runnable() { // UI thread
                    @Override
                    public void run() {
                        // stopRecord and the cancel branch null mRecorder, so an update that lands
                        // after a take has ended changes nothing.
                        if (mRecorder != null) {
                            // Scales the volume-to-max ratio to 0–6 and truncates it to pick a
                            // frame. Half the max gives 3.0, index 3; exactly the max gives 6, the
                            // idle frame.
                            volumLeft.setImageDrawable(micImagesLeft[((int)(((float)mRecorder.getVolume() / (float)mRecorder.getMaxVolume() * 6.0)))]);
                            volumRight.setImageDrawable(micImagesRight[((int)(((float)mRecorder.getVolume() / (float)mRecorder.getMaxVolume() * 6.0)))]);

                        }
                    }
                });
            }
        }, 0, 100);//每隔100毫秒改变声音振幅图片。
    }



    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playback when the screen leaves the foreground.
        mMediaPlayUtil.stop();
    }

    /**
     * Cancels, purges and nulls the timer so the next startVolumImg begins fresh, then resets both
     * sides to their idle images.
     */
    private void stopVolumImage() {
                if(timer != null) {
                    timer.cancel();
                    timer.purge();
                    timer = null;
                }
        volumLeft.setImageResource(R.mipmap.icon_yilang);
        volumRight.setImageResource(R.mipmap.icon_yilang_two);
    }

    /**
     * Finger Y at press time, compared with later moves to detect an upward drag.
     */
    private float downY;

    /**
     * Press starts a take, drag sets the cancel state, release finishes the take, and a system
     * cancel tears everything down. Returning true keeps later events of the gesture coming to
     * this listener.
     */
    class VoiceTouch implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {

            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:

                    downY = motionEvent.getY();
                    mIvRecord.setImageDrawable(getResources().getDrawable(R.mipmap.icon_volum_bt));

                    if (null == mRecorder) {
                        mRecorder = new MP3Recorder(soundFile);
                    }
                    // If start() throws, the recorder is dropped and ACTION_DOWN returns false.
                    // The listener then gets no further events for that gesture, so no release is
                    // handled.
                    try {
                        mRecorder.start();
                        mStartTime = System.currentTimeMillis();
                        mSoundLengthLayout.setVisibility(View.VISIBLE);
                        mTvTime.setText("0\"");
                        isCanceled = false;
                        // The first seconds tick comes after one second. The runnable reposts
                        // itself until stopRecord or the cancel branch removes it.
                        mHandler.postDelayed(runnable, 1 * 1000);

                    } catch (Exception e) {
                        Log.i("recoder", "prepare() failed-Exception-" + e.toString());
                        Toast.makeText(mContext,"请开启录音等权限",Toast.LENGTH_SHORT).show();
                        mRecorder = null;
                        return false;
                    }
                    startVolumImg();//声音图片 振幅

                    mTvNotice.setText("向上滑动取消发送");
                    // Each scale animation restarts the other from its end listener, giving a
                    // pulse that lasts until both fields are nulled and the animation is cleared.
                    initScaleAnim();
                    mScaleBigAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            if (mScaleLittleAnimation != null) {
                                mIvRecord.startAnimation(mScaleLittleAnimation);
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    mScaleLittleAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            if (mScaleBigAnimation != null) {
                                mIvRecord.startAnimation(mScaleBigAnimation);
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    mIvRecord.startAnimation(mScaleBigAnimation);
                    break;

                case MotionEvent.ACTION_UP:

                    // A failed start, or a take already ended by the 30-second limit, leaves
                    // mRecorder null, so the release is ignored.
                    if (null == mRecorder) {
                        return false;
                    }
                    if (isStop == false) {
                        mEndTime = System.currentTimeMillis();
                        // Must be computed before stopRecord, which judges the take by mTime.
                        mTime = (int) ((mEndTime - mStartTime) / 1000);
                        stopRecord();//停止录音


                        mIvRecord.setVisibility(View.VISIBLE);
                        // isCanceled may come from the drag, a take under one second or a failed
                        // stop. In each case the file is deleted so playback and publishing see no
                        // recording.
                        if (isCanceled) {
                            mTvTime.setText("0\"");
                            mTvNotice.setText("录音取消");
                            FileUtils.deleteQuietly(soundFile);
                            mRlVoiceLayout.setVisibility(View.GONE);
                        } else {
                            mIvRecord.setImageDrawable(getResources().getDrawable(R.mipmap.icon_volum_bt));

                            mRlVoiceLayout.setVisibility(View.VISIBLE);
                            mTvTimeLengh.setText(mTime + "\"");
                        }
                    } else {
                        // Reached while isStop is still set from a take that hit the limit; the UI
                        // only invites a new recording.
                        mTvTime.setText("0");

                        mIvRecord.setImageDrawable(getResources().getDrawable(R.mipmap.icon_volum_bt));
                        mTvNotice.setText("重新录音");
                    }
                    break;
                // The system took the gesture away: the ticks and recorder are stopped, the button
                // is reset and the take is marked cancelled.
                case MotionEvent.ACTION_CANCEL:
                    Log.i("record_test", "权限影响录音录音");
                    mHandler.removeCallbacks(runnable);
                    mSoundLengthLayout.setVisibility(View.GONE);
                    if (mRecorder != null) {
                        try {
                            mRecorder.stop();
                        } catch (Exception e) {
                            Log.i("recoder", "stop() failed");
                        }
                        mRecorder = null;
                        System.gc();
                    }
                    mIvRecord.setImageDrawable(getResources().getDrawable(R.mipmap.icon_volum_bt));
                    mIvRecord.clearAnimation();
                    mTvNotice.setText("按住说话");
                    isCanceled = true;
                    // Nulling the animations keeps their end listeners from restarting each other.
                    mScaleBigAnimation = null;
                    mScaleLittleAnimation = null;
                    break;
                case MotionEvent.ACTION_MOVE:

                    if (null == mRecorder) {
                        return false;
                    }
                    float moveY = motionEvent.getY();
                    // Hysteresis: more than 100 px above the press point cancels, back within 20
                    // px resumes, and anything between keeps the prior state. A press at y 500
                    // moved to 380 (120 up) cancels; a move back to 490 (10 up) resumes.
                    if ((downY - moveY) > 100) {
                        isCanceled = true;
                        mTvNotice.setText("松开手指可取消录音");
                        mIvRecord.setImageDrawable(getResources().getDrawable(R.mipmap.icon_volum_bt));
                    }
                    if ((downY - moveY) < 20) {

                        isCanceled = false;
                        mIvRecord.setImageDrawable(getResources().getDrawable(R.mipmap.icon_volum_bt));
                        mTvNotice.setText("向上滑动取消发送");
                    }
                    break;
            }
            return true;
        }


    }


    /**
     * Ends the take for both the release handler and the 30-second runnable, and callers must set
     * mTime first. It stops the volume timer and the pulse, then classifies the take, stops the
     * recorder, removes the tick and drops the recorder.
     */
    public void stopRecord() {

        stopVolumImage();//取消图片变化 并设为1状态图
        mIvRecord.clearAnimation();

        mScaleBigAnimation = null;
        mScaleLittleAnimation = null;
        isRecordSuccess = false;

        // Seconds are truncated, so any take shorter than 1000 ms lands here and is marked
        // cancelled.
        if (mTime < 1) {
            isCanceled=true;
            Toast.makeText(this,"录音时间太短，长按开始录音",Toast.LENGTH_SHORT).show();
        } else {
            mTvNotice.setText("录音成功");
            mTvTime.setText(mTime + "\"");
            Log.i("record_test", "录音成功");
            isRecordSuccess = true;
        }
        // The recorder stops after the duration check, so a failure here overrides the success
        // message with an error and cancels the take.
        try {
            mRecorder.stop();
        } catch (Exception e) {
            Log.i("recoder", "stop() failed");
            isCanceled = true;
            mIvRecord.setVisibility(View.VISIBLE);
            mTvTime.setText("");
           Toast.makeText(this,"录音发生错误,请重新录音",Toast.LENGTH_LONG).show();
            Log.i("record_test", "录音发生错误");
        }
        // Removing the tick here keeps the runnable from firing after the take ended, including
        // when the runnable itself called this.
        mHandler.removeCallbacks(runnable);
        if (null != mRecorder) {
            mRecorder = null;
            System.gc();
        }

    }

    /**
     * Appends a random 0–999 without padding to a 14-digit timestamp, so 7 yields 15 digits and
     * 512 yields 17. Two calls in the same second collide when their random values match.
     */
    public String getRandomFileName() {
        SimpleDateFormat simpleDateFormat;

        simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");

        Date date = new Date(System.currentTimeMillis());

        String str = simpleDateFormat.format(date);
        int round = (new Random().nextInt(1000));
        str += round;
        return str;
    }

    /**
     * Pulse pair scaled about the view centre: 1.0 to 1.3 and back, 500 ms each, so one full pulse
     * takes a second.
     */
    private ScaleAnimation mScaleBigAnimation;//突然放大动画
    private ScaleAnimation mScaleLittleAnimation;//突然缩小动画
    public void initScaleAnim() {

        mScaleBigAnimation = new ScaleAnimation(1f, 1.3f, 1f, 1.3f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        mScaleBigAnimation.setDuration(500);

        mScaleLittleAnimation = new ScaleAnimation(1.3f, 1f, 1.3f, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        mScaleLittleAnimation.setDuration(500);

    }

    private boolean isStop;
    /**
     * Runs once a second on the main thread through mHandler, showing elapsed whole seconds and
     * reposting itself. Once elapsed passes 30, e.g. at 31 s, it sets isStop and mTime, ends the
     * take and hides the playback row.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                long endTime = System.currentTimeMillis();
                int time = (int) ((endTime - mStartTime) / 1000);
                mTvTime.setText(time + "\"");
                if (time > 30) {
                    isStop = true;
                    // Assigned before stopRecord, which reads mTime. At 31 seconds the take passes
                    // the one-second check, so stopRecord reports success before the file is
                    // removed.
                    mTime = time;
                    stopRecord();
                    // With the file deleted, uploadDynamicVoice answers as if nothing was recorded.
                    FileUtils.deleteQuietly(soundFile);
                    mRlVoiceLayout.setVisibility(View.GONE);
                    Toast.makeText(ReleaseVoiceActivity.this, "时间过长", Toast.LENGTH_SHORT).show();
                } else {
                    mHandler.postDelayed(this, 1 * 1000);
                    isStop = false;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };



    /**
     * An empty title stops with a prompt; otherwise only an existing file is uploaded. The loading
     * dialog shown here stays up through both requests and is closed by whichever step ends the
     * chain.
     */
    private void uploadDynamicVoice() {
            if (StringUtil.isEmpty(releaseVoiceEt.getText().toString())) {

                Toast.makeText(mContext, "请输入标题", Toast.LENGTH_SHORT).show();
            } else {

                // Covers a deleted file after a cancel or the time limit, and no recording yet.
                if (soundFile!=null&&soundFile.exists()) {

                   //上传语音
                    showMaterialLoading("正在上传...");
                    //上传声音文件
                    ImageUpUtil.uploadFile(soundFile, new CallBack() {
                        @Override
                        public void success(String url) {
                            LogUtil.e(TAG, url);

                            // The title is read again at upload completion, so edits made during
                            // the upload are what gets published.
                            repleaseDynamicVoice(releaseVoiceEt.getText().toString(),url);


                        }

                        @Override
                        public void fail(int errCode, String errMsg) {
                            LogUtil.e(TAG, "fail");
                            // Upload failure only logs and closes the dialog; the file is kept so
                            // publishing can be retried.
                            dissmisMaterialLoading();
                        }
                    });



                } else {
                    Toast.makeText(mContext, "请录制语音", Toast.LENGTH_SHORT).show();
                }
            }

    }


    /**
     * Posts the voice item with the uploaded URL, the title as desc, an empty photo URL, mTime as
     * voiceTime, and token, user id, coordinates and place names from stored preferences.
     */
    private void repleaseDynamicVoice(String content, String url) {

        Map<String, String> params = new ArrayMap<>();
        params.put("token", "" + SpUtils.getString(App.getInstance(), "tokens"));
        params.put("userId", "" + SpUtils.getString(App.getInstance(), "userid"));
        params.put("desc", content + "");
        params.put("photoURL", "");
        params.put("voiceURL",url+"");
        // Whole seconds from the last take, e.g. 12 for a 12.8 s recording.
        params.put("voiceTime", mTime + "");
        params.put("lat", SpUtils.getString(App.getInstance(), "LOCATION_LAT"));
        params.put("lon", SpUtils.getString(App.getInstance(), "LOCATION_LON"));

        params.put("community", SpUtils.getString(App.getInstance(), "current_place"));
        params.put("district", SpUtils.getString(App.getInstance(), "district"));
        params.put("city", SpUtils.getString(App.getInstance(), "city"));
        params.put("province", SpUtils.getString(App.getInstance(), "province"));
        params.put("POIId", SpUtils.getString(App.getInstance(), "poi_id"));

        HttpUtil.getInstance().postCommon(ReleaseVoiceActivity.this, params, "https://api.example/app/api/publishFreshNews.action", new CommonHttpCallback<ResultBean<Boolean>>() {
            @Override
            public ResultBean<Boolean> parse(String json) {
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic ResultBean<Boolean> type that
                // erasure would otherwise lose, so Gson builds the right nested type.
                Type objectType = new TypeToken<ResultBean<Boolean>>() {
                }.getType();
                ResultBean<Boolean> resultBean = gson.fromJson(json, objectType);
                return resultBean;
            }

            @Override
            public void success(ResultBean<Boolean> result) {

                dissmisMaterialLoading();
                // Both the success flag and non-null data are required. Only then is the local
                // file removed and this screen replaced by NearbyPersionActivity.
                if (result.isSucceed() && result.getData() != null) {
                    FileUtils.deleteQuietly(soundFile);
                    Toast.makeText(mContext, "发布成功", Toast.LENGTH_SHORT).show();
                    finish();
                    startActivity(new Intent(ReleaseVoiceActivity.this, NearbyPersionActivity.class));
                } else {
                    // Code and message are concatenated with no separator, e.g. code 2 and message
                    // "x" show as "2x".
                    Toast.makeText(mContext, result.getErrCode() + result.getErrMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void fail(int errCode, String errMsg) {
                // A request failure closes the dialog and keeps the file, so publishing can be
                // retried.
                LogUtil.e(TAG, errCode + errMsg);
                dissmisMaterialLoading();
            }
        });

    }



}
