/*
 * Binds one order row of a buyer's order list to its view holder and carries out that row's
 * actions against the order server. bindWillShopBiz is the entry point: it fills the fields shared
 * by every order through setFixationData, then switches on the order's status code to set the
 * status label and the two buttons' captions, visibility and click handlers. The buttons start
 * payment, chat, a phone call or a repeat order, or post cancel and delete requests. A successful
 * delete, or a user-confirmed cancel, leads to refreshData, which refills the shared dataList in
 * place and notifies the registered OnDataChangeListener. While binding, orders in statuses 0 to 2
 * whose current-state expiry has passed get a silent cancel request through judgeLastTime.
 */
package com.yw.zaodao.qqxs.models.biz;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.utils.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.NimUIKit;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.adapter.holder.ItemHolder_WillShopOrder;
import com.yw.zaodao.qqxs.models.bean.OrderInfoDetail;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.ui.acticity.business.ShopGoodActivity2;
import com.yw.zaodao.qqxs.ui.acticity.others.WillPayActivity;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class BuyerWillShopOrderBiz {

    /**
     * Context used to read preferences, build dialogs and toasts, and start every activity these
     * rows launch.
     */
    Context mContext;
    /**
     * Replaced on each bindWillShopBiz call and read by setFixationData, so it always refers to
     * the row bound most recently; the assignment must come before setFixationData runs.
     */
    ItemHolder_WillShopOrder holder;
    /**
     * Shared with the caller: refreshData clears and refills this same instance instead of
     * replacing it, so any adapter holding the reference sees the new rows. Every position
     * argument in this class is an index into it.
     */
    public List<OrderInfoDetail> dataList;
    /**
     * Read from preferences in the constructor and read again by cancelOrder; refreshData sends
     * whatever value was stored last.
     */
    private String token;
    private String userid;
    /**
     * Sent unchanged as the buyorsell filter of the reload request, so a refresh asks for the same
     * kind of list the caller built this object for.
     */
    private int buyorsell;
    /**
     * Sent unchanged as the orderstatue filter of the reload request, together with buyorsell.
     */
    private int orderstatue;
    private OnDataChangeListener mOnDataChangeListener;
    private static final String TAG = "BuyerWillShopOrderBiz";
    /**
     * Filled only by screenOrder with orders whose expiry lies in the past; nothing here clears
     * it, so entries build up across calls.
     */
    private List<OrderInfoDetail> beOverdueOrder = new ArrayList<>();

    /**
     * Keeps the list by reference and reads the token and user id through SpUtils under the keys
     * "tokens" and "userid", the same keys the request methods use.
     */
    public BuyerWillShopOrderBiz(Context mContext, List<OrderInfoDetail> dataList, int buyorsell, int orderstatue) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.buyorsell = buyorsell;
        this.orderstatue = orderstatue;
        this.token = SpUtils.getString(mContext, "tokens");
        this.userid = SpUtils.getString(mContext, "userid");
    }

    /**
     * Computes expiry minus now in milliseconds for each order and collects the negative ones. For
     * example, an expiry of 10:00:00 checked at 10:00:05 gives -5000, so that order is added; an
     * expiry still ahead gives a positive value and is skipped.
     */
    private void screenOrder(List<OrderInfoDetail> dataList) {
        for (int i = 0; i < dataList.size(); i++) {
            OrderInfoDetail orderInfoDetail = dataList.get(i);
            String time = orderInfoDetail.getCurstatueexpiretime();

            Date date = TimeUtils.string2Date(time);

            long lastTime = TimeUtils.date2Milliseconds(date);
            long curTimeMills = TimeUtils.getCurTimeMills();
            long resultTime = lastTime - curTimeMills;
            Log.d(TAG, "当前状态下的过期时间: " + time + "当前时间:" + curTimeMills + "过期时间:" + lastTime + "返回的结果" + resultTime);
            if (resultTime < 0) {
                beOverdueOrder.add(orderInfoDetail);
            }
        }
        for (int i = 0; i < beOverdueOrder.size(); i++) {
            OrderInfoDetail detail = beOverdueOrder.get(i);
        }
    }

    /**
     * The caller supplies the holder and the position of the order in dataList; each button's
     * handler captures both, so a click acts on the order that was bound to this holder when the
     * listener was set.
     */
    public void bindWillShopBiz(final ItemHolder_WillShopOrder holder, final int position) {
        this.holder = holder;

        final OrderInfoDetail orderDetailInfo = dataList.get(position);


        // Resets both buttons to visible with default captions before the status switch, so each
        // case only changes what differs; without it a recycled holder could keep a button that an
        // earlier row's status 1, 4 or 5 hid.
        setFixationData(orderDetailInfo);
        int statue = orderDetailInfo.getStatue();
        Log.d(TAG, "bindWillShopBiz: " + statue);
        // Status codes handled: 0 awaiting payment, 1 awaiting acceptance, 2 awaiting service, 3
        // in service, 4 and 5 completed, 101 cancelled. Any other value keeps the label and
        // captions set by setFixationData.
        switch (orderDetailInfo.getStatue()) {

            //待支付
            case 0:
                // May post a silent cancel if the payment window has passed; binding continues
                // either way, and because a silent cancel does not reload, the row keeps showing
                // this state until something else refreshes the list.
                judgeLastTime(position);
                Log.d(TAG, "bindOtherBiz: status =待支付");
                holder.suiyigou_orderStatue.setText("待支付");
                holder.suiyigou_order_button1.setText("取消订单");
                holder.suiyigou_order_button1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new MaterialDialog.Builder(mContext)
                                .title("提示")
                                .content("确定取消该订单吗?")
                                .positiveText("确定")
                                .negativeText("取消")
                                .positiveColor(App.getInstance().getResources().getColor(R.color.colorAccent))
                                .negativeColor(App.getInstance().getResources().getColor(R.color.colorAccent))
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // Passing true makes cancelOrder show the result to the
                                        // user, reload the list and notify the listener.
                                        cancelOrder(position, true);
                                    }
                                })
                                .show();

                    }
                });
                holder.suiyigou_order_button2.setText("立即支付");
                holder.suiyigou_order_button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String ordernum = orderDetailInfo.getOrdernum();
                        Integer statue = orderDetailInfo.getStatue();
                        BigDecimal deliveryprice = orderDetailInfo.getDeliveryprice();
                        BigDecimal tipprice = orderDetailInfo.getTipprice();
                        // The prices are turned into doubles through their text, so deliveryprice
                        // and tipprice must be non-null here. When delivery plus tip exceeds the
                        // unpaid amount, only the unpaid amount is sent with TYPE "2"; otherwise
                        // delivery price and tip go separately without TYPE. Example: delivery 5,
                        // tip 2, unpaid 3 gives 7 > 3, so PRICE is "3.0"; delivery 5, tip 0,
                        // unpaid 5 gives 5 > 5 false, so PRICE and TIPRRICE carry the BigDecimal
                        // texts.
                        double deliveryValue = Double.parseDouble(deliveryprice.toString());
                        double tipValue = Double.parseDouble(tipprice.toString());
                        double unpayprice = orderDetailInfo.getUnpayprice();
                        if (deliveryValue + tipValue > unpayprice) {
                            Intent intent = new Intent(mContext, WillPayActivity.class);
                            intent.putExtra("PRICE", unpayprice + "");
                            intent.putExtra("TYPE", "2");
                            intent.putExtra("STATUE", statue + "");
                            intent.putExtra("ORDERNUM", ordernum);
                            Log.d(TAG, "onClick: 加小费");
                            mContext.startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, WillPayActivity.class);
                            intent.putExtra("PRICE", deliveryprice + "");
                            intent.putExtra("TIPRRICE", tipprice + "");
                            intent.putExtra("STATUE", statue + "");
                            intent.putExtra("ORDERNUM", ordernum);
                            mContext.startActivity(intent);
                        }

                    }
                });

                break;
            //待接单
            case 1:
                judgeLastTime(position);
                Log.d(TAG, "bindOtherBiz: status =待接单");
                holder.suiyigou_orderStatue.setText("待接单");
                holder.suiyigou_order_button1.setVisibility(View.INVISIBLE);
                holder.suiyigou_order_button2.setText("加小费");
                // Opens the payment screen in tip mode (TYPE "2") with the delivery price as
                // PRICE; the tip amount itself is not chosen here.
                holder.suiyigou_order_button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String ordernum = orderDetailInfo.getOrdernum();
                        Integer statue = orderDetailInfo.getStatue();
                        BigDecimal sellprice = orderDetailInfo.getDeliveryprice();
                        Intent intent = new Intent(mContext, WillPayActivity.class);
                        intent.putExtra("PRICE", sellprice + "");
                        intent.putExtra("TYPE", "2");
                        intent.putExtra("STATUE", statue + "");
                        intent.putExtra("ORDERNUM", ordernum);
                        Log.d(TAG, "onClick: 加小费");
                        mContext.startActivity(intent);

                    }
                });
                break;
            //待服务
            case 2:
                judgeLastTime(position);
                Log.d(TAG, "bindOtherBiz: status =待服务");
                holder.suiyigou_orderStatue.setText("待服务");
                holder.suiyigou_order_button1.setText("聊一聊");
                // Statuses 2 and 3 bind the same pair of actions: chat with the seller and phone
                // the seller.
                holder.suiyigou_order_button1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startChat(position);
                    }
                });
                holder.suiyigou_order_button2.setText("打电话");
                holder.suiyigou_order_button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callPhone(position);
                    }
                });
                break;
            //服务中
            case 3:
                Log.d(TAG, "bindOtherBiz: status =服务中");
                holder.suiyigou_orderStatue.setText("服务中");
                holder.suiyigou_order_button1.setText("聊一聊");
                holder.suiyigou_order_button1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startChat(position);
                    }
                });
                holder.suiyigou_order_button2.setText("打电话");
                holder.suiyigou_order_button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callPhone(position);
                    }
                });
                break;
            //已完成
            case 4:
                Log.d(TAG, "bindOtherBiz: status =已完成");
                holder.suiyigou_orderStatue.setText("已完成");
                // The review button shows only while getBbuyerassessed() is 0; any other value
                // hides it with GONE, so it takes no space in the row.
                if (dataList.get(position).getBbuyerassessed() == 0) {
                    holder.suiyigou_order_button1.setText("评价");
                    holder.suiyigou_order_button1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                } else {
                    holder.suiyigou_order_button1.setVisibility(View.GONE);
                }
                holder.suiyigou_order_button2.setText("再来一单");
                holder.suiyigou_order_button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getShopid() must be non-null, since intValue() is called on it to pass
                        // the shop id to the shop screen.
                        mContext.startActivity(new Intent(mContext, ShopGoodActivity2.class).putExtra("shopid", orderDetailInfo.getShopid().intValue()));

                    }
                });
                break;
            //已完成
            case 5:
                Log.d(TAG, "bindOtherBiz: status =已完成");
                holder.suiyigou_orderStatue.setText("已完成");
                holder.suiyigou_order_button1.setVisibility(View.GONE);
                holder.suiyigou_order_button2.setText("再来一单");
                holder.suiyigou_order_button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(new Intent(mContext, ShopGoodActivity2.class).putExtra("shopid", orderDetailInfo.getShopid().intValue()));
                    }
                });
                break;
            case 101:
                holder.suiyigou_orderStatue.setText("已取消");
                holder.suiyigou_order_button1.setText("删除订单");
                holder.suiyigou_order_button1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button is passed along so a successful delete can hide it before the
                        // reloaded list arrives.
                        delateOrder(dataList.get(position), holder.suiyigou_order_button1, position);
                    }
                });
                holder.suiyigou_order_button2.setText("再来一单");
                holder.suiyigou_order_button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(new Intent(mContext, ShopGoodActivity2.class).putExtra("shopid", orderDetailInfo.getShopid().intValue()));

                    }
                });
                break;
        }
    }

    /**
     * Posts the token, user id, current status and order number. A network error shows a failure
     * toast; a server refusal shows the server's error message; an unparsable body does nothing;
     * success toasts, hides the delete button and reloads the list.
     */
    private void delateOrder(OrderInfoDetail orderDetailInfo, final Button button, final int position) {
        // These locals shadow the fields of the same name; reading them here leaves the fields as
        // they were.
        final String token = SpUtils.getString(mContext, "tokens");
        final String userid = SpUtils.getString(mContext, "userid");
        final Integer curorderstatue = orderDetailInfo.getStatue();
        final String ordernum = orderDetailInfo.getOrdernum();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("userid", userid);
        map.put("curorderstatue", curorderstatue + "");
        map.put("ordernum", ordernum + "");

        // the token is left out of the log output
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        System.out.println("删除订单的map + + + " + logMap);

        OkHttpUtils.post().url("https://api.orders.example/app/api/delorder.action").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showShort(mContext, "删除失败");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("取消返回的Response + + + ", response);
                Gson gson = new Gson();
                // The untyped parse only supplies the success flag and error message; a null
                // result, from an empty body for instance, skips all feedback.
                ResultBean result = gson.fromJson(response, ResultBean.class);
                if (result != null) {
                    if (result.isSucceed()) {
                        Type objectType = new TypeToken<ResultBean<Boolean>>() {
                        }.getType();
                        ResultBean result1 = gson.fromJson(response, objectType);
                        ToastUtil.showShort(mContext, "删除成功");

                        // Hiding the button at once keeps it from being pressed again while the
                        // reload is still pending.
                        button.setVisibility(View.GONE);

                        refreshData();
                    } else {
                        ToastUtil.showShort(mContext, result.getErrMsg());
                    }
                }

            }
        });

    }

    // cancels the order silently once its current state has expired
    private boolean judgeLastTime(final int position) {
        // Turns the expiry string into milliseconds and subtracts the current time; a negative
        // difference sends a silent cancel. The result is true once that request is sent, not once
        // the server accepts it.
        boolean expired = false;
        final OrderInfoDetail orderDetailInfo = dataList.get(position);

        String time = orderDetailInfo.getCurstatueexpiretime();

        Date date = TimeUtils.string2Date(time);

        long lastTime = TimeUtils.date2Milliseconds(date);
        long curTimeMills = TimeUtils.getCurTimeMills();
        long resultTime = lastTime - curTimeMills;
        Log.d(TAG, "当前状态下的过期时间: " + time + "当前时间:" + curTimeMills + "过期时间:" + lastTime + "返回的结果" + resultTime);

        if (resultTime < 0) {
            cancelOrder(position, false);
            expired = true;
        }
        return expired;
    }

    /**
     * Opens a NIM one-to-one session whose account is the seller's user id taken from the order.
     */
    private void startChat(int position) {
        OrderInfoDetail orderDetailInfo = dataList.get(position);
        String selleruserid = orderDetailInfo.getSelleruserid();

        Log.d(TAG, "onClick: 聊一聊" + selleruserid);

        NimUIKit.startP2PSession(mContext, selleruserid);
    }

    /**
     * Dials a tel: URI built from the seller's user id. Without the CALL_PHONE permission it only
     * logs and returns; it neither places the call nor asks for the permission.
     */
    private void callPhone(int position) {
        OrderInfoDetail orderDetailInfo = dataList.get(position);
        String slleruserid = orderDetailInfo.getSelleruserid();
        Log.d(TAG, "onClick: 打电话" + slleruserid);
        Uri uri = Uri.parse("tel:" + slleruserid);
        Intent intent = new Intent(Intent.ACTION_CALL, uri);
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            Log.d(TAG, "callPhone: 请添加电话拨打权限");
        } else {
            intent.setData(uri);
            mContext.startActivity(intent);
        }
    }

    private void setFixationData(OrderInfoDetail orderDetailInfo) {

        // Types 2 and 3 each set the name text, type label, caption and icon, so a recycled holder
        // shows none of the other type's. Other types leave those views as the holder had them.
        switch (orderDetailInfo.getOrdertype()) {
            case 2:
                holder.tv_type_name.setText("随意购");
                holder.tv_tradeName_name.setText("购买物品：");
                holder.iv_item_ico.setImageResource(R.drawable.icon_shop_cart);
                // TextUtils.isEmpty is true for both null and empty text, so the item description
                // appears whenever the tags are missing or blank.
                String s = TextUtils.isEmpty(orderDetailInfo.getHelpbuytags()) ? orderDetailInfo.getHelpbuyitemdesc() : orderDetailInfo.getHelpbuytags();
                holder.suiyigou_TradeName.setText(s);

                break;
            case 3:
                holder.tv_type_name.setText("同城快送");
                holder.tv_tradeName_name.setText("代送物品：");
                holder.iv_item_ico.setImageResource(R.drawable.city_express);
                holder.suiyigou_TradeName.setText(orderDetailInfo.getHelpsenditemname());
                break;
            default:
                break;
        }

        // Order number and creation time are set for every order type, whatever the switch above
        // did.
        holder.suiyigou_orderNumber.setText(orderDetailInfo.getOrdernum());
        holder.suiyigou_SoldTime.setText(orderDetailInfo.getCreatetime());

        // Both buttons become visible again here because several status cases hide one of them and
        // holders are reused.
        holder.suiyigou_order_button1.setVisibility(View.VISIBLE);
        holder.suiyigou_order_button2.setVisibility(View.VISIBLE);

        // These defaults are the status 2 texts; every handled status overwrites the label and
        // sets its own captions, except that statuses 1, 5 and assessed 4 leave a hidden button's
        // default caption.
        holder.suiyigou_orderStatue.setText("待服务");
        holder.suiyigou_order_button1.setText("聊一聊");
        holder.suiyigou_order_button2.setText("打电话");
    }

    /**
     * isRefurbish selects between a user-confirmed cancel (toasts, reload and listener call) and a
     * silent cancel from expiry checks (no toast, no reload, no listener call). The token and user
     * id fields are re-read here, so a later refreshData uses these values.
     */
    private void cancelOrder(final int position, final boolean isRefurbish) {
        token = SpUtils.getString(mContext, "tokens");
        userid = SpUtils.getString(mContext, "userid");
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("userid", userid);
        // The status and order number are read from dataList at the moment the request is built,
        // so position must still point at the intended order when this runs.
        map.put("curorderstatue", dataList.get(position).getStatue() + "");
        map.put("ordernum", dataList.get(position).getOrdernum());
        map.put("msg", "");

        // the token is left out of the log output
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        System.out.println("取消订单的map + + + " + logMap);

        OkHttpUtils.post().url("https://api.orders.example/app/api/cancelorder.action").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showShort(mContext, "取消订单失败");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("取消返回的Response + + + ", response);
                Gson gson = new Gson();
                ResultBean result = gson.fromJson(response, ResultBean.class);
                if (result != null) {
                    if (result.isSucceed()) {
                        Type objectType = new TypeToken<ResultBean<OrderInfoDetail>>() {
                        }.getType();
                        ResultBean result1 = gson.fromJson(response, objectType);
                        // A silent cancel ends here on success, leaving dataList unchanged.
                        if (isRefurbish) {
                            ToastUtil.showShort(mContext, "取消订单成功");
                            //刷新订单
                            refreshData();
                            // The listener fires now and again when the reload started above
                            // succeeds, so a user cancel can notify twice: once at once and once
                            // with the new data.
                            if (mOnDataChangeListener != null) {
                                Log.d(TAG, "onResponse: 刷新");
                                mOnDataChangeListener.OnDataChangeListener();
                            }
                        }
                    } else {
                        // A failed silent cancel gives no feedback at all.
                        if (isRefurbish) {
                            ToastUtil.showShort(mContext, result.getErrMsg());
                        }
                    }
                }

            }
        });
    }

    /**
     * Posts the token, user id and both stored filters, then on success swaps the contents of
     * dataList for the server's list and notifies the listener. A network error shows a toast; a
     * response whose success flag is false leaves the list as it was.
     */
    private void refreshData() {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("userid", userid);
        map.put("buyorsell", buyorsell + "");
        map.put("orderstatue", orderstatue + "");

        // the token is left out of the log output
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        System.out.println("刷新的map + + +" + logMap);

        OkHttpUtils.post().url("https://api.orders.example/app/api/myorders.action").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "onResponse: " + response);

                Gson gson = new Gson();
                ResultBean resultBean = gson.fromJson(response, ResultBean.class);

                if (resultBean != null) {
                    if (resultBean.isSucceed()) {
                        Type objectType =
                                new TypeToken<ResultBean<List<OrderInfoDetail>>>() {
                                }.getType();
                        ResultBean<List<OrderInfoDetail>> data =
                                gson.fromJson(response, objectType);
                        // Clearing and refilling the same list object, instead of assigning a new
                        // one, keeps the caller's reference valid.
                        dataList.clear();
                        dataList.addAll(data.getData());
                        if (mOnDataChangeListener != null) {
                            mOnDataChangeListener.OnDataChangeListener();
                        }
                    }
                }
            }
        });
    }

    /**
     * Called once dataList has been refilled, and also right after a user-confirmed cancel
     * succeeds; it carries no data, so an implementer reads dataList again.
     */
    public interface OnDataChangeListener {
        void OnDataChangeListener();
    }


    /**
     * Holds a single listener: a later call replaces the earlier one, and null turns notification
     * off, since each call site checks for null.
     */
    public void setOnDataChangeListener(OnDataChangeListener onDataChangeListener) {
        mOnDataChangeListener = onDataChangeListener;
    }
}
