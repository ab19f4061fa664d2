/*
 * Lets a buyer rate an order. Two star bars score the delivery and the shop, a text box holds the
 * review, and a photo strip is filled from the GalleryFinal picker. The order number, the current
 * status and the dish tags arrive as intent extras, and the tags are both shown as labels and sent
 * back with the review. Pressing commit checks the ratings and the text, uploads any photos
 * through ImageUpUtil, then posts the form with the list the upload returns. The server reply
 * becomes a message to mHandler, which either closes the screen or sends the user to login.
 */
package com.yw.zaodao.qqxs.ui.acticity.business;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.ZrbBaseActivity;
import com.yw.zaodao.qqxs.databinding.ActivityBizEvaluateBinding;
import com.yw.zaodao.qqxs.http.interfaces.UploadPhotosInterface;
import com.yw.zaodao.qqxs.models.bean.CommonBean;
import com.yw.zaodao.qqxs.models.bean.OrderInfoDetail;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.ui.acticity.login.LoginActivity;
import com.yw.zaodao.qqxs.util.DeviceUtils;
import com.yw.zaodao.qqxs.util.ImageUpUtil;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.StringUtil;
import com.yw.zaodao.qqxs.util.ToastUtil;
import com.yw.zaodao.qqxs.widget.CusEditPicRecycler;
import com.yw.zaodao.qqxs.widget.RatingBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class BizEvaluateActivity extends ZrbBaseActivity implements GalleryFinal.OnHanlderResultCallback {


    /**
     * Every view this screen touches is reached through this binding, so it must be set before
     * initView runs.
     */
    private ActivityBizEvaluateBinding bizEvaluateBinding;
    /**
     * Passed to GalleryFinal when the picker opens; onHanlderSuccess does not check it, because
     * this screen opens only one picker.
     */
    private static final int REQUEST_CODE_GALLERY_ADD = 1;

    /**
     * Dish tags from the intent, shown by setFlowLayout and sent as the orderdishes parameter;
     * null when the extra is absent.
     */
    private ArrayList<String> tags;
    /**
     * Shop rating as a whole number; it stays 0 until the shop bar reports a change, and 0 blocks
     * submission in uploadImageages.
     */
    private int biz;
    private String ordernum;
    /**
     * Defaults to -1 when the extra is missing; sent back unchanged as curorderstatue.
     */
    private int curorderstatue;
    /**
     * Delivery rating, with the same rule as biz: 0 means not yet rated.
     */
    private int deliver;
    /**
     * 用户退出
     */
    private static final int LOGIN_OUT = 1;
    /**
     * Message code for a finished review; it must differ from LOGIN_OUT because both go through
     * one switch in mHandler.
     */
    private static final int SUCCESS = 2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout and returns the binding in one call; initView dereferences
        // bizEvaluateBinding, so this must come first.
        bizEvaluateBinding = DataBindingUtil.setContentView(this,R.layout.activity_biz_evaluate);
        // The extras bundle is used without a null check, so the launching intent must carry
        // extras.
        Bundle bundle = getIntent().getExtras();
        curorderstatue = bundle.getInt("curorderstatue",-1);
        ordernum = bundle.getString("ordernum");
        tags = bundle.getStringArrayList("tags");
        initView();
    }
    //动态添加标签
    private void setFlowLayout() {
        // A missing tags extra leaves the label area empty.
        if (tags!=null) {
            for (String s : tags) {
                TextView textView = new TextView(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(DeviceUtils.dipToPX(this, 10), DeviceUtils.dipToPX(this, 8), DeviceUtils.dipToPX(this, 0), DeviceUtils.dipToPX(this, 0));
                textView.setLayoutParams(layoutParams);
                textView.setBackgroundResource(R.drawable.item_all_skill_normal);
                textView.setText(s);
                // The size is set in raw pixels from a 12 dp conversion, so it follows screen
                // density but not the user's font scale.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DeviceUtils.dipToPX(App.getInstance(), 12));
                textView.setGravity(Gravity.CENTER);
                textView.setPadding(DeviceUtils.dipToPX(this, 8), DeviceUtils.dipToPX(this, 3),
                        DeviceUtils.dipToPX(this, 8), DeviceUtils.dipToPX(this, 3));
                textView.setTextColor(ContextCompat.getColor(this, R.color.colorSignText));
                bizEvaluateBinding.bizFlowlayout.addView(textView);
            }
        }
    }

    /**
     * Until this runs, both ratings stay 0 and the commit button does nothing.
     */
    private void initView(){
        setFlowLayout();
        bizEvaluateBinding.bizRecyclerview.setItemClickPhotoListener(new CusEditPicRecycler.ItemClickPhotoListener() {
            @Override
            public void clickGeneralImageCallback(List<CommonBean> photoList, int position) {

            }

            @Override
            public void clickAddImageCallback(final int hasphotoSize) {
                // The picker opens only after checkPermission calls superPermission for the camera
                // and storage permissions.
                checkPermission(new CheckPermListener() {
                    @Override
                    public void superPermission() {
                        FunctionConfig config = new FunctionConfig.Builder()
                                .setEnableCamera(true)
                                .setEnableEdit(false)
                                .setEnablePreview(true)
                                .setMutiSelectMaxSize(9 - hasphotoSize)
                                .build();
                        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY_ADD, config, BizEvaluateActivity.this);
                    }
                }, R.string.read_write_file, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);

            }
        });
        bizEvaluateBinding.easeTitle.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bizEvaluateBinding.deliverRating.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // The float is truncated, so 4.5 is stored as 4, and any value below 1 still
                // counts as unrated.
                deliver =(int)RatingCount;
            }
        });
        bizEvaluateBinding.bizRating.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener(){

            @Override
            public void onRatingChange(float RatingCount) {
                biz = (int)RatingCount;
            }
        });
        bizEvaluateBinding.btnCommit.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                // Collects each entry's getStr1 value in display
                                                                // order for the upload.
                                                                List<String> upLoadImagesList = new ArrayList<>();
                                                                for (CommonBean commonBean : bizEvaluateBinding.bizRecyclerview.getPhotoList()) {
                                                                    upLoadImagesList.add(commonBean.getStr1());
                                                                }
                                                                uploadImageages(upLoadImagesList);
                                                            }

                                                        }
        );

    }

    @Override
    public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
        List<CommonBean> generalPhotoList = new ArrayList<>();
        for (PhotoInfo photoInfo : resultList) {
            generalPhotoList.add(new CommonBean(photoInfo.getPhotoPath(), 1));
        }
        bizEvaluateBinding.bizRecyclerview.addPhotoSource(generalPhotoList);
    }

    @Override
    public void onHanlderFailure(int requestCode, String errorMsg) {

    }
    /**
     * Checks the delivery rating, then the shop rating, then the text, and stops with a toast at
     * the first one missing. With no photos it posts at once. Otherwise it uploads the paths and
     * posts the list that uploadsuccess returns in place of them.
     */
    private void uploadImageages(List<String> upLoadimages){
        final String msg = bizEvaluateBinding.etBizEvaluate.getText().toString();
        if (deliver == 0){
            ToastUtil.showShort(this, "请对配送服务进行评分");
        }
        else if(biz == 0){
            ToastUtil.showShort(this, "请对商家进行评分");
        }
        else if (TextUtils.isEmpty(msg)) {
            ToastUtil.showShort(this, "请输入评价内容");
        } else if (upLoadimages.size() < 1) {
            // An empty list still goes to commitEvaluate, which builds the imgages parameter from
            // it.
            commitEvaluate(upLoadimages,msg);
        } else {
            showMaterialLoading("正在上传图片...");
            ImageUpUtil imageUpUtil = new ImageUpUtil();
            // The cast holds because the commit click handler always passes an ArrayList.
            imageUpUtil.uploadPhotos((ArrayList<String>) upLoadimages, new UploadPhotosInterface<ArrayList<String>>() {
                @Override
                public void uploadsuccess(ArrayList<String> strings) {
                    dissmisMaterialLoading();
                    commitEvaluate(strings,msg);

                }

                @Override
                public void fail(final String msg) {
                    // On failure nothing is posted, so the user can press commit again.
                    dissmisMaterialLoading();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(BizEvaluateActivity.this, "" + msg, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
        }



    }
    /**
     * Reads the saved token and user id, shows a loading dialog and posts the review form. The
     * reply is parsed once as a plain ResultBean for the flag and error code, then again for the
     * OrderInfoDetail payload.
     */
    private void commitEvaluate(List<String> images, String msg){
        String token = SpUtils.getString(getApplication(), "tokens");
        String userid = SpUtils.getString(getApplication(), "userid");
        // Wrapped in runOnUiThread because this method is reached from the upload callback as well
        // as from the click handler.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showMaterialLoading("正在评价..");
            }
        });
        Map<String,String> map = new HashMap<>();
        map.put("token",token);
        map.put("userid",userid);
        map.put("ordernum",ordernum);
        // Numbers are sent as text by concatenation; for example, a shop rating of 4 goes out as
        // "4".
        map.put("curorderstatue",""+curorderstatue);
        map.put("rate",""+biz);
        map.put("ratedelivery",""+deliver);
        map.put("msg",msg);
        // A null list becomes an empty string. Otherwise StringUtil.getImageForParamsmToUrl joins
        // the list into one value, and the dish tags use the same helper.
        map.put("imgages",images == null ? "" : ""+StringUtil.getImageForParamsmToUrl(images));
        map.put("orderdishes",tags == null ? "" : ""+ StringUtil.getImageForParamsmToUrl(tags));
        OkHttpUtils.post()
                .url("https://api.shop.example/api/buyerassessorder.action")
                .params(map)
                .build()
                .execute(new StringCallback() {
                         @Override
                         public void onError(Call call, Exception e, int id) {
                             runOnUiThread(new Runnable() {
                                 @Override
                                 public void run() {
                                     dissmisMaterialLoading();
                                     Toast.makeText(BizEvaluateActivity.this,"网络错误",Toast.LENGTH_SHORT).show();
                                 }
                             });
                         }

                         @Override
                         public void onResponse(String response, int id) {
                             runOnUiThread(new Runnable() {
                                 @Override
                                 public void run() {
                                     dissmisMaterialLoading();
                                 }
                             });
                             Gson gson = new Gson();
                             ResultBean bean = gson.fromJson(response, ResultBean.class);
                             if(bean!=null){
                                 if(bean.isSucceed()){
                                     // The anonymous TypeToken subclass keeps the generic
                                     // argument, so Gson builds an OrderInfoDetail for the data
                                     // field.
                                     Type objectType = new TypeToken<ResultBean<OrderInfoDetail>>() {
                                     }.getType();
                                     ResultBean<OrderInfoDetail> data = gson.fromJson(response,objectType );
                                     OrderInfoDetail orderInfoDetail  = data.getData();
                                     // A successful reply without data sends no message, so the
                                     // screen stays open after the dialog closes.
                                     if(orderInfoDetail!=null){
                                         mHandler.sendEmptyMessage(SUCCESS);
                                     }
                                 }else {
                                     // Error code 403 is handled as an expired login.
                                     if (bean.getErrCode() == 403) {
                                         mHandler.sendEmptyMessage(LOGIN_OUT);
                                     } else {
                                         Toast.makeText(BizEvaluateActivity.this,bean.getErrMsg(),Toast.LENGTH_SHORT).show();
                                     }
                                 }
                             }

                         }
                     }
                );
    }
    /**
     * Created as a field while the activity is constructed on the main thread, so messages are
     * handled on the UI thread. Every message closes the loading dialog. SUCCESS also shows a
     * toast and closes the screen; LOGIN_OUT clears the login and opens the login screen.
     */
    Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            dissmisMaterialLoading();
            switch (msg.what) {
                case LOGIN_OUT:
                    ToastUtil.showShort(BizEvaluateActivity.this, "登录超时,请重新登录");
                    // The login is cleared before LoginActivity starts, and finish keeps back from
                    // returning to the form.
                    SpUtils.clearLogin();
                    startActivity(new Intent(BizEvaluateActivity.this, LoginActivity.class));
                    finish();
                    break;
                case SUCCESS:
                    ToastUtil.showShort(BizEvaluateActivity.this,"评价成功");
                    BizEvaluateActivity.this.finish();
                    break;
                default:
                    break;

            }
            // Returning false lets Handler go on to its own handleMessage, which this Handler does
            // not override.
            return false;
        }
    });

}
