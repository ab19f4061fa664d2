/*
 * Visitor avatar widget that inflates its own layout into itself, binds a circular image and a
 * small dot view, and lets callers toggle the dot and load the picture. The one- and two-argument
 * constructors chain into the three-argument one, so inflation and binding happen once per
 * instance.
 */
package com.yw.zaodao.qqxs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.util.StringUtil;

/**
 * 访客的头像
 */

public class CusVisitorAvatar extends RelativeLayout {
    @BindView(R.id.visitor_avatar_img)
    CircleImageView visitorAvatarImg;
    @BindView(R.id.visitor_avatar_dot)
    View visitorAvatarDot;

    public CusVisitorAvatar(Context context) {
        this(context, null);
    }

    public CusVisitorAvatar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CusVisitorAvatar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View root = LayoutInflater.from(context).inflate(R.layout.view_cus_visitor_avatar, this);
        ButterKnife.bind(this, root);
    }

    /**
     * 显示或隐藏小点
     */
    public void setVisitorAvatarDot(boolean isShow) {
        visitorAvatarDot.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setHeaderView(String url) {
        // An empty url (per StringUtil.isEmpty) falls back to the bundled default avatar resource,
        // and Glide accepts either that resource id or the url string.
        Glide.with(getContext()).load(StringUtil.isEmpty(url)
                ? Integer.valueOf(R.mipmap.avatar_moren) : url).into(visitorAvatarImg);
    }
}
