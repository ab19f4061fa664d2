/*
 * Shows a fixed set of five entries, each with a text, an icon and a text color taken from
 * resources. The entries are built once in the constructor. A click reports the row position
 * through an optional callback.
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

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.models.bean.CommonBean;

import java.util.ArrayList;
import java.util.List;

public class MineAccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    /**
     * For each entry, onBindViewHolder reads intId1 as a string resource, intId2 as an image
     * resource and intId3 as a color resource.
     */
    List<CommonBean> source = new ArrayList<>();

    private static final String TAG = "HomeClassifyAdapter";

    public MineAccountAdapter(Context context) {
        // The order of these adds sets positions 0 to 4, and those positions are what the click
        // callback receives. Reordering them changes what each position means to the listener.
        source.add(new CommonBean(R.string.house_show, R.mipmap.icon_xiaoquiuchang, R.color.colorClassifyOne));
        source.add(new CommonBean(R.string.home_top_classify_ll, R.mipmap.icon_linliliaotian, R.color.colorClassifyTwo));
        source.add(new CommonBean(R.string.home_top_classify_xq, R.mipmap.icon_zhuandianxiaoqian, R.color.colorClassifyThree));
        source.add(new CommonBean(R.string.home_top_classify_sy, R.mipmap.icon_shangyejie, R.color.colorClassifyFour));
        source.add(new CommonBean(R.string.home_top_classify_hds, R.mipmap.icon_huodongshi, R.color.colorClassifyFive));
        this.context = context;
    }

    public interface AccountClickListener {
        void OnClickCallback(int position);
    }

    AccountClickListener accountClickListener;

    public void setAccountClickListener(AccountClickListener accountClickListener) {
        this.accountClickListener = accountClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d(TAG, "onCreateViewHolder");
        // The row is inflated with the constructor's context and a null parent, so any layout
        // params on the XML root are not applied.
        return new MineAccountHolder(LayoutInflater.from(context).inflate(R.layout.view_home_top_classify, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Log.d(TAG, "onBindViewHolder");
        if (holder instanceof MineAccountHolder) {
            ((MineAccountHolder) holder).title.setText(context.getString(source.get(position).intId1));
            ((MineAccountHolder) holder).title.setTextColor(context.getResources().getColor(source.get(position).intId3));
            ((MineAccountHolder) holder).imageView.setImageResource(source.get(position).intId2);
            // A click handler is attached only if a listener was set before the row was bound.
            // Rows bound earlier stay without a handler until they are bound again.
            if (accountClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        accountClickListener.OnClickCallback(position);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // The list is never changed after construction, so this is always 5.
        return source.size();
    }


    class MineAccountHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView title;

        public MineAccountHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.home_top_classify_img);
            title = (TextView) itemView.findViewById(R.id.home_top_classify_title);
        }
    }
}
