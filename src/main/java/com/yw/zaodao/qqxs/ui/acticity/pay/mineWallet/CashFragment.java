/*
 * Loads the signed-in user's withdrawal records and shows them in a list, or an empty-state hint
 * when there are none or the request fails. onStart reads the token and user id from SpUtils into
 * a form map and posts it through initData. The network callback fills the shared list field and
 * posts a message code to mHandler, and only the handler touches the views. A reply with error
 * code 403 sends LOGIN_OUT, which clears the stored login instead of updating the list. onDestroy
 * cancels the request through the fragment tag.
 */
package com.yw.zaodao.qqxs.ui.acticity.pay.mineWallet;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.BaseFragment;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.models.bean.withdrawInfo;
import com.yw.zaodao.qqxs.ui.acticity.pay.CashAdapter;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 提现记录的fragment
 */

public class CashFragment extends BaseFragment {

    /**
     * Assigned by CashFragment_ViewBinding and set back to null by its unbind, which is why the
     * handler checks this field before touching any view.
     */
    @BindView(R.id.lv_wallet_cash)
    RecyclerView lvWalletCash;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.tv_empty_hint)
    TextView tv_empty_hint;
    /**
     * 提现记录成功
     */
    private static final int GET_CASH_RECORD_SUC = 1;
    /**
     * 提现记录失败
     */
    private static final int GET_CASH_RECORD_FAL = 2;

    private String token;
    private String userid;
    /**
     * Form parameters token and userid, rebuilt on each onStart and passed to initData.
     */
    private Map map;
    /**
     * Set in onAttach from the attaching activity, and used for toasts, SpUtils reads and the
     * adapter.
     */
    private Context mContext;
    /**
     * Message code for a 403 reply; it is still handled after the views are cleared, since it
     * touches no view.
     */
    private static final int LOGIN_OUT = 0;

    /**
     * The no-looper Handler constructor binds to the looper of the thread that builds the
     * fragment, and all view updates go through it. Codes: 0 login timeout, 1 records loaded, 2
     * load failed.
     */
    Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // an answer can come after the screen is destroyed (onDestroy's cancel answers with onError), when unbind has cleared the views
            if (msg.what != LOGIN_OUT && lvWalletCash == null) return true;
            switch (msg.what){
                case LOGIN_OUT:
                    Toast.makeText(mContext, "登录超时,请重新登录", Toast.LENGTH_SHORT).show();
                    SpUtils.clearLogin();
                    break;
                case GET_CASH_RECORD_SUC:
                    // list was filled by onResponse before this message was sent. A new layout
                    // manager and adapter are set on every load, so a repeat load replaces the
                    // whole list shown.
                    if (list.size()>0){
                        lvWalletCash.setVisibility(View.VISIBLE);
                        ll_empty.setVisibility(View.GONE);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, OrientationHelper.VERTICAL, false);
                        lvWalletCash.setLayoutManager(linearLayoutManager);
                        lvWalletCash.setItemAnimator(new DefaultItemAnimator());
                        CashAdapter cashAdapter = new CashAdapter(list,mContext);
                        lvWalletCash.setAdapter(cashAdapter);
                        cashAdapter.notifyDataSetChanged();
                    }else {
                        lvWalletCash.setVisibility(View.GONE);
                        ll_empty.setVisibility(View.VISIBLE);
                        tv_empty_hint.setText("呃！没有提现记录...");
                    }
                    break;
                case GET_CASH_RECORD_FAL:
                    String errMsg = "获取提现记录失败";
                    // obj holds the server's errMsg only when the server answered with a failure;
                    // onError sends no obj, so the default text is shown.
                    if (null != msg.obj){
                        errMsg = msg.obj.toString();
                    }
                    Toast.makeText(mContext, errMsg, Toast.LENGTH_SHORT).show();
                    lvWalletCash.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                    tv_empty_hint.setText("呃！获取提现记录失败");
                    break;
            }
            // Returning false lets the Handler also run its own handleMessage, which does nothing
            // for a plain Handler.
            return false;
        }
    }
    );
    /**
     * Filled by onResponse and read by the handler; replaced by a new empty list on each onStart.
     */
    private ArrayList<withdrawInfo> list;

    @Override
    public int rootView() {
        return R.layout.fragment_wallet_cash;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
    }

    @Override
    public void setupView() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every start, so the records reload each time the fragment is shown
        // again.
        list = new ArrayList<>();
        token = SpUtils.getString(mContext, "tokens");
        userid = SpUtils.getString(mContext, "userid");

         map = new HashMap();
        map.put("token",token);
        map.put("userid",userid);
        initData(map);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void initData(Map map) {
        // Tagged with this fragment so that cancelTag in onDestroy can find and stop the request.
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url("https://api.backend.example/app/api/withdraws.action").tag(this);
        postFormBuilder.params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

                // Sends no obj, so the handler falls back to its default failure text.
                mHandler.sendEmptyMessage(GET_CASH_RECORD_FAL);
            }

            @Override
            public void onResponse(String response, int id) {
                System.out.println("提现记录返回的response: +" + response);
                Gson gson = new Gson();
                // The raw-type parse is used only to read the success flag and error fields. If
                // the body parses to null, no message is sent and the views stay as they were.
                ResultBean resultBean = gson.fromJson(response, ResultBean.class);
                if (resultBean != null) {
                    if (resultBean.isSucceed()) {
                        //解析提现记录列表
                        Type type = new TypeToken<ResultBean<List<withdrawInfo>>>() {}.getType();
                        // The TypeToken keeps the element type, so data comes back as withdrawInfo
                        // objects rather than the generic maps a raw parse would give.
                        ResultBean<List<withdrawInfo>> bean = gson.fromJson(response, type);
                        List<withdrawInfo> beanList = bean.getData();

                        // Cleared and refilled in place; a null data field leaves the list empty,
                        // which the handler shows as the empty hint.
                        list.clear();
                        if (beanList != null) list.addAll(beanList);
                        mHandler.sendEmptyMessage(GET_CASH_RECORD_SUC);
                    } else {
                        //是否是登录超时
                        if (403 == resultBean.getErrCode()){
                            // Returns before the failure message, so a 403 only clears the login
                            // and leaves the list views unchanged.
                            mHandler.sendEmptyMessage(LOGIN_OUT);
                            return;
                        }
                        // Carries the server's errMsg to the handler for the toast.
                        Message message = new Message();
                        message.what = GET_CASH_RECORD_FAL;
                        message.obj = resultBean.getErrMsg();
                        mHandler.sendMessage(message);
                    }
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any request still running with this fragment as its tag.
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
