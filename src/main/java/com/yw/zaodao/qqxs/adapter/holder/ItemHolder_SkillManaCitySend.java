/*
 * Holds the views for one row of a delivery-task list. These are ignore and grab controls, text
 * for order number, distance, goods, delivery fee, delivery time, take and ship addresses, plus a
 * container and a divider view. The constructor also forces the row's size before the lookups, so
 * an adapter only needs to pass in the inflated view.
 */
package com.yw.zaodao.qqxs.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yw.zaodao.qqxs.R;

public class ItemHolder_SkillManaCitySend extends RecyclerView.ViewHolder {
    /**
     * This field hides the inherited itemView field. The constructor assigns it the same view it
     * passes to super, so both names refer to one object.
     */
    public View itemView;
    public TextView itemSkillCitySendIgnore;
    public TextView itemSkillCitySendGrad;
    public TextView itemSkillCitySendOrdernum;
    public TextView itemSkillCitySendDistance;
    public TextView itemSkillCitySendCommodity;
    public TextView itemSkillCitySendDispatchingPrice;
    public TextView itemSkillCitySendDeliveryTime;
    public TextView itemSkillCitySendTv1;
    public TextView itemSkillCitySendTakeAddress;
    public TextView itemSkillCitySendShipAddress;
    public LinearLayout ll;
    public View lines;
    public ItemHolder_SkillManaCitySend(View itemView) {
        super(itemView);
        this.itemView = itemView;
        // Replaces the row's layout params so that it fills the parent's width and wraps its
        // height. This holds whatever params the view had after inflation.
        itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        itemSkillCitySendIgnore = (TextView)itemView.findViewById(R.id.item_city_send_ignore_bt);
        itemSkillCitySendGrad= (TextView)itemView.findViewById(R.id.item_city_send_grab);
        itemSkillCitySendOrdernum= (TextView)itemView.findViewById(R.id.item_skill_city_send_ordernum);
        itemSkillCitySendDistance= (TextView)itemView.findViewById(R.id.item_skill_city_send_distance);
        itemSkillCitySendCommodity= (TextView)itemView.findViewById(R.id.item_skill_city_send_commodity);
        itemSkillCitySendDispatchingPrice= (TextView)itemView.findViewById(R.id.item_skill_city_send_dispatching_price);
        itemSkillCitySendDeliveryTime= (TextView)itemView.findViewById(R.id.item_skill_city_send_delivery_time);
        itemSkillCitySendTv1= (TextView)itemView.findViewById(R.id.item_skill_city_send_tv1);
        itemSkillCitySendTakeAddress= (TextView)itemView.findViewById(R.id.item_skill_city_send_take_address);
        itemSkillCitySendShipAddress= (TextView)itemView.findViewById(R.id.item_skill_city_send_ship_address);
        ll= (LinearLayout) itemView.findViewById(R.id.ll);
        // ll and lines use the same ids as in ItemHolder_SkillManaRanPur. Both row layouts
        // therefore define views under these two ids.
        lines =  itemView.findViewById(R.id.lines);
    }
}
