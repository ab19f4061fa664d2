/*
 * Renders wares of type ActivityJoinInfo as list rows through BaseListAdapter, reading them
 * through getters and reusing the same row layout and view ids as the ActivityTempInfo adapter.
 * getView recycles rows via the holder in the view tag and fills name, activity tag, quantity and
 * a two-decimal price.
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
import com.yw.zaodao.qqxs.models.bean.business.ActivityJoinInfo;
import com.yw.zaodao.qqxs.util.BizTagMeanUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class OrderGoodsTwoAdapter extends BaseListAdapter<ActivityJoinInfo> {

    public OrderGoodsTwoAdapter(Context context ) {
        super(context);

    }
    public OrderGoodsTwoAdapter(Context context , List<ActivityJoinInfo> list){
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a freshly inflated row gets a new bound holder; reused rows fetch it from the tag,
        // so every view below is set or hidden again to overwrite the last item shown.
        if(convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_order_wares_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        ActivityJoinInfo entity = getItem(position);

        if (entity != null) {
            holder.tv_wares_name.setText(entity.getWareName());
            // Without a type, the icon and label are hidden; with one, BizTagMeanUtil supplies the
            // matching icon and text.
            if (entity.getType()==null){
                holder.ivWaresTag.setVisibility(View.GONE);
                holder.tvWaresTag.setVisibility(View.GONE);
            }else{
                holder.ivWaresTag.setVisibility(View.VISIBLE);
                holder.tvWaresTag.setVisibility(View.VISIBLE);
                holder.ivWaresTag.setImageResource(BizTagMeanUtil.getActsImgId(entity.getType()));
                holder.tvWaresTag.setText(BizTagMeanUtil.getActsString(entity.getType().intValue()));
            }

            holder.tv_wares_amount.setText("×" + entity.getAmount());

            DecimalFormat df = new DecimalFormat("0.00");
            // A null discount, or one numerically equal to zero at any scale, shows the price
            // instead; e.g. price 8 gives 8.00 and discount 6.5 gives 6.50.
            if (entity.getDiscount() == null||entity.getDiscount().compareTo(BigDecimal.ZERO) == 0) {
                holder.tv_wares_price.setText(df.format(entity.getPrice()));
            } else {
                String refundsum = df.format(entity.getDiscount());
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
         * Binding assigns the annotated fields directly, which is why they are not private.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
