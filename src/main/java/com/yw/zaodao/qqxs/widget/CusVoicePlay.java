/*
 * Voice clip player for list rows. Each instance keeps its clip url, its UserDynamicsInfo item,
 * its adapter position and the adapter, and works with the shared MediaPlayUtil so a tap on one
 * row can stop the row already playing. The shared state lives in MediaPlayUtil: the playing item
 * in mMediaPlayVoiceingUserDy, its position in mVoiceingPositon and its view in cusVoicePlay. The
 * item's videoPlayStatus flag records whether it is playing, so a recycled row can restore its
 * animation in setSoundUrl. Call setSoundUrl before any tap, because the click handler and the
 * completion callback use the adapter and item it stores.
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
import com.yw.zaodao.qqxs.models.bean.UserDynamicsInfo;
import com.yw.zaodao.qqxs.util.LogUtil;
import com.yw.zaodao.qqxs.util.MediaPlayUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;

public class CusVoicePlay extends RelativeLayout {

    @BindView(R.id.voice_play_len)
    TextView voicePlayLen;
    @BindView(R.id.voice_layout)
    RelativeLayout voiceLayout;
    @BindView(R.id.voice_play_image)
    ImageView voicePlayImage;
    @BindView(R.id.voice_play_image_anim)
    ImageView voicePlayImageAnim;
    private static final String TAG = "CusVoicePlay";
    private AnimationDrawable mImageAnim;
    private String soundUrl;//语音的路径
    private MediaPlayUtil mMediaPlayUtil;
    private UserDynamicsInfo userDy;
    private int pos;
    private CommonAdapter dynamicsInfoCommonAdapter;

    public CusVoicePlay(Context context) {
        this(context, null);
    }

    public CusVoicePlay(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CusVoicePlay(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View root = LayoutInflater.from(context).inflate(R.layout.view_cus_voice_play, this);
        ButterKnife.bind(this, root);

        mImageAnim = (AnimationDrawable) voicePlayImageAnim.getBackground();
        mMediaPlayUtil = MediaPlayUtil.getInstance();
        voiceLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mMediaPlayUtil.isPlaying()) { //如果正在播放
                    //点击自己所在的对象
                    if (mMediaPlayUtil.mMediaPlayVoiceingUserDy == userDy) {
                        mMediaPlayUtil.stop();
                        stopAnim();
                        mMediaPlayUtil.mMediaPlayVoiceingUserDy.videoPlayStatus = false;
                    } else { //正在播放的是别的对象
                        //要把他之前的改变
                        mMediaPlayUtil.mMediaPlayVoiceingUserDy.videoPlayStatus = false;
                        dynamicsInfoCommonAdapter.notifyItemChanged(mMediaPlayUtil.mVoiceingPositon);
                        mMediaPlayUtil.cusVoicePlay.stopAnim();
                        mMediaPlayUtil.stop();
                        mMediaPlayUtil.play(soundUrl);
                        //指向当前语音播放的对象
                        userDy.videoPlayStatus = true;
                        mMediaPlayUtil.mMediaPlayVoiceingUserDy = userDy;
                        mMediaPlayUtil.cusVoicePlay = CusVoicePlay.this;
                        startAnim();
                        mMediaPlayUtil.mVoiceingPositon = pos;
                    }
                } else { //没有播放
                    //指向当前语音播放的对象
                    mMediaPlayUtil.mMediaPlayVoiceingUserDy = userDy;
                    mMediaPlayUtil.cusVoicePlay = CusVoicePlay.this;
                    mMediaPlayUtil.mMediaPlayVoiceingUserDy.videoPlayStatus = true;
                    startAnim();
                    mMediaPlayUtil.play(soundUrl);
                    mMediaPlayUtil.mVoiceingPositon = pos;
                }
            }
        });
    }

    public void setSoundUrl(String url, UserDynamicsInfo userDynamicsInfo, int position, CommonAdapter commonAdapter) {
        this.soundUrl = url;
        this.userDy = userDynamicsInfo;
        this.pos = position;
        this.dynamicsInfoCommonAdapter = commonAdapter;
        //播放状态有在播放的改变
        LogUtil.log(TAG, "position:" + position + "   userDy:"
                + (userDynamicsInfo == null ? null : userDynamicsInfo.getVideoPlayStatus()));
        // Rows are rebound as they scroll, so the animation follows the stored flag rather than
        // the view's earlier state, and a null item counts as not playing.
        if (userDynamicsInfo != null && userDynamicsInfo.videoPlayStatus) {
            startAnim();
        } else {
            stopAnim();
        }
    }

    /**
     * 设置语音时长
     *
     * @param time
     */
    public void setTime(Integer time) {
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
        // Each start installs a new completion callback that uses this instance's adapter.
        setMediaPlayCallback();
    }

    /**
     * 播放完之后的回调
     */
    private void setMediaPlayCallback() {
        mMediaPlayUtil.setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // On completion the playing item's flag is cleared and its row refreshed, then the
                // recorded view is stopped and its reference dropped so it is not kept after
                // playback ends.
                mMediaPlayUtil.mMediaPlayVoiceingUserDy.videoPlayStatus = false;
                dynamicsInfoCommonAdapter.notifyItemChanged(mMediaPlayUtil.mVoiceingPositon);
                mMediaPlayUtil.cusVoicePlay.stopAnim();
                mMediaPlayUtil.cusVoicePlay = null;
            }
        });
    }
}
