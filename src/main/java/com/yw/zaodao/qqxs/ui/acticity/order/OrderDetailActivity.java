/*
 * Loads one order from the server by its number and builds the whole screen around two facts:
 * whether the signed-in user is the order's buyer or its seller, and the order's numeric status.
 * initData reads the login token and user id from SpUtils and the order number from the launching
 * intent, posts them, and fills every bound view in one long success callback: the other party's
 * name, avatar and contact actions, then product and price, then service mode, then a
 * role-specific switch over the status that sets the top-right action, the reason row, the
 * logistics block and the two bottom buttons. Those buttons and their dialogs call the private
 * request methods (accept, start, extend, confirm, cancel, delete), each of which posts the order
 * number and current status and then relabels a button, hides buttons or closes the screen.
 * orderExpressinfo is requested only for shipped mail orders on the buyer side and fills the
 * tracking list. Phone calls are gated by the CALL_PHONE runtime permission.
 */
package com.yw.zaodao.qqxs.ui.acticity.order;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.NimUIKit;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.adapter.deliverinfoItemAdapter;
import com.yw.zaodao.qqxs.base.PermissionActivity;
import com.yw.zaodao.qqxs.models.bean.DeliverInfo;
import com.yw.zaodao.qqxs.models.bean.ExpressInfo;
import com.yw.zaodao.qqxs.models.bean.OrderDetailInfoBean;
import com.yw.zaodao.qqxs.models.bean.OrderInfoDetail;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.ui.acticity.fabu.SkillDetailsActivity;
import com.yw.zaodao.qqxs.ui.acticity.login.LoginActivity;
import com.yw.zaodao.qqxs.ui.acticity.others.MimePayActivity;
import com.yw.zaodao.qqxs.ui.fragment.order.OrderDeliverActivity;
import com.yw.zaodao.qqxs.ui.fragment.order.OrderRefundDetailActivity;
import com.yw.zaodao.qqxs.ui.fragment.order.OrderSellerSendGoods;
import com.yw.zaodao.qqxs.util.OrderStateUtils;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.ToastUtil;
import com.yw.zaodao.qqxs.widget.MyListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Fills in the rootView, initView, setUpView and initData hooks of PermissionActivity and relies
 * on its mContext, showMaterialLoading, dissmisMaterialLoading, showBasicNoTitle, showToast and
 * checkPermission. The same few views (top-right text, tip, reason row, logistics block and two
 * bottom buttons) are reused by every status branch, so each branch sets only the text, listener
 * and visibility it needs; anything a branch leaves alone keeps the value it has in the layout.
 * Because the screen is built once per reply, a status change made by one of the request methods
 * is only fully reflected after the screen is opened again.
 */
public class OrderDetailActivity extends PermissionActivity {

    /**
     * ButterKnife injects each annotated field from the activity_order_detail layout that rootView
     * names; the annotation id and the layout id must stay in step or the field stays null.
     */
    @BindView(R.id.iv_orderdetail_finish)
    ImageView ivOrderdetailFinish;
    @BindView(R.id.iv_orderdetail_head)
    ImageView ivOrderdetailHead;
    @BindView(R.id.tv_orderdetail_status)
    TextView tvOrderdetailStatus;
    @BindView(R.id.tv_orderdetail_nickname)
    TextView tvOrderdetailNickname;
    @BindView(R.id.iv_orderdetail_photo)
    ImageView ivOrderdetailPhoto;
    @BindView(R.id.tv_orderdetail_title)
    TextView tvOrderdetailTitle;
    @BindView(R.id.tv_orderdetail_rule)
    TextView tvOrderdetailRule;
    @BindView(R.id.tv_orderdetail_totalprice)
    TextView tvOrderdetailTotalprice;
    @BindView(R.id.tv_orderdetail_contact_name)
    TextView tvOrderdetailContactName;
    @BindView(R.id.tv_orderdetail_contact_phone)
    TextView tvOrderdetailContactPhone;
    @BindView(R.id.tv_orderdetail_contact_post)
    TextView tvOrderdetailContactPost;
    @BindView(R.id.tv_orderdetail_poststatus)
    TextView tvOrderdetailPoststatus;
    @BindView(R.id.tv_orderdetail_trade_num)
    TextView tvOrderdetailTradeNum;
    @BindView(R.id.tv_orderdetail_trade_ordertime)
    TextView tvOrderdetailTradeOrdertime;
    @BindView(R.id.tv_orderdetail_trade_servicetime)
    TextView tvOrderdetailTradeServicetime;
    /**
     * First bottom button. Its meaning changes with the status: reject for the seller at status 1
     * and 201, extend service or extend receipt for the buyer at status 3; every other listed
     * status hides it.
     */
    @BindView(R.id.bt_orderdetail_bottom_1)
    Button btOrderdetailBottom1;
    /**
     * Second bottom button, the main action of the status: pay, confirm service or receipt,
     * evaluate, delete, ship, return goods, start service or accept. Several request methods
     * receive it as a parameter so they can relabel or disable it once the server accepts the
     * action.
     */
    @BindView(R.id.bt_orderdetail_bottom_2)
    Button btOrderdetailBottom2;
    @BindView(R.id.tv_orderdetail_num_order)
    TextView tvOrderdetailNumOrder;
    @BindView(R.id.tv_orderdetail_kuaidi)
    TextView tvOrderdetailKuaidi;
    @BindView(R.id.tv_orderdetail_kuaididanhao)
    TextView tvOrderdetailKuaididanhao;
    @BindView(R.id.tv_orderdetai_whyrefuse)
    TextView tvOrderdetaiWhyrefuse;
    @BindView(R.id.ll_orderdetail_refuse)
    LinearLayout llOrderdetailRefuse;
    /**
     * Address row, typed as a plain View. initData hides it for every order and shows it again
     * only for mail orders whose reply carries a shipping or service address.
     */
    @BindView(R.id.rl_orderdetail_address)
    View rlOrderdetailAddress;
    @BindView(R.id.tv_orderdetail_address)
    TextView tvOrderdetailAddress;
    @BindView(R.id.tv_price_order_sold)
    TextView tvPriceOrderSold;
    /**
     * List that holds the tracking entries. orderExpressinfo fills it and swaps it in for
     * tvOrderdetailLogisticsDetail when the server returns at least one entry.
     */
    @BindView(R.id.mylv_orderdetail)
    MyListView mylvOrderdetail;
    @BindView(R.id.tv_orderdetail_logistics_detail)
    TextView tvOrderdetailLogisticsDetail;
    @BindView(R.id.ll_order_detail_logistics)
    LinearLayout llOrderDetailLogistics;
    /**
     * Tip container. Most status branches hide it; the seller's status 2 branch writes the
     * three-day deadline into tvTopTip instead of changing this container.
     */
    @BindView(R.id.rl_top_tip)
    RelativeLayout rlTopTip;
    @BindView(R.id.tv_top_tip)
    TextView tvTopTip;
    /**
     * Top-right text that doubles as the per-status action: cancel order, apply for refund,
     * re-order or appeal. Branches with no action for the current role hide it.
     */
    @BindView(R.id.tv_topright)
    TextView tvTopright;
    /**
     * Caption in front of the reason text. Only the seller's status 101 branch overwrites it, with
     * a cancel-reason caption; every other branch keeps the layout's caption.
     */
    @BindView(R.id.tv_orderdetai_whyrefuse_type)
    TextView tv_orderdetai_whyrefuse_type;
    @BindView(R.id.tv_orderdetail_service_address)
    TextView tvOrderdetailServiceAddress;
    @BindView(R.id.ll_order_detail_call)
    LinearLayout llOrderDetailCall;
    @BindView(R.id.ll_order_detail_talk)
    LinearLayout llOrderDetailTalk;

    /**
     * Application instance from App.getInstance(), used as the toast context in the non-success
     * branches of the detail reply rather than this activity.
     */
    private Context context;
    /**
     * Login token read once in initData from the tokens key. startOrder and the seller's
     * refund-agree request reuse this field; the other request methods read SpUtils again into
     * locals of the same name.
     */
    private String token;
    /**
     * Current user's id. It is compared with the order's buyer id to pick the buyer or seller
     * layout; any value other than the buyer id, including a null or stale id, lands in the seller
     * branch or fails the comparison.
     */
    private String userid;
    /**
     * Order number taken from the ORDERNUM intent extra. It keys the detail request and is what
     * every reason-row tap hands to OrderRefundDetailActivity, rather than the number inside the
     * server reply.
     */
    private String ordernum;
    private String selleruserid;
    List<OrderDetailInfoBean.DeliverInfo> infoList = new ArrayList<>();
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Universal Image Loader options for round avatars: default_head covers the loading, empty-URI
     * and failure cases, bitmaps are cached on disc but not in memory, decoded as RGB_565 to halve
     * memory per pixel against ARGB_8888, and drawn through CircleBitmapDisplayer.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showStubImage(R.drawable.default_head)
            .showImageForEmptyUri(R.drawable.default_head)
            .showImageOnFail(R.drawable.default_head)
            .cacheInMemory(false)
            .cacheOnDisc(true)
            .displayer(new CircleBitmapDisplayer())
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();
    /**
     * Same settings as options without the circle displayer, so images keep their original shape.
     */
    DisplayImageOptions options2 = new DisplayImageOptions.Builder()
            .showStubImage(R.drawable.default_head)
            .showImageForEmptyUri(R.drawable.default_head)
            .showImageOnFail(R.drawable.default_head)
            .cacheInMemory(false)
            .cacheOnDisc(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();

    /**
     * Layout that the base activity inflates for this screen and from which ButterKnife binds the
     * fields above.
     */
    @Override
    protected int rootView() {
        return R.layout.activity_order_detail;
    }

    /**
     * Left empty, as is setUpView below; every view on this screen is configured from the server
     * reply inside initData.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void setUpView() {

    }

    /**
     * Requests the order and builds the screen from the reply. The request is asynchronous, so
     * until onResponse runs the views show their layout defaults behind the loading dialog. The
     * reply is parsed twice: first untyped to read the success flag and error code, then through a
     * TypeToken to get OrderInfoDetail. The success path sets views in a fixed order and later
     * steps overwrite earlier ones, notably the status text (OrderStateUtils first, then some
     * status branches) and the service-mode label (first switch, then the final switch).
     */
    @Override
    protected void initData() {
        // The dialog is closed either in onError or after both role switches have configured the
        // views on the success path.
        showMaterialLoading("加载中");
        // Kept only for the error toasts further down; the rest of the class uses mContext or
        // this.
        context = App.getInstance();
        // The key is tokens, plural; every request method in this class reads the same key, so a
        // change here must be mirrored in all of them.
        token = SpUtils.getString(getApplication(), "tokens");
        userid = SpUtils.getString(getApplication(), "userid");
        // The launching screen must pass ORDERNUM; getStringExtra returns null when the extra is
        // missing.
        ordernum = getIntent().getStringExtra("ORDERNUM");
        System.out.println("订单详情的userid和ordernum:  " + userid + " + + + + " + ordernum);
        // Form fields for the detail request, all strings: token, userid and ordernum.
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("userid", userid);
        map.put("ordernum", ordernum);
        OkHttpUtils
                .post()
                .url("https://api.service.example/app/api/orderdetail.action")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    // Network or HTTP failure. The loading dialog is closed and a network-error
                    // toast is posted through runOnUiThread; nothing is retried and the views keep
                    // their layout defaults.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dissmisMaterialLoading();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(OrderDetailActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onResponse(final String response, int id) {
                        Log.d("订单详情返回的Response + + + ", response);
                        Gson gson = new Gson();
                        // First pass reads only the envelope, so isSucceed and getErrCode can be
                        // checked before committing to a data type.
                        ResultBean resultBean = gson.fromJson(response, ResultBean.class);
                        if (resultBean != null) {
                            if (resultBean.isSucceed()) {
                                // Second pass with a TypeToken because Gson needs the full generic
                                // type at runtime; parsed through the raw ResultBean class, data
                                // would come back as a generic map instead of OrderInfoDetail.
                                Type mType = new TypeToken<ResultBean<OrderInfoDetail>>() {
                                }.getType();
                                final ResultBean<OrderInfoDetail> info = gson.fromJson(response, mType);
                                final OrderInfoDetail orderDetailInfo = info.getData();
                                // Initial status text for the numeric status from
                                // OrderStateUtils.OrderState. Several branches below replace it,
                                // for example buyer status 2 becomes awaiting service or awaiting
                                // shipment depending on servicetype.
                                tvOrderdetailStatus.setText(OrderStateUtils.OrderState(orderDetailInfo.getStatue()));
                                // Role test: the user is the buyer exactly when its id equals the
                                // order's buyer id. The buyer sees the seller's name, avatar and
                                // phone and can call or chat with the seller; otherwise the screen
                                // shows the buyer's details with the same actions aimed at the
                                // buyer.
                                if (userid.equals(orderDetailInfo.getBuyeruserid())) {
                                    tvOrderdetailNickname.setText(orderDetailInfo.getSellername());
                                    // Glide loads the counterpart's avatar as a bitmap,
                                    // center-cropped, with default_head both while loading and on
                                    // error.
                                    Glide.with(mContext)
                                            .load(orderDetailInfo.getSellerHeadImg())
                                            .asBitmap()
                                            .centerCrop()
                                            .placeholder(R.drawable.default_head)
                                            .error(R.drawable.default_head)
                                            .into(new BitmapImageViewTarget(ivOrderdetailHead) {
                                                // Overridden so the decoded bitmap is wrapped in a
                                                // RoundedBitmapDrawable marked circular before
                                                // display, which gives a round avatar without a
                                                // custom view; the seller branch below does the
                                                // same.
                                                @Override
                                                protected void setResource(Bitmap resource) {
                                                    RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                                                    circularBitmapDrawable.setCircular(true);
                                                    ivOrderdetailHead.setImageDrawable(circularBitmapDrawable);
                                                }
                                            });
                                    tvOrderdetailContactName.setText(orderDetailInfo.getSellername());
                                    tvOrderdetailContactPhone.setText(orderDetailInfo.getSellPhone());
                                    // The listener captures orderDetailInfo from this reply, so
                                    // the number dialled is the seller phone returned here, not
                                    // whatever the phone text view shows later.
                                    llOrderDetailCall.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            //直接拨打电话
                                            Uri uri = Uri.parse("tel:" + orderDetailInfo.getSellPhone());
                                            final Intent intent = new Intent(Intent.ACTION_CALL, uri);
                                            // Without CALL_PHONE a tap only shows a toast and asks
                                            // for the permission through checkPublishPermission;
                                            // no call is placed on that tap. With it, the intent
                                            // goes through the base class checkPermission with the
                                            // read_write_file string and CALL_PHONE, and the
                                            // superPermission callback starts the call.
                                            if (ActivityCompat.checkSelfPermission(OrderDetailActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                                showToast("请添加拨打电话权限");
                                                checkPublishPermission();
                                            } else {
                                                intent.setData(uri);
                                                checkPermission(new CheckPermListener() {
                                                    @Override
                                                    public void superPermission() {
                                                        startActivity(intent);
                                                    }
                                                }, R.string.read_write_file, Manifest.permission.CALL_PHONE);
                                            }
                                        }
                                    });
                                    // Opens a NimUIKit one-to-one session keyed by the seller's
                                    // user id.
                                    llOrderDetailTalk.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            NimUIKit.startP2PSession(OrderDetailActivity.this, orderDetailInfo.getSelleruserid());
                                        }
                                    });
                                } else {
                                    // Seller's view mirrors the buyer block but reads buyer
                                    // fields: buyer name, buyer avatar and getBuyContractphone,
                                    // which is used both for the displayed phone and the call.
                                    tvOrderdetailNickname.setText(orderDetailInfo.getBuyername());
                                    Glide.with(mContext)
                                            .load(orderDetailInfo.getBuyerHeadImg())
                                            .asBitmap()
                                            .centerCrop()
                                            .placeholder(R.drawable.default_head)
                                            .error(R.drawable.default_head)
                                            .into(new BitmapImageViewTarget(ivOrderdetailHead) {
                                                // Same circular wrapping as for the seller's avatar.
                                                @Override
                                                protected void setResource(Bitmap resource) {
                                                    RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                                                    circularBitmapDrawable.setCircular(true);
                                                    ivOrderdetailHead.setImageDrawable(circularBitmapDrawable);
                                                }
                                            });
                                    tvOrderdetailContactName.setText(orderDetailInfo.getBuyername());
                                    tvOrderdetailContactPhone.setText(orderDetailInfo.getBuyContractphone());
                                    llOrderDetailCall.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            //直接拨打电话
                                            Uri uri = Uri.parse("tel:" + orderDetailInfo.getBuyContractphone());
                                            final Intent intent = new Intent(Intent.ACTION_CALL, uri);
                                            if (ActivityCompat.checkSelfPermission(OrderDetailActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                                showToast("请添加拨打电话权限");
                                                checkPublishPermission();
                                            } else {
                                                intent.setData(uri);
                                                checkPermission(new CheckPermListener() {
                                                    @Override
                                                    public void superPermission() {
                                                        startActivity(intent);
                                                    }
                                                }, R.string.read_write_file, Manifest.permission.CALL_PHONE);
                                            }
                                        }
                                    });
                                    // Chat target in the seller's view is the buyer's user id.
                                    llOrderDetailTalk.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            NimUIKit.startP2PSession(OrderDetailActivity.this, orderDetailInfo.getBuyeruserid());
                                        }
                                    });
                                }
                                // The skill image is loaded only when a URL is present;
                                // skipMemoryCache bypasses Glide's memory cache for it, and
                                // personal_setting is shown while loading and on error.
                                if (orderDetailInfo.getSkillimg() != null) {
                                    Glide.with(mContext)
                                            .load(orderDetailInfo.getSkillimg())
                                            .skipMemoryCache(true)
                                            .placeholder(R.drawable.personal_setting)
                                            .error(R.drawable.personal_setting)
                                            .into(ivOrderdetailPhoto);
                                }
                                // Title is the skill name prefixed with 我能·; Java string
                                // concatenation turns a null name into the text null rather than
                                // throwing.
                                tvOrderdetailTitle.setText("我能·" + orderDetailInfo.getSkillname());
                                tvOrderdetailRule.setText(orderDetailInfo.getDw());
                                tvPriceOrderSold.setText(orderDetailInfo.getUnitprice() + "");
                                // Total is the sellprice BigDecimal shown through its toString
                                // form with no currency formatting; the same value is what the pay
                                // and refund screens receive.
                                tvOrderdetailTotalprice.setText(orderDetailInfo.getSellprice() + "");
                                // Hidden first so that only the mail case below can reveal it; the
                                // other modes never show the address row.
                                rlOrderdetailAddress.setVisibility(View.GONE);
                                // Service types 1 and 2 are both labelled offline, 3 online and 4
                                // mail. The poststatus text set here is replaced by the switch at
                                // the end of the success path, which tells 1 and 2 apart. Any
                                // other value leaves both texts at their layout defaults.
                                switch (orderDetailInfo.getServicetype()) {
                                    case 1:
                                    case 2:
                                        tvOrderdetailContactPost.setText("线下服务");
                                        tvOrderdetailPoststatus.setText("线下");
                                        break;
                                    case 3:
                                        tvOrderdetailContactPost.setText("线上服务");
                                        tvOrderdetailPoststatus.setText("线上");
                                        break;
                                    case 4:
                                        tvOrderdetailContactPost.setText("邮寄");
                                        tvOrderdetailPoststatus.setText("邮寄");
                                        if (orderDetailInfo != null) {
                                            // The row is shown when either address is non-empty,
                                            // and both texts are then written, so one of them may
                                            // be blank.
                                            if (!TextUtils.isEmpty(orderDetailInfo.getShipaddress()) || !TextUtils.isEmpty(orderDetailInfo.getAddress())) {
                                                rlOrderdetailAddress.setVisibility(View.VISIBLE);
                                                tvOrderdetailAddress.setText(orderDetailInfo.getShipaddress());
                                                tvOrderdetailServiceAddress.setText(orderDetailInfo.getAddress());
                                            }
                                        }
                                        break;
                                }
                                // Order number, creation time and service time are shown exactly
                                // as returned; concatenation turns a null into the text null.
                                tvOrderdetailTradeNum.setText(orderDetailInfo.getOrdernum() + "");
                                tvOrderdetailTradeOrdertime.setText(orderDetailInfo.getCreatetime() + "");
                                tvOrderdetailTradeServicetime.setText(orderDetailInfo.getServicetime() + "");
                                // Same role test as above. Both the buyer and the seller switch
                                // handle statuses 0 to 5 and 101, 102, 201, 202, 203 and 205; any
                                // other status leaves the top action, reason row, logistics block
                                // and buttons as laid out.
                                if (userid.equals(orderDetailInfo.getBuyeruserid())) {
                                    switch (orderDetailInfo.getStatue()) {
                                        // Buyer, status 0: cancel at top right and pay at the
                                        // bottom. The dialog's single callback calls cancelOrder,
                                        // which closes this screen once the server accepts. The
                                        // status text stays as OrderStateUtils set it.
                                        case 0:
                                            tvTopright.setText("取消订单");
                                            tvTopright.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    showBasicNoTitle("提示", "确定取消该订单吗?", "取消", "确定", new MaterialDialog.SingleButtonCallback() {
                                                        @Override
                                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                            cancelOrder(orderDetailInfo);
                                                        }
                                                    });
                                                }
                                            });
                                            rlTopTip.setVisibility(View.GONE);
                                            llOrderdetailRefuse.setVisibility(View.GONE);
                                            llOrderDetailLogistics.setVisibility(View.GONE);
                                            btOrderdetailBottom1.setVisibility(View.GONE);
                                            btOrderdetailBottom2.setText("立即支付");
                                            // Pay opens MimePayActivity with PRICE and STATUE as
                                            // strings built by concatenation and ORDERNUM as
                                            // returned; these extra names are upper-case, unlike
                                            // the lower-case names the refund and evaluation
                                            // screens receive.
                                            btOrderdetailBottom2.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    String ordernum = orderDetailInfo.getOrdernum();
                                                    Integer statue = orderDetailInfo.getStatue();
                                                    BigDecimal totalprice = orderDetailInfo.getSellprice();
                                                    Intent intent = new Intent(mContext, MimePayActivity.class);
                                                    intent.putExtra("PRICE", totalprice + "");
                                                    intent.putExtra("STATUE", statue + "");
                                                    intent.putExtra("ORDERNUM", ordernum);
                                                    mContext.startActivity(intent);
                                                }
                                            });
                                            break;
                                        // Buyer, status 1: only cancellation is offered, through
                                        // the same dialog and cancelOrder call; both bottom
                                        // buttons are hidden.
                                        case 1:
                                            tvTopright.setText("取消订单");
                                            tvTopright.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    showBasicNoTitle("提示", "确定取消该订单吗?", "取消", "确定", new MaterialDialog.SingleButtonCallback() {
                                                        @Override
                                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                            cancelOrder(orderDetailInfo);
                                                        }
                                                    });
                                                }
                                            });
                                            rlTopTip.setVisibility(View.GONE);
                                            llOrderdetailRefuse.setVisibility(View.GONE);
                                            llOrderDetailLogistics.setVisibility(View.GONE);
                                            btOrderdetailBottom1.setVisibility(View.GONE);
                                            btOrderdetailBottom2.setVisibility(View.GONE);
                                            break;
                                        // Buyer, status 2: the label depends on whether the order
                                        // is mailed (servicetype 4). Refund is the only action; it
                                        // opens OrderAgreeRefund with ordernum, curorderstatue and
                                        // sellprice, all as strings.
                                        case 2:
                                            if (orderDetailInfo.getServicetype() != 4) {
                                                tvOrderdetailStatus.setText("待服务");
                                            } else {
                                                tvOrderdetailStatus.setText("待发货");
                                            }
                                            tvTopright.setText("申请退款");
                                            tvTopright.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Intent refund = new Intent(mContext, OrderAgreeRefund.class);
                                                    refund.putExtra("ordernum", orderDetailInfo.getOrdernum() + "");
                                                    refund.putExtra("curorderstatue", orderDetailInfo.getStatue() + "");
                                                    refund.putExtra("sellprice", orderDetailInfo.getSellprice() + "");
                                                    mContext.startActivity(refund);
                                                }
                                            });
                                            rlTopTip.setVisibility(View.GONE);
                                            llOrderdetailRefuse.setVisibility(View.GONE);
                                            llOrderDetailLogistics.setVisibility(View.GONE);
                                            btOrderdetailBottom1.setVisibility(View.GONE);
                                            btOrderdetailBottom2.setVisibility(View.GONE);
                                            break;
                                        // Buyer, status 3, split by mode. For services the buyer
                                        // may extend once and confirm the service; for mail orders
                                        // the buyer also sees logistics and may extend and confirm
                                        // receipt. Both paths extend through extendedReceipt and
                                        // confirm through confirmReceipt, and both keep refund at
                                        // top right.
                                        case 3:
                                            if (orderDetailInfo.getServicetype() != 4) {
                                                tvOrderdetailStatus.setText("已服务");
                                                tvTopright.setText("申请退款");
                                                tvTopright.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        Intent refund = new Intent(mContext, OrderAgreeRefund.class);
                                                        refund.putExtra("ordernum", orderDetailInfo.getOrdernum() + "");
                                                        refund.putExtra("curorderstatue", orderDetailInfo.getStatue() + "");
                                                        refund.putExtra("sellprice", orderDetailInfo.getSellprice() + "");
                                                        mContext.startActivity(refund);
                                                    }
                                                });
                                                rlTopTip.setVisibility(View.GONE);
                                                llOrderdetailRefuse.setVisibility(View.GONE);
                                                llOrderDetailLogistics.setVisibility(View.GONE);
                                                // A bpostpone of 1 hides the extension button; any
                                                // other value goes on to the seven-day check below.
                                                if (orderDetailInfo.getBpostpone() == 1) {
                                                    btOrderdetailBottom1.setVisibility(View.GONE);
                                                } else {
                                                    try {
                                                        Date d1 = new Date();
                                                        // Service time must be in yyyy-MM-dd HH:mm:ss; with
                                                        // no time zone set, SimpleDateFormat reads it in the
                                                        // device's default zone.
                                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                                        Date dment = sdf.parse(orderDetailInfo.getServicetime());
                                                        long bmin = dment.getTime();
                                                        long current = d1.getTime();
                                                        //服务时间满七天后才可延长
                                                        long sever = bmin + 24 * 3600 * 1000 * 7;
                                                        if (current > sever) {
                                                            btOrderdetailBottom1.setText("延长服务");
                                                            btOrderdetailBottom1.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    showBasicNoTitle("提示", "确定延长确认?每笔订单只能延迟一次哦", "取消", "确定", new MaterialDialog.SingleButtonCallback() {
                                                                        @Override
                                                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                                            // The dialog warns that each order can be postponed
                                                                            // only once; the callback calls extendedReceipt,
                                                                            // which hides and disables this button when the
                                                                            // server accepts.
                                                                            extendedReceipt(orderDetailInfo, btOrderdetailBottom1);
                                                                        }
                                                                    });
                                                                }
                                                            });
                                                        } else {
                                                            btOrderdetailBottom1.setVisibility(View.GONE);
                                                        }
                                                    } catch (Exception e1) {
                                                        e1.printStackTrace();
                                                        // A null or malformed service time makes parse
                                                        // throw, which lands here and hides the extension
                                                        // button rather than offering it.
                                                        btOrderdetailBottom1.setVisibility(View.GONE);
                                                    }
                                                }
                                                // Labelled as confirm service, but the callback
                                                // calls confirmReceipt, the same takedelivery
                                                // request used for mail orders; on success the
                                                // button is relabelled and disabled.
                                                btOrderdetailBottom2.setText("确认服务");
                                                btOrderdetailBottom2.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        showBasicNoTitle("提示", "是否确认服务？", "取消", "确定", new MaterialDialog.SingleButtonCallback() {
                                                            @Override
                                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                                confirmReceipt(orderDetailInfo, btOrderdetailBottom2);
                                                            }
                                                        });
                                                    }
                                                });
                                            } else {
                                                // Mail order at status 3: shipped label, with refund
                                                // still offered at top right.
                                                tvOrderdetailStatus.setText("已发货");
                                                tvTopright.setText("申请退款");
                                                tvTopright.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        Intent refund = new Intent(mContext, OrderAgreeRefund.class);
                                                        refund.putExtra("ordernum", orderDetailInfo.getOrdernum() + "");
                                                        refund.putExtra("curorderstatue", orderDetailInfo.getStatue() + "");
                                                        refund.putExtra("sellprice", orderDetailInfo.getSellprice() + "");
                                                        mContext.startActivity(refund);
                                                    }
                                                });
                                                rlTopTip.setVisibility(View.GONE);
                                                llOrderdetailRefuse.setVisibility(View.GONE);
                                                // With a tracking number, company and number are
                                                // shown and orderExpressinfo is asked for the route;
                                                // without one, all three texts show their no-data
                                                // messages and no request is sent.
                                                if (orderDetailInfo.getDeliverytrackingno() != null) {
                                                    llOrderDetailLogistics.setVisibility(View.VISIBLE);
                                                    tvOrderdetailKuaidi.setText(orderDetailInfo.getDeliverycompany());
                                                    tvOrderdetailKuaididanhao.setText(orderDetailInfo.getDeliverytrackingno());
                                                    orderExpressinfo(orderDetailInfo.getOrdernum());
                                                } else {
                                                    tvOrderdetailKuaidi.setText("暂无快递信息");
                                                    tvOrderdetailKuaididanhao.setText("暂无快递单号");
                                                    tvOrderdetailLogisticsDetail.setText("暂无物流信息");
                                                }
                                                if (orderDetailInfo.getBpostpone() == 1) {
                                                    btOrderdetailBottom1.setVisibility(View.GONE);
                                                } else {
                                                    Date d1 = new Date();
                                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                                    Date dment = null;
                                                    try {
                                                        dment = sdf.parse(orderDetailInfo.getServicetime());
                                                    } catch (Exception e1) {
                                                        e1.printStackTrace();
                                                    }
                                                    // Unlike the service path, a failed parse does not
                                                    // go straight to hiding: bmin falls back to now, so
                                                    // sever lies seven days ahead, current > sever is
                                                    // false and the else branch hides the button.
                                                    long bmin = dment != null ? dment.getTime() : d1.getTime();
                                                    long current = d1.getTime();
                                                    //服务时间满七天后才可延长
                                                    long sever = bmin + 24 * 3600 * 1000 * 7;
                                                    if (current > sever) {
                                                        btOrderdetailBottom1.setText("延长收货");
                                                        btOrderdetailBottom1.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                showBasicNoTitle("提示", "确定延长确认?每笔订单只能延迟一次哦！!", "取消", "确定", new MaterialDialog.SingleButtonCallback() {
                                                                    @Override
                                                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                                        extendedReceipt(orderDetailInfo, btOrderdetailBottom1);
                                                                    }
                                                                });
                                                            }
                                                        });
                                                    } else {
                                                        btOrderdetailBottom1.setVisibility(View.GONE);
                                                    }
                                                }
                                                // Confirm receipt: the dialog's callback calls
                                                // confirmReceipt, which relabels this button as
                                                // confirmed and disables it when the server accepts;
                                                // the screen stays open.
                                                btOrderdetailBottom2.setText("确认收货");
                                                btOrderdetailBottom2.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        showBasicNoTitle("提示", "是否确认收货？", "取消", "确定", new MaterialDialog.SingleButtonCallback() {
                                                            @Override
                                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                                confirmReceipt(orderDetailInfo, btOrderdetailBottom2);
                                                            }
                                                        });
                                                    }
                                                });
                                            }
                                            break;
                                        // Buyer, status 4: evaluation. If the buyer has already
                                        // assessed (flag 1), the button only shows a done label
                                        // and gets no listener in this branch; otherwise it opens
                                        // OrderBuyerEvaluateActivity with ordernum and
                                        // curorderstatue as strings.
                                        case 4:
                                            tvTopright.setVisibility(View.GONE);
                                            rlTopTip.setVisibility(View.GONE);
                                            llOrderdetailRefuse.setVisibility(View.GONE);
                                            llOrderDetailLogistics.setVisibility(View.GONE);
                                            btOrderdetailBottom1.setVisibility(View.GONE);
                                            if (orderDetailInfo.getBbuyerassessed() == 1) {
                                                btOrderdetailBottom2.setText("已评价");
                                            } else {
                                                btOrderdetailBottom2.setText("立即评价");
                                                btOrderdetailBottom2.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        Intent buyerevaluate = new Intent(mContext, OrderBuyerEvaluateActivity.class);
                                                        buyerevaluate.putExtra("ordernum", orderDetailInfo.getOrdernum() + "");
                                                        buyerevaluate.putExtra("curorderstatue", orderDetailInfo.getStatue() + "");
                                                        mContext.startActivity(buyerevaluate);
                                                    }
                                                });
                                            }
                                            break;
                                        // Buyer, status 5: the top-right view is set GONE, and the
                                        // bottom button is forced visible and deletes the order
                                        // through delateOrder after the dialog. This branch sets
                                        // no label on the button, so it keeps the layout's text.
                                        case 5:
                                            tvTopright.setVisibility(View.GONE);
                                            tvTopright.setText("再来一单");
                                            tvTopright.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    int serviceid = orderDetailInfo.getServiceid();
                                                    String userid = orderDetailInfo.getSelleruserid();
                                                    Intent SkillDetailIntent = new Intent(OrderDetailActivity.this, SkillDetailsActivity.class);
                                                    SkillDetailIntent.putExtra("userid", userid);
                                                    SkillDetailIntent.putExtra("username", orderDetailInfo.getSellername());
                                                    SkillDetailIntent.putExtra("serviceid", serviceid);
                                                    SkillDetailIntent.putExtra("lat", 10000.0);
                                                    SkillDetailIntent.putExtra("lon", 10000.0);
                                                    startActivity(SkillDetailIntent);
                                                    OrderDetailActivity.this.finish();
                                                }
                                            });
                                            rlTopTip.setVisibility(View.GONE);
                                            llOrderdetailRefuse.setVisibility(View.GONE);
                                            llOrderDetailLogistics.setVisibility(View.GONE);
                                            btOrderdetailBottom1.setVisibility(View.GONE);
                                            btOrderdetailBottom2.setVisibility(View.VISIBLE);
                                            btOrderdetailBottom2.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    showBasicNoTitle("提示", "确定删除该订单吗?", "取消", "确定", new MaterialDialog.SingleButtonCallback() {
                                                        @Override
                                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                            delateOrder(orderDetailInfo, btOrderdetailBottom2);
                                                        }
                                                    });
                                                }
                                            });
                                            break;
                                        // Buyer, status 101: cancelled. Re-order at top right and
                                        // delete at the bottom; the reason row shows the server's
                                        // reject reason or a fixed fallback.
                                        case 101:
                                            tvOrderdetailStatus.setText("订单已取消");
                                            tvTopright.setText("再来一单");
                                            tvTopright.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Re-order opens SkillDetailsActivity for the same
                                                    // seller and service: userid is the seller's id,
                                                    // username the seller's name, serviceid an int, and
                                                    // lat and lon are both passed as 10000.0. This
                                                    // screen then finishes, so Back from the skill page
                                                    // skips it.
                                                    int serviceid = orderDetailInfo.getServiceid();
                                                    String userid = orderDetailInfo.getSelleruserid();
                                                    Intent SkillDetailIntent = new Intent(OrderDetailActivity.this, SkillDetailsActivity.class);
                                                    SkillDetailIntent.putExtra("userid", userid);
                                                    SkillDetailIntent.putExtra("username", orderDetailInfo.getSellername());
                                                    SkillDetailIntent.putExtra("serviceid", serviceid);
                                                    SkillDetailIntent.putExtra("lat", 10000.0);
                                                    SkillDetailIntent.putExtra("lon", 10000.0);
                                                    startActivity(SkillDetailIntent);
                                                    OrderDetailActivity.this.finish();
                                                }
                                            });
                                            rlTopTip.setVisibility(View.GONE);
                                            // Only null selects the fallback message; an empty
                                            // reason string is shown as is.
                                            if (orderDetailInfo.getRejectReason() != null) {
                                                tvOrderdetaiWhyrefuse.setText(orderDetailInfo.getRejectReason());
                                            } else {
                                                tvOrderdetaiWhyrefuse.setText("系统未收到拒绝理由");
                                            }
                                            llOrderDetailLogistics.setVisibility(View.GONE);
                                            btOrderdetailBottom1.setVisibility(View.GONE);
                                            btOrderdetailBottom2.setText("删除订单");
                                            btOrderdetailBottom2.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    showBasicNoTitle("提示", "确定删除该订单吗?", "取消", "确定", new MaterialDialog.SingleButtonCallback() {
                                                        @Override
                                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                            delateOrder(orderDetailInfo, btOrderdetailBottom2);
                                                        }
                                                    });
                                                }
                                            });
                                            break;
                                        // Buyer, statuses 102, 201 and 203 follow one pattern: no
                                        // actions, reason text shown, and when a reason exists,
                                        // tapping the row opens OrderRefundDetailActivity. Only
                                        // the fallback wording differs between them.
                                        case 102:
                                            tvTopright.setVisibility(View.GONE);
                                            rlTopTip.setVisibility(View.GONE);
                                            if (orderDetailInfo.getRejectReason() != null) {
                                                tvOrderdetaiWhyrefuse.setText(orderDetailInfo.getRejectReason());
                                                llOrderdetailRefuse.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        Intent intent = new Intent(mContext, OrderRefundDetailActivity.class);
                                                        // Uses the activity field ordernum from the
                                                        // launching intent rather than the number in
                                                        // orderDetailInfo; every reason-row tap in both
                                                        // roles does the same.
                                                        intent.putExtra("ordernum", ordernum);
                                                        mContext.startActivity(intent);
                                                    }
                                                });
                                            } else {
                                                tvOrderdetaiWhyrefuse.setText("系统未收到拒绝内容");
                                            }
                                            llOrderDetailLogistics.setVisibility(View.GONE);
                                            btOrderdetailBottom1.setVisibility(View.GONE);
                                            btOrderdetailBottom2.setVisibility(View.GONE);
                                            break;
                                        case 201:
                                            tvTopright.setVisibility(View.GONE);
                                            rlTopTip.setVisibility(View.GONE);
                                            if (orderDetailInfo.getRejectReason() != null) {
                                                tvOrderdetaiWhyrefuse.setText(orderDetailInfo.getRejectReason());
                                                llOrderdetailRefuse.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        Intent intent = new Intent(mContext, OrderRefundDetailActivity.class);
                                                        intent.putExtra("ordernum", ordernum);
                                                        mContext.startActivity(intent);
                                                    }
                                                });
                                            } else {
                                                tvOrderdetaiWhyrefuse.setText("系统未收到退款理由");
                                            }
                                            llOrderDetailLogistics.setVisibility(View.GONE);
                                            btOrderdetailBottom1.setVisibility(View.GONE);
                                            btOrderdetailBottom2.setVisibility(View.GONE);
                                            break;
                                        // Buyer, status 202: for non-mail orders it looks like
                                        // 102. For mail orders the buyer gets a return-goods
                                        // button that opens OrderSellerSendGoods with ordernum,
                                        // curorderstatue and a refundshiporder of 555.
                                        case 202:
                                            if (orderDetailInfo.getServicetype() != 4) {
                                                tvTopright.setVisibility(View.GONE);
                                                rlTopTip.setVisibility(View.GONE);
                                                if (orderDetailInfo.getRejectReason() != null) {
                                                    tvOrderdetaiWhyrefuse.setText(orderDetailInfo.getRejectReason());
                                                    llOrderdetailRefuse.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            Intent intent = new Intent(mContext, OrderRefundDetailActivity.class);
                                                            intent.putExtra("ordernum", ordernum);
                                                            mContext.startActivity(intent);
                                                        }
                                                    });
                                                } else {
                                                    tvOrderdetaiWhyrefuse.setText("系统未收到拒绝内容");
                                                }
                                                llOrderDetailLogistics.setVisibility(View.GONE);
                                                btOrderdetailBottom1.setVisibility(View.GONE);
                                                btOrderdetailBottom2.setVisibility(View.GONE);
                                            } else {
                                                tvTopright.setVisibility(View.GONE);
                                                rlTopTip.setVisibility(View.GONE);
                                                tvTopTip.setText("卖家已同意退款,请将物流信息填写完整,已便于卖家收货后尽快退款");
                                                if (orderDetailInfo.getRejectReason() != null) {
                                                    tvOrderdetaiWhyrefuse.setText(orderDetailInfo.getRejectReason());
                                                    llOrderdetailRefuse.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            Intent intent = new Intent(mContext, OrderRefundDetailActivity.class);
                                                            intent.putExtra("ordernum", ordernum);
                                                            mContext.startActivity(intent);
                                                        }
                                                    });
                                                } else {
                                                    tvOrderdetaiWhyrefuse.setText("系统未收到拒绝内容");
                                                }
                                                llOrderDetailLogistics.setVisibility(View.GONE);
                                                btOrderdetailBottom1.setVisibility(View.GONE);
                                                btOrderdetailBottom2.setText("退货");
                                                btOrderdetailBottom2.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        Intent refundshiporder = new Intent(mContext, OrderSellerSendGoods.class);
                                                        refundshiporder.putExtra("ordernum", orderDetailInfo.getOrdernum() + "");
                                                        refundshiporder.putExtra("curorderstatue", orderDetailInfo.getStatue() + "");
                                                        refundshiporder.putExtra("refundshiporder", 555);
                                                        mContext.startActivity(refundshiporder);
                                                    }
                                                });
                                            }
                                            break;
                                        case 203:
                                            tvTopright.setVisibility(View.GONE);
                                            rlTopTip.setVisibility(View.GONE);
                                            if (orderDetailInfo.getRejectReason() != null) {
                                                tvOrderdetaiWhyrefuse.setText(orderDetailInfo.getRejectReason());
                                                llOrderdetailRefuse.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        Intent intent = new Intent(mContext, OrderRefundDetailActivity.class);
                                                        intent.putExtra("ordernum", ordernum);
                                                        mContext.startActivity(intent);
                                                    }
                                                });
                                            } else {
                                                tvOrderdetaiWhyrefuse.setText("系统未收到退款理由");
                                            }
                                            llOrderDetailLogistics.setVisibility(View.GONE);
                                            btOrderdetailBottom1.setVisibility(View.GONE);
                                            btOrderdetailBottom2.setVisibility(View.GONE);
                                            break;
                                        // Buyer, status 205: labelled as the seller having refused
                                        // the refund, with an appeal action at top right. The
                                        // reason row behaves as in 102 and both bottom buttons are
                                        // hidden.
                                        case 205:
                                            tvTopright.setText("申诉");
                                            tvTopright.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    showBasicNoTitle("提示", "是否联系400客服？", "取消", "确定", new MaterialDialog.SingleButtonCallback() {
                                                        @Override
                                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                            // The appeal dials a fixed service number. Unlike
                                                            // the contact call, it checks CALL_PHONE directly
                                                            // and starts the intent itself, without going
                                                            // through checkPermission.
                                                            Uri uri = Uri.parse("tel:4000000000");
                                                            Intent intent = new Intent(Intent.ACTION_CALL, uri);
                                                            if (ActivityCompat.checkSelfPermission(OrderDetailActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                                                showToast("请添加拨打电话权限");
                                                                checkPublishPermission();
                                                            } else {
                                                                intent.setData(uri);
                                                                mContext.startActivity(intent);
                                                            }
                                                        }
                                                    });
                                                }
                                            });
                                            rlTopTip.setVisibility(View.GONE);
                                            tvOrderdetailStatus.setText("商家拒绝退款");
                                            if (orderDetailInfo.getRejectReason() != null) {
                                                tvOrderdetaiWhyrefuse.setText(orderDetailInfo.getRejectReason());
                                                llOrderdetailRefuse.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        Intent intent = new Intent(mContext, OrderRefundDetailActivity.class);
                                                        intent.putExtra("ordernum", ordernum);
                                                        mContext.startActivity(intent);
                                                    }
                                                });
                                            } else {
                                                tvOrderdetaiWhyrefuse.setText("系统未收到退款理由");
                                            }
                                            llOrderDetailLogistics.setVisibility(View.GONE);
                                            btOrderdetailBottom1.setVisibility(View.GONE);
                                            btOrderdetailBottom2.setVisibility(View.GONE);

                                            break;
                                    }
                                } else {
                                    // Seller branch: same status values, different actions. The
                                    // seller can accept or reject new orders, ship or start a
                                    // service, evaluate after the buyer has, delete finished
                                    // orders and answer refund requests.
                                    switch (orderDetailInfo.getStatue()) {
                                        // Seller, status 0: cancellation only, with a shorter
                                        // dialog message than the buyer's; both bottom buttons are
                                        // hidden.
                                        case 0:
                                            tvTopright.setText("取消订单");
                                            tvTopright.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    showBasicNoTitle("提示", "是否取消该订单", "取消", "确定", new MaterialDialog.SingleButtonCallback() {
                                                        @Override
                                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                            cancelOrder(orderDetailInfo);
                                                        }
                                                    });
                                                }
                                            });
                                            rlTopTip.setVisibility(View.GONE);
                                            llOrderdetailRefuse.setVisibility(View.GONE);
                                            llOrderDetailLogistics.setVisibility(View.GONE);
                                            btOrderdetailBottom1.setVisibility(View.GONE);
                                            btOrderdetailBottom2.setVisibility(View.GONE);
                                            break;
                                        // Seller, status 1: reject opens OrderRefuseOrder with
                                        // ordernum and curorderstatue; accept is wired below.
                                        case 1:
                                            tvTopright.setVisibility(View.GONE);
                                            rlTopTip.setVisibility(View.GONE);
                                            llOrderdetailRefuse.setVisibility(View.GONE);
                                            llOrderDetailLogistics.setVisibility(View.GONE);
                                            btOrderdetailBottom1.setText("拒绝");
                                            btOrderdetailBottom1.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Intent intent = new Intent(mContext, OrderRefuseOrder.class);
                                                    intent.putExtra("ordernum", orderDetailInfo.getOrdernum() + "");
                                                    intent.putExtra("curorderstatue", orderDetailInfo.getStatue() + "");
                                                    mContext.startActivity(intent);
                                                }
                                            });
                                            btOrderdetailBottom2.setText("同意");
                                            btOrderdetailBottom2.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Accept calls takeOrder at once, with no
                                                    // confirmation dialog; takeOrder hides both buttons
                                                    // when the server accepts.
                                                    takeOrder(orderDetailInfo);
                                                }
                                            });
                                            break;
                                        // Seller, status 2: mail orders show the three-day
                                        // shipping tip and a ship button; other modes get the
                                        // three-day service tip and a button whose dialog starts
                                        // the service through startOrder.
                                        case 2:
                                            tvTopright.setVisibility(View.GONE);
                                            llOrderdetailRefuse.setVisibility(View.GONE);
                                            llOrderDetailLogistics.setVisibility(View.GONE);
                                            btOrderdetailBottom1.setVisibility(View.GONE);
                                            if (orderDetailInfo.getServicetype() == 4) {
                                                tvTopTip.setVisibility(View.VISIBLE);
                                                tvTopTip.setText("请在三天内发货\n超时订单将自动关闭");
                                                tvOrderdetailStatus.setText("待发货");
                                                btOrderdetailBottom2.setText("发货");
                                                btOrderdetailBottom2.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        Intent intent = new Intent(mContext, OrderSellerSendGoods.class);
                                                        intent.putExtra("ordernum", orderDetailInfo.getOrdernum() + "");
                                                        intent.putExtra("curorderstatue", orderDetailInfo.getStatue() + "");
                                                        // Passes a refundshiporder of 666 to
                                                        // OrderSellerSendGoods; the buyer's return path at
                                                        // status 202 passes 555 to the same screen.
                                                        intent.putExtra("refundshiporder", 666);
                                                        mContext.startActivity(intent);
                                                    }
                                                });
                                            } else {
                                                tvTopTip.setText("请在三天内开始服务\n超时订单将自动关闭");
                                                tvOrderdetailStatus.setText("待服务");
                                                // The button label and the dialog text differ, but
                                                // the callback calls startOrder with ordernum and
                                                // status as strings; startOrder relabels the button
                                                // and finishes this screen on success.
                                                btOrderdetailBottom2.setText("完成服务要评价");
                                                btOrderdetailBottom2.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        showBasicNoTitle("提示", "是否开始服务?", "取消", "确定", new MaterialDialog.SingleButtonCallback() {
                                                            @Override
                                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                                String ordernum = orderDetailInfo.getOrdernum() + "";
                                                                String statue = orderDetailInfo.getStatue() + "";
                                                                startOrder(ordernum, statue, btOrderdetailBottom2);
                                                            }
                                                        });
                                                    }
                                                });
                                            }
                                            break;
                                        // Seller, status 3: nothing for the seller to do, so every
                                        // action view is hidden.
                                        case 3:
                                            tvTopright.setVisibility(View.GONE);
                                            rlTopTip.setVisibility(View.GONE);
                                            llOrderdetailRefuse.setVisibility(View.GONE);
                                            llOrderDetailLogistics.setVisibility(View.GONE);
                                            btOrderdetailBottom1.setVisibility(View.GONE);
                                            btOrderdetailBottom2.setVisibility(View.GONE);
                                            break;
                                        // Seller, status 4: the seller may evaluate only after the
                                        // buyer has (flag 1), opening OrderEvaluateActivity with
                                        // the buyer's avatar URL, ordernum and status; otherwise
                                        // the label reads waiting for buyer evaluation and the
                                        // button is hidden.
                                        case 4:
                                            tvTopright.setVisibility(View.GONE);
                                            rlTopTip.setVisibility(View.GONE);
                                            llOrderdetailRefuse.setVisibility(View.GONE);
                                            llOrderDetailLogistics.setVisibility(View.GONE);
                                            btOrderdetailBottom1.setVisibility(View.GONE);
                                            if (orderDetailInfo.getBbuyerassessed() == 1) {
                                                tvOrderdetailStatus.setText("买家已评价");
                                                btOrderdetailBottom2.setText("评价");
                                                btOrderdetailBottom2.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        Intent evaluate = new Intent(mContext, OrderEvaluateActivity.class);
                                                        evaluate.putExtra("buyerHeadImg", orderDetailInfo.getBuyerHeadImg() + "");
                                                        evaluate.putExtra("ordernum", orderDetailInfo.getOrdernum() + "");
                                                        evaluate.putExtra("curorderstatue", orderDetailInfo.getStatue() + "");
                                                        mContext.startActivity(evaluate);
                                                    }
                                                });
                                            } else {
                                                tvOrderdetailStatus.setText("等待买家评价");
                                                btOrderdetailBottom2.setVisibility(View.GONE);
                                            }
                                            break;
                                        // Seller, status 5: delete only; the button is made
                                        // visible explicitly before it is labelled.
                                        case 5:
                                            tvTopright.setVisibility(View.GONE);
                                            rlTopTip.setVisibility(View.GONE);
                                            llOrderdetailRefuse.setVisibility(View.GONE);
                                            llOrderDetailLogistics.setVisibility(View.GONE);
                                            btOrderdetailBottom1.setVisibility(View.GONE);
                                            btOrderdetailBottom2.setVisibility(View.VISIBLE);
                                            btOrderdetailBottom2.setText("删除订单");
                                            btOrderdetailBottom2.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    showBasicNoTitle("提示", "确定删除该订单吗?", "取消", "确定", new MaterialDialog.SingleButtonCallback() {
                                                        @Override
                                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                            delateOrder(orderDetailInfo, btOrderdetailBottom2);
                                                        }
                                                    });
                                                }
                                            });
                                            break;
                                        // Seller, status 101: both reason branches switch the
                                        // caption to a cancel-reason label, and the order can be
                                        // deleted through the usual dialog and delateOrder.
                                        case 101:
                                            tvOrderdetailStatus.setText("已取消");
                                            tvTopright.setVisibility(View.GONE);
                                            rlTopTip.setVisibility(View.GONE);
                                            if (orderDetailInfo.getRejectReason() != null) {
                                                tv_orderdetai_whyrefuse_type.setText("取消理由: ");
                                                tvOrderdetaiWhyrefuse.setText(orderDetailInfo.getRejectReason());
                                                llOrderdetailRefuse.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        Intent intent = new Intent(mContext, OrderRefundDetailActivity.class);
                                                        intent.putExtra("ordernum", ordernum);
                                                        mContext.startActivity(intent);
                                                    }
                                                });
                                            } else {
                                                tv_orderdetai_whyrefuse_type.setText("取消理由: ");
                                                tvOrderdetaiWhyrefuse.setText("系统未收到取消理由");
                                            }
                                            llOrderDetailLogistics.setVisibility(View.GONE);
                                            btOrderdetailBottom1.setVisibility(View.GONE);
                                            btOrderdetailBottom2.setText("删除订单");
                                            btOrderdetailBottom2.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    showBasicNoTitle("提示", "确定删除该订单吗?", "取消", "确定", new MaterialDialog.SingleButtonCallback() {
                                                        @Override
                                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                            delateOrder(orderDetailInfo, btOrderdetailBottom2);
                                                        }
                                                    });
                                                }
                                            });
                                            break;
                                        // Seller, status 102: reason shown, with a link to the
                                        // refund details when one exists, and delete offered.
                                        case 102:
                                            tvTopright.setVisibility(View.GONE);
                                            rlTopTip.setVisibility(View.GONE);
                                            if (orderDetailInfo.getRejectReason() != null) {
                                                tvOrderdetaiWhyrefuse.setText(orderDetailInfo.getRejectReason());
                                                llOrderdetailRefuse.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        Intent intent = new Intent(mContext, OrderRefundDetailActivity.class);
                                                        intent.putExtra("ordernum", ordernum);
                                                        mContext.startActivity(intent);
                                                    }
                                                });
                                            } else {
                                                tvOrderdetaiWhyrefuse.setText("系统未收到拒绝理由");
                                            }
                                            llOrderDetailLogistics.setVisibility(View.GONE);
                                            btOrderdetailBottom1.setVisibility(View.GONE);
                                            btOrderdetailBottom2.setText("删除订单");
                                            btOrderdetailBottom2.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    showBasicNoTitle("提示", "确定删除该订单吗?", "取消", "确定", new MaterialDialog.SingleButtonCallback() {
                                                        @Override
                                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                            delateOrder(orderDetailInfo, btOrderdetailBottom2);
                                                        }
                                                    });
                                                }
                                            });
                                            break;
                                        // Seller, status 201: the buyer asked for a refund. Reject
                                        // opens OrderRefuseRefund with ordernum and
                                        // curorderstatue; agree posts straight to the
                                        // refund-confirm endpoint without a dialog.
                                        case 201:
                                            tvOrderdetailStatus.setText("买家申请退款");
                                            tvTopright.setVisibility(View.GONE);
                                            rlTopTip.setVisibility(View.GONE);
                                            if (orderDetailInfo.getRejectReason() != null) {
                                                tvOrderdetaiWhyrefuse.setText(orderDetailInfo.getRejectReason());
                                                llOrderdetailRefuse.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        Intent intent = new Intent(mContext, OrderRefundDetailActivity.class);
                                                        intent.putExtra("ordernum", ordernum);
                                                        mContext.startActivity(intent);
                                                    }
                                                });
                                            } else {
                                                tvOrderdetaiWhyrefuse.setText("系统未收到退款理由");
                                            }
                                            llOrderDetailLogistics.setVisibility(View.GONE);
                                            btOrderdetailBottom1.setText("拒绝");
                                            btOrderdetailBottom1.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Intent intent = new Intent(mContext, OrderRefuseRefund.class);
                                                    intent.putExtra("ordernum", orderDetailInfo.getOrdernum() + "");
                                                    intent.putExtra("curorderstatue", orderDetailInfo.getStatue() + "");
                                                    mContext.startActivity(intent);
                                                }
                                            });
                                            btOrderdetailBottom2.setText("同意");
                                            btOrderdetailBottom2.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Agree form: token and userid from the fields, the
                                                    // order's number and status, bagree set to 1, and
                                                    // msg, img1, img2 and img3 sent as empty strings.
                                                    Map<String, String> map = new HashMap<String, String>();
                                                    map.put("token", token);
                                                    map.put("userid", userid);
                                                    map.put("ordernum", orderDetailInfo.getOrdernum() + "");
                                                    map.put("curorderstatue", orderDetailInfo.getStatue() + "");
                                                    map.put("bagree", "1");
                                                    map.put("msg", "");
                                                    map.put("img1", "");
                                                    map.put("img2", "");
                                                    map.put("img3", "");
                                                    System.out.println("申请退款的ordernum  + + + " + orderDetailInfo.getOrdernum());
                                                    OkHttpUtils.post()
                                                            .url("https://api.service.example/app/api/RefundorderComfirm.action")
                                                            .params(map)
                                                            .build()
                                                            .execute(new StringCallback() {
                                                                @Override
                                                                public void onError(Call call, Exception e, int id) {
                                                                    // A failed request only toasts; both buttons stay
                                                                    // active, so the seller can tap agree again.
                                                                    showToast("同意退款失败");
                                                                }

                                                                @Override
                                                                public void onResponse(final String response, int id) {
                                                                    System.out.println("申请退款返回的Response + + + " + response);
                                                                    Gson gson = new Gson();
                                                                    ResultBean resultBean = gson.fromJson(response, ResultBean.class);
                                                                    if (resultBean != null) {
                                                                        if (resultBean.isSucceed()) {
                                                                            Type mType = new TypeToken<ResultBean<OrderInfoDetail>>() {
                                                                            }.getType();
                                                                            ResultBean<OrderInfoDetail> info = gson.fromJson(response, mType);
                                                                            showToast("退款中...");
                                                                            // INVISIBLE rather than GONE keeps the buttons'
                                                                            // space, so the layout does not shift; the status
                                                                            // label is not refreshed until the screen is
                                                                            // reopened.
                                                                            btOrderdetailBottom1.setVisibility(View.INVISIBLE);
                                                                            btOrderdetailBottom2.setVisibility(View.INVISIBLE);

                                                                        } else {
                                                                            showToast(resultBean.getErrMsg() + "");
                                                                        }
                                                                    }
                                                                }
                                                            });
                                                }
                                            });
                                            break;
                                        // Seller, status 202: both modes hide every action and
                                        // differ only in the fallback reason wording.
                                        case 202:
                                            if (orderDetailInfo.getServicetype() != 4) {
                                                tvTopright.setVisibility(View.GONE);
                                                rlTopTip.setVisibility(View.GONE);
                                                if (orderDetailInfo.getRejectReason() != null) {
                                                    tvOrderdetaiWhyrefuse.setText(orderDetailInfo.getRejectReason());
                                                    llOrderdetailRefuse.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            Intent intent = new Intent(mContext, OrderRefundDetailActivity.class);
                                                            intent.putExtra("ordernum", ordernum);
                                                            mContext.startActivity(intent);
                                                        }
                                                    });
                                                } else {
                                                    tvOrderdetaiWhyrefuse.setText("系统未收到退款理由");
                                                }
                                                llOrderDetailLogistics.setVisibility(View.GONE);
                                                btOrderdetailBottom1.setVisibility(View.GONE);
                                                btOrderdetailBottom2.setVisibility(View.GONE);
                                            } else {
                                                tvTopright.setVisibility(View.GONE);
                                                rlTopTip.setVisibility(View.GONE);
                                                if (orderDetailInfo.getRejectReason() != null) {
                                                    tvOrderdetaiWhyrefuse.setText(orderDetailInfo.getRejectReason());
                                                    llOrderdetailRefuse.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            Intent intent = new Intent(mContext, OrderRefundDetailActivity.class);
                                                            intent.putExtra("ordernum", ordernum);
                                                            mContext.startActivity(intent);
                                                        }
                                                    });
                                                } else {
                                                    tvOrderdetaiWhyrefuse.setText("系统未收到退货理由");
                                                }
                                                llOrderDetailLogistics.setVisibility(View.GONE);
                                                btOrderdetailBottom1.setVisibility(View.GONE);
                                                btOrderdetailBottom2.setVisibility(View.GONE);
                                            }
                                            break;
                                        // Seller, status 203: no actions; reason row as in 202.
                                        case 203:
                                            tvTopright.setVisibility(View.GONE);
                                            rlTopTip.setVisibility(View.GONE);
                                            if (orderDetailInfo.getRejectReason() != null) {
                                                tvOrderdetaiWhyrefuse.setText(orderDetailInfo.getRejectReason());
                                                llOrderdetailRefuse.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        Intent intent = new Intent(mContext, OrderRefundDetailActivity.class);
                                                        intent.putExtra("ordernum", ordernum);
                                                        mContext.startActivity(intent);
                                                    }
                                                });
                                            } else {
                                                tvOrderdetaiWhyrefuse.setText("系统未收到退货理由");
                                            }
                                            llOrderDetailLogistics.setVisibility(View.GONE);
                                            btOrderdetailBottom1.setVisibility(View.GONE);
                                            btOrderdetailBottom2.setVisibility(View.GONE);
                                            break;
                                        // Seller, status 205: labelled as refund refused, with no
                                        // actions.
                                        case 205:
                                            tvOrderdetailStatus.setText("退款已拒绝");
                                            tvTopright.setVisibility(View.GONE);
                                            rlTopTip.setVisibility(View.GONE);
                                            if (orderDetailInfo.getRejectReason() != null) {
                                                tvOrderdetaiWhyrefuse.setText(orderDetailInfo.getRejectReason());
                                                llOrderdetailRefuse.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        Intent intent = new Intent(mContext, OrderRefundDetailActivity.class);
                                                        intent.putExtra("ordernum", ordernum);
                                                        mContext.startActivity(intent);
                                                    }
                                                });
                                            } else {
                                                tvOrderdetaiWhyrefuse.setText("系统未收到拒绝理由");
                                            }
                                            llOrderDetailLogistics.setVisibility(View.GONE);
                                            btOrderdetailBottom1.setVisibility(View.GONE);
                                            btOrderdetailBottom2.setVisibility(View.GONE);
                                            break;
                                    }
                                }
                                // Closes the loading dialog once both role switches have
                                // configured the screen.
                                dissmisMaterialLoading();
                                // Final service-mode label, replacing the first switch's text:
                                // types 1 and 2, both shown as offline earlier, now read 我去找Ta and
                                // Ta来找我, while 3 and 4 keep their meaning. For servicetype 2 the
                                // label ends as Ta来找我 whatever was set before.
                                switch (orderDetailInfo.getServicetype()) {
                                    case 1:
                                        tvOrderdetailPoststatus.setText("我去找Ta");
                                        break;
                                    case 2:
                                        tvOrderdetailPoststatus.setText("Ta来找我");
                                        break;
                                    case 3:
                                        tvOrderdetailPoststatus.setText("线上服务");
                                        break;
                                    case 4:
                                        tvOrderdetailPoststatus.setText("邮寄");
                                        break;
                                }
                            } else if (resultBean.getErrCode() == 403) {
                                // Error code 403: the session is treated as expired, the stored
                                // login is cleared and LoginActivity is started; this activity
                                // does not call finish here.
                                Toast.makeText(context, "登录超时,请重新登录", Toast.LENGTH_SHORT).show();
                                SpUtils.clearLogin();
                                startActivity(new Intent(OrderDetailActivity.this, LoginActivity.class));
                            } else if (resultBean.getErrCode() == 500) {
                                // Error code 500 gets a generic server-error toast; any other code
                                // shows the server's errMsg.
                                Toast.makeText(context, "服务端错误", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(context, resultBean.getErrMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    /**
     * Fetches the delivery route for a shipped order and fills the tracking list. It is called
     * only from the buyer's mail path at status 3 once a tracking number exists. It reads token
     * and user id from SpUtils afresh instead of the fields and makes every view change through
     * runOnUiThread.
     */
    private void orderExpressinfo(final String ordernum) {
        String token = SpUtils.getString(mContext, "tokens");
        String userid = SpUtils.getString(mContext, "userid");
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", token);
        map.put("userid", userid);
        map.put("ordernum", ordernum + "");
        OkHttpUtils
                .post()
                .url("https://api.service.example/app/api/orderexpressinfo.action")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    // Failures are ignored: the logistics text keeps its current content and the
                    // list stays as laid out.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        System.out.println("获取物流信息返回的Response + + + " + response);
                        Gson gson = new Gson();
                        ResultBean resultBean = gson.fromJson(response, ResultBean.class);
                        if (resultBean != null) {
                            if (resultBean.isSucceed()) {
                                Type mType = new TypeToken<ResultBean<ExpressInfo>>() {
                                }.getType();
                                final ResultBean<ExpressInfo> info = gson.fromJson(response, mType);
                                ExpressInfo expressinfo = info.getData();
                                final List<DeliverInfo> deliverinfos = expressinfo.getDeliverinfos();
                                // A non-empty list replaces the placeholder text with the list; an
                                // empty one writes the no-logistics message instead.
                                // getDeliverinfos must not return null for this size check.
                                if (deliverinfos.size() > 0) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            tvOrderdetailLogisticsDetail.setVisibility(View.GONE);
                                            mylvOrderdetail.setVisibility(View.VISIBLE);
                                            deliverinfoItemAdapter adapter = new deliverinfoItemAdapter(OrderDetailActivity.this, deliverinfos);
                                            mylvOrderdetail.setAdapter(adapter);
                                            // Any row opens OrderDeliverActivity for the whole
                                            // order; the tapped position is not used.
                                            mylvOrderdetail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                    Intent intent = new Intent(mContext, OrderDeliverActivity.class);
                                                    intent.putExtra("ordernum", ordernum);
                                                    startActivity(intent);
                                                }
                                            });
                                        }
                                    });
                                } else {
                                    // Empty route: only the text changes, and the list keeps its
                                    // layout visibility.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            tvOrderdetailLogisticsDetail.setText("暂无物流信息");
                                        }
                                    });
                                }
                            } else {
                                // A failure reply writes the could-not-load message, and the
                                // server's errMsg is also toasted.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        tvOrderdetailLogisticsDetail.setText("获取物流信息失败");
                                    }
                                });
                                showToast(resultBean.getErrMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Bound to six view ids given as literal resource numbers. The switch acts only when the
     * clicked id is iv_orderdetail_finish, closing the screen; any other id falls through with no
     * effect.
     */
    @OnClick({2131755612, 2131755613, 2131755624, 2131755625, 2131755645, 2131755646})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_orderdetail_finish:
                finish();
                break;
        }
    }

    /**
     * Places the call with ACTION_CALL when CALL_PHONE is granted; otherwise it only shows a short
     * toast and requests nothing.
     */
    private void callPhone() {
        //直接拨打电话
        Uri uri = Uri.parse("tel:");
        Intent intent = new Intent(Intent.ACTION_CALL, uri);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ToastUtil.showShort(this, "请添加拨打电话权限");
        } else {
            intent.setData(uri);
            startActivity(intent);
        }
    }

    /**
     * Seller starts a service order. Posts the token and user id fields plus ordernum and
     * curorderstatue to startorder. On success it relabels the passed button as in service, makes
     * it unclickable and finishes the screen; a failure reply toasts the server's errMsg.
     */
    private void startOrder(String ordernum, String curorderstatue, final Button bt_buy_3) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", token);
        map.put("userid", userid);
        map.put("ordernum", ordernum);
        map.put("curorderstatue", curorderstatue + "");
        System.out.println("开始服务的ordernum  + + + " + ordernum);
        OkHttpUtils
                .post()
                .url("https://api.service.example/app/api/startorder.action")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(mContext, "开始服务失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        System.out.println("开始服务返回的Response + + + " + response);
                        Gson gson = new Gson();
                        ResultBean resultBean = gson.fromJson(response, ResultBean.class);
                        if (resultBean != null) {
                            if (resultBean.isSucceed()) {
                                Type mType = new TypeToken<ResultBean<OrderInfoDetail>>() {
                                }.getType();
                                ResultBean<OrderInfoDetail> info = gson.fromJson(response, mType);
                                Toast.makeText(mContext, "开始服务成功", Toast.LENGTH_SHORT).show();
                                bt_buy_3.setText("服务中");
                                bt_buy_3.setClickable(false);
                                // Finishing right after the relabel means the new label is seen
                                // only briefly; reopening the order loads the new status from the
                                // server.
                                finish();
                            } else {
                                Toast.makeText(mContext, resultBean.getErrMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    /**
     * Postpones confirmation of an order once. Reads token and user id from SpUtils, sends the
     * order's current status and number to delayorder, and on success hides and disables the given
     * button so the request cannot be sent twice from this screen.
     */
    private void extendedReceipt(OrderInfoDetail orderDetailInfo, final Button button) {
        String token = SpUtils.getString(mContext, "tokens");
        String userid = SpUtils.getString(mContext, "userid");
        Integer curorderstatue = orderDetailInfo.getStatue();
        String ordernum = orderDetailInfo.getOrdernum();
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", token);
        map.put("userid", userid);
        map.put("curorderstatue", curorderstatue + "");
        map.put("ordernum", ordernum + "");
        System.out.println("延迟服务的ordernum + + + " + ordernum);
        OkHttpUtils
                .post()
                .url("https://api.service.example/app/api/delayorder.action")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showShort(mContext, "延长服务失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("延长收货返回的Response + + + ", response);
                        Gson gson = new Gson();
                        ResultBean resultBean = gson.fromJson(response, ResultBean.class);
                        if (resultBean != null) {
                            if (resultBean.isSucceed()) {
                                Type mType = new TypeToken<ResultBean<OrderInfoDetail>>() {
                                }.getType();
                                ResultBean<OrderInfoDetail> resultBeanORDER = gson.fromJson(response, mType);
                                ToastUtil.showShort(mContext, "延长服务成功");
                                // GONE, disabled and unclickable together, so the button neither
                                // shows nor reacts even if a later branch made it visible again.
                                button.setVisibility(View.GONE);
                                button.setEnabled(false);
                                button.setClickable(false);
                            } else {
                                ToastUtil.showShort(mContext, resultBean.getErrMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Confirms receipt or service through takedelivery. On success the button is relabelled as
     * confirmed and disabled while the screen stays open.
     */
    private void confirmReceipt(OrderInfoDetail orderDetailInfo, final Button button) {
        String token = SpUtils.getString(mContext, "tokens");
        String userid = SpUtils.getString(mContext, "userid");
        Integer curorderstatue = orderDetailInfo.getStatue();
        String ordernum = orderDetailInfo.getOrdernum();
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", token);
        map.put("userid", userid);
        map.put("curorderstatue", curorderstatue + "");
        map.put("ordernum", ordernum + "");
        System.out.println("确认收货/收货的ordernum + + + " + ordernum);
        OkHttpUtils
                .post()
                .url("https://api.service.example/app/api/takedelivery.action")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showShort(mContext, "确认收货/收货失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        System.out.println("延长收货/收货返回的Response + + + " + response);
                        Gson gson = new Gson();
                        ResultBean resultBean = gson.fromJson(response, ResultBean.class);
                        if (resultBean != null) {
                            if (resultBean.isSucceed()) {
                                Type mType = new TypeToken<ResultBean<OrderInfoDetail>>() {
                                }.getType();
                                ResultBean<OrderInfoDetail> resultBeanORDER = gson.fromJson(response, mType);
                                ToastUtil.showShort(mContext, "确认收货成功");
                                button.setText("已确认");
                                button.setEnabled(false);
                                button.setClickable(false);
                            } else {
                                // A failure reply shows a fixed failure message rather than the
                                // server's errMsg.
                                ToastUtil.showShort(mContext, "确认收货失败");
                            }
                        }
                    }
                });
    }

    /**
     * Cancels the order through cancelorder, sending an empty msg together with the order's number
     * and current status.
     */
    private void cancelOrder(OrderInfoDetail orderDetailInfo) {
        String token = SpUtils.getString(mContext, "tokens");
        String userid = SpUtils.getString(mContext, "userid");
        Integer curorderstatue = orderDetailInfo.getStatue();
        String ordernum = orderDetailInfo.getOrdernum();
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", token);
        map.put("userid", userid);
        map.put("curorderstatue", curorderstatue + "");
        map.put("ordernum", ordernum + "");
        map.put("msg", "");
        System.out.println("取消订单的ordernum + + + " + ordernum);
        OkHttpUtils
                .post()
                .url("https://api.service.example/app/api/cancelorder.action")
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
                        ResultBean resultBean = gson.fromJson(response, ResultBean.class);
                        if (resultBean != null) {
                            if (resultBean.isSucceed()) {
                                Type mType = new TypeToken<ResultBean<OrderInfoDetail>>() {
                                }.getType();
                                ResultBean<OrderInfoDetail> resultBeanORDER = gson.fromJson(response, mType);
                                ToastUtil.showShort(mContext, "取消订单成功");
                                // Closing the screen on success returns to the previous screen,
                                // since the cancelled order has nothing left to show here.
                                finish();
                            } else {
                                ToastUtil.showShort(mContext, resultBean.getErrMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Deletes the order through delorder, sending the order's number and current status.
     */
    private void delateOrder(OrderInfoDetail orderDetailInfo, final Button button) {
        String token = SpUtils.getString(mContext, "tokens");
        String userid = SpUtils.getString(mContext, "userid");
        Integer curorderstatue = orderDetailInfo.getStatue();
        String ordernum = orderDetailInfo.getOrdernum();
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", token);
        map.put("userid", userid);
        map.put("curorderstatue", curorderstatue + "");
        map.put("ordernum", ordernum + "");
        System.out.println("删除订单的ordernum + + + " + ordernum);
        OkHttpUtils
                .post()
                .url("https://api.service.example/app/api/delorder.action")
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
                        ResultBean resultBean = gson.fromJson(response, ResultBean.class);
                        if (resultBean != null) {
                            if (resultBean.isSucceed()) {
                                // The typed reparse expects Boolean data here, unlike the other
                                // requests, which expect OrderInfoDetail.
                                Type mType = new TypeToken<ResultBean<Boolean>>() {
                                }.getType();
                                ResultBean<Boolean> resultBeanORDER = gson.fromJson(response, mType);
                                ToastUtil.showShort(mContext, "删除成功");
                                button.setText("订单已删除");
                                // The relabel is followed at once by finish, so the user mostly
                                // sees the toast.
                                finish();
                            } else {
                                ToastUtil.showShort(mContext, resultBean.getErrMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Seller accepts the order through takeorder, sending baccept 1 with the order's number and
     * current status.
     */
    private void takeOrder(OrderInfoDetail orderDetailInfo) {
        String token = SpUtils.getString(mContext, "tokens");
        String userid = SpUtils.getString(mContext, "userid");
        Integer curorderstatue = orderDetailInfo.getStatue();
        String ordernum = orderDetailInfo.getOrdernum();
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", token);
        map.put("userid", userid);
        map.put("curorderstatue", curorderstatue + "");
        map.put("ordernum", ordernum + "");
        map.put("baccept", "1");
        OkHttpUtils
                .post()
                .url("https://api.service.example/app/api/takeorder.action")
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
                        ResultBean resultBean = gson.fromJson(response, ResultBean.class);
                        if (resultBean != null) {
                            if (resultBean.isSucceed()) {
                                Type mType = new TypeToken<ResultBean<OrderInfoDetail>>() {
                                }.getType();
                                ResultBean<OrderInfoDetail> resultBeanORDER = gson.fromJson(response, mType);
                                ToastUtil.showShort(mContext, "接单成功");
                                // Both buttons are hidden on success, but the status text and
                                // top-right state stay as they were until the screen is reloaded.
                                btOrderdetailBottom1.setVisibility(View.GONE);
                                btOrderdetailBottom2.setVisibility(View.GONE);
                            } else {
                                ToastUtil.showShort(mContext, resultBean.getErrMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Requests CALL_PHONE at runtime on Android 6.0 (API 23) and above, where dangerous
     * permissions must be granted while the app runs; below that it does nothing, since
     * permissions are granted at install.
     */
    private void checkPublishPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList();
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CALL_PHONE);
            }
            // Already granted: nothing to request.
            if (permissions.size() == 0) {
                return;
            }
            // Request code 1000 identifies this request in the permission result callback.
            ActivityCompat.requestPermissions(this, permissions.toArray(new String[0]), 1000);
            return;
        }
    }

}
