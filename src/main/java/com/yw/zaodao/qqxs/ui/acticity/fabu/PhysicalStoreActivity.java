/*
 * Collects a shop registration form (name, contact, opening hours, map location, a description, an
 * industry tag and seven photos) and submits it. On start it reads the shop type and optional shop
 * id from the intent and requests the tag list for that type, which fills the grid adapter.
 * Clicking a photo slot stores a slot index and the target view in shared fields, then opens a
 * chooser for the gallery or camera. The picked file is compressed and shown in that view, and the
 * view's tag keeps the compressed path. On submit the form is validated, the seven tagged paths
 * are uploaded, and the returned URLs are posted together with the form values as one request.
 */
package com.yw.zaodao.qqxs.ui.acticity.fabu;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.netease.nim.uikit.LocationProvider;
import com.yw.zaodao.live.entertainment.helper.SimpleCallback;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.adapter.PhysicalStoreAdaptser;
import com.yw.zaodao.qqxs.base.BaseActivity;
import com.yw.zaodao.qqxs.http.httpManage.HttpUtil;
import com.yw.zaodao.qqxs.http.interfaces.HttpCallback;
import com.yw.zaodao.qqxs.http.interfaces.UploadPhotosInterface;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.models.bean.ShopTagsInfo;
import com.yw.zaodao.qqxs.models.bean.business.BusinessTypeEntity;
import com.yw.zaodao.qqxs.util.ImageUpUtil;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.ToastUtil;
import com.yw.zaodao.qqxs.util.nim.LocationAmapActivity;
import com.yw.zaodao.qqxs.widget.ProgressButton;
import com.yw.zaodao.qqxs.widget.SelectHourMinuteDialog;
import com.yw.zaodao.qqxs.widget.UpImgView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PhysicalStoreActivity extends BaseActivity {
    private static final String TAG = "PhysicalStoreActivity";
    @BindView(R.id.iv_photo1)
    UpImgView ivPhoto1;
    @BindView(R.id.iv_back)
    UpImgView ivPhoto2;
    @BindView(R.id.iv_photo3)
    UpImgView ivPhoto3;
    @BindView(R.id.iv_photo4)
    UpImgView ivPhoto4;
    @BindView(R.id.iv_logophoto)
    UpImgView ivLogo;
    @BindView(R.id.iv_innerphoto)
    UpImgView ivInnerPhoto;
    @BindView(R.id.iv_outerphoto)
    UpImgView ivOuterPhoto;
    @BindView(R.id.tv_shop_open_time)
    Button tvShopOpenTime;
    @BindView(R.id.tv_shop_close_time)
    Button tvShopCloseTime;
    @BindView(R.id.et_location)
    TextView etLocation;
    @BindView(R.id.et_explain)
    EditText etExplain;
    @BindView(R.id.pb_commit)
    ProgressButton pbCommit;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rg_opening_time)
    RadioGroup rgOpeningTime;
    @BindView(R.id.ll_opening_time)
    View llOpeningTime;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.ll_imagelist1)
    LinearLayout ll_imagelist1;
    @BindView(R.id.ll_photo4)
    LinearLayout ll_imagelist2;
    @BindView(R.id.gv_service)
    GridView gvService;
    //是否24小时营业
    private boolean twentyfourhours = true;
    //打开相册/相机时的requestCode
    private static final int PICK_PHOTO = 100;
    private static final int TAKE_CAMERA = 200;
    private static final int CROP_PHOTO = 300;
    /**
     * Read from the intent with a default of -1; it picks the toolbar title and is sent as "type"
     * both in the tag request and in the submit request.
     */
    private int type;//类型 0：实体店铺， 1：小区商店
    /**
     * -1 when the intent has no "shopid"; it is added to the submit request only when it is
     * greater than zero.
     */
    private int shopid;
    PhysicalStoreAdaptser adapter;
    /**
     * 选中的行业标签
     */
    ArrayList<String> mResult;
    /**
     * 储存图片的路径
     */
    Map<Integer, String> mImageMap = new HashMap<>();
    /**
     * Slot index from 0 to 6, set before each chooser opens; setView uses it as the key in
     * mImageMap.
     */
    int currentSelected = -1;
    /**
     * The view the current pick will fill, set by showSelectDialog and read by setView after the
     * asynchronous compress and load have finished.
     */
    private UpImgView iv;
    private List<BusinessTypeEntity> services;
    /**
     * Shared by both the gallery and camera requests; the request code is ignored and only the
     * first photo in the result is used.
     */
    GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            Log.d(TAG, "onHanlderSuccess: " + resultList);
            // An empty or null result does nothing, so the slot keeps its earlier image.
            if (resultList != null && resultList.size() > 0) {
                PhotoInfo photoInfo = resultList.get(0);
                String cropPath = photoInfo.getPhotoPath();
                lubanCompress(new File(cropPath));
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };

    @Override
    protected int rootView() {
        return R.layout.activity_physical_store;
    }

    @Override
    protected void initView() {
        // Any value other than 0, including the default -1, shows the second title.
        type = getIntent().getIntExtra("type", -1);
        shopid = getIntent().getIntExtra("shopid", -1);
        toolbarTitle.setText(type == 0 ? "实体店铺" : "小区商店");
        /**初始化按钮样式*/
        pbCommit.setBgColor(getResources().getColor(R.color.yellow));
        pbCommit.setTextColor(R.color.login_txt);
        pbCommit.setButtonText("提交申请");

        // The response handler calls adapter.setData, so setUpView must have created adapter
        // before that response arrives.
        initNewData();
    }

    @Override
    protected void setUpView() {
        adapter = new PhysicalStoreAdaptser(this);
        // Each callback replaces mResult with the adapter's current selection, and commitData
        // sends only its first entry as the tag id.
        adapter.setSelectCallBack(new SimpleCallback<ArrayList<String>>() {
            @Override
            public void onResult(boolean isCancelled, ArrayList<String> letter) {
                mResult = letter;
            }
        });
        gvService.setAdapter(adapter);
        rgOpeningTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Only the custom-time button shows the time pickers and switches off 24-hour
                // mode; any other checked id goes back to 24 hours.
                if (checkedId == R.id.rb_custom_time) {
                    llOpeningTime.setVisibility(View.VISIBLE);
                    twentyfourhours = false;
                } else {
                    llOpeningTime.setVisibility(View.GONE);
                    twentyfourhours = true;
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_photo1, R.id.iv_back,//门脸照1取景照 门脸照2取景照
            R.id.pb_commit,//提交申请
            R.id.iv_photo3, R.id.iv_logophoto, R.id.iv_innerphoto, R.id.tv_shop_open_time,//店铺logo照 店铺内景照 营业开始时间
            R.id.tv_shop_close_time, R.id.et_location, R.id.iv_photo4, R.id.iv_outerphoto})//营业结束时间
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_photo1:
                // Slot keys by view are ivPhoto1 0, ivPhoto3 1, ivPhoto2 2, ivPhoto4 3, inner 4,
                // outer 5, logo 6; the key only counts toward the seven required images, while
                // upload order comes from setImages.
                currentSelected = 0;
                showSelectDialog(ivPhoto1);
                break;
            case R.id.iv_photo3:
                currentSelected = 1;
                showSelectDialog(ivPhoto3);

                break;
            case R.id.iv_back:
                currentSelected = 2;
                showSelectDialog(ivPhoto2);
                break;
            case R.id.iv_photo4:
                currentSelected = 3;
                showSelectDialog(ivPhoto4);
                break;
            case R.id.iv_innerphoto:
                currentSelected = 4;
                showSelectDialog(ivInnerPhoto);
                break;
            case R.id.iv_outerphoto:
                currentSelected = 5;
                showSelectDialog(ivOuterPhoto);
                break;
            case R.id.iv_logophoto:
                currentSelected = 6;
                showSelectDialog(ivLogo);
                break;
            case R.id.pb_commit:
                commitData();

                break;
            case R.id.tv_shop_open_time:
                final SelectHourMinuteDialog selectHourMinuteDialog = new SelectHourMinuteDialog(this, 0);

                selectHourMinuteDialog.setSelectHourListener(new SelectHourMinuteDialog.SelectHourListener() {
                    @Override
                    public void selectHourCallback(String selectHour, String selectMinute) {
                        // The button text becomes "hour:minute"; commitData appends ":00" when it
                        // builds the request.
                        tvShopOpenTime.setText(selectHour + ":" + selectMinute);

                    }
                });
                selectHourMinuteDialog.show();


                break;
            case R.id.tv_shop_close_time:
                final SelectHourMinuteDialog closeShopDialog = new SelectHourMinuteDialog(this, 1);
                closeShopDialog.setSelectHourListener(new SelectHourMinuteDialog.SelectHourListener() {
                    @Override
                    public void selectHourCallback(String closeHour, String closeMinute) {
                        tvShopCloseTime.setText(closeHour + ":" + closeMinute);

                    }
                });
                closeShopDialog.show();


                break;
            case R.id.et_location:
                // The picker result fills the location fields that commitData reads, and a
                // non-empty formatted address is what lets the submit pass its address check.
                LocationAmapActivity.start(this, new LocationProvider.DetailCallback() {
                    @Override
                    public void onSuccess(double longitude, double latitude, String formatted, String province, String district, String city) {
                        mLongitude = longitude;
                        mLatitude = latitude;
                        mAddress = formatted;
                        mProvince = province;
                        mCity = district;
                        mDistrict = city;
                        etLocation.setText(formatted + "");
                    }
                });

                break;
        }
    }

    /**
     * 选择的位置信息
     */
    double mLongitude;
    double mLatitude;
    String mAddress;
    String mProvince;
    String mCity;
    String mDistrict;

    /**
     * Runs the checks in order and stops at the first failure with a toast, so at most one message
     * appears per tap; the upload and the post only start once every check passes.
     */
    private void commitData() {
        final String name = etName.getText().toString();
        if (name.isEmpty()) {
            ToastUtil.showShort(mContext, "店名不能为空");
            return;
        }

        final String contactName = etContact.getText().toString();
        if (contactName.isEmpty()) {
            ToastUtil.showShort(mContext, "联系人名字不能为空");
            return;
        }
        // The open and close times are checked only in custom-hours mode, because 24-hour mode
        // sends fixed times.
        if (!twentyfourhours) {
            String openTime = tvShopOpenTime.getText().toString();
            String closeTime = tvShopCloseTime.getText().toString();
            if (TextUtils.isEmpty(openTime) || TextUtils.isEmpty(closeTime)) {
                ToastUtil.showShort(mContext, "营业时间不能为空");
                return;
            }
        }
        // mAddress is set only by the location picker, so typing into the location view cannot
        // satisfy this check.
        if (TextUtils.isEmpty(mAddress)) {
            ToastUtil.showShort(mContext, "店铺地址不能为空");
            return;
        }
        final String notice = etExplain.getText().toString();
        if (notice.isEmpty()) {
            ToastUtil.showShort(mContext, "说明不能为空");
            return;
        }
        if (mResult == null || mResult.size() == 0) {
            ToastUtil.showShort(mContext, "请选择一个行业标签");
            return;
        }
        // The keys are 0 to 6, so a size of 7 means every slot has had a compressed file; picking
        // the same slot again overwrites its entry and does not raise the count.
        if (mImageMap.size() < 7) {
            ToastUtil.showShort(mContext, "图片数量不够");
            return;
        }
        ArrayList<String> list = setImages();
        // A slot's tag is set only when Glide has delivered the bitmap, so a slot whose load has
        // not finished gives null and the submit stops here without any message.
        if (list.contains(null)) {
            return;
        }
        pbCommit.startAnim();//开始提交按钮动画
        // The uploaded URLs are read by position, so they are expected in the order of the list
        // from setImages: photo1, photo2, photo3, photo4, inner, outer, logo.
        ImageUpUtil.uploadPhotos(list, new UploadPhotosInterface<ArrayList<String>>() {
            @Override
            public void uploadsuccess(final ArrayList<String> strings) {
                Map<String, String> requestMap = new HashMap<>();
                requestMap.put("token", SpUtils.getString(PhysicalStoreActivity.this, "tokens"));
                requestMap.put("userid", SpUtils.getString(PhysicalStoreActivity.this, "userid"));
                requestMap.put("shoptagsid", mResult.get(0));//所属标签id
                requestMap.put("shopname", name);//店名，商店名称
                requestMap.put("username", contactName);//联系人
                if (shopid > 0)
                    requestMap.put("shopid", shopid + "");//id
                requestMap.put("type", type + "");//类型 0：实体店铺， 1：小区商店

                requestMap.put("bverify", "");
                // Index 0 is ivPhoto1's tag, 1 is ivPhoto2's, 2 is ivPhoto3's, 3 is ivPhoto4's,
                // and so on, following setImages rather than the slot keys.
                requestMap.put("photo1", strings.get(0));
                requestMap.put("photo2", strings.get(1));
                requestMap.put("photo3", strings.get(2));
                requestMap.put("photo4", strings.get(3));
                requestMap.put("innerphoto", strings.get(4));//内景照
                requestMap.put("outerphoto", strings.get(5));//外景照

                requestMap.put("logophoto", strings.get(6));//商店标志照
                // 24-hour mode sends the whole day, from 00:00:00 to 23:59:59.
                if (twentyfourhours) {
                    requestMap.put("opentime", "00:00:00");
                    requestMap.put("closetime", "23:59:59");
                } else {
                    // For example, a picked "08:30" is sent as "08:30:00".
                    requestMap.put("opentime", tvShopOpenTime.getText().toString() + ":00");
                    requestMap.put("closetime", tvShopCloseTime.getText().toString() + ":00");
                }
                requestMap.put("province", mProvince);//省
                requestMap.put("city", mCity);//市
                requestMap.put("district", mDistrict);//县
                requestMap.put("address", mAddress);//地址
                requestMap.put("lon", mLongitude + "");//经度
                requestMap.put("lat", mLatitude + "");//纬度

                requestMap.put("notice", notice);

                HttpUtil.getInstance().post(PhysicalStoreActivity.this, requestMap, "https://api.app.example/app/api/shops.action", new HttpCallback(PhysicalStoreActivity.this) {
                    @Override
                    public void errorBack(ResultBean result) {
                        super.errorBack(result);
                    }

                    @Override
                    public void successBack(String jsonString) {
                        Log.d(TAG, "successBack: " + jsonString);
                        ResultBean<String> resultBean = JSON.parseObject(jsonString, new TypeReference<ResultBean<String>>() {
                        });
                        // A null or empty data string counts as failure, and the server's error
                        // message is logged and shown.
                        if (resultBean.getData() == null || resultBean.getData().isEmpty()) {
                            Log.d(TAG, resultBean.getErrMsg());
                            ToastUtil.showShort(mContext, resultBean.getErrMsg());
                        } else {
                            ToastUtil.showShort(mContext, "信息提交成功");
                            // On success the dialog from hint closes the activity once its button
                            // is pressed.
                            hint("信息提交成功");


                        }

                    }


                });
                // The animation is stopped on the UI thread as soon as the post has been handed to
                // HttpUtil, without waiting for its response.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pbCommit.stopAnim(new ProgressButton.OnStopAnim() {
                            @Override
                            public void Stop() {

                            }
                        });
                    }
                });

            }

            @Override
            public void fail(String info) {
                // On an upload failure no request is posted; the message is shown and the button
                // animation is stopped so the user can try again.
                Log.d(TAG, "fail: " + info);
                ToastUtil.showShort(mContext, info);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pbCommit.stopAnim(new ProgressButton.OnStopAnim() {
                            @Override
                            public void Stop() {

                            }
                        });
                    }
                });

            }
        });

    }

    /**
     * Shows a dialog with a single button that dismisses it and then finishes the activity.
     */
    private void hint(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage(msg);
        builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.show();
    }

    @NonNull
    private ArrayList<String> setImages() {
        ArrayList<String> list = new ArrayList<>();
        String url1 = ivPhoto1.getTag() == null ? null : ivPhoto1.getTag().toString();
        String url2 = ivPhoto2.getTag() == null ? null : ivPhoto2.getTag().toString();
        String url3 = ivPhoto3.getTag() == null ? null : ivPhoto3.getTag().toString();
        String url4 = ivPhoto4.getTag() == null ? null : ivPhoto4.getTag().toString();
        String inner = ivInnerPhoto.getTag() == null ? null : ivInnerPhoto.getTag().toString();
        String outer = ivOuterPhoto.getTag() == null ? null : ivOuterPhoto.getTag().toString();
        String logo = ivLogo.getTag() == null ? null : ivLogo.getTag().toString();
        list.add(url1);
        list.add(url2);
        list.add(url3);
        list.add(url4);
        list.add(inner);
        list.add(outer);
        list.add(logo);
        return list;
    }

    /**
     * Stores the target view in iv before the dialog opens, because the gallery and camera
     * callbacks carry no view and setView fills whatever iv holds.
     */
    private void showSelectDialog(UpImgView iv) {
        this.iv = iv;
        View view = getLayoutInflater().inflate(R.layout.dialog_photo_choose, null);

        final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        /**尺寸定位*/
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        //设置对话框宽度铺满全屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Applies the edited width, height and offset to the dialog window.
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        Button btn_picture = (Button) window.findViewById(R.id.btn_picture);
        Button btn_photo = (Button) window.findViewById(R.id.btn_photo);
        Button btn_cancle = (Button) window.findViewById(R.id.btn_cancle);
        btn_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each chooser button starts its pick and then dismisses the sheet; the pick
                // result comes back through mOnHanlderResultCallback.
                GalleryFinal.openGallerySingle(PICK_PHOTO, mOnHanlderResultCallback);//选择相册里的图片
                dialog.dismiss();
            }
        });
        btn_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GalleryFinal.openCamera(TAKE_CAMERA, mOnHanlderResultCallback);// 打开相机
                dialog.dismiss();
            }
        });
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * 图片压缩并显示
     *
     * @param file
     */
    private void lubanCompress(File file) {
        // THIRD_GEAR sets the compression level. On success the compressed file goes to setView;
        // on error a toast appears and the slot keeps its earlier state.
        Luban.get(this)
                .load(file)                     //传人要压缩的图片
                .putGear(Luban.THIRD_GEAR)      //设定压缩档次
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        setView(file);


                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        Log.d(TAG, "onError: " + e);
                        ToastUtil.showShort(mContext, "图片处理失败，请重新选择");
                    }
                }).launch();    //启动压缩
    }

    /**
     * Reads the shared currentSelected and iv when compression finishes, so if another slot was
     * tapped in the meantime the image goes to that newer slot.
     */
    private void setView(File file) {
        final String cropPath = file.getAbsolutePath();
        // The path is counted right away, but the view tag is set only once the bitmap is ready,
        // so mImageMap can reach seven before every tag exists.
        mImageMap.put(currentSelected, cropPath);
        Log.d(TAG, "onEvent: " + cropPath);
        Glide.with(mContext).load(cropPath)
                .asBitmap()
                .override(200, 200)
                .placeholder(R.mipmap.icon_define)
                .error(R.mipmap.icon_define)
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {

                        // The bitmap is loaded at 200 by 200 for display only; the tag keeps the
                        // full compressed path, and that path is what gets uploaded.
                        iv.setImageBitmap(resource);
                        iv.setTag(cropPath);
                    }
                });
    }

    /**
     * Requests the tag list for the current type using the stored token and user id.
     */
    protected void initNewData() {


        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("token", SpUtils.getString(PhysicalStoreActivity.this, "tokens"));
        requestMap.put("userid", SpUtils.getString(PhysicalStoreActivity.this, "userid"));
        requestMap.put("type", type + "");

        HttpUtil.getInstance().post(PhysicalStoreActivity.this, requestMap, "https://api.app.example/app/api/shopTags.action", new HttpCallback(PhysicalStoreActivity.this) {
            @Override
            public void successBack(String jsonString) {
                ResultBean<List<ShopTagsInfo>> resultBean = JSON.parseObject(jsonString, new TypeReference<ResultBean<List<ShopTagsInfo>>>() {
                });
                // A null or empty tag list is only logged, so the grid stays empty and the tag
                // check in commitData cannot pass.
                if (resultBean.getData() != null && !resultBean.getData().isEmpty()) {
                    adapter.setData(resultBean.getData());
                } else {
                    Log.d(TAG, "successBack: 获取失败");
                }


            }


        });

    }


}
