/*
 * Lets the user refuse a refund request on an order by entering a reason and optionally attaching
 * up to three photos. initData reads the token and userid from stored preferences and the order
 * number and status from the launching intent. A tap on the submit layout checks the reason, then
 * checks the photo count, then uploads the photos as a multipart form. Only after the upload
 * succeeds does publicCommit post the reason, the image paths and the order fields to the confirm
 * endpoint. Photos are added through the preview recycler: clickAddImageCallback asks for
 * permissions and opens a gallery, and onHanlderSuccess appends the chosen paths to the recycler's
 * list.
 */
package com.yw.zaodao.qqxs.ui.acticity.order;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.PermissionActivity;
import com.yw.zaodao.qqxs.models.bean.CommonBean;
import com.yw.zaodao.qqxs.models.bean.OrderInfoDetail;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.widget.CusPreviewPicRecycler;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 拒绝退款申请
 */
public class OrderRefuseRefund extends PermissionActivity
        implements CusPreviewPicRecycler.ItemClickPhotoListener,
                    GalleryFinal.OnHanlderResultCallback{

    /**
     * Butter Knife fills these view fields through the generated binding class. Taps on the close
     * icon and on the submit layout are routed to onClick.
     */
    @BindView(R.id.iv_refuse_refund_finish)
    ImageView ivRefuseRefundFinish;
    @BindView(R.id.et_order_refuse_refund)
    EditText etOrderRefuseRefund;
    @BindView(R.id.recycler_order_refuse_refund)
    CusPreviewPicRecycler recyclerOrderRefuseRefund;
    @BindView(R.id.ll_order_refuse_refund)
    LinearLayout llOrderRefuseRefund;
    // 上传图片标识
    static int REQUEST_CODE_GALLERY_ADD = 101;
    
    /**
     * Read once in initData and sent with both the image upload and the refusal commit.
     */
    private String token;
    private String userid;
    /**
     * Taken from the intent extras "ordernum" and "curorderstatue". Either one is null if the
     * caller did not set it.
     */
    private String ordernum;
    private String curorderstatue;
    /**
     * Relative image paths returned by the upload endpoint. The list is replaced with a new one
     * after each successful upload.
     */
    private List<String> urlsFromService;// 服务器返回地址

    // MediaType  设置Content-Type 标头中包含的媒体类型值
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");

    @Override
    protected int rootView() {
        return R.layout.activity_order_refuse_refund;
    }

    @Override
    protected void initView() {
        // Registers this activity so that add-image taps in the recycler reach
        // clickAddImageCallback and image taps reach clickGeneralImageCallback.
        recyclerOrderRefuseRefund.setItemClickPhotoListener(this);

    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void initData() {
        // Preference keys are "tokens" and "userid". Both values must be present before any
        // request is built, because they become form fields.
        token = SpUtils.getString(getApplicationContext(), "tokens");
        userid = SpUtils.getString(getApplicationContext(), "userid");
        Intent intent = getIntent();
        ordernum = intent.getStringExtra("ordernum");
        curorderstatue = intent.getStringExtra("curorderstatue");
        System.out.println("卖家退款初始化获得的信息 + + + "+token +" +  "+userid+" +  "+ ordernum +" +  "+curorderstatue);
    }


    @OnClick({R.id.iv_refuse_refund_finish, R.id.ll_order_refuse_refund})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_refuse_refund_finish:
                finish();
                break;
            case R.id.ll_order_refuse_refund:
                // The trimmed text is used only for the emptiness check. A reason made only of
                // spaces is rejected, but publicCommit later sends the untrimmed text.
                String str = etOrderRefuseRefund.getText().toString().trim();
                if (TextUtils.isEmpty(str)){
                    showToast("请输入拒绝理由");
                    return;
                }
                checkImageCount();
                break;
        }
    }

    /**
     * Blocks submission when more than three photos are listed, for example four photos show a
     * toast and no request is sent. Three or fewer, including none, go on to the upload.
     */
    private void checkImageCount() {
        //判断图片数量,如果数量大于3，提示用户修改。
        ArrayList<String> photos = recyclerOrderRefuseRefund.getPhotoStringList();
        if (photos.size() > 3) {
            Toast.makeText(this, "最多选择三张图片", Toast.LENGTH_LONG).show();
            return;
        } else {
            updataImage(photos);
        }
    }

    //  图片上传
    private void updataImage(ArrayList<String> photosurl) {
        // Dismissed in the upload callback's failure and not-succeeded branches, and before
        // publicCommit on success.
        showMaterialLoading("正在上传图片");
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // Each file becomes a part named by its index, so two photos give "request0" and
        // "request1". Every part is labelled image/png whatever the file's real format.
        for (int i = 0; i < photosurl.size(); i++) {
            File file = new File(photosurl.get(i));
            builder.addFormDataPart("request"+i, file.getName(), RequestBody.create(MEDIA_TYPE_PNG, file));
        }
        // The credentials are added even when there are no photos. The upload request is therefore
        // always sent, and the commit step always waits for its success.
        builder.addFormDataPart("userid", userid);
        builder.addFormDataPart("token", token);
        MultipartBody requestBody = builder.build();
        Request request = new Request.Builder()
                .url("https://api.example/app/api/uploadImgs.action")
                .post(requestBody)
                .build();
        // Runs asynchronously. publicCommit is reached only from inside onResponse.
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                dissmisMaterialLoading();
                showToast("上传图片错误");
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A response body can be read only once, so the string is kept in a local and
                // parsed from there.
                String json = response.body().string();
                Gson gson = new Gson();
                // A TypeToken keeps the generic List<String> type, which Gson needs in order to
                // parse the data field.
                Type objectType = new TypeToken<ResultBean<List<String>>>(){}.getType();
                ResultBean<List<String>> updataImageBean = gson.fromJson(json, objectType);
                if (updataImageBean != null) {
                    if (updataImageBean.isSucceed()) {
                        List<String> data = updataImageBean.getData();
                        urlsFromService = new ArrayList<>();
                        urlsFromService.clear();
                        urlsFromService.addAll(data);
                        dissmisMaterialLoading();
                        System.out.println("服务端返回的图片地址 + + + "+data);
                        // The returned paths are passed on directly. publicCommit turns them into
                        // full image addresses.
                        publicCommit(urlsFromService);
                    }else {
                        dissmisMaterialLoading();
                        showToast("上传图片错误");
                    }
                }
            }
        });
    }

    /**
     * 提交拒绝退款信息
     */
    private void publicCommit(List<String> urlsFromService) {
        // Concatenating with "" turns the Editable into a String without trimming it.
        String msg = "" + etOrderRefuseRefund.getText();
        String img1 = "";
        String img2 = "";
        String img3 = "";
        // The number of returned paths decides which fields are filled, each one prefixed with the
        // fixed base address. One path fills img1, two fill img1 and img2, and three or more fill
        // all three, with any extra paths ignored. For example, ["a.png","b.png"] gives img1 and
        // img2 and leaves img3 as "". An empty or null list leaves all three empty.
        if (urlsFromService != null) {
            if (urlsFromService.size() == 1) {
                img1 = "http://api.example/app/api/"+urlsFromService.get(0);
            }
            if (urlsFromService.size() == 2) {
                img1 = "http://api.example/app/api/"+urlsFromService.get(0);
                img2 = "http://api.example/app/api/"+urlsFromService.get(1);
            }
            if (urlsFromService.size() > 2) {
                img1 = "http://api.example/app/api/"+urlsFromService.get(0);
                img2 = "http://api.example/app/api/"+urlsFromService.get(1);
                img3 = "http://api.example/app/api/"+urlsFromService.get(2);
            }
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("userid", userid);
        map.put("ordernum", ordernum);
        // A null status becomes the text "null" through the string concatenation.
        map.put("curorderstatue", "" + curorderstatue);
        // The value "0" is sent here as a fixed value, whatever the reason or photos.
        map.put("bagree", "0");
        map.put("msg", msg);
        map.put("img1", img1);
        map.put("img2", img2);
        map.put("img3", img3);
        System.out.println("拒绝申请退款的map  + + + "+map);
        OkHttpUtils.post()
                .url("https://api.example/app/api/RefundorderComfirm.action")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("拒绝申请退款失败");

                    }
                    @Override
                    public void onResponse(String response, int id) {
                        System.out.println("拒绝申请退款返回的Response + + + "+response);
                        Gson gson = new Gson();
                        // The response is parsed first without a type parameter, which is enough
                        // to read isSucceed and getErrMsg.
                        ResultBean ResultBean = gson.fromJson(response, ResultBean.class);
                        if (ResultBean != null) {
                            if (ResultBean.isSucceed()) {
                                Type objectType = new TypeToken<ResultBean<OrderInfoDetail>>() {
                                }.getType();
                                ResultBean<OrderInfoDetail> orderDetailBean = gson.fromJson(response, objectType);
                                // On success the screen closes. The refusal is not retried on
                                // error: only a toast is shown.
                                showToast("拒绝申请退款成功");
                                finish();
                            }else {
                                // If the error message is null, the toast shows the text "null".
                                showToast("" + ResultBean.getErrMsg());
                            }

                        }

                    }
                });
    }

    /**
     * The argument is how many images the recycler already holds. At three the gallery is not
     * opened. Otherwise the camera and storage permissions are requested, and the gallery allows
     * picking up to 3 minus that count, so one existing image allows two more.
     */
    @Override
    public void clickAddImageCallback(final int hasImageSize) {
        if (hasImageSize == 3) {
            Toast.makeText(mContext, "添加图片已达上限", Toast.LENGTH_SHORT).show();
            return;
        }
        checkPermission(new PermissionActivity.CheckPermListener() {
            @Override
            public void superPermission() {
                // The camera is offered, editing is off and preview is on. The selection cap keeps
                // the total at or below three.
                FunctionConfig functionConfig = new FunctionConfig.Builder()
                        .setEnableCamera(true)
                        .setEnableEdit(false)
                        .setEnablePreview(true)
                        .setMutiSelectMaxSize(3 - hasImageSize)
                        .build();
                // Results come back to onHanlderSuccess or onHanlderFailure on this activity,
                // tagged with REQUEST_CODE_GALLERY_ADD.
                GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY_ADD, functionConfig, OrderRefuseRefund.this);
            }
        }, R.string.read_write_file, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    public void clickGeneralImageCallback(List<CommonBean> commonBeanList, int position) {

    }

    /**
     * Each picked photo path is wrapped in a CommonBean with type 1 and appended to the recycler's
     * own list, which is then redrawn. The request code is not checked.
     */
    @Override
    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
        List<CommonBean> commonBeanList = new ArrayList<>();
        for (PhotoInfo photoInfo : resultList) {
            commonBeanList.add(new CommonBean(photoInfo.getPhotoPath(),1));
        }
        recyclerOrderRefuseRefund.getPhotoList().addAll(commonBeanList);
        recyclerOrderRefuseRefund.notifyDataSetChanged();
    }

    /**
     * A gallery failure is ignored, so the existing photo list stays as it was.
     */
    @Override
    public void onHanlderFailure(int requestCode, String errorMsg) {

    }
}
