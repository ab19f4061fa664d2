/*
 * Filter bar for a merchant list, with four clickable tabs and a drop-down list panel shown over a
 * dimmed mask. Tab clicks only report an index from 0 to 3 to OnFilterClickListener. The caller
 * then opens or closes the panel through showFilterLayout, which fills the right-hand list with
 * sort or activity entries from the BizFilterData given to setFilterData. Choosing an entry stores
 * it as the selection, writes its key into the tab title, hides the panel and notifies the
 * matching item listener. isShowing, panelHeight and the two selected entities carry state between
 * show, hide and later openings.
 */
package com.yw.zaodao.qqxs.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.adapter.FilterActivityAdapter;
import com.yw.zaodao.qqxs.adapter.FilterBizAdapter;
import com.yw.zaodao.qqxs.models.bean.BizFilterData;
import com.yw.zaodao.qqxs.models.bean.BizFilterEntity;

/**
 * 商家的筛选标题栏
 *
 */

public class BizFilterView extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.tv_sale_amount)
    TextView tvSaleAmount;
    @BindView(R.id.tv_near)
    TextView tvNearest;
    @BindView(R.id.iv_sort_arrow)
    ImageView ivSortArrow;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.ll_sale_amount)
    LinearLayout llSaleAmount;
    @BindView(R.id.ll_near)
    LinearLayout llNear;
    @BindView(R.id.ll_head_layout)
    LinearLayout llHeadLayout;
    @BindView(R.id.view_mask_bg)
    View viewMaskBg;
    @BindView(R.id.lv_left)
    ListView lvLeft;
    @BindView(R.id.lv_right)
    ListView lvRight;
    @BindView(R.id.ll_content_list_view)
    LinearLayout llContentListView;
    @BindView(R.id.fl_filter)
    FrameLayout fl_filter;
    @BindView(R.id.tv_activity)
    TextView tvActivity;
    @BindView(R.id.iv_activity)
    ImageView ivActivity;
    @BindView(R.id.ll_activity)
    LinearLayout llActivity;

    private Context mContext;
    /**
     * Index of the last tab clicked, 0 to 3 in onClick order, or -1 before any click.
     */
    private int filterPosition = -1;

    private BizFilterData bizFilterData;
    /**
     * Entries selected in the sort and activity lists. They are kept across openings so the
     * adapter highlights the previous choice, and they default to the first entry on the first
     * opening.
     */
    private BizFilterEntity selectedSortEntity;
    private BizFilterEntity selectedActivityEntity;

    private boolean isShowing = false;
    /**
     * Measured height of the list panel, set at the first layout after each show and used by hide
     * as the off-screen offset; it is 0 until the panel has been laid out once.
     */
    private int panelHeight;

    /**
     * Supplied by setFilterData and used for colors and adapters; it must be set before position 0
     * or 3 is opened.
     */
    private Activity mActivity;

    private OnFilterClickListener onFilterClickListener;
    private OnItemFilterClickListener onItemFilterClickListener;
    private OnItemSortClickListener onItemSortClickListener;
    private boolean isStickyTop = false;

    public interface OnFilterClickListener {
        /**
         * 筛选选项点击
         *
         * @param position
         */
        void onFilterClick(int position);
    }

    public interface OnItemFilterClickListener {
        /***
         * 筛选菜单选项点击
         *
         * @param entity
         */
        void onItemFilterClick(BizFilterEntity entity);
    }

    public interface OnItemSortClickListener {
        /**
         * 排序菜单选项点击
         *
         * @param entity
         */
        void onItemSortClick(BizFilterEntity entity);
    }

    public BizFilterView(Context context) {
        super(context);
        init(context);
    }

    public BizFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BizFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // The layout is inflated with this view as its parent, so its children become children of
        // the bar before ButterKnife binds them.
        View view = LayoutInflater.from(context).inflate(R.layout.view_biz_filter_layout, this);
        ButterKnife.bind(this, view);
        initData();
        initView();
        initListener();
    }

    private void initListener() {
        llSort.setOnClickListener(this);
        llSaleAmount.setOnClickListener(this);
        llNear.setOnClickListener(this);
        llActivity.setOnClickListener(this);
        viewMaskBg.setOnClickListener(this);
    }

    private void initView() {
        // The mask and the list panel start hidden until show() is called.
        viewMaskBg.setVisibility(GONE);
        llContentListView.setVisibility(GONE);
    }

    private void initData() {

    }

    /**
     * 显示筛选标题选择
     *
     * @param position
     */
    public void showFilterLayout(int position) {
        // Resetting first clears any tab highlight. An open panel then closes whatever position is
        // passed, so tapping another tab while the panel is open only closes it.
        resetFilterStatus();
        if (isShowing) {
            hide();
        } else {
            // Positions 1 and 2 set no list, so the panel opens with whatever adapter lvRight
            // already holds.
            switch (position) {
                case 0:
                    setSortAdapter();
                    break;
                case 3:
                    setActivityAdapter();
                    break;
                default:
                    break;
            }
            show();
        }
    }

    /**
     * 设置商家筛选弹出后展示活动适配器
     */
    private void setActivityAdapter() {
        tvActivity.setTextColor(mActivity.getResources().getColor(R.color.orange_text_color));
        ivActivity.setImageResource(R.drawable.icon_screen);
        lvLeft.setVisibility(GONE);
        lvRight.setVisibility(VISIBLE);
        // The first opening selects the first activity entry; an empty activity list makes get(0)
        // throw.
        if (selectedActivityEntity == null) {
            selectedActivityEntity = bizFilterData.getActivityList().get(0);
        }
        // A new adapter is built on every opening, and the click listener captures that instance
        // so its highlight follows the choice.
        final FilterActivityAdapter adapter = new FilterActivityAdapter(mActivity, bizFilterData.getActivityList());
        lvRight.setAdapter(adapter);
        adapter.setSelectedEntity(selectedActivityEntity);
        lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked row position indexes the activity list directly. The panel is hidden
                // before the callback runs.
                selectedActivityEntity = bizFilterData.getActivityList().get(position);
                tvActivity.setText(bizFilterData.getActivityList().get(position).getKey());
                adapter.setSelectedEntity(selectedActivityEntity);
                hide();
                if (onItemFilterClickListener != null) {
                    onItemFilterClickListener.onItemFilterClick(selectedActivityEntity);
                }
            }
        });
    }

    private void setSortAdapter() {
        tvSort.setTextColor(mActivity.getResources().getColor(R.color.orange_text_color));
        ivSortArrow.setImageResource(R.drawable.icon_home_orangeup);
        lvLeft.setVisibility(GONE);
        lvRight.setVisibility(VISIBLE);
        if (selectedSortEntity == null) {
            // The first opening selects the first sort entry; an empty list makes get(0) throw.
            selectedSortEntity = bizFilterData.getIntegratedList().get(0);
        }
        final FilterBizAdapter filterSortAdapter = new FilterBizAdapter(mActivity, bizFilterData.getIntegratedList());
        lvRight.setAdapter(filterSortAdapter);
        filterSortAdapter.setSelectedEntity(selectedSortEntity);
        lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes the sort list directly. As with activities, the panel
                // hides before the sort listener is told.
                selectedSortEntity = bizFilterData.getIntegratedList().get(position);
                tvSort.setText(bizFilterData.getIntegratedList().get(position).getKey());
                filterSortAdapter.setSelectedEntity(selectedSortEntity);
                hide();
                if (onItemSortClickListener != null) {
                    onItemSortClickListener.onItemSortClick(selectedSortEntity);
                }
            }
        });
    }

    /**
     * 显示筛选列表
     */
    private void show() {
        isShowing = true;
        viewMaskBg.setVisibility(VISIBLE);
        // Drawable alpha 200 of 255 only partly dims the content behind the mask.
        viewMaskBg.getBackground().setAlpha(200);
        llContentListView.setVisibility(VISIBLE);
        // The panel's height is not known until it has been laid out after becoming visible, so
        // the slide-in waits for the next global layout.
        llContentListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed first so the animation runs once per show, not on every
                // later layout pass.
                llContentListView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                panelHeight = llContentListView.getHeight();
                // Slides from one panel height above its place down to 0 over 200 ms; for example,
                // a 600px panel starts at translationY -600.
                ObjectAnimator.ofFloat(llContentListView, "translationY", -panelHeight, 0).setDuration(200).start();
            }
        });
    }

    /**
     * 隐藏筛选列表
     */
    public void hide() {
        isShowing = false;
        resetFilterStatus();
        viewMaskBg.setVisibility(GONE);
        // The mask disappears at once while the panel slides up by panelHeight. If no show has
        // measured the panel yet, panelHeight is 0 and the panel does not move.
        ObjectAnimator hideAnimator = ObjectAnimator.ofFloat(llContentListView, "translationY", 0, -panelHeight).setDuration(200);
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A show() issued during the 200 ms slide sets isShowing again, so the panel is
                // then left visible.
                if (!isShowing) {
                    llContentListView.setVisibility(GONE);
                }
            }
        });
        hideAnimator.start();
    }

    /**
     * Puts every tab title and icon back to their unselected colors and images. Both
     * showFilterLayout and hide call this, so a highlight lasts only while the panel is open.
     */
    public void resetFilterStatus() {
        tvSort.setTextColor(mContext.getResources().getColor(R.color.title_color));
        ivSortArrow.setImageResource(R.drawable.icon_home_blackunder);
        tvSaleAmount.setTextColor(mContext.getResources().getColor(R.color.title_color));
        tvNearest.setTextColor(mContext.getResources().getColor(R.color.title_color));
        tvActivity.setTextColor(mContext.getResources().getColor(R.color.title_color));
        ivActivity.setImageResource(R.drawable.icon_screen);
    }

    public void setStickyTop(boolean stickyTop) {
        isStickyTop = stickyTop;
    }

    /**
     * Must be called before showFilterLayout(0) or showFilterLayout(3), which read the activity
     * and both data lists.
     */
    public void setFilterData(Activity activity, BizFilterData bizFilterData) {
        mActivity = activity;
        this.bizFilterData = bizFilterData;
    }

    public void setOnFilterClickListener(OnFilterClickListener onFilterClickListener) {
        this.onFilterClickListener = onFilterClickListener;
    }

    public void setOnItemFilterClickListener(OnItemFilterClickListener onItemFilterClickListener) {
        this.onItemFilterClickListener = onItemFilterClickListener;
    }

    public void setOnItemSortClickListener(OnItemSortClickListener onItemSortClickListener) {
        this.onItemSortClickListener = onItemSortClickListener;
    }

    @Override
    public void onClick(View v) {
        // Tab clicks only report their index, and opening the panel is left to the listener; a
        // click on the mask closes the panel directly.
        switch (v.getId()) {
            case R.id.ll_sort:
                filterPosition = 0;
                if (onFilterClickListener != null) {
                    onFilterClickListener.onFilterClick(filterPosition);
                }
                break;
            case R.id.ll_sale_amount:
                filterPosition = 1;
                if (onFilterClickListener != null) {
                    onFilterClickListener.onFilterClick(filterPosition);
                }
                break;
            case R.id.ll_near:
                filterPosition = 2;
                if (onFilterClickListener != null) {
                    onFilterClickListener.onFilterClick(filterPosition);
                }
                break;
            case R.id.ll_activity:
                filterPosition = 3;
                if (onFilterClickListener != null) {
                    onFilterClickListener.onFilterClick(filterPosition);
                }
                break;
            case R.id.view_mask_bg:
                hide();
                break;
        }
    }

    /**
     * Here 1 sets the sort title and 4 sets the activity title, unlike the 0 and 3 used by
     * showFilterLayout; other values do nothing.
     */
    public void setTextTitle(int pos, String key) {
        if (pos == 1) {
            tvSort.setText(key);
        } else if (pos == 4) {
            tvActivity.setText(key);
        }
    }

}
