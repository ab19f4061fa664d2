/*
 * Binds one buyer-side shop order row: it loads the seller avatar as a circular image, shows the
 * shop name, order time, total price and goods summary, and picks the state text and up to two
 * action buttons from the order's numeric status. Button handlers either open another screen with
 * the order number, status and amount as extras, or, after a confirmation dialog, post a cancel,
 * take-delivery or delete request to the server. A successful request is followed by refreshData,
 * which fetches the order list again using the buy/sell and status filters given at construction.
 * It refills dataList in place and then notifies the registered OnDataChangeListener so the owner
 * can redraw. The token and user id come from SpUtils preferences, read at construction and read
 * again inside each request method.
 */
package com.yw.zaodao.qqxs.models.biz;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.adapter.ListOrderItmAdaper;
import com.yw.zaodao.qqxs.models.bean.OrderInfoDetail;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.ui.acticity.business.BizEvaluateActivity;
import com.yw.zaodao.qqxs.ui.acticity.business.BizPayActivity;
import com.yw.zaodao.qqxs.ui.acticity.business.ShopGoodActivity2;
import com.yw.zaodao.qqxs.ui.acticity.order.OrderAgreeRefund;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class BuyerBusinessItemOrderBiz {
    /**
     * Used for preferences, Glide loads, dialogs, toasts and starting every screen, so it must
     * stay valid while requests started here are still running.
     */
    Context mContext;
    /**
     * Overwritten on every bind, so it always refers to the most recently bound row, not to the
     * row whose button was clicked.
     */
    ItemHolder_BizOrder viewHolder;
    ItemHolder_BizOrder holder;
    /**
     * Read by index in bindBusinessOrderBiz and cleared and refilled by refreshData. It holds the
     * same List object the constructor received, so the caller sees those changes.
     */
    public List<OrderInfoDetail> dataList;
    /**
     * May be null; every call site checks it first.
     */
    private OnDataChangeListener mOnDataChangeListener;
    /**
     * Fixed at construction and sent unchanged as the list filters in refreshData.
     */
    private int buyorsell, orderstatue;
    /**
     * Read at construction. confirmReceipt reassigns both from preferences, and refreshData reads
     * them from here. deleteOrder and cancelOrder use local copies instead.
     */
    private String token, userid;
    private ListOrderItmAdaper mListOrderItmAdaper;
    /**
     * Last bound index. Click handlers use the final parameter captured at bind time instead, so
     * each keeps its own row's index.
     */
    int position;

    /**
     * Stores the list reference and the two filters, and loads token and user id once so
     * refreshData can send them later.
     */
    public BuyerBusinessItemOrderBiz(Context mContext, List<OrderInfoDetail> dataList, int buyorsell, int orderstatue) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.buyorsell = buyorsell;
        this.orderstatue = orderstatue;
        token = SpUtils.getString(mContext, "tokens");
        userid = SpUtils.getString(mContext, "userid");
    }

    /**
     * Fills the holder from dataList.get(position) and installs click listeners that capture that
     * order and holder. Handlers read the captured order object, so they act on the order as it
     * was when bound, even after refreshData has replaced the list contents.
     */
    public void bindBusinessOrderBiz(ItemHolder_BizOrder viewHolder, final int position, ListOrderItmAdaper listOrderItmAdaper) {

        // Guards against a stale index. With 3 orders, position 3 gives 3 < 4, so a toast is shown
        // and the holder is left untouched.
        if (dataList.size() < position + 1) {
            Toast.makeText(mContext, "请刷新数据", Toast.LENGTH_SHORT).show();
            return;
        }
        mListOrderItmAdaper = listOrderItmAdaper;
        this.viewHolder = viewHolder;
        this.position = position;
        // Captured as final so every listener below acts on this order, not on whatever the field
        // or list holds when clicked.
        final OrderInfoDetail orderDetailInfo = dataList.get(position);
        // A final local copy is needed for the anonymous classes, and unlike the viewHolder field
        // it is not replaced by later binds.
        final ItemHolder_BizOrder holder = viewHolder;
        // All binding, including texts and buttons, is inside this check. A row whose seller image
        // is null therefore gets no text or button updates at all.
        if (orderDetailInfo.getSellerHeadImg() != null) {
            // A path beginning with "/" is joined to the API base URL. Any other value is passed
            // to Glide unchanged as a full address.
            if (orderDetailInfo.getSellerHeadImg().startsWith("/")) {
                // Both branches load the same way: center-cropped, with the logo shown while
                // loading and on error.
                Glide.with(mContext).load("http://api.shop.example/api/" + orderDetailInfo.getSellerHeadImg()).asBitmap().centerCrop().placeholder(R.drawable.qqxs_logo).error(R.drawable.qqxs_logo).into(new BitmapImageViewTarget(holder.iv_shop_photo) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Overriding setResource replaces the default square bitmap with a
                        // circular drawable built from it.
                        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        holder.iv_shop_photo.setImageDrawable(circularBitmapDrawable);
                    }
                });
            } else {
                Glide.with(mContext).load(orderDetailInfo.getSellerHeadImg()).asBitmap().centerCrop().placeholder(R.drawable.qqxs_logo).error(R.drawable.qqxs_logo).into(new BitmapImageViewTarget(holder.iv_shop_photo) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        holder.iv_shop_photo.setImageDrawable(circularBitmapDrawable);
                    }
                });
            }
            holder.tv_shop_name.setText(orderDetailInfo.getSellername());
            holder.tv_order_time.setText("下单时间：" + orderDetailInfo.getCreatetime());
            // Total is sell price plus delivery price, with a null delivery price treated as zero.
            // For example, 12.50 plus 3 gives 15.50 and shows as ￥15.50. A null sell price would
            // throw here.
            holder.tv_order_price.setText("￥" + (orderDetailInfo.getSellprice().add(orderDetailInfo.getDeliveryprice() == null ? new BigDecimal(0) : orderDetailInfo.getDeliveryprice())));
            // When the count is null the goods line is not written. A count of 1 shows just the
            // name. A count of 3 shows the first name followed by 等3件商品.
            if (orderDetailInfo.getCountwares() != null) {
                if (orderDetailInfo.getCountwares() == 1) {
                    holder.tv_wares_des.setText(orderDetailInfo.getWaresname());
                } else {
                    holder.tv_wares_des.setText(orderDetailInfo.getWaresname() + "等" + orderDetailInfo.getCountwares() + "件商品");
                }
            }
            // Made visible on every bind because statuses 102 and 201 hide it.
            holder.rl_order_btn.setVisibility(View.VISIBLE);
            // getStatue is unboxed, so a null status throws NullPointerException. A status
            // matching no case leaves the buttons' texts, visibility and listeners as they were.
            switch (orderDetailInfo.getStatue()) {
                // Status 0, awaiting payment: the left button cancels and the right button pays.
                case 0:
                    holder.tv_order_state.setText("待支付");
                    holder.btn_one.setText("取消订单");
                    holder.btn_two.setText("立即支付");
                    holder.btn_one.setVisibility(View.VISIBLE);
                    holder.btn_two.setVisibility(View.VISIBLE);
                    // Cancelling needs a confirmation first. Only the positive button triggers
                    // cancelOrder, and the negative button just closes the dialog.
                    holder.btn_one.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            /**
                             * 提示确认
                             */
                            new MaterialDialog.Builder(mContext).title("提示").content("确定取消订单码?")

                                    .positiveText("确定").negativeText("取消").positiveColor(App.getInstance().getResources().getColor(R.color.colorAccent)).negativeColor(App.getInstance().getResources().getColor(R.color.colorAccent)).onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                    //确认取消
                                    cancelOrder(orderDetailInfo, holder.btn_one, holder.btn_two, holder.tv_order_state);
                                }
                            })
                                    .show();

                        }
                    });
                    // Opens the payment screen for this order.
                    holder.btn_two.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //去支付
                            Intent intent = new Intent(mContext, BizPayActivity.class);
                            String ordernum = orderDetailInfo.getOrdernum();
                            Integer statue = orderDetailInfo.getStatue();

                            BigDecimal sellprice = orderDetailInfo.getSellprice();
                            String shopPhotoUrl = orderDetailInfo.getSellerHeadImg();
                            String shopName = orderDetailInfo.getSellername();
                            // Only the sell price, without delivery, is sent here, as its decimal
                            // string.
                            intent.putExtra("sellprice", sellprice + "");

                            // Put as an Integer extra, so the payment screen must read it as an
                            // int. The refund screen below receives the same value as a String.
                            intent.putExtra("curorderstatue", statue);
                            intent.putExtra("ordernum", ordernum);
                            intent.putExtra("shopPhotoUrl", shopPhotoUrl);
                            intent.putExtra("shopName", shopName);

                            mContext.startActivity(intent);
                        }
                    });
                    break;
                // Status 1, awaiting acceptance: the left button is hidden and the right button
                // becomes cancel.
                case 1:
                    holder.rl_order_btn.setVisibility(View.VISIBLE);
                    holder.tv_order_state.setText("待接单");
                    holder.btn_one.setVisibility(View.GONE);
                    holder.btn_two.setVisibility(View.VISIBLE);
                    holder.btn_two.setText("取消订单");

                    holder.btn_two.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //取消订单
                            /**
                             * 提示确认
                             */
                            new MaterialDialog.Builder(mContext).title("提示").content("确定取消订单码?")
                                    .positiveText("确定").negativeText("取消")
                                    .positiveColor(App.getInstance().getResources().getColor(R.color.colorAccent))
                                    .negativeColor(App.getInstance().getResources().getColor(R.color.colorAccent))
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    //确认取消
                                    cancelOrder(orderDetailInfo, holder.btn_one, holder.btn_two, holder.tv_order_state);

                                }
                            })
                                    .show();

                        }
                    });
                    break;
                // Status 2, awaiting delivery: same single cancel action as status 1.
                case 2:
                    holder.tv_order_state.setText("待配送");
                    holder.btn_one.setVisibility(View.GONE);
                    holder.btn_two.setText("取消订单");
                    holder.btn_two.setVisibility(View.VISIBLE);
                    holder.btn_two.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            /**
                             * 提示确认
                             */
                            new MaterialDialog.Builder(mContext).title("提示").content("确定取消订单码?")

                                    .positiveText("确定").negativeText("取消").positiveColor(App.getInstance().getResources().getColor(R.color.colorAccent)).negativeColor(App.getInstance().getResources().getColor(R.color.colorAccent)).onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                    //确认取消
                                    cancelOrder(orderDetailInfo, holder.btn_one, holder.btn_two, holder.tv_order_state);
                                }
                            })
                                    .show();

                        }
                    });
                    break;
                // Status 3, in delivery: the left button requests a refund and the right button
                // confirms receipt.
                case 3:
                    holder.tv_order_state.setText("配送中");
                    holder.btn_one.setText("申请退款");
                    holder.btn_one.setVisibility(View.VISIBLE);

                    holder.btn_one.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //申请退款
                            Intent intent = new Intent(mContext, OrderAgreeRefund.class);
                            // All three extras are sent as strings, built by concatenating each
                            // value with an empty string.
                            intent.putExtra("ordernum", orderDetailInfo.getOrdernum() + "");
                            intent.putExtra("curorderstatue", orderDetailInfo.getStatue() + "");
                            // The refund amount uses the same total as the displayed price. For
                            // example, 12.50 plus a null delivery price becomes "12.50".
                            intent.putExtra("sellprice", (orderDetailInfo.getSellprice().add(orderDetailInfo.getDeliveryprice() == null ? new BigDecimal(0) : orderDetailInfo.getDeliveryprice())) + "");
                            mContext.startActivity(intent);
                        }
                    });
                    holder.btn_two.setText("确认收货");
                    holder.btn_two.setVisibility(View.VISIBLE);
                    // Confirming receipt also asks first, and only the positive button calls
                    // confirmReceipt.
                    holder.btn_two.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //确认收货

                            /**
                             * 提示确认
                             */
                            new MaterialDialog.Builder(mContext).title("提示").content("是否确认收货？")
                                    .positiveText("确定").negativeText("取消").positiveColor(App.getInstance().getResources().getColor(R.color.colorAccent)).negativeColor(App.getInstance().getResources().getColor(R.color.colorAccent)).onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    //确认收货
                                    confirmReceipt(orderDetailInfo, holder.btn_two);
                                }
                            })
                                    .show();
                        }
                    });
                    break;
                // Status 4, delivered but not reviewed: reorder from the shop, or open the review
                // screen.
                case 4:
                    //再来一单并评价
                    holder.tv_order_state.setText("待评价");
                    holder.btn_one.setText("再来一单");
                    holder.btn_two.setText("立即评价");
                    holder.btn_one.setVisibility(View.VISIBLE);
                    holder.btn_two.setVisibility(View.VISIBLE);
                    holder.btn_one.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switchShop(orderDetailInfo);
                        }
                    });
                    holder.btn_two.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, BizEvaluateActivity.class);
                            String ordernum = orderDetailInfo.getOrdernum();
                            Integer statue = orderDetailInfo.getStatue();
                            intent.putExtra("curorderstatue", statue);
                            intent.putExtra("ordernum", ordernum);
                            // The order's goods names are passed as a string list, for the review
                            // screen to use as tags.
                            intent.putStringArrayListExtra("tags", orderDetailInfo.getWareNameList());
                            mContext.startActivity(intent);
                        }
                    });
                    break;
                // Status 5, completed: the left button deletes the order after confirmation, and
                // the right button reorders.
                case 5:
                    holder.tv_order_state.setText("已完成");
                    holder.btn_two.setText("再来一单");
                    holder.btn_one.setVisibility(View.VISIBLE);
                    holder.btn_one.setText("删除订单");
                    holder.btn_one.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new MaterialDialog.Builder(mContext).title("提示").content("确定删除该订单吗?").positiveText("确定").negativeText("取消").positiveColor(App.getInstance().getResources().getColor(R.color.colorAccent)).negativeColor(App.getInstance().getResources().getColor(R.color.colorAccent)).onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    //删除订单
                                    deleteOrder(orderDetailInfo, holder.btn_one, position);

                                }
                            })
                                    .show();
                        }
                    });
                    // btn_two's text was set above. Here it is only shown and given its handler.
                    holder.btn_two.setVisibility(View.VISIBLE);
                    holder.btn_two.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switchShop(orderDetailInfo);
                        }
                    });
                    break;
                // Status 101, cancelled: delete or reorder, with the same handlers as status 5.
                case 101:
                    holder.tv_order_state.setText("订单取消");
                    holder.btn_one.setText("删除订单");
                    holder.btn_two.setText("再来一单");
                    holder.btn_one.setVisibility(View.VISIBLE);
                    holder.btn_two.setVisibility(View.VISIBLE);
                    holder.btn_one.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new MaterialDialog.Builder(mContext).title("提示").content("确定删除该订单吗?").positiveText("确定").negativeText("取消").positiveColor(App.getInstance().getResources().getColor(R.color.colorAccent)).negativeColor(App.getInstance().getResources().getColor(R.color.colorAccent)).onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    //删除订单
                                    deleteOrder(orderDetailInfo, holder.btn_one, position);

                                }
                            })
                                    .show();
                        }
                    });
                    holder.btn_two.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switchShop(orderDetailInfo);
                        }
                    });
                    break;
                // Status 102, refunded and cancelled: only delete is configured, and the button
                // row container is hidden. The next bind shows the container again before the
                // switch.
                case 102:
                    holder.tv_order_state.setText("订单退款并取消");
                    holder.btn_two.setVisibility(View.GONE);
                    holder.rl_order_btn.setVisibility(View.GONE);
                    holder.btn_one.setVisibility(View.VISIBLE);
                    holder.btn_one.setText("删除订单");
                    holder.btn_one.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new MaterialDialog.Builder(mContext).title("提示").content("确定删除该订单吗?").positiveText("确定").negativeText("取消").positiveColor(App.getInstance().getResources().getColor(R.color.colorAccent)).negativeColor(App.getInstance().getResources().getColor(R.color.colorAccent)).onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    deleteOrder(orderDetailInfo, holder.btn_one, position);
                                }
                            })
                                    .show();
                        }
                    });
                    break;
                // Status 201, refund requested: no actions, so both buttons and their container
                // are hidden.
                case 201:
                    holder.tv_order_state.setText("退款申请待确定");
                    holder.btn_one.setVisibility(View.GONE);
                    holder.btn_two.setVisibility(View.GONE);
                    holder.rl_order_btn.setVisibility(View.GONE);
                    break;
                // Status 205, refund refused by the seller: the left button places an appeal call
                // and the right button applies for a refund again.
                case 205:
                    holder.tv_order_state.setText("商家拒绝退款");
                    holder.btn_one.setVisibility(View.VISIBLE);
                    holder.btn_two.setVisibility(View.VISIBLE);
                    holder.btn_one.setText("申诉");
                    holder.btn_two.setText("申请退款");

                    holder.btn_one.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //拨打申诉电话
                            Uri uri = Uri.parse("tel:00000000000");
                            Intent intent = new Intent(Intent.ACTION_CALL, uri);
                            // ACTION_CALL needs CALL_PHONE at run time. Without it, only a toast
                            // is shown, because starting the call without the permission throws
                            // SecurityException.
                            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                //判断权限是否打开
                                ToastUtil.showShort(mContext, "请添加拨打电话权限");
                                return;
                            }
                            intent.setData(uri);
                            mContext.startActivity(intent);
                        }
                    });
                    holder.btn_two.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same extras as the status 3 refund, including the sell plus delivery
                            // total.
                            Intent intent = new Intent(mContext, OrderAgreeRefund.class);
                            intent.putExtra("ordernum", orderDetailInfo.getOrdernum() + "");
                            intent.putExtra("curorderstatue", orderDetailInfo.getStatue() + "");
                            intent.putExtra("sellprice", (orderDetailInfo.getSellprice().add(orderDetailInfo.getDeliveryprice() == null ? new BigDecimal(0) : orderDetailInfo.getDeliveryprice())) + "");
                            mContext.startActivity(intent);
                        }
                    });
                    break;
            }
        }

    }

    /**
     * Opens the shop screen for a repeat order. When the order has no shop id nothing happens,
     * with no message shown.
     */
    private void switchShop(OrderInfoDetail orderDetailInfo) {
        //跳转到商铺
        Intent intent = new Intent(mContext, ShopGoodActivity2.class);
        Integer shopid = orderDetailInfo.getShopid();
        if (shopid != null) {
            intent.putExtra("shopid", shopid.intValue());
            mContext.startActivity(intent);
        }
    }

    /**
     * Posts the order number and current status to the delete endpoint. On success it shows a
     * toast and reloads the list through refreshData. On a server failure it shows the server's
     * error message. A network error only shows a toast.
     */
    private void deleteOrder(final OrderInfoDetail orderDetailInfo, Button btn_one, int position) {
        // Token and user id are read fresh into locals, leaving the fields used by refreshData
        // unchanged.
        String token = SpUtils.getString(mContext, "tokens");
        String userid = SpUtils.getString(mContext, "userid");
        Integer curorderstatue = orderDetailInfo.getStatue();
        String ordernum = orderDetailInfo.getOrdernum();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("userid", userid);
        // The status is sent as a string, so a null status becomes "null".
        map.put("curorderstatue", curorderstatue + "");
        map.put("ordernum", ordernum + "");
        OkHttpUtils.post().url("https://api.shop.example/api/delorder.action").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showShort(mContext, "删除失败");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("取消返回的Response + + + ", response);
                Gson gson = new Gson();
                // The raw parse only reads the success flag and error message. A null result,
                // which Gson returns for an empty body, is silently ignored.
                final ResultBean result = gson.fromJson(response, ResultBean.class);
                if (result != null) {
                    if (result.isSucceed()) {
                        Type objectType = new TypeToken<ResultBean<Boolean>>() {
                        }.getType();
                        ResultBean<Boolean> resultBeans = gson.fromJson(response, objectType);
                        ToastUtil.showShort(mContext, "删除成功");
                        refreshData();
                    } else {
                        ToastUtil.showShort(mContext, result.getErrMsg());
                    }

                }
            }
        });
    }

    /**
     * Posts a take-delivery request for this order. On success it shows a toast, relabels the
     * button, reloads the list and notifies the listener.
     */
    private void confirmReceipt(OrderInfoDetail orderDetailInfo, final Button btn_two) {
        // Unlike the other request methods, this one writes the fresh values into the fields, so
        // the refreshData call that follows sends them.
        token = SpUtils.getString(mContext, "tokens");
        userid = SpUtils.getString(mContext, "userid");
        Integer curorderstatue = orderDetailInfo.getStatue();
        String ordernum = orderDetailInfo.getOrdernum();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("userid", userid);
        map.put("curorderstatue", curorderstatue + "");
        map.put("ordernum", ordernum + "");
        OkHttpUtils.post().url("https://api.shop.example/api/takedelivery.action").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showShort(mContext, "确认失败");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("延长收货返回的Response + + + ", response);
                Gson gson = new Gson();

                final ResultBean result = gson.fromJson(response, ResultBean.class);
                if (result != null) {

                    if (result.isSucceed()) {
                        Type objectType = new TypeToken<ResultBean<OrderInfoDetail>>() {
                        }.getType();
                        ResultBean<OrderInfoDetail> resultBeans = gson.fromJson(response, objectType);
                        ToastUtil.showShort(mContext, "确认成功");
                        // Only the text changes. The click listener still confirms receipt until
                        // the row is bound again after the refresh.
                        btn_two.setText("立即评价");
                        refreshData();
                        // This call fires before the refresh response arrives, so the owner
                        // redraws with the old list. refreshData calls the listener a second time
                        // once the list is replaced.
                        if (mOnDataChangeListener != null)
                            mOnDataChangeListener.OnDataChangeListener();
                    } else {
                        ToastUtil.showShort(mContext, "确认失败");
                    }

                }
            }
        });
    }

    /**
     * Posts a cancel request with an empty msg. On success it relabels both buttons and reloads
     * the list. On a server failure it shows the server's error message.
     */
    private void cancelOrder(OrderInfoDetail orderDetailInfo, final Button btn_one, final Button btn_two, final TextView tv_order_state) {
        String token = SpUtils.getString(mContext, "tokens");
        String userid = SpUtils.getString(mContext, "userid");
        Integer curorderstatue = orderDetailInfo.getStatue();
        String ordernum = orderDetailInfo.getOrdernum();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("userid", userid);
        map.put("curorderstatue", curorderstatue + "");
        map.put("ordernum", ordernum + "");
        map.put("msg", "");
        OkHttpUtils.post().url("https://api.shop.example/api/cancelorder.action").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showShort(mContext, "取消订单失败");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("取消返回的Response + + + ", response);
                Gson gson = new Gson();

                final ResultBean result = gson.fromJson(response, ResultBean.class);
                if (result != null) {

                    if (result.isSucceed()) {
                        Type objectType = new TypeToken<ResultBean<OrderInfoDetail>>() {
                        }.getType();
                        ResultBean<OrderInfoDetail> resultBeans = gson.fromJson(response, objectType);
                        ToastUtil.showShort(mContext, "取消订单成功");
                        // The new labels appear at once, but the listeners installed for the old
                        // status stay until the row is rebound from the refreshed data.
                        btn_one.setText("删除订单");
                        btn_two.setText("再来一单");
                        refreshData();
                    } else {
                        ToastUtil.showShort(mContext, result.getErrMsg());
                    }

                }
            }
        });
    }

    /**
     * Fetches the order list with the stored token, user id and the constructor's buy/sell and
     * status filters. It reads the success flag first, then parses the payload as a list of
     * orders.
     */
    private void refreshData() {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("userid", userid);
        map.put("buyorsell", buyorsell + "");
        map.put("orderstatue", orderstatue + "");
        OkHttpUtils.post().url("https://api.shop.example/api/myorders.action").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network error the list is left unchanged and the listener is not called.
                Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Gson gson = new Gson();
                ResultBean resultBean = gson.fromJson(response, ResultBean.class);
                if (resultBean != null && resultBean.isSucceed()) {
                    Type objectType = new TypeToken<ResultBean<List<OrderInfoDetail>>>() {
                    }.getType();
                    ResultBean<List<OrderInfoDetail>> data = gson.fromJson(response, objectType);
                    // Clearing and refilling keeps the same List object, so any adapter sharing it
                    // sees the new rows once notified.
                    dataList.clear();
                    dataList.addAll(data.getData());
                    // Called only after the list has been replaced, giving the owner a point where
                    // dataList matches the server.
                    if (mOnDataChangeListener != null)
                        mOnDataChangeListener.OnDataChangeListener();
                }
            }
        });
    }

    /**
     * Only one listener is kept, and setting a new one replaces the previous one.
     */
    public void setOnDataChangeListener(OnDataChangeListener onDataChangeListener) {
        this.mOnDataChangeListener = onDataChangeListener;
    }

    /**
     * Callback for the code that owns the list. OnDataChangeListener is invoked after list
     * contents change.
     */
    public interface OnDataChangeListener {
        void OnDataChangeListener();
        void OnDataRemoveListener(int position);
    }
}
