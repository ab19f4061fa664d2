/*
 * Shows one comment as a LinearLayout: avatar, name, time and text, with a nested list of replies
 * below them. Every constructor chains to the three-argument one, which inflates
 * view_dynamics_comm into this view and binds the annotated fields with ButterKnife. The fields
 * are therefore set before any setter runs. setDynamicCommAll fills the top row and then appends
 * one CusDynamicsSubComm per reply to itemDynamicsSubCommLl.
 */
package com.yw.zaodao.qqxs.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.models.bean.UserDynamicsInfo;
import com.yw.zaodao.qqxs.util.StringUtil;
import com.yw.zaodao.qqxs.util.TimeDateUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class CusDynamicsComm extends LinearLayout {

    @BindView(R.id.item_dynamic_main_com_avatar)
    RoundImageView itemDynamicMainComAvatar;

    @BindView(R.id.item_dynamic_main_com_name)
    TextView itemDynamicMainComName;

    @BindView(R.id.item_dynamic_main_com_time)
    TextView itemDynamicMainComTime;

    @BindView(R.id.item_dynamic_main_com_desc)
    TextView itemDynamicMainComDesc;

    @BindView(R.id.item_dynamics_sub_comm_ll)
    LinearLayout itemDynamicsSubCommLl;

    /**
     * Used for Glide loads and for building reply views; set in the three-argument constructor.
     */
    Context context;
    public CusDynamicsComm(Context context) {
        this(context,null);
    }

    public CusDynamicsComm(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CusDynamicsComm(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // With this as the root, the layout's children attach to this view, so the bind call finds
        // the ids beneath it.
        View view = inflater.inflate(R.layout.view_dynamics_comm, this);
        ButterKnife.bind(this, view);
    }

    /**
     * 设置头像
     */
    public void setItemDynamicMainComAvatar(String avatar) {
        // An empty avatar loads the default icon directly; the same icon also shows while loading
        // and after a failed load.
        Glide.with(context)
                .load(StringUtil.isEmpty(avatar)?R.mipmap.icon_define:avatar)
                .error(R.mipmap.icon_define)
                .placeholder(R.mipmap.icon_define)
                .into(itemDynamicMainComAvatar);
    }

    public void setDynamicCommAll(String avatar, String nickName, String time, String desc, List<UserDynamicsInfo.AppDynamicComment> subCommonList){
        Glide.with(context)
                .load(StringUtil.isEmpty(avatar)?R.mipmap.icon_define:avatar)
                .error(R.mipmap.icon_define)
                .placeholder(R.mipmap.icon_define)
                .into(itemDynamicMainComAvatar);
            //设置昵称
        itemDynamicMainComName.setText(nickName);
            //设置描述
        itemDynamicMainComDesc.setText(desc);
            //设置时间
        itemDynamicMainComTime.setText(""+time);

        // A null or empty reply list leaves the reply container as it is, once the top row has
        // been filled.
        if(subCommonList==null||subCommonList.size()<1){
            return;
        }
        // Replies are appended, not replaced, so a second call on the same view adds its replies
        // after those already shown.
        for (final UserDynamicsInfo.AppDynamicComment appDynamicComment : subCommonList) {
            CusDynamicsSubComm cusDynamicsSubComm = new CusDynamicsSubComm(context);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // Creation times are formatted with the yyyy-MM-dd HH:mm pattern; getbBickname
            // supplies the name shown after the reply prefix.
            cusDynamicsSubComm.setSubCommon(appDynamicComment.getNickname(), TimeDateUtils.longToSimpleFormat(appDynamicComment.getCreatetime(),simpleDateFormat), appDynamicComment.getbBickname(), appDynamicComment.getContent());
            itemDynamicsSubCommLl.addView(cusDynamicsSubComm);
        }
    }
}
