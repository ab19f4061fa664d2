/*
 * Screen for publishing a post of text, photos, or both. Photos are picked through GalleryFinal
 * once the camera and storage permissions are granted, and each picked path is appended to the
 * CusEditPicRecycler as a CommonBean. On submit the paths are read back from that list. If there
 * are any, they are uploaded first with ImageUpUtil and the returned strings are handed to
 * submitDynamic, which posts the text, the images and location values stored in SpUtils. A
 * successful post opens NearbyPersionActivity and finishes this screen, and onDestroy cancels
 * requests tied to the activity.
 */
package com.yw.zaodao.qqxs.ui.acticity.others;

import android.Manifest;
import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.PermissionActivity;
import com.yw.zaodao.qqxs.http.httpManage.HttpUtil;
import com.yw.zaodao.qqxs.http.interfaces.CommonHttpCallback;
import com.yw.zaodao.qqxs.http.interfaces.UploadPhotosInterface;
import com.yw.zaodao.qqxs.models.bean.CommonBean;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.ui.acticity.NearbyPersionActivity;
import com.yw.zaodao.qqxs.util.ImageUpUtil;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.StringUtil;
import com.yw.zaodao.qqxs.widget.CusEditPicRecycler;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements GalleryFinal's result callback itself, so the gallery opened from setUpView reports
 * picked photos back to onHanlderSuccess.
 */
public class ReleaseDynamicAct extends PermissionActivity implements GalleryFinal.OnHanlderResultCallback {

    /**
     * Holds the photos picked so far; releaseDynamicSubmit reads image paths only from this list.
     */
    @BindView(R.id.release_dynamic_recyclerview)
    CusEditPicRecycler releaseDynamicRecyclerview;
    @BindView(R.id.release_dynamic_submit)
    Button releaseDynamicSubmit;
    @BindView(R.id.release_dynamic_edit)
    EditText releaseDynmicEdit;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;


    /**
     * Request code passed to GalleryFinal; onHanlderSuccess does not check the code it gets back,
     * so every result is treated as an add.
     */
    static final int REQUEST_CODE_GALLERY_ADD = 1;

    @Override
    protected int rootView() {
        return R.layout.activity_release_dynamic;
    }

    @Override
    protected void initView() {
        toolbarTitle.setText("发布动态");
    }

    @Override
    protected void setUpView() {
        // The add tile reports how many photos are already shown, so the gallery limit is what
        // remains of nine: with 3 shown, 6 more can be picked.
        releaseDynamicRecyclerview.setItemClickPhotoListener(new CusEditPicRecycler.ItemClickPhotoListener() {


            @Override
            public void clickAddImageCallback(final int hasImageSize) {
                //添加图片
                checkPermission(new PermissionActivity.CheckPermListener() {//检查权限
                    @Override
                    public void superPermission() {
                        //有权限去干的事情

                        final FunctionConfig functionConfig = new FunctionConfig.Builder()
                                .setEnableCamera(true)
                                .setEnableEdit(false)
                                .setEnablePreview(true)
                                .setMutiSelectMaxSize(9 - hasImageSize).build();

                        // Passing this activity as the callback routes picked photos to
                        // onHanlderSuccess.
                        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY_ADD, functionConfig, ReleaseDynamicAct.this);

                    }
                }, R.string.read_write_file, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);


            }

            // Tapping an existing photo does nothing on this screen.
            @Override
            public void clickGeneralImageCallback(List<CommonBean> commonBeanList, int position) {
            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.release_dynamic_submit)
    public void releaseDynamicSubmit() {
        // The path list is rebuilt from the recycler on each submit, using getStr1 of each entry,
        // which onHanlderSuccess filled with the local photo path.
        List<String> upLoadimages = new ArrayList<>();
        for (CommonBean commonBean : releaseDynamicRecyclerview.getPhotoList()) {
            upLoadimages.add(commonBean.getStr1());
        }
        // Only a post with neither text nor a photo is rejected; text alone, photos alone or both
        // go through.
        if (StringUtil.isEmpty(releaseDynmicEdit.getText().toString()) && upLoadimages.size() < 1) {
            Toast.makeText(mContext, "请添加内容或图片", Toast.LENGTH_SHORT).show();
            return;
        }
        uploadImages(upLoadimages);
    }

    @Override
    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
        // Each picked photo is wrapped as a CommonBean carrying its local path and the value 1,
        // and the whole batch is appended at once.
        List<CommonBean> photoList = new ArrayList<>();
        for (PhotoInfo photoInfo : resultList) {
            CommonBean commonBean = new CommonBean(photoInfo.getPhotoPath(), 1);
            photoList.add(commonBean);
        }
        releaseDynamicRecyclerview.addPhotoSource(photoList);
    }

    @Override
    public void onHanlderFailure(int reqeustCode, String errorMsg) {

    }

    private void uploadImages(List<String> upLoadimages) {
        // An empty list skips both the upload and the loading dialog and posts text only with a
        // null image list.
        if (upLoadimages != null) {
            if (upLoadimages.size() < 1) {
                submitDynamic(null);
            } else {
                // The dialog opened here is dismissed by the upload failure path below or by
                // either callback in submitDynamic.
                showMaterialLoading("正在发布...");
                final ImageUpUtil mImageUpUtil = new ImageUpUtil();
                // The cast holds because releaseDynamicSubmit always builds an ArrayList.
                mImageUpUtil.uploadPhotos((ArrayList<String>) upLoadimages, new UploadPhotosInterface<ArrayList<String>>() {
                    @Override
                    public void uploadsuccess(ArrayList<String> strings) {
                        // The post starts only after the upload has returned its strings.
                        submitDynamic(strings);
                    }

                    @Override
                    public void fail(final String msg) {
                        // The failure is moved onto the UI thread before the dialog and toast are
                        // touched.
                        ReleaseDynamicAct.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dissmisMaterialLoading();
                                Toast.makeText(mContext, "" + msg, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
            }
        }
    }

    private void submitDynamic(ArrayList<String> imgUrls) {
        // Asks HttpUtil to cancel requests tied to this activity before starting the new post.
        HttpUtil.getInstance().cancel(this);
        Map<String, String> params = new ArrayMap<>();
        params.put("token", "" + SpUtils.getString(App.getInstance(), "tokens"));
        params.put("userId", "" + SpUtils.getString(App.getInstance(), "userid"));
        params.put("desc", releaseDynmicEdit.getText().toString());
        // A null list, from a text-only post, sends an empty photoURL; otherwise StringUtil turns
        // the uploaded strings into one value.
        params.put("photoURL", imgUrls == null ? "" : "" + StringUtil.getImageForParamsmToUrl(imgUrls));
        // Location and place fields come from values already stored in SpUtils; this screen does
        // not refresh them.
        params.put("lat", SpUtils.getString(App.getInstance(), "LOCATION_LAT"));
        params.put("lon", SpUtils.getString(App.getInstance(), "LOCATION_LON"));
        params.put("community", SpUtils.getString(App.getInstance(), "current_place"));
        params.put("district", SpUtils.getString(App.getInstance(), "district"));
        params.put("city", SpUtils.getString(App.getInstance(), "city"));
        params.put("province", SpUtils.getString(App.getInstance(), "province"));
        params.put("POIId", SpUtils.getString(App.getInstance(), "poi_id"));
        HttpUtil.getInstance().postCommon(this, params, "https://api.publish.example/api/publishFreshNews.action", new CommonHttpCallback<ResultBean<Boolean>>() {
            @Override
            public ResultBean<Boolean> parse(String data) {
                Gson gson = new Gson();
                Type objectType = new TypeToken<ResultBean<Boolean>>() {
                }.getType();
                ResultBean<Boolean> bean = gson.fromJson(data, objectType);
                return bean;
            }

            @Override
            public void success(ResultBean<Boolean> data) {
                dissmisMaterialLoading();
                Toast.makeText(mContext, "发布成功", Toast.LENGTH_SHORT).show();
                ReleaseDynamicAct.this.startActivity(new Intent(ReleaseDynamicAct.this, NearbyPersionActivity.class));
                ReleaseDynamicAct.this.finish();
            }

            @Override
            public void fail(int errCode, String errMsg) {
                dissmisMaterialLoading();
                Toast.makeText(mContext, errCode + errMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels requests tied to this activity so none stay pending once it is gone.
        super.onDestroy();
        HttpUtil.getInstance().cancel(this);
    }
}
