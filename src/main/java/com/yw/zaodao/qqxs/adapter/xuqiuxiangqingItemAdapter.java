package com.yw.zaodao.qqxs.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.http.interfaces.ListItemClickHelp;
import com.yw.zaodao.qqxs.models.bean.ReqDetailInfo;
import com.yw.zaodao.qqxs.util.StringUtil;
import com.yw.zaodao.qqxs.widget.CircleImageView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

/**
 * Shows one row per matched user: avatar, name, age, price with unit, distance, invitation time, a
 * selected mark, five verification badges and a service description. getView recycles rows through
 * a ViewHolder looked up by id, and fillView resets every view on each call. The hasButton,
 * isExceedTime and orderStatus values fixed at construction decide which action buttons appear.
 * Clicks on the buttons and the avatar go to the ListItemClickHelp callback with the row, parent,
 * position and the clicked view's id, so one callback can tell them apart.
 */
public class xuqiuxiangqingItemAdapter extends BaseAdapter {
    /**
     * Always two decimals and no grouping, used for distance: 2500 m becomes "2.50" before the km
     * suffix, and 0.5 m becomes "0.50".
     */
    DecimalFormat df=new DecimalFormat("######0.00");
    /**
     * Read directly by getCount, getItem and fillView; positions index straight into this list.
     */
    public List<ReqDetailInfo.matchUserInfo> mData;
    public Context mContext;
    private ListItemClickHelp callback;
    /**
     * Together with isExceedTime and orderStatus, this decides which action buttons each row shows
     * in fillView.
     */
    private boolean hasButton;
    private int orderStatus;
    private boolean isExceedTime;
    private int skillId;

    public xuqiuxiangqingItemAdapter(Context context, List<ReqDetailInfo.matchUserInfo> mData, int skillId,
                                     ListItemClickHelp callback, boolean hasButton,
                                     int orderStatus, boolean isExceedTime) {
        this.skillId = skillId;
        this.mContext = context;
        this.mData = mData;
        this.callback = callback;
        this.hasButton = hasButton;
        this.orderStatus = orderStatus;
        this.isExceedTime = isExceedTime;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow items when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        if (convertView == null) {
            // The row is inflated with a null root, so the layout parameters on its XML root are
            // not applied against the list.
            convertView = View.inflate(mContext, R.layout.list_item_xqxq, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // This runs for fresh and recycled rows alike, so fillView must set every view's state
        // rather than rely on layout defaults.
        fillView(holder, position, convertView, parent);

        return convertView;
    }

    /**
     * position, convertView and parent are final so that the click listeners created here can pass
     * them to the callback.
     */
    private void fillView(ViewHolder holder, final int position, final View convertView, final View parent) {

        ReqDetailInfo.matchUserInfo matchUserInfo = mData.get(position);

        // Setting any listener makes llParent clickable, so touches on it are taken by this empty
        // handler.
        holder.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // When StringUtil.isEmpty reports the time as empty, the whole time row is hidden;
        // otherwise it is shown and filled.
        if (StringUtil.isEmpty(matchUserInfo.invitationTime)) {
            holder.rlInvitedTime.setVisibility(View.GONE);
        }else{
            holder.rlInvitedTime.setVisibility(View.VISIBLE);
            holder.tvOnvitedTime.setText(matchUserInfo.invitationTime);
        }


        // Only status 2 shows the selected mark; every other status hides it, which also clears
        // the mark on recycled rows.
        if ( matchUserInfo.status==2){
            holder.ivSelected.setVisibility(View.VISIBLE);
        }else{
            holder.ivSelected.setVisibility(View.GONE);

        }

        // Each badge gets the verified icon, text and color only when its flag is TRUE; a null or
        // false flag gives the unverified look.
        setAuthMessage(holder.tvAuthPhone, matchUserInfo.bcertmobile, R.drawable.shouji,
                R.drawable.icon_phone_unauthentic, "手机已认证", "手机未认证");
        setAuthMessage(holder.tvAuthKill, matchUserInfo.bcertskill, R.drawable.jineng,
                R.drawable.icon_skill_unauthentic, "技能已认证", "技能未认证");
        setAuthMessage(holder.tvAuthName, matchUserInfo.bcertid, R.drawable.shiming,
                R.drawable.icon_identify_unauthentic, "实名已认证", "实名未认证");
        setAuthMessage(holder.tvAuthWeibo, matchUserInfo.bcertweibo, R.drawable.weibo,
                R.drawable.icon_weibo_unauthentic, "微博已认证", "微博未认证");
        Log.d("yyy","adapter ----> setAuthMessage(zhima)");
        setAuthMessage(holder.tvAuthSesame, matchUserInfo.bcertzhima, R.drawable.zhima_v,
                R.drawable.icon_zhima_unauthentic, "芝麻信用已认证", "芝麻信用未认证");
        holder.tvServiceContent.setText(matchUserInfo.getServiceDesc());

        //设置数据
        Glide.with(mContext).load(matchUserInfo.getHeadImg()).placeholder(R.drawable.default_head)
                .error(R.drawable.default_head)
                .into(holder.iv_user);
        holder.tv_name.setText(matchUserInfo.getName());
        // An age of -1 shows "保密" instead of a number; for example, 25 shows "25岁".
        if(matchUserInfo.getAge() == -1){
            holder.tv_age.setText("保密");
        }else {
            holder.tv_age.setText(matchUserInfo.getAge() + "岁");
        }
        // The price and the unit are joined as given, with no number formatting.
        holder.tv_price.setText(matchUserInfo.getPrice()+matchUserInfo.getDw());

        // The distance is first rounded half-up to two places and then classed: a negative value
        // shows "保密", a value above 1000 is shown in km, and anything else in m. For example, 2500
        // gives "2.50km", exactly 1000 gives "1000.00m", and -1 gives "保密".
        BigDecimal b=new BigDecimal(matchUserInfo.getDistance().doubleValue());
        double distance=b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

        if(distance<0){
            holder.tv_distance.setText("保密");
        }else if(distance>1000){
            holder.tv_distance.setText(df.format(distance/1000)+"km");
        }else{
            holder.tv_distance.setText(df.format(distance)+"m");
        }


        // Without hasButton, the button bar and both buttons are hidden. With it, talk always
        // shows, and bt_jiumaita shows only when isExceedTime is false and orderStatus is 0.
        if (hasButton) {
            holder.rll.setVisibility(View.VISIBLE);
            holder.bt_talk.setVisibility(View.VISIBLE);
            if (isExceedTime) {
                holder.bt_jiumaita.setVisibility(View.GONE);
            } else {
                if (orderStatus != 0) {
                    holder.bt_jiumaita.setVisibility(View.GONE);
                } else {
                    holder.bt_jiumaita.setVisibility(View.VISIBLE);
                }
            }
            // The view id is captured for the callback. The listeners are replaced on every bind,
            // so a recycled row reports its current position, not an old one.
            final int talk = holder.bt_talk.getId();
            holder.bt_talk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onClick(convertView, parent, position, talk);
                }
            });
            final int jiumaita = holder.bt_jiumaita.getId();
            holder.bt_jiumaita.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onClick(convertView, parent, position, jiumaita);
                }
            });
        } else {
            holder.rll.setVisibility(View.GONE);
            holder.bt_talk.setVisibility(View.GONE);
            holder.bt_jiumaita.setVisibility(View.GONE);

        }
        // The avatar click is wired whatever hasButton is.
        final int ivuser = holder.iv_user.getId();

        holder.iv_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onClick(convertView, parent, position, ivuser);

            }
        });


    }

    /**
     * Picks the icon, text and color from isAuth, with null counted as not verified, and puts the
     * icon at the start of the text. Resources come from App.getInstance() rather than mContext.
     */
    private void setAuthMessage(TextView view, Boolean isAuth, int isAuthIconId, int noAuthIconId,
                                String isAuthContent, String noAuthContent) {
        Drawable drawable;
        if (isAuth != null && isAuth) {
            drawable = App.getInstance().getResources().getDrawable(isAuthIconId);
            view.setText(isAuthContent);
            view.setTextColor(App.getInstance().getResources().getColor(R.color.red_light));
        } else {
            drawable = App.getInstance().getResources().getDrawable(noAuthIconId);
            view.setText(noAuthContent);
            view.setTextColor(App.getInstance().getResources().getColor(R.color.hint_color));
        }


        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // to the drawable's minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Looks up each row view once by id so that recycled rows reuse the references. A missing id
     * leaves its field null, which fails later when fillView uses it.
     */
    class ViewHolder {
         CircleImageView iv_user;
         TextView tv_name;
         TextView tv_age;
         TextView tv_price;
         TextView tv_distance;

         RelativeLayout rll;
         Button bt_talk;
         Button bt_jiumaita;

        TextView tvAuthPhone;
        TextView tvAuthName;
        TextView tvAuthKill;
        TextView tvAuthSesame;
        TextView tvAuthWeibo;
        TextView tvServiceContent;
        LinearLayout llParent;
        RelativeLayout rlInvitedTime;
        TextView tvOnvitedTime;
        ImageView ivSelected;

        public ViewHolder(View v) {
            tvOnvitedTime = (TextView) v.findViewById(R.id.tv_Invited_time);
            ivSelected = (ImageView) v.findViewById(R.id.iv_is_selected);
            iv_user = (CircleImageView) v.findViewById(R.id.iv_user);
            tv_name = (TextView) v.findViewById(R.id.tv_name);
            tv_age = (TextView) v.findViewById(R.id.tv_age);
            tv_price = (TextView) v.findViewById(R.id.tv_price);
            tv_distance = (TextView) v.findViewById(R.id.tv_distance);
            bt_talk = (Button) v.findViewById(R.id.bt_talk);
            bt_jiumaita = (Button) v.findViewById(R.id.bt_jiumaita);
            tvAuthPhone = (TextView) v.findViewById(R.id.auth_phone);
            tvAuthName = (TextView) v.findViewById(R.id.auth_name);
            tvAuthKill = (TextView) v.findViewById(R.id.auth_skill);
            tvAuthSesame = (TextView) v.findViewById(R.id.auth_sesame);
            tvAuthWeibo = (TextView) v.findViewById(R.id.auth_weibo);
            tvServiceContent = (TextView) v.findViewById(R.id.service_content);
            rlInvitedTime = (RelativeLayout) v.findViewById(R.id.rl_invited_time);
            llParent = (LinearLayout) v.findViewById(R.id.ll_parent);
             // rll is the button bar container that fillView shows or hides with hasButton.
             rll=(RelativeLayout) v.findViewById(R.id.rl_parent);

        }
    }

}
