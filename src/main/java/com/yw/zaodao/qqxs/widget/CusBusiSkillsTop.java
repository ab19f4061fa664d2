/*
 * Three-column filter bar; setIntelligent, setScreen and setService set the column labels. The
 * layout is inflated into this LinearLayout and bound with ButterKnife. A tap on a column runs the
 * matching @OnClick method, which: resets all three columns to the plain text colour and arrow
 * icon, colours the tapped label orange, and passes that column's constant to the optional
 * BusiSkillsTopListener. Only the label colour marks the selection; the click paths always reset
 * the icons to the same drawable.
 */
package com.yw.zaodao.qqxs.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;

/**
 * 每行三等份布局
 */

public class CusBusiSkillsTop extends LinearLayout {
    @BindView(R.id.tv_intelligent)
    TextView tvIntelligent;
    @BindView(R.id.image_intelligent)
    ImageView imageIntelligent;
    @BindView(R.id.linear_intelligent)
    LinearLayout linearIntelligent;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.image_screen)
    ImageView imageScreen;
    @BindView(R.id.linear_screen)
    LinearLayout linearScreen;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.image_service)
    ImageView imageService;
    @BindView(R.id.linear_service)
    LinearLayout linearService;


    public CusBusiSkillsTop(Context context) {
        this(context, null);
    }

    public CusBusiSkillsTop(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CusBusiSkillsTop(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.item_business_streat_sort, this);
        ButterKnife.bind(this, view);
    }

    /**
     * Column one reports BUSI_SKILL_INTELLIGENT (2). The reset must run first, or the previously
     * chosen label would also stay orange.
     */
    @OnClick(R.id.linear_intelligent)
    public void clickSort(View view) {
        initializeView();
        tvIntelligent.setTextColor(App.getInstance().getResources().getColor(R.color.orange_color));
        callMonitor(BUSI_SKILL_INTELLIGENT);
    }

    /**
     * Column two reports BUSI_SKILL_SCREEN (3), after the same reset-then-highlight order.
     */
    @OnClick(R.id.linear_screen)
    public void clickSaleAmount(View view) {
        initializeView();
        tvScreen.setTextColor(App.getInstance().getResources().getColor(R.color.orange_color));
        callMonitor(BUSI_SKILL_SCREEN);
    }

    /**
     * Column three reports BUSI_SKILL_SERVICE (4), after the same reset-then-highlight order.
     */
    @OnClick(R.id.linear_service)
    public void clickNearby(View view) {
        initializeView();
        tvService.setTextColor(App.getInstance().getResources().getColor(R.color.orange_color));
        callMonitor(BUSI_SKILL_SERVICE);
    }


    /**
     * Public, so callers can clear the selection without triggering the listener. It restores
     * every label to text_color and every icon to icon_home_blackunder.
     */
    public void initializeView() {
        tvIntelligent.setTextColor(App.getInstance().getResources().getColor(R.color.text_color));
        tvScreen.setTextColor(App.getInstance().getResources().getColor(R.color.text_color));
        tvService.setTextColor(App.getInstance().getResources().getColor(R.color.text_color));

        imageIntelligent.setImageResource(R.drawable.icon_home_blackunder);
        imageScreen.setImageResource(R.drawable.icon_home_blackunder);
        imageService.setImageResource(R.drawable.icon_home_blackunder);
    }


    //行业才能 智慧
    public static final int BUSI_SKILL_INTELLIGENT = 2;
    //行业才能 筛选
    public static final int BUSI_SKILL_SCREEN = 3;
    //行业才能 服务
    public static final int BUSI_SKILL_SERVICE = 4;


    public void setIntelligent(String string) {
        tvIntelligent.setText(string);
    }

    public void setScreen(String string) {
        tvScreen.setText(string);
    }

    public void setService(String string) {
        tvService.setText(string);
    }

    //选择监听回调
    private void callMonitor(int TYPE) {
        // With no listener set, a tap only changes colours. The value passed is one of the three
        // BUSI_SKILL constants.
        if (busiSkillsTopListener != null) {
            busiSkillsTopListener.busiSkillsTopYesCallback(TYPE);
        }
    }

    public interface BusiSkillsTopListener {
        //TYPE 分别为 -> 智慧 筛选 服务
        void busiSkillsTopYesCallback(int TYPE);
    }

    /**
     * Nullable and package-private. setBusiSkillTopListener replaces any earlier listener.
     */
    BusiSkillsTopListener busiSkillsTopListener;

    public void setBusiSkillTopListener(BusiSkillsTopListener busineTopListener) {
        this.busiSkillsTopListener = busineTopListener;
    }
}
