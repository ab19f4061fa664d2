/*
 * Shows the gift coupons the user can buy and, above them, a header with the user's current gift
 * coupon count. initView builds a CommonAdapter over appUserGiftList and wraps it in a
 * HeaderAndFooterWrapper that carries the count header. initData then posts two requests: one
 * fills the coupon list, the other replaces the header count with the value from the account info.
 * The success callbacks use giftNum and appGiftCouponHeaderAndFooterWrapper, so initHeaderView
 * must have set both before any response arrives. Tapping a row opens PayGiftActivity for that
 * coupon.
 */
package com.yw.zaodao.qqxs.ui.acticity.mine;

import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.BaseActivity;
import com.yw.zaodao.qqxs.http.httpManage.HttpUtil;
import com.yw.zaodao.qqxs.http.interfaces.CommonHttpCallback;
import com.yw.zaodao.qqxs.models.bean.AppGiftCoupon;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.models.bean.UserAccountInfo;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PurchaseGiftAct extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.purchase_gift_recyclerview)
    RecyclerView purchaseGiftRecyclerview;
    TextView giftNum;
    CommonAdapter<AppGiftCoupon> appUserGiftCommonAdapter;
    /**
     * This is the adapter's backing list. Refreshes clear it and refill it in place so the adapter
     * keeps the same reference.
     */
    List<AppGiftCoupon> appUserGiftList;
    /**
     * Holds the count passed in by the launching intent. It is shown until the account request
     * replaces it.
     */
    int Ljnum=0;
    /**
     * This wrapper, not the inner adapter, is attached to the RecyclerView. Data changes are
     * therefore announced on it.
     */
    HeaderAndFooterWrapper<com.yw.zaodao.qqxs.models.bean.AppGiftCoupon> appGiftCouponHeaderAndFooterWrapper;
    @Override
    protected int rootView() {
        return R.layout.activity_purchase_gift;
    }

    @Override
    protected void initView() {
        // The extra key is the fully qualified class name. If the extra is absent, the count
        // starts at 0.
        Ljnum=getIntent().getIntExtra(PurchaseGiftAct.class.getName(), 0);
        toolbarTitle.setText("购买礼券");
        appUserGiftList= new ArrayList<>();
        appUserGiftCommonAdapter= new CommonAdapter<AppGiftCoupon>(this,R.layout.item_purchase_gift,appUserGiftList) {
            @Override
            protected void convert(ViewHolder holder, final AppGiftCoupon appGiftCoupon, int position) {
                // The amount and price are shown through string concatenation, so a null value
                // displays as the text "null".
                holder.setText(R.id.item_purchase_gift_num,appGiftCoupon.getAmount()+"");
                holder.setText(R.id.item_purchase_gift_money,"¥ "+appGiftCoupon.getRealprice());
                // The listener is set again on every bind so that a recycled holder opens the
                // coupon it now shows. The click unboxes id, price and amount with
                // intValue/doubleValue, so a null among them throws when the row is tapped.
                holder.getView(R.id.item_purchase_gift).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the coupon's id, real price and amount as int, double and int
                        // extras under "giftId", "giftPrice" and "giftNum".
                        startActivity(new Intent(PurchaseGiftAct.this,PayGiftActivity.class)
                        .putExtra("giftId",appGiftCoupon.getId().intValue()).putExtra("giftPrice",appGiftCoupon.getRealprice().doubleValue()).putExtra("giftNum",appGiftCoupon.getAmount().intValue()));
                    }
                });
            }
        };
        purchaseGiftRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // giftNum and the wrapper exist only after this call. The network callbacks depend on
        // both.
        initHeaderView(appUserGiftCommonAdapter);

    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void initData() {
        // Both requests go out together and can finish in either order. They update different
        // views: the list and the header count.
        getDataFromServer();
        getMoneyFromServer();
    }
    private void initHeaderView(RecyclerView.Adapter adapter) {
        // The header is inflated with no parent, so its layout params are set explicitly on the
        // next line to make it span the full width.
        View headerView = LayoutInflater.from(this).inflate(R.layout.view_header_purchase_gift, null);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        giftNum = (TextView) headerView.findViewById(R.id.item_purchase_gift_num);
        // Shows the intent's count right away. For example, a passed 3 displays "3" until the
        // account response overwrites it.
        giftNum.setText(Ljnum+"");
        appGiftCouponHeaderAndFooterWrapper=   new HeaderAndFooterWrapper<AppGiftCoupon>( appUserGiftCommonAdapter);
        appGiftCouponHeaderAndFooterWrapper.addHeaderView(headerView); purchaseGiftRecyclerview.setAdapter(appGiftCouponHeaderAndFooterWrapper);
    }
    private void getDataFromServer() {
        Map<String, String> params = new ArrayMap<>();
        // If the stored value is null, concatenating "" sends the text "null" rather than omitting
        // the parameter.
        params.put("token", SpUtils.getString(App.getInstance(), "tokens") + "");
        params.put("userId", SpUtils.getString(App.getInstance(), "userid") + "");
        // The activity is passed as the first argument, and the same object is later handed to
        // cancel in onDestroy.
        HttpUtil.getInstance().postCommon(this, params, "https://api.app.example/app/api/getGiftCouponInfo.action", new CommonHttpCallback<ResultBean<List<AppGiftCoupon>>>() {

            @Override
            public ResultBean<List<AppGiftCoupon>> parse(String data) {
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the full generic type, so Gson can build
                // a ResultBean holding a List<AppGiftCoupon>.
                Type objectType = new TypeToken<ResultBean<List<AppGiftCoupon>>>() {
                }.getType();
                ResultBean<List<AppGiftCoupon>> resultBean = gson.fromJson(data, objectType);
                return resultBean;
            }

            @Override
            public void success(ResultBean<List<AppGiftCoupon>> result) {
                // The list is replaced only when the result is marked succeeded and the data is
                // non-null. Otherwise a toast shows the error code and message joined with no
                // separator.
                if (result.isSucceed() && result.getData() != null) {
                    appUserGiftList.clear();
                    appUserGiftList.addAll(result.getData());
                    appGiftCouponHeaderAndFooterWrapper.notifyDataSetChanged();
                } else {
                    Toast.makeText(mContext, result.getErrCode() + result.getErrMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            // Failures are ignored, so the list keeps its previous contents, which is empty on the
            // first load.
            @Override
            public void fail(int statusCode, String msg) {

            }

        });


    }

    private void getMoneyFromServer() {
        Map<String, String> params = new ArrayMap<>();
        params.put("token", SpUtils.getString(App.getInstance(), "tokens") + "");
        params.put("userId", SpUtils.getString(App.getInstance(), "userid") + "");
        HttpUtil.getInstance().postCommon(this, params, "https://api.app.example/app/api/getMyAccountInfo.action", new CommonHttpCallback<ResultBean<UserAccountInfo>>() {

            @Override
            public ResultBean<UserAccountInfo> parse(String data) {
                Gson gson = new Gson();
                Type objectType = new TypeToken<ResultBean<UserAccountInfo>>() {
                }.getType();
                ResultBean<UserAccountInfo> resultBean = gson.fromJson(data, objectType);
                return resultBean;
            }

            @Override
            public void success(ResultBean<UserAccountInfo> result) {
                if (result.isSucceed() && result.getData() != null) {
                    // Overwrites the count taken from the intent with the server's gift
                    // certificate value.
                    giftNum.setText(result.getData().getGiftCertificate()+"");
                } else {
                    Toast.makeText(mContext, result.getErrCode() + result.getErrMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void fail(int statusCode, String msg) {

            }

        });

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels using the same object that was passed when the requests were posted.
        HttpUtil.getInstance().cancel(this);
    }
}
