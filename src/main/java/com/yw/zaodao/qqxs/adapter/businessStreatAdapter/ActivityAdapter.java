package com.yw.zaodao.qqxs.adapter.businessStreatAdapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.adapter.BaseListAdapter;
import com.yw.zaodao.qqxs.models.bean.business.AppActivityInfo;
import com.yw.zaodao.qqxs.util.BizTagMeanUtil;

import java.text.DecimalFormat;
import java.util.List;

/**
 * List adapter that shows each AppActivityInfo as one row: an icon chosen by activity type, the
 * activity name, and a price or label line. getView inflates a row only when no recycled view is
 * passed in. It stores a ViewHolder in the row's tag, so recycled rows skip the Butter Knife
 * lookups.
 */
public class ActivityAdapter extends BaseListAdapter<AppActivityInfo> {
    public ActivityAdapter(Context ctx) {
        super(ctx);
    }

    public ActivityAdapter(Context ctx, List<AppActivityInfo> list) {
        super(ctx,list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // With a null parent, the layout parameters on the row's XML root are not applied
            // against the list.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.shop_activity_item,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AppActivityInfo entity = getItem(position);
        // When the item is null, the row keeps whatever a previous item put into it.
        if (entity != null) {
            // This logs the text left over from the row's previous use, because it runs before the
            // name is set below.
            Log.d("shopdev", "holder.tvActivity.getText().toString(): " + holder.tvActivity.getText().toString());

            holder.ivActivity.setImageResource(BizTagMeanUtil.getActsImgId(entity.type));
            // 活动名称设置
            holder.tvActivity.setText(entity.activityname == null ? "" : entity.activityname);
            // 折扣 金额设置
            if (entity.discount != null){
                // Discount wins over cutprice, and both print with two decimals after "-￥": for
                // example, 5 gives "-￥5.00".
                DecimalFormat df = new DecimalFormat("0.00");
                holder.tvCutPrice.setText("-￥" + df.format(entity.discount));
                holder.tvCutPrice.setVisibility(View.VISIBLE);
            } else if (entity.cutprice != null){
                DecimalFormat df = new DecimalFormat("0.00");
                holder.tvCutPrice.setText("-￥" + df.format(entity.cutprice));
                holder.tvCutPrice.setVisibility(View.VISIBLE);
            } else if (entity.name != null ){
                // Only the two price branches set visibility; here tvCutPrice keeps the visibility
                // it already had.
                holder.tvCutPrice.setText(entity.name);
            } else if (entity.waresInfo != null ){
                holder.tvCutPrice.setText(entity.waresInfo.getName()== null ? "" : entity.waresInfo.getName());
            } else {
                // There is no price or label source, so the text is cleared and a recycled row
                // shows nothing stale.
                holder.tvCutPrice.setText("");
            }
        }
        return convertView;
    }

    /**
     * Butter Knife assigns the annotated fields in the constructor, so the fields must stay
     * non-private for the binding class to reach them.
     */
    static class ViewHolder {
        @BindView(R.id.iv_activity)
        ImageView ivActivity;
        @BindView(R.id.tv_activity)
        TextView tvActivity;
        @BindView(R.id.tv_cut_price)
        TextView tvCutPrice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
