/*
 * Builds the row of category shortcuts at the top of the home page as a vlayout grid. The
 * constructor fills a list of string, icon and colour resource ids, and adds a first live-show
 * entry only when LiveUtil.canOpenLive is true. onCreateLayoutHelper then uses a 5- or 4-column
 * grid so the entries fit in one row. On click the reported position is shifted so each category
 * keeps the same number whether or not the live entry is present. This requires canOpenLive to
 * give the same answer at construction, layout and click time.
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
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.models.bean.CommonBean;
import com.yw.zaodao.qqxs.util.DeviceUtils;
import com.yw.zaodao.qqxs.util.LiveUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页顶部分类
 *
 */

public class HomeClassifyAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = HomeClassifyAdapter.class.getSimpleName();

    /**
     * Each entry holds a title string id in intId1, an icon in intId2 and a text colour in intId3,
     * as read in onBindViewHolder.
     */
    List<CommonBean> source = new ArrayList<>();
    Context context;

    ClassifyClickListener classifyClickListener;

    public HomeClassifyAdapter(Context context) {
        if (LiveUtil.canOpenLive()) {
            source.add(new CommonBean(R.string.house_show, R.mipmap.icon_xiaoquiuchang, R.color.colorClassifyOne));
        }
        source.add(new CommonBean(R.string.home_top_classify_ll, R.mipmap.icon_linliliaotian, R.color.colorClassifyTwo));
        source.add(new CommonBean(R.string.home_top_classify_xq, R.mipmap.icon_zhuandianxiaoqian, R.color.colorClassifyThree));
        source.add(new CommonBean(R.string.home_top_classify_sy, R.mipmap.icon_shangyejie, R.color.colorClassifyFour));
        source.add(new CommonBean(R.string.home_top_classify_hds, R.mipmap.icon_huodongshi, R.color.colorClassifyFive));
        this.context = context;

    }

    public void setClassifyClickListener(ClassifyClickListener classifyClickListener) {
        this.classifyClickListener = classifyClickListener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        GridLayoutHelper gridLayoutHelper;
        if (LiveUtil.canOpenLive()) {
            // The column count equals the number of entries the constructor added, 5 with the live
            // entry and 4 without, so all of them sit in a single row.
            gridLayoutHelper = new GridLayoutHelper(5);
        } else {
            gridLayoutHelper = new GridLayoutHelper(4);
        }
        // 10 dp of padding on every side, converted to pixels with the application context.
        gridLayoutHelper.setPaddingTop(DeviceUtils.dipToPX(App.getInstance(), 10));
        gridLayoutHelper.setPaddingBottom(DeviceUtils.dipToPX(App.getInstance(), 10));
        gridLayoutHelper.setPaddingLeft(DeviceUtils.dipToPX(App.getInstance(), 10));
        gridLayoutHelper.setPaddingRight(DeviceUtils.dipToPX(App.getInstance(), 10));
        return gridLayoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d(TAG, "onCreateViewHolder");
        return new HomeClassifyHolder(LayoutInflater.from(context).inflate(R.layout.view_home_top_classify, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Log.d(TAG, "onBindViewHolder");
        if (holder instanceof HomeClassifyHolder) {
            ((HomeClassifyHolder) holder).title.setText(context.getString(source.get(position).intId1));

            ((HomeClassifyHolder) holder).title.setTextColor(context.getResources().getColor(source.get(position).intId3));
            ((HomeClassifyHolder) holder).imageView.setImageResource(source.get(position).intId2);
            // The listener is attached only if it was set before this item was bound; setting it
            // later affects a row only once that row is bound again.
            if (classifyClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without the live entry every index moves down by one, so 1 is added
                        // back. The neighbour chat entry is then at position 0 but is still
                        // reported as 1, the same as when the live entry sits at 0.
                        if (LiveUtil.canOpenLive()) {
                            classifyClickListener.OnClickCallback(position);
                        } else {
                            classifyClickListener.OnClickCallback(position + 1);
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // 5 or 4, depending on whether the constructor added the live entry.
        return source.size();
    }

    public interface ClassifyClickListener {
        void OnClickCallback(int position);
    }

    /**
     * Looks up the icon and title views once per holder so binding only sets their content.
     */
    class HomeClassifyHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView title;

        public HomeClassifyHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.home_top_classify_img);
            title = (TextView) itemView.findViewById(R.id.home_top_classify_title);
        }
    }
}
