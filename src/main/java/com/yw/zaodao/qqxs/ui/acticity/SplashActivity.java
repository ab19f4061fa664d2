/*
 * Splash screen that waits 500 ms, then loads the gift list, reports activation and the live flag,
 * and asks the server for the newest version before moving on. Stored preferences supply the
 * account and token for DemoCache and decide whether the next screen is MainActivity or the guide
 * page. The HTTP callbacks post message codes to one Handler: 0 shows the upgrade dialog, 1
 * navigates and finishes, and 500 starts the requests. Accepting the upgrade runs a storage
 * permission check, queues the APK with DownloadManager, and registers a receiver that installs
 * the finished file only if its name and signing certificates match this app. Tapping the logo
 * three or more times reveals and animates a hint.
 */
package com.yw.zaodao.qqxs.ui.acticity;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.jrummyapps.android.animations.Skill;
import com.jrummyapps.android.animations.Technique;
import com.sina.weibo.sdk.utils.ResourceManager;
import com.yw.zaodao.live.DemoCache;
import com.yw.zaodao.live.entertainment.constant.GiftConstant;
import com.yw.zaodao.live.entertainment.http.ChatRoomHttpClient;
import com.yw.zaodao.live.entertainment.model.AppGift;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.live.utils.DownLoadGiftZip;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.BaseActivity;
import com.yw.zaodao.qqxs.http.httpManage.HttpUtil;
import com.yw.zaodao.qqxs.http.interfaces.CallBack;
import com.yw.zaodao.qqxs.models.bean.AppVersionUpdate;
import com.yw.zaodao.qqxs.util.AndroidNUtil;
import com.yw.zaodao.qqxs.util.LiveUtil;
import com.yw.zaodao.qqxs.util.ProductFlavorsUtil;
import com.yw.zaodao.qqxs.util.SpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissionItem;

public class SplashActivity extends BaseActivity {
    private static final String TAG = "SplashActivity";
    /**
     * Read from the IS_GUIDEPAGE preference; on message 1, true sends the user to MainActivity and
     * false to GuidePageActivity.
     */
    private boolean is_guidepage;
    private String yxToken;
    private String token;
    private String userid;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    /**
     * Number of taps on the logo or content area. It only grows, so every tap from the third on
     * replays the hint animation.
     */
    int count;
    @Override
    protected int rootView() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void initData() {
        is_guidepage = SpUtils.getBoolean(this, "IS_GUIDEPAGE", false);
        yxToken = SpUtils.getString(this, "yxToken");
        userid = SpUtils.getString(this, "userid");
        token = SpUtils.getString(this, "tokens");
        // The stored user id and token are handed to DemoCache before any request is made.
        DemoCache.setAccount(userid);
        DemoCache.setToken(token);
        Log.d(TAG, "initData: "+userid);
       // Message 500 reaches handleMessage after 500 ms and only then calls getData, so the splash
       // layout is shown before any request starts.
       mHandler.sendEmptyMessageDelayed(500, 500);

    }

    /**
     * Fires four independent requests: gift list, version check, one-time activation report and
     * live flag. Only the version callback posts message 0 or 1, so it alone decides when the
     * splash ends; the others only update stored state.
     */
    private void getData() {
        chckedGift();
        Map<String, String> map = new HashMap<>();
        map.put("type", "0");
        HttpUtil.getInstance().postAny(map, "https://api.example/api/VersionUpdate.action", version_back);
        // The activation report is sent on every launch until one succeeds, because
        // activate_amount_callback sets ACTIVATE_AMOUNT only on success and a failure leaves it
        // false.
        boolean activate_amount =SpUtils.getBoolean(App.getInstance(),"ACTIVATE_AMOUNT",false);
        if (!activate_amount){
            Map<String, String> activateMap = new HashMap<>();
            activateMap.put("versionId", ProductFlavorsUtil.getApplicationMetaID(this));
            HttpUtil.getInstance().postAny(activateMap, "https://api.example/api/statisticsActivateAmount.action", activate_amount_callback);
        }
        // Version name and meta value are joined with no separator; for example, name 2.1 and
        // value abc give 2.1abc. The code sent is always 0.
        String appVersionName = ProductFlavorsUtil.getAppVersionName(this) + "" + ProductFlavorsUtil.getApplicationMetaValue(this);
        Map<String, String> map2 = new HashMap<>();
        map2.put("appVersionNam", "" + appVersionName);
        map2.put("appVersionCode", "" + 0);
        HttpUtil.getInstance().postAny(map2, "https://api.example/api/liveFlag.action", liveCalback);
    }

    /**
     * Stores liveFlag true only when the server value is exactly the string true. Any other value
     * or a missing key stores false, while a null result or null data returns early and keeps the
     * previously stored flag.
     */
    CallBack liveCalback = new CallBack() {
        @Override
        public void success(String data) {
            ResultBean<Map<String,String>> resule = JSON.parseObject(data, new TypeReference<ResultBean<Map<String,String>>>() {});
            if (resule == null || resule.getData() == null) {
                return;
            }
            String liveFlag = resule.getData().get("liveFlag");
            if (liveFlag !=null &&"true".equals(liveFlag)){
                SpUtils.putBoolean(App.getInstance(), "liveFlag",true);
            }else{
                SpUtils.putBoolean(App.getInstance(), "liveFlag",false);
            }
            if (!LiveUtil.canOpenLive()){
                SpUtils.setFixationLocation();
            }

        }

        @Override
        public void fail(int errCode, String errMsg) {

        }
    };

    CallBack activate_amount_callback = new CallBack() {
        @Override
        public void success(String data) {
            SpUtils.putBoolean(App.getInstance(),"ACTIVATE_AMOUNT",true);
        }

        @Override
        public void fail(int errCode, String errMsg) {

        }
    };
    /**
     * Parses the reply twice: first with a String payload, only to test isSucceed and non-null
     * data, then again as AppVersionUpdate. The download address is kept in the url field for the
     * dialog. A failed reply or a network failure posts message 1, so the splash still moves on.
     */
    CallBack version_back = new CallBack() {
        @Override
        public void success(String data) {
            ResultBean<String> resule = JSON.parseObject(data, new TypeReference<ResultBean<String>>() {
            });
            if (resule.isSucceed() && resule.getData() != null) {
                ResultBean<AppVersionUpdate> versionResult = JSON.parseObject(data, new TypeReference<ResultBean<AppVersionUpdate>>() {
                });
                AppVersionUpdate versionInfo = versionResult.getData();
                url = versionInfo.getUrl();
                String curv = getVersionCode(SplashActivity.this);
                try {
                    // Shows the dialog only when the installed code is lower: installed 12 and
                    // server 13 posts message 0, while 13 and 13 posts message 1. If
                    // getVersionCode failed, it yields 0, so any positive server code triggers the
                    // dialog; a NumberFormatException is caught and falls through to message 1.
                    if (Integer.valueOf(curv) < versionInfo.getVersioncode()) {
                        mHandler.sendEmptyMessage(0);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mHandler.sendEmptyMessage(1);
            } else {
                mHandler.sendEmptyMessage(1);
            }
        }

        @Override
        public void fail(int errCode, String errMsg) {
            mHandler.sendEmptyMessage(1);
        }
    };

    /**
     * Created in a field initializer, so it is bound to the looper of the thread that builds the
     * activity, the main thread; HTTP callbacks post codes here so dialogs and navigation run
     * there. Returning false lets Handler also call its own handleMessage, which does nothing by
     * default.
     */
    Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    popDownLoadApk();
                    break;
                case 1:
                    if (is_guidepage) {
                        startActivity(new Intent(mContext, MainActivity.class));
                    } else {
                        startActivity(new Intent(mContext, GuidePageActivity.class));
                    }
                    // finish removes the splash from the back stack, so Back on the next screen
                    // does not return here.
                    finish();
                    break;
                case 500:
                    getData();
                    break;
            }
            return false;
        }
    });

    /**
     * Not cancelable, so the dialog closes only through a button: yes starts the permission check
     * for the stored url, and no continues with message 1.
     */
    private void popDownLoadApk() {
        new AlertDialog.Builder(this).setTitle("温馨提示").setMessage("有新版了，是否升级？").setCancelable(false)
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        checkpermissions(url);
                    }
                }).setNegativeButton("否", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mHandler.sendEmptyMessage(1);
                    }
                }).show();

    }

    /**
     * Asks only for external storage write access, which saving into the public downloads
     * directory needs. When all is granted, onFinish starts the download; onClose continues to the
     * next screen; onDeny finishes this activity without opening another one.
     */
    private void checkpermissions(final String downloadUrl) {
        List<PermissionItem> permissonItems = new ArrayList<>();
        permissonItems.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "外部储存卡", 0));

        HiPermission.create(this)
                .permissions(permissonItems)
                .checkMutiPermission(new PermissionCallback() {
                    @Override
                    public void onClose() {
                        mHandler.sendEmptyMessage(1);
                    }

                    @Override
                    public void onFinish() {
                        downloadApk(downloadUrl);
                    }

                    @Override
                    public void onDeny(String permisson, int position) {
                        SplashActivity.this.finish();
                    }

                    @Override
                    public void onGuarantee(String permisson, int position) {
                    }
                });
    }

    /**
     * Download address from the latest version reply. It is set before message 0 is sent, so the
     * dialog reads the current value.
     */
    private String url;

    /**
     * Queues the APK with the system DownloadManager under a random name in the public downloads
     * directory, then registers a receiver for its completion. Any exception here, for example an
     * unusable target directory, falls back to downloadApk2.
     */
    private void downloadApk(String url) {
        try {
            Random ran = new Random(System.currentTimeMillis());
            // The prefix and .apk suffix must match the check in setDownload, or the finished file
            // is never installed. The random part runs from 0 to 99999, so repeated upgrades
            // rarely reuse a name.
            String filename = "zrb.0.upgrade." + ran.nextInt(100000) + ".apk";
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            String appname = this.getResources().getString(R.string.app_name);
            request.setDescription(appname);
            request.setTitle("开始下载新版本");
            request.setMimeType("application/vnd.android.package-archive");
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            String downloaddir = Environment.DIRECTORY_DOWNLOADS;
            // Falls back to the plain folder name download if the constant holds a scheme-like
            // value.
            if (downloaddir.contains("://")) {
                downloaddir = "download";
            }
            System.out.println("***url=" + url + " dir:" + downloaddir + " filename:" + filename);
            // Creates the folder ahead of setDestinationInExternalPublicDir. The return value is
            // ignored, so a folder that already exists is fine.
            Environment.getExternalStoragePublicDirectory(downloaddir).mkdir();
            request.setDestinationInExternalPublicDir(downloaddir, filename);
            DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            long dwnid = manager.enqueue(request);
            setDownload(this, dwnid);
            String message = "开始下载新版本";
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            downloadApk2(url);
        }
    }

    /**
     * Used when queueing fails: shows a toast and hands the url to an ACTION_VIEW intent so that
     * another app can fetch it.
     */
    private void downloadApk2(String url) {
        String message = "自动更新失败,请手动下载后更新";
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        startActivity(intent);
    }

    /**
     * Registers a receiver on the given context for every download-complete broadcast. Each
     * broadcast is checked with the id it carries, not mDownloadId, so the install path runs for
     * any finished download whose file passes the checks. The receiver removes itself only when
     * the completed id equals mDownloadId.
     */
    public static void setDownload(Context context, final long mDownloadId) {
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        BroadcastReceiver mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                    // A missing extra gives 0.
                    Long dwnId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                    DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(dwnId);
                    Cursor cur = manager.query(query);
                    // Install needs four things, checked in order: a successful status, an
                    // existing local file, a name with the upgrade prefix and .apk suffix, and
                    // hasAppSignature confirming the package and signers.
                    if (cur.moveToFirst()) {
                        int columnIndex = cur.getColumnIndex(DownloadManager.COLUMN_STATUS);
                        int status = cur.getInt(columnIndex);
                        if (DownloadManager.STATUS_SUCCESSFUL == status) {
                            String localUriString = cur.getString(cur.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                            File mFile1 = new File(Uri.parse(localUriString).getPath());
                            if (mFile1.exists()) {
                                String filename = mFile1.getName().toString();
                                if (filename.endsWith(".apk") && filename.startsWith("zrb.0.upgrade.")
                                        && hasAppSignature(context, mFile1)) {
                                    AndroidNUtil.installPackage(mFile1, context);
                                }
                            }
                        }
                    }
                    // The cursor is closed whether or not a row was found.
                    cur.close();
                    if (dwnId == mDownloadId) {
                        context.unregisterReceiver(this);
                    }
                }
            }
        };
        context.registerReceiver(mReceiver, filter);
    }

    /**
     * Returns true only when the archive declares this app's package name and its signature array
     * equals the installed one element by element. An unreadable archive, missing or empty
     * signatures, or any exception gives false.
     */
    private static boolean hasAppSignature(Context context, File apk) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null) {
                return false;
            }
            return context.getPackageName().equals(archive.packageName)
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns the installed versionCode as a decimal string, so 37 becomes "37", or "0" when the
     * lookup throws.
     */
    public static String getVersionCode(Context context) {
        String s = "0";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo pi = packageManager.getPackageInfo(context.getPackageName(), 0);
            s = pi.versionCode + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * 获取礼物的信息
     */
    private void chckedGift() {
        // Fetches the gift list. Each gift that has a dynamic URL, and whose folder
        // DownLoadGiftZip does not report as created, is downloaded. After the loop the full list,
        // including gifts without a URL, is stored in GiftConstant.
        ChatRoomHttpClient.getInstance().getGiftList(new com.yw.zaodao.live.entertainment.http.CallBack<List<AppGift>>() {
            @Override
            public void success(List<AppGift> list) {
                Log.d(TAG, "success: " + list.size());
                //每个gift磁盘检查和下载
                for (int i = 0; i < list.size(); i++) {
                    AppGift appGift = list.get(i);
                    Integer id = appGift.getId();
                    String dynamicURL = appGift.getDynamicURL();
                    if (TextUtils.isEmpty(dynamicURL)) {
                        continue;
                    }
                    boolean isCreateFolder = DownLoadGiftZip.isCreateFolder(id);
                    if (!isCreateFolder) {
                        DownLoadGiftZip.downLoad(dynamicURL, id);
                    }

                }
                GiftConstant.setGiftList(list);
            }

            @Override
            public void fail(int code, String msg) {

            }
        });
    }

    /**
     * Each tap replays the logo animation. From the third tap on (count 3 and above), the hint
     * becomes visible and startAnima runs again.
     */
    @OnClick({R.id.iv_1, R.id.rl_content})
    public void onViewClicked(View view) {
        Technique technique = Technique.values()[2];
        technique.playOn(iv1);
        count++;
        if (count>2){
            tvHint.setVisibility(View.VISIBLE);
            startAnima();
        }

    }
     /**
      * Moves the hint vertically from 0 to dp2px of -167 dp. Translation is reset first so each
      * replay starts at the origin. The set's setDuration gives every child 1200 ms, so the
      * animator runs 1200 ms whatever glide set on it.
      */
     private void startAnima(){
        float translationTo = ResourceManager.dp2px(getApplicationContext(), 50 - 217);
        Skill skill = Skill.values()[11];
        AnimatorSet moveAnim = new AnimatorSet();
        tvHint.setTranslationX(0);
        tvHint.setTranslationY(0);
        moveAnim.playTogether(skill.glide(2200, ObjectAnimator.ofFloat(tvHint, "translationY", 0, translationTo)));
        moveAnim.setDuration(1200);
        moveAnim.start();
    }
}
