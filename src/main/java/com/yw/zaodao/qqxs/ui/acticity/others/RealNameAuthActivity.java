/*
 * Lets a user submit a real-name check, or see its status; the check uses a name, an ID number and
 * three ID photos. The screen mode comes from an int intent extra read in initView and applied in
 * setUpView, so setUpView relies on initView having run first. Mode 0 keeps the form and hides the
 * status area; 1, 2 and 3 hide the form and show a pass, pending or failed status, and the failed
 * status offers a button that brings the form back. Photo picks go through GalleryFinal, and their
 * local paths collect in commonBean. Submitting validates the input, uploads the three photos,
 * then posts the returned URLs with the name and number and closes the screen on success.
 */
package com.yw.zaodao.qqxs.ui.acticity.others;

import android.support.v4.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.BaseActivity;
import com.yw.zaodao.qqxs.http.httpManage.HttpUtil;
import com.yw.zaodao.qqxs.http.interfaces.CommonHttpCallback;
import com.yw.zaodao.qqxs.http.interfaces.UploadPhotosInterface;
import com.yw.zaodao.qqxs.models.bean.CommonBean;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.util.ImageUpUtil;
import com.yw.zaodao.qqxs.util.LogUtil;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.StringUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 实名认证
 */
public class RealNameAuthActivity extends BaseActivity implements GalleryFinal.OnHanlderResultCallback {

    /**
     * Status codes carried in the intent extra. The value 0 is the default and means the form is
     * editable.
     */
    public static final int REAL_PASS = 1;
    public static final int REAL_LOADING =2;
    public static final int REAL_NOT_PASS = 3;

    @BindView(R.id.real_name_scroll)
    ScrollView scrollView;

    @BindView(R.id.real_name_submit)
    Button realNameSubmit;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    //姓名
    @BindView(R.id.auth_real_name_et)
    EditText authRealNameEt;
    // 证件号码
    @BindView(R.id.auth_card_num_et)
    EditText authCardNumEt;
    @BindView(R.id.auth_front_img)
    ImageView authFrontImg;
    @BindView(R.id.auth_reverse_img)
    ImageView authReverseImg;
    @BindView(R.id.auth_inhead_img)
    ImageView authInheadImg;

    @BindView(R.id.real_name_auth_image)
    ImageView realNameAuthImage;
    @BindView(R.id.real_name_auth_button)
    TextView realNameAuthButton;
    @BindView(R.id.real_name_auth_ll)
    LinearLayout realNameAuthLl;

    /**
     * Holds the form's values: Str1 is the name, Str2 the ID number, and Str3, Str4 and Str5 the
     * local paths of the front, reverse and inhead photos.
     */
    CommonBean commonBean = new CommonBean();

    /**
     * Values outside 0 to 3 match no branch in setUpView and leave the layout as inflated.
     */
    private int currentStatus;// 状态
    @Override
    protected int rootView() {
        return R.layout.activity_real_name_auth;
    }

    @Override
    protected void initView() {
        toolbarTitle.setText("实名认证");
        // The extra key is this class's name; a caller that leaves it out gets 0, and so the
        // editable form.
        currentStatus =getIntent().getIntExtra(RealNameAuthActivity.class.getName(), 0);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setUpView() {
        // The pending branch compares against the literal 2, which equals REAL_LOADING.
        if(currentStatus==0){   // 可编辑
            realNameAuthLl.setVisibility(View.GONE);
        }else if(currentStatus==2){  // 认证中
            realNameAuthImage.setImageResource(R.mipmap.icon_renzheng_loading); // 审核中
            scrollView.setVisibility(View.GONE);
            realNameSubmit.setVisibility(View.GONE);
            realNameAuthButton.setText("审核中");
        }else if(currentStatus==REAL_NOT_PASS){  // 认证不成功
            scrollView.setVisibility(View.GONE);
            realNameSubmit.setVisibility(View.GONE);
            realNameAuthImage.setImageResource(R.mipmap.icon_renzheng_no); //失败
            realNameAuthButton.setText("重新审核");
            // Only the failed state gets a listener, so the status button does nothing in the pass
            // and pending states.
            realNameAuthButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    resetAudit();
                }
            });
        }else if(currentStatus==REAL_PASS){  // 认证成功
            scrollView.setVisibility(View.GONE);
            realNameSubmit.setVisibility(View.GONE);
            realNameAuthImage.setImageResource(R.mipmap.icon_renzheng_yes); //成功
            realNameAuthButton.setText("审核通过");
        }

    }
    /**
     * Shows the form and submit button again and hides the status area, so the user can fill in
     * and resubmit.
     */
    private void resetAudit(){  // 重新审核
        scrollView.setVisibility(View.VISIBLE);
        realNameSubmit.setVisibility(View.VISIBLE);
        realNameAuthLl.setVisibility(View.GONE);
    }
    @OnClick(R.id.real_name_submit)
    public void clickSubmit() {
        // Checks run in the order name, ID number, photos, and the first failure shows a toast and
        // returns. Nothing is uploaded unless all five values are non-empty.
        if (StringUtil.isEmpty(authRealNameEt.getText().toString())) {
            Toast.makeText(mContext, "姓名不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtil.isEmpty(authCardNumEt.getText().toString())) {
            Toast.makeText(mContext, "身份证号码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // The text fields are copied into commonBean before the photo check, so they are stored
        // even when that check fails.
        commonBean.setStr1(authRealNameEt.getText().toString());
        commonBean.setStr2(authCardNumEt.getText().toString());
        if(StringUtil.isEmpty(commonBean.Str3)||StringUtil.isEmpty(commonBean.Str4)||StringUtil.isEmpty(commonBean.Str5)){
            Toast.makeText(mContext, "请完整添加身份证照片", Toast.LENGTH_SHORT).show();
            return;
        }
        submitRealNameAuthImg();
    }
    /**
     * Each picker allows one photo, with crop and camera enabled, and passes the tapped view's ID
     * as request code so onHanlderSuccess knows which slot to fill.
     */
    @OnClick(R.id.auth_front_img)
    public void clickFrontImg(View view){
        FunctionConfig functionConfig = new FunctionConfig.Builder().setEnableCrop(true)
                .setEnableCamera(true).build();
        GalleryFinal.openGallerySingle(R.id.auth_front_img, functionConfig, this);

    }
    @OnClick(R.id.auth_reverse_img)
    public void clckReverseImg(View view){
        FunctionConfig functionConfig = new FunctionConfig.Builder().setEnableCrop(true)
                .setEnableCamera(true).build();
        GalleryFinal.openGallerySingle(R.id.auth_reverse_img, functionConfig, this);
    }
    @OnClick(R.id.auth_inhead_img)
    public void clickInHeadImg(View view){
        FunctionConfig functionConfig = new FunctionConfig.Builder().setEnableCrop(true)
                .setEnableCamera(true).build();
        GalleryFinal.openGallerySingle(R.id.auth_inhead_img, functionConfig, this);
    }
    /**
     * Dispatches on the request code and uses only the first result. A null or empty list leaves
     * the slot and its preview unchanged, and picking again for the same slot replaces its path.
     */
    @Override
    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
        if (reqeustCode == R.id.auth_front_img) {
            if (resultList != null && resultList.size() > 0) {
                commonBean.setStr3(resultList.get(0).getPhotoPath());
                Glide.with(this).load(resultList.get(0).getPhotoPath()).into(authFrontImg);
            }
        }else if(reqeustCode == R.id.auth_reverse_img) {
            if (resultList != null && resultList.size() > 0) {
                commonBean.setStr4(resultList.get(0).getPhotoPath());
                Glide.with(this).load(resultList.get(0).getPhotoPath()).into(authReverseImg);
            }
        }else if(reqeustCode == R.id.auth_inhead_img) {
            if (resultList != null && resultList.size() > 0) {
                commonBean.setStr5(resultList.get(0).getPhotoPath());
                Glide.with(this).load(resultList.get(0).getPhotoPath()).into(authInheadImg);
            }
        }

    }

    @Override
    public void onHanlderFailure(int requestCode, String errorMsg) {

    }

    /*     提交认证 上传图片 */
    private void submitRealNameAuthImg(){
        // The loading dialog stays up until the failure callback or the server reply dismisses it.
        showMaterialLoading("正在上传...");
        // The list is built in the order front, reverse, inhead.
        ArrayList<String> imgList =new ArrayList<>();
        imgList.add(commonBean.getStr3());
        imgList.add(commonBean.getStr4());
        imgList.add(commonBean.getStr5());
        //上传图片
        ImageUpUtil.uploadPhotos(imgList, new UploadPhotosInterface<ArrayList<String>>() {
            @Override
            public void uploadsuccess(ArrayList<String> backmsg) {
                submitRealNameAuthInfo(backmsg); // 提交信息
            }
            @Override
            public void fail(final String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dissmisMaterialLoading();
                        LogUtil.e("TAG", msg);
                        Toast.makeText(mContext, "上传图片失败" + msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
private void submitRealNameAuthInfo(ArrayList<String> imgUrl){
    Map<String, String> params = new ArrayMap<>();
    // Token and user ID are read from shared preferences under the keys "tokens" and "userid".
    params.put("token", SpUtils.getString(App.getInstance(), "tokens")+"");
    params.put("userId", SpUtils.getString(App.getInstance(), "userid")+"");

    // StringUtil joins the uploaded image URLs into a single parameter value.
    params.put("photoURL", StringUtil.getImageForParamsmToUrl(imgUrl));
    params.put("realName", commonBean.getStr1());
    params.put("codeNumber", commonBean.getStr2());

    HttpUtil.getInstance().postCommon(this, params, "https://api.appserver.example/app/api/approveIdentity.action",new CommonHttpCallback<ResultBean<Boolean>>() {
        @Override
        public ResultBean<Boolean> parse(String data) {
            Gson gson = new Gson();
            Type objectType = new TypeToken<ResultBean<Boolean>>() {
            }.getType();
            ResultBean<Boolean> resultBean = gson.fromJson(data, objectType);
            return resultBean;
        }

        @Override
        public void success(ResultBean<Boolean> resultBean) {
            dissmisMaterialLoading();
            // The screen closes only when the server reports success and returns non-null data.
            // Otherwise the error code and message are shown and the form stays for another try.
            if(resultBean.isSucceed()&&resultBean.getData()!=null){
                Toast.makeText(mContext, "提交成功", Toast.LENGTH_SHORT).show();
                finish();
            }else{
                Toast.makeText(mContext, resultBean.getErrCode() +resultBean.getErrMsg(), Toast.LENGTH_SHORT).show();
            }
        }
        @Override
        public void fail(int errCode, String errMsg) {
            LogUtil.e("TAG", errMsg);
            Toast.makeText(mContext, errMsg+"", Toast.LENGTH_SHORT).show();
            dissmisMaterialLoading();
        }
    });
}

}
