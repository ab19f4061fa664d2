/*
 * Shows a list of visitor records in a RecyclerView, one row per VisitorInfo, each with avatar,
 * name, signature, age and sex badge, live-viewer count, visit time and a new-item marker. The
 * owning VisitorFragment supplies the context and a type flag, and the adapter reads that flag on
 * every click to choose which user id in the record to use. Data arrives through setList or
 * addList. Holder looks up each row's child views once, and onBindViewHolder fills them and
 * attaches the click handlers each time a row is shown.
 */
package com.yw.zaodao.qqxs.adapter.mineAdapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.NimUIKit;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.models.bean.VisitorInfo;
import com.yw.zaodao.qqxs.ui.acticity.mine.PersonHomePageAct;
import com.yw.zaodao.qqxs.ui.fragment.mine.VisitorFragment;
import com.yw.zaodao.qqxs.util.TimeDateUtils;
import com.yw.zaodao.qqxs.widget.RoundImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class VisitorAdapter extends RecyclerView.Adapter{
    private List<VisitorInfo> list = new ArrayList<>();
    /**
     * The fragment supplies the context for inflating and image loading, starts activities, and
     * gives getType(), which is read again at click time.
     */
    private VisitorFragment fragment;
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public VisitorAdapter(VisitorFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public List<VisitorInfo> getList() {
        return list;
    }

    /**
     * Keeps a reference to the caller's list rather than a copy, so later addList calls append
     * into that same list. A null argument leaves the current list in place.
     */
    public void setList(List<VisitorInfo> list) {
        if(list!=null){
            this.list = list;
        }

    }

    /**
     * Neither this nor setList notifies the adapter, so the caller has to call a notify method
     * before the RecyclerView shows the change.
     */
    public void addList(List<VisitorInfo> list) {
        if(list!=null){
            this.list.addAll(list);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is given a null parent, so the row's root layout parameters are not
        // resolved against the RecyclerView.
        View view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_visitor, null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof Holder) {
            // Declared final so the anonymous click listeners below can capture this row's record.
            // Because listeners are set again on every bind, a recycled row never keeps an old
            // record.
            final VisitorInfo visitorInfo = list.get(position);
            ((Holder) holder).tv_name.setText(visitorInfo.getNickname());

            String headUrl = ""+visitorInfo.getHeadimg();
            // The base prefix is added unless it already appears anywhere in the value, so full
            // URLs are left unchanged and bare paths are made absolute.
            if (!headUrl.contains("http://api.app.example/api/")) {
                headUrl = "http://api.app.example/api/" + headUrl;
            }

            Glide.with(fragment.getContext()).load(headUrl)
                    .placeholder(R.drawable.default_head)
                    .error(R.drawable.default_head)
                    .into(((Holder) holder).iv_head);
            ((Holder) holder).iv_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(fragment.getActivity(), PersonHomePageAct.class);
                    // Type 0 opens the viewuserid profile, and any other type opens visiteruserid.
                    // The row click below uses the same split.
                    if (fragment.getType() == 0) {
                        intent.putExtra("userid", visitorInfo.getViewuserid());
                    } else {
                        intent.putExtra("userid", visitorInfo.getVisiteruserid());
                    }

                    fragment.startActivity(intent);
                }
            });
            ((Holder) holder).tv_describe.setText(visitorInfo.getSignature() == null ? "" : "" + visitorInfo.getSignature());
            if (visitorInfo.isLiving()) {
                /*访问人数*/
                ((Holder) holder).tv_visit_count.setVisibility(View.VISIBLE);
                ((Holder) holder).iv_state.setVisibility(View.VISIBLE);
                ((Holder) holder).tv_visit_count.setText(visitorInfo.getBread() + "人在看");
            } else {
                ((Holder) holder).tv_visit_count.setVisibility(View.GONE);
                ((Holder) holder).iv_state.setVisibility(View.GONE);
            }
            // An age of -1 shows no number and uses the sex_nv/sex_nan backgrounds. Any other age
            // is printed and uses the home_sex_* pair. In both cases a sex value of exactly 2
            // selects the first drawable and every other value the second.
            if (visitorInfo.getAge() == -1) {
                ((Holder) holder).tv_age.setText("");
                if(2==visitorInfo.getSex()){
                    ((Holder) holder).tv_age.setBackgroundResource(R.drawable.sex_nv);
                }else{
                    ((Holder) holder).tv_age.setBackgroundResource(R.drawable.sex_nan);
                }
            } else {
                ((Holder) holder).tv_age.setText("" + visitorInfo.getAge());
                if (2 == visitorInfo.getSex()) {
                    ((Holder) holder).tv_age.setBackgroundResource(R.drawable.home_sex_woman);
                } else {
                    ((Holder) holder).tv_age.setBackgroundResource(R.drawable.home_sex_man);
                }
            }

            // The divider is hidden only on the first row, so lines appear only between rows.
            if (position <= 0) {
                ((Holder) holder).v_line.setVisibility(View.GONE);
            } else {
                ((Holder) holder).v_line.setVisibility(View.VISIBLE);
            }
            ((Holder) holder).tv_time.setText(TimeDateUtils.timeToStr(visitorInfo.getViewtime().getTime()));
            // Visibility is set in both branches because recycled holders keep the state from
            // their previous row.
            if (visitorInfo.isNews()) {
                ((Holder) holder).iv_news.setVisibility(View.VISIBLE);
            } else {
                ((Holder) holder).iv_news.setVisibility(View.GONE);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Opens a one-to-one chat with the same user whose profile the avatar click
                    // would open.
                    if (fragment.getType() == 0) {
                        NimUIKit.startP2PSession(fragment.getContext(), visitorInfo.getViewuserid());
                    } else {
                        NimUIKit.startP2PSession(fragment.getContext(), visitorInfo.getVisiteruserid());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The list starts as an empty ArrayList and setList ignores null, so this guard only
        // returns 0 if the field is nulled some other way.
        return list == null ? 0 : list.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        private RoundImageView iv_head;
        private TextView tv_name;
        private TextView tv_describe;
        private ImageView iv_state;
        private ImageView iv_news;
        private TextView tv_visit_count;
        private TextView tv_age;
        private TextView tv_time;
        private View v_line;

        public Holder(View itemView) {
            super(itemView);
            iv_head = (RoundImageView) itemView.findViewById(R.id.iv_head);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_describe = (TextView) itemView.findViewById(R.id.tv_describe);
            iv_state = (ImageView) itemView.findViewById(R.id.iv_state);
            iv_news = (ImageView) itemView.findViewById(R.id.iv_news);
            tv_visit_count = (TextView) itemView.findViewById(R.id.tv_visit_count);
            tv_age = (TextView) itemView.findViewById(R.id.tv_age);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            v_line = itemView.findViewById(R.id.v_line);
        }
    }
}
