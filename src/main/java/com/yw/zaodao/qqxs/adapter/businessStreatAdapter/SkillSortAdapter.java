/*
 * Renders one sticky header row of sort and filter tabs and turns a tab tap into one of three
 * drop-down pop-ups. A tap records the pending pop-up in popwindowPos. If the list's first visible
 * position is already 5 or 6, the pop-up opens at once. Otherwise the list scrolls toward position
 * 5, and the scroll listener opens the pending pop-up once scrolling goes idle. Each pop-up is
 * built on first use and reused; it writes the picked value into a public field and then notifies
 * the SkillSortListener.
 */
package com.yw.zaodao.qqxs.adapter.businessStreatAdapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.yw.zaodao.qqxs.base.BaseFragment;
import com.yw.zaodao.qqxs.models.bean.CommonBean;
import com.yw.zaodao.qqxs.util.LogUtil;
import com.yw.zaodao.qqxs.widget.CusBusiSkillsTop;
import com.yw.zaodao.qqxs.widget.CusListSelectPopwindow;
import com.yw.zaodao.qqxs.widget.CusScreenPopwindow;

import java.util.ArrayList;
import java.util.List;

public class SkillSortAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private BaseFragment fragment;
    private static final String TAG = "SkillSortAdapter";
    private boolean noFirstClickTitle = false;
    private int isSelected = 0;
    private boolean mIsRefreshing = false;
    private boolean more = false;
    private VirtualLayoutManager virtualLayoutManager;
    private RecyclerView recyclerView;
    public SkillSortAdapter(BaseFragment fragment, VirtualLayoutManager virtualLayoutManager, RecyclerView recyclerView){
        this.fragment = fragment;
        this.virtualLayoutManager = virtualLayoutManager;
        this.recyclerView = recyclerView;
        // Fires on every idle state, including user scrolls, but acts only while popwindowPos is
        // 1, 2 or 3; each show method resets it to -1, so a pending request is used up by the
        // first idle state.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE){ // 当不滚动时
                    switch (popwindowPos){
                        case 1:
                            showIntelligencePopwindow(itemView);
                            break;
                        case 2:
                            showScreenPopwindow(itemView);
                            break;
                        case 3:
                            showServicePopwindow(itemView);
                            break;
                    }
                }
            }
        });
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Keeps this single header pinned once the list scrolls past it, so the pop-ups drop down
        // from a fixed anchor.
        StickyLayoutHelper gridLayoutHelper = new StickyLayoutHelper();
        return gridLayoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder wraps a new CusBusiSkillsTop; viewType is ignored because the adapter has
        // only one row.
        return new SortHolder(new CusBusiSkillsTop(fragment.getContext()));
    }

    /**
     * Last bound header view, which the scroll listener uses as the pop-up anchor; it is null
     * until the first bind.
     */
    View itemView;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        itemView = holder.itemView;
        if (holder instanceof SortHolder){
            ((CusBusiSkillsTop) holder.itemView).setBusiSkillTopListener(new CusBusiSkillsTop.BusiSkillsTopListener() {
                @Override
                public void busiSkillsTopYesCallback(int type) {
                    LogUtil.e(TAG, virtualLayoutManager.findFirstVisibleItemPosition()+"");
                    switch (type){
                        case 2:  // 智能排序
                            popwindowPos = 1;
                            // A first visible position of 5 or 6 opens the pop-up now; for
                            // example, a first visible position of 2 calls
                            // smoothMoveToPosition(5), and the idle callback opens the pop-up
                            // afterwards.
                            if (virtualLayoutManager.findFirstVisibleItemPosition() == 6 || virtualLayoutManager.findFirstVisibleItemPosition() == 5)
                                showIntelligencePopwindow(holder.itemView);
                            else
                                smoothMoveToPosition(5);
                            break;
                        case 3:  // 筛选排序
                            popwindowPos = 2;
                            if (virtualLayoutManager.findFirstVisibleItemPosition() == 6 || virtualLayoutManager.findFirstVisibleItemPosition() == 5)
                                showScreenPopwindow(holder.itemView);
                            else
                                smoothMoveToPosition(5);
                            break;
                        case 4:  // 服务排序
                            popwindowPos = 3;
                            if (virtualLayoutManager.findFirstVisibleItemPosition() == 6 || virtualLayoutManager.findFirstVisibleItemPosition() == 5)
                                showServicePopwindow(holder.itemView);
                            else
                                smoothMoveToPosition(5);
                            break;
                    }
                }
            });
        }
    }

    /**
     * 弹出框位置，
     */
    private int popwindowPos = -1;

    @Override
    public int getItemCount() {
        // Always a single header row.
        return 1;
    }

    /**
     * Plain holder; all behaviour lives in the CusBusiSkillsTop it wraps.
     */
    class SortHolder extends RecyclerView.ViewHolder{
        public SortHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * 移动到指定位置
     * @param position
     */
    private void smoothMoveToPosition(int position) {
        // 第一个可见位置
        int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));

        // 最后一个可见位置
        int lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));

        // firstItem and lastItem are the layout positions of the first and last attached children;
        // a target outside that range has no attached view to measure, so smoothScrollToPosition
        // is used to bring it into view.
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之间
            int movePosition = position - firstItem;
            // A visible target is scrolled by its child's top so it lands at the top; e.g.
            // firstItem 2 and position 5 give child index 3, and a top of 420 px scrolls by 420.
            // The range check keeps getChildAt within the attached children.
            if (movePosition >= 0 && movePosition < recyclerView.getChildCount()) {
                int top = recyclerView.getChildAt(movePosition).getTop();
                recyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            recyclerView.smoothScrollToPosition(position);
        }
    }

    /**
     * 智能排序
     */
    CusListSelectPopwindow intelligencePopwindow;
    public int sortType = 0; // 智能排序类型
    /**
     * Builds the two-option pop-up once and reuses it; its listener keeps the itemView passed on
     * that first call, so later picks update that view.
     */
    private void showIntelligencePopwindow(View itemView){
        // Clearing the pending request first stops the next idle scroll state from reopening this
        // pop-up.
        popwindowPos = -1;
        if (intelligencePopwindow == null){
            List<CommonBean> commonBeanList = new ArrayList<>();
            commonBeanList.add(new CommonBean("智能排序"));
            commonBeanList.add(new CommonBean("最新发布"));
            intelligencePopwindow = new CusListSelectPopwindow(fragment.getContext(), commonBeanList);
            intelligencePopwindow.setListSelectPopListener(new CusListSelectPopwindow.ListSelectPopListener() {
                @Override
                public void listSelectPopCallback(int pos, String name) {
                    // Stores the chosen index in the public field, then reports the index and
                    // label outward and shows the label in the header tab.
                    sortType = pos;
                    intelligencePopwindow.dismiss();
                    if (skillSortListener != null) skillSortListener.skillSortCallback(pos, name);
                    ((CusBusiSkillsTop)itemView).setIntelligent(name);
                }

                // Runs when the pop-up reports its dismissal and resets the header tabs through
                // initializeView.
                @Override
                public void dismiss() {
                    ((CusBusiSkillsTop)itemView).initializeView();
                }
            });
        }
        // Anchors the pop-up directly below the header view.
        intelligencePopwindow.showAsDropDown(itemView);
    }

    /**
     * 筛选排序
     */
    CusScreenPopwindow screenPopwindow;
    /**
     * The four filters start as "0" and hold the last values the screen pop-up returned.
     */
    public String sexFilter = "0"; // 筛选
    public String ageFilter = "0"; // 筛选
    public String rangeFilter = "0"; // 筛选
    public String authenFilter = "0"; // 筛选
    private void showScreenPopwindow(View itemView){
        popwindowPos = -1;
        if (screenPopwindow == null){
            screenPopwindow = new CusScreenPopwindow(fragment.getContext());
            screenPopwindow.setCusScreenPopwindowPopwindow(new CusScreenPopwindow.CusScreenPopwindowPopwindow() {
                @Override
                public void cusScreenPopwindowPopwindowCallback(String sex, String age, String range, String authen) {
                    sexFilter = sex;
                    ageFilter = age;
                    rangeFilter = range;
                    authenFilter = authen;
                    screenPopwindow.dismiss();
                    if (skillSortListener != null) skillSortListener.skillSortCallback(0, "");
                }

                @Override
                public void dismiss() {
                    ((CusBusiSkillsTop)itemView).initializeView();
                }
            });
        }
        screenPopwindow.showAsDropDown(itemView);
    }

    /**
     * 服务排序
     */
    CusListSelectPopwindow serverPopwindow;
    /**
     * Index of the picked service option, 0 to 2, written when the service pop-up reports a pick.
     */
    public int serviceType = 0; // 服务排序
    private void showServicePopwindow(View itemView){
        popwindowPos = -1;
        // Same build-once pattern as the sort pop-up, with three options.
        if (serverPopwindow == null){
            List<CommonBean> commonBeanList = new ArrayList<>();
            commonBeanList.add(new CommonBean("不限"));
            commonBeanList.add(new CommonBean("线上服务"));
            commonBeanList.add(new CommonBean("线下服务"));
            serverPopwindow = new CusListSelectPopwindow(fragment.getContext(), commonBeanList);
            serverPopwindow.setListSelectPopListener(new CusListSelectPopwindow.ListSelectPopListener() {
                @Override
                public void listSelectPopCallback(int pos, String name) {
                    // Saves the index, closes the pop-up, notifies the listener and writes the
                    // label into the header's service tab.
                    serviceType = pos;
                    serverPopwindow.dismiss();
                    if (skillSortListener != null) skillSortListener.skillSortCallback(pos, name);
                    ((CusBusiSkillsTop)itemView).setService(name);
                }

                @Override
                public void dismiss() {
                    ((CusBusiSkillsTop)itemView).initializeView();
                }
            });
        }
        serverPopwindow.showAsDropDown(itemView);
    }

    private SkillSortListener skillSortListener;
    /**
     * Returns this so it can be chained after the constructor; while no listener is set, picks
     * still update the fields but nothing is reported.
     */
    public SkillSortAdapter setSkillSortListener(SkillSortListener skillSortListener) {
        this.skillSortListener = skillSortListener;
        return this;
    }

    /**
     * Receives the picked index and label from either list pop-up, or 0 and an empty string after
     * the filter pop-up.
     */
    public interface SkillSortListener{
        void skillSortCallback(int pos, String name);
    }



}
