/*
 * Compound row that shows a shop promotion as a coloured name label beside its description text.
 * The constructor inflates its layout straight into this LinearLayout and binds the two text
 * views, so the setters work right after construction. The theme setters recolour only the name
 * label's background.
 */
package com.yw.zaodao.qqxs.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;

/**
 * 商店活动
 */

public class CusBizShopActivityView extends LinearLayout {
    @BindView(R.id.cus_biz_activity_name)
    TextView cusBizActivityName;
    @BindView(R.id.cus_biz_activity_content)
    TextView cusBizActivityContent;

    public CusBizShopActivityView(Context context) {
        this(context, null);
    }

    public CusBizShopActivityView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CusBizShopActivityView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.view_cus_biz_activityview, this));
    }

    public void setCusBizActivityName(String content) {
        cusBizActivityName.setText(content);
    }

    public void setCusBizActivityContent(String content) {
        cusBizActivityContent.setText(content);
    }

    public void setThemeColor(@ColorRes int colorid) {
        // The name view's background must be a GradientDrawable (a shape), or the cast throws
        // ClassCastException. mutate() gives this view its own copy, so the new colour does not
        // spread to other views that share that drawable.
        GradientDrawable gradientDrawable = (GradientDrawable) cusBizActivityName.getBackground().mutate();
        // The colour resource is resolved through the application instance, not this view's
        // context.
        gradientDrawable.setColor(ContextCompat.getColor(App.getInstance(), colorid));
    }

    public void setThemeColor(String colorRbg) {
        GradientDrawable gradientDrawable = (GradientDrawable) cusBizActivityName.getBackground().mutate();
        // Accepts what Color.parseColor accepts, such as "#RRGGBB" or "#AARRGGBB"; an unknown
        // format throws IllegalArgumentException.
        gradientDrawable.setColor(Color.parseColor(colorRbg));
    }
}
