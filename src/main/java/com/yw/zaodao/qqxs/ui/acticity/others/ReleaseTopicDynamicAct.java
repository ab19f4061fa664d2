/*
 * Screen for publishing an entry to an activity, as either photos or text, chosen by Intent extras
 * read in initView. The "Picture" extra decides whether the photo list or the details field is
 * shown. "MainType" is stored with setType and decides whether the title field is shown and
 * length-checked, and "joyActivityId" is sent along with the post. GalleryFinal results are
 * appended to the CusEditPicRecycler. On submit, uploadImages validates the inputs for the chosen
 * mode and uploads any photos with ImageUpUtil, then submitDynamic posts the title, details,
 * images, activity id and type; a successful post only finishes the screen.
 */
package com.yw.zaodao.qqxs.ui.acticity.others;

import android.Manifest;
import android.support.v4.util.ArrayMap;
import android.view.View;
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
import com.yw.zaodao.qqxs.util.ImageUpUtil;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.StringUtil;
import com.yw.zaodao.qqxs.widget.CusEditPicRecycler;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ReleaseTopicDynamicAct extends PermissionActivity implements GalleryFinal.OnHanlderResultCallback {

    @BindView(R.id.release_dynamic_recyclerview)
    CusEditPicRecycler releaseDynamicRecyclerview;
    @BindView(R.id.release_dynamic_submit)
    Button releaseDynamicSubmit;
    @BindView(R.id.release_dynamic_edit)
    EditText releaseDynmicEdit;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Details field for text mode; it is visible only when the "Picture" extra is false.
     */
    @BindView(R.id.release_dynamic_content)
    EditText releaseDynamicContent;
    /**
     * Overwritten in initView from the Intent and may become null if the extra is absent;
     * submitDynamic sends an empty string in that case.
     */
    String joyActivityId = "";
    /**
     * Set in initView to false when the "Picture" extra is true, which makes uploadImages require
     * photos, and to true otherwise, which makes it require details text.
     */
    boolean isPicture;


    static final int REQUEST_CODE_GALLERY_ADD = 1;

    @Override
    protected int rootView() {
        return R.layout.activity_release_topic_dynamic;
    }

    @Override
    protected void initView() {
        // A missing "MainType" gives -1, which neither hides the title field nor triggers the
        // 10-character title check.
        setType(getIntent().getIntExtra("MainType", -1));
        joyActivityId = getIntent().getStringExtra("joyActivityId");
        // Only the input for the chosen mode is visible; the other stays bound but hidden.
        if (getIntent().getBooleanExtra("Picture", false)) {
            isPicture = false;
            releaseDynamicRecyclerview.setVisibility(View.VISIBLE);
            releaseDynamicContent.setVisibility(View.GONE);
            toolbarTitle.setText("发布图片活动");
        } else {
            isPicture = true;
            toolbarTitle.setText("发布文字活动");
            releaseDynamicRecyclerview.setVisibility(View.GONE);
            releaseDynamicContent.setVisibility(View.VISIBLE);
        }
        // With type 1 the title field is hidden, and the title length check in uploadImages
        // applies only to type 0.
        if (getType() == 1)
            releaseDynmicEdit.setVisibility(View.GONE);
    }

    @Override
    protected void setUpView() {
        // Same limit as the other release screen: the gallery allows 9 minus the photos already
        // shown, so with 4 shown, 5 more can be picked.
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

                        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY_ADD, functionConfig, ReleaseTopicDynamicAct.this);

                    }
                }, R.string.read_write_file, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);


            }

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
        // Paths come from getStr1 of each recycler entry; in text mode the recycler is hidden, so
        // no photos can be added and the list stays empty.
        List<String> upLoadimages = new ArrayList<>();
        for (CommonBean commonBean : releaseDynamicRecyclerview.getPhotoList()) {
            upLoadimages.add(commonBean.getStr1());
        }
        // All input checks for this screen run in uploadImages, not here.
        uploadImages(upLoadimages);
    }

    @Override
    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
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
        // Photo mode needs at least one photo and text mode needs non-empty details; each failing
        // check shows a toast and returns before any upload.
        if (!isPicture) {
            if (upLoadimages.size() < 1) {
                Toast.makeText(mContext, "请选择图片", Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            if (StringUtil.isEmpty(releaseDynamicContent.getText().toString())) {
                Toast.makeText(mContext, "请输入内容", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // For type 0 the title must have at least 10 characters: a 9-character title is rejected
        // and a 10-character one passes.
        if (getType() == 0) {
            if (releaseDynmicEdit.getText().toString().length() < 10) {
                showToast("标题不得少于10字");
                return;
            }
        }
        // With no photos there is no upload and no loading dialog, and the null image list becomes
        // an empty photoURL.
        if (upLoadimages.size() < 1) {
            submitDynamic(null);
        } else {
            showMaterialLoading("正在发布...");
            final ImageUpUtil mImageUpUtil = new ImageUpUtil();
            // The cast holds because releaseDynamicSubmit builds an ArrayList.
            mImageUpUtil.uploadPhotos((ArrayList<String>) upLoadimages, new UploadPhotosInterface<ArrayList<String>>() {
                @Override
                public void uploadsuccess(ArrayList<String> strings) {
                    submitDynamic(strings);
                }

                @Override
                public void fail(final String msg) {
                    // The upload failure is moved onto the UI thread before the dialog is
                    // dismissed and the message shown.
                    ReleaseTopicDynamicAct.this.runOnUiThread(new Runnable() {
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

    private void submitDynamic(ArrayList<String> imgUrls) {
        // Asks HttpUtil to cancel requests tied to this activity before posting.
        HttpUtil.getInstance().cancel(this);
        Map<String, String> params = new ArrayMap<>();
        params.put("token", "" + SpUtils.getString(App.getInstance(), "tokens"));
        params.put("userId", "" + SpUtils.getString(App.getInstance(), "userid"));
        // Both text fields are always sent, even when hidden, and a null Editable becomes an empty
        // string.
        params.put("title", releaseDynmicEdit.getText() == null ? "" : "" + releaseDynmicEdit.getText().toString());
        params.put("details", releaseDynamicContent.getText() == null ? "" : "" + releaseDynamicContent.getText().toString());
        params.put("photoURL", imgUrls == null ? "" : "" + StringUtil.getImageForParamsmToUrl(imgUrls));
        // Voice fields are always sent empty.
        params.put("voiceURL", "");
        params.put("voiceTime", "");
        params.put("joyActivityId", joyActivityId == null ? "" : joyActivityId);
        // The stored type is sent as text, so a missing "MainType" extra sends "-1".
        params.put("type", "" + getType());
        HttpUtil.getInstance().postCommon(this, params, "https://api.publish.example/api/publishActivity.action", new CommonHttpCallback<ResultBean<Boolean>>() {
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
                ReleaseTopicDynamicAct.this.finish();
            }

            @Override
            public void fail(int errCode, String errMsg) {
                // Error code and message are concatenated into one toast.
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
