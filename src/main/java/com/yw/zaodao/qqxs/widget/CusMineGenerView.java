/*
 * Compound LinearLayout for one row with an icon and a title taken from XML attributes.
 * setGeneralModel picks one of two modes. General mode is 56dp tall and shows a message count and
 * an arrow; visitor mode is 112dp tall and shows a strip of up to seven visitor avatars.
 * setVisitorAvatars switches to visitor mode itself and then fills the strip.
 */
package com.yw.zaodao.qqxs.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.models.bean.HomePageInfo;
import com.yw.zaodao.qqxs.util.DeviceUtils;
import com.yw.zaodao.qqxs.util.StringUtil;

import java.util.List;

public class CusMineGenerView extends LinearLayout {

    @BindView(R.id.mine_general_img)
    ImageView mineGeneralImg;
    @BindView(R.id.mine_general_title)
    TextView mineGeneralTitle;
    @BindView(R.id.mine_general_msg)
    TextView mineGeneralMsg;
    @BindView(R.id.mine_general_arrow)
    ImageView mineGeneralArrow;
    @BindView(R.id.mine_general_visitor)
    public LinearLayout mineGeneralVisitor;
    @BindView(R.id.mine_general_visitor_ll)
    public LinearLayout mineGeneralVisitorLl;


    private Drawable mIcon;
    private String mTitle;



    public CusMineGenerView(Context context) {
        this(context, null);
    }

    public CusMineGenerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public CusMineGenerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        View rootView = LayoutInflater.from(context).inflate(R.layout.view_cus_mine_general, this);
        ButterKnife.bind(this, rootView);

        // Index 1 of R.styleable.CusMineGenerView is read as the icon drawable and index 0 as the
        // title, and recycle must follow the reads.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CusMineGenerView);
        mIcon = ta.getDrawable(1);
        mTitle = ta.getString(0);
        ta.recycle();

        init();
    }

    public void init() {
        // A missing title attribute leaves an empty label.
        mineGeneralTitle.setText(StringUtil.isEmpty(mTitle) ? "" : mTitle);
        mineGeneralImg.setImageDrawable(mIcon);
    }

    public void setMsgNumber(int msgNumber) {

        // 0 hides the badge; any other value, negatives included, is shown as its decimal text.
        mineGeneralMsg.setVisibility(msgNumber==0?GONE:VISIBLE);
        mineGeneralMsg.setText(msgNumber+"");
    }

    //true : general model / false : visitor model
    public void setGeneralModel(boolean isGeneralModel)
    {
        if(isGeneralModel)
        {
            // Replaces the view's layout params with full width, 56dp height and a 7dp top margin,
            // each converted to pixels by DeviceUtils.dipToPX.
            LinearLayout.LayoutParams lp=new LayoutParams(LayoutParams.MATCH_PARENT,DeviceUtils.dipToPX(getContext(),56));
            lp.setMargins(0,DeviceUtils.dipToPX(App.getInstance(),7),0,0);
            setLayoutParams(lp);
        }
        else
        {
            LinearLayout.LayoutParams lp=new LayoutParams(LayoutParams.MATCH_PARENT,DeviceUtils.dipToPX(getContext(),112));
            lp.setMargins(0,DeviceUtils.dipToPX(App.getInstance(),7),0,0);
            setLayoutParams(lp);
        }
        // Both modes clear the avatar strip, so returning to visitor mode needs setVisitorAvatars
        // again.
        mineGeneralVisitor.removeAllViews();
        mineGeneralMsg.setVisibility(isGeneralModel?VISIBLE:GONE);
        mineGeneralArrow.setVisibility(isGeneralModel?VISIBLE:GONE);
        mineGeneralVisitorLl.setVisibility(isGeneralModel?GONE:VISIBLE);
    }

    public void setVisitorAvatars(List<HomePageInfo.VisitorInfo> visitorInfoList) {
        // Switches to visitor mode first. A list longer than seven is cut to its first seven
        // through a subList view, so ten visitors give seven avatars, and a null list throws at
        // size().
        setGeneralModel(false);
        //最多设置7个
        List<HomePageInfo.VisitorInfo> visitorInfoLimit=
                visitorInfoList.size()>7?visitorInfoList.subList(0,7):visitorInfoList;
        mineGeneralVisitor.removeAllViews();
        for(HomePageInfo.VisitorInfo visitorInfo: visitorInfoLimit)
        {
            CusVisitorAvatar cusVisitorAvatar=new CusVisitorAvatar(getContext());
            cusVisitorAvatar.setHeaderView(visitorInfo.getViewuserheadimg());
            // The dot shows when getBread() is 0, and a null getBread() throws here.
            cusVisitorAvatar.setVisitorAvatarDot(visitorInfo.getBread().shortValue()==0);
            mineGeneralVisitor.addView(cusVisitorAvatar);
        }
    }
}
