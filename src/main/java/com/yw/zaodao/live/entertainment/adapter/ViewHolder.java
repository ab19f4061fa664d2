/*
 * Groups one image view and three text views that belong to one list row.
 */
package com.yw.zaodao.live.entertainment.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
    public  ImageView image;
    public  TextView title;
    public TextView tvPrice;
    public  TextView count;
}
