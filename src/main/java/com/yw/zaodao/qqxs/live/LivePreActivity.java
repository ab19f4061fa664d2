/*
 * Runs the screen shown before a live broadcast. It requests camera, microphone, phone-state and
 * storage permissions, shows a camera preview, and collects a title and tags. It also offers share
 * buttons, and at the end it creates a chat room and hands off to LiveActivity. The preview exists
 * only after the permission callback's onFinish adds a CameraView, and that view's surface
 * callbacks open, size and release the shared camera field. Tags reach stringArrayListExtra either
 * from the grid adapter's selection callback or from the LiveTagsActivity result, while mTags
 * holds the server label names used to resolve them. Tapping next runs checkNetWork, then
 * masterEnterRoom, then createChannel once the room request succeeds.
 */
package com.yw.zaodao.qqxs.live;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.elbbbird.android.socialsdk.model.SocialShareScene;
import com.elbbbird.android.socialsdk.otto.BusProvider;
import com.elbbbird.android.socialsdk.otto.ShareBusEvent;
import com.squareup.otto.Subscribe;
import com.yw.zaodao.live.entertainment.activity.LiveActivity;
import com.yw.zaodao.live.entertainment.activity.LiveTagsActivity;
import com.yw.zaodao.live.entertainment.adapter.LiveTagsAdapter;
import com.yw.zaodao.live.entertainment.helper.SimpleCallback;
import com.yw.zaodao.live.entertainment.http.CallBack;
import com.yw.zaodao.live.entertainment.http.ChatRoomHttpClient;
import com.yw.zaodao.live.entertainment.model.AppLiveLabel;
import com.yw.zaodao.live.entertainment.model.YXChatRoomInfo;
import com.yw.zaodao.live.permission.annotation.OnMPermissionDenied;
import com.yw.zaodao.live.permission.annotation.OnMPermissionGranted;
import com.yw.zaodao.live.utils.NetworkUtils;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.ui.acticity.others.RealNameAuthActivity;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissionItem;

/**
 * Acts as the click listener for every button and share image it wires up, and as an Otto
 * subscriber between onCreate and onDestroy.
 */
public class LivePreActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "LivePreActivity";

    /**
     * The one open camera device. It is opened in surfaceCreated or switchCam, and each release
     * path sets it back to null so that later null checks skip a released handle.
     */
    private Camera camera = null;

    /**
     * Created only in permissionCallback.onFinish; switchCam reuses its holder as the preview
     * display.
     */
    private CameraView cv = null; //自定Camera View

    /**
     * Layout container that receives cv; onDestroy hides it.
     */
    FrameLayout cameraView = null;


    private final int BASIC_PERMISSION_REQUEST_CODE = 100;

    /**
     * Becomes true once the host accepts the mobile-data dialog, so later taps on next skip that
     * prompt.
     */
    private boolean canUse4GNetwork = false;

    private String title;


    private Button tvNext;

    /**
     * Selected tags. Either the grid adapter callback or onActivityResult may write it, and the
     * later write wins; createChannel inserts a label name at its front.
     */
    private ArrayList<String> stringArrayListExtra;
    /**
     * Label names from the server followed by the literal "empty"; createChannel resolves the
     * first selected entry against it by name or by index.
     */
    List<String> mTags = new ArrayList<>();

    private ImageView btSwitchCamera;
    private ImageView btClose;// 关闭按钮
    /**
     * Passed to LiveActivity.start3. It is set true when camera id 1 is opened, and switchCam sets
     * it to the target facing as soon as it starts scanning.
     */
    boolean isFront;
    /**
     * Share payload used by every share button. onClick changes its type, and for one button its
     * description, before each launch, and onCreate replaces its URL with one carrying the stored
     * QQXSID.
     */
    SocialShareScene scene = new SocialShareScene(0, "区区小事", "这个漂亮主播居然就住我家附近？快来看看吧！"
            , "这个漂亮主播居然就住我家附近？快来看看吧！",
            "http://static.app.example/logo.png", "http://www.app.example/");
    @BindView(R.id.tags)
    Button tags;
    @BindView(R.id.tags1)
    Button tags1;
    @BindView(R.id.tags2)
    Button tags2;
    @BindView(R.id.tv_liveTitle)
    EditText tvLiveTitle;
    ImageView shareQq;
    ImageView shareWx;
    ImageView shareWb;

    /**
     * Gates starting the preview in surfaceChanged and going live in createChannel.
     */
    private boolean bPermission = false;    //相机权限是否有效
    private final int WRITE_PERMISSION_REQ_CODE = 100;


    /**
     * Receives the outcome of the HiPermission request made in initcPermission.
     */
    PermissionCallback permissionCallback = new PermissionCallback() {
        @Override
        public void onClose() {
            Toast.makeText(LivePreActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFinish() {
            // The CameraView is created only here, after the grant, so its surfaceCreated callback
            // (which opens the camera) cannot run any earlier.
            bPermission = true;
            cv = new CameraView(LivePreActivity.this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            cameraView.addView(cv, params);
            isFront = true;


        }

        @Override
        public void onDeny(String permisson, int position) {
            Toast.makeText(LivePreActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
            // A single denied permission clears the flag and ends the screen, whereas onClose only
            // shows a toast.
            bPermission = false;
            finish();
        }

        @Override
        public void onGuarantee(String permisson, int position) {

        }
    };

    //直播相关的参数
    YXChatRoomInfo mEnterRoomParam;


    /**
     * Loading dialog that is built lazily in showMaterialLoading and dropped in
     * dissmisMaterialLoading.
     */
    private MaterialDialog materialDialog;

    private boolean isInit;
    private boolean isPreview;

    /**
     * These width and height pairs are only compared against supported sizes in surfaceChanged,
     * where a match is logged.
     */
    int HD_WIDTH = 960;
    int HD_HEIGHT = 540;
    int SD_WIDTH = 640;
    int SD_HEIGHT = 480;
    int LD_WIDTH = 320;
    int LD_HEIGHT = 240;

    private int cameraPosition = 0;//0代表前置摄像头，1代表后置摄像头


    /**
     * ButterKnife.bind must run before tags, tags1, tags2 and tvLiveTitle are used below. The bus
     * registration here is paired with the unregister in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prelive);

        ButterKnife.bind(this);
        BusProvider.getInstance().register(this);

        cameraView = (FrameLayout) findViewById(R.id.cameraView);

        btSwitchCamera = ((ImageView) findViewById(R.id.bt_switchCamera));
        btClose = ((ImageView) findViewById(R.id.bt_close));
        tvNext = ((Button) findViewById(R.id.tv_next));

        shareQq = ((ImageView) findViewById(R.id.share_qq));
        shareWx = ((ImageView) findViewById(R.id.share_wx));
        shareWb = ((ImageView) findViewById(R.id.share_wb));

        shareQq.setOnClickListener(this);
        shareWx.setOnClickListener(this);
        shareWb.setOnClickListener(this);

        tags.setOnClickListener(this);
        tags1.setOnClickListener(this);
        tags2.setOnClickListener(this);

        btSwitchCamera.setOnClickListener(this);
        btClose.setOnClickListener(this);
        tvNext.setOnClickListener(this);

        // This check result is only logged; the actual request goes through HiPermission in
        // initcPermission.
        int flag = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

        Log.d(TAG, "onCreate: " + flag + "===0");

        String qqxsid = SpUtils.getString(this, "QQXSID");
        // Rebuilds the share link with the id stored under QQXSID.
        scene.setUrl("http://share.app.example/html/playShare.html?QQXSId=" + qqxsid);

        initTags();

        initcPermission();

    }


    /**
     * Fetches labels asynchronously with the argument "0". On success it appends each label name
     * to mTags, then the literal "empty" as the last item, and binds a LiveTagsAdapter. A null
     * list or a failure leaves the grid without an adapter and mTags empty. Example: labels A and
     * B give mTags [A, B, empty], so indexes 0 to 2 resolve in createChannel.
     */
    private void initTags() {
        GridView gvTags = ((GridView) findViewById(R.id.gv_tags));
        ChatRoomHttpClient.getInstance().getLiveLabel("0", new CallBack<List<AppLiveLabel>>() {
            @Override
            public void success(List<AppLiveLabel> appLiveLabels) {
                if (appLiveLabels != null) {
                    for (int i = 0; i < appLiveLabels.size(); i++) {
                        mTags.add(appLiveLabels.get(i).getName());
                    }
                    mTags.add("empty");


                    LiveTagsAdapter adapter = new LiveTagsAdapter(LivePreActivity.this, mTags);

                    adapter.setSelectCallBack(new SimpleCallback<ArrayList<String>>() {
                        @Override
                        public void onResult(boolean success, ArrayList<String> result) {
                            Log.d(TAG, "onResult: " + result);
                            // Each selection replaces the whole list, including one that came back
                            // from LiveTagsActivity.
                            stringArrayListExtra = result;
                        }
                    });

                    gvTags.setAdapter(adapter);


                }
            }

            @Override
            public void fail(int code, String msg) {

            }
        });
    }


    /**
     * Handles share events posted on the Otto bus. Each of the four types handled logs and shows a
     * toast, and any other type is ignored.
     */
    @Subscribe
    public void onShareResult(ShareBusEvent event) {
        switch (event.getType()) {
            case ShareBusEvent.TYPE_CLICK:
                Log.i(TAG, "onShareResult#ShareBusEvent.TYPE_CLICK " + event.getPlatform() + " ");
                Toast.makeText(this, "分享", Toast.LENGTH_SHORT).show();
                break;
            case ShareBusEvent.TYPE_FAILURE:
                Exception e = event.getException();
                Log.i(TAG, "onShareResult#ShareBusEvent.TYPE_FAILURE " + event.getPlatform() + " " + e.toString());
                Toast.makeText(this, " 分享失败", Toast.LENGTH_SHORT).show();
                break;
            case ShareBusEvent.TYPE_SUCCESS:
                Log.i(TAG, "onShareResult#ShareBusEvent.TYPE_SUCCESS " + event.getPlatform() + " " + event.getId());
                Toast.makeText(this, " 分享成功啦", Toast.LENGTH_SHORT).show();
                break;
            case ShareBusEvent.TYPE_CANCEL:
                Log.i(TAG, "onShareResult#ShareBusEvent.TYPE_CANCEL " + event.getPlatform() + " ");
                Toast.makeText(this, "取消分享", Toast.LENGTH_SHORT).show();
                break;
        }


    }


    /**
     * Requests four permissions in one HiPermission flow, and the result goes to
     * permissionCallback. createChannel calls this again whenever bPermission is false.
     */
    private void initcPermission() {

        List<PermissionItem> permissonItems = new ArrayList<PermissionItem>();

        permissonItems.add(new PermissionItem(Manifest.permission.CAMERA, "照相机", R.drawable.icon_camera));

        permissonItems.add(new PermissionItem(Manifest.permission.RECORD_AUDIO, "麦克风", R.drawable.icon_record));

        permissonItems.add(new PermissionItem(Manifest.permission.READ_PHONE_STATE, "手机状态", R.drawable.icon_phone_statue));

        permissonItems.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "外部储存卡", R.drawable.icon_write_external_storage));


        HiPermission.create(this)
                .permissions(permissonItems)
                .style(R.style.permissionbluestyle)
                .checkMutiPermission(permissionCallback);
    }


    /**
     * Annotated handler keyed by request code 100; it only logs.
     */
    @OnMPermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionSuccess() {
        Log.d(TAG, "onBasicPerrmissionSuccess: 授权成功");

    }

    /**
     * Mirrors onDeny: it clears bPermission and finishes.
     */
    @OnMPermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionFailed() {
        Log.d(TAG, "onBasicPermissionSuccess: 授权失败");
        Toast.makeText(this, "授权失败", Toast.LENGTH_SHORT).show();
        bPermission = false;
        finish();
    }

    /**
     * Shown from surfaceChanged when bPermission is false. Its only button releases any open
     * camera and closes the screen.
     */
    private void buildDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("你已经拒绝了直播权限,快去设置--应用中打开权限吧");

        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                releaseCamera();
                finish();

            }
        });
        builder.show();

    }

    /**
     * Matches on resultCode 100, not on request code 1 used to launch LiveTagsActivity, and needs
     * non-null data. It first shows only the add button, then fills tags1 and tags2 from the first
     * two entries and hides the add button once any entry exists. Example: [a, b, c] shows a and
     * b, while c stays in stringArrayListExtra but is not displayed. An empty list leaves only the
     * add button visible.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 100 && data != null) {
            tags.setVisibility(View.VISIBLE);
            tags1.setVisibility(View.GONE);
            tags2.setVisibility(View.GONE);
            stringArrayListExtra = data.getStringArrayListExtra("data");
            for (int i = 0; i < stringArrayListExtra.size(); i++) {
                String tag;
                switch (i) {
                    case 0:
                        tag = stringArrayListExtra.get(i);
                        tags1.setVisibility(View.VISIBLE);
                        tags1.setText(tag);
                        break;
                    case 1:
                        tag = stringArrayListExtra.get(i);
                        tags2.setVisibility(View.VISIBLE);
                        tags2.setText(tag);
                        break;
                }
                tags.setVisibility(View.GONE);

            }

        }
    }

    /**
     * Dispatches by comparing view identity with the stored fields.
     */
    @Override
    public void onClick(View v) {
        if (v == btSwitchCamera) {
            switchCam();
        } else if (v == btClose) {
            finish();
        } else if (v == tvNext) {
            checkNetWork();
            // 分享到 QQ
        } else if (v == shareQq) {
            // The value passed to setType selects the share target for the launch below, and scene
            // keeps it until another button changes it.
            scene.setType(4);
            startActivityForResult();

            // 分享到 微信好友
        } else if (v == shareWx) {
            scene.setType(2);
            startActivityForResult();

            // 分享到微博
        } else if (v == shareWb) {
            scene.setType(1);
            scene.setDesc("这个漂亮主播居然就住我家附近？快来看看吧！");
            startActivityForResult();
            // 添加标签
        } else if (v == tags || v == tags1 || v == tags2) {
            // Uses request code 1; the returned tags are read in onActivityResult.
            startActivityForResult(new Intent(this, LiveTagsActivity.class), 1);
        }
    }

    /**
     * Calls plain startActivity, so nothing returns through onActivityResult. The implicit intent
     * is resolved by its action and the qqxs category, and it carries scene as a serializable
     * extra under "scene".
     */
    private void startActivityForResult() {
        Intent intent = new Intent();
        intent.setAction("com.sina.weibo.sdk.action.ACTION_SDK_REQ_ACTIVITY");
        intent.addCategory("qqxs");
        Bundle bundle = new Bundle();
        bundle.putSerializable("scene", scene);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    /***
     * 检查网络状态,如果是四G弹出提示
     */
    private void checkNetWork() {

        // Prompts only while mobile data has not yet been accepted and NetworkUtils reports type
        // 1; any other case goes straight to masterEnterRoom.
        if (!canUse4GNetwork && NetworkUtils.getNetworkType() == 1) {
            //如果网络是4D,没有默认使用的 , 弹出警告确认dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("温馨提示");
            builder.setMessage("确定使用手机流量直播吗?");
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Cancelling releases the camera and leaves the screen instead of just closing
                    // the dialog.
                    releaseCamera();
                    dialogInterface.dismiss();
                    finish();

                }
            });
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                    //用户想要使用4G网络直播
                    dialogInterface.dismiss();
                    // Remembers the choice before going on, so the next tap on next does not
                    // prompt again.
                    canUse4GNetwork = true;
                    masterEnterRoom();
                }
            });

            builder.show();


        } else {
            //网络正常
            masterEnterRoom();
        }


    }


    /**
     * Builds the indeterminate loading dialog on first use and makes it non-cancelable by outside
     * touch. Because dismissing nulls the field, the reuse branch runs only when show is called
     * twice without a dismiss in between.
     */
    protected void showMaterialLoading() {
        if (materialDialog == null) {
            materialDialog = new MaterialDialog.Builder(this)
                    .content(R.string.loading)
                    .buttonRippleColor(getResources().getColor(R.color.colorAccent))
                    .progress(true, 0)
                    .linkColorRes(R.color.colorAccent)
                    .canceledOnTouchOutside(false)
                    .progressIndeterminateStyle(false)
                    .show();
        } else {
            materialDialog.show();
        }
    }


    /**
     * Dismisses and drops the dialog so the next show builds a fresh one; it does nothing when no
     * dialog exists.
     */
    private void dissmisMaterialLoading() {
        if (materialDialog != null) {
            materialDialog.dismiss();
            materialDialog = null;
        }
    }

    /**
     * Scans the camera ids for the first one facing away from the current cameraPosition and
     * switches to it. It releases the current device, opens that id, points it at cv's holder with
     * a 90-degree display rotation and restarts the preview. It returns at once when no camera is
     * open. The new device keeps its default preview size, since getCloselyPreSize is applied only
     * in surfaceChanged.
     */
    private void switchCam() {
        if (camera == null) {
            return;
        }
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int cameraCount = Camera.getNumberOfCameras();//得到摄像头的个数

        for (int i = 0; i < cameraCount; i++) {
            Camera.getCameraInfo(i, cameraInfo);//得到每一个摄像头的信息
            if (cameraPosition == 1) {
                //现在是后置，变更为前置
                isFront = true;

                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {//代表摄像头的方位，目前有定义值两个分别为CAMERA_FACING_FRONT前置和CAMERA_FACING_BACK后置
                    // Stopping and releasing before the field is overwritten keeps the old handle
                    // from being left open.
                    camera.stopPreview();//停掉原来摄像头的预览
                    camera.release();//释放资源
                    camera = null;//取消原来摄像头

                    camera = Camera.open(i);//打开当前选中的摄像头
                    try {
                        camera.setDisplayOrientation(90);//视频转90度
                        camera.setPreviewDisplay(cv.getHolder());//通过SurfaceView显示取景画面
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    camera.startPreview();//开始预览
                    // cameraPosition changes only when a matching camera was opened, and the break
                    // ends the scan at the first match.
                    cameraPosition = 0;
                    break;
                }
            } else {
                //现在是前置， 变更为后置
                isFront = false;

                //代表摄像头的方位，CAMERA_FACING_FRONT前置      CAMERA_FACING_BACK后置
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    camera.stopPreview();//停掉原来摄像头的预览
                    camera.release();//释放资源
                    camera = null;//取消原来摄像头

                    camera = Camera.open(i);//打开当前选中的摄像头
                    try {
                        camera.setDisplayOrientation(90);//视频转90度
                        camera.setPreviewDisplay(cv.getHolder());//通过SurfaceView显示取景画面
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    camera.startPreview();//开始预览

                    // Same bookkeeping for the back-facing branch: record the new position and
                    // stop at the first match.
                    cameraPosition = 1;
                    break;
                }

            }

        }
    }

    /**
     * Preview surface whose callbacks own the camera's lifecycle: open on create, configure and
     * start on change, release on destroy.
     */
    class CameraView extends SurfaceView { //Camera Preview

        private SurfaceHolder holder = null;


        public CameraView(Context context) {
            super(context);
            holder = getHolder();

            holder.addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    try {
                        // Opens and immediately releases the default camera to check that access
                        // works. On failure bPermission is cleared, so surfaceChanged shows
                        // buildDialog instead of starting a preview.
                        Camera mCamera = Camera.open();
                        mCamera.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                        bPermission = false;
                        Toast.makeText(LivePreActivity.this, "直播权限被拒绝", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    try {
                        // Camera id 1 is opened as the starting device and recorded as front with
                        // cameraPosition 0; the preview itself starts later in surfaceChanged.
                        camera = Camera.open(1);
                        cameraPosition = 0;
                        isFront = true;
                        camera.setPreviewDisplay(holder);
                        Log.i(TAG, "SurfaceHolder.Callback: surfaceCreated!");
                    } catch (Exception e) {
                        // Any failure here ends the screen and releases a device that did open.
                        Toast.makeText(LivePreActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
                        finish();
                        if (camera != null) {
                            camera.release();
                            camera = null;
                        }
                        e.printStackTrace();
                    }
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {

                    // Runs only with permission and an open camera. Without permission the rights
                    // dialog appears, and with permission but no camera nothing happens.
                    if (bPermission && camera != null) {
                        Camera.Parameters myParam = camera.getParameters();

                        List<Camera.Size> pictureSizes = myParam.getSupportedPictureSizes();
                        List<Camera.Size> previewSizes = myParam.getSupportedPreviewSizes();

                        // Preview size closest to the surface, with width and height swapped in
                        // portrait; see getCloselyPreSize.
                        Camera.Size closelyPreSize = getCloselyPreSize(w, h, previewSizes);

                        Camera.Size size;

                        // Both scans only log the first listed HD, SD or LD match, and the picture
                        // scan logs for SD and LD only.
                        for (int i = 0; i < pictureSizes.size(); i++) {
                            size = pictureSizes.get(i);
                            if (size.width == HD_WIDTH && size.height == HD_HEIGHT) {
                                break;
                            } else if (size.width == SD_WIDTH && size.height == SD_HEIGHT) {
                                Log.d(TAG, "surfaceChanged: SD支持");

                                break;
                            } else if (size.width == LD_WIDTH && size.height == LD_HEIGHT) {

                                Log.d(TAG, "surfaceChanged: LD支持");

                                break;
                            }
                        }


                        for (int i = 0; i < previewSizes.size(); i++) {
                            size = previewSizes.get(i);
                            if (size.width == HD_WIDTH && size.height == HD_HEIGHT) {

                                Log.d(TAG, "surfaceChanged: HD支持");
                                break;
                            } else if (size.width == SD_WIDTH && size.height == SD_HEIGHT) {

                                Log.d(TAG, "surfaceChanged: SD支持");
                                break;
                            } else if (size.width == LD_WIDTH && size.height == LD_HEIGHT) {

                                Log.d(TAG, "surfaceChanged: LD支持");
                                break;
                            }
                        }

                        // parameters is a separate copy from getParameters; the preview size set
                        // on it is what setParameters applies before the preview starts.
                        Camera.Parameters parameters = camera.getParameters();
                        myParam.set("rotation", 90);
                        camera.setDisplayOrientation(90);

                        parameters.setPreviewSize(closelyPreSize.width, closelyPreSize.height);
                        camera.setParameters(parameters);
                        camera.startPreview();
                    } else if (!bPermission) {
                        buildDialog();
                    }
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {

                    // Clears any preview callback and releases the device when the surface goes
                    // away. The null check skips this after releaseCamera or a failed open.
                    if (camera != null) {
                        camera.setPreviewCallback(null);
                        camera.stopPreview();
                        camera.release();
                        camera = null;
                    }
                }
            });
        }

    }

    // 是否竖屏
    boolean mIsPortrait = true;

    /**
     * Camera sizes are landscape, so in portrait the surface dimensions are swapped before
     * comparing. An exact size match is returned first. Otherwise the size whose aspect ratio is
     * nearest wins, with the earlier size kept on ties. An empty list returns null.
     */
    protected Camera.Size getCloselyPreSize(int surfaceWidth, int surfaceHeight, List<Camera.Size> preSizeList) {
        int ReqTmpWidth;
        int ReqTmpHeight;
        if (mIsPortrait) {
            ReqTmpWidth = surfaceHeight;
            ReqTmpHeight = surfaceWidth;
        } else {
            ReqTmpWidth = surfaceWidth;
            ReqTmpHeight = surfaceHeight;
        }

        for (Camera.Size size : preSizeList) {
            if (size.width == ReqTmpWidth && size.height == ReqTmpHeight) {
                return size;
            }
        }

        // Example: a 1080x1920 portrait surface asks for 1920x1080, a ratio of about 1.778. With
        // no exact match, 1280x720 (delta 0) beats 640x480 (ratio 1.333).
        float reqRatio = ((float) ReqTmpWidth) / ReqTmpHeight;
        float deltaRatioMin = Float.MAX_VALUE;
        Camera.Size retSize = null;
        for (Camera.Size size : preSizeList) {
            float curRatio = ((float) size.width) / size.height;
            float deltaRatio = Math.abs(reqRatio - curRatio);
            if (deltaRatio < deltaRatioMin) {
                deltaRatioMin = deltaRatio;
                retSize = size;
            }
        }

        return retSize;
    }

    /**
     * Returns the largest-area supported preview size that fits within both bounds, keeping the
     * first size on equal areas, or null when none fits. Example: for bounds 1000x600, 1280x720 is
     * excluded and 960x540 (518400) beats 640x480 (307200).
     */
    private Camera.Size getBestPreviewSize(int surfaceViewWidth, int surfaceViewHeigth, Camera.Parameters parameters) {
        Camera.Size bestSize = null;
        List<Camera.Size> previewSize = parameters.getSupportedPreviewSizes();

        for (int i = 0; i < previewSize.size(); i++) {
            Camera.Size newSize = previewSize.get(i);
            if ((newSize.width <= surfaceViewWidth) && (newSize.height <= surfaceViewHeigth)) {
                if (bestSize == null) {
                    bestSize = newSize;

                } else {
                    int tempArea = bestSize.width * bestSize.height;
                    int newArea = newSize.width * newSize.height;
                    if (newArea > tempArea) {
                        bestSize = newSize;
                    }
                }
            }
        }
        return bestSize;
    }


    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate, so no share events reach a destroyed activity.
        BusProvider.getInstance().unregister(this);
        if (cameraView != null) {
            cameraView.setVisibility(View.INVISIBLE);
        }
        super.onDestroy();
    }


    /****************************创建聊天室发起直播 ***********************************************/
    private void masterEnterRoom() {

        // Validates before any network call: the title must be non-empty and at least one tag
        // chosen, and each failure shows its own toast.
        title = tvLiveTitle.getText().toString();

        if (TextUtils.isEmpty(title)) {
            ToastUtil.showShort(this, "请输入一个直播标题");
        } else if (stringArrayListExtra == null || stringArrayListExtra.size() == 0) {
            ToastUtil.showShort(this, "请选择一个标签");
        } else {

            showMaterialLoading();
            // Creates the room with the title and "1"; the loading dialog stays up until one of
            // the two callbacks dismisses it.
            ChatRoomHttpClient.getInstance().createChatRoom(this, "", "", title, "1", new ChatRoomHttpClient.ChatRoomHttpCallback<YXChatRoomInfo>() {
                @Override
                public void onSuccess(YXChatRoomInfo enterRoomParam) {
                    dissmisMaterialLoading();
                    mEnterRoomParam = enterRoomParam;
                    // Stores the room parameters for createChannel, which passes them to
                    // LiveActivity.
                    LivePreActivity.this.createChannel();
                }

                @Override
                public void onFailed(int code, String errorMsg) {
                    dissmisMaterialLoading();
                    // Codes 404 and 415 are treated as missing real-name verification and open
                    // buildAlertDialogMaterial; any other failure shows the server message.
                    if (code == 404 | code == 415) {
                        Toast.makeText(LivePreActivity.this, "你还没有实名认证不可以开启直播哦", Toast.LENGTH_SHORT).show();
                        buildAlertDialogMaterial();
                    } else {
                        Toast.makeText(LivePreActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    }

                }
            });
        }
    }

    /**
     * Cancel releases the camera and closes the screen. Confirm opens RealNameAuthActivity while
     * this screen stays, still holding the camera.
     */
    private void buildAlertDialogMaterial() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("您还没有完成实名认证,是否立即认证");

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // 请返回或请取消
                releaseCamera();
                dialogInterface.dismiss();
                finish();

            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                //请跳转到实名认证
                dialogInterface.dismiss();
                startActivity(new Intent(LivePreActivity.this, RealNameAuthActivity.class));
            }
        });
        builder.show();
    }


    /******************************************* 跳转到直播 ***********************************************/

    /**
     * 释放摄像头
     */
    public void releaseCamera() {
        // Repeat calls do nothing because of the null check, and nulling the field lets
        // surfaceDestroyed skip a second release.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Only logs the focus result; initCamera passes it to autoFocus.
     */
    Camera.AutoFocusCallback myAutoFocusCallback = new Camera.AutoFocusCallback() {

        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            if (success) {

                Log.i(TAG, "myAutoFocusCallback: success...");
            } else {

                Log.i(TAG, "myAutoFocusCallback: 失败了...");
            }
        }
    };

    /**
     * Reconfigures the open camera. It stops a running preview, sets JPEG output, applies the
     * picture and preview sizes that MyCamPara picks from the display height when they are
     * non-null, and sets a 90-degree rotation and continuous video focus. It then restarts the
     * preview and requests autofocus, and isPreview tells the next call to stop the preview first.
     */
    public void initCamera() {
        if (isPreview) {
            camera.stopPreview();
        }

        if (null != camera) {

            Camera.Parameters myParam = camera.getParameters();
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();

            Log.i(TAG, "屏幕宽度：" + display.getWidth()
                    + " 屏幕高度:" + display.getHeight());

            myParam.setPictureFormat(ImageFormat.JPEG);

            myParam.getSupportedPictureSizes();
            myParam.getSupportedPreviewSizes();

            Camera.Size pictureSize = MyCamPara.getInstance().getPictureSize(

                    myParam.getSupportedPictureSizes(), display.getHeight());

            Camera.Size previewSize = MyCamPara.getInstance()

                    .getPreviewSize(myParam.getSupportedPreviewSizes(),

                            display.getHeight());

            // A null size leaves the device's default in place.
            if (null != previewSize) {
                myParam.setPreviewSize(previewSize.width, previewSize.height);
            }

            if (null != pictureSize) {
                myParam.setPictureSize(pictureSize.width, pictureSize.height);
            }
            myParam.set("rotation", 90);
            camera.setDisplayOrientation(90);
            myParam.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);


            camera.setParameters(myParam);
            camera.startPreview();

            camera.autoFocus(myAutoFocusCallback);
            isPreview = true;

        }
    }


    /**
     * Without permission it asks again and stays on screen. With permission it releases the
     * camera, hands the room parameters, facing and tags to LiveActivity, and finishes.
     */
    private void createChannel() {


        if (!bPermission) {
            Toast.makeText(getApplication(), "请先允许app所需要的权限", Toast.LENGTH_LONG).show();
            initcPermission();
        } else {
            releaseCamera();
            // The first selected entry is a decimal index into mTags (grid) or the label name itself
            // (LiveTagsActivity). Its label name is inserted at position 0, so LiveActivity receives the name followed by the selected
            // entries. masterEnterRoom has already made sure the list is not empty. The insert
            // changes stringArrayListExtra itself, so the stored list grows by one on every call.
            String value = stringArrayListExtra.get(0);
            // Example: with mTags [A, B, empty], the selection ["1"] gives index 1 and tag B, so
            // the list becomes [B, "1"]; the selection [A] gives index 0 and the list [A, A].
            int index = mTags.contains(value) ? mTags.indexOf(value) : Integer.parseInt(value);
            String tag = mTags.get(index);
            stringArrayListExtra.add(0, tag);
            LiveActivity.start3(LivePreActivity.this, mEnterRoomParam, true, isFront, true, stringArrayListExtra);
            finish();
        }

    }

}
