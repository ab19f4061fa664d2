/*
 * Supplies a fixed row of five category tiles to a vlayout DelegateAdapter. The constructor fills
 * the list with string, icon and color resource ids. onCreateLayoutHelper lays the tiles out as a
 * five-column grid with 10dp padding, and onBindViewHolder copies each entry's title, text color
 * and icon into an inflated tile. Taps report the tile's position through ClassifyClickListener.
 * The listener must be set before tiles are bound, because binding only attaches a click handler
 * when a listener is already present.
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

import java.util.ArrayList;
import java.util.List;

public class HomeClassifyTwoAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "HomeClassifyAdapter";

    Context context;

    /**
     * Each CommonBean holds intId1 as the title string resource, intId2 as the icon drawable and
     * intId3 as the text color. The order of this list is the on-screen order and also the index
     * passed to the click callback.
     */
    List<CommonBean> source = new ArrayList<>();

    ClassifyClickListener classifyClickListener;

    /**
     * Entries are added in display order, so the first entry added is position 0 and "more" is
     * position 4.
     */
    public HomeClassifyTwoAdapter(Context context) {
        source.add(new CommonBean(R.string.business_service_living, R.mipmap.icon_shenghuoyule, R.color.colorClassifyFour));
        source.add(new CommonBean(R.string.training_community, R.mipmap.icon_sijiao, R.color.colorClassifyThree));
        source.add(new CommonBean(R.string.community_helpers, R.mipmap.icon_xiaoqubangshou, R.color.colorClassifyTwo));
        source.add(new CommonBean(R.string.is_great, R.mipmap.icon_meiyan, R.color.colorClassifyFive));
        source.add(new CommonBean(R.string.more, R.mipmap.icon_gengduo, R.color.colorClassifyOne));
        this.context = context;
    }

    /**
     * Returns this so the setter can be chained onto the constructor.
     */
    public HomeClassifyTwoAdapter setClassifyClickListener(ClassifyClickListener classifyClickListener) {
        this.classifyClickListener = classifyClickListener;
        return this;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Five columns match the five entries, so all tiles fit in a single row.
        GridLayoutHelper gridLayoutHelper=new GridLayoutHelper(5);
        gridLayoutHelper.setPaddingTop(DeviceUtils.dipToPX(App.getInstance(),10));
        gridLayoutHelper.setPaddingBottom(DeviceUtils.dipToPX(App.getInstance(),10));

        gridLayoutHelper.setPaddingLeft(DeviceUtils.dipToPX(App.getInstance(),10));
        gridLayoutHelper.setPaddingRight(DeviceUtils.dipToPX(App.getInstance(),10));
        return gridLayoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d(TAG,"onCreateViewHolder");
        return new HomeClassifyHolder(LayoutInflater.from(context).inflate(R.layout.view_home_top_classify,null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Log.d(TAG,"onBindViewHolder");
        if(holder instanceof HomeClassifyHolder){
            ((HomeClassifyHolder) holder).title.setText(context.getString(source.get(position).intId1));

            ((HomeClassifyHolder) holder).title.setTextColor(context.getResources().getColor(source.get(position).intId3));

            ((HomeClassifyHolder) holder).imageView.setImageResource(source.get(position).intId2);

            // A listener set after a tile was bound only takes effect once that tile is bound
            // again.
            if(classifyClickListener!=null){
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured as final at bind time, so the callback gets the
                        // index the tile had when it was bound.
                        classifyClickListener.OnClickCallback(position);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return source.size();
    }

    class HomeClassifyHolder extends RecyclerView.ViewHolder{


        ImageView imageView;
        TextView title;

        public HomeClassifyHolder(View itemView) {
            super(itemView);
            imageView= (ImageView) itemView.findViewById(R.id.home_top_classify_img);
            title= (TextView) itemView.findViewById(R.id.home_top_classify_title);
        }
    }

    /**
     * i is the index into source, from 0 to 4 with the entries set up in the constructor.
     */
    public  interface ClassifyClickListener{
        void OnClickCallback(int i);
    }
}
