/*
 * Runs the withdrawal screen: it shows the balance passed in, checks the form, then walks the user
 * through a payment password before sending the withdrawal. A submit first asks the server whether
 * a withdrawal password exists. If it does, one password dialog leads to submitWithdrawalToServer.
 * If not, two dialogs collect and confirm a new password for setPayPassword. Each of the three
 * requests reads the token and user id from SpUtils and calls HttpUtil's cancel with this activity
 * first. It parses the reply into ResultBean<Boolean> and reports failures as toasts of the code
 * followed by the message.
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

public class WithdrawalActivity extends PermissionActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.withdrawal_money_et)
    EditText withdrawalMoneyEt;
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
     * Used only for display; it is null when the launching intent carries no extra under this
     * class's name.
     */
    String moneyNum = "";

    @Override
    protected int rootView() {
        return R.layout.activity_withdrawal;
    }


    @Override
    protected void initView() {

        // The extra key is this class's fully qualified name, so callers must put the balance
        // under that same key.
        this.moneyNum = getIntent().getStringExtra(WithdrawalActivity.class.getName());

        // An empty or missing value shows as 0.0; a value of "12.5" shows as 12.5 between the two
        // label texts.
        withdrawablCanMoney.setText("可提现金额" + (StringUtil.isEmpty(moneyNum) ? "0.0" : moneyNum) + "元");
    }

    @Override
    protected void setUpView() {
        toolbarTitle.setText("提现");
        toolBarActionTv.setVisibility(View.VISIBLE);
        toolBarActionTv.setText("提现详情");
        toolBarActionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(WithdrawalActivity.this, WithdrawalRecerdActivity.class));
            }
        });
    }

    /**
     * Nothing is loaded here; the balance comes only from the intent read in initView.
     */
    @Override
    protected void initData() {

    }

    /**
     * Fields are checked in the order account, name, amount. The first empty one shows its toast
     * and stops the submit, so only one message appears at a time.
     */
    @OnClick(R.id.withdrawal_submit)
    public void widthDrawalSubmit(View view) {
        if (StringUtil.isEmpty(withdrawalEtAccount.getText().toString())) {
            showToast("请填写支付宝账号");
            return;
        }
        if (StringUtil.isEmpty(withdrawalEtName.getText().toString())) {
            showToast("请填写支付宝姓名");
            return;
        }
        if (StringUtil.isEmpty(withdrawalMoneyEt.getText().toString())) {
            showToast("请填写提现金额");
            return;
        }
        // Only after all three fields are filled does the server check run. That check decides
        // which password dialog follows.
        submitVerificationPasswrd();
    }

    /**
     * 已设置过支付密码，输入密码后提交提现
     */
    private void showPasswordDialog() {
        // The entered password is passed straight to the withdrawal request; it is not checked on
        // the device.
        PasswordInputDialog passwordInputDialog = new PasswordInputDialog(WithdrawalActivity.this, "请输入支付密码");
        passwordInputDialog.setInputTextFinishListener(new PasswordInputDialog.InputTextFinishListener() {
            @Override
            public void inputTextFinishCallback(String contents) {
                submitWithdrawalToServer(contents);
            }
        });
        passwordInputDialog.show();
    }

    /**
     * 没有使用过，提示设置密码
     */
    private void showSetPasswordDialog() {
        PasswordInputDialog passwordInputDialog = new PasswordInputDialog(WithdrawalActivity.this, "请设置您的支付密码");
        passwordInputDialog.setInputTextFinishListener(new PasswordInputDialog.InputTextFinishListener() {
            @Override
            public void inputTextFinishCallback(String contents) {
                // The first entry is carried to the confirmation dialog rather than sent anywhere.
                showSetPasswordTwoDialog(contents);
            }
        });
        passwordInputDialog.show();
    }

    /**
     * 再次设置密码
     */
    private void showSetPasswordTwoDialog(String onePwd) {
        PasswordInputDialog passwordInputDialog = new PasswordInputDialog(WithdrawalActivity.this, "请再次输入您的支付密码");
        passwordInputDialog.setInputTextFinishListener(new PasswordInputDialog.InputTextFinishListener() {
            @Override
            public void inputTextFinishCallback(String contents) {
                // On a mismatch the flow simply ends after the toast; the user must tap submit
                // again to restart from the server check.
                if (contents.equals(onePwd)) {
                    setPayPassword(contents);
                } else {
                    showToast("两次密码输入不一致");
                }
            }
        });
        passwordInputDialog.show();
    }

    private void submitWithdrawalToServer(String pwd) {
        // cancel receives the same activity object that is passed as the first argument to
        // postCommon below.
        HttpUtil.getInstance().cancel(WithdrawalActivity.this);
        Map<String, String> params = new ArrayMap<>();
        // String concatenation turns a missing (null) value into the text "null" rather than an
        // empty string.
        params.put("token", "" + SpUtils.getString(App.getInstance(), "tokens"));
        params.put("userid", "" + SpUtils.getString(App.getInstance(), "userid"));
        // The password travels together with the form fields, so this one request both verifies
        // the password and submits the withdrawal.
        params.put("password", "" + pwd);
        params.put("accountname", "" + withdrawalEtAccount.getText().toString());
        params.put("realname", "" + withdrawalEtName.getText().toString());
        params.put("money", "" + withdrawalMoneyEt.getText().toString());
        // type is "0" here and in setPayPassword.
        params.put("type", "0");

        HttpUtil.getInstance().postCommon(this, params, "https://api.app.example/api/verifyWithdrawPassword.action", new CommonHttpCallback<ResultBean<Boolean>>() {
            @Override
            public ResultBean<Boolean> parse(String data) {
                Gson gson = new Gson();
                // The TypeToken subclass keeps the generic type ResultBean<Boolean>, which Gson
                // needs to build the nested Boolean data.
                Type type = new TypeToken<ResultBean<Boolean>>() {
                }.getType();
                ResultBean<Boolean> cer = gson.fromJson(data, type);
                return cer;
            }

            @Override
            public void success(ResultBean<Boolean> data) {
                dissmisMaterialLoading();
                if (data.isSucceed()) {
                    // Its single button closes this screen once the user acknowledges the request.
                    showBasicNoTitle("提示", "申请提现成功,将在1-7个工作日提现至您的账户", null, "知道了", new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            finish();
                        }
                    });
                } else {
                    // Code and message are joined with no separator, e.g. code 101 and message
                    // "err" show as "101err".
                    showToast(data.getErrCode() + data.getErrMsg());
                }
            }

            @Override
            public void fail(int errCode, String errMsg) {
                dissmisMaterialLoading();
                Toast.makeText(mContext, errCode + errMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void submitVerificationPasswrd() {
        // The loading dialog stays up until success or fail dismisses it.
        showMaterialLoading("请稍等...");
        HttpUtil.getInstance().cancel(WithdrawalActivity.this);
        Map<String, String> params = new ArrayMap<>();
        params.put("token", "" + SpUtils.getString(App.getInstance(), "tokens"));
        params.put("userid", "" + SpUtils.getString(App.getInstance(), "userid"));

        // In this reply, data set to true means a withdrawal password already exists.
        HttpUtil.getInstance().postCommon(this, params, "https://api.app.example/api/checkWithdraw.action", new CommonHttpCallback<ResultBean<Boolean>>() {
            @Override
            public ResultBean<Boolean> parse(String data) {
                Gson gson = new Gson();
                Type type = new TypeToken<ResultBean<Boolean>>() {
                }.getType();
                ResultBean<Boolean> cer = gson.fromJson(data, type);
                return cer;
            }

            @Override
            public void success(ResultBean<Boolean> data) {
                dissmisMaterialLoading();
                if (!data.isSucceed()) {
                    showToast(data.getErrCode() + data.getErrMsg());
                } else {
                    // true leads to entering the existing password; false leads to creating one in
                    // two steps.
                    if (data.getData()) {
                        showPasswordDialog();
                    } else {
                        showSetPasswordDialog();
                    }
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
     * 设置密码
     */
    private void setPayPassword(String password) {
        showMaterialLoading("正在设置密码...");
        HttpUtil.getInstance().cancel(WithdrawalActivity.this);
        Map<String, String> params = new ArrayMap<>();
        params.put("token", "" + SpUtils.getString(App.getInstance(), "tokens"));
        params.put("userid", "" + SpUtils.getString(App.getInstance(), "userid"));
        // oldPassword is sent empty because this path is reached only when the server reports no
        // existing password.
        params.put("oldPassword", "");
        params.put("password", password);
        params.put("type", "0");

        HttpUtil.getInstance().postCommon(this, params, "https://api.app.example/api/setWithdrawPassword.action", new CommonHttpCallback<ResultBean<Boolean>>() {
            @Override
            public ResultBean<Boolean> parse(String data) {
                Gson gson = new Gson();
                Type type = new TypeToken<ResultBean<Boolean>>() {
                }.getType();
                ResultBean<Boolean> cer = gson.fromJson(data, type);
                return cer;
            }

            @Override
            public void success(ResultBean<Boolean> data) {
                dissmisMaterialLoading();
                if (!data.isSucceed()) {
                    showToast(data.getErrCode() + data.getErrMsg());
                } else {
                    // Success only shows a toast; the withdrawal is not sent here, so the user
                    // submits the form again and passes through the server check once more.
                    if (data.getData()) {
                        showToast("密码设置成功");
                    }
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
