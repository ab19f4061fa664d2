/*
 * Caches the child views of one RecyclerView row in public fields, so an adapter can fill them on
 * each bind without looking them up again.
 */
package com.yw.zaodao.qqxs.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yw.zaodao.qqxs.R;

public class ItemHolder_NewRequireHolder extends RecyclerView.ViewHolder
{
    public TextView tv_toptitle;
    public TextView tv_time;
    public TextView tv_guoqi;
    public TextView tv_datail;
    public TextView tv_manyperson;
    public HorizontalScrollView ll_imageall;
    public LinearLayout ll_user_home_need;
    public ImageView img_status;

    /**
     * Each lookup runs once per holder. findViewById returns null for an id missing from the
     * inflated layout. img_status is bound to require_manage_status, an id that does not match its
     * field name.
     */
    public ItemHolder_NewRequireHolder(View itemView)
    {
        super(itemView);
        tv_toptitle=(TextView)itemView.findViewById(R.id.tv_toptitle);
        tv_time=(TextView)itemView.findViewById(R.id.tv_time);
        tv_guoqi=(TextView)itemView.findViewById(R.id.tv_guoqi);
        tv_datail=(TextView)itemView.findViewById(R.id.tv_datail);
        tv_manyperson=(TextView)itemView.findViewById(R.id.tv_manyperson);
        ll_imageall=(HorizontalScrollView)itemView.findViewById(R.id.ll_imageall);
        ll_user_home_need=(LinearLayout)itemView.findViewById(R.id.ll_user_home_need);
        img_status=(ImageView)itemView.findViewById(R.id.require_manage_status);

    }
}
