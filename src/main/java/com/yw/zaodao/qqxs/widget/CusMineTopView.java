/*
 * Builds the header of the user's own profile page: it inflates view_custom_mine into itself,
 * binds its child views, and offers setters that callers use to push in login state, name, avatar,
 * labels, age and sex. Login state switches between two panels so that only one is visible at a
 * time. Both label setters clear the label row before adding anything, so the last call decides
 * what is shown. The setters rely on the bound fields, which are filled inside the constructor.
 */
package com.yw.zaodao.qqxs.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.util.DeviceUtils;
import com.yw.zaodao.qqxs.util.StringUtil;

import java.util.List;

/**
 * Descb:我的页面头部视图
 */

public class CusMineTopView extends LinearLayout {
    // 头像
    @BindView(R.id.mine_avatar)
    RoundImageView mineAvatar;
    // 名字
    @BindView(R.id.mine_name)
    TextView mineName;
    // 标签
    @BindView(R.id.mine_label)
    LinearLayout mineLabel;
    // 二维码
    @BindView(R.id.mine_code)
    ImageView mineCode;
    // 未登录
    @BindView(R.id.mine_no_login)
    TextView mineNoLogin;
    // 已登陆
    @BindView(R.id.rl_mine_login)
    RelativeLayout rlMineLogin;
    // 性别
    @BindView(R.id.mine_top_sex)
    CusSexView cusSexView;

    /**
     * Exactly one panel is visible: true shows the logged-in block and hides the prompt, and false
     * does the reverse.
     */
    public void setLoginState(boolean isLogin) {
        rlMineLogin.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        mineNoLogin.setVisibility(isLogin ? View.GONE : View.VISIBLE);
    }

    /**
     * Each shorter constructor forwards to the three-argument one, so inflation and binding happen
     * once whether the view is created from code or from XML.
     */
    public CusMineTopView(Context context) {
        this(context, null);
    }

    public CusMineTopView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CusMineTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as the root attaches the inflated layout as children of this LinearLayout,
        // which is why ButterKnife can then find the ids inside it.
        View view = LayoutInflater.from(context).inflate(R.layout.view_custom_mine, this);
        ButterKnife.bind(this, view);
    }

    /**
     * Rebuilds the label row from a list. Old children are removed first, null hides the row, and
     * an empty list leaves the row visible with no children. Each label becomes a rounded one-line
     * TextView that ellipsizes at the end. The size 11, the 2/5 margins and the 5/4/6/4 padding
     * are each converted by DeviceUtils.dipToPX and applied as pixels.
     */
    public void setMineLabels (List<String> labels) {
        mineLabel.removeAllViews();
        if (labels==null) {
            mineLabel.setVisibility(View.GONE);
        } else {
            mineLabel.setVisibility(View.VISIBLE);
            for (String lab : labels) {
                TextView textView = new TextView(getContext());
                LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT , LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(DeviceUtils.dipToPX(App.getInstance(), 2),DeviceUtils.dipToPX(App.getInstance(), 5),0,0);
                textView.setLayoutParams(layoutParams);
                textView.setPadding(DeviceUtils.dipToPX(App.getInstance(), 5), DeviceUtils.dipToPX(App.getInstance(), 4), DeviceUtils.dipToPX(App.getInstance(), 6), DeviceUtils.dipToPX(App.getInstance(), 4));
                textView.setBackgroundResource(R.drawable.croci_cricular_shape);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setLines(1);
                textView.setTextColor(App.getInstance().getResources().getColor(R.color.colorCroci));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DeviceUtils.dipToPX(App.getInstance(), 11));
                textView.setText(lab);
                mineLabel.addView(textView);
            }
        }
    }

    /**
     * The age, null included, is passed through unchanged, and CusSexView decides how to show it.
     */
    public void setMineAge(Integer age) {
        cusSexView.setAge(age);
    }

    /**
     * Single-label variant with the same clearing and hiding rules, except that blank text (per
     * StringUtil.isEmpty) also hides the row. The chip has no top margin, no vertical padding, no
     * line limit and no ellipsizing.
     */
    public void setMineLabels (String label) {
        mineLabel.removeAllViews();
        if (StringUtil.isEmpty(label)) {
            mineLabel.setVisibility(View.GONE);
        } else {
            mineLabel.setVisibility(View.VISIBLE);
            TextView textView = new TextView(getContext());
            LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT , LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(DeviceUtils.dipToPX(App.getInstance(), 2),0,0,0);
            textView.setLayoutParams(layoutParams);
            textView.setPadding(DeviceUtils.dipToPX(App.getInstance(), 5), 0, DeviceUtils.dipToPX(App.getInstance(), 5), 0);
            textView.setBackgroundResource(R.drawable.croci_cricular_shape);
            textView.setTextColor(App.getInstance().getResources().getColor(R.color.colorCroci));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DeviceUtils.dipToPX(App.getInstance(), 11));
            textView.setText(label);
            mineLabel.addView(textView);
        }
    }

    public void setUserName(String name) {
        mineName.setText(name);
    }

    /**
     * An empty URL loads the default avatar resource directly, and a URL that fails to load falls
     * back to the same resource through error().
     */
    public void setMineAvatar(String avatarUrl) {
        Glide.with(getContext())
                .load(StringUtil.isEmpty(avatarUrl)?Integer.valueOf(R.mipmap.avatar_moren):avatarUrl)
                .error(R.mipmap.avatar_moren)
                .into(mineAvatar);
    }

    public void setSex(Short sex) {
        cusSexView.setSex(sex);
    }
}
