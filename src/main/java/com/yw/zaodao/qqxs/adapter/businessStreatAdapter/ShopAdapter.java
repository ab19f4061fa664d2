/*
 * Lays out shop rows in a vlayout linear section, binding each ShopsInfo to a row with logo, name,
 * distance, monthly sales and delivery amount. Entries that are not marked to show keep their row
 * space but hide its content, and createEmptyList builds a list of such blank entries. Logos load
 * through the shared Universal Image Loader instance. ViewClick opens ShopGoodActivity2 for the
 * shop at a stored position, reading shopsInfoList only when clicked.
 */
package com.yw.zaodao.qqxs.adapter.businessStreatAdapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.models.bean.business.ShopsInfo;
import com.yw.zaodao.qqxs.ui.acticity.business.ShopGoodActivity2;
import com.yw.zaodao.qqxs.util.ImageLoaderUtil;
import com.yw.zaodao.qqxs.widget.CircleImageView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class ShopAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {


    public static final int ONE_SCREEN_COUNT = 8;
    List<ShopsInfo> shopsInfoList;
    Context mContext;
    private ActivityAdapter activityAdapter;


    protected ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Both option sets are built from the same default icon resource; logo binding uses
     * circleOptions.
     */
    private DisplayImageOptions options = ImageLoaderUtil.initDisplayImageOptions(R.mipmap.icon_define);
    private DisplayImageOptions circleOptions = ImageLoaderUtil.initDisplayImageOptions(R.mipmap.icon_define);
    private ImageLoadingListener animateFirstListener = new ImageLoaderUtil.RoundDisplayListener();


    public ShopAdapter(Context mContext, List<ShopsInfo> shopsInfoList) {
        this.mContext = mContext;
        this.shopsInfoList = shopsInfoList;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.biz_activity_shop_item, null);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ShopsInfo shopsInfo = shopsInfoList.get(position);
            // INVISIBLE rather than GONE keeps a blank row the same height as a filled one.
            if (!shopsInfo.isShow()) {
                ((ViewHolder) holder).ll_empty.setVisibility(View.INVISIBLE);
            } else {
                ((ViewHolder) holder).ll_empty.setVisibility(View.VISIBLE);
            }
            // The logo is requested only when a URL is present.
            if (shopsInfo.getLogophoto() != null) {
                imageLoader.displayImage(shopsInfo.getLogophoto(),  ((ViewHolder) holder).biv_shop_photo, circleOptions);
            }

            ((ViewHolder) holder).tv_shop_name.setText(shopsInfo.getShopname());
            Double ddistance;
            // A missing distance is treated as 0 metres and therefore prints as 0.0 with the metre
            // unit.
            if (shopsInfo.getDistance() == null) {
                ddistance = 0.0;
            } else {
                ddistance = shopsInfo.getDistance().doubleValue();
            }
            String sdistance = ddistance.toString();
            // Values are metres: negative ones or those above 10,000,000 show a fixed text instead
            // of a number, those above 1000 are shown in kilometres and the rest in metres.
            if (ddistance < 0 || ddistance > 10000000) {
                ((ViewHolder) holder).tv_distance.setText("暂无");
            } else if (ddistance > 1000) {
                //将米转换为公里
                String sddistance = Double.toString(ddistance / 1000.0);
                // Cuts the text one digit after the point instead of rounding: 1234.5 becomes
                // 1.2345 and then 1.2 with the kilometre unit, and 1299 also gives 1.2.
                sddistance = sddistance.substring(0, sddistance.indexOf(".") + 2);
                ((ViewHolder) holder).tv_distance.setText(sddistance + "公里");
            } else {
                String sddistance = Double.toString(ddistance);
                // Same truncation in metres: 850.0 stays 850.0 and 85.76 becomes 85.7.
                sddistance = sddistance.substring(0, sddistance.indexOf(".") + 2);
                ((ViewHolder) holder).tv_distance.setText(sddistance + "米");
            }

            // A null value clears the text so a recycled row does not keep the previous shop's
            // figure.
            if (shopsInfo.getMonthsales() == null) {
                ((ViewHolder) holder).tv_shop_month_sales.setText("");
            } else {
                ((ViewHolder) holder).tv_shop_month_sales.setText("月销 " + shopsInfo.getMonthsales() + " 单");
            }

            // The same clearing rule applies to the delivery amount.
            if (shopsInfo.getDelivery() == null) {
                ((ViewHolder) holder).tv_shipping_cost.setText("");
            } else {
                ((ViewHolder) holder).tv_shipping_cost.setText("￥ " + shopsInfo.getDelivery() + " 元起送");
            }


        }
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    /**
     * Caches the row's views by id from biz_activity_shop_item once per inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        CircleImageView biv_shop_photo;
        TextView tv_shop_name;
        TextView tv_distance;
        RatingBar rating;
        TextView tv_shop_month_sales;
        TextView tv_shipping_cost;
        LinearLayout ll_empty;

        public ViewHolder(View itemView) {
            super(itemView);
            biv_shop_photo = (CircleImageView) itemView.findViewById(R.id.biv_shop_photo);
            tv_shop_name = (TextView) itemView.findViewById(R.id.tv_shop_name);
            tv_distance = (TextView) itemView.findViewById(R.id.tv_distance);
            rating = (RatingBar) itemView.findViewById(R.id.rating);
            tv_shop_month_sales = (TextView) itemView.findViewById(R.id.tv_shop_month_sales);
            tv_shipping_cost = (TextView) itemView.findViewById(R.id.tv_shipping_cost);
            ll_empty = (LinearLayout) itemView.findViewById(R.id.ll_empty);

        }
    }

    /**
     * Bound to a fixed list position; pos is looked up in shopsInfoList only at click time, so it
     * must still be in range then.
     */
    class ViewClick implements View.OnClickListener {
        int pos;

        public ViewClick(int pos) {
            this.pos = pos;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Only the ll_empty area reacts; the toast appears either way, but the activity
                // starts only when the shop has an id, passed as the shopid extra.
                case R.id.ll_empty:
                    Integer shopid = shopsInfoList.get(pos).getShopid();
                    Toast.makeText(mContext, "跳转至 ShopGoodActivity2", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(mContext, ShopGoodActivity2.class);
                    if (shopid != null) {
                        intent.putExtra("shopid", shopid);
                        Log.d("shopdebug", "shopadapter onclick shopid" + shopid);
                        mContext.startActivity(intent);
                    }
                    break;

                default:

                    break;
            }


        }
    }


    /**
     * Returns size entries each built with ShopsInfo(false); a zero or negative size gives an
     * empty list, never null.
     */
    public List<ShopsInfo> createEmptyList(int size) {
        List<ShopsInfo> emptyList = new ArrayList<>();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                emptyList.add(new ShopsInfo(false));
            }
        }
        return emptyList;
    }

    /**
     * Rounds to one decimal by formatting with the pattern 0.0 and parsing the text back, e.g.
     * 3.14159 becomes 3.1.
     */
    private double formatDouble(Double num) {

        NumberFormat numberFormat = new DecimalFormat("0.0");

        return Double.parseDouble(numberFormat.format(num));

    }

}
