/*
 * Lets a buyer rate an order, write a message of up to 120 characters and attach up to 16 photos,
 * then sends the review to the server. initData reads the token and user id from preferences, and
 * reads the order number and status from the launching intent. The rating listener and the text
 * watcher keep rate and the message length in check while the user edits. Tapping commit checks
 * the message and the rating, then checkImageCount either uploads the chosen photos first or goes
 * straight to publicCommit. An upload is a multipart OkHttp request that stores the returned paths
 * in urlsFromService, and publicCommit posts all fields as form parameters and closes the screen
 * when the result succeeds.
 */
package com.yw.zaodao.qqxs.ui.acticity.order;

import android.Manifest;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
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
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Acts as the photo recycler's click listener and as the gallery result callback, so adding a
 * photo runs from clickAddImageCallback through the gallery and back into onHanlderSuccess.
 */
public class OrderBuyerEvaluateActivity extends PermissionActivity implements CusPreviewPicRecycler.ItemClickPhotoListener, GalleryFinal.OnHanlderResultCallback {

    @BindView(R.id.iv_order_buyer_evaluate_finish)
    ImageView ivOrderBuyerEvaluateFinish;
    @BindView(R.id.et_order_buyer_evaluate_status)
    TextView etOrderBuyerEvaluateStatus;
    @BindView(R.id.et_order_evaluate_nickname)
    TextView etOrderEvaluateNickname;
    @BindView(R.id.rc_buyer_rate)
    RatingBar rcBuyerRate;
    //用户留言
    @BindView(R.id.et_order_buyer_evaluate_needs)
    EditText etOrderBuyerEvaluateNeeds;
    //字数统计
    @BindView(R.id.wordnumber)
    TextView wordnumber;
    //可滑动的渲染图片的viewgroup
    @BindView(R.id.recycler_order_buyer_evaluate_photo)
    CusPreviewPicRecycler recyclerOrderBuyerEvaluatePhoto;
    @BindView(R.id.ll_order_buyer_evaluate_commit)
    LinearLayout llOrderBuyerEvaluateCommit;
    //限制的总字数
    private int MAX_NUM = 120;
    //选择的星级
    int rate = 0;
    //选择图片的Request标志码
    static int REQUEST_CODE_GALLERY_ADD = 101;
    //个人TOken 和用户账户
    private String token;
    private String userid;
    private String ordernum;
    private String curorderstatue;
    //并定义上传到服务器之后的图片的url的集合
    private List<String> urlsFromService = null;

    @Override
    protected int rootView() {
        return R.layout.activity_order_buyer_evaluate;
    }

    @Override
    protected void initView() {
        rcBuyerRate.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                System.out.println("现在的等级为 rating=" + rating);
                // The float rating is truncated, so 3.5 stars becomes 3 and any rating below 1
                // becomes 0, which the commit check treats as unrated.
                rate = (int) rating;
            }
        });
        //设置et不在界面启动时获得焦点
        etOrderBuyerEvaluateNeeds.clearFocus();
        //设置字数限制监听的方法
        edittextWatch();
        //设置item的点击事件
        recyclerOrderBuyerEvaluatePhoto.setItemClickPhotoListener(this);
    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void initData() {
        // Both values are sent with every photo upload and every review request.
        token = SpUtils.getString(getApplicationContext(), "tokens");
        userid = SpUtils.getString(getApplicationContext(), "userid");
        //获得传递 过来的订单编号和状态
        Intent intent = getIntent();
        // The launching screen must supply both extras; they are forwarded unchanged in the review
        // request.
        ordernum = intent.getStringExtra("ordernum");
        curorderstatue = intent.getStringExtra("curorderstatue");
        System.out.println("买家评论初始化获得的信息 + + + " + userid + " +  " + ordernum + " +  " + curorderstatue);
    }

    //限制留言的总字数
    private void edittextWatch() {
        etOrderBuyerEvaluateNeeds.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Holds the full text from the latest onTextChanged, which afterTextChanged uses to
            // detect overflow.
            private CharSequence wordNum;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                wordNum = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                int number = MAX_NUM - s.length();
                // Updates the counter, so 37 characters shows 37/120.
                wordnumber.setText(s.length() + "/120");
                selectionStart = etOrderBuyerEvaluateNeeds.getSelectionStart();
                selectionEnd = etOrderBuyerEvaluateNeeds.getSelectionEnd();
                // When an edit pushes the text past MAX_NUM, the character just before the cursor
                // is removed: typing a 121st character at the end gives selectionStart 121,
                // deletes the range 120 to 121, and puts the cursor back at 120.
                if (wordNum.length() > MAX_NUM) {
                    int tempSelection = selectionStart - 1;
                    s.delete(selectionStart - 1, selectionEnd);
                    // setText runs this watcher again on the shortened text, and the selection is
                    // clamped to the new length so the cursor index stays in range.
                    etOrderBuyerEvaluateNeeds.setText(s);
                    etOrderBuyerEvaluateNeeds.setSelection(Math.min(tempSelection, etOrderBuyerEvaluateNeeds.length()));
                    showToast("超过限定字数!");
                }
            }
        });
    }

    /**
     * The generated ViewBinding routes clicks on the close icon and on the commit layout here.
     */
    @OnClick({R.id.iv_order_buyer_evaluate_finish, R.id.ll_order_buyer_evaluate_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_order_buyer_evaluate_finish:
                finish();
                break;
            case R.id.ll_order_buyer_evaluate_commit:
                //先检查评论内容和评分，再提交
                if (TextUtils.isEmpty(etOrderBuyerEvaluateNeeds.getText().toString().trim())) {
                    showToast("请输入评论");
                } else if (rate == 0) {
                    showToast("请评分");
                } else {
                    checkImageCount();
                }
                break;
        }
    }

    /**
     * 从recycler中获得用户选择的图片的List
     * 首先去检查数量，如果有图片，那么先上传图片数组
     * 在回调成功以后提交留言
     */
    private void checkImageCount() {
        ArrayList<String> photos = recyclerOrderBuyerEvaluatePhoto.getPhotoStringList();
        // With no photos the field is passed as it stands, so a review from a fresh screen goes
        // out with an empty image string.
        if (photos.size() > 0) {
            //如果存在图片，那么得到图片的url，然后先去上传的服务器
            updataImage(photos);
        } else {
            //否则直接让用户提交评论
            publicCommit(urlsFromService);
        }
    }

    /**
     * Every uploaded file is labelled image/png, whatever its actual format.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");

    /**
     * 上传图片组到服务器，当且仅当此活动存在图片的情况下才调用此方法
     * 首先将图片上传到服务器，
     * 然后得到返回的图片的url地址，然后设置好立面儿的上传图片组的imgages来进行评论的操作
     *
     * @param photosurl
     */
    private void updataImage(ArrayList<String> photosurl) {
        // The loading dialog stays up until one of the callbacks below dismisses it.
        showMaterialLoading("正在上传图片");
        //图片上传过程:将文件流封装到formdata中，利用okhttp请求提交服务器
        //获得MultipartBody.Builder
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        //创建okhttpclient对象
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // Each photo becomes its own form part named request0, request1 and so on, taking its file
        // name from the local path.
        for (int i = 0; i < photosurl.size(); i++) {
            //Create image将图片的路径，转换为file文件
            File file = new File(photosurl.get(i));
            //为builder绑定数据
            builder.addFormDataPart(
                    "request" + i,
                    file.getName(),
                    RequestBody.create(MEDIA_TYPE_PNG, file)
            );
        }
        //添加其它信息
        builder.addFormDataPart("userid", userid);
        builder.addFormDataPart("token", token);
        //创建resoquestbody对象
        MultipartBody requestBody = builder.build();
        Request request = new Request.Builder()
                .url("https://api.shop.example/api/uploadImgs.action")
                .post(requestBody)
                .build();
        // enqueue runs asynchronously, so the method returns before the upload ends and the
        // callbacks below drive the rest of the flow.
        mOkHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                dissmisMaterialLoading();
                showToast("上传图片错误");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read in full and expected to be a result wrapper whose data is a
                // list of stored image paths.
                String json = response.body().string();
                Gson gson = new Gson();
                Type objectType = new TypeToken<ResultBean<List<String>>>() {
                }.getType();
                ResultBean<List<String>> updataImageBean = null;
                // A body that is not valid JSON leaves updataImageBean null and falls through to
                // the error branch below.
                try {
                    updataImageBean = gson.fromJson(json, objectType);
                } catch (JsonParseException e) {
                    updataImageBean = null;
                }
                if (updataImageBean != null) {
                    if (updataImageBean.isSucceed()) {
                        List<String> data = updataImageBean.getData();
                        // The list is rebuilt after each successful upload, so paths from an
                        // earlier attempt are not reused.
                        urlsFromService = new ArrayList<>();
                        urlsFromService.clear();
                        urlsFromService.addAll(data);
                        dissmisMaterialLoading();
                        System.out.println("服务端返回的图片地址 + + + " + data);
                        // Chains straight into the review request, passing the paths the server
                        // returned.
                        publicCommit(urlsFromService);
                    } else {
                        dissmisMaterialLoading();
                        showToast("上传图片错误");
                    }
                } else {
                    // The parse-failure branch posts its dialog and toast work to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dissmisMaterialLoading();
                            showToast("上传图片错误");
                        }
                    });
                }
            }
        });
    }

    /**
     * 我的订单提交评论的实际操作方法，网络请求
     *
     * @param urlsFromService 封装图片服务器的地址（默认为null）
     */
    private void publicCommit(List<String> urlsFromService) {
        // Concatenating with an empty string turns the Editable into plain text; unlike the
        // validation, the message is sent untrimmed.
        String msg = etOrderBuyerEvaluateNeeds.getText() + "";
        String imgages = "";
        // Each returned path gets the fixed API base prefix, and the entries are joined by commas
        // with no trailing comma, so [a.png, b.png] becomes prefix+a.png,prefix+b.png.
        if (urlsFromService != null) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < urlsFromService.size(); i++) {
                if (i == urlsFromService.size() - 1) {
                    sb.append("http://api.shop.example/api/" + urlsFromService.get(i));
                } else {
                    sb.append("http://api.shop.example/api/" + urlsFromService.get(i) + ",");
                }
            }
            //拆开单独处理得到图片路径的string
            imgages = sb.toString();
        }
        //封装请求参数
        Map map = new HashMap<>();
        // Every value is sent as a string; rate goes as its integer text, so 4 becomes "4", and
        // imgages is empty when there are no photos.
        map.put("token", token);
        map.put("userid", userid);
        map.put("ordernum", ordernum);
        map.put("curorderstatue", curorderstatue + "");
        map.put("rate", rate + "");
        map.put("msg", msg);
        map.put("imgages", imgages);
        //日志中不输出token
        Map logMap = new HashMap<>(map);
        logMap.remove("token");
        System.out.println("买家评论的map  + + + " + logMap);
        //发送网络请求
        OkHttpUtils.post().url("https://api.shop.example/api/buyerassessorder.action")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // A network or HTTP failure only shows a toast; the screen stays open, so
                        // a retry uploads any photos again.
                        showToast("提交评论失败");
                    }

                    @Override
                    public void onResponse(String respo, int i) {
                        Log.d("买家评论返回的Response + + + ", respo);
                        Gson gson = new Gson();
                        // The response is first parsed without a data type, just to read the
                        // success flag and the error message; a success shows a toast and closes
                        // the activity.
                        ResultBean result = gson.fromJson(respo, ResultBean.class);
                        if (result != null) {
                            if (result.isSucceed()) {
                                Type type = new TypeToken<ResultBean<OrderInfoDetail>>() {
                                }.getType();
                                ResultBean<OrderInfoDetail> resultbean = gson.fromJson(respo, type);
                                showToast("提交评论成功");
                                finish();
                            } else {
                                // Appending an empty string makes the toast read null when the
                                // server sends no message.
                                showToast(result.getErrMsg() + "");
                            }
                        }
                    }
                });
    }

    @Override
    public void clickAddImageCallback(int number) {
        //点击添加图片按钮回调到此方法中执行响应操作，直接拿到图片的数量，准备进行外部加载
        if (number == 16) {
            Toast.makeText(mContext, "添加图片已达上限", Toast.LENGTH_SHORT).show();
        } else {
            //在准备打开gallery选择图片之前首先判断是否有读写权限
            checkPermission(new CheckPermListener() {
                // checkPermission asks for camera and external-storage read access, and this
                // callback opens the multi-select gallery with this activity as the result
                // handler.
                @Override
                public void superPermission() {
                    FunctionConfig functionConfig = new FunctionConfig.Builder()
                            .setEnableCamera(true)
                            .setEnableEdit(false)//关闭编辑图片功能
                            .setEnablePreview(true)//开启预览功能
                            .setMutiSelectMaxSize(16 - number)//最多可选数量为剩余可添加的数量
                            .build();
                    GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY_ADD, functionConfig, OrderBuyerEvaluateActivity.this);
                }
            }, R.string.read_write_file, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void clickGeneralImageCallback(List<CommonBean> rawRecords, int position) {
    }

    /**
     * 打开gallery的结果回调 resultList为返回的集合
     *
     * @param reqeustCode
     * @param resultList
     */
    @Override
    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
        //将新选择的图片放入集合中
        List<CommonBean> commonBeanList = new ArrayList<>();
        for (PhotoInfo photoInfo : resultList) {
            // Each picked photo is wrapped with its local path and type 1, appended directly to
            // the recycler's own list, and the list is then redrawn.
            commonBeanList.add(new CommonBean(photoInfo.getPhotoPath(), 1));
        }
        recyclerOrderBuyerEvaluatePhoto.getPhotoList().addAll(commonBeanList);
        recyclerOrderBuyerEvaluatePhoto.notifyDataSetChanged();
    }

    @Override
    public void onHanlderFailure(int requestCode, String errorMsg) {

    }
}
