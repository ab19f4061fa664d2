/*
 * Shows an order form for one service, lets the buyer set a quantity, contact phone and note, then
 * posts a purchase and opens the payment screen with the order the server returns. initData reads
 * the stored token and user id and the service details passed in the intent, loads the avatar and
 * service image with Glide, and fills the text views. onClick handles the four bound views: it
 * changes mCount and calls setCount to redraw the total, or it fills phone and comment and then
 * calls buySkill, which reads those fields. The price field is shared by the initial display and
 * every total recalculation.
 */
package com.yw.zaodao.qqxs.ui.acticity.fabu;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.BaseActivity;
import com.yw.zaodao.qqxs.models.bean.OrderDetailInfoBean;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.ui.acticity.others.MimePayActivity;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 需求/技能订单
 */
public class MimeNeedDetailOrderActivity extends BaseActivity {
    @BindView(R.id.iv_need_detail_finish) ImageView ivNeedDetailFinish; //返回键
    @BindView(R.id.rl_need_detail_top) RelativeLayout rlNeedDetailTop; //标题栏
    @BindView(R.id.logo_phone) ImageView logoPhone; //电话logo
    @BindView(R.id.tv_phone) EditText tvPhone; //手机号输入框
    @BindView(R.id.rl_phone) RelativeLayout rlPhone; //选择电话布局
    @BindView(R.id.logo_cont) ImageView logoCont;
    @BindView(R.id.tv_subtract) TextView tvSubtract; //减
    @BindView(R.id.tv_count) TextView tvCount; //数量
    @BindView(R.id.tv_add) TextView tvAdd; //加
    @BindView(R.id.logo_msg) ImageView logoMsg; //备注logo
    @BindView(R.id.edit_msg) EditText editMsg; //备注输入
    @BindView(R.id.iv_user_head) ImageView ivUserHead; //用户头像
    @BindView(R.id.tv_user_name) TextView tvUserName; //用户名称
    @BindView(R.id.iv_service_photo) ImageView ivServicePhoto; //服务图片
    @BindView(R.id.tv_title) TextView tvTitle; //服务标题
    @BindView(R.id.tv_price_dw) TextView tvPriceDw; //服务价格
    @BindView(R.id.tv_sum_price) TextView tvSumPrice; //总价
    @BindView(R.id.tv_submit) TextView tvSubmit; //购买
    @BindView(R.id.activity_mime_need_detail_order) RelativeLayout activityMimeNeedDetailOrder;

    /**
     * Unit price kept as the text received in the intent; setCount parses it with BigDecimal, so
     * it has to be a decimal number string.
     */
    private String price;
    private String name;
    private String headImg;
    private String skillname;
    private String dw;
    private String serviceimg;
    private String matchid;//服务id
    private String token;
    private String userid;
    private String contract;//联系方式
    /**
     * Filled only on submit, from the trimmed phone box, and sent as contractphone.
     */
    private String phone;//选择联系方式
    private String comment;//备注
    /**
     * Starts at 1, and the minus button never lowers it below 1; the code sets no upper limit.
     */
    private int mCount=1;//默认的购买数量
    private String matchUserInfoUserid;
    private String contractPhone;


    @Override
    protected int rootView() {
        return R.layout.activity_mime_need_detail_order;    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void initData() {
        // Both values come from SpUtils under the keys "tokens" and "userid" and are sent with
        // every purchase request.
        token = SpUtils.getString(getApplication(), "tokens");
        userid = SpUtils.getString(getApplication(),"userid");

        Intent intent = getIntent();
        price = intent.getStringExtra("price");
        name = intent.getStringExtra("name");
        headImg = intent.getStringExtra("headImg");
        skillname = intent.getStringExtra("skillname");
        dw = intent.getStringExtra("dw");
        serviceimg = intent.getStringExtra("serviceimg");

        matchid = intent.getStringExtra("matchid");
        contract = intent.getStringExtra("contract");
        matchUserInfoUserid = intent.getStringExtra("matchUserInfoUserid");
        contractPhone = intent.getStringExtra("contractPhone");

        // This map is built only for the console print that follows it.
        Map<String,String> matchUserInfo = new HashMap<>();
        matchUserInfo.put("price",price);
        matchUserInfo.put("name",name);
        matchUserInfo.put("headImg",headImg);
        matchUserInfo.put("skillname",skillname);
        matchUserInfo.put("dw",dw);
        matchUserInfo.put("serviceimg",serviceimg);
        System.out.println("上一个界面返回的matchUserInfo + + + " + matchUserInfo);



        // The avatar is loaded as a bitmap and center-cropped, then setResource wraps it in a
        // RoundedBitmapDrawable set to circular so it shows round; default_head is shown while
        // loading and if loading fails.
        Glide.with(this).load(headImg).asBitmap().centerCrop().placeholder(R.drawable.default_head).error(R.drawable.default_head)
                .into(new BitmapImageViewTarget(ivUserHead) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        ivUserHead.setImageDrawable(circularBitmapDrawable);
                    }
                });

        // Loaded only when the extra is present, and it bypasses Glide's memory cache, so each
        // load reads from disk cache or the network.
        if(serviceimg != null){
            Glide.with(this).load(serviceimg).skipMemoryCache(true).placeholder(R.drawable.personal_setting).error(R.drawable.personal_setting).into(ivServicePhoto);
        }



        tvTitle.setText(skillname);
        // With price "50" and dw "次" this shows "50元/次"; the total starts as the raw unit price
        // because mCount is 1.
        tvPriceDw.setText(price+"元/"+dw);
        tvSumPrice.setText(price);
        // Prefilled with contractPhone, but the user may edit it, and submit reads whatever the
        // box holds.
        tvPhone.setText(contractPhone);
        tvUserName.setText(name);


    }

    @OnClick({R.id.iv_need_detail_finish,R.id.tv_subtract,R.id.tv_add,R.id.tv_submit})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_need_detail_finish:
                finish();
                break;
            case R.id.tv_subtract:
                // The guard keeps the quantity at least 1; setCount still runs so the count and
                // total are redrawn.
                if(mCount>1){
                    mCount--;

                }
                setCount();
                break;
            case R.id.tv_add:
                mCount++;
                setCount();

                break;
            case R.id.tv_submit:
                // The phone is trimmed, so a box of only spaces counts as empty; the note is not
                // trimmed, and it replaces the default "暂无留言" whenever it is non-empty.
                phone = tvPhone.getText().toString().trim();
                comment = "暂无留言";
                String comment1 = editMsg.getText()+"";

                if (TextUtils.isEmpty(phone)){
                    showToast("请输入联系方式");
                }else{
                    //留言判空
                    if(!TextUtils.isEmpty(comment1)){
                        comment = editMsg.getText()+"";
                    }
                    buySkill();
                }


                break;
        }
    }

    /**
     * 购买技能/需求
     */
    private void buySkill() {
        Map<String,String> map = new HashMap<>();
        map.put("token",token);
        map.put("userid",userid);
        // Adding "" turns a null value into the text "null", so these entries are never null.
        map.put("matchid",matchid+"");
        map.put("contract",contract+"");
        map.put("contractphone",phone+"");
        map.put("comment",comment);
        map.put("buycount",mCount+"");

        // token 不写入日志
        Map<String,String> logMap = new HashMap<>(map);
        logMap.remove("token");
        System.out.println("购买技能/需求的map + " + logMap);
        OkHttpUtils.post().url("https://api.service.example/QQXS/api/buyMatchedSkill.action")
                .params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(String s, int i) {
                System.out.println("购买技能/需求返回的response:  " + s);

                Gson gson = new Gson();
                // The first parse only reads the success flag and error code; after success the
                // body is parsed again with a TypeToken so getData returns a typed
                // OrderDetailInfoBean.
                ResultBean resultBean = gson.fromJson(s, ResultBean.class);
                if (resultBean != null){
                    if (resultBean.isSucceed()){
                        Type objectType = new TypeToken<ResultBean<OrderDetailInfoBean>>() {}.getType();
                        ResultBean<OrderDetailInfoBean> result = gson.fromJson(s, objectType);
                        String ordernum = result.getData().getOrdernum();
                        Integer statue = result.getData().getStatue();
                        BigDecimal sellprice = result.getData().getSellprice();

                        // Converts the BigDecimal to text with its own scale, so 100.00 stays
                        // "100.00"; the pay screen gets price, status and order number as strings
                        // under PRICE, STATUE and ORDERNUM.
                        String price=sellprice+"";
                        Intent intent = new Intent(MimeNeedDetailOrderActivity.this, MimePayActivity.class);
                        intent.putExtra("PRICE",price);
                        intent.putExtra("STATUE",statue.toString());
                        intent.putExtra("ORDERNUM",ordernum);
                        startActivity(intent);
                    }else {
                        // Only error code 403 shows a message, asking the user to log in again;
                        // any other failure is silent.
                        if (resultBean.getErrCode() == 403){
                            showToast("登录超时,请重新登录");
                        }
                    }
                }
            }
        });

    }

    /**
     * 设置数量
     */
    private void setCount() {
        tvCount.setText(""+mCount);
        // The multiply is done in BigDecimal so decimal prices multiply exactly, and only then is
        // it turned into a double for display. Price "19.9" with count 3 gives 59.7. Price "50"
        // with count 2 gives "100.0", so after the first tap the total gains a ".0" that the
        // initial "50" did not have.
        BigDecimal serPrice = new BigDecimal(price);
        BigDecimal count = new BigDecimal(Integer.toString(mCount));

        tvSumPrice.setText(""+serPrice.multiply(count).doubleValue());

    }
}
