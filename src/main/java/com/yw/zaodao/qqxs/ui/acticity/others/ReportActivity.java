/*
 * Runs a report screen where the user picks one of eight reasons, each a row with a check-mark
 * image, and submits it against a target passed in the launching Intent. The rows' listeners share
 * mutable state: mContent holds the reason to send, and isQita marks the eighth row, whose reason
 * comes from the text box. On submit, jubao posts the stored user id and token, type, target id
 * and reason to the complaint endpoint. The reply is parsed into a ResultBean and produces a
 * thank-you dialog, a forced re-login on error code 403, or the server's error message.
 */
package com.yw.zaodao.qqxs.ui.acticity.others;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.BaseActivity;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.ui.acticity.login.LoginActivity;
import com.yw.zaodao.qqxs.util.LogUtil;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 举报界面
 */

public class ReportActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "ReportActivity";
    private TextView tv_common_head_titile;
    private TextView tv_details;
    private LinearLayout linear_1;
    private LinearLayout linear_2;
    private LinearLayout linear_3;
    private LinearLayout linear_4;
    private LinearLayout linear_5;
    private LinearLayout linear_6;
    private LinearLayout linear_7;
    private LinearLayout linear_8;
    private LinearLayout ll_back;
    private Button btn_comit;
    /**
     * Check-mark images in row order, so list index i belongs to row i+1. setSelection relies on
     * this order.
     */
    private List<ImageView> mImageList = new ArrayList<ImageView>();
    /**
     * Reason text sent as "content". Rows one to seven set it on click. For the eighth row it is
     * only filled from the edit box at submit time.
     */
    private String mContent = "";
    /**
     * True only while the eighth row is selected. It tells the submit handler to take the reason
     * from the text box instead of mContent.
     */
    private boolean isQita = false;
    private ImageView image_1;
    private ImageView image_2;
    private ImageView image_3;
    private ImageView image_4;
    private ImageView image_5;
    private ImageView image_6;
    private ImageView image_7;
    private ImageView image_8;
    /**
     * Report target and category, copied from Intent extras in getData. Either may be null if the
     * caller left the extra out.
     */
    private String targetid;
    private String type;
    private EditText mEditText;

    @Override
    protected int rootView() {
        return R.layout.activity_jubao;
    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void initData() {

    }

    private void getData() {
        // A missing extra yields null here, and jubao later sends that as the text "null" because
        // of its + "" concatenation.
        targetid = getIntent().getStringExtra("targetid");
        type = getIntent().getStringExtra("type");
    }

    @Override
    protected void initView() {
        // Runs before any listener can fire, so targetid and type are set before a submit can read
        // them.
        getData();

        linear_1 = (LinearLayout) findViewById(R.id.linear1);
        linear_2 = (LinearLayout) findViewById(R.id.linear2);
        linear_3 = (LinearLayout) findViewById(R.id.linear3);
        linear_4 = (LinearLayout) findViewById(R.id.linear4);
        linear_5 = (LinearLayout) findViewById(R.id.linear5);
        linear_6 = (LinearLayout) findViewById(R.id.linear6);
        linear_7 = (LinearLayout) findViewById(R.id.linear7);
        linear_8 = (LinearLayout) findViewById(R.id.linear8);

        image_1 = (ImageView) findViewById(R.id.image_1);
        image_2 = (ImageView) findViewById(R.id.image_2);
        image_3 = (ImageView) findViewById(R.id.image_3);
        image_4 = (ImageView) findViewById(R.id.image_4);
        image_5 = (ImageView) findViewById(R.id.image_5);
        image_6 = (ImageView) findViewById(R.id.image_6);
        image_7 = (ImageView) findViewById(R.id.image_7);
        image_8 = (ImageView) findViewById(R.id.image_8);

        tv_common_head_titile = (TextView) findViewById(R.id.tv_common_head_title);
        tv_common_head_titile.setText("举报");
        tv_details = (TextView) findViewById(R.id.tv_details);
        tv_details.setText("");

        mEditText = (EditText) findViewById(R.id.edit);

        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        btn_comit = (Button) findViewById(R.id.btn_comit);

        // Added in the same order as linear1..linear8, which keeps setSelection(n) aligned with
        // row n.
        mImageList.add(image_1);
        mImageList.add(image_2);
        mImageList.add(image_3);
        mImageList.add(image_4);
        mImageList.add(image_5);
        mImageList.add(image_6);
        mImageList.add(image_7);
        mImageList.add(image_8);

        // Each of the first seven rows follows the same pattern: highlight its own image, leave
        // free-text mode, and store its fixed reason label in mContent.
        linear_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelection(1);
                isQita = false;
                mContent = "污秽色情";
            }
        });
        linear_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelection(2);
                isQita = false;
                mContent = "广告骚扰";
            }
        });
        linear_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelection(3);
                isQita = false;
                mContent = "侮辱诋毁";
            }
        });
        linear_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelection(4);
                isQita = false;
                mContent = "虚假欺诈";
            }
        });
        linear_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isQita = false;
                setSelection(5);
                mContent = "血腥暴力";
            }
        });
        linear_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isQita = false;
                setSelection(6);
                mContent = "政治违法";
            }
        });
        linear_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isQita = false;
                setSelection(7);
                mContent = "侵权(冒用，盗版等)";
            }
        });
        linear_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContent is left unchanged here, still holding the last row's label. The submit
                // handler replaces it with the edit box text.
                isQita = true;
                setSelection(8);
            }
        });
        // Pre-selects the first row and its label, so an immediate submit already has a reason to
        // send.
        setSelection(1);
        mContent = "污秽色情";
        //条目点击事件 设置监听
        ll_back.setOnClickListener(this);
        btn_comit.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_comit:
                // In free-text mode the typed text replaces mContent before sending. In every
                // other mode the label chosen by a row is sent as is.
                if (isQita) {
                    mContent = mEditText.getText().toString();
                    // Only a completely empty box is rejected, and the request is skipped. Any
                    // other text, even spaces alone, goes through as the reason.
                    if ("".equals(mContent)) {
                        Toast.makeText(this, "请选择举报理由", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    jubao();
                } else if (!isQita) {
                    jubao();
                }
                break;

        }

    }

    /**
     * 举报的具体操作
     */
    private void jubao() {
        // The loading indicator stays up until one of the two callbacks below dismisses it.
        showMaterialLoading("正在提交...");
        // Credentials come from shared preferences saved at login. A missing key gives whatever
        // SpUtils returns for absent values.
        String token = SpUtils.getString(this, "tokens");
        String userid = SpUtils.getString(this, "userid");
        HashMap<String, String> parmas = new HashMap<>();
        parmas.put("userid", userid);
        parmas.put("token", token);
        parmas.put("type", type + "");
        parmas.put("targetid", targetid + "");
        parmas.put("content", mContent + "");
        // 日志中不输出 token
        HashMap<String, String> logParams = new HashMap<>(parmas);
        logParams.remove("token");
        LogUtil.d(TAG, "" + logParams);
        OkHttpUtils.post()
                .url("https://api.service.example/app/api/complaint.action")
                .params(parmas)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        // Network or transport failures end here. The spinner closes and the
                        // screen stays open so the user can retry.
                        dissmisMaterialLoading();
                        Toast.makeText(ReportActivity.this, "提交失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dissmisMaterialLoading();
                        LogUtil.d(TAG, "onResponse: " + response);
                        // The body is expected to be a ResultBean wrapping a Boolean. The
                        // TypeToken keeps that generic type for Gson.
                        Gson gson = new Gson();
                        Type objectType = new TypeToken<ResultBean<Boolean>>() {
                        }.getType();
                        ResultBean<Boolean> parsed = null;
                        try {
                            // A JsonParseException is logged and swallowed, leaving parsed as
                            // null.
                            parsed = gson.fromJson(response, objectType);
                        } catch (JsonParseException e) {
                            LogUtil.d(TAG, "onResponse parse: " + e);
                        }
                        final ResultBean<Boolean> data = parsed;
                        // Covers both a parse failure and a body that Gson maps to null. Either
                        // way the user only sees a generic retry message.
                        if (data == null) {
                            Toast.makeText(ReportActivity.this, "提交失败，请稍后重试", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (data.isSucceed()) {
                            // The dialog's single button closes this activity, returning the user
                            // to the screen that launched the report.
                            showBasicNoTitle("提示", "感谢您的举报，我们将在24个小时以内进行处理！", null, "知道了", new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                    finish();
                                }
                            });
                        } else if (data.getErrCode() == 403) {
                            // Code 403 means the session expired. Stored login data is cleared,
                            // the login screen opens, and this screen finishes so it is not left
                            // on the back stack.
                            showToast("登录超时,请重新登录");
                            SpUtils.clearLogin();
                            startActivity(new Intent(ReportActivity.this, LoginActivity.class));
                            finish();
                        } else {
                            // Any other failure shows the server's error text as is.
                            Toast.makeText(ReportActivity.this, data.getErrMsg(), Toast.LENGTH_SHORT).show();

                        }

                    }
                });
    }


    /**
     * Expects c from 1 to 8. For example, setSelection(3) sets image_3 (index 2) to the red check
     * and the other seven to grey. A value outside that range turns every image grey.
     */
    private void setSelection(int c) {
        for (int i = 0; i < mImageList.size(); i++) {
            if (i == c - 1) {
                mImageList.get(i).setImageResource(R.drawable.address_red_gou);
            } else {
                mImageList.get(i).setImageResource(R.drawable.address_grey_gou);
            }
        }
    }

    private void showDialog(){
        // Builds a dialog that cannot be cancelled, whose only button closes the activity, so the
        // user must confirm before leaving.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("感谢您的举报，我们将在24个小时以内进行处理.")

                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();


                    }
                })
                .show();
    }

}
