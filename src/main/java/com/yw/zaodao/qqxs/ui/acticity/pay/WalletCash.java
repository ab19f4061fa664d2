/*
 * A withdrawal form: the user enters a name, an account and an amount, sees the withdrawable
 * balance, and submits a request. initData fetches the balance from the same endpoint as the
 * wallet screen and stores token and userid, which cashcommit reuses. onClick checks the name, the
 * account, the amount's format and the 50 to 5000 range in that order. Any failed check stops with
 * a toast, and only when every check passes does it call cashcommit. cashcommit posts the form and
 * closes the screen on success.
 */
package com.yw.zaodao.qqxs.ui.acticity.pay;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.BaseActivity;
import com.yw.zaodao.qqxs.models.bean.BalanceInfo;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 提现页面
 */

public class WalletCash extends BaseActivity {


    @BindView(R.id.iv_wallet_cash_finish)
    ImageView ivWalletCashFinish;
    @BindView(R.id.et_wallet_cash_name)
    EditText etWalletCashName;
    @BindView(R.id.et_wallet_cash_phone)
    EditText etWalletCashPhone;
    @BindView(R.id.tv_wallet_cash_yue)
    TextView tvWalletCashYue;
    @BindView(R.id.et_wallet_cash_detailmoney)
    EditText etWalletCashDetailmoney;
    @BindView(R.id.ll_wallet_cash_commit)
    LinearLayout llWalletCashCommit;
    /**
     * Withdrawable balance from the last successful balance reply; it is only shown in
     * tvWalletCashYue.
     */
    private double yue;
    private String token;
    private String userid;

    @Override
    protected int rootView() {
        return R.layout.activity_wallet_cash;
    }

    @Override
    protected void initView() {
        // A number keypad with a decimal point lets amounts like 120.5 be typed; the value is
        // still parsed and range-checked on submit.
        etWalletCashDetailmoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    @Override
    protected void setUpView() {
    }

    @Override
    protected void initData() {
        // The same keys as the wallet screen; cashcommit sends these values, so it relies on
        // initData having run.
        token = SpUtils.getString(mContext, "tokens");
         userid = SpUtils.getString(mContext, "userid");

        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("userid", userid);

        OkHttpUtils
                .post()
                .url("https://api.wallet.example/app/api/userbalanceAndFreezebalance.action")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed balance request only shows a toast; the label stays unchanged.
                        ToastUtil.showShort(mContext,"获取余额失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        System.out.println("需求付款返回的response: +"+response);
                        Gson gson = new Gson();
                        // The first parse reads only the status; the typed parse below is done
                        // only on success, to reach BalanceInfo.
                        ResultBean resultBean = gson.fromJson(response, ResultBean.class);
                        if (resultBean != null) {
                            if (resultBean.isSucceed()) {
                                Type type = new TypeToken<ResultBean<BalanceInfo>>() {}.getType();
                                ResultBean<BalanceInfo> fromJson = gson.fromJson(response, type);
                               yue = Double.parseDouble(fromJson.getData().getBalance());
                                // The label is set through runOnUiThread, so it runs on the main
                                // thread whichever thread delivers the callback; a balance of 300
                                // shows as "可提现余额:300.0".
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        tvWalletCashYue.setText("可提现余额:"+yue);
                                    }
                                });

                            }else if (resultBean.getErrCode()==403){
                                ToastUtil.showShort(mContext,"登录超时,请重新登录");
                                SpUtils.clearLogin();
                            }else {
                                // Any other failure shows the server's errMsg.
                                ToastUtil.showShort(mContext,resultBean.getErrMsg());
                            }
                        }
                    }
                });

    }


    @OnClick({R.id.iv_wallet_cash_finish, R.id.ll_wallet_cash_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_wallet_cash_finish://返回键
                finish();
                break;
            case R.id.ll_wallet_cash_commit:
                // Each failed check shows its toast and breaks out of the switch, so no request is
                // sent.
                if (TextUtils.isEmpty(etWalletCashName.getText().toString().trim())){
                    ToastUtil.showShort(mContext,"请填写姓名");
                    break;
                }
                if (TextUtils.isEmpty(etWalletCashPhone.getText().toString().trim())){
                    ToastUtil.showShort(mContext,"请填写账号");
                    break;
                }
                if (TextUtils.isEmpty(etWalletCashDetailmoney.getText().toString().trim())){
                    ToastUtil.showShort(mContext,"请填写正确金额");
                    break;
                }
                double amount;
                try {
                    // Double.parseDouble ignores leading and trailing whitespace; text such as "."
                    // or "1.2.3" throws and is caught below.
                    amount = Double.parseDouble(etWalletCashDetailmoney.getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtil.showShort(mContext,"请填写正确金额");
                    break;
                }
                // The accepted range is 50 to 5000 inclusive: 50 and 5000 pass, while 49.99 and
                // 5000.01 are rejected.
                if (amount>5000||amount<50){
                    ToastUtil.showShort(mContext,"最低提现50元,最高5000元");
                    break;
                }
                cashcommit();
                break;
        }
    }

    /**
     * 提现请求
     */
    private void cashcommit() {

        // Appending "" turns each Editable into a String; the values are sent untrimmed, as typed.
        String accountname = etWalletCashName.getText()+"";
        String realname = etWalletCashPhone.getText()+"";
        String money = etWalletCashDetailmoney.getText()+"";
        Map map = new HashMap<>();
        map.put("token", token);
        map.put("userid",userid);
        map.put("accountname",accountname);
        map.put("realname",realname);
        map.put("money",money);
        // The form goes to the withdraw endpoint together with the stored token and userid.
        OkHttpUtils
                .post()
                .url("https://api.wallet.example/app/api/applywithdraw.action")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure tells the user to contact support, and the form stays
                        // open.
                        ToastUtil.showShort(mContext,"提现失败请联系客服");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        System.out.println("提现返回的response: +"+response);
                        Gson gson = new Gson();
                        ResultBean resultBean = gson.fromJson(response, ResultBean.class);
                        if (resultBean != null) {
                            if (resultBean.isSucceed()) {
                                Type type = new TypeToken<ResultBean<Boolean>>() {}.getType();
                                ResultBean<Boolean> fromJson = gson.fromJson(response, type);

                                // On success the user sees a toast and the form closes.
                                ToastUtil.showShort(mContext,"提现成功");
                                finish();
                            }else if (resultBean.getErrCode()==403){
                                // A 403 here also clears the stored login.
                                ToastUtil.showShort(mContext,"登录超时,请重新登录");
                                SpUtils.clearLogin();
                            }else {
                                ToastUtil.showShort(mContext,resultBean.getErrMsg());
                            }
                        }
                    }
                });
    }
}
