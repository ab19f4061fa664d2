/*
 * Press-and-hold voice recorder widget. Holding the centre image starts a pulsing scale animation
 * and a press timer. Sliding up more than 100px marks the take as canceled. Releasing stops the
 * recorder and passes the file and a keep flag to a RecordListener. The touch handler never starts
 * recording itself: startRecord must be called separately, and it creates the MP3Recorder and the
 * one-second Timer that the release path later stops. The touch handler, the timer thread and the
 * volume callback share their state through fields, chiefly isCanceled, isStop, mTime and the two
 * animations.
 */
package com.yw.zaodao.qqxs.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.czt.mp3recorder.MP3Recorder;
import com.yw.zaodao.qqxs.R;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class CusRecordView extends LinearLayout {
    /**
     * At most one Timer exists: startTimer cancels any previous one first, and stopTimer sets this
     * back to null.
     */
    Timer timer;
    MP3Recorder mp3Recorder;
    File file;
    Context context;
    /**
     * True only when the last mp3Recorder.start() threw IOException. ACTION_UP then skips
     * stopRecord and shows the retry status.
     */
    private boolean isStop;
    /**
     * Set by an upward slide, by ACTION_CANCEL or by a take under one second. It is cleared at
     * each press and when a move comes back within 20px of the press point.
     */
    private boolean isCanceled = false;
    /**
     * Counted seconds. The timer thread increments it each tick, but ACTION_UP overwrites it with
     * whole seconds pressed before stopRecord reads it.
     */
    private int mTime;
    /**
     * Wall-clock milliseconds taken at press and release. Their difference sets mTime.
     */
    private long mStartTime;
    private long mEndTime;
    /**
     * Y of the press relative to this touched image. ACTION_MOVE measures upward slides from it.
     */
    private float downY;
    /**
     * The grow and shrink halves of the pulse loop. Setting them to null is what stops each end
     * listener from restarting the other.
     */
    private ScaleAnimation mScaleBigAnimation;
    private ScaleAnimation mScaleLittleAnimation;
    /**
     * May be null, in which case stopRecord makes no callback.
     */
    private RecordListener recordListener;
    @BindView(R.id.cus_record_left_img)
    ImageView cusRecordLeftImg;
    @BindView(R.id.cus_record_right_img)
    ImageView cusRecordRightImg;
    @BindView(R.id.cus_record_main)
    ImageView cusRecordMain;
    @BindView(R.id.tv_timer)
    TextView tvTimer;
    @BindView(R.id.cus_record_status)
    TextView cusRecordStatus;


    public CusRecordView(Context context) {
        this(context, null);
    }

    public CusRecordView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CusRecordView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflating with this as root adds the layout's views as children, so binding against the
        // returned view fills the @BindView fields below.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.view_cus_record, this));
        // A single fixed file in the app's external cache directory. Every take uses this same
        // File object.
        file = new File(context.getExternalCacheDir(), "luyin.mp3");
        cusRecordMain.setOnTouchListener(new VoiceTouch());
    }

    public void startRecord() {
        initScaleAnim();
        // The recorder is built once and reused for later takes. The volume listener is attached
        // only at creation.
        if (mp3Recorder == null) {
            mp3Recorder = new MP3Recorder(file);
            mp3Recorder.setMp3RecordVolumeListener(new MP3Recorder.MP3RecordVolumeListener() {
                @Override
                public void volumeChangeCallback(final int volume, final int maxVolume) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // volume scaled to 0..5
                            setVolumeImg(volume * 5 / maxVolume);
                        }
                    });

                }
            });
        }
        // The timer starts only if the recorder started. On failure isStop is set, so a later
        // release does not stop a recorder that never ran.
        try {
            mp3Recorder.start();
            startTimer();
            isStop = false;
        } catch (IOException e) {
            e.printStackTrace();
            isStop = true;
        }

    }


    /**
     * Expects startRecord to have run, since it calls stop on the recorder that startRecord
     * creates. The callback fires after the recorder is stopped.
     */
    private void stopRecord() {
        stopTimer();
        cusRecordMain.clearAnimation();
        // Nulling both animations breaks the pulse chain set up in showAnimatorBt.
        mScaleBigAnimation = null;
        mScaleLittleAnimation = null;

        // mTime here holds whole seconds pressed. For example, 800 ms gives 800/1000 = 0, so the
        // take counts as canceled and the listener gets false.
        if (mTime < 1) {
            isCanceled = true;
            Toast.makeText(context, "录音时间太短，长按开始录音", Toast.LENGTH_SHORT).show();
        } else {
            cusRecordStatus.setText("录音成功");
            tvTimer.setText(mTime + "\"");
            Log.i("record_test", "录音成功");
        }
        mp3Recorder.stop();
        // isSure is the inverse of isCanceled, which was set by an upward slide or by the
        // short-take check above.
        if (isCanceled) {
            if (recordListener != null) {
                recordListener.recordCallback(file, false);
            }
        } else {
            if (recordListener != null) {
                recordListener.recordCallback(file,true);
            }
        }
    }

    public void setRecordListener(RecordListener recordListener) {
        this.recordListener = recordListener;
    }

    private void startTimer() {
        // Cancelling first keeps repeated startRecord calls from leaving several timers
        // incrementing mTime.
        stopTimer();
        timer = new Timer();
        // Zero delay means the first tick runs at once, so mTime rises by one immediately and then
        // once a second.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                updateTimer();
            }
        }, 0, 1000);
    }

    private void startVolumeChange() {
    }

    private void stopVolumeChange() {

    }

    /**
     * position is 0 to 5. Values of 2 and above change the left image; 0 or 1 change the right
     * one. For example, volume 300 of max 1000 gives 1500/1000 = 1, which changes the right image.
     */
    private void setVolumeImg(int position) {
        if (position > 1) {
            cusRecordLeftImg.setImageResource(R.mipmap.icon_per_code);
        } else {
            cusRecordRightImg.setImageResource(R.mipmap.icon_add_attention);
        }
    }

    private void stopTimer() {
        if (timer != null) {
            // A cancelled java.util.Timer cannot take new tasks, so it is dropped here and
            // startTimer builds a fresh one.
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    private void updateTimer() {
        ++mTime;
        // called from the timer thread, so the view is updated on the UI thread
        tvTimer.post(new Runnable() {
            @Override
            public void run() {
                tvTimer.setText(String.valueOf(mTime));
            }
        });
    }

    /**
     * Both animations scale about the view's centre, 1.0 to 1.3 and back, each over 700 ms, so one
     * pulse lasts 1400 ms.
     */
    public void initScaleAnim() {
        mScaleBigAnimation = new ScaleAnimation(1f,
                1.3f,
                1.0f, 1.3f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);
        mScaleBigAnimation.setDuration(700);

        mScaleLittleAnimation = new ScaleAnimation(1.3f,
                1.0f,
                1.3f, 1.0f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);
        mScaleLittleAnimation.setDuration(700);
    }

    /**
     * Requires initScaleAnim to have run first, since it sets listeners on both fields.
     * ACTION_DOWN calls the two in that order.
     */
    private void showAnimatorBt() {

        mScaleBigAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Each half starts the other when it ends, giving an endless pulse. The null
                // checks end the loop once stopRecord or ACTION_CANCEL clear the fields.
                if (mScaleLittleAnimation != null)
                    cusRecordMain.startAnimation(mScaleLittleAnimation);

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

                if (mScaleBigAnimation != null)
                    cusRecordMain.startAnimation(mScaleBigAnimation);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        cusRecordMain.startAnimation(mScaleBigAnimation);
    }

    class VoiceTouch implements OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:{
                    downY = event.getY();
                    cusRecordStatus.setText("向上滑动取消发送");
                    mStartTime = System.currentTimeMillis();
                    isCanceled = false;
                    initScaleAnim();
                    showAnimatorBt();
                    break;
                }
                case MotionEvent.ACTION_MOVE:
                    float moveY = event.getY();
                    // downY minus moveY is the upward distance. Between 20 and 100px the previous
                    // state is kept. For example, with a press at 500: moving to 380 gives 120 and
                    // cancels; moving to 450 gives 50 and stays canceled; moving to 490 gives 10
                    // and clears.
                    if ((downY - moveY) > 100) {
                        isCanceled = true;
                        cusRecordStatus.setText("松开手指可取消录音");
                    }
                    // Downward moves give a negative distance, so they also clear the cancel flag.
                    if ((downY - moveY) < 20) {
                        isCanceled = false;
                        cusRecordStatus.setText("向上滑动取消发送");
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if(!isStop){
                        mEndTime = System.currentTimeMillis();
                        // Integer division truncates, so 2700 ms becomes 2 seconds.
                        mTime = (int) ((mEndTime - mStartTime) / 1000);
                        stopRecord();
                        // For canceled takes this overwrites the timer text that stopRecord just
                        // set.
                        if (isCanceled) {
                            tvTimer.setText("0\"");
                            cusRecordStatus.setText("录音取消");
                        } else {
                            tvTimer.setText(mTime + "\"");
                        }
                    }else {
                        tvTimer.setText("0");
                        cusRecordStatus.setText("重新录音");
                    }
                    break;
                // An aborted gesture resets the image, animation and status, and stops the timer
                // and recorder. It does not call stopRecord, so no callback is made.
                case MotionEvent.ACTION_CANCEL:
                    Log.i("record_test", "权限影响录音录音");
                    cusRecordMain.setImageDrawable(getResources().getDrawable(R.mipmap.icon_volum_bt));
                    cusRecordMain.clearAnimation();
                    cusRecordStatus.setText("按住说话");
                    isCanceled = true;
                    mScaleBigAnimation = null;
                    mScaleLittleAnimation = null;
                    stopTimer();
                    // The recorder exists only after startRecord has run at least once.
                    if (mp3Recorder != null) {
                        mp3Recorder.stop();
                    }
                    break;
            }
            // Consuming every event, including ACTION_DOWN, keeps the MOVE and UP events of the
            // gesture coming to this listener.
            return true;
        }
    }

    /**
     * isSure is true only when the take was neither slid away nor under one second.
     */
    public interface RecordListener {
        void recordCallback(File file,boolean isSure);
    }
}
