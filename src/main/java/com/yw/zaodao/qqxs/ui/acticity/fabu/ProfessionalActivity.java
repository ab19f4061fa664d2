/*
 * Runs a form for publishing a professional skill offer: six media slots, a press-and-hold voice
 * clip, a title, a service item chosen on another screen, a price, a time option and a drink
 * toggle. Each slot keeps its chosen file as a CommonBean tag on its UpImgView, with a flag that
 * marks videos. tmpUpImageView remembers which slot a picker result belongs to. On commit the form
 * is checked, then uploads run in a chain: videos if any, then the voice file if it exists, then
 * images. Their URLs collect in resourceUrlList and go into one final form post. Recording state
 * is shared by VoiceTouch, the one-second length timer and stopRecord through isCanceled, isStop,
 * isRecordSuccess and mRecorder.
 */
package com.yw.zaodao.qqxs.ui.acticity.fabu;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.toolsfinal.io.FileUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.czt.mp3recorder.MP3Recorder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.PermissionActivity;
import com.yw.zaodao.qqxs.http.httpManage.HttpUtil;
import com.yw.zaodao.qqxs.http.interfaces.CallBack;
import com.yw.zaodao.qqxs.http.interfaces.CommonHttpCallback;
import com.yw.zaodao.qqxs.http.interfaces.UploadPhotosInterface;
import com.yw.zaodao.qqxs.models.bean.CommonBean;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.util.ImageUpUtil;
import com.yw.zaodao.qqxs.util.LogUtil;
import com.yw.zaodao.qqxs.util.MediaPlayUtil;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.StringUtil;
import com.yw.zaodao.qqxs.widget.UpImgView;
import com.yw.zaodao.qqxs.widget.record.DialogManager;
import com.yw.zaodao.qqxs.widget.record.MediaManager;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProfessionalActivity extends PermissionActivity implements GalleryFinal.OnHanlderResultCallback {


    private String TAG = "EntertainmentActivity";

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    protected int rootView() {
        return R.layout.activity_entertainment;
    }

    @BindView(R.id.iv_photo1)
    UpImgView ivPhoto1;

    /**
     * Second slot that accepts a photo or a video, like ivPhoto1.
     */
    @BindView(R.id.iv_back)
    UpImgView ivPhoto2;

    @BindView(R.id.iv_honor1)
    UpImgView ivHonor1;
    @BindView(R.id.iv_honor2)
    UpImgView ivHonor2;
    @BindView(R.id.iv_honor3)
    UpImgView ivHonor3;

    @BindView(R.id.tv_server)
    TextView tvServer;
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;
    @BindView(R.id.rb_3)
    RadioButton rb3;

    @BindView(R.id.tv_safe)
    TextView tvSafe;

    @BindView(R.id.iv_self)
    UpImgView ivSelf;

    @BindView(R.id.et_desc)
    EditText etDesc;

    @BindView(R.id.recordButton)
    TextView recordButton;
    @BindView(R.id.iv_play)
    ImageView ivPlay;

    @BindView(R.id.et_price)
    EditText etServerPrice;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.tb_drink)
    ToggleButton tbDrink;
    /**
     * PICK_PHOTO and TAKE_CAMERA go to GalleryFinal, and PICK_VIDEO_1 goes to the system video
     * picker. showSelectDialog also takes PICK_VIDEO_1 to mean a slot that offers a video option,
     * and 0 to mean photos only.
     */
    private static final int PICK_PHOTO = 100;
    private static final int TAKE_CAMERA = 200;
    private static final int PICK_VIDEO_1 =3001;

    @BindView(R.id.rg_time)
    RadioGroup rgTime;
    @BindView(R.id.pb_commit)
    Button pbCommit;
    @BindView(R.id.rl_service)
    LinearLayout llService;

    @BindView(R.id.et_title)
    EditText etServerTitle;
    /**
     * Slot tapped most recently; both onHanlderSuccess and onActivityResult write into it, so a
     * result lands in whichever slot was tapped last.
     */
    private UpImgView tmpUpImageView;
    @Override
    protected void initView() {
        toolbarTitle.setText("专业技能");
        // The price field takes digits and a decimal point; its text is posted as typed.
        etServerPrice.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }
    private boolean hasPermission;


    /**
     * Stays null until ReleaseSkillsDetailsActivity returns; getSubmitData refuses to submit while
     * it is null, and its str1 is the skill name shown and sent.
     */
    CommonBean serverTypeBean;
    @Override
    protected void setUpView() {
        // Asks for recording and storage permissions up front; the callback only records that they
        // were granted.
        checkPermission(new CheckPermListener() {
            @Override
            public void superPermission() {
                hasPermission = true;
                LogUtil.d(TAG, "获取录音等权限");
            }
        }, R.string.read_write_file, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS);

        // Fixed path for the voice clip; whether this file exists decides later whether a clip is
        // uploaded and whether the description may be empty.
        soundFilePath = new File(App.getInstance().getExternalCacheDir() + "luyin2.mp3");
        ivDelete.bringToFront();
        mDialogManager = new DialogManager(this);
        recordButton.setOnTouchListener(new VoiceTouch());

        // The play icon's frame animation is started once and the icon hidden; playback only
        // toggles its visibility.
        AnimationDrawable drawable = (AnimationDrawable) ivPlay.getDrawable();
        drawable.start();
        ivPlay.setVisibility(View.GONE);
        // Removes a clip left from an earlier visit so it is not taken as this form's recording.
        if (soundFilePath.exists()) {
            FileUtils.deleteQuietly(soundFilePath);
        }

    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.iv_photo1)
    public void clickPhoto1(View view) {
        // The first two slots pass PICK_VIDEO_1 so their dialog also lists a video option.
        showSelectDialog(ivPhoto1, PICK_VIDEO_1);
    }

    @OnClick(R.id.iv_back)
    public void clickPhoto2(View view) {
        showSelectDialog(ivPhoto2, PICK_VIDEO_1);

    }

    @OnClick(R.id.iv_self)
    public void clickSelfImg(View view) {
        // The self and honor slots pass 0, so they offer gallery and camera only.
        showSelectDialog(ivSelf, 0);

    }

    @OnClick(R.id.iv_honor1)
    public void clickHonor1(View view) {
        showSelectDialog(ivHonor1, 0);

    }

    @OnClick(R.id.iv_honor2)
    public void clickHonor2(View view) {
        showSelectDialog(ivHonor2, 0);

    }

    @OnClick(R.id.iv_honor3)
    public void clickHonor3(View view) {
        showSelectDialog(ivHonor3, 0);

    }

    @OnClick(R.id.rb_1)
    public void clickRb1(View view) {

    }

    @OnClick(R.id.rb_2)
    public void clickRb2(View view) {

    }

    @OnClick(R.id.rb_3)
    public void clickRb3(View view) {

    }

    @OnClick(R.id.recordButton)
    public void clickRecordButton(View view) {
        // A click only reaches this handler when VoiceTouch returns false, which it does once
        // isRecordSuccess is set, so a tap plays the finished clip.
        if (soundFilePath.exists()) {
            ivPlay.setVisibility(View.VISIBLE);
            // The completion listener hides the play icon again when playback ends.
            MediaManager.playSound(soundFilePath.getAbsolutePath(), new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    ivPlay.clearAnimation();
                    ivPlay.setVisibility(View.GONE);

                }
            });
        }


    }

    @OnClick(R.id.iv_delete)
    public void clickDeleteRecord(View view) {
        // Clearing isRecordSuccess lets VoiceTouch record again. Deleting the file makes submit
        // require a typed description again.
        isRecordSuccess = false;
        recordButton.setBackgroundResource(R.drawable.shape_blue_40);
        recordButton.setText("按住说话");
        ivPlay.setVisibility(View.GONE);
        MediaManager.stop();
        FileUtils.deleteQuietly(soundFilePath);
        ivDelete.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_safe)
    public void clickSafe() {

    }
    @OnClick(R.id.pb_commit)
    public void clickCommit(View view) {
        getSubmitData();
    }



    @OnClick(R.id.tb_drink)
    public void clickDrink(View view) {
    }

    /**
     * 点击服务项目
     *
     * @param view
     */
    @OnClick(R.id.rl_service)
    public void clickService(View view) {
        // The chosen item comes back in onActivityResult under REQUEST_CODE_SERVER_TYPE.
        startActivityForResult(new Intent(this, ReleaseSkillsDetailsActivity.class), REQUEST_CODE_SERVER_TYPE);
    }

    @Override
    public void onHanlderSuccess(int reqeustCode, final List<PhotoInfo> resultList) {
        Log.d(TAG, "onHanlderSuccess: " + resultList);

        if (resultList != null && resultList.size() > 0) {
            PhotoInfo photoInfo = resultList.get(0);

            String cropPath = photoInfo.getPhotoPath();
            Log.d(TAG, "onEvent: " + cropPath);

            Glide.with(mContext)
                    .load(cropPath)
                    .asBitmap()
                    .override(200, 200)
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            tmpUpImageView.setImageBitmap(resource);
                            // The tag is set only once Glide delivers the bitmap, so until then
                            // the slot still counts as empty in getSubmitData; the flag false
                            // sorts it as an image.
                            tmpUpImageView.setTag(new CommonBean(resultList.get(0).getPhotoPath(), false));
                        }
                    });

        }
    }

    @Override
    public void onHanlderFailure(int requestCode, String errorMsg) {

    }


    /**
     * Checks camera and read-storage permission first, then opens the source matching type; any
     * other type value does nothing.
     */
    private void selectPhotoOrVideo(final int type) {
        checkPermission(new CheckPermListener() {
            @Override
            public void superPermission() {
                if (type == PICK_PHOTO) {
                    GalleryFinal.openGallerySingle(PICK_PHOTO, ProfessionalActivity.this);
                } else if (type == TAKE_CAMERA) {
                    GalleryFinal.openCamera(TAKE_CAMERA, ProfessionalActivity.this);
                } else if (type == PICK_VIDEO_1) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, PICK_VIDEO_1);
                }
            }
        }, R.string.read_write_file, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Position maps straight to the source: 0 gallery, 1 camera, 2 video, and 2 exists only in the
     * three-item list shown when requestCode is not 0.
     */
    private void showSelectDialog(final UpImgView upImgView, final int requestCode) {
        this.tmpUpImageView = upImgView;
        String[] ss;
        if (requestCode == 0) {
            ss = new String[]{"图库", "照片"};
        } else {
            ss = new String[]{"图库", "照片", "视频"};
        }
        new MaterialDialog.Builder(this)
                .items(ss)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        switch (position) {
                            case 0:
                                selectPhotoOrVideo(PICK_PHOTO);
                                break;
                            case 1:
                                selectPhotoOrVideo(TAKE_CAMERA);
                                break;
                            case 2:
                                selectPhotoOrVideo(PICK_VIDEO_1);
                                break;
                        }
                    }
                }).show();
    }


    File soundFilePath; // 录音文件保存的路径
    /**
     * Created on press and set to null after stopping or a failed start; null means nothing is
     * recording, which ACTION_MOVE and ACTION_UP check.
     */
    MP3Recorder mRecorder;
    /**
     * Used only to post the length-check runnable on the main thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Whole seconds, truncated by integer division: 1.9 s gives 1 and 0.8 s gives 0, which
     * stopRecord treats as too short.
     */
    private int mTime;
    private long mStartTime;
    private long mEndTime;
    private DialogManager mDialogManager;
    private float downY;

    /**
     * Re-posts itself every second from the press; once more than 30 whole seconds have passed it
     * ends the recording and deletes the file. For example, the check at 31 s stops it.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {

            // 针对音频文件进行长度的判断
            try {

                long endTime = System.currentTimeMillis();
                int time = (int) ((endTime - mStartTime) / 1000);
                if (time > 30) {
                    // isStop tells ACTION_UP that the timer already ended this recording.
                    isStop = true;
                    mTime = time;
                    stopRecord();
                    FileUtils.deleteQuietly(soundFilePath);
                    // stopRecord counts a long clip as a success, so the flag is reset here
                    // because the file was just deleted.
                    isRecordSuccess = false;
                    Toast.makeText(ProfessionalActivity.this, "时间过长", Toast.LENGTH_SHORT).show();

                } else {
                    // 再次循环
                    mHandler.postDelayed(this, 1000);
                    isStop = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    private boolean isStop;

    /**
     * Drives the press-and-hold gesture: press starts recording, sliding up arms a cancel, and
     * release stops and keeps or deletes the clip.
     */
    class VoiceTouch implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Keeps the ScrollView from taking the gesture, so an upward slide to cancel is not
            // read as a scroll.
            sv.requestDisallowInterceptTouchEvent(true);

            // Once a clip is kept, returning false blocks new recordings and lets the click
            // through to clickRecordButton for playback.
            if (isRecordSuccess) {
                return false;

            }
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:

                    downY = motionEvent.getY();
                    if (mRecorder == null) {
                        mRecorder = new MP3Recorder(soundFilePath);
                    }

                    // start can throw, for example without recording permission; the recorder is
                    // dropped and the event consumed so later MOVE and UP see null.
                    try {
                        mRecorder.start();
                        //获取开始时间
                        mStartTime = System.currentTimeMillis();
                        isCanceled = false;
                        isStop = false;
                        // The first length check runs one second after the press.
                        mHandler.postDelayed(runnable, 1000);

                    } catch (Exception e) {
                        Log.i("recoder", "prepare() failed-Exception-" + e.toString());
                        Toast.makeText(mContext, "请开启录音等权限", Toast.LENGTH_SHORT).show();
                        mRecorder = null;
                        return true;
                    }
                    //显示录音对话框
                    startVolumImg();
                    recordButton.setText("向上滑动取消发送");
                    break;
                case MotionEvent.ACTION_UP:
                    mDialogManager.dimissDialog();
                    // A null recorder means no recording is running, so the up event is not
                    // consumed.
                    if (mRecorder != null) {

                        if (isStop) {
                            recordButton.setText("重新录音");
                            break;

                        }

                        //获取结束时间
                        mEndTime = System.currentTimeMillis();

                        // stopRecord reads mTime, so it must be set before that call.
                        mTime = (int) ((mEndTime - mStartTime) / 1000);

                        // 判断手势（上滑）
                        if (isCanceled) {
                            //如果取消录音，删除录音
                            stopRecord();
                            FileUtils.deleteQuietly(soundFilePath);

                            recordButton.setText("录音取消");
                            isRecordSuccess = false;
                        } else {
                            // On success the button changes look and the delete icon appears; a
                            // too-short or failed clip has its file removed instead.
                            if (stopRecord()) {
                                recordButton.setBackgroundResource(R.drawable.button_recordnormal);
                                ivDelete.setVisibility(View.VISIBLE);
                                Toast.makeText(mContext, "录音成功", Toast.LENGTH_SHORT).show();
                            } else {
                                FileUtils.deleteQuietly(soundFilePath);
                            }

                        }
                    } else {
                        return false;
                    }
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (mRecorder == null) {
                        return false;
                    }
                    //利用y坐标所在的位置，判断是否需要取消
                    float moveY = motionEvent.getY();
                    // Upward travel over 100 px arms the cancel and travel under 20 px disarms it;
                    // in between the state is kept. With a press at y=500, moving to 380 cancels,
                    // moving to 450 keeps that, and moving to 490 undoes it.
                    if (downY - moveY > 100) {
                        isCanceled = true;
                        recordButton.setText("松开手指可取消录音");
                    }
                    if ((downY - moveY) < 20) {
                        isCanceled = false;
                        recordButton.setText("向上滑动取消发送");
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    Log.i("record_test", "权限影响录音录音");

                    // The system took the gesture away, so the length check is removed, the
                    // recorder is stopped and dropped, and its file is deleted.
                    mHandler.removeCallbacks(runnable);
                    mDialogManager.dimissDialog();
                    if (mRecorder != null) {
                        try {
                            mRecorder.stop();
                        } catch (Exception e) {
                            Log.i("recoder", "stop() failed");
                        }
                        mRecorder = null;
                        System.gc();
                        FileUtils.deleteQuietly(soundFilePath);
                    }
                    recordButton.setText("按住说话");
                    isCanceled = true;
                    break;
            }
            // Handled events are consumed so no click fires while recording.
            return true;
        }

    }

    /**
     * 手指是否取消录音
     */
    private boolean isCanceled;


    /**
     * Set by stopRecord, cleared by delete, the timer and each new stopRecord; it gates VoiceTouch
     * as described there.
     */
    boolean isRecordSuccess;

    /**
     * Stops the recorder and classifies the clip by mTime, which the caller sets first. Whatever
     * the outcome, it removes the length timer and drops the recorder, and returns whether the
     * clip was kept.
     */
    public boolean stopRecord() {
        isRecordSuccess = false;
        try {

            mRecorder.stop();

            // A clip that is too short counts as cancelled and is not reported as a success. The
            // caller deletes its file.
            if (mTime < 1) {
                isCanceled = true;
                Toast.makeText(this, "录音时间太短，长按开始录音", Toast.LENGTH_SHORT).show();
            } else {
                Log.i("record_test", "录音成功");
                isRecordSuccess = true;
                // The label shows the length with a double quote mark, e.g. 5 seconds reads 5".
                recordButton.setText(mTime + "\"");
            }
        } catch (Exception e) {
            Log.i("recoder", "stop() failed");
            isCanceled = true;
            Toast.makeText(this, "录音发生错误,请重新录音", Toast.LENGTH_LONG).show();
            Log.i("record_test", "录音发生错误");
        }

        // The timer is removed on every path so it cannot fire for a recorder that is gone.
        mHandler.removeCallbacks(runnable);
        if (mRecorder != null) {
            mRecorder = null;
            System.gc();
        }
        return isRecordSuccess;
    }

    private void startVolumImg() {
        mDialogManager.showRecordingDialog();
    }


    /**
     * Checks run in order and the first failure shows its toast and stops: all six slots tagged,
     * title, service item, price, then description or voice file.
     */
    private void getSubmitData() {
        if (ivPhoto1.getTag() == null
                || ivPhoto2.getTag() == null
                || ivHonor1.getTag() == null
                || ivHonor2.getTag() == null
                || ivHonor3.getTag() == null
                || ivSelf.getTag() == null) {
            showToast("请选择添加照片");
            return;
        }
        if (StringUtil.isEmpty(etServerTitle.getText().toString())) {
            showToast("请输入服务标题");
            return;
        }
        if (serverTypeBean == null) {
            showToast("请选择服务项目");
            return;
        }
        if (StringUtil.isEmpty(etServerPrice.getText().toString())) {
            showToast("填写服务价格");
            return;
        }
        // The description may be empty only when a voice file exists.
        if (!soundFilePath.exists() && StringUtil.isEmpty(etDesc.getText().toString())) {
            showToast("请填写或语音输入服务说明");
            return;
        }

        // The loading dialog is closed by whichever upload step fails or by the final server
        // reply.
        showMaterialLoading("正在提交...");
        submitRepareToServer();
    }

    /**
     * Empties URLs from an earlier attempt. Slots are sorted in the order photo1, photo2, self,
     * honor1, honor2, honor3.
     */
    private void submitRepareToServer() {
        resourceUrlList.clear();
        ArrayList<String> imagePathList = new ArrayList<>();
        ArrayList<String> videoPathList = new ArrayList<>();

        diffUploadFileType(imagePathList, videoPathList, (CommonBean) ivPhoto1.getTag());
        diffUploadFileType(imagePathList, videoPathList, (CommonBean) ivPhoto2.getTag());
        diffUploadFileType(imagePathList, videoPathList, (CommonBean) ivSelf.getTag());
        diffUploadFileType(imagePathList, videoPathList, (CommonBean) ivHonor1.getTag());
        diffUploadFileType(imagePathList, videoPathList, (CommonBean) ivHonor2.getTag());
        diffUploadFileType(imagePathList, videoPathList, (CommonBean) ivHonor3.getTag());
        // The video upload step runs only when some slot holds a video; otherwise the chain starts
        // at the voice step.
        if (videoPathList.size() > 0) {
            submitVideoToServer(videoPathList, imagePathList);
        } else {
            submitSoundToServer(imagePathList);
        }
    }

    private void submitVideoToServer(final ArrayList<String> arrayVideoPath, final ArrayList<String> arrayImagePath) {
        ImageUpUtil.uploadVideoFile(arrayVideoPath, new UploadPhotosInterface<List<String>>() {
            @Override
            public void uploadsuccess(List<String> strings) {
                // Video URLs go in first, so in resourceUrlList they come before image URLs.
                resourceUrlList.addAll(strings);
                LogUtil.e(TAG, "上传视频成功" + strings.size());
                submitSoundToServer(arrayImagePath);
            }

            @Override
            public void fail(String msg) {
                LogUtil.e(TAG, "上传视频失败" + msg);
                dissmisMaterialLoading();
            }
        });

    }

    /**
     * The voice upload's returned string becomes serveURL; with no file an empty string is passed
     * on.
     */
    private void submitSoundToServer(final ArrayList<String> arrayImagePath) {
        if (soundFilePath.exists()) {
            ImageUpUtil.uploadFile(soundFilePath, new CallBack() {
                @Override
                public void success(String data) {
                    LogUtil.e(TAG, "上传音频成功 " + data);
                    submitImageToServer(arrayImagePath, data);
                }

                @Override
                public void fail(int errCode, String errMsg) {
                    LogUtil.e(TAG, "上传音频失败");
                    dissmisMaterialLoading();
                }
            });
        } else {
            submitImageToServer(arrayImagePath, "");
        }
    }

    private void submitImageToServer(final ArrayList<String> imagesPath, final String sourndUrl) {
        ImageUpUtil.uploadPhotos(imagesPath, new UploadPhotosInterface<ArrayList<String>>() {
            @Override
            public void uploadsuccess(ArrayList<String> arrayList) {
                // Image URLs are added after any video URLs before the form is posted.
                resourceUrlList.addAll(arrayList);
                LogUtil.e(TAG, "上传图片成功 " + arrayList.size());
                submitDataToServer(sourndUrl);
            }

            @Override
            public void fail(String msg) {
                LogUtil.e(TAG, "上传图片失败");
                dissmisMaterialLoading();
            }
        });

    }

    /**
     * Accumulator shared by the upload steps; cleared at the start of submitRepareToServer and
     * again once its contents are joined into the parameters.
     */
    ArrayList<String> resourceUrlList = new ArrayList<>();

    private void submitDataToServer(String sourndUrl) {
        Map<String, String> parses = new HashMap<>();
        // Token, user id and location fields all come from SpUtils under the shown keys.
        parses.put("token", SpUtils.getString(App.getInstance(), "tokens"));
        parses.put("userId", SpUtils.getString(App.getInstance(), "userid"));
        parses.put("photoURL", StringUtil.getImageForParamsmToUrl(resourceUrlList));
        parses.put("title", etServerTitle.getText().toString());
        parses.put("skillName", serverTypeBean.getStr1());
        parses.put("unitPrice", etServerPrice.getText().toString());
        parses.put("OriginTime", getOriginTime());
        parses.put("serveExplain", etDesc.getText().toString());
        parses.put("serveURL", sourndUrl);
        // A checked toggle sends "0", an unchecked one "1".
        parses.put("acceptDrink", tbDrink.isChecked() ? "0" : "1");
        parses.put("type", "1");
        parses.put("lat", SpUtils.getString(App.getInstance(), "LOCATION_LAT"));
        parses.put("lon", SpUtils.getString(App.getInstance(), "LOCATION_LON"));
        parses.put("community", SpUtils.getString(App.getInstance(), "current_place"));
        parses.put("district", SpUtils.getString(App.getInstance(), "district"));
        parses.put("city", SpUtils.getString(App.getInstance(), "city"));
        parses.put("province", SpUtils.getString(App.getInstance(), "province"));

        // Clearing here is safe because photoURL already holds the joined string, and a retry
        // starts from an empty list.
        resourceUrlList.clear();
        HttpUtil.getInstance().postCommon(this, parses,
                "https://api.publisher.example/service/api/publishSkill.action",
                new CommonHttpCallback<ResultBean<Boolean>>() {
                    @Override
                    public ResultBean<Boolean> parse(String res) {
                        Gson gson = new Gson();
                        // TypeToken keeps the generic ResultBean<Boolean> type so Gson can build
                        // the nested data.
                        Type objectType = new TypeToken<ResultBean<Boolean>>() {
                        }.getType();
                        ResultBean<Boolean> resultBean = gson.fromJson(res, objectType);
                        return resultBean;
                    }

                    @Override
                    public void success(ResultBean<Boolean> booleanResultBean) {

                        dissmisMaterialLoading();
                        // Success needs both the succeed flag and non-null data, and then closes
                        // the screen.
                        if (booleanResultBean.isSucceed() && booleanResultBean.getData() != null) {
                            showToast("发布成功");
                            finish();
                        } else {
                            // Code 404 shows a dialog whose button closes the screen; other errors
                            // only show their message.
                            if (booleanResultBean.getErrCode() == 404) {
                                showBasicNoTitle("提示", booleanResultBean.getErrMsg(),
                                        null, "知道了", new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                finish();
                                            }
                                        });
                            } else {
                                showToast(booleanResultBean.getErrMsg());
                            }
                        }
                    }

                    @Override
                    public void fail(int errCode, String msg) {
                        dissmisMaterialLoading();
                        // Here only 404 shows anything beyond hiding the loading dialog.
                        if (errCode == 404) {
                            showBasicNoTitle("提示", msg, null, "知道了", new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    finish();
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Request code for the service-item screen, checked in onActivityResult.
     */
    public static final int REQUEST_CODE_SERVER_TYPE = 401;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A video pick is resolved to a file path through the DATA column; a null cursor or path
        // ends the handler without touching the slot.
        if (requestCode == PICK_VIDEO_1 && resultCode == Activity.RESULT_OK) {
            if (requestCode == PICK_VIDEO_1 && data != null) {
                // Get the Uri of the selected file

                Uri selectedVideo = data.getData();
                String[] filePathColumn = {MediaStore.Video.Media.DATA};

                Cursor cursor = getContentResolver().query(selectedVideo,
                        filePathColumn, null, null, null);
                if (cursor == null) {
                    return;
                }
                cursor.moveToFirst();

                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String videoPath = cursor.getString(columnIndex);

                cursor.close();
                if (videoPath == null) {
                    return;
                }
                // 取视频的一帧作为封面

                MediaMetadataRetriever media = new MediaMetadataRetriever();
                // A frame from the video becomes the slot's cover, and the tag's true flag makes
                // diffUploadFileType put the path in the video list.
                media.setDataSource(videoPath);
                Bitmap bitmap = media.getFrameAtTime();
                try {
                    media.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (requestCode == PICK_VIDEO_1) {
                    tmpUpImageView.setImageBitmap(bitmap);
                    tmpUpImageView.setTag(new CommonBean(videoPath, true));
                }
            }
        } else if (requestCode == REQUEST_CODE_SERVER_TYPE && resultCode == Activity.RESULT_OK && data != null) {
            // Reads FROM, ID and SKILL with -1 as the number default; SKILL becomes str1, shown in
            // tvServer and sent as skillName.
            serverTypeBean = new CommonBean(data.getIntExtra("FROM", -1), data.getIntExtra("ID", -1),
                    data.getStringExtra("SKILL"));
            if (serverTypeBean != null) {
                tvServer.setText(serverTypeBean.getStr1());
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops voice playback when the screen loses focus.
        MediaManager.stop();


    }

    //区分上传类型
    private void diffUploadFileType(ArrayList<String> imageList, ArrayList<String> videoList, CommonBean commonBean) {
        // An untagged slot adds nothing; aBoolean1 true sends the path to the video list, false to
        // the image list.
        if (commonBean == null) {
            return;
        }
        if (commonBean.aBoolean1) {
            videoList.add(commonBean.getStr1());
        } else {
            imageList.add(commonBean.getStr1());
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending length check and stops any recording still running when the screen
        // is destroyed.
        MediaPlayUtil.getInstance().stop();
        mHandler.removeCallbacks(runnable);
        if (mRecorder != null) {
            mRecorder.stop();
            mRecorder = null;
        }
    }

    private String getOriginTime() {


        // The first checked of rb1, rb2, rb3 gives "1", "2" or "3"; with none checked an empty
        // string is sent.
        return rb1.isChecked() ? "1" :
                rb2.isChecked() ? "2" :
                        rb3.isChecked() ? "3":"";
    }


}
