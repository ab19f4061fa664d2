/*
 * Lets the user withdraw a passed-in amount to an entered payment account, guarded by a payment
 * password. initView shows the amount from the launching intent. Tapping submit validates the
 * account, the name and a minimum of 50, then asks the server whether a payment password exists.
 * If one exists, a password dialog leads to the withdrawal request; if not, two dialogs set one,
 * and the user submits again to withdraw. Each request posts the token and user id from SpUtils,
 * parses a ResultBean<Boolean> with Gson, and reports errors as toasts.
 */
package com.yw.zaodao.qqxs.ui.acticity.others;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.PermissionActivity;
import com.yw.zaodao.qqxs.http.httpManage.HttpUtil;
import com.yw.zaodao.qqxs.http.interfaces.CommonHttpCallback;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.StringUtil;
import com.yw.zaodao.qqxs.widget.PasswordInputDialog;

import java.lang.reflect.Type;
import java.util.Map;

public class WithdrawalHotActivity extends PermissionActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.withdrawal_money_tv)
    TextView withdrawalMoneyTv;
    @BindView(R.id.withdrawabl_can_money)
    TextView withdrawablCanMoney;
    @BindView(R.id.withdrawal_et_name)
    EditText withdrawalEtName;
    @BindView(R.id.withdrawal_et_account)
    EditText withdrawalEtAccount;
    @BindView(R.id.withdrawal_submit)
    Button withdrawalSubmit;
    @BindView(R.id.toolbar_actionTv)
    TextView toolBarActionTv;

    /**
     * Amount taken from the launching intent. It stays as the empty-string default until initView
     * runs, and getStringExtra leaves it null there if the extra is missing.
     */
    String moneyNum = "";

    @Override
    protected int rootView() {
        return R.layout.activity_withdrawal_hot;
    }

    @Override
    protected void initView() {
        // The extra's key is this class's fully qualified name, so a caller must put the amount
        // under WithdrawalHotActivity.class.getName().
        moneyNum = getIntent().getStringExtra(WithdrawalHotActivity.class.getName());


        // An empty or missing amount shows as 0.0. For example, moneyNum "120.5" yields the label
        // with 120.5 followed by the 3% fee text; the fee appears only in this text.
        withdrawablCanMoney.setText("可提现金额" + (StringUtil.isEmpty(moneyNum) ? "0.0" : moneyNum) + "元   收取3%手续费");
        // widthDrawalSubmit later parses this TextView, not moneyNum, for the minimum check.
        withdrawalMoneyTv.setText((StringUtil.isEmpty(moneyNum) ? "0.0" : moneyNum));
    }

    @Override
    protected void setUpView() {
        toolbarTitle.setText("提现");
        toolBarActionTv.setVisibility(View.VISIBLE);
        toolBarActionTv.setText("提现详情");
        toolBarActionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(WithdrawalHotActivity.this, WithdrawalRecerdActivity.class));
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Checks run in order and stop at the first failure: account, then name, then amount. The
     * amount check is skipped when the text is blank. For example, 30 or the 0.0 default gives a
     * value below 50 and shows a dialog whose button does nothing, while 50 or more goes on. Only
     * the final branch contacts the server.
     */
    @OnClick(R.id.withdrawal_submit)
    public void widthDrawalSubmit(View view) {
        if (StringUtil.isEmpty(withdrawalEtAccount.getText().toString()))
            showToast("请填写支付宝账号");
        else if (StringUtil.isEmpty(withdrawalEtName.getText().toString()))
            showToast("请填写支付宝姓名");
        else if (!StringUtil.isEmpty(withdrawalMoneyTv.getText().toString()) && Double.parseDouble(withdrawalMoneyTv.getText().toString()) < 50)
            showBasicNoTitle("提示", "金额超过50元可提现", null, "确定", new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                }
            });
        else {
            // The server's answer decides whether the user enters an existing payment password or
            // first sets one; see the success callback below.
            submitVerificationPasswrd();
        }
    }


    /**
     * 输入提现验证密码
     */
    private void showPasswordDialog() {
        // The completed entry goes straight into the withdrawal request, with no local check.
        PasswordInputDialog passwordInputDialog = new PasswordInputDialog(WithdrawalHotActivity.this, "请输入支付密码");
        passwordInputDialog.setInputTextFinishListener(new PasswordInputDialog.InputTextFinishListener() {
            @Override
            public void inputTextFinishCallback(String contents) {
                submitWithdrawalToServer(contents);
            }
        });

        passwordInputDialog.show();
    }

    /**
     * 设置支付密码
     */
    private void showSetPasswordDialog() {
        PasswordInputDialog passwordInputDialog = new PasswordInputDialog(WithdrawalHotActivity.this, "请设置您的支付密码");
        passwordInputDialog.setInputTextFinishListener(new PasswordInputDialog.InputTextFinishListener() {
            @Override
            public void inputTextFinishCallback(String contents) {
                // The first entry is passed into the confirmation dialog rather than stored in a
                // field.
                showSetPasswordTwoDialog(contents);
            }
        });
        passwordInputDialog.show();
    }

    /**
     * 再次设定提现密码
     */
    private void showSetPasswordTwoDialog(String onePwd) {
        PasswordInputDialog passwordInputDialog = new PasswordInputDialog(WithdrawalHotActivity.this, "请再次输入您的支付密码");
        passwordInputDialog.setInputTextFinishListener(new PasswordInputDialog.InputTextFinishListener() {
            @Override
            public void inputTextFinishCallback(String contents) {
                // Only a matching second entry is sent. A mismatch toasts and ends the flow, so
                // the user must tap submit again to restart it.
                if (contents.equals(onePwd))
                    setPayPassword(contents);
                else
                    showToast("两次密码输入不一致");

            }
        });
        passwordInputDialog.show();
    }

    /**
     * 提交提现信息
     *
     * @param pwd 支付密码
     */
    private void submitWithdrawalToServer(String pwd) {
        // The body carries the stored token and user id, the entered password, and the account and
        // name from the edit texts. The "" + prefix turns a null into the text "null".
        Map<String, String> params = new ArrayMap<>();
        params.put("token", "" + SpUtils.getString(App.getInstance(), "tokens"));
        params.put("userId", "" + SpUtils.getString(App.getInstance(), "userid"));
        params.put("password", "" + pwd);
        params.put("accountname", "" + withdrawalEtAccount.getText().toString());
        params.put("realname", "" + withdrawalEtName.getText().toString());

        // On success, the confirmation dialog's button closes this activity through finish(). A
        // refusal shows errCode and errMsg joined directly; for example, 1001 and "bad password"
        // become "1001bad password".
        HttpUtil.getInstance().postCommon(this, params, "https://api.app.example/api/heatWithdraw.action"
                , new CommonHttpCallback<ResultBean<Boolean>>() {
            @Override
            public ResultBean<Boolean> parse(String data) {
                Gson gson = new Gson();
                Type objectType = new TypeToken<ResultBean<Boolean>>() {
                }.getType();
                ResultBean<Boolean> resultBean = gson.fromJson(data, objectType);
                return resultBean;
            }

            @Override
            public void success(ResultBean<Boolean> data) {
                dissmisMaterialLoading();
                if (data.isSucceed())
                    showBasicNoTitle("提示", "申请提现成功,将在1-7个工作日提现至您的账户", null, "知道了", new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            finish();
                        }
                    });
                else
                    showToast(data.getErrCode() + data.getErrMsg());
            }

            @Override
            public void fail(int errCode, String errMsg) {
                dissmisMaterialLoading();
                Toast.makeText(mContext, errCode + errMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * 查询是否验证支付密码
     */
    private void submitVerificationPasswrd() {
        // The loading dialog stays up until either callback dismisses it.
        showMaterialLoading("请稍等...");
        Map<String, String> params = new ArrayMap<>();
        params.put("token", "" + SpUtils.getString(App.getInstance(), "tokens"));
        params.put("userid", "" + SpUtils.getString(App.getInstance(), "userid"));

        HttpUtil.getInstance().postCommon(this, params, "https://api.app.example/api/checkWithdraw.action", new CommonHttpCallback<ResultBean<Boolean>>() {
            @Override
            public ResultBean<Boolean> parse(String data) {
                Gson gson = new Gson();
                Type objectType = new TypeToken<ResultBean<Boolean>>() {
                }.getType();

                ResultBean<Boolean> resultBean = gson.fromJson(data, objectType);
                return resultBean;
            }

            @Override
            public void success(ResultBean<Boolean> data) {
                dissmisMaterialLoading();
                // True means a payment password already exists, so the entry dialog opens. False
                // starts the two-step setup.
                if (!data.isSucceed())
                    showToast(data.getErrCode() + data.getErrMsg());
                else if (data.getData()) {
                    showPasswordDialog();
                } else {
                    showSetPasswordDialog();
                }
            }

            @Override
            public void fail(int errCode, String errMsg) {
                dissmisMaterialLoading();
                Toast.makeText(mContext, errCode + errMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * 设置支付密码
     */
    private void setPayPassword(String password) {
        showMaterialLoading("正在设置密码...");

        // Passes this activity to cancel; it is the same object that every postCommon call in this
        // class receives, before the new request is posted.
        HttpUtil.getInstance().cancel(this);
        Map<String, String> params = new ArrayMap<>();
        params.put("token", "" + SpUtils.getString(App.getInstance(), "tokens"));
        params.put("userid", "" + SpUtils.getString(App.getInstance(), "userid"));
        // oldPassword stays empty because type 0 sets a first password rather than changing one.
        params.put("oldPassword", "");
        params.put("password", password);
        params.put("type", "0");  //0是设置密码

        HttpUtil.getInstance().postCommon(this, params, "https://api.app.example/api/setWithdrawPassword.action", new CommonHttpCallback<ResultBean<Boolean>>() {
            @Override
            public ResultBean<Boolean> parse(String data) {
                Gson gson = new Gson();
                Type objectType = new TypeToken<ResultBean<Boolean>>() {
                }.getType();

                ResultBean<Boolean> resultBean = gson.fromJson(data, objectType);
                return resultBean;
            }

            @Override
            public void success(ResultBean<Boolean> data) {
                dissmisMaterialLoading();
                // Success only shows a toast and does not send the withdrawal. The user taps
                // submit again, and the flow then starts over with the password check.
                if (!data.isSucceed())
                    showToast(data.getErrCode() + data.getErrMsg());
                else if (data.getData()) {
                    showToast("密码设置成功");
                }
            }

            @Override
            public void fail(int errCode, String errMsg) {
                dissmisMaterialLoading();
                Toast.makeText(mContext, errCode + errMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }


}
