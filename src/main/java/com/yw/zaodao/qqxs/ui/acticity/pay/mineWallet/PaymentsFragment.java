/*
 * Loads the user's income and expense records and shows them in a LoadRecyclerView, or an
 * empty-state hint when there are none or the request fails. setupView reads the token and user id
 * from SpUtils, and both setupView and onResume call initData. The callback replaces the list
 * field and posts a message code to mHandler, and only the handler touches the views. A 403 error
 * code sends LOGIN_OUT, which clears the stored login. onDestroy cancels the tagged request.
 */
package com.yw.zaodao.qqxs.ui.acticity.pay.mineWallet;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.BaseFragment;
import com.yw.zaodao.qqxs.models.bean.ReceiptInfo;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.ui.acticity.pay.AdapterWalletDetail;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.ToastUtil;
import com.yw.zaodao.qqxs.widget.LoadRecyclerView;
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
 * 订单收支明细的fragment
 */

public class PaymentsFragment extends BaseFragment {
    private static final String TAG = "PaymentsFragment";
    /**
     * 收支明细成功
     */
    private static final int PAYMENT_RECORD_SUC = 1;
    /**
     * 收支明细失败
     */
    private static final int PAYMENT_RECORD_FAL = 2;


    @BindView(R.id.lv_wallet_cash)
    LoadRecyclerView lvWalletCash;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.tv_empty_hint)
    TextView tv_empty_hint;

    //list<收支明细>的集合
    private List<ReceiptInfo> list;
    /**
     * Read once in setupView; every later request reuses these values.
     */
    private String userid;
    private String token;

    /**
     * Taken from getContext() in setupView rather than in onAttach, and used for toasts and
     * SpUtils reads.
     */
    private Context mContext;

    /** 登录超时 */
    private static final int LOGIN_OUT = 0;




    /**
     * Bound to the looper of the thread that builds the fragment; codes are 0 login timeout, 1
     * records loaded, 2 load failed.
     */
    Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // an answer can come after the screen is destroyed (onDestroy's cancel answers with onError), when unbind has cleared the views
            if (msg.what != LOGIN_OUT && lvWalletCash == null) return true;
            switch (msg.what) {
                case LOGIN_OUT:
                    Toast.makeText(mContext, "登录超时,请重新登录", Toast.LENGTH_SHORT).show();
                    SpUtils.clearLogin();
                    break;
                case PAYMENT_RECORD_SUC:
                    // list is the object onResponse assigned just before sending this message, and
                    // it is never null here: setupView creates it, and onResponse replaces a null
                    // data field with an empty list.
                    if (list.size()>0){
                        lvWalletCash.setVisibility(View.VISIBLE);
                        ll_empty.setVisibility(View.GONE);
                        LinearLayoutManager manager = new LinearLayoutManager(mActivity, OrientationHelper.VERTICAL, false);
                        lvWalletCash.setLayoutManager(manager);
                        lvWalletCash.setItemAnimator(new DefaultItemAnimator());
                        // The adapter is built over the current list object. A later load assigns
                        // a new list and builds a new adapter rather than changing this one.
                        AdapterWalletDetail adapterWalletDetail = new AdapterWalletDetail(mActivity,list);
                        lvWalletCash.setAdapter(adapterWalletDetail);
                        adapterWalletDetail.notifyDataSetChanged();
                    }else {
                        lvWalletCash.setVisibility(View.GONE);
                        ll_empty.setVisibility(View.VISIBLE);
                        tv_empty_hint.setText("呃！没有收支明细记录...");
                    }
                    break;
                case PAYMENT_RECORD_FAL:
                    String errMsg = "获取收支明细记录失败";
                    // obj is set only for a server-side failure; onError sends none, so the
                    // default text shows.
                    if (null != msg.obj){
                        errMsg = msg.obj.toString();
                    }
                    Toast.makeText(mContext, errMsg, Toast.LENGTH_SHORT).show();
                    lvWalletCash.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                    tv_empty_hint.setText("呃！获取收支明细记录失败");
                    break;
            }
            // Returning false also runs the Handler's own handleMessage, which does nothing here.
            return false;
        }
    }
    );


    @Override
    public int rootView() {
        return R.layout.fragment_wallet_payments;
    }

    /**
     * Reloads the records on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();

        initData();


    }

    @Override
    public void setupView() {

        // token, userid and list must be set before the initData call at the end of this method,
        // since the request and its callback read them.
        mContext = getContext();
        ToastUtil.showShort(mContext,"加载中...");
        //收支明细
        list = new ArrayList<>();
        token = SpUtils.getString(mContext, "tokens");
        userid = SpUtils.getString(mContext, "userid");

        // loadMore only calls loadMoreFinish to end the widget's loading state, so the whole list
        // comes from a single request.
        lvWalletCash.setLoadScrollListener(new LoadRecyclerView.LoadListener() {
            @Override
            public void loadMore() {
                lvWalletCash.loadMoreFinish();
            }
        });

        initData();
    }

    private void initData() {
        // Built fresh on each call from the fields set in setupView.
        Map<String, String> map = new HashMap();
        map.put("token", token);
        map.put("userid", userid);
        // Tagged with this fragment so that cancelTag in onDestroy can stop it.
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url("https://api.backend.example/app/api/receipts.action").tag(this);
        // connTimeOut sets the connect timeout for this call to 20000 ms, that is 20 s.
        postFormBuilder.params(map).build().connTimeOut(20000L).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Sends no obj, so the handler shows its default failure text.
                mHandler.sendEmptyMessage(PAYMENT_RECORD_FAL);
            }

            @Override
            public void onResponse(String response, int id) {
                System.out.println("收支明细返回的response: +" + response);
                Gson gson = new Gson();

                // The raw-type parse only reads the success flag and error fields. A body that
                // parses to null sends no message, so the views keep their last state.
                ResultBean resultBean = gson.fromJson(response, ResultBean.class);

                if (resultBean != null) {
                    if (resultBean.isSucceed()) {
                        //解析收支明细列表
                        Type type = new TypeToken<ResultBean<List<ReceiptInfo>>>() {}.getType();
                        // The TypeToken keeps the element type, so data is parsed as ReceiptInfo
                        // objects.
                        ResultBean<List<ReceiptInfo>> bean = gson.fromJson(response, type);
                        List<ReceiptInfo> beanList = bean.getData();

                        // Assigns a new list object rather than filling the old one; a null data
                        // field becomes an empty list, which the handler shows as the empty hint.
                        list = beanList != null ? beanList : new ArrayList<ReceiptInfo>();

                        mHandler.sendEmptyMessage(PAYMENT_RECORD_SUC);
                    } else {
                        //是否是登录超时
                        if (403 == resultBean.getErrCode()){
                            // Returns before the failure message, so only the stored login is
                            // cleared.
                            mHandler.sendEmptyMessage(LOGIN_OUT);
                            return;
                        }
                        // Carries the server's errMsg to the handler for the toast.
                        Message message = new Message();
                        message.what = PAYMENT_RECORD_FAL;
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
