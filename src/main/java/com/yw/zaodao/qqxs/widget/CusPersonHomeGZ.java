/*
 * A follow-and-chat bar that inflates view_person_home_gz into itself and keeps a follow flag plus
 * the viewed user's id. setGz sets the starting state and the id. A tap on the follow area flips
 * the flag, redraws the icon and label, and reports the new flag to the listener, while a tap on
 * the chat area reports the stored id. The third area only forwards taps to the listener given
 * through setListener. Calling setGz before any tap matters: otherwise the chat callback receives
 * a null id and following starts from false.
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

import com.yw.zaodao.qqxs.R;

/**
 * 关注、聊天
 */

public class CusPersonHomeGZ extends LinearLayout {
    @BindView(R.id.ivJgz)
    public ImageView ivJgz;
    @BindView(R.id.tvJgz)
    public TextView tvJgz;
    @BindView(R.id.tvLw)
    public TextView tvLw;
    @BindView(R.id.tvLt)
    public TextView tvLt;
    @BindView(R.id.jgz_ll)
    LinearLayout jgzLL;
    @BindView(R.id.slw_ll)
    LinearLayout slwLL;
    @BindView(R.id.lt_ll)
    LinearLayout ltLl;
    /**
     * Local follow state; it starts false and changes only through setGz or a tap on the follow
     * area.
     */
    boolean isGz;
    String userId;

    PersonHomeGzListener personHomeGzListener;

    public void setPersonHomeGzListener(PersonHomeGzListener personHomeGzListener) {
        this.personHomeGzListener = personHomeGzListener;
    }

    public CusPersonHomeGZ(Context context) {
        this(context,null);
    }

    public CusPersonHomeGZ(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CusPersonHomeGZ(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view= LayoutInflater.from(context).inflate(R.layout.view_person_home_gz, this);
        ButterKnife.bind(this,view);
    }

    /**
     * Sets the state and redraws without calling the listener, unlike a tap.
     */
    public void setGz(boolean isGz,String userId){
        this.isGz = isGz;
        this.userId = userId;
        if(isGz){
            ivJgz.setImageResource(R.mipmap.icon_alway_attention);
            tvJgz.setText("已关注");
        }else{
            ivJgz.setImageResource(R.mipmap.icon_add_attention);
            tvJgz.setText("加关注");
        }
    }

    @OnClick(R.id.jgz_ll)
    public void jgzLl(){
       // The flag flips before the listener call, so personHomeGzCallback receives the new state:
       // from not following, a tap shows 已关注 and passes true.
       isGz = !isGz;
       if(isGz){
           ivJgz.setImageResource(R.mipmap.icon_alway_attention);
           tvJgz.setText("已关注");
       }else{
           ivJgz.setImageResource(R.mipmap.icon_add_attention);
           tvJgz.setText("加关注");
       }
        // With no listener set, a tap still flips the flag and the display.
        if(personHomeGzListener!=null){
            personHomeGzListener.personHomeGzCallback(isGz);
        }
    }

    @OnClick(R.id.lt_ll)
    public void ltLL(){
        if(personHomeGzListener!=null){
            personHomeGzListener.personHomeLtCallback(userId);
        }
    }
    public void setListener(View.OnClickListener listener){
        this.slwLL.setOnClickListener(listener);
    }

    public interface PersonHomeGzListener{
        void personHomeGzCallback(boolean isGz);

        void personHomeLtCallback(String userId);
    }

}
