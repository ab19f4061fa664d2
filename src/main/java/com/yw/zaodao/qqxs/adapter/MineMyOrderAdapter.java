/*
 * Shows order rows in a RecyclerView, mixing two row kinds: every third position, starting at 0,
 * uses the store layout, and the rest use the talent layout. getItemViewType returns the layout
 * resource id itself, and onCreateViewHolder inflates that id and wraps it in the matching holder,
 * so the two methods must keep agreeing on the same ids. Each holder fills its view fields through
 * Butter Knife when it is constructed. The row count follows the size of the source list.
 */
package com.yw.zaodao.qqxs.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.widget.RatingBar;
import com.yw.zaodao.qqxs.widget.RoundImageView;

import java.util.List;

public class MineMyOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * Only its size is read, as the row count, so it must not be null.
     */
    List<String> source;

    public MineMyOrderAdapter(List<String> source, Context context) {
        this.source = source;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is a layout id from getItemViewType. That method returns only these two ids, so
        // the final null return is not reached through this adapter.
        if (viewType == R.layout.item_my_order_store) {
            return new StoreOrderHolder(LayoutInflater.from(context).inflate(viewType, null));
        } else if (viewType == R.layout.item_my_order_talent) {
            return new TalentOrderHolder(LayoutInflater.from(context).inflate(viewType, null));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TalentOrderHolder) {
        } else if (holder instanceof StoreOrderHolder) {
        }
    }

    @Override
    public int getItemCount() {
        return source.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: positions 0, 3 and 6 give the store layout, while 1, 2, 4 and 5 give the talent
        // layout. Returning the layout id lets onCreateViewHolder inflate viewType directly.
        return position % 3 == 0 ? R.layout.item_my_order_store : R.layout.item_my_order_talent;
    }

    /**
     * Holds the views of a talent order row. Its binding class assigns these fields by name, so
     * they must stay non-private and keep these names.
     */
    class TalentOrderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.my_order_item_img)
        RoundImageView myOrderItemImg;
        @BindView(R.id.my_order_item_user_name)
        TextView myOrderItemUserName;
        @BindView(R.id.my_order_sex_img)
        ImageView myOrderSexImg;
        @BindView(R.id.my_order_age)
        TextView myOrderAge;
        @BindView(R.id.my_order_status)
        TextView myOrderStatus;
        @BindView(R.id.my_order_item_commod_name)
        TextView myOrderItemCommodName;
        @BindView(R.id.my_order_item_commod_price)
        TextView myOrderItemCommodPrice;
        @BindView(R.id.my_order_item_commod_quantity)
        TextView myOrderItemCommodQuantity;
        @BindView(R.id.my_order_item_commod_skill_peo)
        TextView myOrderItemCommodSkillPeo;

        public TalentOrderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the views of a store order row, including a nested RecyclerView, and is bound the same
     * way as TalentOrderHolder.
     */
    class StoreOrderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.my_order_item_img)
        RoundImageView myOrderItemImg;
        @BindView(R.id.my_order_item_shop_name)
        TextView myOrderItemShopName;
        @BindView(R.id.my_order_rating_bar)
        RatingBar myOrderRatingBar;
        @BindView(R.id.my_order_sales)
        TextView myOrderSales;
        @BindView(R.id.my_order_status)
        TextView myOrderStatus;
        @BindView(R.id.my_order_recyclerview)
        RecyclerView myOrderRecyclerview;

        public StoreOrderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row holder for item_sub_order_content, created by SubContentAdapter.
     */
    class SubSorderContentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_content_name)
        TextView orderContentName;
        @BindView(R.id.order_content_num)
        TextView orderContentNum;

        public SubSorderContentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Inner adapter that inflates item_sub_order_content rows using the outer adapter's context.
     * Because it is non-static, it can only be created through an instance of MineMyOrderAdapter.
     */
    class SubContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SubSorderContentHolder(LayoutInflater.from(context).inflate(R.layout.item_sub_order_content, null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 2;
        }
    }
}
