/*
 * Shows a list of courier companies loaded from the server and hands the one the user taps back to
 * the screen that opened it. initData posts the saved token to the allexpress endpoint. On success
 * it builds a list of names from each returned entry and shows it. Tapping a row puts that entry's
 * name, code and id into a result Intent with RESULT_OK and closes the screen. The loading dialog
 * opened in initView is dismissed in each of the four response branches: network error, null
 * result, unsuccessful result and success.
 */
package com.yw.zaodao.qqxs.ui.fragment.order;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.adapter.ExpressItemAdapter;
import com.yw.zaodao.qqxs.base.BaseActivity;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.models.bean.appExpresses;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Implements TextWatcher so that typed search text can be passed to the adapter's filter in
 * onTextChanged.
 */
public class OrderExpressDetailActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.iv_order_express_details_finish)
    ImageView ivOrderExpressDetailsFinish;
    @BindView(R.id.rl_xqgl_top)
    RelativeLayout rlXqglTop;
    @BindView(R.id.lv_order_express_details)
    ListView lvOrderExpressDetails;
    @BindView(R.id.et_express_search)
    EditText etExpressSearch;
    @BindView(R.id.tv_express_search)
    TextView tvExpressSearch;
    /**
     * Read from preferences under the "tokens" key in initData and sent as the request's token
     * parameter.
     */
    private String token;
    /**
     * Only onTextChanged reads this field. The adapter set on the list in onResponse is a separate
     * local variable with the same name.
     */
    private ExpressItemAdapter adapter;

    @Override
    protected int rootView() {
        return R.layout.activity_order_express_detail;
    }

    @Override
    protected void initView() {
        // Shown before initData starts the request, so the user sees progress until one of the
        // callback branches dismisses it.
        showMaterialLoading("加载中...");
    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void initData() {
        token = SpUtils.getString(getApplication(), "tokens");
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        OkHttpUtils.post()
                .url("https://api.shop.example/app/api/allexpress.action")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure only the dialog is dismissed. No message is shown
                        // and the list stays empty.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dissmisMaterialLoading();
                            }
                        });

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        // This first parse uses the raw ResultBean only to read the success flag.
                        // Its data has no element type, so the same response is parsed a second
                        // time below to get typed entries.
                        ResultBean resultBean = gson.fromJson(response, ResultBean.class);
                        if (resultBean != null) {
                            if (resultBean.isSucceed()) {
                                // The anonymous TypeToken subclass keeps the full generic type, so
                                // Gson builds appExpresses objects for the list instead of generic
                                // maps.
                                Type type = new TypeToken<ResultBean<List<appExpresses>>>() {
                                }.getType();
                                final ResultBean<List<appExpresses>> resultBean1 = gson.fromJson(response, type);
                                final List<appExpresses> data = resultBean1.getData();
                                // Filled in the same order as data, so index i names the same
                                // company in both lists, which onItemClick relies on.
                                final List<String> expressNames = new ArrayList<>();
                                for (int i = 0; i < data.size(); i++) {
                                    String expressname = data.get(i).getExpressname();
                                    expressNames.add(expressname);
                                }
                                // simple_list_item_1 shows each company name as a single text row.
                                final ArrayAdapter<String> adapter = new ArrayAdapter<String>(OrderExpressDetailActivity.this, android.R.layout.simple_list_item_1, expressNames);
                                lvOrderExpressDetails.setAdapter(adapter);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dissmisMaterialLoading();
                                    }
                                });
                                //点击某条的时候
                                lvOrderExpressDetails.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                                    @Override
                                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                        // The row position indexes both parallel lists. For
                                        // example, tapping the third row returns
                                        // expressNames.get(2) together with the code and id of
                                        // data.get(2).
                                        String expressname = expressNames.get(i);
                                        String expresscode = data.get(i).getExpresscode();
                                        Integer expressid = data.get(i).getExpressid();
                                        System.out.println("快递公司详情会传的数据 + + + " + expressname + " + " + expresscode + " + " + expressid);
                                        //将快递回传给订单处理处
                                        Intent intent = new Intent();
                                        intent.putExtra("expressname", expressname);
                                        intent.putExtra("expresscode", expresscode);
                                        // Concatenating with "" stores the id as a String extra.
                                        // For example, 7 becomes "7", and a null Integer becomes
                                        // "null".
                                        intent.putExtra("expressid", expressid + "");

                                        // setResult must come before finish so the caller receives
                                        // RESULT_OK together with the three extras.
                                        setResult(RESULT_OK, intent);
                                        showToast(expressname);
                                        finish();
                                    }
                                });

                            } else {
                                // The server answered but reported failure, so the dialog is
                                // closed and a generic error toast is shown.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dissmisMaterialLoading();
                                        showToast("错误");
                                    }
                                });
                            }
                        } else {
                            // Gson returns null for an empty response body. In that case the
                            // dialog is only dismissed.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dissmisMaterialLoading();
                                }
                            });
                        }
                    }
                });


    }

    /**
     * Both the back icon and the search text view are routed here through the view bindings.
     */
    @OnClick({R.id.iv_order_express_details_finish, R.id.tv_express_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_order_express_details_finish:
                finish();
                break;
            case R.id.tv_express_search:
                //搜索快递钮
                break;
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each change passes the whole current text, not only the changed part, to the adapter's
        // filter.
        adapter.getFilter().filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
