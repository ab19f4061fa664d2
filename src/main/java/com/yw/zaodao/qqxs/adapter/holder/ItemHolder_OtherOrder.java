/*
 * Holds the views of one order row in a RecyclerView: an avatar and nickname, a product photo, a
 * set of text fields for the order's details and contact data, three buttons, and an express-info
 * block. An adapter builds it from an inflated row and then writes these public fields when
 * binding each position. The holder itself sets no text, visibility or listeners.
 */
package com.yw.zaodao.qqxs.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yw.zaodao.qqxs.R;

public class ItemHolder_OtherOrder extends RecyclerView.ViewHolder {
    public ImageView iv_head_order_sold;
    public TextView tv_nickname_order_sold;
    public TextView tv_type_order_sold;
    public ImageView iv_photo_order_sold;
    public TextView tv_title_order_sold;
    public TextView tv_status;
    public TextView tv_rule_order_sold;
    public TextView tv_price_order_sold;
    public TextView tv_num_order_sold;
    public TextView tv_contact_order_sold;
    public TextView tv_tel_order_sold;
    public TextView tv_time_order_sold;
    /**
     * The three buttons are plain slots. Their labels, visibility and click actions are all left
     * to the binding code.
     */
    public Button bt_buy_1;
    public Button bt_buy_2;
    public Button bt_buy_3;

    /**
     * The express container and its text view are looked up separately. Binding code can then set
     * the text and toggle the block's visibility on their own.
     */
    public LinearLayout ll_express_info;
    public TextView tv_express_info;


    /**
     * RecyclerView reuses one holder across many positions. Any field that binding code changes
     * for one order must therefore be reset for the next order, or the old value will show
     * through.
     */
    public ItemHolder_OtherOrder(View itemView) {
        super(itemView);
        iv_head_order_sold=(ImageView)itemView.findViewById(R.id.iv_head_order_sold);
        tv_nickname_order_sold=(TextView)itemView.findViewById(R.id.tv_nickname_order_sold);
        tv_type_order_sold=(TextView)itemView.findViewById(R.id.tv_type_order_sold);
        iv_photo_order_sold=(ImageView)itemView.findViewById(R.id.iv_photo_order_sold);
        tv_title_order_sold=(TextView)itemView.findViewById(R.id.tv_title_order_sold);
        tv_status = (TextView)itemView.findViewById(R.id.tv_status);
        tv_rule_order_sold=(TextView)itemView.findViewById(R.id.tv_rule_order_sold);
        tv_price_order_sold=(TextView)itemView.findViewById(R.id.tv_price_order_sold);
        tv_num_order_sold=(TextView)itemView.findViewById(R.id.tv_num_order_sold);
        tv_contact_order_sold=(TextView)itemView.findViewById(R.id.tv_contact_order_sold);
        tv_tel_order_sold=(TextView)itemView.findViewById(R.id.tv_tel_order_sold);
        tv_time_order_sold=(TextView)itemView.findViewById(R.id.tv_time_order_sold);

        bt_buy_1 = (Button)itemView.findViewById(R.id.bt_buy_1);
        bt_buy_2 = (Button)itemView.findViewById(R.id.bt_buy_2);
        bt_buy_3 = (Button)itemView.findViewById(R.id.bt_buy_3);

        ll_express_info = (LinearLayout)itemView.findViewById(R.id.ll_express_info);
        tv_express_info = (TextView)itemView.findViewById(R.id.tv_express_info);
    }
}
