/*
 * Collects a listing to publish: six image slots (the first two also accept a video), a title, a
 * price, a skill type picked in another activity, a time choice, a drink toggle, and either a text
 * description or a hold-to-talk MP3 voice note. Each slot stores its pick as a CommonBean tag
 * (path, true for video), and tmpUpImageView tells the picker callbacks which slot to fill. On
 * submit, validation is followed by a chain of uploads: videos if any, then the voice file, then
 * images, each step starting the next on success and adding URLs to resourceUrlList, before one
 * form post. Recording runs through VoiceTouch touch events, a one-second timer runnable that cuts
 * recordings over 30 seconds, and stopRecord, which judges success from mTime.
 */
package com.yw.zaodao.qqxs.ui.acticity.fabu;

import android.Manifest;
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

/**
 * 发布生活娱乐界面
 *
 */
public class EntertainmentActivity extends PermissionActivity implements GalleryFinal.OnHanlderResultCallback {
    @BindView(R.id.et_title)
    EditText etServerTitle;
    @BindView(R.id.et_price)
    EditText etServerPrice;
    /**
     * Checked sends acceptDrink "0", unchecked sends "1" in submitDataToServer.
     */
    @BindView(R.id.tb_drink)
    ToggleButton tbDrink;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.rg_time)
    RadioGroup rgTime;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.pb_commit)
    Button pbCommit;
    @BindView(R.id.rl_service)
    LinearLayout llService;
    @BindView(R.id.tv_server)
    TextView tvServer;
    /**
     * A null tag on any of the six slots means nothing was picked, and getSubmitData refuses to
     * submit until all six have a tag.
     */
    @BindView(R.id.iv_photo1)
    UpImgView ivPhoto1;
    /**
     * Second slot that, like ivPhoto1, offers a video option in its picker dialog.
     */
    @BindView(R.id.iv_back)
    UpImgView ivPhoto2;
    @BindView(R.id.iv_self)
    UpImgView ivSelf;
    @BindView(R.id.iv_honor1)
    UpImgView ivHonor1;
    @BindView(R.id.iv_honor2)
    UpImgView ivHonor2;
    @BindView(R.id.iv_honor3)
    UpImgView ivHonor3;

    /**
     * The three time buttons have no click behaviour; getOriginTime reads which one is checked at
     * submit time.
     */
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;
    @BindView(R.id.rb_3)
    RadioButton rb3;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Doubles as the hold-to-record control through VoiceTouch and as a tap-to-play control once a
     * recording is kept; its label shows the recording state or the kept duration.
     */
    @BindView(R.id.recordButton)
    TextView recordButton;
    @BindView(R.id.tv_safe)
    TextView tvSafe;
    /**
     * Its animation is started once in setUpView, so it is already running whenever playback makes
     * the icon visible.
     */
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    private String TAG = "EntertainmentActivity";
    /**
     * Slot the currently open picker will fill; set in showSelectDialog and read in
     * onHanlderSuccess and onActivityResult, so a result always lands in the slot tapped most
     * recently.
     */
    private UpImgView tmpUpImageView;
    /**
     * Set to true once the recording and storage permissions are granted in setUpView.
     */
    private boolean hasPermission;
    private static final int TAKE_CAMERA = 200;
    private static final int PICK_PHOTO = 100;
    /**
     * Passed to showSelectDialog only as a nonzero flag that adds the video item, and also used as
     * the system video picker's request code.
     */
    private static final int PICK_VIDEO_1 = 3001;

    /**
     * Gathers uploaded video URLs and then image URLs during one submission; it is cleared before
     * the uploads start and again after the URLs are joined into the request.
     */
    ArrayList<String> resourceUrlList = new ArrayList<>();
    /**
     * Set only from the skill-type activity's result; getSubmitData requires it, and its str1 is
     * sent as skillName.
     */
    CommonBean serverTypeBean;
    /**
     * True while a finished recording is kept; VoiceTouch then returns false so taps reach
     * clickRecordButton for playback, and clickDeleteRecord clears it to allow a new recording.
     */
    boolean isRecordSuccess;
    /**
     * Whether this file exists is what validation and submitSoundToServer treat as having a voice
     * note.
     */
    File soundFilePath;

    @Override
    protected int rootView() {
        return R.layout.activity_entertainment;
    }

    @Override
    protected void initView() {
        toolbarTitle.setText("生活娱乐");

        // Limits the price keyboard to digits and a decimal point.
        etServerPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    public static final int REQUEST_CODE_SERVER_TYPE = 401;

    @Override
    protected void setUpView() {

        // 获取录音权限
        checkPermission(new CheckPermListener() {
            @Override
            public void superPermission() {
                hasPermission = true;
                LogUtil.d(TAG,"获取录音等权限");
            }
        }, R.string.read_write_file, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS);


        // 录音保存的mp3文件
        soundFilePath = new File(App.getInstance().getExternalCacheDir() + "luyin2.mp3");

        // Raised above its siblings so the delete icon draws on top of the record button.
        ivDelete.bringToFront();

        mDialogManager = new DialogManager(this);

        recordButton.setOnTouchListener(new VoiceTouch());

        // Assumes the layout gives ivPlay an AnimationDrawable; the cast would fail for any other
        // drawable type.
        AnimationDrawable drawable = (AnimationDrawable) ivPlay.getDrawable();
        drawable.start();
        ivPlay.setVisibility(View.GONE);

        // Deletes a leftover file from an earlier session, since its mere existence would count as
        // a voice note at submit time.
        if (soundFilePath.exists()) FileUtils.deleteQuietly(soundFilePath);

    }


    @Override
    protected void initData() {

    }

    @OnClick(R.id.iv_photo1)
    public void clickPhoto1(View v) {
        // PICK_VIDEO_1 is not a request code here, only a nonzero value that makes
        // showSelectDialog add the video item.
        showSelectDialog(ivPhoto1, PICK_VIDEO_1);
    }

    @OnClick(R.id.iv_back)
    public void clickPhoto2(View v) {
        showSelectDialog(ivPhoto2, PICK_VIDEO_1);
    }

    @OnClick(R.id.iv_self)
    public void clickSelfImg(View v) {
        // Zero limits the dialog to gallery and camera.
        showSelectDialog(ivSelf, 0);
    }

    @OnClick(R.id.iv_honor1)
    public void clickHonor1(View v) {
        showSelectDialog(ivHonor1, 0);
    }

    @OnClick(R.id.iv_honor2)
    public void clickHonor2(View v) {
        showSelectDialog(ivHonor2, 0);
    }

    @OnClick(R.id.iv_honor3)
    public void clickHonor3(View v) {
        showSelectDialog(ivHonor3, 0);
    }

    @OnClick(R.id.rb_1)
    public void clickRb1(View v) {

    }

    @OnClick(R.id.rb_2)
    public void clickRb2(View v) {

    }


    @OnClick(R.id.rb_3)
    public void clickRb3(View v) {

    }

    @OnClick(R.id.recordButton)
    public void clickRecordButton(View v) {
        // This runs only when VoiceTouch lets the touch through, which happens while
        // isRecordSuccess is true; otherwise VoiceTouch consumes every event and the click never
        // fires.
        if (soundFilePath.exists()) {
            ivPlay.setVisibility(View.VISIBLE);
            MediaManager.playSound(soundFilePath.getAbsolutePath(), new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // On completion the play indicator is hidden again.
                    ivPlay.clearAnimation();
                    ivPlay.setVisibility(View.GONE);
                }
            });
        }
    }

    @OnClick(R.id.iv_delete)
    public void clickDeleteRecord(View v) {
        // Resets the button to its initial look and label so VoiceTouch will record again;
        // removing the file means the description text becomes required once more.
        isRecordSuccess = false;
        recordButton.setBackgroundResource(R.drawable.shape_blue_40);
        recordButton.setText("按住说话");
        ivPlay.setVisibility(View.GONE);
        // Playback is stopped before the file it may be reading is deleted.
        MediaManager.stop();
        FileUtils.deleteQuietly(soundFilePath);
        ivDelete.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_safe)
    public void clickSafe() {
    }

    @OnClick(R.id.pb_commit)
    public void clickCommit(View v) {
        getSubmitData();
    }

    @OnClick(R.id.tb_drink)
    public void clickDrink(View v) {

    }

    /**
     * 获取技能类型
     * @param view
     */
    @OnClick(R.id.rl_service)
    public void clickService(View view) {
        // The result comes back in onActivityResult with the FROM, ID and SKILL extras.
        startActivityForResult(new Intent(this, ReleaseSkillsDetailsActivity.class),REQUEST_CODE_SERVER_TYPE);
    }

    @Override
    public void onHanlderSuccess(int reqeustCode, final List<PhotoInfo> resultList) {
        // Handles both the gallery and camera requests; only the first returned photo is used.
        Log.d(TAG, "onHanlderSuccess: " + resultList);
        if (resultList != null && resultList.size() > 0) {
            PhotoInfo photoInfo = resultList.get(0);
            String cropPath = photoInfo.getPhotoPath();
            Log.d(TAG, "onEvent: " + cropPath);
            // Loads a 200x200 bitmap in the background; the slot's tag is set only when the bitmap
            // arrives, so a load that never completes leaves the slot counting as empty.
            Glide.with(mContext).load(cropPath).asBitmap().override(200, 200)
                    .placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            tmpUpImageView.setImageBitmap(resource);
                            // The tag keeps the original file path rather than the scaled bitmap,
                            // and false marks it as an image for diffUploadFileType.
                            tmpUpImageView.setTag(new CommonBean(resultList.get(0).getPhotoPath(), false));
                        }
                    });
        }
    }

    @Override
    public void onHanlderFailure(int requestCode, String errorMsg) {
    }

    /**
     * Each action runs only after the camera and storage permissions are granted. Photo and camera
     * results arrive through the GalleryFinal callbacks; the video pick returns through
     * onActivityResult.
     */
    private void selectPhotoOrVideo(final int type) {
        checkPermission(new CheckPermListener() {
            @Override
            public void superPermission() {
                if (type == PICK_PHOTO) {
                    GalleryFinal.openGallerySingle(PICK_PHOTO, EntertainmentActivity.this);

                } else if (type == TAKE_CAMERA) {
                    GalleryFinal.openCamera(TAKE_CAMERA, EntertainmentActivity.this);
                } else if (type == PICK_VIDEO_1) {
                    Intent intent = new Intent(Intent.ACTION_PICK,
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, PICK_VIDEO_1);
                }
            }
        }, R.string.read_write_file, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * @param requestCode 0 只能选图片，其他值还可选视频
     */
    private void showSelectDialog(final UpImgView upImgView, int requestCode) {
        this.tmpUpImageView = upImgView;
        String[] ss;
        // Item position 2 exists only when requestCode is nonzero, so the video case in the
        // callback is reachable only from the first two slots.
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
                            default:
                                break;
                        }
                    }
                })
                .show();
    }

    /**
     * Stops the recorder and judges success from mTime, which the caller must set first as whole
     * seconds held. A failure to stop also counts as failure. It always removes the timer and
     * drops mRecorder, so the next press builds a new recorder. Returns the new isRecordSuccess.
     */
    public boolean stopRecord() {
        isRecordSuccess = false;
        try {
            mRecorder.stop();

            // 检查录音时间是否太短
            if (mTime < 1) {
                isCanceled = true;
                Toast.makeText(this, "录音时间太短，长按开始录音", Toast.LENGTH_SHORT).show();

            } else {
                Log.i("record_test", "录音成功");
                isRecordSuccess = true;
                // Shows the kept duration on the button, for example 5 followed by a double quote
                // for five seconds.
                recordButton.setText(mTime + "\"");
            }
        } catch (Exception e) {
            Log.i("recoder", "stop() failed");
            isCanceled = true;
            Toast.makeText(this, "录音发生错误,请重新录音", Toast.LENGTH_LONG).show();
            Log.i("record_test", "录音发生错误");
        }
        // Stops the one-second tick, so the 30-second limit check cannot fire after the recording
        // has ended.
        mHandler.removeCallbacks(runnable); // 停止定时器
        if (mRecorder != null) {
            mRecorder = null;
            System.gc();
        }
        return isRecordSuccess;
    }


    /**
     * 点击确认异步发布
     */
    private void getSubmitData() {

        // Every one of the six slots must hold a pick before anything else is checked.
        if (ivPhoto1.getTag()==null||ivPhoto2.getTag()==null||ivHonor1.getTag()==null||ivHonor2.getTag()==null||ivHonor3.getTag()==null||ivSelf.getTag()==null){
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

        // Either a voice file or typed text satisfies the description requirement; both may be
        // present.
        if (!soundFilePath.exists() && StringUtil.isEmpty(etDesc.getText().toString())) {
            showToast("请填写或语音输入服务说明");
            return;
        }

        // The loading dialog is dismissed by each upload failure callback or by the final server
        // response.
        showMaterialLoading("正在提交...");
        submitRepareToServer();
    }

    /**
     * 为了上传需要分类
     */
    private void submitRepareToServer() {
        // Drops URLs left from an earlier attempt that failed partway through the chain.
        resourceUrlList.clear();
        ArrayList<String> imagePathList = new ArrayList<>();
        ArrayList<String> videoPathList = new ArrayList<>();

        // Slot order here sets the order of paths inside each list, and so the order of URLs
        // within each kind.
        diffUploadFileType(imagePathList, videoPathList, (CommonBean) ivPhoto1.getTag());
        diffUploadFileType(imagePathList, videoPathList, (CommonBean) ivPhoto2.getTag());
        diffUploadFileType(imagePathList, videoPathList, (CommonBean) ivSelf.getTag());
        diffUploadFileType(imagePathList, videoPathList, (CommonBean) ivHonor1.getTag());
        diffUploadFileType(imagePathList, videoPathList, (CommonBean) ivHonor2.getTag());
        diffUploadFileType(imagePathList, videoPathList, (CommonBean) ivHonor3.getTag());

        // Uploads run in sequence: videos, voice, images, then the form, so video URLs always come
        // before image URLs in resourceUrlList.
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
                // Video URLs are stored before the voice upload starts; the image list is carried
                // forward through the chain unchanged.
                resourceUrlList.addAll(strings);
                LogUtil.e(TAG, "上传视频成功" + strings.size());
                submitSoundToServer(arrayImagePath);
            }

            @Override
            public void fail(String msg) {
                LogUtil.e(TAG, "上传视频失败" + msg);
                // A failed video upload ends the chain; nothing further is uploaded and the form
                // is not sent.
                dissmisMaterialLoading();
            }
        });
    }

    /**
     * Passes the voice upload's returned string forward as serveURL, or an empty string when there
     * is no recording.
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

    /**
     * Image URLs are added after any video URLs, and the voice URL is handed on to the final
     * request.
     */
    private void submitImageToServer(ArrayList<String> imagesPath, final String soundUrl) {
        ImageUpUtil.uploadPhotos(imagesPath, new UploadPhotosInterface<ArrayList<String>>() {
            @Override
            public void uploadsuccess(ArrayList<String> arrayList) {
                resourceUrlList.addAll(arrayList);
                LogUtil.e(TAG, "上传图片成功 " + arrayList.size());
                submitDataToServer(soundUrl);
            }

            @Override
            public void fail(String msg) {
                LogUtil.e(TAG, "上传图片失败");
                dissmisMaterialLoading();
            }
        });
    }

    /**
     * Builds the publish request from the form, the joined resource URLs, and the token, user and
     * location values stored in SpUtils.
     */
    private void submitDataToServer(String sourndUrl) {
        Map<String, String> parses = new HashMap<>();
        parses.put("token", SpUtils.getString(App.getInstance(), "tokens"));
        parses.put("userId", SpUtils.getString(App.getInstance(), "userid"));
        // Joins all video and image URLs into one parameter value through StringUtil.
        parses.put("photoURL", StringUtil.getImageForParamsmToUrl(resourceUrlList));
        parses.put("title", etServerTitle.getText().toString());
        parses.put("skillName", serverTypeBean.getStr1());
        parses.put("unitPrice", etServerPrice.getText().toString());
        parses.put("OriginTime", getOriginTime());
        parses.put("serveExplain", etDesc.getText().toString());
        parses.put("serveURL", sourndUrl);
        // The toggle is inverted: checked sends "0".
        parses.put("acceptDrink", tbDrink.isChecked() ? "0" : "1");
        parses.put("type", "0");
        parses.put("lat", SpUtils.getString(App.getInstance(), "LOCATION_LAT"));
        parses.put("lon", SpUtils.getString(App.getInstance(), "LOCATION_LON"));
        parses.put("community", SpUtils.getString(App.getInstance(), "current_place"));
        parses.put("district", SpUtils.getString(App.getInstance(), "district"));
        parses.put("city", SpUtils.getString(App.getInstance(), "city"));
        parses.put("province", SpUtils.getString(App.getInstance(), "province"));
        // Cleared only after the joined string has been built above, so a retry starts from an
        // empty list.
        resourceUrlList.clear();
        HttpUtil.getInstance().postCommon(this, parses, "https://api.app.example/APP/api/publishSkill.action", new CommonHttpCallback<ResultBean<Boolean>>() {

            @Override
            public ResultBean<Boolean> parse(String data) {
                Gson gson = new Gson();
                // The TypeToken keeps the Boolean type argument so Gson can build a
                // ResultBean<Boolean>.
                Type objectType = new TypeToken<ResultBean<Boolean>>() {
                }.getType();
                ResultBean<Boolean> resultBean = gson.fromJson(data, objectType);
                return resultBean;
            }

            @Override
            public void success(ResultBean<Boolean> resultAppLoadBean) {
                dissmisMaterialLoading();
                // Publishing counts as done only when the flag says success and data is present;
                // the activity then closes.
                if (resultAppLoadBean.isSucceed() && resultAppLoadBean.getData() != null) {
                    showToast("发布成功");
                    finish();
                } else {
                    // An error code of 404 shows a dialog that closes the activity when
                    // acknowledged; other errors only show a toast and leave the form open for
                    // another try.
                    if (resultAppLoadBean.getErrCode() == 404) {
                        showBasicNoTitle("提示", resultAppLoadBean.getErrMsg(), null, "知道了", new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                finish();
                            }
                        });
                    } else {
                        showToast(resultAppLoadBean.getErrMsg());
                    }
                }
            }

            @Override
            public void fail(int errCode, String errMsg) {
                dissmisMaterialLoading();
                // On a request failure, only 404 gets a dialog that closes the screen; any other
                // code just hides the loading dialog.
                if (errCode == 404) {
                    showBasicNoTitle("提示", errMsg, null, "知道了", new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            finish();
                        }
                    });
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String videoPath;
        Bitmap bitmap;

        // Handles the system video picker: it resolves the chosen item to a file path, takes a
        // frame as the preview, and tags the current slot as a video.
        if (requestCode == PICK_VIDEO_1 && resultCode == RESULT_OK && null != data) {
            Uri selectedVideo = data.getData();
            // The DATA column constant is shared across MediaStore media tables, so querying the
            // video URI with it returns the video's file path.
            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            Cursor cursor = EntertainmentActivity.this.getContentResolver()
                    .query(selectedVideo, filePathColumn, null, null, null);
            if (cursor == null) {
                return;
            }
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            videoPath = cursor.getString(columnIndex);
            cursor.close();
            if (videoPath == null) {
                return;
            }
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            media.setDataSource(videoPath);
            // With no time argument the retriever picks a representative frame, which becomes the
            // slot's thumbnail.
            bitmap = media.getFrameAtTime();
            try {
                media.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (requestCode == PICK_VIDEO_1) {
                tmpUpImageView.setImageBitmap(bitmap);
                // True marks the slot as a video so diffUploadFileType routes it to the video
                // upload.
                tmpUpImageView.setTag(new CommonBean(videoPath, true));
            }
        } else if (requestCode == REQUEST_CODE_SERVER_TYPE && resultCode == RESULT_OK && null != data) {
            // The ID and FROM extras default to -1 when missing; the SKILL string is what gets
            // shown and sent as skillName.
            serverTypeBean = new CommonBean(data.getIntExtra("FROM", -1), data.getIntExtra("ID", -1), data.getStringExtra("SKILL"));
            if (serverTypeBean != null) {
                tvServer.setText(serverTypeBean.getStr1());
            }
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops any voice playback when the screen leaves the foreground.
        MediaManager.stop();
    }

    /**
     * 区分需要上传的文件类型，不同的文件类型需要调取不同的方法
     *
     * @param imageList
     * @param videoList
     * @param commonBean
     */
    private void diffUploadFileType(ArrayList<String> imageList, ArrayList<String> videoList, CommonBean commonBean) {
        // A null bean adds nothing; otherwise the flag sends the path to the video list when true
        // and to the image list when false.
        if (commonBean == null) {
            return;
        }
        if (commonBean.aBoolean1) {
            videoList.add(commonBean.getStr1());
        } else {
            imageList.add(commonBean.getStr1());
        }
    }

    /**
     * Drives hold-to-talk: press starts recording, dragging up more than 100 px marks it
     * cancelled, and release keeps or discards it. The one-second runnable enforces the length
     * limit.
     */
    class VoiceTouch implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Stops the ScrollView from taking over the vertical drag that is used for the cancel
            // gesture.
            sv.requestDisallowInterceptTouchEvent(true);
            // Returning false lets the event fall through to the click listener, which plays the
            // kept recording.
            if (isRecordSuccess)
                return false;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downY = event.getY();
                    if (mRecorder == null) {
                        // A recorder is created only when none exists; stopRecord and
                        // ACTION_CANCEL set it back to null after each recording.
                        mRecorder = new MP3Recorder(soundFilePath);
                    }
                    try {
                        mRecorder.start();
                        mStartTime = System.currentTimeMillis();
                        isCanceled = false;
                        isStop = false;
                        // The first length check runs one second after the press and then
                        // reschedules itself.
                        mHandler.postDelayed(runnable, 1000); // 每隔1s执行
                    } catch (Exception e) {
                        Log.i("recoder", "prepare() failed-Exception-" + e.toString());
                        Toast.makeText(mContext, "请开启录音等权限", Toast.LENGTH_SHORT).show();
                        mRecorder = null;
                        // Returning false on ACTION_DOWN means the move and release events of this
                        // gesture are not delivered here.
                        return false;
                    }
                    startVolumImg();

                    recordButton.setText("向上滑动取消发送");
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (mRecorder == null) return false;
                    float y = event.getY();
                    // There is hysteresis between the thresholds: pressing at y=500 and moving to
                    // 380 (120 up) cancels, moving back to 490 (10 up) restores, and any point 20
                    // to 100 px up keeps the last state.
                    if (downY - y > 100) {
                        // 手指上移
                        isCanceled = true;
                        recordButton.setText("松开手指可取消录音");
                    }
                    if (downY - y < 20) {
                        // 手指回到按下位置附近
                        isCanceled = false;
                        recordButton.setText("向上滑动取消发送");
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    mDialogManager.dimissDialog();
                    if (mRecorder != null) {
                        if (isStop) {
                            recordButton.setText("重新录音");
                            break;
                        }
                        // 检查录音时间是否太短
                        mEndTime = System.currentTimeMillis();
                        // Whole seconds held, truncated; stopRecord uses this value to reject
                        // anything under one second.
                        mTime = (int) ((mEndTime - mStartTime) / 1000);

                        if (isCanceled) {
                            // 取消时删除录音文件
                            stopRecord();
                            FileUtils.deleteQuietly(soundFilePath);
                            recordButton.setText("录音取消");
                            isRecordSuccess = false;
                        } else {
                            if (stopRecord()) {
                                recordButton.setBackgroundResource(R.drawable.button_recordnormal);
                                ivDelete.setVisibility(View.VISIBLE);
                                Toast.makeText(mContext, "录音成功", Toast.LENGTH_SHORT).show();
                            } else {
                                // A too-short or failed recording is deleted so that validation
                                // does not count it as a voice note.
                                FileUtils.deleteQuietly(soundFilePath);
                            }

                        }
                    } else {
                        return false;
                    }
                    break;
                // When the system cancels the gesture, the recorder is stopped and the partial
                // file is deleted, just as for a cancelled press.
                case MotionEvent.ACTION_CANCEL:
                    Log.i("record_test", "权限影响录音录音");
                    mHandler.removeCallbacks(runnable); // 停止定时器
                    mDialogManager.dimissDialog();
                    if (mRecorder != null) {
                        mRecorder.stop();
                        mRecorder = null;
                        System.gc();
                        FileUtils.deleteQuietly(soundFilePath);
                    }
                    recordButton.setText("按住说话");
                    isCanceled = true;
                    break;
            }
            // Consuming every handled event keeps the later events of the gesture coming to this
            // listener.
            return true;
        }

    }

    /**
     * Runs every second while recording. Ticks fall near 1, 2, ... 31 s after the press, and the
     * first tick where currentTime is over 30 (about 31 s) stops the recording and discards it.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                long time = System.currentTimeMillis();

                int currentTime = (int) ((time - mStartTime) / 1000);
                if (currentTime > 30) {
                    isStop = true;
                    // mTime must be set before stopRecord, which uses it to judge the length.
                    mTime = currentTime;
                    stopRecord();
                    // 录音过长，丢弃录音文件
                    FileUtils.deleteQuietly(soundFilePath);
                    isRecordSuccess = false;
                    recordButton.setText("重新录音");
                    mDialogManager.dimissDialog();
                    Toast.makeText(EntertainmentActivity.this, "时间过长", Toast.LENGTH_SHORT).show();
                } else {
                    // Reschedules itself only while under the limit; stopRecord removes any
                    // pending tick.
                    mHandler.postDelayed(this, 1000);
                    isStop = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Y position of the press, compared against move events to detect the upward cancel drag.
     */
    private float downY;
    private boolean isCanceled = false;
    /**
     * Set by the runnable when the length limit stopped the recording.
     */
    private boolean isStop;
    /**
     * Used only to schedule and remove the one-second length check.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    private DialogManager mDialogManager;
    private long mStartTime;
    private long mEndTime;
    /**
     * Recording length in whole seconds, set either on release or by the limit check.
     */
    private int mTime;
    /**
     * Null whenever no recording is in progress.
     */
    MP3Recorder mRecorder;

    private void startVolumImg() {
        mDialogManager.showRecordingDialog();
    }

    @Override
    protected void onDestroy() {
        // Stops playback, the pending length check and any active recorder so none of them outlive
        // the activity.
        super.onDestroy();
        MediaPlayUtil.getInstance().stop();
        mHandler.removeCallbacks(runnable);
        if (mRecorder != null) {
            mRecorder.stop();
            mRecorder = null;
        }
    }

    /**
     * @return 选中 rb1、rb2、rb3 时分别为 "1"、"2"、"3"，都未选中时为空串
     */
    private String getOriginTime() {
        return rb1.isChecked() ? "1" : rb2.isChecked() ? "2" : rb3.isChecked() ? "3" : "";
    }
}
