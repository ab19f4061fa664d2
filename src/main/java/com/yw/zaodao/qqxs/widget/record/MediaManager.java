/*
 * Plays one audio file at a time through a single shared MediaPlayer, which is created on first
 * use and reset before each new file.
 */
package com.yw.zaodao.qqxs.widget.record;

import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * 播放录音文件（同一时间只播一个）
 */
public class MediaManager {
    private static MediaPlayer mediaPlayer;

    /**
     * 播放 filePath；播完（或无法播放）时回调 onCompletionListener
     */
    public static void playSound(String filePath, MediaPlayer.OnCompletionListener onCompletionListener) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        } else {
            // Reset stops a file that is still playing and returns the reused player to the idle
            // state, which setDataSource requires.
            mediaPlayer.reset();
        }
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(onCompletionListener);
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            mediaPlayer.reset();
            // A failure is reported through the same completion callback, so the caller gets one
            // end signal either way.
            if (onCompletionListener != null) onCompletionListener.onCompletion(mediaPlayer);
        }
    }

    public static void stop() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }
}
