/*
 * Shows a user's posted demands in a RecyclerView, choosing one of three row layouts for each item
 * from its skill id. getItemViewType maps the skill id to a layout resource id, onCreateViewHolder
 * builds the matching holder from that id, and onBindViewHolder picks a fill method by the
 * holder's class. Each fill method copies the item's fields into the views. The list given to the
 * constructor is kept and read by position on every bind and click. Rows with skill id -10 or -20
 * show delivery details, and all other rows show title, status, description and the avatars of
 * matched users.
 */
package com.yw.zaodao.qqxs.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.adapter.holder.ItemHolder_NewRequireHolder;
import com.yw.zaodao.qqxs.adapter.holder.ItemHolder_SkillManaCitySend;
import com.yw.zaodao.qqxs.adapter.holder.ItemHolder_SkillManaRanPur;
import com.yw.zaodao.qqxs.models.bean.myRequiresInfo;
import com.yw.zaodao.qqxs.ui.acticity.fabu.MimeNeedDetailActivity;
import com.yw.zaodao.qqxs.ui.acticity.mine.PersonHomePageAct;
import com.yw.zaodao.qqxs.util.StringUtil;
import com.yw.zaodao.qqxs.util.TimeDateUtils;
import com.yw.zaodao.qqxs.widget.CircleImageView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.List;

/**
 * 需求管理界面使用的适配器
 */
public class DemanManageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Prefix added to every log message from this adapter so its entries can be recognised.
     */
    private static final String TAG_NAME = "需求管理适配器";
    private static final String TAG = DemanManageAdapter.class.getSimpleName();
    private List<myRequiresInfo> myRequiresInfosList;
    private Context context;
    /**
     * Shared two-decimal format used by getDis, so 3.5 prints as "3.50".
     */
    DecimalFormat df   = new DecimalFormat("0.00");

    /**
     * Keeps the given list itself, so later changes to that list show up after this adapter is
     * notified.
     */
    public DemanManageAdapter(Context context, List<myRequiresInfo> matchSkillInfos) {
        this.context = context;
        myRequiresInfosList = matchSkillInfos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // The view type is a layout resource id from getItemViewType. Only the two delivery
        // layouts get their own holder; every other type, including item_basic_skill and the
        // default 0, gets the new demand holder.
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == R.layout.item_skill_manage_ran_pur) {
            viewHolder = new ItemHolder_SkillManaRanPur(LayoutInflater.from(context).inflate(R.layout.item_skill_manage_ran_pur, null));
        } else if (viewType == R.layout.item_skill_manage_city_send) {
            viewHolder = new ItemHolder_SkillManaCitySend(LayoutInflater.from(context).inflate(R.layout.item_skill_manage_city_send, null));
        }
        else {
            //我的需求新加
            viewHolder = new ItemHolder_NewRequireHolder(LayoutInflater.from(context).inflate(R.layout.item_new_require_manage, null));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Each holder class is created for a distinct view type, so exactly one branch matches.
        if (holder instanceof ItemHolder_SkillManaRanPur) {
            fillRanPurSkillView((ItemHolder_SkillManaRanPur) holder, position);
        }

        if (holder instanceof ItemHolder_SkillManaCitySend) {
            fillCitySendView((ItemHolder_SkillManaCitySend) holder, position);
        }

        if (holder instanceof ItemHolder_NewRequireHolder) {
            fillMyDemand((ItemHolder_NewRequireHolder) holder, position);
        }

    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0, so getItemViewType is never asked for a
        // position in a null list.
        return myRequiresInfosList != null && myRequiresInfosList.size() > 0 ? myRequiresInfosList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // -10 is tested before the >= 0 branch and -20 after it, and both are negative, so the
        // order does not change the result. Any other negative id, such as -5, returns the default
        // type 0, which onCreateViewHolder also treats as a new demand row.
        if (myRequiresInfosList.get(position).getSkillid() == -10) {
            return R.layout.item_skill_manage_ran_pur;
        } else if (myRequiresInfosList.get(position).getSkillid() >= 0) {
            return R.layout.item_basic_skill;
        } else if(myRequiresInfosList.get(position).getSkillid() == -20){
            return R.layout.item_skill_manage_city_send;
        }
        return super.getItemViewType(position);
    }

    /**
     * 我的需求新增的样式
     */
    private void fillMyDemand(ItemHolder_NewRequireHolder holder_demand, final int pos) {

        Log.e(TAG, TAG_NAME+"我的需求" + myRequiresInfosList.get(pos).toString() );
        holder_demand.tv_toptitle.setText(myRequiresInfosList.get(pos).getSkillname());

        try {
            holder_demand.tv_time.setText("发布时间:"+ TimeDateUtils.transferFormat(myRequiresInfosList.get(pos).getPublishtime()));
        } catch (ParseException e1) {
            e1.printStackTrace();
        }

        // The status checks are separate ifs, but their values differ, so at most one runs.
        // Statuses 0 and 1 show the remaining-time label and the in-progress icon. Statuses 2, 3
        // and 4 hide the label and show the complete, cancel and exceeded icons. A status outside
        // 0 to 4 changes neither, so a recycled row keeps the label and icon of its previous item.
        if(myRequiresInfosList.get(pos).status == 0 || myRequiresInfosList.get(pos).status == 1){
            holder_demand.tv_guoqi.setVisibility(View.VISIBLE);
            holder_demand.img_status.setImageResource(R.drawable.require_march);
        }if(myRequiresInfosList.get(pos).status == 2){
            holder_demand.tv_guoqi.setVisibility(View.GONE);
            holder_demand.img_status.setImageResource(R.drawable.require_complete);
        }if(myRequiresInfosList.get(pos).status == 4){
            holder_demand.tv_guoqi.setVisibility(View.GONE);
            holder_demand.img_status.setImageResource(R.drawable.require_exceed);
        }if(myRequiresInfosList.get(pos).status == 3){
            holder_demand.tv_guoqi.setVisibility(View.GONE);
            holder_demand.img_status.setImageResource(R.drawable.require_cancel);
        }

        // The text is set even when the label was hidden above, so it is ready if the row is later
        // bound to an in-progress item.
        holder_demand.tv_guoqi.setText(TimeDateUtils.exceedDay(myRequiresInfosList.get(pos).expiredtime));
        //需求描述
        holder_demand.tv_datail.setText(""+myRequiresInfosList.get(pos).getDesc());
        holder_demand.tv_manyperson.setText("已有"+myRequiresInfosList.get(pos).matchs.size()+"位服务者应邀");

        //条目的点击事件
        holder_demand.ll_user_home_need.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen gets the id as a string under "REQID", built by joining the id
                // to an empty string.
                Integer id = myRequiresInfosList.get(pos).getRequiredid();
                Intent intent_to_detail = new Intent(context, MimeNeedDetailActivity.class);
                intent_to_detail.putExtra("REQID", id+"");
                context.startActivity(intent_to_detail);
            }
        });

        /********动态创建匹配的人头像*************/
        final List<myRequiresInfo.matchUserInfo>   matchs = myRequiresInfosList.get(pos).matchs;
        ((LinearLayout) holder_demand.ll_imageall.getChildAt(0)).removeAllViews();
        for (int i = 0; i < matchs.size(); i++) {
            // Each avatar is a newly inflated view, and the default head image shows while loading
            // and when loading fails.
            View effect =  LayoutInflater.from(App.getInstance()).inflate(R.layout.list_item_imageview, null);
            CircleImageView iv_user = (CircleImageView)effect.findViewById(R.id.iv_user);
            Glide.with(context)
                    .load(myRequiresInfosList.get(pos).getMatchs().get(i).getHeadImg())
                    .placeholder(R.drawable.default_head)
                    .error(R.drawable.default_head)
                    .into(iv_user);

            ((LinearLayout)holder_demand.ll_imageall.getChildAt(0)).addView(effect);

            // Captured on each pass of the loop, so each avatar's click opens the home page of its
            // own user.
            final String userid = myRequiresInfosList.get(pos).getMatchs().get(i).getUserid();
            //图像的点击事件
            iv_user.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent userHomePageIntent = new Intent(context, PersonHomePageAct.class);
                    userHomePageIntent.putExtra("userid",userid);
                    context.startActivity(userHomePageIntent);
                }
            });
        }

    }

    //精确距离的方法
    private String getDis(double distance) {
        //处理距离
        BigDecimal b = null;
        // Rounds to two places, half-up, before any branch. For example, 1234.567 becomes 1234.57,
        // which is over 1000, so it is formatted as 1.23457 and gives "1.23km". 850.1 gives
        // "850.10m", and exactly 1000 stays in metres as "1000.00m". A negative distance shows the
        // privacy text instead of a number.
        b = new BigDecimal(distance);
        distance = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        String dis = "";
        if (distance < 0) {
            dis = "保密";
        } else if (distance > 1000) {
            //千米
            dis = df.format(distance/1000) + "km";
        } else {
            dis = df.format(distance) + "m";
        }
        return dis;
    }

    /**
     * 随意购的界面
     */
    private void fillRanPurSkillView(final ItemHolder_SkillManaRanPur holder_skillManaRanPur, int position) {
        // Fields are written only when the item has a value, so a recycled row can keep text from
        // a previous item where this one has none.
        Log.e(TAG, TAG_NAME+"随意购" + myRequiresInfosList.get(position).toString() );
        holder_skillManaRanPur.ll.setVisibility(View.GONE);
        myRequiresInfo myRequiresInfoTmp = myRequiresInfosList.get(position);
        //隐藏订单号
        holder_skillManaRanPur.itemSkillRanPurOrdernum.setVisibility(View.GONE);
        //先处理 这个距离的值
        holder_skillManaRanPur.itemSkillRanDistance.setText(getDis(myRequiresInfoTmp.getDistance()));
        //购买物品为：
        if (!StringUtil.isEmpty(myRequiresInfoTmp.goods))
            holder_skillManaRanPur.itemSkillRanPurCommodity.setText(""+myRequiresInfoTmp.goods);
        //配送时间
        if (!StringUtil.isEmpty(myRequiresInfoTmp.sendTime)) {
            // Keeps only the part of sendTime before the first space, then appends helpbuyhour, or
            // the as-soon-as-possible text when helpbuyhour is empty.
            String day = myRequiresInfoTmp.sendTime.split(" ")[0];
            holder_skillManaRanPur.itemSkillRanPurDeliveryTime
                    .setText("送达时间：" + day + " " + (StringUtil.isEmpty(myRequiresInfoTmp.helpbuyhour)?"尽快送":myRequiresInfoTmp.helpbuyhour));
        }
        //配送价格
        if (myRequiresInfoTmp.sendPrice != null)
            holder_skillManaRanPur.itemSkillRanPurDispatchingPrice
                    .setText("配送价格：" + myRequiresInfoTmp.sendPrice + "元");
        //取货地址
        if (!StringUtil.isEmpty(myRequiresInfoTmp.sendAddress))
            holder_skillManaRanPur.itemSkillRanPurTakeAddress
                    .setText(myRequiresInfoTmp.sendAddress);
        // The ll block is hidden both at the start and here, and the lines divider is hidden too,
        // so these rows never show them.
        holder_skillManaRanPur.ll.setVisibility(View.GONE);
        holder_skillManaRanPur.lines.setVisibility(View.GONE);
    }

    /**
     * 同城快送的界面
     */
    private void fillCitySendView(final ItemHolder_SkillManaCitySend holder_skillManaCitySend, int position) {
        // Works like the buy-anything row, but the goods line adds cost, weight and vehicle. The
        // take address comes from mailingAddress and the ship address from sendAddress. Fields
        // without a value keep whatever text the row already had.
        Log.e(TAG, TAG_NAME+"同城快送" + myRequiresInfosList.get(position).toString() );
        myRequiresInfo myRequiresInfoTmp = myRequiresInfosList.get(position);
        //隐藏订单号
        holder_skillManaCitySend.itemSkillCitySendOrdernum.setVisibility(View.GONE);
        //先处理 这个距离的值
        holder_skillManaCitySend.itemSkillCitySendDistance.setText(getDis(myRequiresInfoTmp.getDistance()));
        holder_skillManaCitySend.ll.setVisibility(View.GONE);
        //代送物品为：物品（物品价格/重量/工具）
        if (!StringUtil.isEmpty(myRequiresInfoTmp.goods)) {
            // getTool turns the vehicle code into its label; a code outside 1 to 4 leaves an empty
            // slot after the last slash.
            holder_skillManaCitySend.itemSkillCitySendCommodity
                    .setText("代送物品：" + myRequiresInfoTmp.goods + "(" + myRequiresInfoTmp.getHelpsenditemcast() +
                            "元/" + myRequiresInfoTmp.getHelpsenditemweight() + "公斤/" + getTool(myRequiresInfoTmp.getHelpsenditemvehicle()) + ")");
        }
        //取货时间
        if (!StringUtil.isEmpty(myRequiresInfoTmp.sendTime)) {
            //取货时间:yyyy-MM-dd
            holder_skillManaCitySend.itemSkillCitySendDeliveryTime.setText("取货时间：" +
                    //日期
                    myRequiresInfoTmp.sendTime.split(" ")[0] +
                    " " + (StringUtil.isEmpty(myRequiresInfoTmp.helpbuyhour)?"立即取货":myRequiresInfoTmp.helpbuyhour));
        }
        //配送价格
        if (myRequiresInfoTmp.sendPrice != null)
            holder_skillManaCitySend.itemSkillCitySendDispatchingPrice
                    .setText("配送价格：" + myRequiresInfoTmp.sendPrice + "元");
        //取货地址
        if (!StringUtil.isEmpty(myRequiresInfoTmp.mailingAddress))
            holder_skillManaCitySend.itemSkillCitySendTakeAddress
                    .setText(myRequiresInfoTmp.mailingAddress);
        //送货地址
        if (!StringUtil.isEmpty(myRequiresInfoTmp.sendAddress))
            holder_skillManaCitySend.itemSkillCitySendShipAddress
                    .setText(myRequiresInfoTmp.sendAddress);
        holder_skillManaCitySend.ll.setVisibility(View.GONE);
        holder_skillManaCitySend.lines.setVisibility(View.GONE);
    }
    /**
     * Maps vehicle codes 1 to 4 to their labels and any other code to an empty string. The switch
     * unboxes the Integer, so the argument must not be null.
     */
    private String getTool(Integer helpsenditemvehicle) {
        String tool = "";
        switch (helpsenditemvehicle) {
            case 1:
                tool = "不限";
                break;
            case 2:
                tool = "电瓶车";
                break;
            case 3:
                tool = "驾车";
                break;
            case 4:
                tool = "公共交通";
                break;
        }
        return tool;
    }


}
