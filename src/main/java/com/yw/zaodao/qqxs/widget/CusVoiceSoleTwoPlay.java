/*
 * A voice-clip button for lists backed by a BaseQuickAdapter. A tap plays, stops or switches the
 * clip through the MediaPlayUtil singleton, which holds the item playing now, this view type's
 * current view (cusVoiceSoleTwoPlay) and its row position. Starting a different row clears the old
 * item's videoPlayStatus, asks the adapter to rebind the old row, and stops the old view's
 * animation. setSoundUrl supplies the URL, item, position and adapter, so it must run before a
 * tap. On rebinding, the item's flag decides whether the animation shows.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.models.bean.JoyActivityInfo;
import com.yw.zaodao.qqxs.util.LogUtil;
import com.yw.zaodao.qqxs.util.MediaPlayUtil;
import com.yw.zaodao.qqxs.util.StringUtil;

/**
 * 自定义的语音播放控件
 */
public class CusVoiceSoleTwoPlay extends RelativeLayout {


    private static final String TAG = "CusVoicePlay";

    /**
     * Frame animation from voicePlayImageAnim's background, shown in place of the static icon
     * while playing.
     */
    private AnimationDrawable mImageAnim;
    @BindView(R.id.voice_play_len)
    TextView voicePlayLen;
    @BindView(R.id.voice_play_image)
    ImageView voicePlayImage;
    @BindView(R.id.voice_play_image_anim)
    ImageView voicePlayImageAnim;
    @BindView(R.id.voice_layout)
    RelativeLayout voiceLayout;

    private String soundUrl;

    /**
     * Singleton player; its public fields carry the playing state across every instance of this
     * view.
     */
    private MediaPlayUtil mMediaPlayUtil;

    /**
     * Row item whose videoPlayStatus flag records playback for this row across view recycling.
     */
    private JoyActivityInfo.AppJoyActivity userDy;

    private int pos;

    private BaseQuickAdapter dynamicsInfoCommonAdapter;

    public CusVoiceSoleTwoPlay(Context context) {
        this(context, null);
    }

    public CusVoiceSoleTwoPlay(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CusVoiceSoleTwoPlay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.view_cus_voice_play, this);
        ButterKnife.bind(this, view);
        // Requires an AnimationDrawable background on voice_play_image_anim; anything else throws
        // ClassCastException.
        mImageAnim = (AnimationDrawable) voicePlayImageAnim.getBackground();
        mMediaPlayUtil = MediaPlayUtil.getInstance();
        voiceLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a URL, only a toast is shown and playback state stays as it was.
                if (StringUtil.isEmpty(soundUrl)) {
                    Toast.makeText(getContext(), "无可播放语音", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mMediaPlayUtil.isPlaying()) {
                    // Same item object as the one playing, so this tap stops playback.
                    if (mMediaPlayUtil.mMediaPlayVoiceing == userDy) {
                        mMediaPlayUtil.stop();
                        stopAnim();
                        mMediaPlayUtil.mMediaPlayVoiceing.videoPlayStatus = false;
                    } else {
                        // A different row is playing: clear its flag and rebind it using the old
                        // mVoiceingPositon, which is replaced with pos only at the end of this
                        // branch.
                        mMediaPlayUtil.mMediaPlayVoiceing.videoPlayStatus = false;
                        dynamicsInfoCommonAdapter.notifyItemChanged(mMediaPlayUtil.mVoiceingPositon);
                        // Stops the animation on the view that began the old clip, not on this
                        // one.
                        mMediaPlayUtil.cusVoiceSoleTwoPlay.stopAnim();
                        mMediaPlayUtil.stop();
                        mMediaPlayUtil.play(soundUrl);
                        userDy.videoPlayStatus = true;
                        mMediaPlayUtil.mMediaPlayVoiceing = userDy;
                        mMediaPlayUtil.cusVoiceSoleTwoPlay = CusVoiceSoleTwoPlay.this;
                        startAnim();
                        mMediaPlayUtil.mVoiceingPositon = pos;
                    }
                } else {
                    // Idle player: this row becomes the current item and view, and its clip
                    // starts.
                    mMediaPlayUtil.mMediaPlayVoiceing = userDy;
                    mMediaPlayUtil.cusVoiceSoleTwoPlay = CusVoiceSoleTwoPlay.this;
                    mMediaPlayUtil.mMediaPlayVoiceing.videoPlayStatus = true;
                    startAnim();
                    mMediaPlayUtil.play(soundUrl);
                    mMediaPlayUtil.mVoiceingPositon = pos;
                }
            }
        });
    }

    /**
     * Called on each bind. Because views are recycled, the animation is restored from
     * userDy.videoPlayStatus; a null userDy gives the static icon.
     */
    public void setSoundUrl(String soundUrl, JoyActivityInfo.AppJoyActivity userDy, int pos, BaseQuickAdapter adapter) {
        this.soundUrl = soundUrl;
        this.userDy = userDy;
        this.pos = pos;
        this.dynamicsInfoCommonAdapter = adapter;
        LogUtil.log(TAG, "position:"+pos + "   userDy:"+(userDy != null ? userDy.getVideoPlayStatus() : null));
        if (userDy != null && userDy.videoPlayStatus) {
            startAnim();
        } else {
            stopAnim();
        }
    }

    public void setTime(Integer time) {
        // Seconds plus a double quote, e.g. 8 becomes 8"; a null Integer prints as null".
        voicePlayLen.setText(time + "\"");
    }

    /**
     * 停止播放动画
     */
    public void stopAnim() {
        mImageAnim.stop();
        voicePlayImage.setVisibility(View.VISIBLE);
        voicePlayImageAnim.setVisibility(View.GONE);
    }

    /**
     * 开始播放动画
     */
    public void startAnim() {
        voicePlayImageAnim.setVisibility(View.VISIBLE);
        voicePlayImage.setVisibility(View.GONE);
        mImageAnim.start();
        // Re-registers the completion listener each time, so the last view started handles the end
        // of playback.
        setMediaPlayCallback();
    }

    private void setMediaPlayCallback() {
        mMediaPlayUtil.setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // On completion: clear the flag, rebind the row, stop the current view's
                // animation, and drop the shared view reference.
                mMediaPlayUtil.mMediaPlayVoiceing.videoPlayStatus = false;
                dynamicsInfoCommonAdapter.notifyItemChanged(mMediaPlayUtil.mVoiceingPositon);
                mMediaPlayUtil.cusVoiceSoleTwoPlay.stopAnim();
                mMediaPlayUtil.cusVoiceSoleTwoPlay = null;
            }
        });
    }
}
