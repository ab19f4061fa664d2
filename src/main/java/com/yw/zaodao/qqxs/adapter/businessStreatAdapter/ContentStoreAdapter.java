/*
 * Shows a number of store cards set by setCount, in their own single-helper vlayout section with a
 * white background. The cards carry no per-item data beyond one fixed price text, and tapping any
 * card opens BusinessDetailActivity with no extras. The count starts at 0, so nothing appears
 * until setCount is called.
 */
package com.yw.zaodao.qqxs.adapter.businessStreatAdapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.ui.acticity.BusinessDetailActivity;

public class ContentStoreAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    int count = 0;

    /**
     * Only stores the value; the caller has to notify the adapter before the new count is shown.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public ContentStoreAdapter(Context context) {
        this.context = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The section's background is painted white from the platform color resource.
        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
        singleLayoutHelper.setBgColor(context.getResources().getColor(android.R.color.white));
        return singleLayoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_business_content_store, null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only the first price label is set, with the same text at every position; the other views
        // keep whatever the layout gives them.
        if (holder instanceof Holder) {
            ((Holder) holder).tv_price1.setText("\u00a550");
        }
    }

    @Override
    public int getItemCount() {
        return count;
    }

    class Holder extends RecyclerView.ViewHolder {


        private ImageView iv_photo;
        private ImageView iv_photo1;
        private ImageView iv_photo2;
        private ImageView iv_photo3;
        private ImageView iv_photo4;
        private TextView tv_name;
        private TextView tv_tag;
        private RatingBar rb_score;
        private TextView tv_sale;
        private TextView tv_price1;
        private TextView tv_price2;
        private TextView tv_price3;
        private TextView tv_price4;

        public Holder(View itemView) {
            super(itemView);
            iv_photo = (ImageView) itemView.findViewById(R.id.iv_photo);
            iv_photo1 = (ImageView) itemView.findViewById(R.id.iv_photo1);
            iv_photo2 = (ImageView) itemView.findViewById(R.id.iv_back);
            iv_photo3 = (ImageView) itemView.findViewById(R.id.iv_photo3);
            iv_photo4 = (ImageView) itemView.findViewById(R.id.iv_photo4);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_tag = (TextView) itemView.findViewById(R.id.tv_tag);
            tv_sale = (TextView) itemView.findViewById(R.id.tv_sale);
            tv_price1 = (TextView) itemView.findViewById(R.id.tv_price1);
            tv_price2 = (TextView) itemView.findViewById(R.id.tv_price2);
            tv_price3 = (TextView) itemView.findViewById(R.id.tv_price3);
            tv_price4 = (TextView) itemView.findViewById(R.id.tv_price4);
            // The click listener is set once when the holder is built, because it uses no
            // per-position data.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, BusinessDetailActivity.class));
                }
            });

        }
    }
}
