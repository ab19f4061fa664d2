/*
 * Shows a full-screen, dimmed popup with a single-choice list of CommonBean rows. The constructor
 * inflates the layout, binds recyclerView, builds the adapter and then sets up the window; the
 * adapter step needs the bound view, so the order matters. Tapping a row clears the previous row's
 * aBoolean1 flag and sets its own. It then redraws both rows and passes the position and getStr1()
 * text to the ListSelectPopListener. Touches that reach the root view close the popup, and each
 * dismiss also notifies the listener.
 */
package com.yw.zaodao.qqxs.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.models.bean.CommonBean;

import java.util.List;

public class CusListSelectPopwindow extends PopupWindow {

    /**
     * Filled by ButterKnife.bind in the constructor and null until then, so setRecyclerView must
     * run after binding.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private View rootView;
    private Context context;
    ListSelectPopListener listSelectPopListener;
    List<CommonBean> commonBeanList;

    /**
     * Position of the row last tapped in this popup, or -1 before any tap; rows already flagged
     * aBoolean1 in the incoming list are not recorded here.
     */
    int currentSelect = -1;


    public CusListSelectPopwindow(Context context,List<CommonBean> commonBeans){
        super(context);
        this.context=context;
        this.commonBeanList=commonBeans;

        rootView = LayoutInflater.from(context).inflate(R.layout.view_list_select_popview,null);
        ButterKnife.bind(this,rootView);

        setRecyclerView();
        init();
    }

    private void setRecyclerView()
    {
        BaseQuickAdapter<CommonBean,BaseViewHolder> adapter=new BaseQuickAdapter<CommonBean, BaseViewHolder>(recyclerView,R.layout.item_list_select_popview,commonBeanList) {
            // Binds one row: aBoolean1 picks the selected style (orange text, icon from intId2) or
            // the normal style (text_color, icon from intId1), and an icon id of 0 hides the
            // ImageView instead of loading it.
            @Override
            protected void convert(BaseViewHolder helper, CommonBean item, int position, boolean isScrolling) {
                helper.setText(R.id.item_select_tv,item.getStr1());
                if(item.aBoolean1)
                {
                    ((TextView)helper.getView(R.id.item_select_tv)).setTextColor(
                            App.getInstance().getResources().getColor(R.color.orange_color));

                    if(item.intId2==0)
                    {
                        helper.getView(R.id.item_select_iv).setVisibility(View.GONE);
                    }
                    else
                    {
                        helper.getView(R.id.item_select_iv).setVisibility(View.VISIBLE);
                        Glide.with(context).load(item.intId2).into((ImageView) helper.getView(R.id.item_select_iv));
                    }
                }
                else
                {
                    ((TextView)helper.getView(R.id.item_select_tv)).setTextColor(
                            App.getInstance().getResources().getColor(R.color.text_color));
                    if(item.intId1==0)
                    {
                        helper.getView(R.id.item_select_iv).setVisibility(View.GONE);
                    }
                    else
                    {
                        helper.getView(R.id.item_select_iv).setVisibility(View.VISIBLE);
                        Glide.with(context).load(item.intId1).into((ImageView) helper.getView(R.id.item_select_iv));
                    }
                }

                helper.getView(R.id.item_select_parent).setOnClickListener(new View.OnClickListener() {
                    // Example: with row 2 selected, tapping row 5 unflags and redraws row 2, flags
                    // and redraws row 5, stores 5 and reports (5, its text); tapping row 5 again
                    // re-flags it and reports again.
                    @Override
                    public void onClick(View v) {
                        if(currentSelect!=-1) {
                            commonBeanList.get(currentSelect).aBoolean1=false;
                            notifyItemChanged(currentSelect);

                        }

                        item.aBoolean1=true;
                        notifyItemChanged(position);

                        currentSelect=position;

                        if(listSelectPopListener!=null)
                        {
                            listSelectPopListener.listSelectPopCallback(position, item.getStr1());
                        }
                    }
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

    }


    /**
     * From API 24 (N) the popup is placed on the Activity's decor view at x 0, just below the
     * anchor; for example, an anchor with top 200 and height 48 gives y 248. The cast requires the
     * context to be an Activity.
     */
    @Override
    public void showAsDropDown(View anchor) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            showAtLocation((((Activity)context).getWindow().getDecorView()), Gravity.NO_GRAVITY, 0, location[1] + anchor.getHeight());
        }
        else {
            super.showAsDropDown(anchor);
        }

        this.update();
    }

    private void init () {
        setContentView(rootView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Translucent black that dims everything behind the list.
        ColorDrawable dw = new ColorDrawable(0xB0000000);

        setBackgroundDrawable(dw);

        rootView.setOnTouchListener(new View.OnTouchListener() {
            // Touches not consumed by a row reach here, and a release above the root view's bottom
            // edge closes the popup; returning true consumes every event.
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int height=rootView.getBottom();
                int y=(int) event.getY();

                if(event.getAction()==MotionEvent.ACTION_UP&&y<height)
                {
                    dismiss();
                }

                return true;
            }
        });
    }

    /**
     * Both the touch handler's close and callers' closes pass through here, so the listener hears
     * about each one.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if(listSelectPopListener!=null) {
            listSelectPopListener.dismiss();
        }
    }

    /**
     * Callbacks for the owner: dismiss after the popup closes, and listSelectPopCallback with the
     * tapped position and its getStr1() text.
     */
    public interface ListSelectPopListener
    {
        void dismiss();
        void listSelectPopCallback(int position,String name);
    }

    /**
     * May be left unset or set to null; both callbacks are then skipped.
     */
    public void setListSelectPopListener(ListSelectPopListener listSelectPopListener) {
        this.listSelectPopListener = listSelectPopListener;
    }
}
