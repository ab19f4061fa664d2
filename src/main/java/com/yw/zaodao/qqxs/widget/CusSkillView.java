/*
 * Home-page skill card that inflates its layout into itself and lets ButterKnife bind the child
 * views. It has setters for the avatar, name, sex and age badge, popularity label, tags and price.
 * Sex and age go to the embedded CusSexView, which picks the icon and colour and decides whether
 * the age shows.
 */
package com.yw.zaodao.qqxs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.yw.zaodao.qqxs.R;

public class CusSkillView extends RelativeLayout {
    @BindView(R.id.cus_skill_header)
    RoundImageView cusSkillHeader;
    @BindView(R.id.cus_skill_name)
    TextView cusSkillName;
    @BindView(R.id.cus_skill_sexage)
    CusSexView cusSkillSexage;
    @BindView(R.id.cus_skill_popularity)
    public TextView cusSkillPopularity;
    @BindView(R.id.cus_skill_tags)
    TextView cusSkillTags;
    @BindView(R.id.cus_skill_money)
    TextView cusSkillMoney;

    public CusSkillView(Context context) {
        this(context, null);
    }

    public CusSkillView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CusSkillView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.item_home_skill_view, this);
        // The setters depend on the fields bound here; inflate returns this view because it is the
        // root.
        ButterKnife.bind(this, view);
    }

    public void setSkillHeader(String url) {
        Glide.with(getContext()).load(url).error(R.mipmap.icon_define).placeholder(R.mipmap.icon_define).into(cusSkillHeader);
    }

    public void setSkillName(String str) {
        cusSkillName.setText(str);
    }

    public void setSkillSexage(Short sex, Integer age) {
        // A sex of null or 1 gives the male badge, and a null or -1 age is hidden.
        cusSkillSexage.setSexAndAge(sex, age);
    }

    public void setSkillPopularity(boolean isShow) {
        if (isShow) {
            cusSkillPopularity.setVisibility(VISIBLE);
        } else {
            cusSkillPopularity.setVisibility(GONE);
        }
    }

    public void setSkillTags(String str) {
        cusSkillTags.setText(str);
    }

    public void setCusSkillMoney(String money, String danwei) {
        // Price and unit are joined with no separator, so "50" and "/h" give "50/h"; a null part
        // prints as "null".
        cusSkillMoney.setText(money + danwei);
    }
}
