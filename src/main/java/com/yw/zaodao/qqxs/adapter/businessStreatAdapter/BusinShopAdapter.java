/*
 * Binds a list of shops into rows for a vlayout DelegateAdapter, with one row per ShopsInfo
 * stacked by a linear helper. Each bind fills in the logo, name, formatted distance and monthly
 * sales. fillData then adds the rating, notice, up to three activity tags and the cart badge, and
 * fillImage fills four product slots from activity wares first and hot-sale wares after. The badge
 * reads wareCardMap, which stays null and so hides every badge until notifyWaresInfoNum rebuilds
 * it from the locally stored carts and redraws all rows. Tapping a row opens the shop's goods
 * screen with its shop id once the hosting activity's login check passes.
 */
package com.yw.zaodao.qqxs.adapter.businessStreatAdapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.BaseActivity;
import com.yw.zaodao.qqxs.models.bean.CommonBean;
import com.yw.zaodao.qqxs.models.bean.business.AppActivityInfo;
import com.yw.zaodao.qqxs.models.bean.business.GoodShopCarBean;
import com.yw.zaodao.qqxs.models.bean.business.ShopBean;
import com.yw.zaodao.qqxs.models.bean.business.ShopsInfo;
import com.yw.zaodao.qqxs.models.bean.business.WaresInfo;
import com.yw.zaodao.qqxs.ui.acticity.business.ShopGoodActivity2;
import com.yw.zaodao.qqxs.ui.acticity.login.LoginActivity;
import com.yw.zaodao.qqxs.util.BizTagMeanUtil;
import com.yw.zaodao.qqxs.util.ImageLoaderUtil;
import com.yw.zaodao.qqxs.util.LogUtil;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.StringUtil;
import com.yw.zaodao.qqxs.widget.CusBizShopActivityView;
import com.yw.zaodao.qqxs.widget.RatingBar;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class BusinShopAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "BusinShopAdapter";
    Context mContext;
    List<ShopsInfo> shopsInfoList;
    /**
     * Maps a shop id to the total selected quantity in that shop's stored cart. It is null until
     * notifyWaresInfoNum runs, and each call replaces it as a whole.
     */
    ArrayMap<Integer, Integer> wareCardMap;
    public static final int ONE_SCREEN_COUNT = 8;
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Both option sets use the same placeholder image; circleOptions is the one passed for the
     * shop logo in onBindViewHolder.
     */
    private com.nostra13.universalimageloader.core.DisplayImageOptions options = ImageLoaderUtil.initDisplayImageOptions(R.mipmap.icon_define);
    private com.nostra13.universalimageloader.core.DisplayImageOptions circleOptions = ImageLoaderUtil.initDisplayImageOptions(R.mipmap.icon_define);
    private ImageLoadingListener animateFirstListener = new ImageLoaderUtil.RoundDisplayListener();
    private ActivityAdapter activityAdapter;

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list reach
     * getItemCount and binding once a notify call is made.
     */
    public BusinShopAdapter(Context context, List<ShopsInfo> shopsInfoList) {
        this.mContext = context;
        this.shopsInfoList = shopsInfoList;

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A single vertical linear section, so rows appear in list order.
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        return linearLayoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LogUtil.e(TAG, "onCreateViewHolder : wareCardMap");
        // Every row uses this one layout and viewType is ignored, so the instanceof check in
        // onBindViewHolder passes for holders created here.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.biz_activity_shop_item, null));
    }

    /**
     * Call this after the stored carts change. A failure while reading them is only logged and
     * leaves the previous map in place, but all rows are still redrawn.
     */
    public void notifyWaresInfoNum() {
        try {
            wareCardMap = getWaresCard();
        } catch (Exception e) {
            LogUtil.e(TAG, "" + e);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            final ShopsInfo shopsInfo = shopsInfoList.get(position);

            // A null logo is still handed to the loader rather than skipped, so the loader decides
            // what a recycled view shows instead of it keeping the previous shop's bitmap.
            if (shopsInfo.getLogophoto() != null) {
                imageLoader.displayImage(shopsInfo.getLogophoto(), ((ViewHolder) holder).biv_shop_photo, circleOptions);
            } else {
                imageLoader.displayImage(null, ((ViewHolder) holder).biv_shop_photo, circleOptions);
            }
            ((ViewHolder) holder).tv_shop_name.setText(shopsInfo.getShopname());
            // A missing distance counts as 0, which falls in the metre branch and reads 0.0米.
            Double ddistance = shopsInfo.getDistance() == null ? 0 : shopsInfo.getDistance();
            String sdistance = ddistance.toString();
            // Values below 0 or above 10,000,000 show 暂无 instead of a number.
            if (ddistance < 0 || ddistance > 10000000) {
                ((ViewHolder) holder).tv_distance.setText("暂无");
            } else {
                // Above 1000 the value is shown in kilometres and truncated, not rounded, to one
                // decimal by cutting the string one character past the dot: 2399.0 becomes 2.399
                // and then 2.3公里.
                if (ddistance > 1000) {
                    sdistance = Double.toString(Double.valueOf(ddistance / 1000));
                    sdistance = sdistance.substring(0, sdistance.indexOf(".") + 2);
                    ((ViewHolder) holder).tv_distance.setText(sdistance + "公里");
                } else {
                    // Up to and including 1000 the value stays in metres with the same cut: 850.0
                    // stays 850.0米, 999.99 becomes 999.9米, and 1000.0 reads 1000.0米.
                    sdistance = Double.toString(ddistance);
                    sdistance = sdistance.substring(0, sdistance.indexOf(".") + 2);
                    ((ViewHolder) holder).tv_distance.setText(sdistance + "米");
                }


            }
            // The text is cleared rather than left alone, so a recycled row doesn't keep another
            // shop's sales figure.
            if (shopsInfo.getMonthsales() == null) {
                ((ViewHolder) holder).tv_shop_month_sales.setText("");
                // 月销为空不显示
            } else {
                ((ViewHolder) holder).tv_shop_month_sales.setText("月销 " + shopsInfo.getMonthsales() + " 单");
            }
            fillData(shopsInfo, (ViewHolder) holder);
            ((ViewHolder) holder).rlBizActivity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mContext must be a BaseActivity, or the tap throws ClassCastException. The
                    // goods screen opens only when its login check returns true, and getShopid
                    // must be non-null here because intValue() is called on it.
                    if (((BaseActivity)mContext).examineLoginStatus()) {
                        mContext.startActivity(new Intent(mContext, ShopGoodActivity2.class)
                                .putExtra("shopid", shopsInfo.getShopid().intValue()));
                    }
                }
            });
        }


    }

    /**
     * 服务器数据填充
     *
     * @param shopsInfo
     * @param viewHolder
     */
    private void fillData(ShopsInfo shopsInfo, ViewHolder viewHolder) {

        // A missing quality score shows as a full five stars.
        viewHolder.rating.setStar(shopsInfo.getQuality() == null ? 5 : shopsInfo.getQuality());
        // An empty notice hides the description view; it is set back to VISIBLE otherwise, because
        // a recycled row may have hidden it.
        if (StringUtil.isEmpty(shopsInfo.getNotice())) {
            viewHolder.tvShopDesc.setVisibility(View.GONE);
        } else {
            viewHolder.tvShopDesc.setVisibility(View.VISIBLE);
            viewHolder.tvShopDesc.setText(shopsInfo.getNotice());
        }
        // Rows are recycled, so the previous shop's activity tags are removed before this shop's
        // are added.
        viewHolder.llShopActivitys.removeAllViews();
        if (shopsInfo.getActivityInfos() != null && shopsInfo.getActivityInfos().size() > 0) {
            int i = 0;
            for (AppActivityInfo info : shopsInfo.getActivityInfos()) {
                // At most three activities are shown; the rest of the list is skipped.
                if (i == 3) {
                    break;
                }
                CusBizShopActivityView view = new CusBizShopActivityView(mContext);
                // The tag label and colour both come from the activity type through
                // BizTagMeanUtil; the content is the activity's own name.
                view.setCusBizActivityName(BizTagMeanUtil.getActsString(info.type));
                view.setCusBizActivityContent(info.activityname);
                view.setThemeColor(BizTagMeanUtil.getActsColor(info.type));
                viewHolder.llShopActivitys.addView(view);
                i++;
            }
        }
        // 获取当前商家是否有选好的商品
        try {
            // The badge shows only when the map exists and holds a nonzero count for this shop; a
            // map not yet built, no entry or a zero count all hide it. For example, a stored cart
            // with quantities 2 and 1 shows 3.
            if (wareCardMap != null && wareCardMap.get(shopsInfo.getShopid()) != null && wareCardMap.get(shopsInfo.getShopid()) != 0) {
                viewHolder.tvWaresInfoNum.setVisibility(View.VISIBLE);
                viewHolder.tvWaresInfoNum.setText(wareCardMap.get(shopsInfo.getShopid()) + "");
            } else {
                viewHolder.tvWaresInfoNum.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e(TAG, "" + e);
        }
        fillImage(shopsInfo, viewHolder);
    }

    /**
     * Reads the shop id list stored under list_shopcar, then, for each id, the cart stored under
     * list_shopcar followed by that id, and sums selectNum over its non-null wares. Every listed
     * shop gets an entry, 0 when its cart is missing or empty; with no stored list the map is
     * empty. An id listed twice writes the same sum to the same key.
     */
    private ArrayMap<Integer, Integer> getWaresCard() {
        //筛选出来所有的店铺购物车
        ArrayMap<Integer, Integer> curWaresNumCardMap = new ArrayMap<>();
        ShopBean shopBean = (ShopBean) SpUtils.getObject(App.getInstance(), "list_shopcar");
        if (shopBean != null) {
            for (int i = 0; shopBean != null && shopBean.shopIdList != null && i < shopBean.shopIdList.size(); i++) {
                GoodShopCarBean goodShopCar = (GoodShopCarBean) SpUtils.getObject(App.getInstance(), "list_shopcar" + String.valueOf(shopBean.shopIdList.get(i)));

                int selectGoodNum = 0;
                if (goodShopCar != null && goodShopCar.waresInfoList != null) {
                    for (WaresInfo info : goodShopCar.waresInfoList) {
                        if (info != null) {
                            selectGoodNum += info.selectNum;
                        }
                    }

                }
                curWaresNumCardMap.put(shopBean.shopIdList.get(i), selectGoodNum);
            }
        }
        return curWaresNumCardMap;
    }

    /**
     * 初始化商家的活动商品详情；
     *
     * @param shopsInfo
     * @param viewHolder
     */
    private void fillImage(final ShopsInfo shopsInfo, ViewHolder viewHolder) {
        viewHolder.tvShopTags.setText(shopsInfo.getShopTagName());
        // Slots are filled in order: every activity ware first, then hot-sale wares only while
        // there are fewer than four entries. Only indices 0 to 3 are ever drawn, so activity wares
        // past the fourth are not shown.
        List<CommonBean> commonBeanList = new ArrayList<>();

        // 活动商品
        if (shopsInfo.getAppActivityWares() != null && shopsInfo.getAppActivityWares().size() > 0) {
            for (ShopsInfo.AppActivityWare info : shopsInfo.getAppActivityWares()) {
                CommonBean bean;
                // For an activity ware, the label comes from its activity type, aDouble1 holds the
                // ware price and aDouble2 the discount, which is shown as the current price. Null
                // prices become 0.
                bean = new CommonBean(BizTagMeanUtil.getActsString(info.getActivityType()), info.getPhoto1());
                bean.setaDouble1(info.getWaresPrice() == null ? 0 : info.getWaresPrice());
                bean.setaDouble2(info.getDiscount() == null ? 0 : info.getDiscount());
                commonBeanList.add(bean);
            }
        }
        // 热销商品
        if (commonBeanList.size() < 4 && shopsInfo.getAppWares() != null && shopsInfo.getAppWares().size() > 0) {
            for (ShopsInfo.AppWares info : shopsInfo.getAppWares()) {
                CommonBean bean;
                if (commonBeanList.size() < 4) {
                    // Hot-sale wares get the fixed label 热销 and set only aDouble2, their price,
                    // which is shown as the current price.
                    bean = new CommonBean("热销", info.getPhoto1());
                } else break;
                bean.setaDouble2(info.getPrice() == null ? 0 : info.getPrice());
                commonBeanList.add(bean);
            }
        }
        // With no wares, all four slots are GONE and take no space. Otherwise every slot is first
        // made visible, and any slot past the list's end is then set INVISIBLE so it still holds
        // its place in the row. For example, with two entries slots 1 and 2 are filled and slots 3
        // and 4 are invisible.
        if (commonBeanList.size() == 0) {
            viewHolder.tvShopActivityRl1.setVisibility(View.GONE);
            viewHolder.tvShopActivityRl2.setVisibility(View.GONE);
            viewHolder.tvShopActivityRl3.setVisibility(View.GONE);
            viewHolder.tvShopActivityRl4.setVisibility(View.GONE);
        } else {
            viewHolder.tvShopActivityRl1.setVisibility(View.VISIBLE);
            viewHolder.tvShopActivityRl2.setVisibility(View.VISIBLE);
            viewHolder.tvShopActivityRl3.setVisibility(View.VISIBLE);
            viewHolder.tvShopActivityRl4.setVisibility(View.VISIBLE);
            if (commonBeanList.size() > 0) {
                LogUtil.e(TAG, commonBeanList.get(0).getaDouble2() + "");
                viewHolder.tvShopActivityRl1.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(commonBeanList.get(0).getStr2()).into(viewHolder.tvShopActivityImg1);
                viewHolder.tvShopActivityType1.setText(commonBeanList.get(0).getStr1());
                // The original price, written as /x, shows only when aDouble1 differs from the
                // current price and isn't -1; otherwise it is hidden and only the current price
                // shows. For example, a ware price of 20 with a discount of 15 shows 15.0 and
                // /20.0.
                if (commonBeanList.get(0).getaDouble1() != commonBeanList.get(0).getaDouble2() && commonBeanList.get(0).getaDouble1() != -1) {
                    viewHolder.tvShopActivityOriginalPrice1.setVisibility(View.VISIBLE);
                    viewHolder.tvShopActivityOriginalPrice1.setText("/" + commonBeanList.get(0).getaDouble1());
                    viewHolder.tvShopActivityCurrentPrice1.setText("" + commonBeanList.get(0).getaDouble2());
                } else {
                    viewHolder.tvShopActivityOriginalPrice1.setVisibility(View.GONE);
                    viewHolder.tvShopActivityCurrentPrice1.setText("" + commonBeanList.get(0).getaDouble2());
                }
            } else {
                viewHolder.tvShopActivityRl1.setVisibility(View.INVISIBLE);

            }
            // The second slot follows the same rules for the entry at index 1.
            if (commonBeanList.size() > 1) {
                LogUtil.e(TAG, commonBeanList.get(1).getaDouble2() + "");
                viewHolder.tvShopActivityRl2.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(commonBeanList.get(1).getStr2()).into(viewHolder.tvShopActivityImg2);
                viewHolder.tvShopActivityType2.setText(commonBeanList.get(1).getStr1());
                if (commonBeanList.get(1).getaDouble1() != commonBeanList.get(1).getaDouble2() && commonBeanList.get(1).getaDouble1() != -1) {
                    viewHolder.tvShopActivityOriginalPrice2.setVisibility(View.VISIBLE);
                    viewHolder.tvShopActivityOriginalPrice2.setText("/" + commonBeanList.get(1).getaDouble1());
                    viewHolder.tvShopActivityCurrentPrice2.setText("" + commonBeanList.get(1).getaDouble2());
                } else {
                    viewHolder.tvShopActivityOriginalPrice2.setVisibility(View.GONE);
                    viewHolder.tvShopActivityCurrentPrice2.setText("" + commonBeanList.get(1).getaDouble2());
                }
            } else {
                viewHolder.tvShopActivityRl2.setVisibility(View.INVISIBLE);

            }
            // The third slot follows the same rules for the entry at index 2.
            if (commonBeanList.size() > 2) {
                LogUtil.e(TAG, commonBeanList.get(2).getaDouble2() + "");
                viewHolder.tvShopActivityRl3.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(commonBeanList.get(2).getStr2()).into(viewHolder.tvShopActivityImg3);
                viewHolder.tvShopActivityType3.setText(commonBeanList.get(2).getStr1());
                if (commonBeanList.get(2).getaDouble1() != commonBeanList.get(2).getaDouble2() && commonBeanList.get(2).getaDouble1() != -1) {
                    viewHolder.tvShopActivityOriginalPrice3.setVisibility(View.VISIBLE);
                    viewHolder.tvShopActivityOriginalPrice3.setText("/" + commonBeanList.get(2).getaDouble1());
                    viewHolder.tvShopActivityCurrentPrice3.setText("" + commonBeanList.get(2).getaDouble2());
                } else {
                    viewHolder.tvShopActivityOriginalPrice3.setVisibility(View.GONE);
                    viewHolder.tvShopActivityCurrentPrice3.setText("" + commonBeanList.get(2).getaDouble2());
                }
            } else {
                viewHolder.tvShopActivityRl3.setVisibility(View.INVISIBLE);

            }
            // The fourth slot follows the same rules for the entry at index 3.
            if (commonBeanList.size() > 3) {
                LogUtil.e(TAG, commonBeanList.get(3).getaDouble2() + "");
                viewHolder.tvShopActivityRl4.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(commonBeanList.get(3).getStr2()).into(viewHolder.tvShopActivityImg4);
                viewHolder.tvShopActivityType4.setText(commonBeanList.get(3).getStr1());
                if (commonBeanList.get(3).getaDouble1() != commonBeanList.get(3).getaDouble2() && commonBeanList.get(3).getaDouble1() != -1) {
                    viewHolder.tvShopActivityOriginalPrice4.setVisibility(View.VISIBLE);
                    viewHolder.tvShopActivityOriginalPrice4.setText("/" + commonBeanList.get(3).getaDouble1());
                    viewHolder.tvShopActivityCurrentPrice4.setText("" + commonBeanList.get(3).getaDouble2());
                } else {
                    viewHolder.tvShopActivityOriginalPrice4.setVisibility(View.GONE);
                    viewHolder.tvShopActivityCurrentPrice4.setText("" + commonBeanList.get(3).getaDouble2());
                }
            } else {
                viewHolder.tvShopActivityRl4.setVisibility(View.INVISIBLE);

            }
        }

    }

    @Override
    public int getItemCount() {
        return shopsInfoList.size();
    }

    /**
     * Builds the given number of placeholder shops with the false-flag constructor; zero or a
     * negative number yields an empty list. The adapter's own list is not touched.
     */
    public List<ShopsInfo> createEmptyList(int number) {
        List<ShopsInfo> shopsInfos = new ArrayList<>();
        if (number > 0) {
            for (int i = 0; i < number; i++) {
                shopsInfos.add(new ShopsInfo(false));
            }
        }
        return shopsInfos;
    }

    /**
     * Click handler bound to a row position. It reads shopsInfoList at click time, so pos must
     * still be a valid index when the click happens.
     */
    class ViewClick implements View.OnClickListener {
        int pos;

        public ViewClick(int pos) {
            this.pos = pos;

        }

        @Override
        public void onClick(View v) {

            switch (v.getId()) {

                // Only the view with id ll_empty is handled; any other id falls to default and
                // does nothing.
                case R.id.ll_empty:
                    //店铺详情
                    if (StringUtil.isEmpty(SpUtils.getString(App.getInstance(), "tokens"))) {
                        // No stored token means the user is not logged in: the dialog's positive
                        // button opens LoginActivity, and cancelling just closes the dialog.
                        new MaterialDialog.Builder(mContext)
                                .title("提示")
                                .content("您还未登陆，请先登陆")
                                .positiveText("去登陆")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                                    }
                                })
                                .negativeText("取消")
                                .positiveColor(App.getInstance().getResources().getColor(R.color.colorAccent))
                                .negativeColor(App.getInstance().getResources().getColor(R.color.colorAccent))
                                .show();
                    } else {

                        Integer shopid = shopsInfoList.get(pos).getShopid();
                        Intent intent = new Intent(mContext, ShopGoodActivity2.class);
                        // A null shop id opens nothing here, unlike the row tap in
                        // onBindViewHolder, which calls intValue() directly.
                        if (shopid != null) {
                            intent.putExtra("shopid", shopid);
                            Log.d("jsmith", "shopadapter onclick shopid" + shopid);
                            mContext.startActivity(intent);
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Looks up every view once per inflated row. The four numbered groups of image, type, current
     * price, original price and container are the product slots that fillImage fills in order.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvWaresInfoNum;
        ImageView biv_shop_photo;
        TextView tv_shop_name;
        TextView tv_distance;
        TextView tv_shop_month_sales;
        RatingBar rating;
        LinearLayout llShopActivitys;
        TextView tvShopTags;
        // 店铺自描述
        TextView tvShopDesc;

        ImageView tvShopActivityImg1;
        TextView tvShopActivityType1;
        TextView tvShopActivityCurrentPrice1;
        TextView tvShopActivityOriginalPrice1;
        RelativeLayout tvShopActivityRl1;

        ImageView tvShopActivityImg2;
        TextView tvShopActivityType2;
        TextView tvShopActivityCurrentPrice2;
        TextView tvShopActivityOriginalPrice2;
        RelativeLayout tvShopActivityRl2;
        ImageView tvShopActivityImg3;
        TextView tvShopActivityType3;
        TextView tvShopActivityCurrentPrice3;
        TextView tvShopActivityOriginalPrice3;
        RelativeLayout tvShopActivityRl3;

        ImageView tvShopActivityImg4;
        TextView tvShopActivityType4;
        TextView tvShopActivityCurrentPrice4;
        TextView tvShopActivityOriginalPrice4;
        RelativeLayout tvShopActivityRl4;
        RelativeLayout rlBizActivity;

        public ViewHolder(View itemView) {
            super(itemView);
            // The cart badge that shows the selected quantity from wareCardMap.
            tvWaresInfoNum = itemView.findViewById(R.id.biv_shop_wares_num);
            biv_shop_photo = itemView.findViewById(R.id.biv_shop_photo);
            tv_shop_name = itemView.findViewById(R.id.tv_shop_name);
            tv_distance = itemView.findViewById(R.id.tv_distance);
            rating = itemView.findViewById(R.id.rating);
            tv_shop_month_sales = itemView.findViewById(R.id.tv_shop_month_sales);
            llShopActivitys = itemView.findViewById(R.id.biz_activity_shop_item_activitys);
            tvShopTags = itemView.findViewById(R.id.tv_shop_tags);
            tvShopDesc = itemView.findViewById(R.id.biz_shop_desc);

            tvShopActivityImg1 = itemView.findViewById(R.id.biz_activity_item_commod_one);
            tvShopActivityType1 = itemView.findViewById(R.id.biz_activity_item_commod_type_one);
            tvShopActivityCurrentPrice1 = itemView.findViewById(R.id.biz_activity_item_current_price_one);
            tvShopActivityOriginalPrice1 = itemView.findViewById(R.id.biz_activity_item_original_price_one);
            tvShopActivityRl1 = itemView.findViewById(R.id.biz_activity_item_commod_rl_one);

            tvShopActivityImg2 = itemView.findViewById(R.id.biz_activity_item_commod_two);
            tvShopActivityType2 = itemView.findViewById(R.id.biz_activity_item_commod_type_two);
            tvShopActivityCurrentPrice2 = itemView.findViewById(R.id.biz_activity_item_current_price_two);
            tvShopActivityOriginalPrice2 = itemView.findViewById(R.id.biz_activity_item_original_price_two);
            tvShopActivityRl2 = itemView.findViewById(R.id.biz_activity_item_commod_rl_two);

            tvShopActivityImg3 = itemView.findViewById(R.id.biz_activity_item_commod_three);
            tvShopActivityType3 = itemView.findViewById(R.id.biz_activity_item_commod_type_three);
            tvShopActivityCurrentPrice3 = itemView.findViewById(R.id.biz_activity_item_current_price_three);
            tvShopActivityOriginalPrice3 = itemView.findViewById(R.id.biz_activity_item_original_price_three);
            tvShopActivityRl3 = itemView.findViewById(R.id.biz_activity_item_commod_rl_three);

            tvShopActivityImg4 = itemView.findViewById(R.id.biz_activity_item_commod_four);
            tvShopActivityType4 = itemView.findViewById(R.id.biz_activity_item_commod_type_four);
            tvShopActivityCurrentPrice4 = itemView.findViewById(R.id.biz_activity_item_current_price_four);
            tvShopActivityOriginalPrice4 = itemView.findViewById(R.id.biz_activity_item_original_price_four);
            tvShopActivityRl4 = itemView.findViewById(R.id.biz_activity_item_commod_rl_four);

            rlBizActivity = itemView.findViewById(R.id.rl_biz_activity);
        }
    }

    /**
     * Rounds to one decimal by formatting with the pattern 0.0 and parsing the text back; for
     * example, 3.14159 gives 3.1. DecimalFormat's default half-even rounding applies.
     */
    private double formatDouble(Double d) {

        NumberFormat nf = new DecimalFormat("0.0");

        return Double.parseDouble(nf.format(d));

    }

}
