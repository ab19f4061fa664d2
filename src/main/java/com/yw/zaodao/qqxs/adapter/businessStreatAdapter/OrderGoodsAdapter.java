/*
 * Renders ordered wares (ActivityTempInfo) as rows of a list adapter built on BaseListAdapter,
 * which supplies mContext and getItem. getView reuses a recycled row through the ViewHolder kept
 * in its tag, then shows the item's name, activity tag, quantity and a two-decimal price.
 */
package com.yw.zaodao.qqxs.adapter.businessStreatAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.adapter.BaseListAdapter;
import com.yw.zaodao.qqxs.models.bean.business.ActivityTempInfo;
import com.yw.zaodao.qqxs.util.BizTagMeanUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class OrderGoodsAdapter extends BaseListAdapter<ActivityTempInfo> {

    public OrderGoodsAdapter(Context context ) {
        super(context);

    }
    public OrderGoodsAdapter(Context context , List<ActivityTempInfo> list){
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and bound once, with its holder stored in the tag; recycled rows
        // take the holder back from the tag, so each branch below must set or hide every view to
        // overwrite the previous item.
        if(convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_order_wares_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        ActivityTempInfo entity = getItem(position);

        if (entity != null) {
            holder.tv_wares_name.setText(entity.warename);
            // A null type means no activity and both tag views are hidden; otherwise
            // BizTagMeanUtil maps the type to its icon and label.
            if (entity.type==null){
                holder.ivWaresTag.setVisibility(View.GONE);
                holder.tvWaresTag.setVisibility(View.GONE);
            }else{
                holder.ivWaresTag.setVisibility(View.VISIBLE);
                holder.tvWaresTag.setVisibility(View.VISIBLE);
                holder.ivWaresTag.setImageResource(BizTagMeanUtil.getActsImgId(entity.type));
                holder.tvWaresTag.setText(BizTagMeanUtil.getActsString(entity.type.intValue()));
            }

            holder.tv_wares_amount.setText("×" + entity.amount);

            DecimalFormat df = new DecimalFormat("0.00");
            // compareTo rather than equals, so a zero discount of any scale such as 0.00 falls
            // back to the price; e.g. discount 12.5 shows 12.50, while a null discount with price
            // 3 shows 3.00.
            if (entity.discount == null||entity.discount.compareTo(BigDecimal.ZERO) == 0) {
                holder.tv_wares_price.setText(df.format(entity.price));
            } else {
                String refundsum = df.format(entity.discount);
                holder.tv_wares_price.setText(refundsum);
            }


        }

        return convertView;
    }

    static class ViewHolder{
        @BindView(R.id.tv_wares_name) TextView tv_wares_name;
        @BindView(R.id.tv_wares_price) TextView tv_wares_price;
        @BindView(R.id.tv_wares_amount) TextView tv_wares_amount;
        @BindView(R.id.iv_wares_tag) ImageView ivWaresTag;
        @BindView(R.id.tv_wares_tag) TextView tvWaresTag;
        /**
         * ButterKnife fills the annotated fields here; they stay package-private because the
         * binding class assigns them directly.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
