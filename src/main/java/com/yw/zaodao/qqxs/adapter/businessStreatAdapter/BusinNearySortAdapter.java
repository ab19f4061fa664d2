/*
 * Runs a one-item sticky sort and filter bar inside a vlayout list. Taps on the bar do one of two
 * things: report a sort choice straight to BusinNearySelectListener, or open one of two dropdown
 * popup lists. When a popup is requested while the first visible position is not 5 or 6, the list
 * first smooth-scrolls to position 5 and stores the request in popwindowPos, and the scroll
 * listener opens the popup once scrolling goes idle. Selections update ranktype or shopactivityid,
 * which callers read through the getters, and update the bar's label text.
 */
package com.yw.zaodao.qqxs.adapter.businessStreatAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.models.bean.CommonBean;
import com.yw.zaodao.qqxs.util.LogUtil;
import com.yw.zaodao.qqxs.widget.CusListSelectPopwindow;
import com.yw.zaodao.qqxs.widget.CusNearyBusineTop;

import java.util.ArrayList;
import java.util.List;

public class BusinNearySortAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private final static String TAG = "BusinNearySortAdapter";
    Context mContext;
    private BusinNearySelectListener businNearySelectListener;

    CusListSelectPopwindow businCompositePopwindow;
    CusListSelectPopwindow businActivitysPopwindow;

    /**
     * The bound header view, recorded in onBindViewHolder; the scroll listener uses it as the
     * anchor for a deferred popup.
     */
    View itemView;
    VirtualLayoutManager virtualLayoutManager;
    RecyclerView recyclerView;

    /**
     * Stays empty until an item is picked in the activity popup, which stores its one-based
     * position as text, e.g. the third item gives "3".
     */
    String shopactivityid = "";
    /**
     * The composite popup writes its zero-based position here (0 to 2); the direct buttons write
     * "3" or "4".
     */
    String ranktype = "0";/** 0 综合排序 1 评分最高 2 起送价最低 3 销量最高 4 距离最近 */

    /**
     * popwindowPos -1:无 1:综合排序 2:活动
     */
    int popwindowPos = -1;

    public String getShopActivityId() {
        return shopactivityid;
    }

    public String getRanktype() {
        return ranktype;
    }


    public BusinNearySortAdapter(final Context mContext, VirtualLayoutManager virtualLayoutManager, RecyclerView recyclerView) {
        this.mContext = mContext;
        this.virtualLayoutManager = virtualLayoutManager;
        this.recyclerView = recyclerView;

        // show the pending popup once scrolling has stopped
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Only the idle state acts: a pending value of 1 or 2 opens the matching popup, and -1
            // does nothing.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    switch (popwindowPos) {
                        case 1:
                            showBusinCompositePopwindow(itemView);
                            break;
                        case 2:
                            showBusinActivitysPopwindows(itemView);
                            break;
                    }
                }
            }
        });

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The sticky helper keeps the bar pinned at the top while the content below it scrolls.
        StickyLayoutHelper stickyLayoutHelper = new StickyLayoutHelper();
        return stickyLayoutHelper;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The bar is built in code rather than inflated; viewType is ignored because getItemCount
        // returns 1.
        CusNearyBusineTop cusNearyBusineTop = new CusNearyBusineTop(mContext);
        return new Holder(cusNearyBusineTop);

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof Holder) {
            // The scroll listener needs this anchor. Each bind replaces the previous tap listener
            // on the bar.
            itemView = holder.itemView;
            CusNearyBusineTop cusNearyBusineTop = (CusNearyBusineTop) holder.itemView;
            cusNearyBusineTop.setNearyBusineTopListener(new CusNearyBusineTop.NearyBusineTopListener() {
                @Override
                public void nearyBusineTopYesCallback(int type) {

                    // Debug output of the first visible position.
                    LogUtil.e(TAG, virtualLayoutManager.findFirstVisibleItemPosition() + "");

                    // Codes 2 and 5 open popups and codes 3 and 4 apply a sort directly; any other
                    // code is ignored.
                    switch (type) {
                        case 2: // 综合排序
                            popwindowPos = 1;
                            // A first visible position of 5 or 6 counts as the bar already being
                            // in place, so the popup opens now. Otherwise the list scrolls to 5,
                            // and the stored popwindowPos lets the idle callback open it later.
                            if (virtualLayoutManager.findFirstVisibleItemPosition() == 6 || virtualLayoutManager.findFirstVisibleItemPosition() == 5) {
                                showBusinCompositePopwindow(holder.itemView);
                            }else{
                                smoothMoveToPosition(5);
                            }
                            break;
                        case 4: // 距离最近
                            // Direct sorts pass -1 as pos because no popup item is involved.
                            ranktype = "4";
                            if (businNearySelectListener != null) {
                                businNearySelectListener.businNearySortCallback(4, -1, "距离最近");
                            }
                            break;
                        case 3: // 销量最高
                            ranktype = "3";
                            if (businNearySelectListener != null) {
                                businNearySelectListener.businNearySortCallback(3, -1, "销量最高");
                            }
                            break;
                        case 5: // 活动
                            popwindowPos = 2;
                            if (virtualLayoutManager.findFirstVisibleItemPosition() == 6 || virtualLayoutManager.findFirstVisibleItemPosition() == 5) {
                                showBusinActivitysPopwindows(holder.itemView);
                            }else{
                                smoothMoveToPosition(5);
                            }
                            break;
                    }
                }
            });

        }
    }


    /**
     * There are three cases, based on the range of attached children. If n lies inside that range,
     * the list scrolls by that child's top so it lands at the top edge; e.g. with first 2, last 8
     * and n 5, movePosition is 3 and the list scrolls by child 3's top. If n is outside the range,
     * smoothScrollToPosition only brings it into view.
     */
    private void smoothMoveToPosition(int n) {
        int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        if (n < firstItem ){
            recyclerView.smoothScrollToPosition(n);
        }else if ( n <= lastItem ){
            int movePosition = n - firstItem;
            // This guards against the child index falling outside the attached children.
            if (movePosition >= 0 && movePosition < recyclerView.getChildCount()) {
                int top = recyclerView.getChildAt(movePosition).getTop();
                recyclerView.smoothScrollBy(0, top);
            }
        }else{
            recyclerView.smoothScrollToPosition(n);
        }
    }



    @Override
    public int getItemCount() {
        // The adapter holds a single item, the bar itself.
        return 1;
    }

    class Holder extends RecyclerView.ViewHolder {

        public Holder(View itemView) {
            super(itemView);
        }
    }

    private void showBusinCompositePopwindow(final View itemView) {
        // The popup is built on first use and reused after that, so the item list and the listener
        // are set only once.
        if (businCompositePopwindow == null) {
            List<CommonBean> activityList = new ArrayList<>();
            activityList.add(new CommonBean("综合排序", R.drawable.default_sort_0, R.drawable.selected_sort_0));
            activityList.add(new CommonBean("评分最高", R.drawable.default_sort_1, R.drawable.selected_sort_1));
            activityList.add(new CommonBean("起送价最低", R.drawable.default_sort_2, R.drawable.selected_sort_2));

            businCompositePopwindow = new CusListSelectPopwindow(mContext, activityList);
            businCompositePopwindow.setListSelectPopListener(new CusListSelectPopwindow.ListSelectPopListener() {
                @Override
                public void listSelectPopCallback(int pos, String title) {
                    // pos is zero-based, so picking the third item gives ranktype "2". Callback
                    // type 0 marks a choice made in a popup.
                    ranktype = pos + "";
                    businCompositePopwindow.dismiss();

                    if (businNearySelectListener != null) {
                        businNearySelectListener.businNearySortCallback(0, pos, title);
                    }
                    ((CusNearyBusineTop) itemView).setSortText(title);
                }

                @Override
                public void dismiss() {
                    ((CusNearyBusineTop) itemView).initializeView();
                }
            });
        }
        businCompositePopwindow.showAsDropDown(itemView);
        // Clears the pending request after showing the popup, whether it opened directly or after
        // a scroll.
        popwindowPos = -1;
    }

    /** 活动筛选, shopactivityid 为 1 - 7 */
    private void showBusinActivitysPopwindows(final View itemView) {
        if (businActivitysPopwindow == null) {
            List<CommonBean> activityList = new ArrayList<>();
            activityList.add(new CommonBean("满减优惠", R.drawable.icon_activity_0, R.drawable.icon_activity_0));
            activityList.add(new CommonBean("折扣商品", R.drawable.icon_activity_1, R.drawable.icon_activity_1));
            activityList.add(new CommonBean("满赠活动", R.drawable.icon_activity_2, R.drawable.icon_activity_2));
            activityList.add(new CommonBean("买赠活动", R.drawable.icon_activity_3, R.drawable.icon_activity_3));
            activityList.add(new CommonBean("秒杀活动", R.drawable.icon_activity_4, R.drawable.icon_activity_4));
            activityList.add(new CommonBean("抢购活动", R.drawable.icon_activity_5, R.drawable.icon_activity_5));
            activityList.add(new CommonBean("优惠活动", R.drawable.icon_activity_0, R.drawable.icon_activity_0));

            businActivitysPopwindow = new CusListSelectPopwindow(mContext, activityList);
            businActivitysPopwindow.setListSelectPopListener(new CusListSelectPopwindow.ListSelectPopListener() {
                @Override
                public void listSelectPopCallback(int pos, String title) {
                    // This maps positions 0 to 6 onto ids 1 to 7. The listener also receives the
                    // one-based value, unlike the composite popup, which passes its zero-based
                    // pos.
                    shopactivityid = (pos+1)+"";
                    businActivitysPopwindow.dismiss();

                    if (businNearySelectListener != null)
                        businNearySelectListener.businNearySortCallback(0, (pos+1), title);

                    ((CusNearyBusineTop) itemView).setActivitysText(title);
                }
                @Override
                public void dismiss() {
                    ((CusNearyBusineTop) itemView).initializeView();
                }
            });
        }
        businActivitysPopwindow.showAsDropDown(itemView);
        popwindowPos = -1;
    }

    /** type 0 弹窗选择 3 销量最高 4 距离最近 */
    public interface BusinNearySelectListener {
        void businNearySortCallback(int type, int pos, String title);
    }
    /**
     * Returns this for chaining. Every call site checks for null, so without a listener,
     * selections still update ranktype, shopactivityid and the labels.
     */
    public BusinNearySortAdapter setBusinNearySortListener(BusinNearySelectListener businNearySelectListener) {
        this.businNearySelectListener = businNearySelectListener;
        return this;
    }
}
