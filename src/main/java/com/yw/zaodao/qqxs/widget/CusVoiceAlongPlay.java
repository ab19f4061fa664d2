/*
 * Voice clip player widget: tapping its layout toggles playback of soundUrl through the shared
 * MediaPlayUtil instance and swaps a static icon for a frame animation. Playback and animation are
 * kept in step in two ways. startAnim records this view in MediaPlayUtil.cusVoiceAlongPlay, so a
 * later tap can stop whichever view last started. It also installs a completion listener that
 * returns this view to its static icon. Call setSoundUrl before the user taps, because play
 * receives whatever soundUrl holds at that moment.
 */
package com.yw.zaodao.qqxs.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.util.MediaPlayUtil;

/**
 * 语音播放
 */

public class CusVoiceAlongPlay extends RelativeLayout {

    @BindView(R.id.voice_play_len)
    TextView voicePlayLen;
    @BindView(R.id.voice_layout)
    RelativeLayout voiceLayout;
    @BindView(R.id.voice_play_image)
    ImageView voicePlayImage;
    @BindView(R.id.voice_play_image_anim)
    ImageView voicePlayImageAnim;

    private static final String TAG = "CusVoiceAlongPlay";
    private AnimationDrawable mImageAnim;
    private String soundUrl;//语音的路径
    private MediaPlayUtil mMediaPlayUtil;

    public CusVoiceAlongPlay(Context context) {
        this(context, null);
    }

    public CusVoiceAlongPlay(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CusVoiceAlongPlay(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View root = LayoutInflater.from(context).inflate(R.layout.view_cus_voice_play, this);
        ButterKnife.bind(this, root);

        // The animated icon's background must be an AnimationDrawable in the layout, otherwise
        // this cast throws ClassCastException.
        mImageAnim = (AnimationDrawable) voicePlayImageAnim.getBackground();
        mMediaPlayUtil = MediaPlayUtil.getInstance();
        voiceLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mMediaPlayUtil.isPlaying()) { //如果正在播放
                    mMediaPlayUtil.stop();
                    // The recorded view is stopped as well as this one because the playing clip
                    // may have been started from another instance. A tap on any instance while
                    // something plays only stops it and does not switch clips.
                    if (mMediaPlayUtil.cusVoiceAlongPlay != null) {
                        mMediaPlayUtil.cusVoiceAlongPlay.stopAnim();
                    }
                    stopAnim();
                } else { //没有播放
                    startAnim();
                    mMediaPlayUtil.play(soundUrl);
                }
            }
        });
    }

    /**
     * 播放完之后的回调
     */
    private void setMediaPlayCallback() {
        mMediaPlayUtil.setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                stopAnim();
            }
        });
    }

    public void setSoundUrl(String url) {
        this.soundUrl = url;
    }

    /**
     * 设置语音时长
     *
     * @param time
     */
    public void setTime(Integer time) {
        // Shows the duration followed by a double-quote mark, e.g. 12 becomes 12", and a null time
        // shows as null".
        voicePlayLen.setText(time + "\"");
    }

    /**
     * 停止动画
     */
    public void stopAnim() {
        mImageAnim.stop();
        voicePlayImage.setVisibility(VISIBLE);
        voicePlayImageAnim.setVisibility(GONE);
    }

    /**
     * 开始动画
     */
    public void startAnim() {
        voicePlayImageAnim.setVisibility(VISIBLE);
        voicePlayImage.setVisibility(GONE);
        mImageAnim.start();
        // Recording this view lets a tap on any instance find and stop the one whose animation is
        // running.
        mMediaPlayUtil.cusVoiceAlongPlay = this;
        setMediaPlayCallback();
    }
}
