/*
 * Filters a ware list passed in the intent by a search key and shows the matches in a list whose
 * add and subtract buttons fill a cart of selected wares. onCreate must run initView,
 * initRecycleView, initData and getFilterSearchResult in that order: the filter needs goodAdapter
 * from initRecycleView and the key and wares from initData. handlerCarNum is the one path that
 * changes the cart. It updates selectWaresInfolList, copies the new count into the search results,
 * redraws the footer, both adapters and the bottom sheet, then saves the cart through SpUtils.
 * Each shop's cart is stored under "list_shopcar" plus the shop id, and a shared ShopBean under
 * "list_shopcar" lists the ids of shops with non-empty carts. The cart sheet view and its
 * shopCarAdapter are built lazily, the first time the sheet is toggled.
 */
package com.yw.zaodao.qqxs.ui.acticity.business;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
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
import android.widget.TextView;

import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.adapter.businessStreatAdapter.GoodAdapter;
import com.yw.zaodao.qqxs.adapter.businessStreatAdapter.ShopCarAdapter;
import com.yw.zaodao.qqxs.databinding.ActivityShopGoodSearchResultBinding;
import com.yw.zaodao.qqxs.models.bean.business.GoodShopCarBean;
import com.yw.zaodao.qqxs.models.bean.business.ShopBean;
import com.yw.zaodao.qqxs.models.bean.business.WaresInfo;
import com.yw.zaodao.qqxs.util.SpUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ShopGoodSearchResultActivity extends AppCompatActivity {

    /**
     * Operation codes for handlerCarNum; ShopCarAdapter passes the same values back as its
     * operateType.
     */
    private static final int SUB_OPERATE = 0;
    private static final int ADD_OPERATE = 1;
    private ActivityShopGoodSearchResultBinding searchResultBinding;

    private Context mContext;
    private ViewGroup anim_mask_layout;

    /**
     * Comes from the "waresinfo_list" intent extra and is null when that extra is missing.
     */
    private List<WaresInfo> allWaresInfoList;      //所有菜品
    /**
     * Wares whose name or description contains searchKey; goodAdapter shows this list and its
     * selectNum values.
     */
    private List<WaresInfo> searchWaresInfoList;      //搜索结果菜品
    /**
     * The cart, one entry per ware with its count in selectNum, matched by wareid and activityid
     * in handlerCarNum; the same list is saved in GoodShopCarBean.
     */
    public List<WaresInfo> selectWaresInfolList;  //已选菜品列表
    /**
     * Shown in the footer as an extra fee next to the cart total; it is not added into totleMoney.
     */
    private double express;
    /**
     * Minimum cart total: updateShopCarLayout enables tvPay only when totleMoney reaches it.
     */
    private double delivery;

    private GoodAdapter goodAdapter;
    /**
     * Stays null until createBottomSheetView runs, so every use outside the sheet code checks for
     * null first.
     */
    private ShopCarAdapter shopCarAdapter;
    private ShopBean shopBean;
    private GoodShopCarBean goodShopCarBean;
    private List<Integer> shopIdList;

    private View bottomSheet;
    LinearLayoutManager mllSearchGood;

    AlertDialog.Builder builder;
    /**
     * Recomputed from zero on each updateShopCarLayout call.
     */
    Double totleMoney = 0.0;
    private int shopid;
    /**
     * Static and only created in initData, which therefore has to run before updateShopCarLayout
     * formats a total.
     */
    private static DecimalFormat df;
    RecyclerView rcv_product_item;
    private String searchKey = "";
    private String spFileKey = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchResultBinding = DataBindingUtil.setContentView(this, R.layout.activity_shop_good_search_result);
        mContext = this;
        initView();
        initRecycleView();
        initData();
        // Runs last because it needs goodAdapter and the extras that initData loads.
        getFilterSearchResult();

    }


    private void initView() {

        searchResultBinding.easeTitle.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        searchResultBinding.ivShopCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHideBottomSheet();

            }
        });

        searchResultBinding.tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Footer starts in the empty-cart state; initData redraws it if a saved cart is restored.
        searchResultBinding.tvShopCarCount.setVisibility(View.GONE);
        searchResultBinding.tvShopCarCount.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        searchResultBinding.tvShopCarCount.setText("");
        searchResultBinding.tvShopCarTotal.setText("未选购商品");
    }

    private void initRecycleView() {
        mllSearchGood = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        // Child views go back to the shared pool when the RecyclerView detaches from the window.
        mllSearchGood.setRecycleChildrenOnDetach(true);
        searchResultBinding.rcvSearchGood.setLayoutManager(mllSearchGood);
        searchResultBinding.rcvSearchGood.setItemAnimator(new DefaultItemAnimator());
        goodAdapter = new GoodAdapter(mContext, R.layout.business_item_good);
        goodAdapter.setOnItemClickListener(new GoodAdapter.OnItemClickListener() {
            @Override
            public void onItemClickAdd(View viewAdd, View viewSub, View viewAccount, int position, WaresInfo waresInfo) {
                // Count before this add: zero means the ware is entering the cart, so the subtract
                // button and count view fade and spin in.
                int count = getSelectedItemCount(waresInfo);
                if (count <= 0) {
                    viewSub.setAnimation(getShowAnimation());
                    viewSub.setVisibility(View.VISIBLE);
                    viewAccount.setVisibility(View.VISIBLE);
                }
                // The cart changes before the fly animation starts, so the count and total update
                // at once.
                handlerCarNum(ADD_OPERATE, waresInfo, true);
                int[] loc = new int[2];

                viewAdd.getLocationInWindow(loc);
                for (int i = 0; i < loc.length; i++) {
                    Log.i("fyg", String.valueOf(loc[i]));
                }
                // The same window position is read again here as the start of the fly-to-cart
                // animation.
                int[] startLocation = new int[2];// 一个整型数组，用来存储按钮的在屏幕的X、Y坐标
                viewAdd.getLocationInWindow(startLocation);// 这是获取购买按钮的在屏幕的X、Y坐标（这也是动画开始的坐标）
                ImageView ball = new ImageView(mContext);// ball是动画的图片
                ball.setImageResource(R.drawable.number_one);// 设置ball的图片
                setAnim(ball, startLocation);// 开始执行动画
            }

            @Override
            public void onItemClickSub(View viewAdd, View viewSub, View viewAccount, int position, WaresInfo waresInfo) {
                // A count of one or less before this subtract means the ware leaves the cart, so
                // its subtract button and count are hidden.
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

            }
        });
        searchResultBinding.rcvSearchGood.setAdapter(goodAdapter);
    }

    private void initData(){
        df = new DecimalFormat("0.00");

        shopBean = new ShopBean();
        goodShopCarBean = new GoodShopCarBean();
        selectWaresInfolList = new ArrayList<>();
        // Missing shop id defaults to -1, which also gives the per-shop storage key
        // "list_shopcar-1".
        shopid = getIntent().getIntExtra("shopid", -1);
        delivery = getIntent().getDoubleExtra("delivery", 0);
        express = getIntent().getDoubleExtra("express", 0);
        searchKey = getIntent().getStringExtra("search_key");
        allWaresInfoList = (List<WaresInfo>) getIntent().getSerializableExtra("waresinfo_list");
        spFileKey = "list_shopcar"+shopid;
        // A saved cart for this shop is restored before filtering, so counts and the footer
        // reflect earlier visits.
        if (SpUtils.getObject(mContext, spFileKey) != null) {
            goodShopCarBean = (GoodShopCarBean) SpUtils.getObject(mContext, spFileKey);

            // A saved bean without a list yields an empty cart rather than null.
            selectWaresInfolList = goodShopCarBean.waresInfoList == null ? new ArrayList<WaresInfo>() : goodShopCarBean.waresInfoList;
            updateShopCarLayout();
        }
        // The shared id list is only read into fields here; handlerCarNum and clearCart read it
        // again before changing it.
        if (SpUtils.getObject(mContext, "list_shopcar") != null) {
            shopBean = (ShopBean) SpUtils.getObject(mContext, "list_shopcar");
            shopIdList = shopBean.shopIdList;
        }

    }

    /**
     * String.contains is case-sensitive, and an empty key matches every ware. For example, key
     * "rice" keeps a ware named "fried rice" or one whose description holds "rice".
     */
    private void getFilterSearchResult(){
        searchWaresInfoList = new ArrayList<>();
        searchWaresInfoList.clear();
        if(allWaresInfoList != null){
            for (WaresInfo wareInfo: allWaresInfoList) {
                if((wareInfo.name != null && wareInfo.name.contains(searchKey)) || (wareInfo.description != null && wareInfo.description.contains(searchKey))){
                    searchWaresInfoList.add(wareInfo);
                }
            }
            // When nothing matches, the adapter and the visibility of the list and the empty view
            // stay as the layout set them.
            if(goodAdapter != null && searchWaresInfoList.size() > 0){
                goodAdapter.replaceAll(searchWaresInfoList);
                searchResultBinding.rcvSearchGood.setVisibility(View.VISIBLE);
                searchResultBinding.flEmptyError.setVisibility(View.GONE);
            }
        }


    }
    /**
     * Builds the sheet on first use, so shopCarAdapter is non-null below. It then sets the row
     * listener and reloads the cart before toggling the sheet.
     */
    private void showBottomSheet() {
        if (bottomSheet == null) {
            bottomSheet = createBottomSheetView();
        }
        shopCarAdapter.setOnItemClickListener(new ShopCarAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int operateType, int position) {
                handlerCarNum(operateType, selectWaresInfolList.get(position), true);
            }
        });
        shopCarAdapter.replaceAll(selectWaresInfolList);
        if (searchResultBinding.bottomSheetLayout.isSheetShowing()) {
            searchResultBinding.bottomSheetLayout.dismissSheet();
        } else {
            // An empty cart never opens the sheet, though a sheet already open can still be
            // closed.
            if(selectWaresInfolList.size() == 0){
                return;
            }
            searchResultBinding.bottomSheetLayout.showWithSheetView(bottomSheet);
        }

    }

    /**
     * Matches on catalog, activity and ware id together, not on identity, so the count reaches the
     * search entry even when the cart holds a different object for the same ware.
     */
    private void setWaresInfoSelectNum(int selectNum,WaresInfo waresInfo) {
        if (searchWaresInfoList.size() > 0) {
            for (int j = 0; j < searchWaresInfoList.size(); j++) {
                if (searchWaresInfoList.get(j).warecatalogid == waresInfo.warecatalogid && searchWaresInfoList.get(j).activityid == waresInfo.activityid && searchWaresInfoList.get(j).wareid == waresInfo.wareid) {
                    searchWaresInfoList.get(j).selectNum = selectNum;
                }
            }
        }
    }

    /**
     * 处理商品选购数量
     */
    public void handlerCarNum(int operateType, WaresInfo wareInfo, boolean refresh) {
        int selectNum = 0;
        // Each cart entry matching by wareid and activityid drops by one; one left at a count of 1
        // or less is removed and i is decremented so the next entry is not skipped. For example, a
        // count of 3 becomes 2 and selectNum is 2, while a count of 1 removes the entry and
        // selectNum stays 0.
        if (operateType == SUB_OPERATE) {//select自减
            if (selectWaresInfolList != null && selectWaresInfolList.size() > 0) {
                for (int i = 0; i < selectWaresInfolList.size(); i++) {
                    if (selectWaresInfolList.get(i).wareid == wareInfo.wareid && selectWaresInfolList.get(i).activityid == wareInfo.activityid) {
                        if (selectWaresInfolList.get(i).selectNum <= 1) {
                            selectWaresInfolList.remove(i);
                            i--;
                        } else {
                            selectWaresInfolList.get(i).selectNum = (selectWaresInfolList.get(i).selectNum - 1);
                            selectNum = selectWaresInfolList.get(i).selectNum;
                        }
                    }
                }
            }
        } else if (operateType == ADD_OPERATE) {//select自加
            if (selectWaresInfolList != null) {
                if (selectWaresInfolList.size() > 0) {
                    boolean isHas = false;
                    // Every matching entry is raised by one; when none matches, the passed object
                    // itself is added with a count of 1.
                    for (int i = 0; i < selectWaresInfolList.size(); i++) {
                        if (selectWaresInfolList.get(i).wareid == wareInfo.wareid && selectWaresInfolList.get(i).activityid == wareInfo.activityid) {
                            selectWaresInfolList.get(i).selectNum = (selectWaresInfolList.get(i).selectNum + 1);
                            selectNum = selectWaresInfolList.get(i).selectNum;
                            isHas = true;
                        }
                    }
                    if (!isHas) {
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
        // Refresh order: copy the count into the search list, then recompute the footer, which
        // also drops zero-count entries, then redraw both lists and the sheet.
        setWaresInfoSelectNum(selectNum,wareInfo);
        updateShopCarLayout();
        notifyAdapter();
        notyfyBottomSheet();

        // A fresh bean is always written, so an empty cart replaces the stored one with a bean
        // holding neither shop id nor list.
        goodShopCarBean = new GoodShopCarBean();
        if (selectWaresInfolList.size() > 0) {
            goodShopCarBean.shopid = shopid;
            goodShopCarBean.waresInfoList = selectWaresInfolList;
            SpUtils.putObject(mContext, "list_shopcar"+shopid, goodShopCarBean);
        } else {
            SpUtils.putObject(mContext, "list_shopcar"+shopid, goodShopCarBean);
        }

        // Keeps the shared ShopBean in step with this cart: the shop id is added when the cart is
        // non-empty and removed when it becomes empty, and the bean is written only when the list
        // changes.
        if (selectWaresInfolList != null && selectWaresInfolList.size() > 0) {
            ShopBean shopBean = (ShopBean) SpUtils.getObject(App.getInstance(), "list_shopcar");
            if (shopBean == null || shopBean.shopIdList == null)
                shopBean = new ShopBean();
            if (!shopBean.shopIdList.contains(shopid)) {
                shopBean.shopIdList.add(shopid);
                SpUtils.putObject(mContext, "list_shopcar", shopBean);
            }
        } else {
            ShopBean shopBean = (ShopBean) SpUtils.getObject(App.getInstance(), "list_shopcar");
            if (shopBean == null || shopBean.shopIdList == null)
                shopBean = new ShopBean();
            if (shopBean.shopIdList.contains(shopid)) {
                // Boxing to Integer makes List.remove drop the value; remove(int) would treat
                // shopid as an index.
                shopBean.shopIdList.remove(new Integer(shopid));
                SpUtils.putObject(mContext, "list_shopcar", shopBean);
            }
        }
    }

    /**
     * The cart adapter is only refreshed once the sheet has been created.
     */
    private void notifyAdapter() {
        if (goodAdapter != null && searchWaresInfoList != null) {
            goodAdapter.replaceAll(searchWaresInfoList);
        }
        if (shopCarAdapter != null && selectWaresInfolList != null) {
            shopCarAdapter.replaceAll(selectWaresInfolList);
        }
    }

    /**
     * 显示、隐藏购物车详情
     */
    private void showHideBottomSheet() {
        // Unlike showBottomSheet, the row listener set in createBottomSheetView is kept.
        if (bottomSheet == null) {
            bottomSheet = createBottomSheetView();
        }
        if (shopCarAdapter != null && selectWaresInfolList != null) {
            shopCarAdapter.replaceAll(selectWaresInfolList);
        }

        if (searchResultBinding.bottomSheetLayout.isSheetShowing()) {
            searchResultBinding.bottomSheetLayout.dismissSheet();
        } else {
            if(selectWaresInfolList.size() == 0){
                return;
            }
            searchResultBinding.bottomSheetLayout.showWithSheetView(bottomSheet);
        }

    }

    /**
     * Used after the cart is cleared, so an open sheet does not show stale rows.
     */
    private void hideBottomSheet() {
        if (searchResultBinding.bottomSheetLayout.isSheetShowing()) {
            searchResultBinding.bottomSheetLayout.dismissSheet();
        }
    }

    /**
     * 更新shopCar详情
     */
    private void notyfyBottomSheet() {

        if (shopCarAdapter != null && selectWaresInfolList != null) {
            shopCarAdapter.replaceAll(selectWaresInfolList);
        }
        // Closes an open sheet once its last row is removed; a closed sheet is not opened here.
        if (searchResultBinding.bottomSheetLayout.isSheetShowing()) {
            if (selectWaresInfolList == null || selectWaresInfolList.size() <= 0) {
                searchResultBinding.bottomSheetLayout.dismissSheet();
            }
            return;
        }
    }

    private View createBottomSheetView() {
        // The decor view is passed only to supply layout params; attachToRoot is false, and the
        // bottom sheet layout adds the view when it shows it.
        View view = LayoutInflater.from(this).inflate(R.layout.busines_bottom_sheet, (ViewGroup) getWindow().getDecorView(), false);
        rcv_product_item = (RecyclerView) view.findViewById(R.id.rcv_product_item);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        // Fixed size and no nested scrolling suit a list inside the sheet that is refreshed
        // wholesale with replaceAll.
        rcv_product_item.setHasFixedSize(true);
        rcv_product_item.setNestedScrollingEnabled(false);
        rcv_product_item.setLayoutManager(linearLayoutManager);

        TextView clear = (TextView) view.findViewById(R.id.clear);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearAlert();
            }
        });

        shopCarAdapter = new ShopCarAdapter(mContext, R.layout.business_shop_car_item);
        rcv_product_item.setAdapter(shopCarAdapter);
        shopCarAdapter.setOnItemClickListener(new ShopCarAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int operateType, int position) {
                // The row position indexes selectWaresInfolList directly, which holds because
                // replaceAll always receives that same list.
                handlerCarNum(operateType, selectWaresInfolList.get(position), true);
            }
        });
        return view;
    }

    private void clearAlert() {
        // A new builder is made each time; only the positive button clears the cart.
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

    public void clearCart() {
        // Only search results get their counts reset, and the goods list shows them again. The ware
        // list is also emptied; it is read only when filtering in onCreate.
        for (int i = 0;i<searchWaresInfoList.size();i++) {
            searchWaresInfoList.get(i).selectNum = 0;
        }
        // A new list replaces the cart rather than emptying the old one, so lists already handed
        // to adapters or beans keep their entries until notifyAdapter passes the new one.
        selectWaresInfolList = new ArrayList<WaresInfo>();
        selectWaresInfolList.clear();
        allWaresInfoList = new ArrayList<WaresInfo>();
        allWaresInfoList.clear();
        // With an empty cart this resets the footer to the empty state and disables tvPay.
        updateShopCarLayout();
        notifyAdapter();

        hideBottomSheet();
        goodShopCarBean = new GoodShopCarBean();
        // The shop's stored cart becomes an empty bean, matching what handlerCarNum saves for an
        // empty cart.
        SpUtils.putObject(mContext, "list_shopcar"+shopid, goodShopCarBean);
        // The id list is read again here, as handlerCarNum may have stored it since initData; when
        // none was stored, the shared key is not written.
        if (SpUtils.getObject(mContext, "list_shopcar") != null) {
            shopBean = (ShopBean) SpUtils.getObject(mContext, "list_shopcar");
            shopIdList = shopBean.shopIdList;
        }
        if (shopIdList != null) {
            if (shopIdList.contains(shopid)) {
                shopIdList.remove(new Integer(shopid));
                shopBean.shopIdList = shopIdList;
            }
            // The shared bean is saved back even when this shop's id was not in it.
            SpUtils.putObject(mContext, "list_shopcar", shopBean);
        }
    }

    /**
     * Returns the count of the first cart entry with this wareid, ignoring activityid, or 0 when
     * none matches.
     */
    public int getSelectedItemCountById(int wareid) {
        int selectNum = 0;
        for (int i = 0; i < selectWaresInfolList.size(); i++) {
            WaresInfo temp = selectWaresInfolList.get(i);
            if (temp.wareid == wareid) {
                selectNum = temp.selectNum;
                break;
            }
        }
        return selectNum;
    }

    /**
     * Only entries with a positive warecatalogid count, so a ware whose cart entry has catalog id
     * 0 or less reports 0 here.
     */
    public int getSelectedItemCount(WaresInfo waresInfo) {
        int selectNum = 0;
        for (int i = 0; i < selectWaresInfolList.size(); i++) {
            WaresInfo temp = selectWaresInfolList.get(i);
            if (temp.wareid == waresInfo.wareid && temp.warecatalogid > 0) {
                selectNum = temp.selectNum;
                break;
            }
        }
        return selectNum;
    }
    /**
     * 创建动画层
     */
    private ViewGroup createAnimLayout() {
        // A transparent full-window layer is added to the decor view so the ball can move over
        // every other view; each call to setAnim adds a new layer.
        ViewGroup rootView = (ViewGroup) getWindow().getDecorView();
        LinearLayout animLayout = new LinearLayout(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setId(Integer.MAX_VALUE - 1);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }

    /**
     * 将要运动的view 添加到动画层
     */
    private View addViewToAnimLayout(final ViewGroup vg, final View view, int[] location) {
        // The window coordinates become left and top margins, so the ball starts where the add
        // button sits in the window.
        int x = location[0];
        int y = location[1];
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);
        return view;
    }

    /**
     * view的加入动画
     */
    public void setAnim(final View v, int[] startLocation) {
        // A new animation layer is created on every call.
        anim_mask_layout = null;
        anim_mask_layout = createAnimLayout();

        anim_mask_layout.addView(v);//把动画小球添加到动画层
        final View view = addViewToAnimLayout(anim_mask_layout, v, startLocation);
        int[] endLocation = new int[2];// 存储动画结束位置的X、Y坐标
        searchResultBinding.ivShopCar.getLocationInWindow(endLocation);// ivShopCar是购物车图片

        // 计算位移
        int endX = 0 - startLocation[0] + 40;// 动画移动到shopCar的X光标
        int endY = endLocation[1] - startLocation[1];// 动画移动到shopCar的Y光标

        // 动画
        TranslateAnimation translateAnimationX = new TranslateAnimation(0, endX, 0, 0);
        translateAnimationX.setInterpolator(new LinearInterpolator());
        translateAnimationX.setRepeatCount(0);// 动画重复执行的次数
        translateAnimationX.setFillAfter(true);

        TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0, endY);
        translateAnimationY.setInterpolator(new AccelerateInterpolator());
        translateAnimationY.setRepeatCount(0);// 动画重复执行的次数
        translateAnimationY.setFillAfter(true);

        // false keeps each child's own interpolator; the 800 ms set below applies to both moves.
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
                // The ball hides when the flight ends; its layer stays in the decor view.
                v.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 获取显示动画
     */
    private Animation getShowAnimation() {
        // Sharing one interpolator, the subtract button spins twice about its centre, slides in
        // from two widths to the right and fades in over 500 ms.
        AnimationSet set = new AnimationSet(true);

        RotateAnimation rotateAnimation = new RotateAnimation(0, 720, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        set.addAnimation(rotateAnimation);

        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 2f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        set.addAnimation(translateAnimation);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        set.addAnimation(alphaAnimation);

        set.setDuration(500);// 动画的执行时间
        return set;
    }

    /**
     * 获取隐藏动画
     */
    private Animation getHiddenAnimation() {
        // Mirror of getShowAnimation: it spins, slides out two widths to the right and fades out
        // over 500 ms.
        AnimationSet set = new AnimationSet(true);

        RotateAnimation rotateAnimation = new RotateAnimation(0, 720, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        set.addAnimation(rotateAnimation);

        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 2f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        set.addAnimation(translateAnimation);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        set.addAnimation(alphaAnimation);

        set.setDuration(500);// 动画的执行时间
        return set;
    }

    private void updateShopCarLayout() {
        // Zero-count entries are dropped first so they add nothing to the count or total.
        for (int i = 0; selectWaresInfolList != null && i < selectWaresInfolList.size(); i++) {
            WaresInfo selectItem = selectWaresInfolList.get(i);
            if (selectItem.selectNum <= 0) {
                selectWaresInfolList.remove(selectItem);
            }
        }

        int count = 0;
        totleMoney = 0.0;
        for (int i = 0; selectWaresInfolList != null && i < selectWaresInfolList.size(); i++) {
            WaresInfo selectItem = selectWaresInfolList.get(i);
            count += selectItem.selectNum;
            // A negative wareid takes the activity price; otherwise the price string is parsed,
            // and one that does not parse throws NumberFormatException. For example, two wares at
            // "12.5" and one with wareid -3 at activity price 8 give count 3 and total 33.0, shown
            // as 33.00.
            totleMoney += (selectItem.wareid < 0 ? selectItem.getActivityprice() : Double.parseDouble(selectItem.price)) * selectItem.selectNum;
        }

        if (selectWaresInfolList != null && selectWaresInfolList.size() > 0) {
            searchResultBinding.ivShopCar.setBackgroundResource(R.mipmap.icon_gouwuche);
            searchResultBinding.tvShopCarTotal.setText(Html.fromHtml("<font size=18 color=#ff6750 b>￥" + df.format(totleMoney) + "</font>"+"<br><font size=15 color=#999999>另需配送费"+express+"元</font>"));
            searchResultBinding.tvShopCarCount.setVisibility(View.VISIBLE);
            searchResultBinding.tvShopCarCount.setText("" + count);
            // Checkout opens only once the total reaches delivery; below it, tvPay shows the
            // shortfall, such as 5.0 for a delivery of 20 and a total of 15.
            if (totleMoney >= delivery) {
                searchResultBinding.tvPay.setClickable(true);
                searchResultBinding.tvPay.setText("去结算");
                searchResultBinding.tvPay.setBackgroundColor(getResources().getColor(R.color.colorAccent));
            } else {
                searchResultBinding.tvPay.setClickable(false);
                searchResultBinding.tvPay.setText("还差￥" + (delivery - totleMoney) + "起送");
                searchResultBinding.tvPay.setBackgroundColor(getResources().getColor(R.color.colorScreen));
            }
        } else {
            // Empty-cart footer: the icon switches, the count badge hides and tvPay stays
            // disabled, showing the delivery minimum.
            searchResultBinding.ivShopCar.setBackgroundResource(R.mipmap.icon_gouwuche_empty);
            searchResultBinding.tvShopCarCount.setVisibility(View.GONE);
            searchResultBinding.tvShopCarTotal.setText("未选购商品");
            searchResultBinding.tvShopCarTotal.setTextColor(getResources().getColor(R.color.hint_color));
            searchResultBinding.tvPay.setClickable(false);
            searchResultBinding.tvPay.setText("￥" + delivery + "起送");
            searchResultBinding.tvPay.setBackgroundColor(getResources().getColor(R.color.colorScreen));
        }
    }

}
