/*
 * Builds one row for each skill category, with a title, a "more" link and a horizontal strip of
 * skill cards. On bind the strip is cleared, and the row's content block and divider are hidden
 * when the category has no skill entries. Then one CusSkillView is added for each entry, showing
 * price, photo, name, sex and age, plus the category's label. Only the first card is marked as
 * popular. Tapping a card opens skill details for a logged-in user with the user id and service
 * id. Tapping "more" goes to an optional HomeSkillListener.
 */
package com.yw.zaodao.qqxs.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.base.BaseActivity;
import com.yw.zaodao.qqxs.models.bean.HotPageInfo;
import com.yw.zaodao.qqxs.ui.acticity.fabu.SkillDetailsActivity;
import com.yw.zaodao.qqxs.widget.CusSkillView;

import java.util.List;

/**
 * 首页技能适配器
 */
public class HomeSkillAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "HomeSkillAdapter";

    private boolean isShow;
    private Context context;

    HomeSkillListener homeSkillListener;

    /**
     * One entry per row, and its size is the item count.
     */
    private List<HotPageInfo.HomePageSkill> homePageSkillList;

    public HomeSkillAdapter(Context context, List<HotPageInfo.HomePageSkill> homePageSkill) {
        this.context = context;
        this.homePageSkillList = homePageSkill;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeSkillHolder(LayoutInflater.from(context).inflate(R.layout.item_home_skill, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Inside this check the strip is emptied first, so a recycled holder does not keep cards
        // from a different category.
        if (holder instanceof HomeSkillHolder) {
            ((LinearLayout) ((HomeSkillHolder) holder).horizontalScrollView.getChildAt(0)).removeAllViews();
            ((HomeSkillHolder) holder).title.setText(homePageSkillList.get(position).getTitle());
            // A null list and an empty list both hide the rlParent block and the divider. For
            // example, a category with 0 skills shows neither, while a category with 3 skills
            // shows both.
            if (homePageSkillList.get(position).getHomePageSkillInfos() == null) {
                ((HomeSkillHolder) holder).rlParent.setVisibility(View.GONE);
                ((HomeSkillHolder) holder).lines.setVisibility(View.GONE);
            } else if (homePageSkillList.get(position).getHomePageSkillInfos().size() < 1) {
                ((HomeSkillHolder) holder).rlParent.setVisibility(View.GONE);
                ((HomeSkillHolder) holder).lines.setVisibility(View.GONE);
            } else {
                ((HomeSkillHolder) holder).rlParent.setVisibility(View.VISIBLE);
                ((HomeSkillHolder) holder).lines.setVisibility(View.VISIBLE);
            }
            ((HomeSkillHolder) holder).more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // "more" does nothing unless a listener was set. The callback carries no
                    // category, so every row fires the same call.
                    if (homeSkillListener != null) {
                        homeSkillListener.homeSkillCallback();
                    }
                }
            });
            // 每个技能添加一个卡片，第一个标记为人气
            for (int i = 0; homePageSkillList.get(position).getHomePageSkillInfos() != null
                    && i < homePageSkillList.get(position).getHomePageSkillInfos().size(); i++) {

                // The loop condition checks for a null list on every pass, so a category without
                // entries adds no cards instead of throwing.
                HotPageInfo.HomePageSkillInfo skillInfo = homePageSkillList.get(position).getHomePageSkillInfos().get(i);
                CusSkillView cusSkillView = new CusSkillView(context);
                // The price gets a trailing slash and the unit is passed separately. For example,
                // a price of 50 becomes "50/" alongside its unit.
                cusSkillView.setCusSkillMoney(skillInfo.getMenoy().toString() + "/", skillInfo.getDw());
                cusSkillView.setSkillHeader(skillInfo.getPhoto1());
                cusSkillView.setSkillName(skillInfo.getNickname());
                cusSkillView.setSkillSexage(skillInfo.getSex(), skillInfo.getAge());
                // Tags come from the category, not from the skill entry, so every card in a row
                // shows the same label.
                cusSkillView.setSkillTags(homePageSkillList.get(position).getLable());
                // Only index 0 is marked popular. With three entries, the first card gets true and
                // the other two get false.
                if (i == 0) {
                    cusSkillView.setSkillPopularity(true);
                } else {
                    cusSkillView.setSkillPopularity(false);
                }

                cusSkillView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This requires a BaseActivity context and a logged-in user. The service
                        // id is sent as an int under "serviceid", and the user id is sent under
                        // "userid".
                        if (((BaseActivity) context).examineLoginStatus()) {
                            context.startActivity(new Intent(context, SkillDetailsActivity.class).putExtra("userid", skillInfo.getUserId())
                                    .putExtra("serviceid", skillInfo.getServiceId().intValue()));
                        }
                    }
                });
                ((LinearLayout) ((HomeSkillHolder) holder).horizontalScrollView.getChildAt(0)).addView(cusSkillView);

            }
        }
    }

    @Override
    public int getItemCount() {
        // One row per category.
        return homePageSkillList.size();
    }

    class HomeSkillHolder extends RecyclerView.ViewHolder {
        HorizontalScrollView horizontalScrollView;
        TextView title;
        TextView more;
        RelativeLayout rlParent;
        View lines;

        public HomeSkillHolder(View itemView) {
            super(itemView);
            // The first child of this scroll view must be a LinearLayout, because the bind code
            // casts it to one.
            horizontalScrollView = itemView.findViewById(R.id.item_home_skill_hc);
            title = itemView.findViewById(R.id.home_top_title_name);
            rlParent = itemView.findViewById(R.id.rl);
            lines = itemView.findViewById(R.id.lines);
            more = itemView.findViewById(R.id.home_top_title_more);

        }
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public HomeSkillAdapter setHomeSkillListener(HomeSkillListener homeSkillListener) {
        this.homeSkillListener = homeSkillListener;
        return this;
    }

    public interface HomeSkillListener {
        void homeSkillCallback();
    }

}
