/*
 * Shows a single section header row with an icon, a colored flag, a title and a "more" text, as
 * one block of a vlayout page. The four constructors fill different subsets of title, more text,
 * icon, color and click listener. Any field a constructor leaves out stays null or 0. The row
 * appears only after setIsShow(true): the item count is 1 when isShow is set and 0 otherwise. The
 * "more" click handler is attached only if a listener exists at bind time.
 */
package com.yw.zaodao.qqxs.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.util.StringUtil;

/**
 * 首页标题（顶部、推荐等）
 */
public class HomeTitleTopAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "HomeTitleTopAdapter";

    /**
     * Starts false, so a new header is hidden until setIsShow(true) is called.
     */
    private boolean isShow;
    private Context context;

    String more;
    String title;
    int imgId;
    int colorId;
    ClickMoreListener clickMoreListener;

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public HomeTitleTopAdapter(Context context, int titleId, String more, int img, int color) {
        this.context = context;
        this.more = more;
        // The title resource id is turned into text here, through the application instance rather
        // than the passed context.
        this.title =App.getInstance().getString(titleId);
        this.imgId = img;
        this.colorId = color;
    }

    public HomeTitleTopAdapter(Context context, String titleId, String more, int img, int color) {
        this.context = context;
        this.more = more;
        this.title = titleId;
        this.imgId = img;
        this.colorId = color;
    }

    /**
     * This constructor leaves more null, so bind sets null on the more view, and a TextView shows
     * null as empty.
     */
    public HomeTitleTopAdapter(Context context, String titleId,int img, int color) {
        this.context = context;
        this.title = titleId;
        this.imgId = img;
        this.colorId = color;
    }

    /**
     * This constructor leaves colorId at 0 and more null, so bind gives the flag colorAccent and
     * leaves the more text empty.
     */
    public HomeTitleTopAdapter(Context context, String title, int imgId, ClickMoreListener clickMoreListener) {
        this.context = context;
        this.title = title;
        this.imgId = imgId;
        this.clickMoreListener = clickMoreListener;
    }

    public HomeTitleTopAdapter setClickMoreListener(ClickMoreListener clickMoreListener) {
        this.clickMoreListener = clickMoreListener;
        return this;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d(TAG, "onCreateViewHolder");
        return new HomeTitleTopHolder(LayoutInflater.from(context).inflate(R.layout.view_home_top_title, null));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        Log.d(TAG, "onBindViewHolder");
        // An icon or color id of 0 falls back to colorAccent. For example, the listener
        // constructor leaves colorId at 0, so its flag shows colorAccent. A null or empty title is
        // shown as "".
        if (holder instanceof HomeTitleTopHolder) {
            ((HomeTitleTopHolder) holder).title.setText(StringUtil.isEmpty(title) ? "" : title);
            ((HomeTitleTopHolder) holder).titleIcon.setImageResource(imgId == 0 ? R.color.colorAccent : imgId);
            ((HomeTitleTopHolder) holder).viewFlag.setBackgroundResource(colorId == 0 ? R.color.colorAccent : colorId);
            ((HomeTitleTopHolder) holder).more.setText(more);
            // The listener is checked only at bind time. Without one, no handler is attached here,
            // and a listener set later takes effect only on a later bind.
            if (clickMoreListener != null) {
                ((HomeTitleTopHolder) holder).more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickMoreListener.clickMoreCallback();

                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns 1 when isShow is true and 0 otherwise, so setIsShow decides whether this block
        // exists on the page at all.
        return isShow ? 1 : 0;
    }

    class HomeTitleTopHolder extends RecyclerView.ViewHolder {
        TextView title, more;
        View viewFlag;
        ImageView titleIcon;

        public HomeTitleTopHolder(View itemView) {
            super(itemView);
            viewFlag = itemView.findViewById(R.id.home_top_title_flag);
            title = itemView.findViewById(R.id.home_top_title_name);
            more = itemView.findViewById(R.id.home_top_title_more);
            titleIcon = itemView.findViewById(R.id.home_top_title_icon);

        }
    }

    /**
     * Called when the "more" text is tapped. It carries no data, so each header needs its own
     * listener to tell sections apart.
     */
    public interface ClickMoreListener {
        void clickMoreCallback();
    }
}
