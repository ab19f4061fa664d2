/*
 * Holds the child views of one shop-order list row, looked up once when the holder is created, so
 * binding a recycled row reuses these references instead of searching the layout again.
 */
package com.yw.zaodao.qqxs.models.biz;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yw.zaodao.qqxs.R;

/**
 * @name com.yw.zaodao.qqxs.models.biz
 * @describe 商铺订单列表项的ViewHolder
 */

public class ItemHolder_BizOrder extends RecyclerView.ViewHolder {
    public final ImageView iv_shop_photo;
    public final TextView tv_shop_name;
    public final TextView tv_order_time;
    public final TextView tv_order_state;
    public final TextView tv_wares_des;
    public final TextView tv_order_price;
    public final RelativeLayout rl_order_btn;
    public final Button btn_one;
    public final Button btn_two;

    /**
     * Each lookup is cast to its field's declared type, so the inflated layout must use those view
     * classes for these ids or construction throws ClassCastException; an id absent from the
     * layout leaves its field null.
     */
    public ItemHolder_BizOrder(View itemView) {
        super(itemView);
        iv_shop_photo = (ImageView) itemView.findViewById(R.id.iv_shop_photo);
        tv_shop_name = (TextView) itemView.findViewById(R.id.tv_shop_name);
        tv_order_time = (TextView) itemView.findViewById(R.id.tv_order_time);
        tv_order_state = (TextView) itemView.findViewById(R.id.tv_order_state);
        tv_wares_des = (TextView) itemView.findViewById(R.id.tv_wares_des);
        tv_order_price = (TextView) itemView.findViewById(R.id.tv_order_price);
        rl_order_btn = (RelativeLayout) itemView.findViewById(R.id.rl_order_btn);
        btn_one = (Button) itemView.findViewById(R.id.btn_one);
        btn_two = (Button) itemView.findViewById(R.id.btn_two);
    }
}
