/*
 * Binds one buyer-side order row to its views and performs the order actions the buyer can take
 * from that row. bindOtherBiz reads an OrderInfoDetail from the shared dataList and fills the
 * holder's text and images. It then picks button labels, visibility and click handlers from the
 * order's status code and service type. Buttons open a confirmation dialog or another activity,
 * and confirmed actions post a form with token, userid, current status and order number to the
 * server. refreshData then reloads the list into the same dataList and notifies the registered
 * OnDataChangeListener, using credentials and list filters the constructor captured earlier.
 */
package com.yw.zaodao.qqxs.models.biz;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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
import com.yw.zaodao.qqxs.adapter.holder.ItemHolder_OtherOrder;
import com.yw.zaodao.qqxs.models.bean.OrderInfoDetail;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.ui.acticity.mine.PersonHomePageAct;
import com.yw.zaodao.qqxs.ui.acticity.order.OrderBuyerEvaluateActivity;
import com.yw.zaodao.qqxs.ui.acticity.others.MimePayActivity;
import com.yw.zaodao.qqxs.ui.fragment.order.OrderDeliverActivity;
import com.yw.zaodao.qqxs.util.OrderStateUtils;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.StringUtil;
import com.yw.zaodao.qqxs.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * State shared by every row bound through this instance: one context, one order list, one listener
 * and the credentials and filters for reloading; the holder, adapter and position fields below
 * record only the most recently bound row.
 */
public class BuyerOtherItemOrderBiz {
    private static final String TAG = "BuyerOtherItemOrderBiz";
    /**
     * Credentials read once in the constructor from the preference keys "tokens" and "userid".
     * refreshData sends these fields, and confirmReceipt is the only action that reloads them
     * before use.
     */
    private String token;
    private String userid;
    Context mContext;
    /**
     * The same list object the caller passed in. refreshData clears and refills it in place, so
     * any holder of this reference sees the reloaded orders without receiving a new list.
     */
    public List<OrderInfoDetail> dataList;
    /**
     * Filter values sent unchanged with every order list reload in refreshData; they are fixed at
     * construction, so each refresh reloads the same filtered set of orders.
     */
    private int buyorsell;
    private int orderstatue;
    /**
     * Single callback told when the list data changes. It stays null until setOnDataChangeListener
     * is called, and every call site checks for null first.
     */
    private OnDataChangeListener mOnDataChangeListener;

    /**
     * Stores the list by reference rather than copying it, which is what lets refreshData update
     * the caller's list.
     */
    public BuyerOtherItemOrderBiz(Context context, List<OrderInfoDetail> orderInfoDetails, int buyorsell, int orderstatue) {
        this.mContext = context;
        this.dataList = orderInfoDetails;
        this.buyorsell = buyorsell;
        this.orderstatue = orderstatue;
        // The token key is "tokens" with a trailing s; every action method below reads the same
        // two keys.
        token = SpUtils.getString(context, "tokens");
        userid = SpUtils.getString(context, "userid");
    }

    /**
     * Overwritten on every bindOtherBiz call, so these hold the most recently bound row, not the
     * row whose button is later clicked; the click handlers use captured locals instead.
     */
    ListOrderItmAdaper mListOrderItmAdaper;
    ItemHolder_OtherOrder viewHolder;
    int position;

    /**
     * Fills one row for the order at position and wires its buttons. The order object is captured
     * by the click handlers, so each action sends the status and order number as they were at bind
     * time, even if dataList is refilled later.
     */
    public void bindOtherBiz(ItemHolder_OtherOrder holder, int position, ListOrderItmAdaper listOrderItmAdaper) {
        Log.d(TAG, "bindOtherBiz: " + dataList.size() + "---" + position);
        // Guards a position past the end of the list: with size 3 and position 3, 3 < 4 holds, so
        // the user is asked to refresh and nothing on the holder is touched.
        if (dataList.size() < position + 1) {
            Toast.makeText(mContext, "请刷新数据", Toast.LENGTH_SHORT).show();
            return;
        }
        mListOrderItmAdaper=listOrderItmAdaper;
        viewHolder = holder;
        this.position = position;
        // Final because every listener below captures it; this snapshot's status and order number
        // are what each request sends.
        final OrderInfoDetail orderDetailInfo = dataList.get(position);
        String sellerHeadImg = orderDetailInfo.getSellerHeadImg();
        Log.d(TAG, "sellerHeadImg: " + sellerHeadImg + position);
        final ItemHolder_OtherOrder finalHolder = holder;
        {
            // Paths that start with a slash are relative to the API server and get its base
            // address prefixed; anything else, including a full address, is passed to the loader
            // unchanged. A null value also takes the unprefixed branch.
            if (sellerHeadImg != null && sellerHeadImg.startsWith("/")) {
                Glide.with(mContext).load("http://api.orders.example/app/api/" + orderDetailInfo.getSellerHeadImg()).asBitmap().centerCrop().placeholder(R.drawable.default_head).error(R.drawable.default_head).into(new BitmapImageViewTarget(holder.iv_head_order_sold) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Replaces the default bitmap setter so the center-cropped head image
                        // shows as a circle; finalHolder is a final copy of holder for use inside
                        // the anonymous class.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        finalHolder.iv_head_order_sold.setImageDrawable(circularBitmapDrawable);
                    }
                });

            } else {

                Glide.with(mContext).load(orderDetailInfo.getSellerHeadImg()).asBitmap().centerCrop().placeholder(R.drawable.default_head).error(R.drawable.default_head).into(new BitmapImageViewTarget(holder.iv_head_order_sold) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        finalHolder.iv_head_order_sold.setImageDrawable(circularBitmapDrawable);
                    }
                });

            }
            // Tapping the avatar opens the seller's home page, passing the seller's user id under
            // "userid".
            holder.iv_head_order_sold.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent userHomePageIntent = new Intent(mContext, PersonHomePageAct.class);
                    userHomePageIntent.putExtra("userid", orderDetailInfo.getSelleruserid());
                    mContext.startActivity(userHomePageIntent);
                }
            });
            holder.tv_nickname_order_sold.setText(orderDetailInfo.getSellername());
            // Service type 4 (mail) gets a fixed awaiting-shipment label here, and every other
            // type gets the generic text for its status. The status switch below overwrites this
            // label for each code it lists, so this value survives only for unlisted codes.
            if (orderDetailInfo.getServicetype() == 4) {
                holder.tv_type_order_sold.setText("待发货");
                holder.tv_status.setText("邮寄");//服务方式
            } else {
                holder.tv_type_order_sold.setText(OrderStateUtils.OrderState(orderDetailInfo.getStatue()));
            }
            // The skill image follows the same slash-prefix rule as the head image and is not
            // served from the memory cache. A null skill image leaves the view as it is.
            if (orderDetailInfo.getSkillimg() != null) {

                if (orderDetailInfo.getSkillimg().startsWith("/")) {
                    Glide.with(mContext).load("http://api.orders.example/app/api/" +
                            orderDetailInfo.getSkillimg()).skipMemoryCache(true)
                            .placeholder(R.drawable.personal_setting).error(R.drawable.personal_setting).into(holder.iv_photo_order_sold);
                } else {
                    Glide.with(mContext).load(orderDetailInfo.getSkillimg())
                            .skipMemoryCache(true).placeholder(R.drawable.personal_setting)
                            .error(R.drawable.personal_setting).into(holder.iv_photo_order_sold);
                }
            }

            holder.tv_title_order_sold.setText(orderDetailInfo.getSkillname());
            // Unit and price are joined with an empty string so non-String values are shown in
            // their text form.
            holder.tv_rule_order_sold.setText("" + orderDetailInfo.getDw());
            holder.tv_price_order_sold.setText("" + orderDetailInfo.getUnitprice());
            // The count is shown with a leading multiplier, e.g. 2 becomes " x 2".
            holder.tv_num_order_sold.setText(" x " + orderDetailInfo.getSkillbuycount());
            holder.tv_contact_order_sold.setText(orderDetailInfo.getSellername());
            holder.tv_tel_order_sold.setText(orderDetailInfo.getSellPhone());
            holder.tv_time_order_sold.setText("" + orderDetailInfo.getCreatetime());
            // All three buttons are made visible first, so each status case only has to hide the
            // ones it does not use. Without this reset, a button hidden for one order would stay
            // hidden for the next order bound to the same holder.
            holder.bt_buy_1.setVisibility(View.VISIBLE);
            holder.bt_buy_2.setVisibility(View.VISIBLE);
            holder.bt_buy_3.setVisibility(View.VISIBLE);

            // Status codes handled: 0 pending payment, 1 awaiting acceptance, 2 awaiting service,
            // 3 awaiting confirmation, 4 awaiting evaluation, 5 completed, 101 cancelled, 102
            // refunded and cancelled, and 201, 202, 203 and 205 for refund and return states. Each
            // case sets the label and decides which of the three buttons appear.
            switch (orderDetailInfo.getStatue()) {
                //待支付：0
                case 0:
                    holder.tv_type_order_sold.setText("待支付");
                    // Pending payment: button 1 is hidden, button 2 cancels after a confirmation
                    // dialog, and button 3 opens the payment screen.
                    holder.bt_buy_1.setVisibility(View.GONE);
                    holder.bt_buy_2.setText("取消订单");
                    holder.bt_buy_2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new MaterialDialog.Builder(mContext)
                                    .title("提示")
                                    .content("确定取消订单码?")
                                    .positiveText("确定")
                                    .negativeText("取消")
                                    .positiveColor(App.getInstance().getResources().getColor(R.color.colorAccent))
                                    .negativeColor(App.getInstance().getResources().getColor(R.color.colorAccent))
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            // Button 3 is passed so its text changes to the
                                            // cancelled notice on success, even though cancelling
                                            // starts from button 2.
                                            cancelOrder(orderDetailInfo, holder.bt_buy_3);
                                        }
                                    })
                                    .show();
                        }
                    });
                    holder.bt_buy_3.setText("立即支付");
                    holder.bt_buy_3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The payment screen receives price, status and order number as
                            // strings under PRICE, STATUE and ORDERNUM. sellprice is a BigDecimal
                            // and statue an Integer, so the appended empty string turns each into
                            // its text form.
                            String ordernum = orderDetailInfo.getOrdernum();
                            Integer statue = orderDetailInfo.getStatue();
                            BigDecimal sellprice = orderDetailInfo.getSellprice();
                            Intent intent=new Intent(mContext, MimePayActivity.class);
                            intent.putExtra("PRICE",sellprice+"");
                            intent.putExtra("STATUE",statue+"");
                            intent.putExtra("ORDERNUM",ordernum);
                            mContext.startActivity(intent);
                        }
                    });
                    break;
                //待接单：1
                case 1:
                    holder.tv_type_order_sold.setText("待接单");
                    // Awaiting acceptance: only the cancel button remains, with the same dialog
                    // and cancelOrder call as the pending-payment case.
                    holder.bt_buy_1.setVisibility(View.GONE);
                    holder.bt_buy_2.setVisibility(View.VISIBLE);
                    holder.bt_buy_2.setText("取消订单");
                    holder.bt_buy_2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new MaterialDialog.Builder(mContext)
                                    .title("提示")
                                    .content("确定取消订单码?")
                                    .positiveText("确定")
                                    .negativeText("取消")
                                    .positiveColor(App.getInstance().getResources().getColor(R.color.colorAccent))
                                    .negativeColor(App.getInstance().getResources().getColor(R.color.colorAccent))
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            cancelOrder(orderDetailInfo, holder.bt_buy_3);
                                        }
                                    })
                                    .show();
                        }
                    });
                    holder.bt_buy_3.setVisibility(View.GONE);
                    break;
                //待服务<2>
                case 2:
                    // Awaiting service or shipment: no action is offered. The mode text set here
                    // is overwritten by the service type switch further down for types 1 to 4, so
                    // the online text only stays for other types.
                    if (orderDetailInfo.getServicetype() == 4) {
                        holder.tv_type_order_sold.setText("待发货");
                        holder.tv_status.setText("邮寄");
                        holder.bt_buy_1.setVisibility(View.GONE);
                        holder.bt_buy_2.setVisibility(View.GONE);
                        holder.bt_buy_3.setVisibility(View.GONE);
                    } else {
                        holder.tv_type_order_sold.setText("待服务");
                        holder.tv_status.setText("线上");
                        holder.bt_buy_1.setVisibility(View.GONE);
                        holder.bt_buy_2.setVisibility(View.GONE);
                        holder.bt_buy_3.setVisibility(View.GONE);
                    }
                    break;
                //待确认<3>
                case 3:
                    // Mailed order awaiting confirmation: button 1 opens the delivery screen for
                    // this order, button 2 may offer an extension, and button 3 confirms receipt.
                    if (orderDetailInfo.getServicetype() == 4) {
                        holder.tv_type_order_sold.setText("卖家已发货");
                        holder.tv_status.setText("邮寄");
                        holder.bt_buy_1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The delivery screen is keyed by the order number under
                                // "ordernum".
                                Intent intent = new Intent(mContext, OrderDeliverActivity.class);
                                intent.putExtra("ordernum", orderDetailInfo.getOrdernum());
                                mContext.startActivity(intent);
                            }
                        });
                        // A bpostpone value of 1 hides the extension button, matching the dialog's
                        // once-per-order rule.
                        if (orderDetailInfo.getBpostpone() == 1) {
                            holder.bt_buy_2.setVisibility(View.GONE);
                        } else {
                            Date d2 = new Date();
                            Date servicetime = null;
                            // The service time is parsed with the yyyy-MM-dd HH:mm:ss pattern in
                            // the device's default time zone. An empty time or a parse failure
                            // leaves servicetime null.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            try {
                                if (!StringUtil.isEmpty(orderDetailInfo.getServicetime())) {
                                    servicetime = sdf.parse(orderDetailInfo.getServicetime());
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            long servicetime1 = 0;
                            if (servicetime != null) {
                                servicetime1 = servicetime.getTime();
                            }
                            long today = d2.getTime();
                            // Seven days is 1000*60*60*24*7 = 604,800,000 ms, which still fits in
                            // an int before it is added to the long time. With service time T, the
                            // extension appears only once the current time passes T + 604,800,000
                            // ms. With no service time, seven is 0, so today > seven always holds
                            // and the button is shown.
                            long seven = servicetime == null ? 0 : servicetime.getTime() + 1000 * 60 * 60 * 24 * 7;//超过一个星期没确认，有延长时间
                            if (today > seven) {
                                holder.bt_buy_2.setText("延长收货");
                                holder.bt_buy_2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        new MaterialDialog.Builder(mContext)
                                                .title("提示")
                                                .content("确定延长收货时间?每笔订单只能延迟一次哦！")
                                                .positiveText("确定")
                                                .negativeText("取消")
                                                .positiveColor(App.getInstance().getResources().getColor(R.color.colorAccent))
                                                .negativeColor(App.getInstance().getResources().getColor(R.color.colorAccent))
                                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                    @Override
                                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                        // Button 2 is passed so its text changes to the
                                                        // extended notice when the request succeeds.
                                                        extendedReceipt(orderDetailInfo, holder.bt_buy_2);
                                                    }
                                                })
                                                .show();
                                    }
                                });
                            } else {
                                //没有超过一个星期
                                holder.bt_buy_2.setVisibility(View.GONE);
                            }
                        }
                        // Confirming receipt goes through a dialog; confirmReceipt posts the
                        // confirmation and then reloads the list.
                        holder.bt_buy_3.setText("确认收货");
                        holder.bt_buy_3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new MaterialDialog.Builder(mContext)
                                        .title("提示")
                                        .content("是否确认收货？")
                                        .positiveText("确定")
                                        .negativeText("取消")
                                        .positiveColor(App.getInstance().getResources().getColor(R.color.colorAccent))
                                        .negativeColor(App.getInstance().getResources().getColor(R.color.colorAccent))
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                confirmReceipt(orderDetailInfo, holder.bt_buy_3);
                                            }
                                        })
                                        .show();
                            }
                        });
                    } else {
                        // Non-mail orders awaiting confirmation hide button 1. They use the same
                        // extension rule and calls as the mail branch, but the texts speak of
                        // extending and confirming the service.
                        holder.tv_type_order_sold.setText("待确认");
                        holder.bt_buy_1.setVisibility(View.GONE);
                        if (orderDetailInfo.getBpostpone() == 1) {
                            holder.bt_buy_2.setVisibility(View.GONE);
                        } else {
                            Date d2 = new Date();
                            Date servicetime = null;
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            try {
                                if (!StringUtil.isEmpty(orderDetailInfo.getServicetime())) {
                                    servicetime = sdf.parse(orderDetailInfo.getServicetime());
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            long servicetime1 = 0;
                            if (servicetime != null) {
                                servicetime1 = servicetime.getTime();
                            }
                            long today = d2.getTime();
                            long seven = servicetime == null ? 0 : servicetime.getTime() + 1000 * 60 * 60 * 24 * 7;//超过一个星期没确认，有延长时间
                            if (today > seven) {
                                holder.bt_buy_2.setText("延长服务");
                                holder.bt_buy_2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        new MaterialDialog.Builder(mContext)
                                                .title("提示")
                                                .content("确定延长服务时间?每笔订单只能延迟一次哦！")
                                                .positiveText("确定")
                                                .negativeText("取消")
                                                .positiveColor(App.getInstance().getResources().getColor(R.color.colorAccent))
                                                .negativeColor(App.getInstance().getResources().getColor(R.color.colorAccent))
                                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                    @Override
                                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                        extendedReceipt(orderDetailInfo, holder.bt_buy_2);
                                                    }
                                                })
                                                .show();
                                    }
                                });
                            } else {
                                //没有超过一个星期
                                holder.bt_buy_2.setVisibility(View.GONE);
                            }
                        }
                        // Service confirmation uses the same confirmReceipt request as delivery
                        // confirmation.
                        holder.bt_buy_3.setText("确认服务");
                        holder.bt_buy_3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new MaterialDialog.Builder(mContext)
                                        .title("提示")
                                        .content("是否确认服务？")
                                        .positiveText("确定")
                                        .negativeText("取消")
                                        .positiveColor(App.getInstance().getResources().getColor(R.color.colorAccent))
                                        .negativeColor(App.getInstance().getResources().getColor(R.color.colorAccent))
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                confirmReceipt(orderDetailInfo, holder.bt_buy_3);
                                            }
                                        })
                                        .show();
                            }
                        });
                    }
                    break;
                //待评价<4>
                case 4:
                    holder.tv_type_order_sold.setText("待卖家评价");
                    holder.bt_buy_1.setVisibility(View.GONE);
                    holder.bt_buy_2.setVisibility(View.GONE);
                    // A bbuyerassessed value of 1 hides the evaluate button. Any other value makes
                    // it open the evaluation screen.
                    if (orderDetailInfo.getBbuyerassessed() == 1) {
                        holder.bt_buy_3.setVisibility(View.GONE);
                        holder.bt_buy_3.setText("已评价");
                    } else {
                        holder.bt_buy_3.setText("立即评价");
                        holder.bt_buy_3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The evaluation screen gets the order number and the current
                                // status under "ordernum" and "curorderstatue", both converted to
                                // strings.
                                Intent intent = new Intent(mContext, OrderBuyerEvaluateActivity.class);
                                intent.putExtra("ordernum", "" + orderDetailInfo.getOrdernum());
                                intent.putExtra("curorderstatue", "" + orderDetailInfo.getStatue());
                                mContext.startActivity(intent);
                            }
                        });
                    }

                    break;
                //已完成：5
                case 5:
                    // Completed orders offer only deletion, after a confirmation dialog.
                    holder.tv_type_order_sold.setText("已完成");
                    holder.bt_buy_1.setVisibility(View.GONE);
                    holder.bt_buy_2.setVisibility(View.GONE);
                    holder.bt_buy_3.setVisibility(View.VISIBLE);
                    holder.bt_buy_3.setText("删除订单");
                    holder.bt_buy_3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new MaterialDialog.Builder(mContext)
                                    .title("提示")
                                    .content("确定删除该订单吗?")//删除订单
                                    .positiveText("确定")
                                    .negativeText("取消")
                                    .positiveColor(App.getInstance().getResources().getColor(R.color.colorAccent))
                                    .negativeColor(App.getInstance().getResources().getColor(R.color.colorAccent))
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            // position here is the method parameter captured by
                                            // the listener, not the field that the next bind
                                            // overwrites.
                                            delateOrder(orderDetailInfo, holder.bt_buy_3, position);
                                        }
                                    })
                                    .show();
                        }
                    });
                    break;
                case 101:
                    // Cancelled orders also offer only deletion; button 3 stays visible because of
                    // the reset before the switch.
                    holder.tv_type_order_sold.setText("订单取消");
                    holder.bt_buy_1.setVisibility(View.GONE);
                    holder.bt_buy_2.setVisibility(View.GONE);
                    holder.bt_buy_3.setText("删除订单");
                    holder.bt_buy_3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new MaterialDialog.Builder(mContext)
                                    .title("提示")
                                    .content("确定删除该订单吗?")
                                    .positiveText("确定")
                                    .negativeText("取消")
                                    .positiveColor(App.getInstance().getResources().getColor(R.color.colorAccent))
                                    .negativeColor(App.getInstance().getResources().getColor(R.color.colorAccent))
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            delateOrder(orderDetailInfo, holder.bt_buy_3, position);
                                        }
                                    })
                                    .show();
                        }
                    });
                    break;
                case 102:
                    // The refund and return states 102, 201, 202, 203 and 205 show only a label
                    // and offer no buttons.
                    holder.tv_type_order_sold.setText("订单退款并取消");
                    holder.bt_buy_1.setVisibility(View.GONE);
                    holder.bt_buy_2.setVisibility(View.GONE);
                    holder.bt_buy_3.setVisibility(View.GONE);
                    break;
                case 201:
                    holder.tv_type_order_sold.setText("退款申请待确定");
                    holder.bt_buy_1.setVisibility(View.GONE);
                    holder.bt_buy_2.setVisibility(View.GONE);
                    holder.bt_buy_3.setVisibility(View.GONE);
                    break;
                case 202:
                    holder.tv_type_order_sold.setText("退款中");
                    holder.bt_buy_1.setVisibility(View.GONE);
                    holder.bt_buy_2.setVisibility(View.GONE);
                    holder.bt_buy_3.setVisibility(View.GONE);
                    break;
                case 203:
                    holder.tv_type_order_sold.setText("退货待确认");
                    holder.bt_buy_1.setVisibility(View.GONE);
                    holder.bt_buy_2.setVisibility(View.GONE);
                    holder.bt_buy_3.setVisibility(View.GONE);
                    break;
                case 205:
                    holder.tv_type_order_sold.setText("商家拒绝退款");
                    holder.bt_buy_1.setVisibility(View.GONE);
                    holder.bt_buy_2.setVisibility(View.GONE);
                    holder.bt_buy_3.setVisibility(View.GONE);
                    break;
                // Status codes not listed keep the label set before the switch: either the
                // awaiting-shipment text or the OrderStateUtils text.
                default:

                    break;
            }
            switch (orderDetailInfo.getServicetype()) {
                //我去找Ta：1
                case 1:
                    holder.tv_status.setText("我去找Ta");
                    break;
                //Ta来找我：2
                case 2:
                    holder.tv_status.setText("Ta来找我");
                    break;
                //线上服务：3
                case 3:
                    holder.tv_status.setText("线上服务");
                    break;
                //邮寄：4
                case 4:
                    holder.tv_status.setText("邮寄");
                    break;
                default:
                    break;
            }

        }
    }

    // 日志中不输出 token
    private static Map<String, String> withoutToken(Map<String, String> map) {
        // Copies the map so that removing the key only affects the logged copy; the original map,
        // still holding the token, is what gets posted.
        Map<String, String> copy = new HashMap<>(map);
        copy.remove("token");
        return copy;
    }

    //接单
    private void takeOrder(OrderInfoDetail orderDetailInfo) {
        // Accepts the order by posting baccept=1 with the current status and order number.
        // Credentials are reread from preferences here instead of taken from the fields.
        String token = SpUtils.getString(mContext, "tokens");
        String userid = SpUtils.getString(mContext, "userid");
        Integer curorderstatue = orderDetailInfo.getStatue();
        String ordernum = orderDetailInfo.getOrdernum();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("userid", userid);
        map.put("curorderstatue", curorderstatue + "");
        map.put("ordernum", ordernum + "");
        // Every form value is a String, so numbers are joined with an empty string before being
        // put in the map.
        map.put("baccept", 1 + "");

        OkHttpUtils.post()
                .url("https://api.orders.example/app/api/takeorder.action")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showShort(mContext, "接单失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("接单返回的Response + + + ", response);
                        Gson gson = new Gson();
                        ResultBean result = gson.fromJson(response, ResultBean.class);
                        // The first parse into a raw ResultBean only checks the success flag. On
                        // success the response is parsed again with the typed token; on failure
                        // the server's error message is shown. An empty body parses to null and
                        // shows no message.
                        if (result != null) {
                            if (result.isSucceed()) {
                                Type objectType = new TypeToken<ResultBean<OrderInfoDetail>>() {}.getType();
                                ResultBean<OrderInfoDetail> data = gson.fromJson(response, objectType);
                                ToastUtil.showShort(mContext, "接单成功");
                            } else {
                                ToastUtil.showShort(mContext, result.getErrMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Deletes the order on the server and, on success, reloads the whole list through refreshData
     * instead of removing the row locally.
     */
    private void delateOrder(OrderInfoDetail orderDetailInfo, final Button bt_buy_3, final int position) {
        String token = SpUtils.getString(mContext, "tokens");
        String userid = SpUtils.getString(mContext, "userid");
        Integer curorderstatue = orderDetailInfo.getStatue();
        String ordernum = orderDetailInfo.getOrdernum();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("userid", userid);
        map.put("curorderstatue", curorderstatue + "");
        map.put("ordernum", ordernum + "");
        // The parameters are logged through withoutToken, so this line prints them without the
        // token while the posted map still carries it.
        System.out.println("删除订单的map + + + " + withoutToken(map));
        OkHttpUtils.post()
                .url("https://api.orders.example/app/api/delorder.action")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showShort(mContext, "删除失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("取消返回的Response + + + ", response);
                        Gson gson = new Gson();
                        ResultBean result = gson.fromJson(response, ResultBean.class);
                        if (result != null) {
                            if (result.isSucceed()) {
                                Type objectType = new TypeToken<ResultBean<Boolean>>() {}.getType();
                                ResultBean<Boolean> data = gson.fromJson(response, objectType);
                                ToastUtil.showShort(mContext, "删除成功");
                                // The reload runs only after a successful delete. A failed result
                                // shows the server's message and leaves the list as it was.
                                refreshData();
                            } else {
                                ToastUtil.showShort(mContext, result.getErrMsg());
                            }
                        }
                    }
                });
    }

    /**
     * 确认收货
     *
     * @param orderDetailInfo
     * @param button
     */
    private void confirmReceipt(OrderInfoDetail orderDetailInfo, final Button button) {
        // Unlike the other actions, this assigns the token and userid fields, so the refreshData
        // call after success sends these freshly read values.
        token = SpUtils.getString(mContext, "tokens");
        userid = SpUtils.getString(mContext, "userid");
        Integer curorderstatue = orderDetailInfo.getStatue();
        String ordernum = orderDetailInfo.getOrdernum();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("userid", userid);
        map.put("curorderstatue", curorderstatue + "");
        map.put("ordernum", ordernum + "");
        System.out.println("确认收货的map + + + " + withoutToken(map));
        // Posts the receipt confirmation; the same request serves both delivery and service
        // confirmation from status 3.
        OkHttpUtils.post()
                .url("https://api.orders.example/app/api/takedelivery.action")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showShort(mContext, "确认失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("延长收货返回的Response + + + ", response);
                        Gson gson = new Gson();
                        ResultBean result = gson.fromJson(response, ResultBean.class);
                        if (result != null) {
                            // On success the list reload is started and the listener is notified
                            // at once; when the reload itself succeeds, the listener is notified a
                            // second time with the new data. A failed result shows a fixed failure
                            // text rather than the server's message.
                            if (result.isSucceed()) {
                                Type objectType = new TypeToken<ResultBean<OrderInfoDetail>>() {}.getType();
                                ResultBean<OrderInfoDetail> data = gson.fromJson(response, objectType);
                                ToastUtil.showShort(mContext, "确认成功");
                                refreshData();
                                if (mOnDataChangeListener != null) {
                                    mOnDataChangeListener.OnDataChangeListener();
                                }
                            } else {
                                ToastUtil.showShort(mContext, "确认失败");
                            }
                        }
                    }
                });
    }

    private void refreshData() {
        // Reloads the order list with the stored credentials and the buyorsell and orderstatue
        // filters given to the constructor.
        Map<String, String> dmap = new HashMap<>();
        dmap.put("token", token);
        dmap.put("userid", userid);
        dmap.put("buyorsell", buyorsell + "");
        dmap.put("orderstatue", orderstatue + "");
        Log.d(TAG, "我的订单列表返回的map + + +" + withoutToken(dmap));
        OkHttpUtils.post()
                .url("https://api.orders.example/app/api/myorders.action")
                .params(dmap)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure shows a toast and keeps the current list contents.
                        Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d(TAG, "我的订单列表返回的Response +buyorsell: + " + buyorsell + " + + orderstatue: +" + orderstatue + " + + +" + response);
                        Gson gson = new Gson();
                        ResultBean resultBean = gson.fromJson(response, ResultBean.class);
                        if (resultBean != null) {
                            // Clearing before addAll replaces the list instead of appending to it,
                            // e.g. 5 old orders and 3 returned leave exactly 3. An unsuccessful
                            // result changes nothing and does not notify the listener.
                            if (resultBean.isSucceed()) {
                                Type objectType = new TypeToken<ResultBean<List<OrderInfoDetail>>>() {}.getType();
                                ResultBean<List<OrderInfoDetail>> data = gson.fromJson(response, objectType);
                                dataList.clear();
                                dataList.addAll(data.getData());
                                // The listener is called after the list is refilled, so its
                                // handler sees the new contents.
                                if (mOnDataChangeListener != null) {
                                    Log.d(TAG, "OnDataChangeListener: " + dataList.size());
                                    mOnDataChangeListener.OnDataChangeListener();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 延长收货
     *
     * @param orderDetailInfo
     * @param button
     */
    private void extendedReceipt(OrderInfoDetail orderDetailInfo, final Button button) {
        // Asks the server to extend the confirmation period for the order. On success the passed
        // button's text changes to the extended notice and the list is reloaded; on failure a
        // fixed failure text is shown.
        String token = SpUtils.getString(mContext, "tokens");
        String userid = SpUtils.getString(mContext, "userid");
        Integer curorderstatue = orderDetailInfo.getStatue();
        String ordernum = orderDetailInfo.getOrdernum();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("userid", userid);
        map.put("curorderstatue", curorderstatue + "");
        map.put("ordernum", ordernum + "");
        System.out.println("延迟收货的map + + + " + withoutToken(map));
        OkHttpUtils.post()
                .url("https://api.orders.example/app/api/delayorder.action")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showShort(mContext, "延长失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("延长收货返回的Response + + + ", response);
                        Gson gson = new Gson();
                        ResultBean result = gson.fromJson(response, ResultBean.class);
                        if (result != null) {
                            if (result.isSucceed()) {
                                Type objectType = new TypeToken<ResultBean<OrderInfoDetail>>() {}.getType();
                                ResultBean<OrderInfoDetail> data = gson.fromJson(response, objectType);
                                ToastUtil.showShort(mContext, "延长成功");
                                button.setText("订单已延长");
                                refreshData();
                            } else {
                                ToastUtil.showShort(mContext, "延长失败");
                            }
                        }
                    }
                });
    }

    /**
     * 取消订单
     *
     * @param orderDetailInfo
     * @param button
     */
    private void cancelOrder(final OrderInfoDetail orderDetailInfo, final Button button) {
        // Cancels the order. On success the passed button's text changes to the cancelled notice
        // and the list reloads; on failure the server's error message is shown.
        String token = SpUtils.getString(mContext, "tokens");
        String userid = SpUtils.getString(mContext, "userid");
        Integer curorderstatue = orderDetailInfo.getStatue();
        String ordernum = orderDetailInfo.getOrdernum();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("userid", userid);
        map.put("curorderstatue", curorderstatue + "");
        map.put("ordernum", ordernum + "");
        // msg is sent as an empty string, so no cancellation reason goes with the request.
        map.put("msg", "");
        System.out.println("取消订单的map + + + " + withoutToken(map));
        OkHttpUtils.post()
                .url("https://api.orders.example/app/api/cancelorder.action")
                .params(map)
                .build()
                .execute(new StringCallback() {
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
                                Type objectType = new TypeToken<ResultBean<OrderInfoDetail>>() {}.getType();
                                ResultBean<OrderInfoDetail> data = gson.fromJson(response, objectType);
                                ToastUtil.showShort(mContext, "取消订单成功");
                                button.setText("订单已经取消");
                                refreshData();
                            } else {
                                ToastUtil.showShort(mContext, result.getErrMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Callback for list changes. OnDataChangeListener carries no arguments, so a handler finds the
     * new contents in the shared list; OnDataRemoveListener takes a row position.
     */
    public interface OnDataChangeListener {
        void OnDataChangeListener();

        void OnDataRemoveListener(int position);
    }

    /**
     * Replaces any earlier listener. Passing null stops the notifications, because each call site
     * checks for null.
     */
    public void setOnDataChangeListener(OnDataChangeListener onDataChangeListener) {
        mOnDataChangeListener = onDataChangeListener;
    }
}
