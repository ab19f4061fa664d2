/*
 * Binds skill service cards for one section of a vlayout DelegateAdapter page, taking each card
 * from a list of HomePageCardInfo that the caller supplies. A card shows the author's avatar,
 * name, title, time, description, price, service type, distance and up to three photos. Tapping
 * the avatar or the card first calls examineLoginStatus, which either shows a login prompt or lets
 * the tap open the profile or detail screen. The follow button posts to the server through
 * HttpUtil, and on success it flags every card by that user as followed and redraws the list.
 */
package com.yw.zaodao.qqxs.adapter.businessStreatAdapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.http.httpManage.HttpUtil;
import com.yw.zaodao.qqxs.http.interfaces.HttpCallback;
import com.yw.zaodao.qqxs.models.bean.SkillListInfo;
import com.yw.zaodao.qqxs.ui.acticity.fabu.SkillDetailsActivity;
import com.yw.zaodao.qqxs.ui.acticity.login.LoginActivity;
import com.yw.zaodao.qqxs.ui.acticity.mine.PersonHomePageAct;
import com.yw.zaodao.qqxs.util.FilterDataUtil;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.StringUtil;
import com.yw.zaodao.qqxs.widget.RoundImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContentServiceAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private Activity context;

    /**
     * The caller's list is stored by reference, not copied, so getList and the follow callback
     * read and change the same objects the caller holds.
     */
    List<SkillListInfo.HomePageCardInfo> list;
    private boolean isEmpty;

    public List<SkillListInfo.HomePageCardInfo> getList() {
        return list;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }

    /**
     * Read once in the constructor, so the rule that hides the follow button on the user's own
     * cards uses the id stored at that moment.
     */
    private String myUserId;

    public ContentServiceAdapter(Activity context, List<SkillListInfo.HomePageCardInfo> list) {
        this.context = context;
        this.list = list;
        myUserId = SpUtils.getString(context, "userid");
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A linear helper stacks the cards one per row within this adapter's section of the
        // vlayout page.
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();

        return linearLayoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_business_content_service, null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof Holder) {
            // Position indexes the list directly, and getItemCount returns list.size(), so the two
            // stay in step. A null entry binds nothing and leaves the recycled views showing the
            // previous card.
            final SkillListInfo.HomePageCardInfo homePageCardInfo = list.get(position);
            if (homePageCardInfo != null) {
                Glide.with(context).load(StringUtil.isEmpty(homePageCardInfo.getHeadportrait()) ? R.drawable.default_head : homePageCardInfo.getHeadportrait()).into(((Holder) holder).iv_photo);
                ((Holder) holder).tv_name.setText(homePageCardInfo.getUserName());
                ((Holder) holder).tv_tag.setText(homePageCardInfo.getServicetitle());
                ((Holder) holder).tv_time.setText(homePageCardInfo.getCreatetime());
                ((Holder) holder).tv_desc.setText(homePageCardInfo.getServicecontent());
                // The follow button is hidden only when a user id is stored and it equals the
                // card's user id. When no id is stored, the button stays visible on every card.
                if (!TextUtils.isEmpty(myUserId) && homePageCardInfo.getUserid().equals(myUserId)) {
                    ((Holder) holder).tv_attention.setVisibility(View.GONE);
                } else {
                    ((Holder) holder).tv_attention.setVisibility(View.VISIBLE);
                }
                // The follow flag only picks the button's background, so a followed card still
                // shows the button unless it belongs to the current user.
                if (homePageCardInfo.isFollow()) {
                    //已关注
                    ((Holder) holder).tv_attention.setBackgroundResource(R.drawable.alreay_follow);
                } else {
                    //未关注
                    ((Holder) holder).tv_attention.setBackgroundResource(R.drawable.add_attention);
                }
                ((Holder) holder).tv_price.setText(homePageCardInfo.getMoney() + "元/" + (!homePageCardInfo.getDw().equals("") ? homePageCardInfo.getDw() : "次"));
                // Types 1 and 2 both get the offline label, 3 gets online and 4 gets mail. Any
                // other value leaves the text that the recycled view showed for an earlier card.
                switch (homePageCardInfo.getType()) {
                    case 1:
                        ((Holder) holder).tv_type.setText("线下服务");
                        break;
                    case 2:
                        ((Holder) holder).tv_type.setText("线下服务");
                        break;
                    case 3:
                        ((Holder) holder).tv_type.setText("线上服务");
                        break;
                    case 4:
                        ((Holder) holder).tv_type.setText("邮寄");
                        break;
                }
                double ddistance = homePageCardInfo.getDistance();
                String stringdistance = Double.toString(homePageCardInfo.getDistance());
                // Distances are in metres. A negative value or one above 10,000,000 shows a
                // no-data label, and a value above 1000 is shown in kilometres, e.g. 2399 becomes
                // "2.399" and then "2.3".
                if (ddistance < 0 || ddistance > 10000000) {
                    ((Holder) holder).tv_location_instance.setText("暂无");
                } else if (ddistance > 1000) {
                    //米转公里
                    stringdistance = Double.toString((ddistance / 1000));
                    // Cuts the string one digit after the decimal point, which truncates rather
                    // than rounds: in "2.399" the point is at index 1, so substring(0, 3) gives
                    // "2.3".
                    stringdistance = stringdistance.substring(0, stringdistance.indexOf(".") + 2);
                    ((Holder) holder).tv_location_instance.setText(stringdistance + "公里");
                } else {
                    //不变米
                    stringdistance = Double.toString(ddistance);
                    // Makes the same cut for metres, e.g. 850.0 stays "850.0" and 12.75 becomes
                    // "12.7".
                    stringdistance = stringdistance.substring(0, stringdistance.indexOf(".") + 2);
                    ((Holder) holder).tv_location_instance.setText(stringdistance + "米");
                }
                // Each branch sets all three image slots because the holder is recycled. INVISIBLE
                // keeps an empty slot's space so the filled slots stay where they are, and with
                // more than three photos only the first three are loaded.
                switch (homePageCardInfo.getPhotos().size()) {
                    case 0:
                        ((Holder) holder).ll_photos.setVisibility(View.GONE);
                        break;
                    case 1:
                        ((Holder) holder).ll_photos.setVisibility(View.VISIBLE);
                        ((Holder) holder).iv_photo1.setVisibility(View.VISIBLE);
                        ((Holder) holder).iv_photo2.setVisibility(View.INVISIBLE);
                        ((Holder) holder).iv_photo3.setVisibility(View.INVISIBLE);
                        FilterDataUtil.getInstance().setImg(context, homePageCardInfo.getPhotos().get(0), ((Holder) holder).iv_photo1);
                        break;
                    case 2:
                        ((Holder) holder).ll_photos.setVisibility(View.VISIBLE);
                        ((Holder) holder).iv_photo1.setVisibility(View.VISIBLE);
                        ((Holder) holder).iv_photo2.setVisibility(View.VISIBLE);
                        ((Holder) holder).iv_photo3.setVisibility(View.INVISIBLE);
                        FilterDataUtil.getInstance().setImg(context, homePageCardInfo.getPhotos().get(0), ((Holder) holder).iv_photo1);
                        FilterDataUtil.getInstance().setImg(context, homePageCardInfo.getPhotos().get(1), ((Holder) holder).iv_photo2);

                        break;
                    default:
                        ((Holder) holder).ll_photos.setVisibility(View.VISIBLE);
                        ((Holder) holder).iv_photo1.setVisibility(View.VISIBLE);
                        ((Holder) holder).iv_photo2.setVisibility(View.VISIBLE);
                        ((Holder) holder).iv_photo3.setVisibility(View.VISIBLE);
                        FilterDataUtil.getInstance().setImg(context, homePageCardInfo.getPhotos().get(0), ((Holder) holder).iv_photo1);
                        FilterDataUtil.getInstance().setImg(context, homePageCardInfo.getPhotos().get(1), ((Holder) holder).iv_photo2);
                        FilterDataUtil.getInstance().setImg(context, homePageCardInfo.getPhotos().get(2), ((Holder) holder).iv_photo3);
                        break;
                }

                ((Holder) holder).iv_photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //登录判断
                        if (examineLoginStatus()) {
                            // Opens the author's profile page, passing the card's user id under
                            // "userid".
                            Intent in = new Intent(context, PersonHomePageAct.class);
                            in.putExtra("userid", homePageCardInfo.getUserid());
                            context.startActivity(in);
                        }


                    }
                });
                //关注
                ((Holder) holder).tv_attention.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The follow request carries the stored user id and token, type "0", and
                        // the followed user's id as bUserId.
                        Map<String, String> map = new HashMap<>();
                        map.put("userId", SpUtils.getString(context, "userid"));
                        map.put("token", SpUtils.getString(context, "tokens"));
                        map.put("type", "0");
                        map.put("bUserId", homePageCardInfo.getUserid());
                        HttpUtil.getInstance().post(context, map, "https://api.example/app/api/attentionFriend.action", new HttpCallback(context, "关注失败") {
                            @Override
                            public void successBack(String response) {
                                // Marks every card by the same user as followed, not only the
                                // tapped one, so after the full redraw below all of that user's
                                // cards switch to the followed background.
                                for (SkillListInfo.HomePageCardInfo info : list) {
                                    if (homePageCardInfo.getUserid().equals(info.getUserid())) {
                                        info.setIsFollow(true);
                                    }
                                }
                                notifyDataSetChanged();
                            }
                        });
                    }
                });
                //item点击事件
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //登录判断
                        if (examineLoginStatus()) {
                            // The detail screen gets the author, the service id and the last
                            // stored location strings, passed as they are.
                            Intent SkillDetailIntent = new Intent(context, SkillDetailsActivity.class);
                            SkillDetailIntent.putExtra("userid", homePageCardInfo.getUserid());//用户id
                            SkillDetailIntent.putExtra("username", homePageCardInfo.getUserName());//姓名
                            SkillDetailIntent.putExtra("serviceid", homePageCardInfo.getId());//serviceid
                            SkillDetailIntent.putExtra("lat", SpUtils.getString(context, "LOCATION_LAT"));//lat
                            SkillDetailIntent.putExtra("lon", SpUtils.getString(context, "LOCATION_LON"));//lon
                            context.startActivity(SkillDetailIntent);
                        }

                    }
                });
            }
        }
    }

    /**
     * Returns true when a token is stored. Otherwise it shows a dialog whose positive button opens
     * LoginActivity and returns false at once, so callers skip their action and the user must tap
     * again after logging in.
     */
    public boolean examineLoginStatus() {
        if (StringUtil.isEmpty(SpUtils.getString(App.getInstance(), "tokens"))) { //判断是否登录
            new MaterialDialog.Builder(context)
                    .title("提示")
                    .content("您还未登陆，请先登陆")
                    .positiveText("去登陆")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            context.startActivity(new Intent(context, LoginActivity.class));
                        }
                    })
                    .negativeText("取消")
                    .positiveColor(App.getInstance().getResources().getColor(R.color.colorAccent))
                    .negativeColor(App.getInstance().getResources().getColor(R.color.colorAccent))
                    .show();
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the card's child views, found once per inflated item so that binding does not repeat
     * the findViewById lookups.
     */
    class Holder extends RecyclerView.ViewHolder {


        private RoundImageView iv_photo;
        private ImageView iv_photo1;
        private ImageView iv_photo2;
        private ImageView iv_photo3;
        private TextView tv_name;
        private TextView tv_tag;
        private TextView tv_time;
        private TextView tv_location_instance;
        private TextView tv_desc;
        private TextView tv_price;
        private TextView tv_type;
        private TextView tv_attention;
        private View ll_photos;

        public Holder(View itemView) {
            super(itemView);
            iv_photo = (RoundImageView) itemView.findViewById(R.id.iv_photo);
            iv_photo1 = (ImageView) itemView.findViewById(R.id.iv_photo1);
            iv_photo2 = (ImageView) itemView.findViewById(R.id.iv_back);
            iv_photo3 = (ImageView) itemView.findViewById(R.id.iv_photo3);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_tag = (TextView) itemView.findViewById(R.id.tv_tag);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_location_instance = (TextView) itemView.findViewById(R.id.tv_location_instance);
            tv_desc = (TextView) itemView.findViewById(R.id.tv_desc);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_type = (TextView) itemView.findViewById(R.id.tv_type);
            tv_attention = (TextView) itemView.findViewById(R.id.tv_attention);
            ll_photos = itemView.findViewById(R.id.ll_photos);


        }
    }

    class StstusHolder extends RecyclerView.ViewHolder {

        public StstusHolder(View itemView) {

            super(itemView);
        }
    }
}
