/*
 * Shows one product's detail page and runs a per-shop shopping cart that is saved to shared
 * preferences between visits. onCreate binds the layout, then initData reads the intent extras,
 * restores this shop's saved cart and draws the cart bar, and getwareDetailsForUser loads the
 * server copy of the product to fill in its comments. Adding or removing items goes through
 * handlerCarNum, which changes selectWaresInfolList, redraws the cart bar and bottom sheet, and
 * writes both the shop's cart and the global list of shops with carts. Checkout packs the cart
 * into a JSON id/amount string, posts it, then clears the cart and opens the order screen.
 */
package com.yw.zaodao.qqxs.ui.acticity.business;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.adapter.businessStreatAdapter.ShopCarAdapter;
import com.yw.zaodao.qqxs.base.ZrbBaseActivity;
import com.yw.zaodao.qqxs.databinding.ActivityGoodsDetailsBinding;
import com.yw.zaodao.qqxs.models.bean.CommonBean;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.models.bean.business.ActivityTempInfos;
import com.yw.zaodao.qqxs.models.bean.business.GoodShopCarBean;
import com.yw.zaodao.qqxs.models.bean.business.ShopBean;
import com.yw.zaodao.qqxs.models.bean.business.WaresInfo;
import com.yw.zaodao.qqxs.ui.acticity.login.LoginActivity;
import com.yw.zaodao.qqxs.util.ImageLoaderUtil;
import com.yw.zaodao.qqxs.util.LogUtil;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.TimeDateUtils;
import com.yw.zaodao.qqxs.util.ZrbCompatibilityUtils;
import com.yw.zaodao.qqxs.widget.CusShopCommentView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cart state lives in selectWaresInfolList; each change to it is followed by updateShopCarLayout
 * and a write under spFileKey, so the saved cart and the screen stay in step.
 */
public class GoodsDetailsActivity extends ZrbBaseActivity {
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options = ImageLoaderUtil.initDisplayImageOptions(R.mipmap.icon_define);                    //加载图片配置文件
    private DisplayImageOptions circleOptions = ImageLoaderUtil.initDisplayImageOptions(R.drawable.ease_default_avatar);                    //加载图片配置文件
    private ImageLoadingListener animateFirstListener = new ImageLoaderUtil.RoundDisplayListener();

    private static final String TAG = "GoodsDetailsActivity";
    private Context mContext;
    private ActivityGoodsDetailsBinding goodsDetailsBinding;
    private ShopBean shopBean;
    /**
     * Ids of every shop that has a saved cart, restored from the "list_shopcar" entry; clearCart
     * removes this shop from it.
     */
    private List<Integer> shopIdList;
    private View bottomSheet;
    /**
     * 选购的商品
     */
    public List<WaresInfo> selectWaresInfolList;
    /**
     * Created lazily together with the bottom sheet view, so it stays null until the cart icon is
     * first tapped, and the null checks before use rely on that.
     */
    private ShopCarAdapter shopCarAdapter;
    private GoodShopCarBean goodShopCarBean;
    /**
     * Product passed in through the intent under WaresInfo's class name; it is what the add button
     * puts into the cart.
     */
    private WaresInfo waresInfoDetail;
    /**
     * Product as returned by wareDetailsForUser; only its order comments are read, to build the
     * comment list.
     */
    private WaresInfo waresInfoDetailServer;

    /**
     * Operation codes passed to handlerCarNum; the cart adapter reports the same values in its
     * item click callback.
     */
    private static final int ADD_OPERATE = 1;
    private static final int SUB_OPERATE = 0;
    private int shopid;
    /**
     * A negative id marks an activity (promotion) item, whose price comes from getActivityprice;
     * the id is sent to the server as its absolute value.
     */
    private long wareid;
    private int activityid;
    /**
     * Static and only assigned in initData, which must run before updateShopCarLayout formats any
     * amount.
     */
    private static DecimalFormat df;
    AlertDialog.Builder builder;
    /**
     * Recomputed from scratch on every updateShopCarLayout call, so it never carries over a stale
     * sum.
     */
    Double totleMoney = 0.0;
    /**
     * Preference key for this shop's cart, "list_shopcar" followed by the shop id, e.g.
     * "list_shopcar12" for shop 12.
     */
    private String spFileKey = "";
    /**
     * Minimum order amount compared with the cart total to enable checkout; defaults to 0 when the
     * intent has no value.
     */
    private double delivery = 0;
    /**
     * Delivery fee that is only displayed under the cart total, never added to it.
     */
    private double express = 0;
    RecyclerView rcv_product_item;
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        goodsDetailsBinding = DataBindingUtil.setContentView(this, R.layout.activity_goods_details);
        mContext = this;

        // initView runs first so the click listeners exist; initData must come before the detail
        // request because it sets wareid and activityid, which the request sends.
        initView();
        initData();
        getwareDetailsForUser();
    }

    private void initView() {
        goodsDetailsBinding.easeTitle.setTitle("商品名称");
        goodsDetailsBinding.easeTitle.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Adding from the detail page counts the product's current quantity in the cart through
        // cartSelectNum, because the object passed in may differ from the one stored in the cart.
        goodsDetailsBinding.tvAddShopcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (waresInfoDetail == null) {
                    return;
                }
                //拥有商品的限购数限制条件的话
                if (waresInfoDetail.getLimitation() == null ||
                        cartSelectNum(waresInfoDetail.wareid) < waresInfoDetail.getLimitation() || waresInfoDetail.getLimitation() == -1) {
                    // A null limit or a limit of -1 means no purchase cap; otherwise the add goes
                    // ahead only while the cart holds fewer than the limit, e.g. limit 2 with 2 in
                    // the cart shows the "限购2" toast instead.
                    handlerCarNum(ADD_OPERATE, waresInfoDetail, false);
                } else {
                    Toast.makeText(mContext, "限购" + waresInfoDetail.getLimitation() + waresInfoDetail.getUnit(), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The cart icon toggles the bottom sheet list of selected items.
        goodsDetailsBinding.ivShopCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHideBottomSheet();
            }
        });
        // The count badge starts hidden; updateShopCarLayout, called from initData, shows it once
        // the restored cart has items.
        goodsDetailsBinding.tvShopCarCount.setVisibility(View.GONE);
        goodsDetailsBinding.tvShopCarCount.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        goodsDetailsBinding.tvShopCarCount.setText("");
        goodsDetailsBinding.tvShopCarTotal.setText("未选购商品");



        // The pay button is also made non-clickable by updateShopCarLayout while the total is
        // below the minimum order amount.
        goodsDetailsBinding.tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shopCartToPay();
            }
        });

    }

    /**
     * 购物车结算
     */
    private void shopCartToPay() {
        // The loading dialog is dismissed in both network callbacks.
        showMaterialLoading("请稍后...");
        idsAndAmount = packWareidAndAmount();
        // An empty cart packs to "", so no request is sent; a packing failure gives null and
        // likewise sends nothing.
        if (idsAndAmount != null && !"".equals(idsAndAmount)) {

            Map<String, String> map = new HashMap<>();
            // The token and user id are read from preferences under the keys "tokens" and
            // "userid".
            map.put("userid", SpUtils.getString(mContext, "userid"));
            map.put("token", SpUtils.getString(mContext, "tokens"));
            map.put("shopid", shopid + "");
            map.put("idsAndAmount", idsAndAmount);
            ZrbCompatibilityUtils.operateUserIdAndToken(map);
            // 日志中不输出token
            Map<String, String> logMap = new HashMap<>(map);
            // A copy of the map is logged without the token, while the full map still goes to the
            // server.
            logMap.remove("token");
            LogUtil.e(TAG,logMap + "");
            OkHttpUtils
                    .post()
                    .url("https://api.mallapp.example/MALL/api/settlement.action")
                    .params(map)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, final Exception e, int id) {
                            dissmisMaterialLoading();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LogUtil.e(TAG,e.toString());
                                    Toast.makeText(mContext, e.toString(), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onResponse(final String response, int id) {
                            dissmisMaterialLoading();
                            Gson gson = new Gson();
                            // Parsed first without a type argument only to read the success flag
                            // and the error code; the data is parsed again below with the concrete
                            // type.
                            final ResultBean result = gson.fromJson(response, ResultBean.class);
                            if (result != null) {
                                if (result.isSucceed()) {
                                    try {
                                        //提交订单ActivityTempInfos
                                        Type objectType = new TypeToken<ResultBean<ActivityTempInfos>>() {}.getType();
                                        ResultBean<ActivityTempInfos> activityTempInfosResultBean = gson.fromJson(response, objectType);
                                        activityTempInfos = activityTempInfosResultBean.getData();

                                        // The cart is cleared before the order screen opens; the
                                        // idsAndAmount field still holds the packed string, so the
                                        // intent carries the ordered items.
                                        clearCart();
                                        Intent intent = new Intent(GoodsDetailsActivity.this,CommitOrderActivity.class);
                                        intent.putExtra("shopid",shopid);
                                        intent.putExtra("idsAndAmount",idsAndAmount);
                                        Log.d("devlog","idsAndAmount: "+idsAndAmount);
                                        startActivity(intent);
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                } else if (result.getErrCode() == 403) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            startActivity(new Intent(mContext, LoginActivity.class));
                                        }
                                    });


                                } else {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(mContext, result.getErrMsg(), Toast.LENGTH_SHORT).show();
                                            LogUtil.e(TAG,result.getErrMsg());
                                        }
                                    });
                                }
                            }
                        }
                    });
        }
    }
    /**
     * Set by shopCartToPay from packWareidAndAmount and reused when building the order intent.
     */
    String idsAndAmount;

    /**
     * Holds the data part of the settlement response.
     */
    ActivityTempInfos activityTempInfos;
    /**
     * 组建idsAndamount
     * 打包物品id和物品数量
     */
    public String packWareidAndAmount() {
        // Stays "" when the cart is null or empty, which shopCartToPay treats as nothing to pay.
        String idsAndAmount = "";
        // 封装购物车物品
        if (selectWaresInfolList != null && selectWaresInfolList.size() > 0) {
            List<CommonBean> commonBeanList = new ArrayList<>();
            for (int i = 0; i < selectWaresInfolList.size(); i++) {
                // Entries are keyed by the absolute ware id, so an activity item and the normal
                // item with the same id are merged into one line.
                CommonBean commonBean = new CommonBean(selectWaresInfolList.get(i).getWareid() < 0 ?
                        -selectWaresInfolList.get(i).getWareid() : selectWaresInfolList.get(i).getWareid(),
                        selectWaresInfolList.get(i).selectNum);
                // Merges duplicates: the inner loop adds the amount to a matching entry, or
                // appends once it reaches the last entry without a match; e.g. ids -5 (2 selected)
                // and 5 (1 selected) become one entry with wareid 5 and amount 3.
                if (commonBeanList.size() != 0) {
                    for (int j = 0; j < commonBeanList.size(); j++) {
                        if (commonBeanList.get(j).longId1 == commonBean.longId1) {
                            commonBeanList.get(j).intId1 += commonBean.intId1;
                            break;
                        } else if (j == commonBeanList.size() - 1) {
                            commonBeanList.add(commonBean);
                            break;
                        }
                    }
                } else {
                    commonBeanList.add(commonBean);
                }

            }

            // The result is a JSON array string such as [{"wareid":5,"amount":3}], sent as the
            // idsAndAmount parameter.
            JSONArray jsonArray = new JSONArray();
            try {
                for (int i = 0; i < commonBeanList.size(); i++) {
                    CommonBean temp = commonBeanList.get(i);
                    JSONObject root = new JSONObject();
                    root.put("wareid", temp.longId1);
                    root.put("amount", temp.intId1);
                    jsonArray.put(root);
                }
                idsAndAmount = jsonArray.toString();
            } catch (JSONException e) {
                e.printStackTrace();
                // null, unlike "", marks a packing error; both stop shopCartToPay from posting.
                idsAndAmount = null;
            }
        }
        return idsAndAmount;
    }

    private void initData() {
        df = new DecimalFormat("0.00");
        shopBean = new ShopBean();
        goodShopCarBean = new GoodShopCarBean();
        selectWaresInfolList = new ArrayList<>();
        // A missing extra leaves shopid at -1 and wareid and activityid at -1, and these values
        // are still used for the cart key and the request.
        shopid = getIntent().getIntExtra("shopid", -1);
        wareid = getIntent().getLongExtra("wareid", -1);
        activityid = getIntent().getIntExtra("activityid", -1);
        waresInfoDetail = (WaresInfo) getIntent().getSerializableExtra(WaresInfo.class.getName());
        express = getIntent().getDoubleExtra("express", 0);
        delivery = getIntent().getDoubleExtra("delivery", 0);

        // Each shop keeps its own cart entry, so carts from different shops are stored apart.
        spFileKey = "list_shopcar" + shopid;
        //购物车内容
        if (SpUtils.getObject(mContext, spFileKey) != null) {
            //只保留此店铺的购物车信息
            goodShopCarBean = (GoodShopCarBean) SpUtils.getObject(mContext, spFileKey);
            // A saved cart whose list is null is replaced with an empty list, so later code can
            // add to it.
            selectWaresInfolList = goodShopCarBean.waresInfoList == null ? new ArrayList<WaresInfo>() : goodShopCarBean.waresInfoList;
        }
        //购物车中所有商家

        if (SpUtils.getObject(mContext, "list_shopcar") != null) {
            // Global record of which shops have saved carts, shared with handlerCarNum and
            // clearCart.
            shopBean = (ShopBean) SpUtils.getObject(mContext, "list_shopcar");
            shopIdList = shopBean.shopIdList;

        }
        // Draws the restored cart before the product details, so the badge and total match the
        // saved cart right away.
        updateShopCarLayout();
        if (waresInfoDetail != null) {
            setWaresInfoDetail();
        } else {
            Toast.makeText(mContext, "WaresInfoDetail 为空", Toast.LENGTH_SHORT).show();
        }
    }

    private void setWaresInfoDetail() {
        goodsDetailsBinding.easeTitle.setTitle(waresInfoDetail.name);
        // Activity items, marked by a negative wareid, show the activity price; others parse the
        // price string, e.g. "12.50" shows "￥ 12.5".
        goodsDetailsBinding.tvPrice.setText("￥ " + (waresInfoDetail.wareid < 0 ? waresInfoDetail.getActivityprice()
                : Double.parseDouble(waresInfoDetail.price)));
        imageLoader.displayImage(waresInfoDetail.photo1, goodsDetailsBinding.ivShop);
        goodsDetailsBinding.tvGoodsDes.setText(waresInfoDetail.description);
        //评论
        if (waresInfoDetailServer != null) {
            if (waresInfoDetailServer.getOrdercommentsinfo() != null) {
                // Three comments are shown inline, so the count shown is the rest, e.g. 5 comments
                // show "更多评论(2)" and 2 comments show "更多评论(0)".
                goodsDetailsBinding.moreComment.setText("更多评论(" + (waresInfoDetailServer.getOrdercommentsinfo().size() > 3 ? waresInfoDetailServer.getOrdercommentsinfo().size() - 3 : 0) + ")");
                if (waresInfoDetailServer.getOrdercommentsinfo().size() > 0) {
                    goodsDetailsBinding.moreComment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(GoodsDetailsActivity.this, BizGoodsCommentListActivity.class).putExtra("WaresInfo", waresInfoDetailServer));
                        }
                    });
                }
                // Counts the comment views already added to the page.
                int i = 0;
                for (WaresInfo.OrderCommentsInfo orderCommentsInfo : waresInfoDetailServer.getOrdercommentsinfo()) {
                    CusShopCommentView cusShopCommentView = new CusShopCommentView(GoodsDetailsActivity.this);
                    cusShopCommentView.setShopCommonAvatir(orderCommentsInfo.getBuyeruserimg());
                    cusShopCommentView.setShopCommonContent(orderCommentsInfo.getBuyercomment());
                    // A comment with no rating is shown with 5 stars.
                    cusShopCommentView.setShopCommonRatinbar(orderCommentsInfo.getBuyervoterate() == null ? 5 : orderCommentsInfo.getBuyervoterate());
                    cusShopCommentView.setShopCommonTime(TimeDateUtils.longToSimpleFormat(orderCommentsInfo.getBuyercommenttime(), sdf));
                    cusShopCommentView.setShopCommonName(orderCommentsInfo.getBuyerusername());
                    // The check comes after the fourth view is built but before it is added, so at
                    // most three views reach the page; returning also ends the method, since the
                    // comment loop is its last step.
                    if (i == 3) // 只显示3条
                        return;
                    i++;
                    List<String> sellerCommentList = new ArrayList<>();
                    sellerCommentList.add(orderCommentsInfo.getSellercomment());
                    cusShopCommentView.setShopCommonReply(sellerCommentList);
                    if (orderCommentsInfo.getImg1() != null) {
                        // Comment photos arrive as one comma-separated string of image addresses.
                        String[] imgStr = orderCommentsInfo.getImg1().split(",");
                        List<String> imageList = Arrays.asList(imgStr);
                        cusShopCommentView.setShopPhoto(imageList);
                    }
                    if (orderCommentsInfo.getOrderdishes() != null) {
                        cusShopCommentView.setShopCommonFlowlayout(orderCommentsInfo.getOrderdishes().split(","));
                    }
                    goodsDetailsBinding.goodsDetailComments.addView(cusShopCommentView);
                }
            } else {
                goodsDetailsBinding.moreComment.setText("更多评论(0)");
            }
        }
    }
    /**
     * 展开购物车
     */
    private void showHideBottomSheet() {
        // The sheet view and its adapter are built on first use and then kept.
        if (bottomSheet == null) {
            bottomSheet = createBottomSheetView();
        }
        if (shopCarAdapter != null && selectWaresInfolList != null) {
            shopCarAdapter.replaceAll(selectWaresInfolList);
        }
        if (goodsDetailsBinding.bottomSheetLayout.isSheetShowing()) {
            goodsDetailsBinding.bottomSheetLayout.dismissSheet();
        } else {
            // An empty cart does not open the sheet; tapping the icon then does nothing.
            if (selectWaresInfolList.size() != 0) {
                goodsDetailsBinding.bottomSheetLayout.showWithSheetView(bottomSheet);
            }
        }

    }

    /**
     * 通知购物车列表刷新
     */
    private void notifyAdapter() {
        if (shopCarAdapter != null && selectWaresInfolList != null) {
            shopCarAdapter.replaceAll(selectWaresInfolList);
        }
    }

    /**
     * 隐藏购物车列表
     */
    private void hideBottomSheet() {
        if (goodsDetailsBinding.bottomSheetLayout.isSheetShowing()) {
            goodsDetailsBinding.bottomSheetLayout.dismissSheet();
        }
    }

    /**
     * 动态改变底部商品列表
     */
    private void notyfyBottomSheet() {
        if (shopCarAdapter != null && selectWaresInfolList != null) {
            shopCarAdapter.replaceAll(selectWaresInfolList);
        }
        if (goodsDetailsBinding.bottomSheetLayout.isSheetShowing()) {
            // Closes the open sheet once the last item is removed, so an empty list is never left
            // on screen.
            if (selectWaresInfolList == null || selectWaresInfolList.size() <= 0) {
                goodsDetailsBinding.bottomSheetLayout.dismissSheet();
            }
        }
    }


    /**
     * 创建底部购物车列表
     */

    private View createBottomSheetView() {
        // Inflated against the decor view only for layout parameters; false keeps it detached
        // until the sheet shows it.
        View view = (LayoutInflater.from(this).inflate(R.layout.busines_bottom_sheet,
                (ViewGroup) getWindow().getDecorView(), false));
        rcv_product_item = (RecyclerView) view.findViewById(R.id.rcv_product_item);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rcv_product_item.setHasFixedSize(true);
        rcv_product_item.setNestedScrollingEnabled(false);
        rcv_product_item.setLayoutManager(linearLayoutManager);

        TextView clear = (TextView) view.findViewById(R.id.clear);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearAlert();
            }
        });
        // The adapter's data is filled later through replaceAll from showHideBottomSheet and the
        // refresh methods.
        shopCarAdapter = new ShopCarAdapter(mContext, R.layout.business_shop_car_item);
        rcv_product_item.setAdapter(shopCarAdapter);
        shopCarAdapter.setOnItemClickListener(new ShopCarAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int operateType, int position) {
                //添加数量到购物车

                if (selectWaresInfolList.get(position).getLimitation() == null ||
                        operateType != ADD_OPERATE || selectWaresInfolList.get(position).selectNum < selectWaresInfolList.get(position).getLimitation() ||
                                selectWaresInfolList.get(position).getLimitation() == -1) {
                    // Only adds are checked against the purchase limit; a subtraction always goes
                    // through, and the adapter's item is updated in place.
                    handlerCarNum(operateType, selectWaresInfolList.get(position), true);
                } else {
                    Toast.makeText(mContext, "限购" + selectWaresInfolList.get(position).getLimitation() + selectWaresInfolList.get(position).getUnit(), Toast.LENGTH_SHORT).show();
                }
            }
        });

        return view;
    }

    /**
     * 清空购物车
     */
    private void clearAlert() {
        // Clearing only happens after the user confirms; cancel just closes the dialog.
        builder = new AlertDialog.Builder(this);
        builder.setMessage("清空购物车");
        builder.setPositiveButton("清空", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                clearCart();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }


    /**
     * 清空购物车
     */
    public void clearCart() {
        // A new list is assigned, so any list reference held elsewhere, such as the adapter's last
        // data, is not changed here.
        selectWaresInfolList = new ArrayList<>();
        selectWaresInfolList.clear();
        updateShopCarLayout();
        hideBottomSheet();
        //清空购物车
        goodShopCarBean = new GoodShopCarBean();
        // Writes an empty cart for this shop instead of deleting the entry, so initData later
        // restores an empty list.
        SpUtils.putObject(mContext, "list_shopcar" + shopid, goodShopCarBean);
        //从购物车店铺列表中移除此店铺
        if (shopIdList != null) {
            if (shopIdList.contains(shopid)) {
                // Wrapping the id as an Integer makes remove match by value; a plain int would be
                // taken as a list index.
                shopIdList.remove(Integer.valueOf(shopid));
                shopBean.shopIdList = shopIdList;
            }
            // The global shop list is saved even when this shop was not in it.
            SpUtils.putObject(mContext, "list_shopcar", shopBean);
        }
    }

    /**
     * 加入或者移除物品的数量
     */
    public void handlerCarNum(final int operateType, WaresInfo wareInfo, boolean isUpdateBottomSheet) {

        // Subtract lowers the quantity of every cart entry with the same wareid, and removes an
        // entry whose quantity is 1 or less.
        if (operateType == SUB_OPERATE) {
            if (selectWaresInfolList != null && selectWaresInfolList.size() > 0) {
                for (int i = 0; i < selectWaresInfolList.size(); i++) {
                    if (selectWaresInfolList.get(i).wareid == wareInfo.wareid) {
                        if (selectWaresInfolList.get(i).selectNum <= 1) {
                            selectWaresInfolList.remove(i);
                            // Steps back after a removal so the element that moved into slot i is
                            // still checked.
                            i--;
                        } else {
                            selectWaresInfolList.get(i).selectNum--;
                        }
                    }
                }
            }

        } else if (operateType == ADD_OPERATE) {
            if (selectWaresInfolList != null) {
                boolean isHas = false;
                if (selectWaresInfolList.size() > 0) {
                    for (int i = 0; i < selectWaresInfolList.size(); i++) {
                        // Matching is by signed wareid, so an activity item and the normal item
                        // with the same absolute id stay separate cart entries.
                        if (selectWaresInfolList.get(i).wareid == wareInfo.wareid) {
                            selectWaresInfolList.get(i).selectNum++;
                            isHas = true;
                        }
                    }
                    if (!isHas) {
                        // When the ware is not in the cart yet, the passed object itself is
                        // stored. Later increments then change that same object's selectNum, which
                        // is the cart count the limit checks read.
                        wareInfo.selectNum = 1;
                        selectWaresInfolList.add(wareInfo);
                    }

                } else {
                    wareInfo.selectNum = 1;
                    selectWaresInfolList.add(wareInfo);
                }

            }

        }

        // Refreshes the adapter, the totals bar and the sheet in that order, so the sheet closes
        // when the cart has become empty.
        if (shopCarAdapter != null) {
            shopCarAdapter.notifyDataSetChanged();
        }
        updateShopCarLayout();
        notifyAdapter();
        notyfyBottomSheet();
        //同步数据到本地
        goodShopCarBean = new GoodShopCarBean();
        if (selectWaresInfolList != null && selectWaresInfolList.size() > 0) {
            goodShopCarBean.waresInfoList = selectWaresInfolList;
            goodShopCarBean.shopid = shopid;
            SpUtils.putObject(mContext, "list_shopcar" + shopid, goodShopCarBean);
        } else {
            SpUtils.putObject(mContext, "list_shopcar" + shopid, goodShopCarBean);
        }
        //同步数据到全局
        if (selectWaresInfolList != null && selectWaresInfolList.size() > 0) {
            // The global shop list is re-read from preferences here rather than taken from the
            // shopBean field, and this local variable hides that field.
            ShopBean shopBean = (ShopBean) SpUtils.getObject(App.getInstance(), "list_shopcar");
            if (shopBean == null || shopBean.shopIdList == null) {
                shopBean = new ShopBean();
            }
            // Adds this shop only once and writes only when the list changes.
            if (!shopBean.shopIdList.contains(shopid)) {
                shopBean.shopIdList.add(shopid);
                SpUtils.putObject(mContext, "list_shopcar", shopBean);
            }


        } else {
            ShopBean shopBean = (ShopBean) SpUtils.getObject(App.getInstance(), "list_shopcar");
            if (shopBean == null || shopBean.shopIdList == null) {
                shopBean = new ShopBean();
            }
            if (shopBean.shopIdList.contains(shopid)) {
                // new Integer makes remove match by value instead of by index, so removing this
                // shop leaves the other shops in the list.
                shopBean.shopIdList.remove(new Integer(shopid));
                SpUtils.putObject(mContext, "list_shopcar", shopBean);
            }

        }
    }

    /**
     * Returns the quantity of the first cart entry with exactly this wareid, or 0 when it is not
     * in the cart or the list is null.
     */
    private int cartSelectNum(long id) {
        if (selectWaresInfolList != null) {
            for (WaresInfo item : selectWaresInfolList) {
                if (item.wareid == id) {
                    return item.selectNum;
                }
            }
        }
        return 0;
    }

    /**
     * 更新购物车
     */
    private void updateShopCarLayout() {

        int count = 0;
        totleMoney = 0.0;
        // The null check is inside the loop condition, so a null cart counts as empty.
        for (int i = 0; selectWaresInfolList != null && i < selectWaresInfolList.size(); i++) {
            WaresInfo selectItem = selectWaresInfolList.get(i);
            count += selectItem.selectNum;
            // Each line adds its unit price times its quantity, e.g. price "3.50" with 2 selected
            // plus an activity item at 5 with 1 selected gives count 3 and total 12.0.
            totleMoney += (selectItem.wareid < 0 ? selectItem.getActivityprice() : Double.parseDouble(selectItem.price)) * selectItem.selectNum;
        }
        // An empty cart shows the empty icon, hides the badge and turns off the pay button.
        if (totleMoney > 0 || count > 0) {
            goodsDetailsBinding.ivShopCar.setBackgroundResource(R.drawable.icon_shop_cart);
            goodsDetailsBinding.tvShopCarTotal.setText(Html.fromHtml("<font size=18 color=#ff6750 b>￥" + df.format(totleMoney)
                    + "</font><br><font size=15 color=#999999>另需配送费" + express + "元</font>"));
            goodsDetailsBinding.tvShopCarCount.setVisibility(View.VISIBLE);
            goodsDetailsBinding.tvShopCarCount.setText(String.valueOf(count));
            // delivery acts as the minimum order amount: paying is enabled only once the total
            // reaches it. Example: delivery 20 with a total of 12.5 shows "还差￥7.50起送". With the
            // default delivery of 0, any non-empty cart can pay.
            if (totleMoney >= delivery) {
                goodsDetailsBinding.tvPay.setClickable(true);
                goodsDetailsBinding.tvPay.setText("去结算");
                goodsDetailsBinding.tvPay.setBackgroundColor(getResources().getColor(R.color.colorAccent));
            } else {
                goodsDetailsBinding.tvPay.setClickable(false);
                goodsDetailsBinding.tvPay.setText("还差￥" + df.format(delivery - totleMoney) + "起送");
            }
        } else {
            goodsDetailsBinding.ivShopCar.setBackgroundResource(R.drawable.icon_shop_car_cart_empty);
            goodsDetailsBinding.tvShopCarCount.setVisibility(View.GONE);

            goodsDetailsBinding.tvShopCarTotal.setText("未选购商品");
            goodsDetailsBinding.tvShopCarTotal.setTextColor(getResources().getColor(R.color.hint_color));
            goodsDetailsBinding.tvPay.setClickable(false);
            // Here delivery is printed without the two-decimal format, e.g. 20.0 shows "￥20.0起送".
            goodsDetailsBinding.tvPay.setText("￥" + delivery + "起送");
            goodsDetailsBinding.tvPay.setBackgroundColor(getResources().getColor(R.color.colorScreen));
        }
    }


    /**
     * 获取指定商品的详情
     */
    private void getwareDetailsForUser() {
        Map<String, String> map = new HashMap<>();
        map.put("userid", SpUtils.getString(mContext, "userid"));
        map.put("token", SpUtils.getString(mContext, "tokens"));
        // A negative activity id is sent as its positive value, e.g. -7 becomes "7".
        map.put("wareid", wareid < 0 ? -wareid + "" : wareid + "");
        map.put("activityid", activityid + "");
        ZrbCompatibilityUtils.operateUserIdAndToken(map);
        // 日志中不输出token
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Log.d("devlog", "shopGoodsDetail map" + logMap.toString());
        OkHttpUtils
                .post()
                .url("https://api.mallapp.example/MALL/api/wareDetailsForUser.action")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, final Exception e, int id) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(mContext, e.toString(), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onResponse(final String response, int id) {
                        Log.d("devlog", "shopGoodsDetail response" + response);

                        Gson gson = new Gson();
                        // Only the success flag and error code are read from this untyped parse;
                        // the product is parsed again with its full type.
                        final ResultBean result = gson.fromJson(response, ResultBean.class);
                        if (result != null) {
                            if (result.isSucceed()) {
                                try {
                                    Type objectType = new TypeToken<ResultBean<WaresInfo>>() {}.getType();
                                    ResultBean<WaresInfo> waresInfoResultBean = gson.fromJson(response, objectType);
                                    // The server copy is kept apart from waresInfoDetail, and
                                    // setWaresInfoDetail redraws the page with both, adding the
                                    // comment views.
                                    waresInfoDetailServer = waresInfoResultBean.getData();
                                    setWaresInfoDetail();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (result.getErrCode() == 403) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        startActivity(new Intent(mContext, LoginActivity.class));
                                    }
                                });

                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(mContext, result.getErrMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }
                    }
                });
    }
}
