/*
 * Builds a booking form for one skill, passed in through the launching Intent, and turns it into
 * an order on the server. initView reads the skill, fills the provider, price and mode views, and
 * wires the click listeners. onClick then drives the quantity, date picker and address picker,
 * with the address coming back through onActivityResult. submitService checks the input, reformats
 * the date and posts the order. The network callback reports only through message codes to
 * mHandler, which opens payment or login or shows a toast, and always re-enables the submit
 * button.
 */
package com.yw.zaodao.qqxs.ui.acticity.fabu;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.format.Time;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.BaseActivity;
import com.yw.zaodao.qqxs.models.bean.OrderDetailInfoBean;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.models.bean.SkillDetailInfoBean;
import com.yw.zaodao.qqxs.ui.acticity.login.LoginActivity;
import com.yw.zaodao.qqxs.ui.acticity.others.MimePayActivity;
import com.yw.zaodao.qqxs.util.ImageLoaderUtil;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.Validator;
import com.yw.zaodao.qqxs.widget.RoundImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 立即预约
 */

public class SubscribeActivity extends BaseActivity implements View.OnClickListener, TextView.OnEditorActionListener {

    private static final String TAG = "SubscribeActivity";
    /**
     * Message codes for the handlers; the order callback reports every outcome to mHandler with
     * one of these in msg.what.
     */
    private static final int LOGIN_OUT = 0;
    private static final int ORDER_DETAIL_INFO_BEAN_SUC = 1;
    private static final int ORDER_DETAIL_INFO_BEAN_FAL = 2;

    private LinearLayout ll_back;
    private TextView tv_common_head_title;
    private TextView tv_details;
    private RelativeLayout rl_service_mode;
    private RelativeLayout rl_service_time;
    private RelativeLayout rl_offline_address;
    private RelativeLayout rl_phone;
    private TextView tv_service_time;
    private TextView tv_service_mode;
    private EditText tv_phone;
    private TextView tv_address_choose;
    private TextView tv_subtract;
    private TextView tv_add;
    private TextView tv_count;
    private TextView tv_user_name;
    private TextView tv_title;
    private TextView tv_price_dw;
    private TextView tv_sum_price;
    private TextView tv_submit;
    private EditText edit_msg;
    private RoundImageView iv_user_head;
    private ImageView iv_service_photo;
    /**
     * Read from the "skillDetailsInfoBean" Intent extra; it supplies every label on the form and
     * the serviceid, type and price that get submitted.
     */
    private SkillDetailInfoBean skillDetailsInfoBean;
    /**
     * Set by the order callback before ORDER_DETAIL_INFO_BEAN_SUC is sent, and read by mHandler
     * when it builds the payment Intent.
     */
    private OrderDetailInfoBean orderDetailInfoBean;
    /**
     * Captured once when the view is built; it seeds the default date label and the date picker's
     * starting date.
     */
    private Time mTime;
    private String address = "上海市";
    boolean flag;
    /**
     * Quantity to buy; the subtract branch keeps it at 1 or more, and it feeds both the total
     * price and the buycount parameter.
     */
    private int mCount = 1;
    /**
     * Kept so the dialog's button listeners can dismiss the dialog that builder.show() returned.
     */
    private AlertDialog hintDialog;

    @Override
    protected int rootView() {
        return R.layout.activity_subscribe;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // flag is cleared each time the activity comes back to the foreground.
        flag = false;
    }

    @Override
    protected void initData() {
    }

    /**
     * Called at the end of initView, once every field it touches has been found; called earlier,
     * the fields would still be null. rl_service_mode and rl_phone get no listener here.
     */
    private void initListener() {
        ll_back.setOnClickListener(this);
        tv_service_time.setOnClickListener(this);
        rl_service_time.setOnClickListener(this);
        rl_offline_address.setOnClickListener(this);
        tv_subtract.setOnClickListener(this);
        tv_add.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
    }

    protected ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Display options built through ImageLoaderUtil with a placeholder drawable; options is used
     * for the service photo, circleOptions together with the round listener for the provider's
     * head image.
     */
    private DisplayImageOptions options = ImageLoaderUtil.initDisplayImageOptions(R.drawable.default_head);
    private DisplayImageOptions optionsSmall = ImageLoaderUtil.initDisplayImageOptions(R.drawable.gril_color);
    private DisplayImageOptions circleOptions = ImageLoaderUtil.initDisplayImageOptions(R.drawable.default_head);
    private ImageLoadingListener animateFirstListener = new ImageLoaderUtil.RoundDisplayListener();

    @Override
    protected void initView() {
        // When the skill extra is null, the method returns before any view is looked up or any
        // listener is wired.
        skillDetailsInfoBean = (SkillDetailInfoBean) getIntent().getExtras().getSerializable("skillDetailsInfoBean");
        if (skillDetailsInfoBean == null) {
            return;
        }
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_common_head_title = (TextView) findViewById(R.id.tv_common_head_title);
        tv_common_head_title.setText("立即预约");

        tv_details = (TextView) findViewById(R.id.tv_details);
        tv_details.setText("");

        rl_service_mode = (RelativeLayout) findViewById(R.id.rl_service_mode);
        rl_service_time = (RelativeLayout) findViewById(R.id.rl_service_time);
        rl_offline_address = (RelativeLayout) findViewById(R.id.rl_offline_address);
        rl_phone = (RelativeLayout) findViewById(R.id.rl_phone);

        tv_phone = (EditText) findViewById(R.id.tv_phone);
        tv_service_time = (TextView) findViewById(R.id.tv_service_time);
        tv_service_mode = (TextView) findViewById(R.id.tv_service_mode);
        tv_service_mode.setText("线上");

        // Type codes choose the mode label: 3 is online, 4 is mail and shows the address row
        // (submitService then requires an address), and 1 or 2 is offline. Any other value keeps
        // the default label set just above.
        switch (skillDetailsInfoBean.getType()) {
            case 3:
                tv_service_mode.setText("线上服务");
                break;
            case 4:
                tv_service_mode.setText("邮寄");
                rl_offline_address.setVisibility(View.VISIBLE);
                break;
            case 1:
            case 2:
                tv_service_mode.setText("线下服务");
                break;
            default:
                break;
        }

        mTime = new Time();
        mTime.setToNow();
        // Time.month counts from 0, so a month index of 0 is shown as 1月; submitService later
        // parses this same 年/月/日 format.
        tv_service_time.setText(mTime.year + "年" + (mTime.month + 1) + "月" + mTime.monthDay + "日");

        tv_address_choose = (TextView) findViewById(R.id.tv_address_choose);
        tv_subtract = (TextView) findViewById(R.id.tv_subtract);
        tv_add = (TextView) findViewById(R.id.tv_add);
        tv_count = (TextView) findViewById(R.id.tv_count);
        tv_user_name = (TextView) findViewById(R.id.tv_user_name);
        tv_user_name.setText(skillDetailsInfoBean.getServieusername());
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(skillDetailsInfoBean.getSkillname());
        tv_price_dw = (TextView) findViewById(R.id.tv_price_dw);
        tv_price_dw.setText(skillDetailsInfoBean.getPrice() + "/" + skillDetailsInfoBean.getDw());
        tv_sum_price = (TextView) findViewById(R.id.tv_sum_price);
        // The total starts at the unit price because mCount starts at 1.
        tv_sum_price.setText("" + skillDetailsInfoBean.getPrice());
        tv_submit = (TextView) findViewById(R.id.tv_submit);

        // The contact phone is prefilled from the stored "user_phone_number" preference.
        tv_phone.setText(SpUtils.getString(this.getApplicationContext(), "user_phone_number"));

        edit_msg = (EditText) findViewById(R.id.edit_msg);
        iv_user_head = (RoundImageView) findViewById(R.id.iv_user_head);
        imageLoader.displayImage(skillDetailsInfoBean.getServiceheadimg(), iv_user_head, circleOptions, animateFirstListener);
        iv_service_photo = (ImageView) findViewById(R.id.iv_service_photo);
        imageLoader.displayImage(skillDetailsInfoBean.getImg1(), iv_service_photo, options);
        initListener();
    }

    @Override
    protected void setUpView() {

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_subtract:
                // Subtracting stops at 1, but setCount still runs so the labels are refreshed.
                if (mCount > 1) {
                    mCount--;
                }
                setCount();
                break;
            case R.id.tv_add:
                // Adding has no upper bound.
                mCount++;
                setCount();
                break;
            case R.id.tv_submit:
                submitService();
                break;
            case R.id.rl_offline_address:
                // Request code 2 is checked again in onActivityResult; the "callBackAddress" flag
                // is passed to the address screen.
                Intent chooseAddressIntent = new Intent(this, SettingAddressManager2.class);
                chooseAddressIntent.putExtra("callBackAddress", true);
                startActivityForResult(chooseAddressIntent, 2);
                break;
            case R.id.rl_service_time:
            case R.id.tv_service_time:
                // The picker always opens at the date captured in mTime, not at the date last
                // chosen. A chosen date is written in the same 年月日 format that submitService
                // parses.
                DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        tv_service_time.setText(year + "年" + (monthOfYear + 1)
                                + "月" + dayOfMonth + "日");
                    }
                }, mTime.year, mTime.month, mTime.monthDay);
                // The minimum is today's midnight in the device time zone, so today can still be
                // picked but earlier days cannot.
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.HOUR_OF_DAY, cal.getMinimum(Calendar.HOUR_OF_DAY)); //最早可选今天
                cal.set(Calendar.MINUTE, cal.getMinimum(Calendar.MINUTE));
                cal.set(Calendar.SECOND, cal.getMinimum(Calendar.SECOND));
                cal.set(Calendar.MILLISECOND, cal.getMinimum(Calendar.MILLISECOND));
                DatePicker datePicker = dialog.getDatePicker();
                datePicker.setMinDate(cal.getTimeInMillis());
                dialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Shows a prompt that can't be cancelled. 取消 dismisses it and closes the activity, while 立即完善
     * only dismisses it. Nothing is shown while the activity is finishing, and in that case
     * hintDialog keeps its previous value.
     */
    private void builderDialg(String infoMsg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("温馨提示");
        builder.setMessage("您资料尚未完善，请完善后再进行该操作。" + infoMsg);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                hintDialog.dismiss();
                finish();
            }
        });
        builder.setPositiveButton("立即完善", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                hintDialog.dismiss();
            }
        });
        if (!isFinishing()) {
            hintDialog = builder.show();
        }
    }

    /**
     * LOGIN_OUT shows a network-failure toast, and ORDER_DETAIL_INFO_BEAN_SUC reads "infoMsg" from
     * the message Bundle to build the prompt. Returning false also lets the Handler's own
     * handleMessage run.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case LOGIN_OUT:
                    showToast("网络请求失败");
                    break;
                case ORDER_DETAIL_INFO_BEAN_SUC:
                    String infoMsg = msg.getData().getString("infoMsg");
                    builderDialg(infoMsg);
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    /**
     * Checks run in a fixed order: the mail address for type 4, then the "请选择" date placeholder,
     * then the phone through Validator.isMobile. Each failure shows a toast and returns before the
     * button is disabled.
     */
    private void submitService() {
        if (skillDetailsInfoBean.getType() == 4 && tv_address_choose.getText().toString().equals("")) {
            Toast.makeText(this, "请填邮寄地址", Toast.LENGTH_SHORT).show();
            return;
        }
        if (tv_service_time.getText().toString().equals("请选择")) {
            Toast.makeText(this, "请选择服务时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!Validator.isMobile(tv_phone.getText().toString().trim())) {
            Toast.makeText(this, "请输入正确的号码", Toast.LENGTH_SHORT).show();
            return;
        }

        // Disabled so the order can't be sent twice while a request is in flight; each mHandler
        // branch that handles an order result enables it again.
        tv_submit.setEnabled(false);
        String token = SpUtils.getString(this.getApplicationContext(), "tokens");
        String userid = SpUtils.getString(this.getApplicationContext(), "userid");
        // Worked trace with year Y: "Y年3月5日" becomes "Y-3-5-", the next line strips the trailing
        // dash to give "Y-3-5", the regex pads the month to "Y-03-5", and the day branch gives
        // "Y-03-05".
        String servicetime = tv_service_time.getText().toString().replace('年', '-').replace('月', '-');
        servicetime = servicetime.substring(0, servicetime.length() - 1);
        // replaceFirst pads only a one-digit month that sits between two dashes; a two-digit month
        // does not match.
        servicetime = servicetime.replaceFirst("-(\\d)-", "-0$1-");
        String dayTime = servicetime.substring(servicetime.lastIndexOf('-') + 1, servicetime.length()); //dd
        String monthTime = servicetime.substring(0, servicetime.lastIndexOf('-') + 1);//YYYY-MM-
        // A two-digit day is already in yyyy-MM-dd form, so the empty branch leaves servicetime as
        // it is.
        if (dayTime.length() == 1) {
            dayTime = '0' + dayTime;
            servicetime = monthTime.concat(dayTime);
        } else if (dayTime.length() == 2) {

        }

        // The loading dialog is dismissed in onResponse and again at the start of
        // mHandler.handleMessage, which covers the onError path as well.
        showMaterialLoading("正在提交订单");
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        params.put("userid", userid);
        params.put("serviceid", skillDetailsInfoBean.getServiceid() + "");
        params.put("servicetime", servicetime);
        params.put("servicetype", skillDetailsInfoBean.getType() + "");
        params.put("buycount", mCount + "");
        // The same phone text is sent as both contract and contractphone.
        params.put("contract", tv_phone.getText().toString());
        params.put("contractphone", tv_phone.getText().toString());
        // The ternary yields the note text in either case, so an empty note is sent as "".
        params.put("comment", edit_msg.getText().toString().equals("") ? "" : edit_msg.getText().toString());
        params.put("address", tv_address_choose.getText().toString().trim());
        // 日志中不输出 token
        Map<String, String> logParams = new HashMap<String, String>(params);
        logParams.remove("token");
        Log.d(TAG, "submitService: " + logParams);
        // The order is posted with a 5000 ms connect timeout, and each outcome is passed on to
        // mHandler rather than handled here.
        OkHttpUtils.post().url("https://api.app.example/api/buySkill.action").params(params).build().connTimeOut(5000L).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A request failure is reported as ORDER_DETAIL_INFO_BEAN_FAL carrying the fixed
                // failure text that mHandler shows.
                Message msg = new Message();
                msg.what = ORDER_DETAIL_INFO_BEAN_FAL;
                msg.obj = "提交订单失败！";
                mHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(String response, int id) {
                dissmisMaterialLoading();
                Log.d("response", response);
                Gson gson = new Gson();
                ResultBean result;
                try {
                    // A body that isn't valid JSON becomes null and falls through to the generic
                    // failure message below.
                    result = gson.fromJson(response, ResultBean.class);
                } catch (JsonSyntaxException e) {
                    result = null;
                }
                if (result != null) {
                    if (result.isSucceed()) {
                        // The body is parsed a second time with a TypeToken so that data is read
                        // as OrderDetailInfoBean, since the raw ResultBean parse above has no type
                        // for data.
                        Type objectType = new TypeToken<ResultBean<OrderDetailInfoBean>>() {
                        }.getType();
                        ResultBean<OrderDetailInfoBean> orderInfoBean = gson.fromJson(response, objectType);
                        orderDetailInfoBean = orderInfoBean.getData();
                        if (orderDetailInfoBean != null) {
                            mHandler.sendEmptyMessage(ORDER_DETAIL_INFO_BEAN_SUC);
                        } else {
                            mHandler.obtainMessage(ORDER_DETAIL_INFO_BEAN_FAL, "提交订单失败！").sendToTarget();
                        }
                    } else {
                        // Error code 403 is treated as a lost login: mHandler clears the stored
                        // login and opens LoginActivity. Any other code shows the server's errMsg.
                        if (result.getErrCode() == 403) {
                            mHandler.sendEmptyMessage(LOGIN_OUT);
                        } else {
                            Message msg = new Message();
                            msg.what = ORDER_DETAIL_INFO_BEAN_FAL;
                            msg.obj = result.getErrMsg();
                            mHandler.sendMessage(msg);
                        }
                    }
                } else {
                    mHandler.obtainMessage(ORDER_DETAIL_INFO_BEAN_FAL, "提交订单失败！").sendToTarget();
                }
            }
        });
    }

    /**
     * Receives every order outcome and always dismisses the loading dialog first. On success it
     * passes the order and the skill's display fields, together with mCount, to MimePayActivity.
     */
    protected Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dissmisMaterialLoading();
            switch (msg.what) {
                case ORDER_DETAIL_INFO_BEAN_SUC:
                    Toast.makeText(SubscribeActivity.this, "订单生成成功！", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(SubscribeActivity.this, MimePayActivity.class);
                    intent.putExtra("orderDetailInfo", orderDetailInfoBean);
                    intent.putExtra("ORDERNUM", orderDetailInfoBean.getOrdernum());
                    // Status and sell price are sent as strings, so they must be non-null in the
                    // returned order.
                    intent.putExtra("STATUE", orderDetailInfoBean.getStatue().toString());
                    intent.putExtra("PRICE", orderDetailInfoBean.getSellprice().toString() + "");
                    intent.putExtra("SKILL_USER", skillDetailsInfoBean.getServieusername());
                    intent.putExtra("SKILL_HEADING", skillDetailsInfoBean.getServiceheadimg());
                    intent.putExtra("SKILL_IMG", skillDetailsInfoBean.getImg1());
                    intent.putExtra("SKILL_NAME", skillDetailsInfoBean.getSkillname());
                    intent.putExtra("SKILL_TYPE", skillDetailsInfoBean.getType());
                    intent.putExtra("SKILL_DW", skillDetailsInfoBean.getDw());
                    intent.putExtra("SKILL_DW_PRICE", skillDetailsInfoBean.getPrice());
                    intent.putExtra("SKILL_COUNT", mCount);
                    startActivity(intent);
                    tv_submit.setEnabled(true);
                    break;
                case LOGIN_OUT:
                    SpUtils.clearLogin();
                    tv_submit.setEnabled(true);
                    startActivity(new Intent(SubscribeActivity.this, LoginActivity.class));
                    break;
                case ORDER_DETAIL_INFO_BEAN_FAL:
                    Toast.makeText(SubscribeActivity.this, "" + msg.obj, Toast.LENGTH_SHORT).show();
                    tv_submit.setEnabled(true);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Updates the count label, then multiplies the unit price by the count with BigDecimal; for
     * example, a unit price of 12.5 and a count of 3 show 37.5.
     */
    private void setCount() {
        tv_count.setText("" + mCount);
        BigDecimal serPrice = new BigDecimal(skillDetailsInfoBean.getPrice());
        BigDecimal count = new BigDecimal(Integer.toString(mCount));
        tv_sum_price.setText("" + serPrice.multiply(count).doubleValue());
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false leaves each editor action to default handling.
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a result from the address picker (request code 2) that carries result code 4 is
        // applied; its "selectedAddress" extra fills the field that submitService checks for type
        // 4.
        if (requestCode == 2 && resultCode == 4) {
            System.out.println("selectedAddress" + intent.getStringExtra("selectedAddress"));
            System.out.println("selectedAddress" + intent.getStringExtra("selectedAddress"));
            System.out.println("selectedAddress" + intent.getStringExtra("selectedAddress"));
            tv_address_choose.setText(intent.getStringExtra("selectedAddress"));
        }
    }
}
