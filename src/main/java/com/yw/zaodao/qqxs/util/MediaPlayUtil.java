/*
 * Keeps one MediaPlayer at a time behind a lazily created singleton. play always stops and
 * releases the previous player before making another, and stop also runs on completion and on any
 * error, so mediaPlayer is left null after each of these. The public fields hold the playing item,
 * its position and the voice widgets for callers; this class never reads them.
 */
package com.yw.zaodao.qqxs.util;

import android.media.MediaPlayer;

import com.yw.zaodao.qqxs.models.bean.JoyActivityInfo;
import com.yw.zaodao.qqxs.models.bean.UserDynamicsInfo;
import com.yw.zaodao.qqxs.widget.CusVoiceAlongPlay;
import com.yw.zaodao.qqxs.widget.CusVoicePlay;
import com.yw.zaodao.qqxs.widget.CusVoiceSolePlay;
import com.yw.zaodao.qqxs.widget.CusVoiceSoleTwoPlay;

/**
 * 语音播放(单例): 同一时间只播放一条语音, 并记住正在播放的条目和控件
 */
public class MediaPlayUtil {

    private static MediaPlayUtil instance;
    private MediaPlayer mediaPlayer;
    private MediaPlayer.OnCompletionListener onCompletionListener;

    public JoyActivityInfo.AppJoyActivity mMediaPlayVoiceing;
    public UserDynamicsInfo mMediaPlayVoiceingUserDy;
    public int mVoiceingPositon;
    public CusVoiceAlongPlay cusVoiceAlongPlay;
    public CusVoicePlay cusVoicePlay;
    public CusVoiceSolePlay cusVoiceSolePlay;
    public CusVoiceSoleTwoPlay cusVoiceSoleTwoPlay;

    public static synchronized MediaPlayUtil getInstance() {
        if (instance == null) instance = new MediaPlayUtil();
        return instance;
    }

    public void setPlayOnCompleteListener(MediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void play(String path) {
        stop();
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            // stop runs before the caller's listener, so isPlaying already returns false inside
            // that listener and the player passed to it has been released.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stop();
                    if (onCompletionListener != null) onCompletionListener.onCompletion(mp);
                }
            });
            // prepare is synchronous and blocks the calling thread until the source is ready.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            LogUtil.e("MediaPlayUtil", e + "");
            stop();
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void stop() {
        if (mediaPlayer != null) {
            try {
                // stop can throw IllegalStateException on a player that never reached a playable
                // state; it is ignored so release still runs.
                mediaPlayer.stop();
            } catch (IllegalStateException ignored) {
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
