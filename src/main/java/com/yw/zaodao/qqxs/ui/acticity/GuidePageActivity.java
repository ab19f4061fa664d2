/*
 * Guide screen with four tappable sound icons. initData builds a three-frame image list for each
 * icon and copies the MP3s in the "mixAudio" assets folder into app storage. It then plays the
 * third clip by calling onClick directly, so the icons must already be bound by initView. Tapping
 * an icon toggles its clip and runs a lift-and-scale animator plus a looping frame animation. The
 * shared fields lastPos, animatorSet and anim track the active icon. The start button records that
 * the guide was finished and opens MainActivity.
 */
package com.yw.zaodao.qqxs.ui.acticity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.jrummyapps.android.animations.Skill;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.BaseActivity;
import com.yw.zaodao.qqxs.util.MediaPlayUtil;
import com.yw.zaodao.qqxs.util.SpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class GuidePageActivity extends BaseActivity implements View.OnClickListener {


    private View start2main;
    private int width;
    private MediaPlayUtil mMediaPlayUtil;
    private ImageView iv_sound_1, iv_sound_2, iv_sound_3, iv_sound_4;
    /**
     * Indexed by icon position: icon 1 (pos 0) plays "04.mp3" and icon 3 (pos 2) plays "01.mp3".
     * The names must match files copied by handleMP3.
     */
    private static final String[] mixAudioFileArray = new String[]{
            "04.mp3",
            "03.mp3",
            "01.mp3",
            "02.mp3",
    };
    private File mMP3AppFileDirectory;
    private String mMixAudioFilePath;
    private AnimatorSet animatorSet;
    private AnimationDrawable stage1Drawable;
    /**
     * Four lists, one per icon position, each of exactly three frames, because
     * resourcesList2AnimationDraWable reads indices 0 to 2.
     */
    List<List> resourcesList;
    List<Drawable> resourcesList1;
    List<Drawable> resourcesList2;
    List<Drawable> resourcesList3;
    List<Drawable> resourcesList4;
    /**
     * -1 means no icon has been played yet, so the first tap, including the automatic one in
     * initData, always starts playback.
     */
    int lastPos = -1;
    /**
     * Holds the most recently built frame animation so that endAnima can stop it.
     */
    private AnimationDrawable anim;

    @Override
    protected int rootView() {
        return R.layout.acitivty_guidepage;
    }

    @Override
    protected void initView() {
        start2main = findViewById(R.id.start2main);
        iv_sound_1 = (ImageView) findViewById(R.id.iv_sound_1);
        iv_sound_2 = (ImageView) findViewById(R.id.iv_sound_2);
        iv_sound_3 = (ImageView) findViewById(R.id.iv_sound_3);
        iv_sound_4 = (ImageView) findViewById(R.id.iv_sound_4);
        start2main.setOnClickListener(this);
        iv_sound_1.setOnClickListener(this);
        iv_sound_2.setOnClickListener(this);
        iv_sound_3.setOnClickListener(this);
        iv_sound_4.setOnClickListener(this);
    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void initData() {
        mMediaPlayUtil = MediaPlayUtil.getInstance();
        //初始化语音播放
        getImage();
        // Must run before the onClick call below, because onClick refuses to play until
        // mMP3AppFileDirectory is set here.
        handleMP3();
        // Auto-plays position 2 when the page opens.
        onClick(iv_sound_3);
    }

    private void getImage() {
        resourcesList = new ArrayList<>();
        resourcesList1 = new ArrayList<>();
        resourcesList2 = new ArrayList<>();
        resourcesList3 = new ArrayList<>();
        resourcesList4 = new ArrayList<>();

        resourcesList1.add(mContext.getResources().getDrawable(R.drawable.voice_1_1));
        resourcesList1.add(mContext.getResources().getDrawable(R.drawable.voice_1_2));
        resourcesList1.add(mContext.getResources().getDrawable(R.drawable.voice_1_3));

        resourcesList2.add(mContext.getResources().getDrawable(R.drawable.voice_2_1));
        resourcesList2.add(mContext.getResources().getDrawable(R.drawable.voice_2_2));
        resourcesList2.add(mContext.getResources().getDrawable(R.drawable.voice_2_3));

        resourcesList3.add(mContext.getResources().getDrawable(R.drawable.voice_3_1));
        resourcesList3.add(mContext.getResources().getDrawable(R.drawable.voice_3_2));
        resourcesList3.add(mContext.getResources().getDrawable(R.drawable.voice_3_3));

        resourcesList4.add(mContext.getResources().getDrawable(R.drawable.voice_4_1));
        resourcesList4.add(mContext.getResources().getDrawable(R.drawable.voice_4_2));
        resourcesList4.add(mContext.getResources().getDrawable(R.drawable.voice_4_3));

        resourcesList.add(resourcesList1);
        resourcesList.add(resourcesList2);
        resourcesList.add(resourcesList3);
        resourcesList.add(resourcesList4);

    }

    /**
     * MP3文件:assets目录 --> 安装该应用目录
     */
    public void handleMP3() {
        // 从assets目录中复制某文件内容
        AssetManager assetManager = getAssets();

        String[] files = null;
        try {
            files = assetManager.list("mixAudio");
        } catch (IOException e) {
            Log.e("tag", "Failed to get asset file list.", e);
        }

        // 获取App的存储和读取外存的文件目录
        mMP3AppFileDirectory = getExternalFilesDir(null);
        // External storage can be unavailable; in that case the copies go to internal storage.
        if (mMP3AppFileDirectory == null) {
            // We were unable to get the directory for saving our files?
            // Well then, we will use the internal storage.
            mMP3AppFileDirectory = getFilesDir();
        }

        // Each listed asset is copied under the same file name into the chosen directory.
        for (String filename : files) {
            InputStream in = null;
            OutputStream out = null;
            try {
                in = assetManager.open("mixAudio/" + filename);
                // if file doesn't exists, then create it
                //将 in 复制输出至 out
                File outFile = new File(mMP3AppFileDirectory, filename);
                //mMixAudioFilePath 为该文件的绝对路径
                mMixAudioFilePath = outFile.toString();
                // Existing files are kept as they are, so the copy happens only on first run; a
                // changed asset with the same name is not copied again.
                if (!outFile.exists()) {
                    out = new FileOutputStream(outFile);
                    copyFile(in, out);
                    in.close();
                    out.flush();
                    out.close();
                }

            } catch (IOException e) {
                Log.e("tag", "Failed to copy MP3 file", e);
            } finally {
                // Runs on success and on failure; close errors are ignored so that one bad file
                // does not stop the loop.
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
    }

    /**
     * 将输入流的内容复制到输出流
     *
     * @param in  输入资源流
     * @param out 输出资源地
     */
    private void copyFile(InputStream in, OutputStream out) throws IOException {
        // Copies in 1024-byte chunks and writes only the bytes actually read. For example, a
        // 2500-byte file is written as 1024, 1024 and 452 bytes.
        byte[] buffer = new byte[1024];
        int read;
        //in 是输入流  out 是输出流
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    @Override
    public void onClick(View view) {
        // Taps are rejected with a toast until handleMP3 has set the storage directory.
        if (mMP3AppFileDirectory == null) {
            Toast.makeText(mContext, "数据还未初始化完成", Toast.LENGTH_SHORT).show();
        } else {
            switch (view.getId()) {
                case R.id.iv_sound_1:
                    mediaPlayOrStop(0, view);
                    break;
                case R.id.iv_sound_2:
                    mediaPlayOrStop(1, view);
                    break;
                case R.id.iv_sound_3:
                    mediaPlayOrStop(2, view);
                    break;
                case R.id.iv_sound_4:
                    mediaPlayOrStop(3, view);
                    break;
            }

            // The start button's id matches no case above, so it is checked separately by
            // reference.
            if (view == start2main) {
                // Stores the flag "IS_GUIDEPAGE" before leaving, then finishes the guide so that
                // back does not return to it.
                SpUtils.putBoolean(this, "IS_GUIDEPAGE", true);
                startActivity(new Intent(mContext, MainActivity.class));
                finish();
            }
        }
    }

    /**
     * 判断音乐是否正在播放 停止播放 ，资源是消息
     *
     * @param pos  资源位置 0 1 2 3
     * @param view
     */
    private void mediaPlayOrStop(int pos, View view) {
        // Tapping the same icon again toggles: it stops and resets if playing, otherwise it
        // replays. This also covers a clip that has already ended, since isPlaying is then false.
        if (pos == lastPos) {
            if (mMediaPlayUtil.isPlaying()) {
                mMediaPlayUtil.stop();
                resetAnima(view);
            } else {
                //点击时判断音频是否在播放如果不在则进才能播放音频
                mMixAudioFilePath = mMP3AppFileDirectory.toString() + "/" + mixAudioFileArray[pos];
                mMediaPlayUtil.play(mMixAudioFilePath);
                startAnima(view, pos);
            }
        } else {
            // A different icon: any current clip is stopped before the new one starts, so only one
            // plays at a time.
            if (lastPos != pos) {
                if (mMediaPlayUtil.isPlaying()) {
                    mMediaPlayUtil.stop();
                }
                mMixAudioFilePath = mMP3AppFileDirectory.toString() + "/" + mixAudioFileArray[pos];
                mMediaPlayUtil.play(mMixAudioFilePath);
                startAnima(view, pos);
            }
        }
        // Updated on every path, including a stop, so the next tap on the same icon replays it.
        lastPos = pos;
    }

    @Override
    protected void onDestroy() {
        // Stops any clip still playing before the activity is torn down.
        if (mMediaPlayUtil.isPlaying()) {
            mMediaPlayUtil.stop();
        }
        super.onDestroy();
    }

    /**
     * 重置动画   开始点击另一个Item时
     */
    private void resetAnima(View view) {
        // Halts the lift animator of the previously active icon, then returns all four icons to
        // rest, whichever view was passed in.
        if (animatorSet != null) {
            animatorSet.pause();
            animatorSet.cancel();
        }
        endAnima(iv_sound_1);
        endAnima(iv_sound_2);
        endAnima(iv_sound_3);
        endAnima(iv_sound_4);
    }

    /**
     * 停止播放动画
     *
     * @param view
     */
    private void endAnima(View view) {
        // Only icons still lifted (non-zero translationY) are animated back: translationY goes
        // from -40 to 0 and scale from 1.1 to 0.9 over 500 ms.
        if (view.getTranslationY() != 0) {
            Skill skill = Skill.values()[11];
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(skill.glide(500, ObjectAnimator.ofFloat(view, "scaleX", 1.1f, 0.9f)));
            animatorSet.playTogether(skill.glide(500, ObjectAnimator.ofFloat(view, "scaleY", 1.1f, 0.9f)));
            animatorSet.playTogether(skill.glide(500, ObjectAnimator.ofFloat(view, "translationY", -40f, 0f)));
            animatorSet.setDuration(500);
            animatorSet.start();
        }
        // anim is a single field, so only the latest frame animation is stopped; calling this once
        // per icon stops it on the first call.
        if (anim != null) {
            anim.stop();
        }
    }

    /**
     * 开始播放动画
     *
     * @param view
     * @param pos
     */
    private void startAnima(View view, int pos) {
        // Resets every icon first so that only the tapped one ends up lifted, then raises it 40 px
        // while scaling from 0.9 to 1.1 over 1000 ms.
        resetAnima(view);
        Skill skill = Skill.values()[11];
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(skill.glide(1000, ObjectAnimator.ofFloat(view, "scaleX", 0.9f, 1.1f)));
        animatorSet.playTogether(skill.glide(1000, ObjectAnimator.ofFloat(view, "scaleY", 0.9f, 1.1f)));
        animatorSet.playTogether(skill.glide(1000, ObjectAnimator.ofFloat(view, "translationY", 0f, -40f)));
        animatorSet.setDuration(1000);
        animatorSet.start();
        runFrame(view, pos);
    }

    public AnimationDrawable runFrame(View view, int pos) {
        AnimationDrawable stage1Drawable = null;
        // Only ImageViews get the frame animation; for any other view the method returns null.
        if (view instanceof ImageView) {
            ImageView iView = (ImageView) view;
            this.stage1Drawable = resourcesList2AnimationDraWable(resourcesList.get(pos));
            // Loops continuously: three frames of 200 ms each give a 600 ms cycle until endAnima
            // stops it.
            this.stage1Drawable.setOneShot(false);
            iView.setImageDrawable(this.stage1Drawable);
            this.stage1Drawable.start();
            stage1Drawable = this.stage1Drawable;
        }
        return stage1Drawable;
    }

    private AnimationDrawable resourcesList2AnimationDraWable(List<Drawable> resourcesList) {
        // Stores the new animation in the anim field as well as returning it, which is how
        // endAnima finds the one to stop.
        anim = new AnimationDrawable();
        anim.addFrame(resourcesList.get(0), 200);
        anim.addFrame(resourcesList.get(1), 200);
        anim.addFrame(resourcesList.get(2), 200);
        return anim;
    }
}
