/*
 * Drives a four-tab filter bar for a nearby-shop list: sort, sales, nearby and activity.
 * ButterKnife routes each tab's click to a click method. That method first resets every tab to its
 * idle look, then applies the tab's highlight if it has one, and finally reports one of the
 * NEARY_BUSINE_* codes to the registered listener. Only the sort and activity tabs get an orange
 * colour and an up arrow; the sales and nearby tabs only reset and report. The labels of the sort
 * and activity tabs can be replaced from outside through the two text setters.
 */
package com.yw.zaodao.qqxs.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;

/**
 * Descb:附近商家顶部
 */

public class CusNearyBusineTop extends LinearLayout {
    // 点击排序
    public static final int NEARY_BUSINE_SORT = 2;
    // 点击销量
    public static final int NEARY_BUSINE_SALE = 3;
    // 点击附近
    public static final int NEARY_BUSINE_NEARBY = 4;
    // 点击活动
    public static final int NEARY_BUSINE_ACTS = 5;

    public CusNearyBusineTop(Context context) {
        this(context, null);
    }

    public CusNearyBusineTop(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the tab layout into this view and binds the fields and click handlers; the shorter
     * constructors forward here.
     */
    public CusNearyBusineTop(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.view_cus_neary_busine_top, this);
        ButterKnife.bind(this, view);
    }

    // 排序
    @BindView(R.id.tv_cus_neary_top_sort)
    TextView tvCusNearyTopSort;
    @BindView(R.id.iv_cus_neary_top_sort_arrow)
    ImageView ivCusNearyTopSortArrow;
    @BindView(R.id.ll_cus_neary_top_sort)
    LinearLayout llCusNearyTopSort;
    @OnClick(R.id.ll_cus_neary_top_sort)
    public void clickSort(View view) {
        // 排序点击事件
        initializeView();
        // Resetting before highlighting keeps only one tab looking active. For example, tapping
        // sort after activity returns activity to text_color with the screen icon.
        setSortView();
    }

    // 销量
    @BindView(R.id.tv_cus_neary_top_sale_amount)
    TextView tvCusNearyTopSaleAmount;
    @BindView(R.id.ll_cus_neary_top_sale_amount)
    LinearLayout llCusNearyTopSaleAmount;
    @OnClick(R.id.ll_cus_neary_top_sale_amount)
    public void clickSaleAmount(View view) {
        // 销量点击事件
        initializeView();
        setAmount();
    }

    // 附近
    @BindView(R.id.tv_cus_neary_top_near)
    TextView tvCusNearyTopNear;
    @BindView(R.id.ll_cus_neary_top_near)
    LinearLayout llCusNearyTopNear;
    @OnClick(R.id.ll_cus_neary_top_near)
    public void clickNearby(View view) {
        initializeView();
        setNearbyView();
    }

    // 活动
    @BindView(R.id.tv_cus_neary_top_activity)
    TextView tvCusNearyTopActivity;
    @BindView(R.id.iv_cus_neary_top_activity)
    ImageView ivCusNearyTopActivity;
    @BindView(R.id.ll_cus_neary_top_activity)
    LinearLayout llCusNearyTopActivity;
    @OnClick(R.id.ll_cus_neary_top_activity)
    public void clickActivity(View view) {
        initializeView();
        setActivitys();
    }

    /**
     * 视图初始化
     */
    public void initializeView() {
        // Returns all four labels to text_color. The method is public, so a caller can clear a
        // highlight without triggering a callback.
        tvCusNearyTopSort.setTextColor(App.getInstance().getResources().getColor(R.color.text_color));
        tvCusNearyTopNear.setTextColor(App.getInstance().getResources().getColor(R.color.text_color));
        tvCusNearyTopSaleAmount.setTextColor(App.getInstance().getResources().getColor(R.color.text_color));
        tvCusNearyTopActivity.setTextColor(App.getInstance().getResources().getColor(R.color.text_color));

        // Restores the default icons of the two tabs that have icons; the sales and nearby tabs
        // have none to reset.
        ivCusNearyTopSortArrow.setImageResource(R.drawable.icon_home_blackunder);
        ivCusNearyTopActivity.setImageResource(R.drawable.icon_screen);
    }

    private void setNearbyView() {
        callMonitor(NEARY_BUSINE_NEARBY);
    }

    /**
     * Highlights the sort tab and reports code 2.
     */
    private void setSortView() {
        tvCusNearyTopSort.setTextColor(App.getInstance().getResources().getColor(R.color.orange_text_color));
        ivCusNearyTopSortArrow.setImageResource(R.drawable.icon_home_orangeup);
        callMonitor(NEARY_BUSINE_SORT);
    }

    private void setAmount() {
        callMonitor(NEARY_BUSINE_SALE);
    }

    /**
     * Highlights the activity tab with the same orange up arrow used by sort and reports code 5.
     */
    private void setActivitys() {
        tvCusNearyTopActivity.setTextColor(App.getInstance().getResources().getColor(R.color.orange_text_color));
        ivCusNearyTopActivity.setImageResource(R.drawable.icon_home_orangeup);
        callMonitor(NEARY_BUSINE_ACTS);
    }

    public void setSortText(String content) {
        tvCusNearyTopSort.setText(content);
    }

    public void setActivitysText(String content) {
        tvCusNearyTopActivity.setText(content);
    }

    /**
     * Does nothing when no listener is set, so taps before setNearyBusineTopListener only change
     * the look.
     */
    private void callMonitor(int TYPE) {
        if (nearyBusineTopListener != null) {
            nearyBusineTopListener.nearyBusineTopYesCallback(TYPE);
        }
    }

    /**
     * This is a single listener slot: setting a new listener replaces the old one, and null turns
     * callbacks off.
     */
    NearyBusineTopListener nearyBusineTopListener;

    public void setNearyBusineTopListener(NearyBusineTopListener busineTopListener) {
        nearyBusineTopListener = busineTopListener;
    }

    /**
     * Receives 2 for sort, 3 for sales, 4 for nearby and 5 for activity, once per tap that reaches
     * the click method.
     */
    public interface NearyBusineTopListener {
        void nearyBusineTopYesCallback(int TYPE);
    }
}
