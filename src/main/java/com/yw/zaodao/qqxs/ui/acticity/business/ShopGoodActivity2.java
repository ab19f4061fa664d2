/*
 * Shows one shop's goods as a category column next to a flat goods list, keeps a per-shop cart in
 * local storage, and sends the cart to a settlement endpoint before opening the order screen. On
 * create, the shop id comes from the intent and the stored cart is loaded. The shop details
 * request then fills the category list, putting activity categories first under negated ids, and
 * syncCatalogGoodList flattens it into allInfoModelList. Every add or subtract goes through
 * handlerCarNum. It edits selectWaresInfolList, copies counts back into the catalog and flat list,
 * and redraws the totals, the adapters and the bottom sheet. It then writes both the per-shop cart
 * and the shop-id index back to storage. The two lists follow each other: tapping a category
 * scrolls the goods, and scrolling the goods highlights its category.
 */
package com.yw.zaodao.qqxs.ui.acticity.business;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.aspsine.irecyclerview.util.ImageLoaderUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.adapter.businessStreatAdapter.GoodAdapter;
import com.yw.zaodao.qqxs.adapter.businessStreatAdapter.GoodCategoryAdapter;
import com.yw.zaodao.qqxs.adapter.businessStreatAdapter.ShopCarAdapter;
import com.yw.zaodao.qqxs.base.ZrbBaseActivity;
import com.yw.zaodao.qqxs.databinding.ActivityShopGoodBinding;
import com.yw.zaodao.qqxs.models.bean.CommonBean;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.models.bean.business.ActivityTempInfos;
import com.yw.zaodao.qqxs.models.bean.business.AppActivityInfo;
import com.yw.zaodao.qqxs.models.bean.business.BusinessDetailsInfo;
import com.yw.zaodao.qqxs.models.bean.business.GoodShopCarBean;
import com.yw.zaodao.qqxs.models.bean.business.ShopBean;
import com.yw.zaodao.qqxs.models.bean.business.WareCatalogInfo;
import com.yw.zaodao.qqxs.models.bean.business.WaresInfo;
import com.yw.zaodao.qqxs.ui.acticity.login.LoginActivity;
import com.yw.zaodao.qqxs.util.ImageLoaderUtil;
import com.yw.zaodao.qqxs.util.LogUtil;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.ZrbCompatibilityUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopGoodActivity2 extends ZrbBaseActivity {

    private static final String TAG = "ShopGoodActivity2";
    private ActivityShopGoodBinding shopGoodBinding;
    private Context mContext;

    /**
     * Recycler inside the cart bottom sheet; it is assigned only when createBottomSheetView first
     * runs.
     */
    RecyclerView rcv_product_item;
    /**
     * Values passed to handlerCarNum as operateType, and also received from ShopCarAdapter's
     * listener, so the adapter must use the same 0 and 1.
     */
    private static final int SUB_OPERATE = 0;    //操作
    private static final int ADD_OPERATE = 1;

    /**
     * Index of all shops that have a stored cart, kept under the "list_shopcar" key; handlerCarNum
     * and clearCart add or remove this shop's id in it.
     */
    private ShopBean shopBean;          //本地保存的shopCar
    private List<Integer> shopIdList;   //本地保存的有购物车的商家shopid
    /**
     * Per-shop cart as stored under "list_shopcar" plus the shop id; it is rebuilt and rewritten
     * after every cart change.
     */
    private GoodShopCarBean goodShopCarBean;  //购物车内的数据
    /**
     * Cart lines. handlerCarNum keeps one line per pair of ware id and activity id, and each
     * line's selectNum is its quantity.
     */
    private List<WaresInfo> selectWaresInfolList; //积攒的选择过的

    /**
     * Categories from the shop details response, with activity categories inserted at the front;
     * null until that response arrives.
     */
    private List<WareCatalogInfo> wareCatalogInfoList;
    /**
     * Flat list in category order, so a category's first row sits at the sum of the earlier
     * categories' sizes; each row's index field holds its category's position.
     */
    private List<WaresInfo> allInfoModelList;    //所有分类的商品平铺列表
    LinearLayoutManager mllGoodCategory;
    private GoodCategoryAdapter goodCategoryAdapter;

    private GoodAdapter goodAdapter;
    LinearLayoutManager mllGood;

    private ShopCarAdapter shopCarAdapter;

    /**
     * Built once on first use by showHideBottomSheet and then reused for every later show.
     */
    private View bottomSheet;

    private ImageView shopPhoto;    //商家相关信息
    private TextView shopTime;
    private RatingBar rating;
    private TextView shopRateSales;
    private TextView shopNotice;

    /**
     * Null until the shop details request succeeds; fees, header and pay-button state all depend
     * on it.
     */
    private BusinessDetailsInfo businessDetailsInfo;
    ActivityTempInfos activityTempInfos;

    /**
     * Recomputed from scratch by updateShopCarLayout on each call.
     */
    Double totleMoney=0.0;     //总金额

    protected ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options = ImageLoaderUtil.initDisplayImageOptions(R.mipmap.icon_define);
    private DisplayImageOptions circleOptions = ImageLoaderUtil.initDisplayImageOptions(R.mipmap.icon_define);
    private ImageLoadingListener animateFirstListener = new ImageLoaderUtil.RoundDisplayListener();

    /**
     * Created in initData with a two-decimal pattern; it must exist before updateShopCarLayout
     * formats money, which holds because initData runs first in onCreate.
     */
    private static DecimalFormat df;
    /**
     * Minimum order total; the pay button stays disabled until totleMoney reaches it.
     */
    double deliver;  //起送费
    /**
     * Delivery fee, shown next to the total as an extra charge.
     */
    double express =0; //配送费

    /**
     * JSON produced by packWareidAndAmount, kept in a field so the settlement callback can forward
     * the same value to the order screen.
     */
    String idsAndAmount;

    /**
     * Category index of the first visible goods row at the last scroll event; a change in it
     * triggers a category re-highlight.
     */
    private int indexPosition;
    /**
     * Flat-list position of the first row of the last tapped category, as computed by
     * calculatePositon.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: initView reads shopid before initData uses it in the storage key, and
        // initRecycleView creates the adapters before any data is pushed into them.
        super.onCreate(savedInstanceState);
        shopGoodBinding = DataBindingUtil.setContentView(this, R.layout.activity_shop_good);
        mContext = this;
        initView();
        initRecycleView();
        initData();
        getshopDetails();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
        syncCatalogGoodList();
    }

    /**
     * Holds -1 when the intent carries no "shopid" extra; the shop header tap does nothing in that
     * case.
     */
    private int shopid;

    private void initView() {
        shopid = getIntent().getIntExtra("shopid", -1);
        // Placeholder title; updateTopShopInfo replaces it with the shop name once the details
        // arrive.
        shopGoodBinding.easeTitle.setTitle("店铺名");

        shopPhoto = (ImageView) findViewById(R.id.biv_shop_photo);
        shopTime = (TextView) findViewById(R.id.tv_shop_time);
        rating = (RatingBar) findViewById(R.id.rating);
        shopRateSales = (TextView) findViewById(R.id.tv_shop_rate_sales);
        shopNotice = (TextView) findViewById(R.id.tv_shop_notice);

        shopGoodBinding.easeTitle.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //点击搜索上传数据
        shopGoodBinding.searchLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the shop id, both fees and the whole flat list to the search screen; fees
                // fall back to 0 when details are missing or the fields are null.
                Intent searchIntent = new Intent(mContext, ShopGoodSearchActivity.class);
                searchIntent.putExtra("shopid", shopid);
                if (businessDetailsInfo != null){
                    searchIntent.putExtra("express",businessDetailsInfo.express == null ? 0 : businessDetailsInfo.express);
                    searchIntent.putExtra("delivery",businessDetailsInfo.delivery == null ? 0 : businessDetailsInfo.delivery);
                }
                searchIntent.putExtra("waresinfo_list", (Serializable) allInfoModelList);
                startActivity(searchIntent);
            }
        });

        //点击事件跳转商铺
        shopGoodBinding.includeShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the shop detail screen only when a real shop id arrived in the intent.
                if (shopid != -1) {
                    Intent intent = new Intent(ShopGoodActivity2.this, ShopDetailActivity.class);
                    intent.putExtra("shopid", shopid);
                    startActivity(intent);
                }
            }
        });

        //点击购物车
        shopGoodBinding.ivShopCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHideBottomSheet();    //购物车dialog显示
            }
        });

        //点击去结算
        shopGoodBinding.tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shopCartToPay();
            }
        });

        // Starts in the empty-cart look; updateShopCarLayout later switches the count badge, total
        // text and pay button once items and shop details exist.
        shopGoodBinding.tvShopCarCount.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        shopGoodBinding.tvShopCarCount.setVisibility(View.GONE);
        shopGoodBinding.tvShopCarTotal.setText("未选购商品");
        shopGoodBinding.tvShopCarTotal.setTextColor(getResources().getColor(R.color.hint_color));
        shopGoodBinding.tvPay.setClickable(false);
    }

    private void initRecycleView() {
        mllGoodCategory = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mllGoodCategory.setRecycleChildrenOnDetach(true);
        shopGoodBinding.rcvCategory.setLayoutManager(mllGoodCategory);
        shopGoodBinding.rcvCategory.setItemAnimator(new DefaultItemAnimator());
        goodCategoryAdapter = new GoodCategoryAdapter(mContext, R.layout.business_item_category);
        shopGoodBinding.rcvCategory.setAdapter(goodCategoryAdapter);
        goodCategoryAdapter.setOnItemClickListener(new GoodCategoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Marks the tapped category as selected, scrolls the goods list to that category's
                // first row, then redraws the category column to show the highlight.
                setWaresTypeClick(position);
                calculatePositon(position);
                goodCategoryAdapter.notifyDataSetChanged();
            }
        });

        mllGood = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mllGood.setRecycleChildrenOnDetach(true);
        shopGoodBinding.rcvGood.setLayoutManager(mllGood);
        shopGoodBinding.rcvGood.setItemAnimator(new DefaultItemAnimator());
        goodAdapter = new GoodAdapter(mContext, R.layout.business_item_good);
        shopGoodBinding.rcvGood.setAdapter(goodAdapter);
        goodAdapter.setOnItemClickListener(new GoodAdapter.OnItemClickListener() {
            @Override
            public void onItemClickAdd(View viewAdd,  View viewSub, View viewAccount, int position, WaresInfo waresInfo) {
                //点击添加行为
                if (waresInfo.getLimitation() ==null ||  waresInfo.selectNum < waresInfo.getLimitation() || waresInfo.getLimitation() == -1){
                    // The count is read from the flat list before adding. When it is 0, the
                    // subtract button and count view are not showing yet, so they appear with the
                    // show animation.
                    int count = getSelectedItemCount(waresInfo);
                    if (count <= 0) {
                        viewSub.setAnimation(getShowAnimation());
                        viewSub.setVisibility(View.VISIBLE);
                        viewAccount.setVisibility(View.VISIBLE);
                    }
                    // Updates the cart, the counts, the totals and storage in one pass.
                    handlerCarNum(ADD_OPERATE, waresInfo, true);
                    //动画处理
                    int[] loc = new int[2];
                    viewAdd.getLocationInWindow(loc);
                    int[] startLocation = new int[2];
                    // The flying ball starts at the add button's window position and ends at the
                    // cart icon; setAnim computes the path.
                    viewAdd.getLocationInWindow(startLocation);
                    ImageView ball = new ImageView(mContext);
                    ball.setImageResource(R.drawable.number_one);
                    setAnim(ball,startLocation);
                }else {
                    Toast.makeText(mContext, "限购" + waresInfo.getLimitation() + waresInfo.getUnit(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onItemClickSub(View viewAdd,  View viewSub, View viewAccount, int position, WaresInfo waresInfo) {
                // A count of 1 or less means this tap takes the row to zero, so the subtract
                // button and the count view hide before the cart is updated.
                int count = getSelectedItemCount(waresInfo);
                if (count <= 1) {
                    viewSub.setAnimation(getHiddenAnimation());
                    viewSub.setVisibility(View.GONE);
                    viewAccount.setVisibility(View.GONE);
                }
                handlerCarNum(SUB_OPERATE, waresInfo, true);
            }


            @Override
            public void onItemClick(View view, int position) {
                //点击进入商品详情
                LogUtil.e(TAG,""+(allInfoModelList.get(position).wareid < 0 ? -allInfoModelList.get(position).wareid : allInfoModelList.get(position).wareid));
                Intent wareIntent = new Intent(mContext, GoodsDetailsActivity.class);
                wareIntent.putExtra("shopid",allInfoModelList.get(position).shopid);
                wareIntent.putExtra("wareid", allInfoModelList.get(position).wareid < 0 ? -allInfoModelList.get(position).wareid : allInfoModelList.get(position).wareid);
                wareIntent.putExtra("activityid",allInfoModelList.get(position).activityid);
                wareIntent.putExtra(WaresInfo.class.getName(), (Serializable) allInfoModelList.get(position));
                // Fees default to 0 when the shop details have null values.
                wareIntent.putExtra("express", businessDetailsInfo.express == null ? 0 : businessDetailsInfo.express);
                wareIntent.putExtra("delivery", businessDetailsInfo.delivery != null ? businessDetailsInfo.delivery : 0);
                startActivity(wareIntent);
            }
        });

        shopGoodBinding.rcvGood.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Reads which category the top visible row belongs to, so the category column can
                // follow the goods list.
                int firstVisibleItemPosition = mllGood.findFirstVisibleItemPosition();
                try {
                    // Reacts only when the top row has moved into a different category, which
                    // avoids a redraw on every scroll-state change.
                    if (indexPosition != allInfoModelList.get(firstVisibleItemPosition).index) {
                        indexPosition = allInfoModelList.get(firstVisibleItemPosition).index;
                        setWaresTypeClick(indexPosition);
                        goodCategoryAdapter.notifyDataSetChanged();

                        // Scrolls the category column only when the highlighted category is not
                        // fully visible, so a visible highlight does not make it jump.
                        if (mllGoodCategory.findLastCompletelyVisibleItemPosition() < indexPosition || mllGoodCategory.findFirstCompletelyVisibleItemPosition() > indexPosition) {
                            shopGoodBinding.rcvCategory.scrollToPosition(indexPosition);
                        }
                    }
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private void initData() {
        // Each call resets the cart fields to empty defaults, so stale values never mix with what
        // is read from storage.
        df = new DecimalFormat("0.00");
        shopBean = new ShopBean();
        goodShopCarBean = new GoodShopCarBean();
        selectWaresInfolList = new ArrayList<>();

        // Loads the shop index if one is stored; otherwise shopIdList keeps its previous value.
        if (SpUtils.getObject(mContext, "list_shopcar") != null) {
            shopBean = (ShopBean) SpUtils.getObject(mContext, "list_shopcar");
            shopIdList = shopBean.shopIdList;
        }

        if (SpUtils.getObject(mContext, "list_shopcar" + shopid) != null) {
            goodShopCarBean = (GoodShopCarBean) SpUtils.getObject(mContext, "list_shopcar" + shopid);
            // A stored cart whose list is null becomes an empty list, so later size checks work.
            // On first create businessDetailsInfo is still null, so updateShopCarLayout only trims
            // and sums here, without touching the views.
            selectWaresInfolList = goodShopCarBean.waresInfoList == null ? new ArrayList<WaresInfo>() : goodShopCarBean.waresInfoList;
            updateShopCarLayout();
        }
    }

    /**
     * Sums the sizes of all categories before the tapped one to find its first flat row. For
     * example, with sizes 3, null and 5, tapping category 2 gives 3 + 0 = 3, and row 3 is scrolled
     * to the top with zero offset.
     */
    private void calculatePositon(int position) {
        this.position = 0;
        for (int i = 0; i < position; i++) {
            if (wareCatalogInfoList.get(i).waresInfo != null) {
                this.position += wareCatalogInfoList.get(i).waresInfo.size();
            }
        }
        ((LinearLayoutManager) shopGoodBinding.rcvGood.getLayoutManager()).scrollToPositionWithOffset(this.position, 0);
    }

    /**
     * 点击category置状态
     * @param position
     */
    private void setWaresTypeClick(int position) {
        // Clears every selection flag and then sets exactly one; position must be a valid category
        // index whenever the list is not null.
        for (int i = 0; wareCatalogInfoList != null && i < wareCatalogInfoList.size(); i++) {
            wareCatalogInfoList.get(i).typeClick = false;
        }
        if (wareCatalogInfoList != null) {
            wareCatalogInfoList.get(position).typeClick = true;
        }
    }

    /**
     * 隐藏
     * 显示bottomSheet--->dialog
     */
    private void showHideBottomSheet() {
        // The sheet view and shopCarAdapter are created on first use, so the cart list is only
        // refreshed here from the second call on, or right after creation.
        if (bottomSheet == null) {
            bottomSheet = createBottomSheetView();
        }

        if (shopCarAdapter != null &&selectWaresInfolList!=null) {
            shopCarAdapter.replaceAll(selectWaresInfolList);
        }

        // Toggles the sheet: an open sheet closes, and a closed sheet opens only when the cart has
        // at least one line.
        if (shopGoodBinding.bottomSheetLayout.isSheetShowing()) {
            shopGoodBinding.bottomSheetLayout.dismissSheet();
        } else {
            if (selectWaresInfolList.size() == 0) {
                return;
            } else {
                shopGoodBinding.bottomSheetLayout.showWithSheetView(bottomSheet);
            }
        }
    }

    /**
     * 收缺dialog
     */
    private void hideBottomSheet(){
        if (shopGoodBinding.bottomSheetLayout.isSheetShowing()) {
            shopGoodBinding.bottomSheetLayout.dismissSheet();
        }
    }

    /**
     * 刷新bottomSheet
     */
    private void notyfyBottomSheet() {
        // Refreshes the sheet's list, and closes it when the last line has just been removed, so
        // an empty sheet never stays open.
        if (shopCarAdapter != null &&selectWaresInfolList != null) {
            shopCarAdapter.replaceAll(selectWaresInfolList);
        }

        if (shopGoodBinding.bottomSheetLayout.isSheetShowing()) {
            if (selectWaresInfolList == null || selectWaresInfolList.size() <= 0) {
                shopGoodBinding.bottomSheetLayout.dismissSheet();
            }
        }
    }


    /**
     * Writes the new count into every catalog row matching on ware id, category index, catalog id
     * and activity id. It then recomputes each category's total and rebuilds the flat list from
     * the categories. For example, a category whose rows hold 2, 0 and 1 gets categorySelectCount
     * 3.
     */
    private void setWaresInfoSelectNum(int selectNum, WaresInfo waresInfo) {
        if (wareCatalogInfoList != null && wareCatalogInfoList.size() > 0) {
            for (int j = 0; j < wareCatalogInfoList.size(); j++) {
                for (int i = 0; wareCatalogInfoList.get(j).waresInfo != null && i < wareCatalogInfoList.get(j).waresInfo.size(); i++) {
                    if (wareCatalogInfoList.get(j).waresInfo.get(i).wareid == waresInfo.wareid && wareCatalogInfoList.get(j).waresInfo.get(i).index == waresInfo.index && wareCatalogInfoList.get(j).waresInfo.get(i).warecatalogid == waresInfo.warecatalogid && wareCatalogInfoList.get(j).waresInfo.get(i).activityid == waresInfo.activityid) {
                        wareCatalogInfoList.get(j).waresInfo.get(i).selectNum = selectNum;
                    }
                }
            }
        }

        for (int i = 0; wareCatalogInfoList != null && i < wareCatalogInfoList.size(); i++) {
            wareCatalogInfoList.get(i).categorySelectCount = 0;
            for (int j = 0; wareCatalogInfoList.get(i).waresInfo != null && j < wareCatalogInfoList.get(i).waresInfo.size(); j++) {
                wareCatalogInfoList.get(i).categorySelectCount += wareCatalogInfoList.get(i).waresInfo.get(j).selectNum;
            }
        }

        // A fresh list is built, so the adapters later receive a new list object holding the same
        // ware objects.
        allInfoModelList = new ArrayList<>();
        allInfoModelList.clear();
        for (int j = 0; wareCatalogInfoList != null && j < wareCatalogInfoList.size(); j++) {
            if (wareCatalogInfoList.get(j).waresInfo != null) {
                allInfoModelList.addAll(wareCatalogInfoList.get(j).waresInfo);
            }
        }
    }

    /**
     * 购物车操作
     * @param operateType 点击类型，0减操作，1加操作
     */

    public void handlerCarNum(int operateType, WaresInfo wareInfo, boolean refresh) {
        // Edits the cart in place, then pushes the result through every view and into storage.
        // selectNum carries the new quantity of the touched line into setWaresInfoSelectNum; it
        // stays 0 when the line was removed.
        boolean isHas = false;

        int selectNum = 0;
        if (operateType == SUB_OPERATE) {
            if (selectWaresInfolList != null && selectWaresInfolList.size() > 0) {
                for (int i = 0; i < selectWaresInfolList.size(); i++) {
                    if (selectWaresInfolList.get(i).wareid == wareInfo.wareid && selectWaresInfolList.get(i).activityid == wareInfo.activityid) {
                        // A line at 1 or less is removed rather than decremented; i-- keeps the
                        // loop from skipping the element that shifts into the removed slot.
                        if (selectWaresInfolList.get(i).selectNum <= 1) {
                            selectWaresInfolList.remove(i);
                            i--;
                        } else {
                            selectWaresInfolList.get(i).selectNum--;
                            selectNum = selectWaresInfolList.get(i).selectNum;
                        }
                    }
                }
            }

        } else if (operateType == ADD_OPERATE) {
            if (selectWaresInfolList != null) {
                if (selectWaresInfolList.size() > 0) {
                    for (int i = 0; i < selectWaresInfolList.size(); i++) {
                        // Lines match on ware id and activity id, so the regular and the activity
                        // version of a ware stay separate lines.
                        if (selectWaresInfolList.get(i).wareid == wareInfo.wareid && selectWaresInfolList.get(i).activityid == wareInfo.activityid) {
                            selectWaresInfolList.get(i).selectNum++;
                            selectNum = selectWaresInfolList.get(i).selectNum;
                            isHas = true;
                        }
                    }

                    if (!isHas) {
                        // The passed object itself is added to the cart, not a copy, with its
                        // quantity reset to 1.
                        wareInfo.selectNum = 1;
                        selectNum = 1;
                        selectWaresInfolList.add(wareInfo);
                    }

                } else {
                    wareInfo.selectNum = 1;
                    selectNum = 1;
                    selectWaresInfolList.add(wareInfo);
                }
            }
        }

        //刷新购物车列表
        if (shopCarAdapter != null) {
            shopCarAdapter.notifyDataSetChanged();
        }
        // Must run after the cart edit so that the catalog, the category totals and the flat list
        // see the new quantity.
        setWaresInfoSelectNum(selectNum, wareInfo);
        //刷新购物车
        updateShopCarLayout();
        //刷新Adapter
        notifyAdapter();
        //刷新bottomSheet
        notyfyBottomSheet();
        //本地购物车
        goodShopCarBean = new GoodShopCarBean();
         if (selectWaresInfolList != null && selectWaresInfolList.size() > 0) {
             goodShopCarBean.shopid = shopid;
             goodShopCarBean.waresInfoList = selectWaresInfolList;

             SpUtils.putObject(mContext, "list_shopcar" + shopid, goodShopCarBean);
         } else {
             SpUtils.putObject(mContext, "list_shopcar" + shopid, goodShopCarBean);
         }

        //找到--缓存
        if (selectWaresInfolList != null && selectWaresInfolList.size() > 0) {
            // The index is read fresh from storage into a local that shadows the field; the shop
            // id is added to it only when missing, so the index holds no duplicates.
            ShopBean shopBean = (ShopBean) SpUtils.getObject(App.getInstance(), "list_shopcar");
            if (shopBean == null || shopBean.shopIdList == null) {
                shopBean = new ShopBean();
            }

            if (!shopBean.shopIdList.contains(shopid)) {
                // Boxing the id makes contains and remove work on values; at 517 this selects
                // remove(Object) instead of remove(int index).
                shopBean.shopIdList.add(new Integer(shopid));
                SpUtils.putObject(mContext, "list_shopcar", shopBean);
            }
        } else {
             ShopBean shopBean = (ShopBean) SpUtils.getObject(App.getInstance(), "list_shopcar");
             if(shopBean == null || shopBean.shopIdList == null) {
                 shopBean = new ShopBean();
             }
             if (shopBean.shopIdList.contains(shopid)) {
                 shopBean.shopIdList.remove(new Integer(shopid));
                 SpUtils.putObject(mContext, "list_shopcar", shopBean);
             }
        }

    }

    /**
     * Pushes the flat list, the category list and the cart lines into their adapters, skipping any
     * adapter or list that does not exist yet.
     */
    private void notifyAdapter(){
        if (goodAdapter != null && allInfoModelList != null) {
            goodAdapter.replaceAll(allInfoModelList);
        }

        if (goodCategoryAdapter != null && wareCatalogInfoList != null) {
            goodCategoryAdapter.replaceAll(wareCatalogInfoList);
        }

        if (shopCarAdapter != null&&selectWaresInfolList!=null) {
            shopCarAdapter.replaceAll(selectWaresInfolList);
        }
    }

    private View createBottomSheetView() {
        // Inflated against the decor view without attaching it, so the root's layout params
        // resolve while the bottom sheet layout keeps ownership of the view.
        View view = LayoutInflater.from(this).inflate(R.layout.busines_bottom_sheet, (ViewGroup) getWindow().getDecorView(), false);

        rcv_product_item = (RecyclerView) view.findViewById(R.id.rcv_product_item);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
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

        // Created here, so shopCarAdapter stays null until the sheet is first opened; every other
        // method checks for that.
        shopCarAdapter = new ShopCarAdapter(mContext, R.layout.business_shop_car_item);
        rcv_product_item.setAdapter(shopCarAdapter);

        shopCarAdapter.setOnItemClickListener(new ShopCarAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int operateType, int position) {
                // The limit is checked only for adds, so subtract taps always pass. For example, a
                // line at its limit of 3 can still go down to 2, but cannot go up to 4.
                if (selectWaresInfolList.get(position).getLimitation() ==null || operateType != ADD_OPERATE || selectWaresInfolList.get(position).selectNum < selectWaresInfolList.get(position).getLimitation() || selectWaresInfolList.get(position).getLimitation() == -1){
                    handlerCarNum(operateType, selectWaresInfolList.get(position), true);
                }else {
                    Toast.makeText(mContext, "限购" + selectWaresInfolList.get(position).getLimitation() + selectWaresInfolList.get(position).getUnit(), Toast.LENGTH_SHORT).show();
                }

            }
        });

        return view;
    }

    /**
     * 清空购物车警告
     */
    private void clearAlert(){
        // Asks for confirmation first; clearCart runs only from the confirm button's callback.
        showBasicNoTitle("提示", "清空购物车", "取消", "确定", new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                clearCart();
            }
        });
    }

    /**
     * 清空购物车
     */
    public void clearCart() {
        //清空购物车都将数据置0
        selectWaresInfolList = new ArrayList<>();
        selectWaresInfolList.clear();

        allInfoModelList = new ArrayList<>();
        allInfoModelList.clear();
        // Zeroes every row and category total, and rebuilds the flat list in the same loop so the
        // goods adapter receives the reset rows.
        if (wareCatalogInfoList != null && wareCatalogInfoList.size() > 0) {
            for (int j = 0; j < wareCatalogInfoList.size(); j++) {
                wareCatalogInfoList.get(j).categorySelectCount = 0;
                for (int i = 0; wareCatalogInfoList.get(j).waresInfo != null && i < wareCatalogInfoList.get(j).waresInfo.size(); i++) {
                    wareCatalogInfoList.get(j).waresInfo.get(i).selectNum = 0;
                }

                if (wareCatalogInfoList.get(j).waresInfo != null) {
                    allInfoModelList.addAll(wareCatalogInfoList.get(j).waresInfo);
                }
            }
        }


        //刷新购物车列表
        if (shopCarAdapter != null) {
            shopCarAdapter.notifyDataSetChanged();
        }
        //刷新购物车
        updateShopCarLayout();
        //刷新Adapter
        notifyAdapter();
        //隐藏dialog
        hideBottomSheet();

        //本地清除
        //从本地得到有该商店，不以购物车则包含该商店
        shopBean = (ShopBean) SpUtils.getObject(mContext, "list_shopcar");

        // Refreshes the shop index from storage; if nothing is stored, the previously loaded
        // shopIdList is used.
        if (shopBean != null) {
            shopIdList = shopBean.shopIdList;
        }

        if (shopIdList == null || !shopIdList.contains(shopid)) {
            //没有该商店
        } else {
            // Removes the shop id by value through the boxed Integer, then saves the index back.
            shopIdList.remove(Integer.valueOf(shopid));
            shopBean.shopIdList = shopIdList;
            SpUtils.putObject(mContext, "list_shopcar", shopBean);
        }

        goodShopCarBean = new GoodShopCarBean();
        // The per-shop cart key is removed from storage entirely, not overwritten with an empty
        // bean as handlerCarNum does.
        SpUtils.clearKey(App.getInstance(), "list_shopcar" + shopid);
    }



    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Returns the count of the first flat row with this ware id in a regular category (positive
     * catalog id), skipping activity rows; returns 0 when no row matches.
     */
    public int getSelectedItemCountById(int wareid) {
        int c = 0;
        for (int j = 0; j < allInfoModelList.size(); j++) {
            WaresInfo temp = allInfoModelList.get(j);
            if (temp.wareid == wareid && temp.warecatalogid > 0) {
                c = temp.selectNum;
                break;
            }
        }
        return c;
    }

    /**
     * Entries match on ware id and catalog id, so the count comes from the ware's own entry,
     * regular or activity. It returns 0 when none matches.
     */
    public int getSelectedItemCount(WaresInfo waresInfo) {
        int c = 0;

        // The first match ends the search; a regular row and an activity row of the same ware
        // differ in both ware id sign and catalog id, so they never match each other.
        for (int j = 0; j < allInfoModelList.size(); j++) {
            WaresInfo temp = allInfoModelList.get(j);
            if (temp.wareid == waresInfo.wareid && temp.warecatalogid == waresInfo.warecatalogid) {
                c = temp.selectNum;
                break;
            }
        }

        return c;
    }



    //加入购物车动画
    private ViewGroup anim_mask_layout;//动画层

    /**
     * Adds a full-screen transparent layer to the decor view for one ball animation; setAnim
     * removes it again when the animation ends.
     */
    private ViewGroup createAnimLayout() {
        ViewGroup rootView = (ViewGroup) this.getWindow().getDecorView();
        LinearLayout animLayout = new LinearLayout(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setId(Integer.MAX_VALUE - 1);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }
    private View addViewToAnimLayout(final ViewGroup parent, final View view,
                                     int[] location) {
        // Places the view at the given window coordinates through left and top margins inside the
        // full-screen layer.
        int x = location[0];
        int y = location[1];
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);
        return view;
    }

    public void setAnim(final View v, int[] startLocation) {
        // Each add tap gets its own layer, so several balls can be in flight at once, each
        // removing only its own layer.
        anim_mask_layout = null;
        anim_mask_layout = createAnimLayout();
        final ViewGroup animLayer = anim_mask_layout;
        anim_mask_layout.addView(v);//把动画小球添加到动画层
        final View view = addViewToAnimLayout(anim_mask_layout, v, startLocation);
        int[] endLocation = new int[2];// 存储动画结束位置的X、Y坐标

        shopGoodBinding.ivShopCar.getLocationInWindow(endLocation);// 购物车图标的坐标

        // 计算位移
        int endX = 0 - startLocation[0] + 40;// 动画位移的X坐标
        int endY = endLocation[1] - startLocation[1];// 动画位移的y坐标

        // Linear X combined with accelerating Y bends the path into a falling curve.
        TranslateAnimation translateAnimationX = new TranslateAnimation(0,endX, 0, 0);
        translateAnimationX.setInterpolator(new LinearInterpolator());
        translateAnimationX.setRepeatCount(0);// 动画重复执行的次数
        translateAnimationX.setFillAfter(true);
        TranslateAnimation translateAnimationY = new TranslateAnimation(0,0, 0, endY);
        translateAnimationY.setInterpolator(new AccelerateInterpolator());
        translateAnimationY.setRepeatCount(0);// 动画重复执行的次数
        translateAnimationY.setFillAfter(true);

        // false gives each child its own interpolator; the 800 ms duration set on the set applies
        // to both moves.
        AnimationSet set = new AnimationSet(false);
        set.setFillAfter(false);
        set.addAnimation(translateAnimationY);
        set.addAnimation(translateAnimationX);
        set.setDuration(800);// 动画的执行时间
        view.startAnimation(set);
        // 动画监听事件
        set.setAnimationListener(new Animation.AnimationListener() {
            // 动画的开始
            @Override
            public void onAnimationStart(Animation animation) {
                v.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            // 动画的结束
            @Override
            public void onAnimationEnd(Animation animation) {
                v.setVisibility(View.GONE);
                // Removal is posted so the layer leaves the view tree after the animation callback
                // has returned, not during it.
                animLayer.post(new Runnable() {
                    @Override
                    public void run() {
                        ((ViewGroup) getWindow().getDecorView()).removeView(animLayer);
                    }
                });
            }
        });

    }
    /**
     * 显示动画效果
     * @return
     */
    private Animation getShowAnimation(){
        // Two full turns around the view's centre, a slide in from two of its own widths to the
        // right, and a fade-in, all over 500 ms with one shared interpolator.
        AnimationSet set = new AnimationSet(true);
        RotateAnimation rotate = new RotateAnimation(0,720, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        set.addAnimation(rotate);
        TranslateAnimation translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 2, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        set.addAnimation(translate);
        AlphaAnimation alpha = new AlphaAnimation(0, 1);
        set.addAnimation(alpha);
        set.setDuration(500);
        return set;
    }
    /**
     * 隐藏动画效果
     * @return
     */
    private Animation getHiddenAnimation(){
        // Mirror of the show animation: turns, slides out two widths to the right, and fades out
        // over 500 ms.
        AnimationSet set = new AnimationSet(true);
        RotateAnimation rotate = new RotateAnimation(0,720,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        set.addAnimation(rotate);
        TranslateAnimation translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,2, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,0);
        set.addAnimation(translate);
        AlphaAnimation alpha = new AlphaAnimation(1, 0);
        set.addAnimation(alpha);
        set.setDuration(500);
        return set;
    }


    /**
     * 获得商户详情
     */
    private void getshopDetails() {
        // Sends the stored user id, token and this shop id; the helper call then adjusts the map
        // before it is posted.
        Map<String, String> map = new HashMap<>();
        map.put("userid", SpUtils.getString(mContext, "userid"));
        map.put("token", SpUtils.getString(mContext, "tokens"));
        map.put("shopid", shopid + "");
        ZrbCompatibilityUtils.operateUserIdAndToken(map);

        Log.e("devlog", "shopDetails shopid : " + shopid);
        OkHttpUtils.post()
                .url("https://api.example/api/shopDetails.action")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(mContext, e.toString(), Toast.LENGTH_SHORT).show();
                            }
                        });

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("devlog", "shopDetails response: " + response);
                        //解析数据
                        Gson gson = new Gson();
                        // A first untyped parse reads only the success flag and error fields; the
                        // typed parse inside the try reads the shop details.
                        final ResultBean result = gson.fromJson(response, ResultBean.class);

                        if (result != null) {
                            if (result.isSucceed()) {
                                try {
                                    //获取商家详情
                                    Type objectType = new TypeToken<ResultBean<BusinessDetailsInfo>>() {}.getType();
                                    ResultBean<BusinessDetailsInfo> businessDetailsInfoBean = gson.fromJson(response, objectType);
                                    businessDetailsInfo = businessDetailsInfoBean.getData();

                                    //更新商家top信息
                                    updateTopShopInfo();
                                    //设置起送费和配送费
                                    updateShopCarLayout();

                                    // The category list is the same object as the response's list,
                                    // so inserting the activity categories also changes
                                    // businessDetailsInfo.wareCatalogInfo.
                                    wareCatalogInfoList = businessDetailsInfo.wareCatalogInfo;
                                    //活动分类放在最前
                                    wareCatalogInfoList.addAll(0, getActivityWareCatalogInfo(businessDetailsInfo.getActivityInfos()));

                                    // syncCatalogGoodList adds into allInfoModelList without
                                    // creating it, so an empty list must exist before the call.
                                    allInfoModelList = new ArrayList<>();
                                    allInfoModelList.clear();
                                    syncCatalogGoodList();

                                } catch (Exception e) {
                                    // Any failure while handling a successful response, including
                                    // a missing data object, ends in a toast with the exception
                                    // text.
                                    e.printStackTrace();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(mContext, e.toString(), Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            } else {

                                // Error code 403 opens the login screen; any other error shows the
                                // server's message.
                                if (result.getErrCode() == 403) {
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

                    }
                });
    }


    /**
     * 处理外卖的购物详情
     */
    private void syncCatalogGoodList() {
        //数据处理----把二级集合fill--->1个集合
        if (wareCatalogInfoList != null) {
            // Flattens the categories in order and stamps each ware with its category position,
            // which the scroll listener and setWaresInfoSelectNum read back.
            if (allInfoModelList != null) {
                allInfoModelList.clear();
            }

            for (int j = 0; j < wareCatalogInfoList.size(); j++) {
                for (int i = 0; wareCatalogInfoList.get(j).waresInfo != null && i < wareCatalogInfoList.get(j).waresInfo.size(); i++) {
                    wareCatalogInfoList.get(j).waresInfo.get(i).index = j;
                }
                if (wareCatalogInfoList.get(j).waresInfo != null) {
                    allInfoModelList.addAll(wareCatalogInfoList.get(j).waresInfo);
                }
            }
        }

        //统计同一个wareCatalogId的selectNum
        Map<Integer, Integer> catelogBeanMap = new HashMap<>();
        catelogBeanMap.clear();
        // Sums cart quantities per catalog id, skipping lines whose id is not positive; activity
        // lines carry negated ids, so they add nothing. For example, lines of catalog 7 with 2 and
        // 3 give an entry of 7 → 5.
        for (int i = 0; i < selectWaresInfolList.size() && selectWaresInfolList != null; i++) {
            WaresInfo waresInfo = selectWaresInfolList.get(i);

            if (waresInfo.warecatalogid > 0) {

                boolean isAdd = false;

                for (Map.Entry<Integer, Integer> entry : catelogBeanMap.entrySet()) {
                    if (waresInfo.warecatalogid == entry.getKey()) {
                        isAdd = true;
                        int newCount = entry.getValue() + waresInfo.selectNum;
                        catelogBeanMap.put(entry.getKey(), newCount);
                        break;
                    }
                }

                if (!isAdd) {
                    catelogBeanMap.put(waresInfo.warecatalogid, waresInfo.selectNum);
                }
            }
        }

        //绑定到wareCatalogInfoList
        if (wareCatalogInfoList != null) {
            for (int j = 0; j < wareCatalogInfoList.size(); j++) {
                // Every category is reset to 0 first, so activity categories and categories with
                // no cart lines end at 0.
                wareCatalogInfoList.get(j).categorySelectCount = 0;
                for (Map.Entry<Integer, Integer> entry : catelogBeanMap.entrySet()) {
                    if (wareCatalogInfoList.get(j).warecatalogid == entry.getKey()) {
                        wareCatalogInfoList.get(j).categorySelectCount = entry.getValue();
                    }
                }
            }
        }

        //判断总集合中的wareid是否在子集合中有对应的wareid---若有，则绑定selectNum
        if (allInfoModelList != null) {
            for (int j = 0; j < allInfoModelList.size(); j++) {

                // With an empty cart, every flat-list count is zeroed. Otherwise a row takes the
                // count of the cart line with the same ware id, price and activity id, and a row
                // with no match is set to 0.
                if (selectWaresInfolList.size() == 0){
                    allInfoModelList.get(j).selectNum = 0;
                }else {
                    int num = 0;
                    for (int i = 0; i < selectWaresInfolList.size() && selectWaresInfolList != null; i++) {
                        // Matching compares the price string as well, so a ware whose price
                        // differs from the cart line's stored price shows 0 in the list.
                        if (allInfoModelList.get(j).wareid == selectWaresInfolList.get(i).wareid && allInfoModelList.get(j).price.equals(selectWaresInfolList.get(i).price) && allInfoModelList.get(j).activityid == selectWaresInfolList.get(i).activityid) {
                            num = selectWaresInfolList.get(i).selectNum;
                            break;
                        }
                    }
                    allInfoModelList.get(j).selectNum = num;
                }
            }
        }

        //刷新
        if (goodCategoryAdapter != null && wareCatalogInfoList != null) {
            goodCategoryAdapter.replaceAll(wareCatalogInfoList);
        }

        // Highlights the first category after each sync; this requires at least one category
        // whenever the list is not null.
        setWaresTypeClick(0);

        if (goodAdapter != null && allInfoModelList != null) {
            goodAdapter.replaceAll(allInfoModelList);
        }
    }

    /**
     * 更新头部商家信息
     */
    private void updateTopShopInfo() {
        if (businessDetailsInfo != null) {
            // Fills the header only once details exist. A null quality shows as 5, both in the
            // text and in the rating bar. For example, quality 4 shows "4.0" followed by the
            // monthly sales count.
            ImageLoaderUtils.display(mContext, shopPhoto, businessDetailsInfo.logophoto);

            shopGoodBinding.easeTitle.setTitle(businessDetailsInfo.shopname);
            if (businessDetailsInfo.quality != null) {
                shopRateSales.setText(businessDetailsInfo.quality + ".0    月销 " + businessDetailsInfo.monthsales + " 单");
            } else {
                shopRateSales.setText("5.0    月销 " + businessDetailsInfo.monthsales + " 单");
            }

            rating.setRating(businessDetailsInfo.quality == null ? 5 : businessDetailsInfo.quality);

            if (businessDetailsInfo.notice != null) {
                shopNotice.setText("公告：" + businessDetailsInfo.notice);

            } else {
                shopNotice.setText("公告：暂无公告");
            }

            // Opening and closing times are joined with a dash as given by the server.
            shopTime.setText("营业时间：" + businessDetailsInfo.opentime + "-" + businessDetailsInfo.closetime);
        }
    }

    /**
     * Builds the settlement JSON. It merges cart lines by absolute ware id, so a regular and an
     * activity line of the same ware become one entry. For example, ware 12 ×2 and ware -12 ×1
     * give {"wareid":12,"amount":3}. Returns "" for an empty cart and null on a JSON failure.
     */
    public String packWareidAndAmount() {
        String result = "";
        if (selectWaresInfolList != null && selectWaresInfolList.size() > 0) {

            List<CommonBean> commonBeanList = new ArrayList<>();

            for (int i = 0; i < selectWaresInfolList.size(); i++) {
                CommonBean commonBean = new CommonBean(selectWaresInfolList.get(i).getWareid() < 0 ? -selectWaresInfolList.get(i).getWareid() : selectWaresInfolList.get(i).getWareid(), selectWaresInfolList.get(i).selectNum);

                if (commonBeanList.size() != 0) {
                    // Adds the amount to the first entry with the same id; when the scan reaches
                    // the last entry without a match, the line is appended as a new entry.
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

            //结算时数据到下个界面，
            // [{"amount":1,"wareid":1},{"amount":1,"wareid":2}]
            JSONArray jsonArray = new JSONArray();
            try {
                for (int i = 0; i < commonBeanList.size(); i++) {
                    CommonBean temp = commonBeanList.get(i);
                    JSONObject root = new JSONObject();
                    root.put("wareid", temp.longId1);
                    root.put("amount", temp.intId1);
                    jsonArray.put(root);
                }

                result = jsonArray.toString();
            } catch (JSONException e) {
                e.printStackTrace();
                result = null;
            }
        }
        return result;
    }

    /**
     * 去结算
     */
    private void shopCartToPay() {

        // The loading dialog is dismissed in both callbacks of the request.
        showMaterialLoading("请稍后...");
        idsAndAmount = packWareidAndAmount();

        // The request is sent only when the packed JSON is neither null nor empty.
        if (idsAndAmount != null && !"".equals(idsAndAmount)) {
            Map<String, String> map = new HashMap<>();
            map.put("userid", SpUtils.getString(mContext, "userid"));
            map.put("token", SpUtils.getString(mContext, "tokens"));
            map.put("shopid", shopid + "");
            map.put("idsAndAmount", idsAndAmount);

            ZrbCompatibilityUtils.operateUserIdAndToken(map);
            LogUtil.e(TAG,"shopid: " + shopid + " idsAndAmount: " + idsAndAmount);
            OkHttpUtils
                    .post()
                    .url("https://api.example/api/settlement.action")
                    .params(map)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            dissmisMaterialLoading();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LogUtil.e(TAG,""+e.toString());
                                    Toast.makeText(mContext, e.toString(), Toast.LENGTH_SHORT).show();
                                }
                            });

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            dissmisMaterialLoading();
                            //解析数据
                            Gson gson = new Gson();
                            final ResultBean result = gson.fromJson(response, ResultBean.class);

                            if (result != null) {
                                if (result.isSucceed()) {
                                    try {
                                        // Success is read from the untyped parse, and the typed
                                        // parse stores the activity data; the order screen
                                        // receives the shop id, the packed JSON and the shop
                                        // coordinates.
                                        Type objectType = new TypeToken<ResultBean<ActivityTempInfos>>() {}.getType();
                                        ResultBean<ActivityTempInfos> activityTempInfosResultBean = gson.fromJson(response, objectType);
                                        activityTempInfos = activityTempInfosResultBean.getData();

                                        Intent intent = new Intent(ShopGoodActivity2.this, CommitOrderActivity.class);
                                        intent.putExtra("shopid", shopid);
                                        intent.putExtra("idsAndAmount", idsAndAmount);
                                        intent.putExtra("lat",businessDetailsInfo.lat);
                                        intent.putExtra("lon",businessDetailsInfo.lon);
                                        Log.d("devlog","idsAndAmount: "+idsAndAmount);
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {

                                    // The same error split as the details request: code 403 opens
                                    // login, anything else shows and logs the server message.
                                    if (result.getErrCode() == 403) {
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
                                                LogUtil.e(TAG,""+result.getErrMsg());
                                            }
                                        });
                                    }
                                }

                            }
                        }
                    });
        }
    }

    /**
     * 清洁重复的wareid，绑定更新
     */
    private void cleanRepetitionShopCar() {
        // Folds later lines with the same ware id into the first one, summing quantities; j--
        // re-checks the slot after a removal. Activity lines have negated ids, so they never fold
        // into regular lines.
        if (selectWaresInfolList != null && selectWaresInfolList.size() >= 2) {
            for (int i = 0; selectWaresInfolList != null && i < selectWaresInfolList.size(); i++) {
                WaresInfo waresInfo = selectWaresInfolList.get(i);
                for (int j = i + 1; selectWaresInfolList != null && j < selectWaresInfolList.size(); j++) {
                    if (waresInfo.wareid == selectWaresInfolList.get(j).wareid) {
                        waresInfo.selectNum += selectWaresInfolList.get(j).selectNum;
                        selectWaresInfolList.remove(j);
                        j--;
                    }
                }
            }
        }
    }

    /**
     * 更新购物车布局
     */
    private void updateShopCarLayout() {
        // Drops lines whose quantity has reached 0 or below before counting.
        for (int i = 0; selectWaresInfolList != null && i < selectWaresInfolList.size(); i++) {
            WaresInfo selectItem = selectWaresInfolList.get(i);
            if (selectItem.selectNum <= 0) {
                selectWaresInfolList.remove(selectItem);
            }
        }

        int count = 0;
        totleMoney = 0.00;
        for (int i = 0; selectWaresInfolList != null && i < selectWaresInfolList.size(); i++) {
            WaresInfo selectItem = selectWaresInfolList.get(i);
            count += selectItem.selectNum;

            //活动商品的wareid为负数，按活动价计算
            totleMoney += (selectItem.wareid < 0 ? selectItem.getActivityprice() : Double.parseDouble(selectItem.price)) * selectItem.selectNum;
        }

        // Views change only after shop details are loaded, because the fees and pay state come
        // from them.
        if (businessDetailsInfo != null) {
            deliver = businessDetailsInfo.delivery == null ? 0.0 : businessDetailsInfo.delivery;
            express = businessDetailsInfo.express == null ? 0.0 : businessDetailsInfo.express;

            if (selectWaresInfolList != null && selectWaresInfolList.size() > 0) {
                shopGoodBinding.ivShopCar.setBackgroundResource(R.mipmap.icon_gouwuche);
                shopGoodBinding.tvShopCarTotal.setText(Html.fromHtml("<font size=18 color=#ff6750 b>￥" + df.format(totleMoney) + "</font><br><font size=15 color=#999999>另需配送费" + express + "元</font>"));
                shopGoodBinding.tvShopCarCount.setVisibility(View.VISIBLE);
                shopGoodBinding.tvShopCarCount.setText(String.valueOf(count));

                // The pay button turns active once the total reaches the minimum. Otherwise it
                // shows the shortfall: a minimum of 20 and a total of 15.5 gives "还差￥4.50起送".
                if (totleMoney >= deliver) {
                    //上色
                    shopGoodBinding.tvPay.setClickable(true);
                    shopGoodBinding.tvPay.setText("去结算");
                    shopGoodBinding.tvPay.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                } else {
                    shopGoodBinding.tvPay.setClickable(false);
                    shopGoodBinding.tvPay.setText("还差￥" + df.format(deliver - totleMoney) + "起送");
                    shopGoodBinding.tvPay.setBackgroundColor(getResources().getColor(R.color.colorScreen));
                }

            } else {
                shopGoodBinding.ivShopCar.setBackgroundResource(R.mipmap.icon_gouwuche_empty);
                shopGoodBinding.tvShopCarCount.setVisibility(View.GONE);
                shopGoodBinding.tvShopCarTotal.setText("未选购商品");
                shopGoodBinding.tvShopCarTotal.setTextColor(getResources().getColor(R.color.hint_color));
                shopGoodBinding.tvPay.setClickable(false);
                // With an empty cart the button shows the minimum order amount without two-decimal
                // formatting.
                shopGoodBinding.tvPay.setText("￥" + deliver + "起送");
                shopGoodBinding.tvPay.setBackgroundColor(getResources().getColor(R.color.colorScreen));
            }
        }
    }

    /**
     * 测试数据
     */
    private void testData() {
        // Builds sample categories in memory: two activity categories with catalog id -1, then one
        // combo category of ten wares with catalog id 1.
        wareCatalogInfoList = new ArrayList<>();


        List<WaresInfo> waresInfoModelList = new ArrayList<>();

        for (int j = 0; j < 10; j++) {
            WaresInfo waresInfoModel = new WaresInfo();
            waresInfoModel.name = "脆皮鸡腿堡" + (j + 1);
            waresInfoModel.price = "20";
            waresInfoModel.photo1 = "http://static.example/images/parttimeshare.png";
            waresInfoModel.shopid = 2;
            waresInfoModel.wareid = 100 + j;
            waresInfoModel.warecatalogid = 1;

            waresInfoModelList.add(waresInfoModel);
        }


        for (int i = 0; i < 2; i++) {
            WareCatalogInfo waresInfoBean = new WareCatalogInfo();
            waresInfoBean.name = "活动" + (i+1);
            if (i == 0) {
                List<WaresInfo> tempList = waresInfoModelList.subList(0, 2);

                List<WaresInfo> newTempList = new ArrayList<>();

                // The first activity category gets new ware objects, so the combo category's wares
                // stay unchanged for these.
                for (int j = 0; j < tempList.size(); j++) {

                    WaresInfo tempWare = new WaresInfo();
                    tempWare.name = "脆皮鸡腿堡" + (j + 1);
                    tempWare.price = "20";
                    tempWare.photo1 = "http://static.example/images/parttimeshare.png";
                    tempWare.shopid = 2;
                    tempWare.wareid = j+100;
                    tempWare.warecatalogid = -1;

                    tempWare.activityid = 1;

                    newTempList.add(tempWare);
                }

                waresInfoBean.waresInfo = newTempList;

            } else if (i == 1) {
                List<WaresInfo> tempList = waresInfoModelList.subList(1, 3);

                List<WaresInfo> newTempList = new ArrayList<>();

                for (int j = 0; j < tempList.size(); j++) {
                    // The second activity category reuses objects from the shared list, so those
                    // wares also change catalog id and activity id inside the combo category.
                    WaresInfo tempWare = tempList.get(j);
                    tempWare.warecatalogid = -1;
                    tempWare.activityid = 2;

                    newTempList.add(tempWare);
                }
                waresInfoBean.waresInfo = newTempList;

            } else {

                waresInfoBean.waresInfo = waresInfoModelList.subList(0, 3);
            }

            wareCatalogInfoList.add(waresInfoBean);
        }


        WareCatalogInfo waresInfoBean = new WareCatalogInfo();
        waresInfoBean.name = "套餐";
        waresInfoBean.waresInfo = waresInfoModelList;
        wareCatalogInfoList.add(waresInfoBean);
        allInfoModelList = new ArrayList<>();
        // Stamps category positions and flattens, in the same way syncCatalogGoodList does.
        for (int j = 0; j < wareCatalogInfoList.size(); j++) {
            for (int i = 0; i < wareCatalogInfoList.get(j).waresInfo.size(); i++) {
                wareCatalogInfoList.get(j).waresInfo.get(i).index = j;
            }
            allInfoModelList.addAll(wareCatalogInfoList.get(j).waresInfo);
        }
    }

    /**
     * Turns each activity that has wares into a category with id -activityid, and negates each of
     * its ware ids in place. For example, activity 3 with ware 15 becomes category -3 holding ware
     * -15. The negative signs are how updateShopCarLayout picks the activity price and how
     * packWareidAndAmount restores the real id.
     */
    private List<WareCatalogInfo> getActivityWareCatalogInfo(List<AppActivityInfo> activityInfos) {
        List<WareCatalogInfo> wareCatalogInfoList = new ArrayList<>();

        if (activityInfos != null && activityInfos.size() >= 1) {
            for (AppActivityInfo appActivityInfo : activityInfos) {
                WareCatalogInfo wareCatalogInfo = new WareCatalogInfo();
                wareCatalogInfo.setName(appActivityInfo.activityname);
                wareCatalogInfo.setCategorySelectCount(0);
                //活动id设置为负数
                wareCatalogInfo.setWarecatalogid(-appActivityInfo.activityid);

                // Activities with an empty ware list produce no category.
                if (appActivityInfo != null && appActivityInfo.waresInfos.size() >= 1) {
                    List<WaresInfo> waresInfoList = new ArrayList<>();
                    for (WaresInfo waresInfo : appActivityInfo.waresInfos) {
                        //商品id设置为负数
                        waresInfo.wareid = -waresInfo.wareid;
                        waresInfo.setWarecatalogid(-appActivityInfo.activityid);
                        waresInfoList.add(waresInfo);
                    }
                    wareCatalogInfo.setWaresInfo(waresInfoList);
                    if (wareCatalogInfo.waresInfo.size() > 0) {
                        wareCatalogInfoList.add(wareCatalogInfo);
                    }
                }
            }
        }
        return wareCatalogInfoList;
    }

}
