// Stands in for mp3recorder (not on Maven Central; the microphone is a device): writes the named file as silent MP3 frames
// for the time between start() and stop(); the volume is always 0.
package com.czt.mp3recorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MP3Recorder {
    public interface MP3RecordVolumeListener {
        void volumeChangeCallback(int volume, int maxVolume);
    }

    private static final int MAX_VOLUME = 2000;
    /** One silent MPEG-1 Layer III frame: 32 kbit/s, 44.1 kHz, mono, 104 bytes, 1152 samples (~26 ms). */
    private static final byte[] FRAME = new byte[104];

    static {
        FRAME[0] = (byte) 0xFF;
        FRAME[1] = (byte) 0xFB;
        FRAME[2] = (byte) 0x10;
        FRAME[3] = (byte) 0xC0;
    }

    private final File file;
    private long startTime;
    private boolean recording;
    private MP3RecordVolumeListener listener;

    public MP3Recorder(File file) {
        this.file = file;
    }

    public void setMp3RecordVolumeListener(MP3RecordVolumeListener listener) {
        this.listener = listener;
    }

    public void start() throws IOException {
        if (recording) return;
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        new FileOutputStream(file).close();
        startTime = System.currentTimeMillis();
        recording = true;
        if (listener != null) listener.volumeChangeCallback(0, MAX_VOLUME);
    }

    public void stop() {
        if (!recording) return;
        recording = false;
        long frames = Math.max(1, (System.currentTimeMillis() - startTime) * 44100 / 1152 / 1000);
        try {
            FileOutputStream out = new FileOutputStream(file);
            for (long i = 0; i < frames; i++) out.write(FRAME);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public int getVolume() {
        return 0;
    }

    public int getMaxVolume() {
        return MAX_VOLUME;
    }
}
