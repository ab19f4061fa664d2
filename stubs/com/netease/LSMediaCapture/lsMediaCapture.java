// Stands in for the NetEase live-streaming SDK (not on Maven Central; camera and RTMP push are a device): keeps the capture
// and push state and reports preview/stream start and stop to the caller's lsMessageHandler on the main thread.
package com.netease.LSMediaCapture;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;

import com.netease.LSMediaCapture.video.VideoCallback;
import com.netease.vcloud.video.effect.VideoEffect;
import com.netease.vcloud.video.render.NeteaseView;

import java.io.ByteArrayOutputStream;
import java.io.File;

import static com.netease.LSMediaCapture.lsMessageHandler.*;

public class lsMediaCapture {
    public enum StreamType { AV, AUDIO }

    public enum FormatType { RTMP }

    public enum VideoQuality { MEDIUM, HIGH, SUPER }

    public static class LsMediaCapturePara {
        private Context context;
        private lsMessageHandler handler;

        public void setContext(Context context) {
            this.context = context;
        }

        public void setMessageHandler(lsMessageHandler handler) {
            this.handler = handler;
        }

        public void setLogLevel(lsLogUtil.LogLevel level) {
            // no log is kept
        }

        public void setUploadLog(boolean upload) {
            // no log is uploaded
        }
    }

    public static class LiveStreamingPara {
        private StreamType streamType;
        private FormatType formatType;
        private String recordPath;

        public StreamType getStreamType() {
            return streamType;
        }

        public void setStreamType(StreamType streamType) {
            this.streamType = streamType;
        }

        public void setFormatType(FormatType formatType) {
            this.formatType = formatType;
        }

        public void setRecordPath(String recordPath) {
            this.recordPath = recordPath;
        }
    }

    private final LsMediaCapturePara para;
    private LiveStreamingPara live;
    private NeteaseView preview;
    private VideoQuality quality;
    private VideoEffect.FilterType filterType;
    private VideoCallback videoCallback;
    private lsAudioCaptureCallback audioCallback;
    private String url, music;
    private boolean previewing, frontCamera, mirror, streaming, audioPaused, musicPlaying, background;
    private int zoom, beautyLevel;
    private float filterStrength;

    public lsMediaCapture(LsMediaCapturePara para) {
        this.para = para;
    }

    private void report(final int msg, final Object obj) {
        if (para.handler != null) new Handler(Looper.getMainLooper()).post(() -> para.handler.handleMessage(msg, obj));
    }

    // The camera opens only with the CAMERA permission granted.
    public void startVideoPreview(NeteaseView view, boolean front, boolean useFilter, VideoQuality quality, boolean scale16x9) {
        boolean granted = para.context.checkCallingOrSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        preview = view;
        frontCamera = front;
        this.quality = quality;
        previewing = granted;
        report(granted ? MSG_START_PREVIEW_FINISHED : MSG_START_PREVIEW_ERROR, null);
    }

    public void stopVideoPreview() {
        if (previewing) report(MSG_STOP_VIDEO_CAPTURE_FINISHED, null);
        previewing = false;
    }

    public void destroyVideoPreview() {
        preview = null;
    }

    public boolean initLiveStream(LiveStreamingPara para, String url) {
        boolean ok = url != null && url.startsWith("rtmp://");
        if (!ok) report(MSG_URL_FORMAT_NOT_RIGHT, null);
        live = ok ? para : null;
        this.url = ok ? url : null;
        return ok;
    }

    public void startLiveStreaming() {
        streaming = live != null;
        report(streaming ? MSG_START_LIVESTREAMING_FINISHED : MSG_START_LIVESTREAMING_ERROR, null);
    }

    public void stopLiveStreaming() {
        if (streaming) report(MSG_STOP_LIVESTREAMING_FINISHED, null);
        streaming = false;
    }

    public void uninitLsMediaCapture(boolean stopped) {
        streaming = previewing = musicPlaying = false;
        live = null;
        preview = null;
    }

    public void pauseAudioLiveStream() {
        audioPaused = true;
    }

    public void resumeAudioLiveStream() {
        audioPaused = false;
    }

    public boolean startPlayMusic(String path, boolean loop) {
        // This stub plays nothing and only checks that the path is an existing file, while the
        // NetEase SDK plays the file into the stream.
        musicPlaying = new File(path).isFile();
        music = musicPlaying ? path : null;
        return musicPlaying;
    }

    public void resumePlayMusic() {
        musicPlaying = music != null;
    }

    public void pausePlayMusic() {
        musicPlaying = false;
    }

    public void stopPlayMusic() {
        musicPlaying = false;
        music = null;
    }

    // The shot is what the preview view draws, as JPEG bytes.
    public void enableScreenShot() {
        if (preview == null) return;
        Bitmap b = Bitmap.createBitmap(Math.max(1, preview.getWidth()), Math.max(1, preview.getHeight()), Bitmap.Config.ARGB_8888);
        preview.draw(new Canvas(b));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        report(MSG_SCREENSHOT_FINISHED, out.toByteArray());
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public void setCameraFocus() {
        // focusing changes no state here
    }

    // The stand-in camera has no zoom range.
    public int getCameraMaxZoomValue() {
        return 0;
    }

    public int getCameraZoomValue() {
        return zoom;
    }

    public void setCameraZoomPara(int value) {
        zoom = Math.max(0, Math.min(value, getCameraMaxZoomValue()));
    }

    public void setFilterStrength(float strength) {
        filterStrength = strength;
    }

    public void setBeautyLevel(int level) {
        beautyLevel = level;
    }

    /**
     * Filter type, strength and beauty level are only stored in this stub, so the preview never
     * changes, unlike the NetEase SDK.
     */
    public void setFilterType(VideoEffect.FilterType type) {
        filterType = type;
    }

    public void setVideoMirror(boolean mirror) {
        this.mirror = mirror;
    }

    /**
     * This stub captures no frames and never calls the callback, while the NetEase SDK hands each
     * captured video frame to it.
     */
    public void setCaptureRawDataCB(VideoCallback callback) {
        videoCallback = callback;
    }

    /**
     * This stub captures no audio and never calls the callback, while the NetEase SDK passes raw
     * captured audio to it.
     */
    public void setAudioRawDataCB(lsAudioCaptureCallback callback) {
        audioCallback = callback;
    }

    public void backgroundVideoEncode() {
        background = true;
    }

    public void backgroundAudioEncode() {
        background = true;
    }

    public void resumeVideoEncode() {
        background = false;
    }

    public void resumeAudioEncode() {
        background = false;
    }
}
