package com.yw.zaodao.qqxs.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yw.zaodao.qqxs.R;

/**
 * 标题栏：左侧返回区域 + 居中标题（布局里可用 android:text 设标题）
 */
public class EaseTitleBar extends RelativeLayout {
    private RelativeLayout leftLayout;
    private TextView titleView;

    public EaseTitleBar(Context context) {
        this(context, null);
    }

    public EaseTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EaseTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sizes are dp times density, so at density 3 the minimum height is 144 px and the side
        // padding 36 px.
        float dp = getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (48 * dp));

        leftLayout = new RelativeLayout(context);
        leftLayout.setPadding((int) (12 * dp), 0, (int) (12 * dp), 0);
        ImageView back = new ImageView(context);
        back.setImageResource(R.drawable.abc_ic_ab_back_material);
        LayoutParams backLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        backLp.addRule(CENTER_VERTICAL);
        leftLayout.addView(back, backLp);
        // The left area spans the bar's full height, so the whole strip takes clicks, not just the
        // icon.
        addView(leftLayout, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        titleView = new TextView(context);
        titleView.setTextSize(18);
        titleView.setSingleLine(true);
        LayoutParams titleLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLp.addRule(CENTER_IN_PARENT);
        addView(titleView, titleLp);

        // Only android:text is read; with no attrs or no text the title starts empty. recycle
        // returns the TypedArray after use.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        titleView.setText(a.getText(0));
        a.recycle();
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setLeftLayoutClickListener(OnClickListener listener) {
        leftLayout.setOnClickListener(listener);
    }
}
