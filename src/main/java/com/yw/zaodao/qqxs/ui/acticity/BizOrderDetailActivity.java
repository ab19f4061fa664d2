/*
 * Loads one shop order by its number and shows it, then sets the screen's actions from the order's
 * status code. initData takes the number from the launching intent, and getOrderDetail posts it
 * with the stored token and user id. The reply is parsed with Gson into the shared orderInfoDetail
 * field, and mHandler is signalled: it calls fillData, or on error code 403 it clears the login
 * and opens the login screen. fillData fills the text, price, image and list views, and
 * setOrderStatus rewires the top-right label and the two bottom buttons for each status, to
 * cancel, pay, confirm receipt, review, delete, reorder or request a refund. Successful cancel and
 * confirm requests fetch the detail again, so the screen is rebuilt, while a successful delete
 * closes it.
 */
package com.yw.zaodao.qqxs.ui.acticity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.NimUIKit;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.adapter.businessStreatAdapter.ActivityAdapter;
import com.yw.zaodao.qqxs.adapter.businessStreatAdapter.OrderGoodsAdapter;
import com.yw.zaodao.qqxs.base.ZrbBaseActivity;
import com.yw.zaodao.qqxs.databinding.ActivityBizOrderDetailBinding;
import com.yw.zaodao.qqxs.models.bean.OrderInfoDetail;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.models.bean.business.ActivityTempInfo;
import com.yw.zaodao.qqxs.models.bean.business.AppActivityInfo;
import com.yw.zaodao.qqxs.ui.acticity.business.BizEvaluateActivity;
import com.yw.zaodao.qqxs.ui.acticity.business.BizPayActivity;
import com.yw.zaodao.qqxs.ui.acticity.business.ShopGoodActivity2;
import com.yw.zaodao.qqxs.ui.acticity.login.LoginActivity;
import com.yw.zaodao.qqxs.ui.acticity.order.OrderAgreeRefund;
import com.yw.zaodao.qqxs.util.ImageLoaderUtil;
import com.yw.zaodao.qqxs.util.LogUtil;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Handles clicks for the back, chat and call views itself. Every other button gets its own
 * listener from setOrderStatus and its helpers, and each refill replaces the listeners set before,
 * because setOnClickListener keeps only one per view.
 */
public class BizOrderDetailActivity extends ZrbBaseActivity implements View.OnClickListener {

    private static final String TAG = "BizOrderDetailActivity";
    /**
     * Message codes passed from the detail callback to mHandler; LOGIN_OUT is sent when the server
     * answers with error code 403, and SUCCESS when a non-null order detail has been parsed.
     */
    private final static int  LOGIN_OUT = 0;//退出登录
    private final static int SUCCESS = 1;//获取数据回调
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    private ActivityBizOrderDetailBinding bizOrderDetailBinding;
    private DisplayImageOptions options = ImageLoaderUtil.initDisplayImageOptions(R.drawable.qqxs_logo);
    /**
     * Used with the RoundDisplayListener in animateFirstListener to show the seller's head image
     * in fillData; both option sets use the same logo as placeholder.
     */
    private DisplayImageOptions  circleOptions = ImageLoaderUtil.initDisplayImageOptions(R.drawable.qqxs_logo);
    private ImageLoadingListener animateFirstListener = new ImageLoaderUtil.RoundDisplayListener();
    /**
     * Read once in initData from the "ORDERNUM" extra and posted with every detail request; if the
     * extra is missing, string concatenation posts the text "null".
     */
    private String ordernum;
    /**
     * Stays null until the first successful detail response, then is replaced on each one;
     * fillData, getDiscountFreight, calculateTime and the click handlers all read this one field,
     * which is why chat and call check it for null.
     */
    private OrderInfoDetail orderInfoDetail;
    /**
     * token and userid are read again from SpUtils before each detail or confirm-receipt request,
     * so a newly stored login is picked up without restarting the screen.
     */
    private String token;
    private String userid;
    private List<ActivityTempInfo> waresList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the listeners are attached and before initData, since the
        // response path ends in fillData writing to its views.
        bizOrderDetailBinding = DataBindingUtil.setContentView(this, R.layout.activity_biz_order_detail);
        bizOrderDetailBinding.tvTalk.setOnClickListener(this);
        bizOrderDetailBinding.tvCall.setOnClickListener(this);
        bizOrderDetailBinding.ivOrderDetailLeft.setOnClickListener(this);
        // Starts the network request; until the reply arrives, every view keeps its layout
        // default.
        initData();
    }

    /**
     * Reached only through the SUCCESS message, after orderInfoDetail was set to a non-null value;
     * the null check still guards the field.
     */
    private void fillData() {
        if(orderInfoDetail!=null){
            // Runs first so button labels and listeners are set before the rest is filled. It
            // returns null for status codes it does not handle, and the status line then shows the
            // text "null" in red.
            String orderDes = setOrderStatus(orderInfoDetail);
            // The remark view is written only when a comment exists; otherwise it keeps whatever
            // text it had before.
            if(orderInfoDetail.getComment()!=null){
                bizOrderDetailBinding.tvRemark.setText("备注："+orderInfoDetail.getComment());
            }
            bizOrderDetailBinding.tvOrderStatusDes.setText(Html.fromHtml("订单状态：<font color='#ff0000'>"+orderDes+"</font>"));
            //显示商家头像
            if(orderInfoDetail.getSellerHeadImg()!=null){
                imageLoader.displayImage(
                        orderInfoDetail.getSellerHeadImg(),
                        bizOrderDetailBinding.ivShopPhoto,
                        circleOptions,
                        animateFirstListener
                );
            }
            bizOrderDetailBinding. tvShopName.setText(orderInfoDetail.getSellername());
            if(orderInfoDetail.getDeliveryprice()!=null){
                // The fee shown is the delivery price plus the sum of the type 7 discounts, e.g. a
                // delivery price of 2.00 and one discount of 3.0 show "￥5.00".
                bizOrderDetailBinding.tvExpress.setText("￥"+orderInfoDetail.getDeliveryprice().add(getDiscountFreight()));
            }
            if(orderInfoDetail.getSellprice()!=null){
                // The amount paid is the sell price plus the delivery price, with a missing
                // delivery price counted as zero; e.g. 18.50 and 2.00 show "￥20.50". Freight
                // discounts are not added here.
                bizOrderDetailBinding.tvActualPay.setText(Html.fromHtml("实付：<font color='#ff0000'>￥"
                        +orderInfoDetail.getSellprice().add(orderInfoDetail.getDeliveryprice()==null?new BigDecimal(0):orderInfoDetail.getDeliveryprice())+"</font>"));
            }
            // Service time and hour are joined by two spaces; a null part prints as "null".
            bizOrderDetailBinding.tvDeliverTime.setText(orderInfoDetail.getServicetime()+"  "+orderInfoDetail.getHelpbuyhour());
            // First line holds the contact name and buyer phone, second line the shipping address.
            bizOrderDetailBinding. tvDeliverAddress.setText(orderInfoDetail.getContract()+" "+orderInfoDetail.getBuyContractphone()+"\n" +orderInfoDetail.getShipaddress());
            bizOrderDetailBinding.tvOrderNum.setText(orderInfoDetail.getOrdernum());
            bizOrderDetailBinding.tvOrderTime.setText(orderInfoDetail.getCreatetime());
            if(orderInfoDetail.getPaytype()!=null){
                // Pay type codes 0, 1 and 2 map to account balance, Alipay and WeChat Pay; the
                // null check comes first because switching on a null Integer throws on unboxing,
                // and any other code leaves the text unchanged.
                switch (orderInfoDetail.getPaytype()){
                    case 0:
                        bizOrderDetailBinding.tvPayWay.setText("账号余额");
                        break;
                    case 1:
                        bizOrderDetailBinding.tvPayWay.setText("支付宝");
                        break;
                    case 2:
                        bizOrderDetailBinding.tvPayWay.setText("微信支付");
                        break;
                }
            }

            // activityList feeds both the activity list below and, through the same getter, the
            // freight sum in getDiscountFreight.
            List<AppActivityInfo> activityList = orderInfoDetail.getActivityInfos();//平台活动
            waresList = orderInfoDetail.getActivityTempInfos();//商品活动

            if(waresList!=null) for (ActivityTempInfo activityTempInfo:waresList) {
                if(activityTempInfo.type==null)continue;
            }

            // Adapters are set only for non-empty lists, so a null or empty list leaves the list
            // view as it was, including an adapter from an earlier fill.
            if(waresList!=null&&waresList.size()>0) {
                OrderGoodsAdapter orderGoodsAdapter = new OrderGoodsAdapter(this, waresList);
                bizOrderDetailBinding.listOrder.setAdapter(orderGoodsAdapter);
                // Removing the divider also sets the ListView's divider height to zero, so the
                // height computed next adds nothing for dividers in the goods list.
                bizOrderDetailBinding.listOrder.setDivider(null);
                // Must run after setAdapter, since the sizing reads the adapter; it makes the list
                // tall enough to show every row at once.
                setListViewHeightBasedOnChildren(bizOrderDetailBinding.listOrder);
            }
            if(activityList!=null&&activityList.size()>0) {
                ActivityAdapter activityAdapter = new ActivityAdapter(this, activityList);
                bizOrderDetailBinding.listActivity.setAdapter(activityAdapter);
                // This list keeps its divider, so its computed height includes the divider height
                // once between each pair of rows.
                setListViewHeightBasedOnChildren(bizOrderDetailBinding.listActivity);
            }
        }
    }

    //类型为7（配送费）的活动减免金额之和
    private BigDecimal getDiscountFreight(){

        // Starts at zero, so an order without freight activities adds nothing to the delivery
        // price.
        BigDecimal discountPriceFreight = new BigDecimal(0);
        if(orderInfoDetail!=null){
            List<AppActivityInfo> activityInfos = orderInfoDetail.getActivityInfos();
            if(activityInfos!=null) for (AppActivityInfo appActivityInfo: activityInfos) {
                if(appActivityInfo.type == 7){
                    // Each discount goes through doubleValue into new BigDecimal(double), so the
                    // sum keeps the exact binary value of each double; whole numbers and halves
                    // come through unchanged, e.g. 3.0 adds 3 and 0.5 adds 0.5.
                    discountPriceFreight = discountPriceFreight.add(new BigDecimal(appActivityInfo.discount.doubleValue()));

                }
            }
        }
        // Zero when there is no order detail or no activity list.
        return discountPriceFreight;

    }

    /**
     * Returns the status text for display and, as a side effect, sets labels, visibility and
     * listeners of the top-right view and both bottom buttons. The status is read from the field,
     * while the listeners capture the parameter; fillData passes the field, so both are the same
     * object.
     */
    private String setOrderStatus(final OrderInfoDetail orderDetail) {
        String status = null;
        // getStatue returns an Integer, and a null status throws a NullPointerException when it is
        // unboxed here.
        int statue = orderInfoDetail.getStatue();
        // Each case sets only some views, and anything it leaves alone keeps the state from the
        // layout or an earlier fill. This matters after a refetch: a view hidden for the old
        // status stays hidden unless the new case shows it again.
        switch (statue) {
            case 0://创建订单
                /**
                 * 待 付款：取消订单，立即付款
                 */
                status = "待支付";
                // Pending payment: the top-right view cancels after a confirm dialog, and only the
                // second bottom button stays, for paying.
                bizOrderDetailBinding.ivOrderDetailRight.setText("取消订单");
                bizOrderDetailBinding.ivOrderDetailRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelOrder(orderDetail);
                    }
                });
                bizOrderDetailBinding.btnOne.setVisibility(View.GONE);
                bizOrderDetailBinding.btnTwo.setText("立即支付");
                bizOrderDetailBinding.btnTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The pay screen gets the sell price as a string without the delivery
                        // price, and the status as an Integer; a null price is sent as "null".
                        Intent intent = new Intent(BizOrderDetailActivity.this, BizPayActivity.class);
                        String ordernum = orderDetail.getOrdernum();
                        Integer statue = orderDetail.getStatue();
                        BigDecimal sellprice = orderDetail.getSellprice();
                        String shopPhotoUrl = orderDetail.getSellerHeadImg();
                        String shopName = orderDetail.getSellername();
                        intent.putExtra("sellprice", "" + sellprice);
                        intent.putExtra("curorderstatue", statue);
                        intent.putExtra("ordernum", ordernum);
                        intent.putExtra("shopPhotoUrl", shopPhotoUrl);
                        intent.putExtra("shopName", shopName);
                        startActivity(intent);
                    }
                });
                break;

            case 1://待接单
                /**
                 * 待接手：取消订单
                 */
                status = "待接单";
                // Pending acceptance shows the top tip with a countdown; calculateTime hides it
                // again when the expiry time is not within the next 30 minutes.
                bizOrderDetailBinding.rlTopTip.setVisibility(View.VISIBLE);
                bizOrderDetailBinding.lineTop.setVisibility(View.VISIBLE);
                bizOrderDetailBinding.ivOrderDetailRight.setText("取消订单");
                bizOrderDetailBinding.ivOrderDetailRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelOrder(orderDetail);

                    }
                });
                calculateTime();
                // The bottom bar is hidden, so cancelling is only possible through the top-right
                // view.
                bizOrderDetailBinding.rlOrderBtn.setVisibility(View.GONE);
                break;
            case 2://待配送
                /**
                 * 待配送：取消订单
                 */
                status = "待配送";
                // applyDrawback runs first and sets all three controls for appeal and refund; the
                // lines after it then hide the first button and the top-right view and turn the
                // second button into cancel, so only cancelling remains.
                applyDrawback(orderDetail);
                bizOrderDetailBinding.btnOne.setVisibility(View.GONE);
                bizOrderDetailBinding.ivOrderDetailRight.setVisibility(View.GONE);
                bizOrderDetailBinding.btnTwo.setText("取消订单");
                bizOrderDetailBinding.btnTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelOrder(orderDetail);
                    }
                });
                break;

            case 3://配送中
                /**
                 * 配送中：再来一单，确认收货
                 */
                applyDrawback(orderDetail);
                // applyDrawback has just set both bottom buttons, and the lines below replace
                // their text and listeners; of its changes only the top-right refund view remains,
                // beside reorder and confirm receipt.
                status = "配送中";
                bizOrderDetailBinding.btnOne.setText("再来一单");
                bizOrderDetailBinding.btnOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switchShop(orderDetail);
                    }
                });
                bizOrderDetailBinding.btnTwo.setText("确认收货");
                bizOrderDetailBinding.btnTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Receipt is confirmed only from the positive button; dismissing or
                        // tapping cancel sends nothing.
                        new MaterialDialog.Builder(BizOrderDetailActivity.this)
                                .title("提示")
                                .content("是否确认收货?")
                                .positiveText("确定")
                                .negativeText("取消")
                                .positiveColor(App.getInstance().getResources().getColor(R.color.colorAccent))
                                .negativeColor(App.getInstance().getResources().getColor(R.color.colorAccent))
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        confirmReceipt(orderDetail);
                                    }
                                }).show();

                    }
                });
                break;
            case 4://待评价
                /**
                 * 待评价：评价，再来一单
                 */
                status = "待评价";
                // Awaiting review: the first button reorders from the same shop, the second opens
                // the review screen.
                bizOrderDetailBinding.btnOne.setText("再来一单");
                bizOrderDetailBinding.btnTwo.setText("立即评价");
                bizOrderDetailBinding.btnOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switchShop(orderDetail);
                    }
                });
                bizOrderDetailBinding.btnTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(BizOrderDetailActivity.this, BizEvaluateActivity.class);
                        String ordernum = orderDetail.getOrdernum();
                        Integer statue = orderDetail.getStatue();
                        intent.putExtra("curorderstatue", statue);
                        intent.putExtra("ordernum", ordernum);
                        // The ware names are passed as tags to the review screen, together with
                        // the order number and status.
                        intent.putStringArrayListExtra("tags", orderDetail.getWareNameList());
                        startActivity(intent);
                    }
                });
                break;
            case 5://已完成
                /**
                 * 已完成：删除订单
                 */
                status = "已完成";
                // The first button is made visible again because an earlier fill for another
                // status may have hidden it.
                bizOrderDetailBinding.ivOrderDetailRight.setVisibility(View.GONE);
                bizOrderDetailBinding.btnOne.setVisibility(View.VISIBLE);
                bizOrderDetailBinding.btnOne.setText("删除订单");

                bizOrderDetailBinding.btnOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new MaterialDialog.Builder(BizOrderDetailActivity.this)
                                .title("提示")
                                .content("确定删除该订单吗?")
                                .positiveText("确定")
                                .negativeText("取消")
                                .positiveColor(App.getInstance().getResources().getColor(R.color.colorAccent))
                                .negativeColor(App.getInstance().getResources().getColor(R.color.colorAccent))
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        deleteOrder(orderDetail);
                                    }
                                }).show();
                    }
                });
                // takeAnotherOrder sets only the second button, so deleting and reordering are
                // both offered.
                takeAnotherOrder(orderDetail);
                break;
            case 101:
                /**
                 * 已取消：删除订单
                 */
                status = "订单已取消";
                bizOrderDetailBinding.ivOrderDetailRight.setVisibility(View.GONE);
                // The button bar is shown again because pending acceptance hides it; an order
                // cancelled in that state is fetched again with this status and would otherwise
                // show no buttons.
                bizOrderDetailBinding.rlOrderBtn.setVisibility(View.VISIBLE);
                bizOrderDetailBinding.btnOne.setVisibility(View.VISIBLE);
                bizOrderDetailBinding.btnOne.setText("删除订单");
                bizOrderDetailBinding.btnOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new MaterialDialog.Builder(BizOrderDetailActivity.this)
                                .title("提示")
                                .content("确定删除该订单吗?")
                                .positiveText("确定")
                                .negativeText("取消")
                                .positiveColor(App.getInstance().getResources().getColor(R.color.colorAccent))
                                .negativeColor(App.getInstance().getResources().getColor(R.color.colorAccent))
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        deleteOrder(orderDetail);
                                    }
                                }).show();
                    }
                });
                takeAnotherOrder(orderDetail);
                break;
            case 102:
                /**
                 * 已退款(102)：删除订单，再来一单
                 */
                status = "已退款";
                // Refunded orders get the same delete-and-reorder pair as completed ones.
                bizOrderDetailBinding.ivOrderDetailRight.setVisibility(View.GONE);
                bizOrderDetailBinding.btnOne.setVisibility(View.VISIBLE);
                bizOrderDetailBinding. btnOne.setText("删除订单");
                bizOrderDetailBinding. btnOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new MaterialDialog.Builder(BizOrderDetailActivity.this)
                                .title("提示")
                                .content("确定删除该订单吗?")
                                .positiveText("确定")
                                .negativeText("取消")
                                .positiveColor(App.getInstance().getResources().getColor(R.color.colorAccent))
                                .negativeColor(App.getInstance().getResources().getColor(R.color.colorAccent))
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        deleteOrder(orderDetail);
                                    }
                                }).show();
                    }
                });
                takeAnotherOrder(orderDetail);
                break;
            case 201://申请退款中
                /**
                 * 申请退款中：隐藏操作按钮
                 */
                status = "申请退款中";
                // While a refund is being requested, every action is hidden and only the status
                // text changes.
                bizOrderDetailBinding.ivOrderDetailRight.setVisibility(View.GONE);
                bizOrderDetailBinding.rlOrderBtn.setVisibility(View.GONE);
                break;


            case 205://拒绝退款
                /**
                 * 拒绝退款：申诉，申请退款
                 */
                status = "拒绝退款";
                // Refused refunds keep applyDrawback's appeal and refund buttons unchanged.
                applyDrawback(orderDetail);
                break;

            // Unknown codes change no views and leave the status text null.
            default:
                break;
        }
        return status;
    }

    /**
     * Posts the token, user id, current status and order number; on success the screen closes,
     * since there is no order left to show.
     */
    private void deleteOrder(OrderInfoDetail orderDetail) {
        String token = SpUtils.getString(this, "tokens");
        String userid = SpUtils.getString(this, "userid");
        Integer curorderstatue = orderDetail.getStatue();
        String ordernum = orderDetail.getOrdernum();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("userid", userid);
        map.put("curorderstatue", "" + curorderstatue);
        map.put("ordernum", "" + ordernum);
        System.out.println("删除订单的map + + + ordernum=" + ordernum + ", curorderstatue=" + curorderstatue);
        OkHttpUtils
                .post()
                .url("https://api.shop.example/app/api/delorder.action")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showShort(BizOrderDetailActivity.this, "删除失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("取消返回的Response + + + ",  response);
                        Gson gson = new Gson();
                        ResultBean result = gson.fromJson(response,ResultBean.class);
                        // An empty response body parses to null, in which case neither a toast nor
                        // any other change happens.
                        if(result!=null){
                            if(result.isSucceed()){
                                Type objectType = new TypeToken<ResultBean<Boolean>>() {

                                }.getType();

                                ResultBean<Boolean> resultBean = gson.fromJson(response,objectType);
                                ToastUtil.showShort(BizOrderDetailActivity.this, "删除成功");
                                finish();
                            }else {
                                // On failure the server's own error message is shown.
                                ToastUtil.showShort(BizOrderDetailActivity.this, result.getErrMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Changes only the second button, so whatever the first button shows is kept.
     */
    private void takeAnotherOrder(final OrderInfoDetail orderDetail) {
        bizOrderDetailBinding.btnTwo.setText("再来一单");
        bizOrderDetailBinding.btnTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchShop(orderDetail);
            }
        });
    }

    /**
     * Also writes the shared token and userid fields. On success the detail is fetched again, so
     * the new status decides the buttons; on failure only a generic message is shown.
     */
    private void confirmReceipt(OrderInfoDetail orderDetailInfo) {
        token = SpUtils.getString(this, "tokens");
        userid = SpUtils.getString(this, "userid");
        Integer curorderstatue = orderDetailInfo.getStatue();
        String ordernum = orderDetailInfo.getOrdernum();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("userid", userid);
        map.put("curorderstatue", "" + curorderstatue);
        map.put("ordernum", "" + ordernum);
        LogUtil.e(TAG, "确认收货的map + + + ordernum=" + ordernum + ", curorderstatue=" + curorderstatue);
        OkHttpUtils
                .post()
                .url("https://api.shop.example/app/api/takedelivery.action")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showShort(BizOrderDetailActivity.this, "确认失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("延长收货返回的Response + + + ",  response);
                        Gson gson = new Gson();
                        ResultBean result = gson.fromJson(response,ResultBean.class);
                        if(result!=null){
                            if(result.isSucceed()){
                                Type objectType = new TypeToken<ResultBean<OrderInfoDetail>>() {

                                }.getType();
                                ResultBean<OrderInfoDetail> resultBean = gson.fromJson(response,objectType);
                                ToastUtil.showShort(BizOrderDetailActivity.this, "确认成功");
                                getOrderDetail();
                            }else {
                                ToastUtil.showShort(BizOrderDetailActivity.this, "确认失败");
                            }
                        }
                    }
                });
    }

    /**
     * Sets all three controls for the appeal and refund flow; callers that need a different layout
     * must change the controls after calling it.
     */
    private void applyDrawback(final OrderInfoDetail orderInfo) {
        bizOrderDetailBinding.btnOne.setText("申诉");
        bizOrderDetailBinding.btnOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call is made only inside the superPermission callback passed to
                // checkPermission.
                checkPermission(new CheckPermListener() {
                    @Override
                    public void superPermission() {
                        // 已获得权限，拨打客服电话
                        Uri uri = Uri.parse("tel:5550100");
                        // ACTION_CALL dials at once without a confirmation screen and needs the
                        // CALL_PHONE permission.
                        Intent intent2 = new Intent(Intent.ACTION_CALL, uri);
                        intent2.setData(uri);
                        startActivity(intent2);
                    }
                }, R.string.read_write_file,Manifest.permission.CALL_PHONE);
            }
        });
        bizOrderDetailBinding.btnTwo.setText("申请退款");
        bizOrderDetailBinding.btnTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The refund button forwards to the top-right view's click, so both run the same
                // refund listener set below.
                bizOrderDetailBinding.ivOrderDetailRight.performClick();
            }
        });

        bizOrderDetailBinding.ivOrderDetailRight.setText("申请退款");
        bizOrderDetailBinding.ivOrderDetailRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BizOrderDetailActivity.this, OrderAgreeRefund.class);
                intent.putExtra("ordernum", "" + orderInfo.getOrdernum());
                intent.putExtra("curorderstatue", "" + orderInfo.getStatue());
                // The refund amount is the sell price plus the delivery price, each counting as
                // zero when null, read from the field at click time; e.g. 18.50 and 2.00 send
                // "20.50". Every extra here is a string, the status included, unlike the pay
                // screen's Integer.
                intent.putExtra("sellprice", "" + (orderInfoDetail.getSellprice()==null?new BigDecimal(0):orderInfoDetail.getSellprice()).add(orderInfoDetail.getDeliveryprice()==null?new BigDecimal(0):orderInfoDetail.getDeliveryprice()));
                startActivity(intent);
            }
        });

    }

    /**
     * Opens the shop's goods screen to reorder; with no shop id the click does nothing.
     */
    private void switchShop(OrderInfoDetail orderDetailInfo) {

        Intent intent = new Intent(this, ShopGoodActivity2.class);
        Integer shopid = orderDetailInfo.getShopid();
        if (shopid != null) {
            // Unboxing to int makes this an int extra rather than a boxed one.
            intent.putExtra("shopid", (int) shopid);
            startActivity(intent);
        }
    }

    /**
     * Asks for confirmation first; only the positive button sends the cancel request.
     */
    private void cancelOrder(final OrderInfoDetail orderDetailInfo) {
        new MaterialDialog.Builder(this)
                .title("提示")
                .content("确定取消该订单吗?")
                .positiveText("确定")
                .negativeText("取消")
                .positiveColor(App.getInstance().getResources().getColor(R.color.colorAccent))
                .negativeColor(App.getInstance().getResources().getColor(R.color.colorAccent))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        cancelOrderRequest(orderDetailInfo);
                    }
                }).show();
    }


    /**
     * Besides the usual fields it posts "msg", where concatenating null yields the text "null". On
     * success the detail is fetched again, so the screen switches to the cancelled status.
     */
    private void cancelOrderRequest(OrderInfoDetail orderDetailInfo) {
        String token = SpUtils.getString(this, "tokens");
        String userid = SpUtils.getString(this, "userid");
        Integer curorderstatue = orderDetailInfo.getStatue();
        String ordernum = orderDetailInfo.getOrdernum();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("userid", userid);
        map.put("curorderstatue", "" + curorderstatue);
        map.put("ordernum", "" + ordernum);
        map.put("msg", "" + null);

        System.out.println("取消订单的map + + + ordernum=" + ordernum + ", curorderstatue=" + curorderstatue);
        OkHttpUtils
                .post()
                .url("https://api.shop.example/app/api/cancelorder.action")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showShort(BizOrderDetailActivity.this, "取消订单失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("取消返回的Response + + + ",  response);
                        Gson gson = new Gson();
                        ResultBean result = gson.fromJson(response,ResultBean.class);
                        if(result!=null){
                            if(result.isSucceed()){
                                Type objectType = new TypeToken<ResultBean<OrderInfoDetail>>() {

                                }.getType();

                                ResultBean<OrderInfoDetail> resultBean = gson.fromJson(response,objectType);
                                ToastUtil.showShort(BizOrderDetailActivity.this, "取消订单成功");
                                getOrderDetail();
                            }else {
                                ToastUtil.showShort(BizOrderDetailActivity.this, result.getErrMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Computes the time left from the expiry timestamp in milliseconds; a null expiry time throws
     * on unboxing.
     */
    private void calculateTime() {
        Date nowDate = new Date();
        long nowTime = nowDate.getTime();
        Long autoexpiretime = orderInfoDetail.getAutoexpiretime();
        // Integer division truncates toward zero, e.g. 125 000 ms left gives 2 minutes and 5
        // seconds.
        int minutes = (int) ((autoexpiretime - nowTime) / (60 * 1000));
        int seconds = (int) ((autoexpiretime - nowTime) / (1000)) - minutes * 60;
        Log.d("orderdev", "minutes:" + minutes + "seconds" + seconds);
        // The countdown runs only when 0 to 30 minutes remain. For 30 s past expiry, minutes
        // truncate to 0 and seconds are -30, so the tip is hidden; 90 s past gives minutes -1 and
        // is hidden too.
        if (minutes >= 0 && minutes < 30 && seconds >= 0 && seconds <= 60) {
            bizOrderDetailBinding.timerView.setTime(minutes, seconds);
            bizOrderDetailBinding.timerView.start();
        } else {

            bizOrderDetailBinding.rlTopTip.setVisibility(View.GONE);
        }

    }

    private void initData() {
        Intent intent = getIntent();
        // The key is the uppercase "ORDERNUM", unlike the lowercase "ordernum" extras this screen
        // passes to other screens.
        ordernum = intent.getStringExtra("ORDERNUM");
        intent.getIntExtra("isPush",-1);
        // Starts the first fetch; later fetches come from successful cancel and confirm requests.
        getOrderDetail();
    }

    private void getOrderDetail() {
        token = SpUtils.getString(getApplication(), "tokens");
        userid = SpUtils.getString(getApplication(), "userid");
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("userid", userid);
        // Concatenation turns a null order number into the text "null".
        map.put("ordernum", "" + ordernum);
        OkHttpUtils
                .post()
                .url("https://api.shop.example/app/api/orderdetail.action")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call request, Exception e, int id) {
                        // The network error toast is posted onto the UI thread with runOnUiThread.
                        BizOrderDetailActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(BizOrderDetailActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                            }
                        });

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("orderdev", "订单详情 order detail response " + response);
                        Gson gson = new Gson();
                        ResultBean result = gson.fromJson(response, ResultBean.class);
                        if(result!=null){
                            if(result.isSucceed()){
                                Type objectType = new TypeToken<ResultBean<OrderInfoDetail>>() {

                                }.getType();
                                ResultBean<OrderInfoDetail> data = gson.fromJson(response, objectType);
                                // The field is replaced even when data is null; only a non-null
                                // result triggers a refill, so a success without data leaves the
                                // screen as it was.
                                orderInfoDetail = data.getData();
                                if(orderInfoDetail != null){
                                    mHandler.sendEmptyMessage(SUCCESS);
                                }
                            }
                            else {
                                // Error code 403 is treated as an expired login and passed to
                                // mHandler.
                                if(result.getErrCode()==403){
                                    mHandler.sendEmptyMessage(LOGIN_OUT);
                                }else {
                                    Toast.makeText(BizOrderDetailActivity.this, result.getErrMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }

                });
    }

    /**
     * 收到订单详情后填充界面
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        // The Handler is created during field initialization on the thread that creates the
        // activity, so its messages run on that thread's looper and fillData touches views from
        // there.
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case LOGIN_OUT:
                    ToastUtil.showShort(BizOrderDetailActivity.this, "登录超时,请重新登录");
                    // The saved login is cleared before the login screen opens, and this screen
                    // then closes.
                    SpUtils.clearLogin();
                    startActivity(new Intent(BizOrderDetailActivity.this, LoginActivity.class));
                    finish();
                    break;
                case SUCCESS:
                    fillData();
                    break;
                default:
                    break;
            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    });

    /**
     * 动态设置ListView的高度
     *
     * @param listView
     */
    private void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        // Without an adapter the height is left unchanged.
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        int len = listAdapter.getCount();
        // Each row is built from scratch with a null convertView just to measure it, so a long
        // list inflates every row once more.
        for (int i = 0; i < len; i++) {
            // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // 计算子项View 的宽高
            listItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one divider per gap between rows, e.g. three rows of 120 px with a 2 px divider
        // give 360 + 4 = 364. With zero rows the divider term is negative, but fillData calls this
        // only for non-empty lists.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);

    }

    @Override
    public void onClick(View v) {
        // The back view closes the screen, and the chat and call views need a loaded order detail.
        switch (v.getId()){
            case R.id.iv_order_detail_left:
                finish();
                break;
            case R.id.tv_talk:
                if(orderInfoDetail!=null){
                    // Opens a one-to-one chat through NimUIKit with the seller's user id.
                    NimUIKit.startP2PSession(this, orderInfoDetail.getSelleruserid());
                }else {
                Toast.makeText(this, "无法发起聊天", Toast.LENGTH_SHORT).show();
            }
                break;
            case R.id.tv_call:
                // The number used is the order's contact phone, not the buyer phone shown in the
                // address.
                if(orderInfoDetail==null || orderInfoDetail.getContractphone()==null){
                    Toast.makeText(this, "该商家无电话号码", Toast.LENGTH_SHORT).show();
                }else {
                    Uri uri = Uri.parse("tel:"+orderInfoDetail.getContractphone());
                    Intent intent2 = new Intent(Intent.ACTION_CALL, uri);
                    // The permission is only checked, not requested; without it a toast is shown
                    // and no call is made.
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ToastUtil.showShort(this, "请添加拨打电话权限");
                        return;
                    }
                    intent2.setData(uri);
                    startActivity(intent2);
                }
                break;
        }
    }
}
