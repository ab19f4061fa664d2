/*
 * A profile card view that inflates view_person_card into itself, binds its child views, and
 * offers setters that each write one piece of user data into those views: name, avatar, sex, age,
 * role, counts and authentication status. The Context given to the constructor is kept and later
 * used both to load the avatar with Glide and to start RealNameAuthActivity. Setters can only be
 * called after construction, because they use fields that ButterKnife.bind fills in the
 * constructor. Sex and age go both to the small sex badge and to the CusSexView field.
 */
package com.yw.zaodao.qqxs.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.ui.acticity.others.RealNameAuthActivity;
import com.yw.zaodao.qqxs.util.StringUtil;

/**
 * 头像+姓名+性别+年龄
 */

public class CusPersonCard extends RelativeLayout {


    @BindView(R.id.person_card_avatar)
    public CircleImageView personCardAvatar;
    @BindView(R.id.person_card_name)
    public TextView personCardName;
    @BindView(R.id.person_card_sex_img)
    ImageView personCardSexImg;
    @BindView(R.id.person_card_sex_tv)
    TextView personCardAgeTv;
    @BindView(R.id.person_card_sex_bg)
    LinearLayout personCardSexBgLl;
    @BindView(R.id.person_card_role)
    TextView personCardRole;
    @BindView(R.id.person_card_fans_num)
    TextView personCardFansNum;
    @BindView(R.id.person_card_order_num)
    TextView personCardOrderNum;
    @BindView(R.id.person_card_visitors)
    TextView personCardVisitors;
    @BindView(R.id.person_card_garden)
    TextView personCardGaren;
    @BindView(R.id.person_card_authentication)
    TextView personCardAuthentication;

    @BindView(R.id.person_card_sex)
    CusSexView personCardSex;
    /**
     * Kept from the constructor, because the authentication click handlers and the Glide avatar
     * request both use it.
     */
    Context context;
    /**
     * Both shorter constructors chain to the three-argument one, so inflation and binding happen
     * on every path.
     */
    public CusPersonCard(Context context) {
        this(context,null);
    }

    public CusPersonCard(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CusPersonCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as root attaches the layout's children to this card, so the ids can
        // be found when binding.
        View layout = LayoutInflater.from(context).inflate(R.layout.view_person_card, this);
        // Binding has to follow inflation: before it, the required views are absent and the lookup
        // fails.
        ButterKnife.bind(this, layout);
        this.context = context;
    }

    /**
     * Returns whatever the name view currently shows, whether it was set through setNickName or
     * setPersonCardName.
     */
    public String getNickName(){
        return personCardName.getText().toString();
    }

    public void setNickName(String s){
        personCardName.setText(s);
    }

    /**
     * Maps the status code to a label: null or 0 gives 未认证, 1 gives 已认证, 2 gives 审核中 and 3 gives
     * 认证失败; any other value changes neither the label nor its listener. The label gets a click
     * handler only when isMe is true. The handler opens RealNameAuthActivity with the code as an
     * int extra keyed by that activity's class name, and null is sent as 0. For example, 2 with
     * isMe true shows 审核中, and a tap starts the activity with extra 2.
     */
    public void setAuthentication(Short authentication,boolean isMe){
        // The null check comes first because the int comparisons below unbox the Short, and a null
        // would throw NullPointerException.
        if(authentication == null){
            personCardAuthentication.setText("未认证");
            if(isMe){
                personCardAuthentication.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context,RealNameAuthActivity.class)
                                .putExtra(RealNameAuthActivity.class.getName(),0));
                    }
                });
            }
        }else if(authentication==0){
            personCardAuthentication.setText("未认证");
            if(isMe){
                personCardAuthentication.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context,RealNameAuthActivity.class)
                                .putExtra(RealNameAuthActivity.class.getName(),0));
                    }
                });
            }
        }else if(authentication==1){
            personCardAuthentication.setText("已认证");
            if(isMe){
                personCardAuthentication.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context,RealNameAuthActivity.class)
                                .putExtra(RealNameAuthActivity.class.getName(),1));
                    }
                });
            }
        }else if(authentication==2){
            personCardAuthentication.setText("审核中");
            if(isMe){
                personCardAuthentication.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context,RealNameAuthActivity.class)
                                .putExtra(RealNameAuthActivity.class.getName(),2));
                    }
                });
            }
        }else if(authentication==3){
            personCardAuthentication.setText("认证失败");
            if(isMe){
                personCardAuthentication.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context,RealNameAuthActivity.class)
                                .putExtra(RealNameAuthActivity.class.getName(),3));
                    }
                });
            }
        }
    }
    public void setPersonCardGaren(String s){
        personCardGaren.setText(s);
    }
    /**
     * Avatar and name share one listener, so a tap on either one runs the same handler.
     */
    public void setPersonCardListener(OnClickListener listener){
        personCardAvatar.setOnClickListener(listener);
        personCardName.setOnClickListener(listener);
    }
    /**
     * An empty URL loads the default avatar resource instead, and that same resource also shows
     * while loading and on error. The decoded bitmap arrives in onResourceReady and is set on the
     * avatar view there.
     */
    public void setPersonCardAvatar(String s) {
        Glide.with(context).load(StringUtil.isEmpty(s)?R.mipmap.avatar_moren:s).asBitmap()
                .placeholder(R.mipmap.avatar_moren).error(R.mipmap.avatar_moren)
                .into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                personCardAvatar.setImageBitmap(resource);
            }
        });
    }

    /**
     * Text that StringUtil.isEmpty reports as empty is written as an empty string, so the name
     * view is cleared.
     */
    public void setPersonCardName(String personCardName) {
        this.personCardName.setText(StringUtil.isEmpty(personCardName)?"":personCardName);
    }

    /**
     * Only the value 1 picks the man icon and blue background; null, 0, 2 or any other value picks
     * the woman icon and pink background. The raw value, null included, is also passed on to
     * CusSexView.
     */
    public void setPersonCardSexImg(Short sex) {
        personCardSex.setSex(sex);
        personCardSexImg.setImageResource(sex!=null&&sex==1?R.mipmap.icon_sex_man:R.mipmap.icon_sex_women);
        personCardSexBgLl.setBackground(getResources().getDrawable(sex!=null&&sex==1?R.drawable.blue_circle_shape:R.drawable.pink_circle_shape));
    }

    /**
     * Empty input, or the string "-1", hides the age label and passes -1 to CusSexView. Any other
     * string is shown as the label text, but reaches CusSexView only if Integer.parseInt accepts
     * it. For example, "23" sets the age to 23, while "23岁" is displayed but leaves the CusSexView
     * age as it was.
     */
    public void setPersonCardAgeTv(String personCardAgeTv) {
        if (StringUtil.isEmpty(personCardAgeTv)){
            personCardSex.setAge(-1);
            this.personCardAgeTv.setVisibility(GONE);
        }else {
            if("-1".equals(personCardAgeTv)){
                this.personCardAgeTv.setVisibility(GONE);
                personCardSex.setAge(-1);
            }else{
                try{
                    personCardSex.setAge(Integer.parseInt(personCardAgeTv));
                }catch (Exception e){}
                // This branch sets the label VISIBLE, so a label hidden by an earlier
                // empty or "-1" call is shown again.
                this.personCardAgeTv.setVisibility(VISIBLE);
                this.personCardAgeTv.setText(personCardAgeTv);
            }
        }
    }

    public void setPersonCardRole(String personCardRole) {
        this.personCardRole.setText(personCardRole);
    }

    /**
     * The count setters take strings that are already formatted and write them as they are; no
     * parsing happens here.
     */
    public void setPersonCardFansNum(String personCardFansNum) {
        this.personCardFansNum.setText(personCardFansNum);
    }

    public void setPersonCardOrderNum(String personCardOrderNum) {
        this.personCardOrderNum.setText(personCardOrderNum);
    }

    public void setPersonCardVisitors(String personCardVisitors) {
        this.personCardVisitors.setText(personCardVisitors);
    }
}
