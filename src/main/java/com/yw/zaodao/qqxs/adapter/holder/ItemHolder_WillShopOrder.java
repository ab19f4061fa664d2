/*
 * Holds the views of one order row: trade and type name labels, product name, order number, image,
 * status, sale time and two buttons. An adapter creates it from an inflated row and writes these
 * public fields for each bound position.
 */
package com.yw.zaodao.qqxs.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.yw.zaodao.qqxs.R;

public class ItemHolder_WillShopOrder extends RecyclerView.ViewHolder {
    public TextView tv_tradeName_name;
    public TextView tv_type_name;


    public TextView suiyigou_TradeName; //商品名
    public TextView suiyigou_orderNumber;
    public ImageView iv_item_ico;//照片
    public TextView  suiyigou_orderStatue;//订单状态
    public TextView  suiyigou_SoldTime;



    /**
     * The two buttons get no listeners or text here. The binding code decides what each one shows
     * and does.
     */
    public Button suiyigou_order_button1;
    public Button suiyigou_order_button2;

    /**
     * Each view is looked up once, when RecyclerView creates the holder. Later binds reuse the
     * cached fields.
     */
    public ItemHolder_WillShopOrder(View itemView) {
        super(itemView);
        tv_tradeName_name=(TextView)itemView.findViewById(R.id.tv_tradeName_name);
        tv_type_name=(TextView)itemView.findViewById(R.id.tv_type_name);


        suiyigou_TradeName=(TextView)itemView.findViewById(R.id.suiyigou_TradeName);
        suiyigou_orderNumber=(TextView)itemView.findViewById(R.id.suiyigou_orderNumber);
        iv_item_ico=(ImageView)itemView.findViewById(R.id.iv_item_ico);
        suiyigou_orderStatue=(TextView)itemView.findViewById(R.id.suiyigou_orderStatue);
        suiyigou_SoldTime=(TextView)itemView.findViewById(R.id.suiyigou_SoldTime);
        suiyigou_order_button1=(Button)itemView.findViewById(R.id.suiyigou_order_button1);
        suiyigou_order_button2=(Button)itemView.findViewById(R.id.suiyigou_order_button2);
    }
}
