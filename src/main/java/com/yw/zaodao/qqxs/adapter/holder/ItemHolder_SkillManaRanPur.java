/*
 * Holds the views for one row of a delivery-task list that has a single take-up address field. It
 * also holds the ignore and grab controls, order number, distance, goods, fee, delivery time, a
 * container and a divider. The constructor sets the row's size and then caches every view for the
 * adapter to fill on bind.
 */
package com.yw.zaodao.qqxs.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yw.zaodao.qqxs.R;

public class ItemHolder_SkillManaRanPur extends RecyclerView.ViewHolder {
    /**
     * This field hides the inherited itemView field. It is assigned the same view that goes to
     * super, so both names refer to one object.
     */
    public View itemView;
    public TextView itemSkillRanPurIgnore;
    public TextView itemSkillRanPurGrad;
    public TextView itemSkillRanPurOrdernum;
    public TextView itemSkillRanDistance;
    public TextView itemSkillRanPurCommodity;
    public TextView itemSkillRanPurDispatchingPrice;
    public TextView itemSkillRanPurDeliveryTime;
    public TextView itemSkillRanPurTv1;
    public TextView itemSkillRanPurTakeAddress;
    public LinearLayout ll;
    public View lines;
    public ItemHolder_SkillManaRanPur(View itemView) {
        super(itemView);
        this.itemView = itemView;
        // Sets the row to fill the parent's width and wrap its height, replacing any params left
        // over from inflation.
        itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        itemSkillRanPurIgnore = (TextView)itemView.findViewById(R.id.item_skill_manage_grab);
        itemSkillRanPurGrad= (TextView)itemView.findViewById(R.id.item_skill_manage_grab);
        itemSkillRanPurOrdernum= (TextView)itemView.findViewById(R.id.item_skill_ran_pur_ordernum);
        itemSkillRanDistance= (TextView)itemView.findViewById(R.id.item_skill_ran_distance);
        itemSkillRanPurCommodity= (TextView)itemView.findViewById(R.id.item_skill_ran_pur_commodity);
        itemSkillRanPurDispatchingPrice= (TextView)itemView.findViewById(R.id.item_skill_ran_pur_dispatching_price);
        itemSkillRanPurDeliveryTime= (TextView)itemView.findViewById(R.id.item_skill_ran_pur_delivery_time);
        itemSkillRanPurTv1= (TextView)itemView.findViewById(R.id.item_skill_ran_pur_tv1);
        itemSkillRanPurTakeAddress= (TextView)itemView.findViewById(R.id.item_skill_ran_pur_take_address);
        // The container and divider ids are shared with ItemHolder_SkillManaCitySend.
        ll= (LinearLayout) itemView.findViewById(R.id.ll);
        lines =  itemView.findViewById(R.id.lines);
    }
}
