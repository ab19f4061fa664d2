/*
 * Lets the user pick a courier company on a second screen and type a tracking number, then posts
 * both with the order number, order status and stored login data so the order is marked shipped.
 * initData reads the order details from the launching Intent and the credentials from SpUtils.
 * onClick checks the inputs and calls sellerSendGoods. onActivityResult fills in the courier
 * fields that sellerSendGoods sends. A successful reply closes the screen, and an error reply
 * shows the server's message and leaves the screen open.
 */
package com.yw.zaodao.qqxs.ui.fragment.order;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
 * 我是卖家发货
 */
public class OrderSellerSendGoods extends BaseActivity {
    @BindView(R.id.iv_order_return_finish)
    ImageView ivOrderReturnFinish;
    @BindView(R.id.tv_order_express_company)
    TextView tvOrderExpressCompany;//公司名称
    @BindView(R.id.rl_order_express_company)
    RelativeLayout rlOrderExpressCompany;
    @BindView(R.id.et_order_express_number)
    EditText etOrderExpressNumber;//快递单号
    @BindView(R.id.ll_order_express_sure)
    LinearLayout llOrderExpressSure;
    /**
     * Filled once in initData: ordernum and curorderstatue come from the Intent extras and token
     * and userid from SpUtils, and all four are sent unchanged with the shipping request.
     */
    private String ordernum, curorderstatue, token, userid;
    /**
     * Set only by onActivityResult from the picker's extras; expresscode is what goes out as
     * shipcompanycode, so it stays null until a company has been returned.
     */
    String expressname = null, expresscode = null, expressid = null;
    private int refundshiporder;

    @Override
    protected int rootView() {
        return R.layout.activity_order_seller_send_goods;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        ordernum = intent.getStringExtra("ordernum");
        curorderstatue = intent.getStringExtra("curorderstatue");
        // Defaults to 666 when the extra is absent; onClick only compares this value against 555
        // to choose the endpoint.
        refundshiporder = intent.getIntExtra("refundshiporder", 666);
        token = SpUtils.getString(mContext, "tokens");
        userid = SpUtils.getString(mContext, "userid");
        System.out.println("卖家发货初始化界面得到的数据 + + + " + ordernum + " + " + curorderstatue + " + " + userid + " + + + " + refundshiporder);
    }

    @OnClick({R.id.iv_order_return_finish, R.id.rl_order_express_company, R.id.ll_order_express_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_order_return_finish:
                finish();
                break;
            case R.id.rl_order_express_company:
                // Request code 1; the chosen company comes back through onActivityResult.
                startActivityForResult(new Intent(this, OrderExpressDetailActivity.class), 1);
                break;
            case R.id.ll_order_express_sure:
                // The company check reads the displayed name, which is set only after the picker
                // returns a non-null expressname.
                if (TextUtils.isEmpty(tvOrderExpressCompany.getText().toString().trim())) {
                    showToast("请选择快递公司");
                    return;
                }
                if (TextUtils.isEmpty(etOrderExpressNumber.getText().toString().trim())) {
                    showToast("请输入快递单号");
                    return;
                }
                //提交数据到服务器
                showToast("正在提交");
                // A value of 555 selects refundshiporder.action, and any other value, including
                // the default 666, selects shiporder.action; both calls send the same parameters.
                if (refundshiporder == 555) {
                    System.out.println("买家发货");
                    sellerSendGoods("refundshiporder.action");
                } else {
                    System.out.println("卖家发货");
                    sellerSendGoods("shiporder.action");
                }
                break;
        }
    }

    //发货
    private void sellerSendGoods(String apiName) {
        Map<String, String> map = new HashMap<>();
        map.put("curorderstatue", curorderstatue);
        map.put("ordernum", ordernum);
        map.put("token", token);
        map.put("userid", userid);
        map.put("trackno", etOrderExpressNumber.getText().toString().trim());
        map.put("shipcompanycode", expresscode);
        // the token is left out of the log output
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        System.out.println("卖家发货时的map+ + + " + logMap + "+ url + + " + apiName);
        // apiName is appended to the base URL, so shiporder.action gives
        // .../app/api/shiporder.action.
        OkHttpUtils.post().url("https://api.shop.example/app/api/" + apiName).params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("访问错误");
            }

            @Override
            public void onResponse(String response, int id) {
                Gson gson = new Gson();
                // Parsed as a raw ResultBean only to read the success flag; if Gson yields null,
                // as it does for an empty body, neither a toast nor finish happens.
                ResultBean r = gson.fromJson(response, ResultBean.class);
                if (r != null) {
                    if (r.isSucceed()) {
                        Type type = new TypeToken<ResultBean<OrderInfoDetail>>() {
                        }.getType();
                        ResultBean<OrderInfoDetail> result = gson.fromJson(response, type);
                        showToast("发货成功");
                        finish();
                    } else {
                        // A failed reply keeps the screen open with its inputs, so the user can
                        // correct them and submit again.
                        showToast(r.getErrMsg());
                        return;
                    }
                }
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any return without extras, such as backing out of the picker, keeps the earlier
        // selection and only shows the toast.
        if (data == null || data.getExtras() == null) {
            showToast("请选择快递公司");
            return;
        }
        expressname = data.getExtras().getString("expressname");
        expresscode = data.getExtras().getString("expresscode");
        expressid = data.getExtras().getString("expressid");
        System.out.println("发货得到的数据 + + + " + expressname + " + " + expresscode + " + " + expressid);
        // With no name returned, the label keeps whatever it showed before.
        if (expressname == null) {
            showToast("请选择快递公司");
        } else {
            tvOrderExpressCompany.setText(expressname);
        }
    }
}
