/*
 * Lets the user rate an order and write a comment on it, then posts both to the server. initData
 * reads the stored token and userid, and takes the order number, order status, buyer avatar and
 * buyer name from the launching Intent. It then shows the avatar as a circle and the name in the
 * header. initView feeds the rating bar into the rate field and attaches the 120-character watcher
 * to the comment box. A click on the commit layout checks for a comment and a non-zero rate before
 * publicCommit sends everything as form fields. A successful reply closes the screen.
 */
package com.yw.zaodao.qqxs.ui.acticity.order;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.BaseActivity;
import com.yw.zaodao.qqxs.models.bean.OrderInfoDetail;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/*
* 我的订单---订单评论界面
* */

public class OrderEvaluateActivity extends BaseActivity {

    @BindView(R.id.iv_order_evaluate_finish)
    ImageView ivOrderEvaluateFinish;
    @BindView(R.id.et_order_evaluate_status)
    TextView etOrderEvaluateStatus;
    @BindView(R.id.et_order_evaluate_headview)
    ImageView etOrderEvaluateHeadview;
    @BindView(R.id.et_order_evaluate_nickname)
    TextView etOrderEvaluateNickname;
    @BindView(R.id.rc_rate)
    RatingBar rcRate;
    @BindView(R.id.et_order_evaluate_needs)
    EditText etOrderEvaluateNeeds;
    @BindView(R.id.wordnumber)
    TextView wordnumber;
    @BindView(R.id.ll_order_commit)
    LinearLayout llOrderCommit;

    /**
     * token and userid come from SpUtils storage, and ordernum and curorderstatue from the Intent,
     * all in initData; publicCommit sends the four of them unchanged.
     */
    private String token;
    private String userid;
    private String curorderstatue;
    private String ordernum;
    /**
     * MAX_NUM is the length limit enforced in afterTextChanged; the counter text there hardcodes
     * the same 120, so both must change together.
     */
    private int MAX_NUM = 120;
    /**
     * Holds whole stars only; 0 means no rating has been given and makes onClick refuse to submit.
     */
    int rate = 0;

    /**
     * Used only for the header display; either extra may be absent from the Intent and so null.
     */
    private String buyerHeadImg;
    private String buyerName;


    @Override
    protected int rootView() {
        return R.layout.activity_order_evaluate;
    }

    @Override
    protected void initView() {
        rcRate.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                System.out.println("现在的等级为 rating=" + rating);
                // The cast truncates, so a bar showing 3.5 stars gives rate 3, and 0.5 gives 0,
                // which onClick treats as not rated.
                rate = (int) rating;
            }
        });

        edittextWatch();
    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void initData() {
        token = SpUtils.getString(getApplicationContext(), "tokens");
        userid = SpUtils.getString(getApplicationContext(), "userid");

        Intent intent = getIntent();
        ordernum = intent.getStringExtra("ordernum");
        curorderstatue = intent.getStringExtra("curorderstatue");
        buyerHeadImg = intent.getStringExtra("buyerHeadImg");
        buyerName = intent.getStringExtra("buyerName");
        System.out.println("卖家家评论初始化获得的信息 + + + " + userid + " +  " + ordernum + " +  " + curorderstatue + " + " + buyerHeadImg + " + " + buyerName);


        //买家头像显示
        if (buyerHeadImg != null && buyerHeadImg.startsWith("/")) {
            Glide.with(this)
                    .load("http://api.orders.example/app/api/" + buyerHeadImg)
                    .asBitmap()
                    .centerCrop()
                    .placeholder(R.drawable.default_head)
                    .error(R.drawable.default_head)
                    .into(new BitmapImageViewTarget(etOrderEvaluateHeadview) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // Instead of letting the target set the square bitmap, the bitmap is
                            // wrapped in a RoundedBitmapDrawable made circular; default_head
                            // covers loading and failure.
                            RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            etOrderEvaluateHeadview.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        } else {
            Glide.with(this)
                    .load(buyerHeadImg)
                    .asBitmap()
                    .centerCrop()
                    .placeholder(R.drawable.default_head)
                    .error(R.drawable.default_head)
                    .into(new BitmapImageViewTarget(etOrderEvaluateHeadview) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // Same circular rendering as the relative-path branch.
                            RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            etOrderEvaluateHeadview.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        }

        //买家姓名
        if (buyerName != null) {
            // A null name falls back to the suffix alone rather than concatenating "null".
            etOrderEvaluateNickname.setText(buyerName + "买家");
        } else {
            etOrderEvaluateNickname.setText("买家");

        }

    }

    /**
     * Keeps the comment at no more than MAX_NUM characters and updates the "n/120" counter on
     * every edit.
     */
    private void edittextWatch() {

        etOrderEvaluateNeeds.addTextChangedListener(new TextWatcher() {
            private CharSequence wordNum;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the whole current text, so in afterTextChanged wordNum.length() equals the
                // new length.
                wordNum = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                int i = MAX_NUM - s.length();
                // The counter is written before trimming, so a 121st character briefly shows
                // "121/120" until the nested pass below rewrites it.
                wordnumber.setText(s.length() + "/120");// 最大限制显示

                selectionStart = etOrderEvaluateNeeds.getSelectionStart();
                selectionEnd = etOrderEvaluateNeeds.getSelectionEnd();
                // Example: with 120 characters and the cursor at the end, typing one more gives
                // selectionStart 121, and the delete removes [120,121), leaving 120 characters
                // with the cursor at 120.
                if (wordNum.length() > MAX_NUM) {
                    int tempSelection = selectionStart - 1;
                    s.delete(selectionStart - 1, selectionEnd);
                    // setText fires this watcher again; the text is now at most MAX_NUM long, so
                    // that nested pass only refreshes the counter and the recursion stops.
                    etOrderEvaluateNeeds.setText(s);
                    // Math.min keeps the cursor inside the new text, since setSelection past the
                    // end would throw.
                    etOrderEvaluateNeeds.setSelection(Math.min(tempSelection, etOrderEvaluateNeeds.length()));
                    showToast("超过限定字数!");
                }
            }
        });
    }

    @OnClick({R.id.iv_order_evaluate_finish, R.id.ll_order_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            //关闭 退出
            case R.id.iv_order_evaluate_finish:
                finish();
                break;

            //提交评论
            case R.id.ll_order_commit:
                // Checks run in order, comment first and then rating, so a user missing both sees
                // only the comment prompt; publicCommit runs only when both pass.
                if (TextUtils.isEmpty(etOrderEvaluateNeeds.getText().toString().trim())){
                    showToast("请输入评论");
                    return;
                }
                if (rate==0){
                    showToast("请评分");
                    return;
                }
                publicCommit();
                break;
        }

    }

    private void publicCommit() {
        // The untrimmed text is sent, although emptiness was checked on the trimmed text.
        String msg = etOrderEvaluateNeeds.getText() + "";
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("userid", userid);
        map.put("ordernum", ordernum);
        map.put("curorderstatue", curorderstatue + "");
        map.put("rate", rate + "");
        map.put("msg", msg);
        // token 不写入日志
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        System.out.println("买家评论的map  + + + " + logMap);

        // The map entries go out as POST form parameters; the reply arrives in one of the two
        // callbacks below.
        OkHttpUtils
                .post()
                .url("https://api.orders.example/app/api/sellerassessorder.action")
                .params(map).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("提交评论失败");

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("买家评论返回的Response + + + ", response);
                        Gson gson = new Gson();
                        // The reply is first parsed untyped, just to read isSucceed and getErrMsg;
                        // Gson returns null for an empty body, and then nothing is shown.
                        ResultBean resultBean = gson.fromJson(response, ResultBean.class);

                        if (resultBean != null) {
                            if (resultBean.isSucceed()) {
                                //返回成功
                                Type type = new TypeToken<ResultBean<OrderInfoDetail>>() {
                                }.getType();
                                // Only on success is the reply parsed again with the
                                // OrderInfoDetail type, before the toast and finish close the
                                // screen.
                                ResultBean<OrderInfoDetail> result = gson.fromJson(response, type);
                                showToast("提交评论成功");
                                finish();

                            } else {
                                //返回失败 显示失败信息
                                showToast("" + resultBean.getErrMsg());
                            }
                        }

                    }
                });


    }
}
