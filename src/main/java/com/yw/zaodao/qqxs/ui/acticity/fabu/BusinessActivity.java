/*
 * Lets a logged-in user start a shop application and sends them on according to the shop's review
 * state. Tapping the store or shop entry records the chosen kind in type and calls isRequestShop,
 * which posts the saved token and user id. A non-empty data field in the reply is parsed into
 * dataResult, and builderHiht reads its bverify. Depending on that state, the user is sent to
 * PhysicalStoreActivity with the chosen type, shown the rejection reason, or shown a dialog that
 * closes this screen.
 */
package com.yw.zaodao.qqxs.ui.acticity.fabu;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.BaseActivity;
import com.yw.zaodao.qqxs.http.httpManage.HttpUtil;
import com.yw.zaodao.qqxs.http.interfaces.CallBack;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.models.bean.business.ShopsStatue;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 做点小生意
 */

public class BusinessActivity extends BaseActivity {
    private static final String TAG = "BusinessActivity";
    /**
     * Holds the last status reply; it is set in the request callback before builderHiht and hint
     * read it, so neither can run before a successful request.
     */
    private ResultBean<ShopsStatue> dataResult;
    @BindView(R.id.toolbar_goBack)
    ImageView toolbarGoBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_subtitle)
    TextView toolbarSubtitle;
    @BindView(R.id.toolbar_actionTv)
    TextView toolbarActionTv;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.tv_service)
    TextView tvService;
    /**
     * Kind chosen by the last click: 0 for store, 1 for shop, and -1 until a click sets it;
     * builderHiht forwards it as the "type" extra.
     */
    int type = -1;

    @Override
    protected int rootView() {
        return R.layout.activity_business;
    }

    @Override
    protected void initView() {
        toolbarTitle.setText("做点小生意");

    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void initData() {

    }
     /**
     * 申请
     */
    private void isRequestShop() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", SpUtils.getString(this, "tokens"));
        map.put("userid", SpUtils.getString(this, "userid"));
        HttpUtil.getInstance().postAny(map, "https://api.app-service.example/app/api/whetherApplyShops.action", new CallBack() {
            @Override
            public void success(String data) {
                Log.d(TAG, "successBack: " + data);
                ResultBean<String> dataBean = JSON.parseObject(data, new TypeReference<ResultBean<String>>() {
                });
                // Here data is read as a plain string only to test whether it is there; when it is
                // null or empty, the server's errMsg is toasted and nothing opens.
                if (dataBean.getData() == null || dataBean.getData().isEmpty()) {
                    Log.d(TAG, dataBean.getErrMsg());
                    ToastUtil.showShort(mContext, dataBean.getErrMsg());
                }else{
                    // The same JSON is parsed a second time, now with ShopsStatue as the data
                    // type, so builderHiht can read bverify, shopid and the rejection reason.
                    dataResult = JSON.parseObject(data, new TypeReference<ResultBean<ShopsStatue>>() {
                    });
                    builderHiht();
                }
            }

            @Override
            public void fail(int errCode, String errMsg) {
                ToastUtil.showShort(mContext, errMsg);
            }
        });
    }

    /**
     * 根据bverify状态展示不同的提示
     * @bverify 0:申请 1 申请中 2打回 3审核成功
     */
    private void builderHiht() {
        ShopsStatue shopsStatue = dataResult.getData();
        // A missing status object or a missing bverify ends the method without any message.
        if (shopsStatue == null || shopsStatue.getBverify() == null) {
            return;
        }
        Short bverify = shopsStatue.getBverify();
        switch (bverify) {
            case 0:
                // This is a fresh application, so PhysicalStoreActivity opens with the clicked
                // type; with type -1 nothing opens.
                if (type == 0) {
                    Intent intent = new Intent(this, PhysicalStoreActivity.class);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                } else if (type == 1) {
                    Intent intent = new Intent(this, PhysicalStoreActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
                break;
            case 1:
                hint("商铺申请中");
                break;
            case 2:
                // This is a rejected application, and its reason is toasted in every case. With no
                // chosen type the method stops here. Otherwise PhysicalStoreActivity reopens with
                // the type and the existing shopid, e.g. type 1 and shopid 42 give the extras
                // type=1 and shopid=42.
                if (type < 0) {
                    ToastUtil.showShort(mContext, shopsStatue.getRejectreason());
                    return;
                } else {
                    ToastUtil.showShort(mContext, shopsStatue.getRejectreason());
                }
                if (type == 0) {
                    int shopid = shopsStatue.getShopid();
                    Intent intent = new Intent(this, PhysicalStoreActivity.class);
                    intent.putExtra("type", 0);
                    intent.putExtra("shopid", shopid);
                    startActivity(intent);
                } else if (type == 1) {
                    int shopid = shopsStatue.getShopid();
                    Intent intent = new Intent(this, PhysicalStoreActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("shopid", shopid);
                    startActivity(intent);
                }
                break;
            case 3:
                hint("商铺审核成功不可重复申请");
                break;
        }
    }

    /**
     * Shows a dialog with one button and the given text; confirming dismisses it and finishes this
     * activity, so states 1 and 3 both end the screen.
     */
    private void hint(String s) {
        ShopsStatue shopsStatue = dataResult.getData();
        final AlertDialog.Builder builder = new AlertDialog.Builder(BusinessActivity.this);
        builder.setTitle("温馨提示");
        builder.setMessage(s);
        builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.show();
    }

    @OnClick({R.id.tv_store, R.id.tv_shop, R.id.tv_service})
    public void onViewClicked(View view) {
       // examineLoginStatus() gates every entry; when it returns false, type stays as it was and
       // no request is sent.
       if(examineLoginStatus()) {
           switch (view.getId()) {
               case R.id.tv_store:
                   type=0;
                   isRequestShop();
                   break;
               case R.id.tv_shop:
                   type=1;
                   isRequestShop();
                   break;
               case R.id.tv_service:
                   break;
           }
       }
    }
}
