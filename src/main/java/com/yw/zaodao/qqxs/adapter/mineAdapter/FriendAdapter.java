/*
 * Shows the fragment's friends in a RecyclerView, one row per Friend with avatar, nickname,
 * description, level, an age and sex badge, and a follow icon. setList and addList only replace or
 * append data and leave notifying the adapter to the caller. onBindViewHolder wires three taps.
 * The avatar opens PersonHomePageAct, and the row starts a NimUIKit P2P chat. The follow icon,
 * while the friend is not yet followed, posts a follow request whose success sets the Friend's
 * flag and redraws that row.
 */
package com.yw.zaodao.qqxs.adapter.mineAdapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.NimUIKit;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.http.httpManage.HttpUtil;
import com.yw.zaodao.qqxs.http.interfaces.HttpCallback;
import com.yw.zaodao.qqxs.models.bean.Friend;
import com.yw.zaodao.qqxs.ui.acticity.mine.PersonHomePageAct;
import com.yw.zaodao.qqxs.ui.fragment.mine.FriendFragment;
import com.yw.zaodao.qqxs.util.FilterDataUtil;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.widget.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FriendAdapter extends RecyclerView.Adapter {
    /**
     * Source of the Context used for inflation and requests, and of the Activity used to start
     * screens. getActivity() returns null once the fragment is detached, so clicks rely on it
     * still being attached.
     */
    private FriendFragment fragment;
    /**
     * Starts empty, and setList never stores null, so bind and count always have a list.
     */
    private List<Friend> list = new ArrayList<>();

    public FriendAdapter(FriendFragment fragment) {
        this.fragment = fragment;
    }

    public List<Friend> getList() {
        return list;
    }

    /**
     * Keeps the caller's list object itself rather than a copy. A null argument leaves the current
     * list in place.
     */
    public void setList(List<Friend> list) {
        if (list != null) {
            this.list = list;
        }
    }

    /**
     * Appends to whatever list is current, which after setList is the caller's own list, so that
     * list grows too.
     */
    public void addList(List<Friend> list) {
        if (list != null) {
            this.list.addAll(list);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_friend, null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only Holder rows are filled. This adapter never creates any other kind.
        if (holder instanceof Holder) {
            final Friend friend = list.get(position);

            ((Holder) holder).tv_name.setText(friend.getNickname());
            FilterDataUtil.getInstance().setHead(fragment.getContext(), friend.getHeadimg(), ((Holder) holder).iv_head);
            ((Holder) holder).iv_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent userHomePageIntent = new Intent(fragment.getActivity(), PersonHomePageAct.class);
                    userHomePageIntent.putExtra("userid", friend.getUserId());
                    fragment.getActivity().startActivity(userHomePageIntent);
                }
            });

            ((Holder) holder).tv_describe.setText(friend.getDesc());

            ((Holder) holder).tv_visit_count.setText(friend.getLevel() + "");


            // An age of -1 clears the text and uses the sex_nv or sex_nan backgrounds. Any other
            // age is shown as a number on the home_sex backgrounds. For example, age 23 with sex 2
            // gives "23" on home_sex_woman. Age -1 with sex 1 gives empty text on sex_nan.
            if (friend.getAge() == -1) {
                ((Holder) holder).tv_age.setText("");

                if (2 == friend.getSex().shortValue()) {
                    ((Holder) holder).tv_age.setBackgroundResource(R.drawable.sex_nv);
                } else {
                    ((Holder) holder).tv_age.setBackgroundResource(R.drawable.sex_nan);
                }
            } else {
                ((Holder) holder).tv_age.setText(friend.getAge() + "");
                if (2 == friend.getSex().shortValue()) {
                    ((Holder) holder).tv_age.setBackgroundResource(R.drawable.home_sex_woman);
                } else {
                    ((Holder) holder).tv_age.setBackgroundResource(R.drawable.home_sex_man);
                }
            }



            ((Holder) holder).ll_time.setVisibility(View.GONE);

            switch (friend.getSex()) {
                //男
                case 1:
                    ((Holder) holder).iv_go_attention.setImageResource(R.drawable.add_attention);
                    break;
                default:
                    ((Holder) holder).iv_go_attention.setImageResource(R.drawable.go_icon);
                    break;
            }


            // Runs after the sex switch, so this branch sets the icon that remains. Holders are
            // reused, so both branches set the listener. Setting it to null here drops a follow
            // listener left over from an earlier row.
            if (friend.isAttention()) {
                //已关注
                ((Holder) holder).iv_go_attention.setImageResource(R.drawable.go_icon);
                ((Holder) holder).iv_go_attention.setOnClickListener(null);
            } else {
                //未关注
                ((Holder) holder).iv_go_attention.setImageResource(R.drawable.add_attention);
                ((Holder) holder).iv_go_attention.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The request carries the current user's id and token, read through
                        // SpUtils under the keys "userid" and "tokens". It also sends type "0" and
                        // the target friend's id as bUserId.
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("userId", SpUtils.getString(fragment.getContext(), "userid"));
                        map.put("token", SpUtils.getString(fragment.getContext(), "tokens"));
                        map.put("type", "0");// 0 关注好友
                        map.put("bUserId", friend.getUserId());//对方id

                        // HttpCallback receives the activity and a failure text. Only successBack
                        // is overridden here, so the follow state changes only on success.
                        HttpUtil.getInstance().post(fragment.getActivity(), map, "https://api.demo.example/demo/api/attentionFriend.action", new HttpCallback(fragment.getActivity(), "关注失败") {
                            @Override
                            public void successBack(String data) {
                                friend.setAttention(true);
                                // Looks the friend up again rather than reusing the bound
                                // position, because the list may have changed while the request
                                // was pending. A result of -1 means the friend is gone, and
                                // nothing is redrawn.
                                int current = list.indexOf(friend);
                                if (current >= 0) {
                                    notifyItemChanged(current);
                                }
                            }
                        });
                    }
                });
            }

            // A tap anywhere on the row opens a P2P session keyed by the friend's user id. The
            // avatar has its own listener and opens the home page instead.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NimUIKit.startP2PSession(fragment.getContext(), friend.getUserId());
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    /**
     * iv_state and tv_time are looked up here, but onBindViewHolder never sets their content.
     */
    class Holder extends RecyclerView.ViewHolder {
        private RoundImageView iv_head;
        private TextView tv_name;
        private TextView tv_describe;
        private ImageView iv_state;
        private TextView tv_visit_count;

        private TextView tv_age;

        private ImageView iv_go_attention;

        private TextView tv_time;
        private View ll_time;


        public Holder(View itemView) {
            super(itemView);

            iv_head = (RoundImageView) itemView.findViewById(R.id.iv_head);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_describe = (TextView) itemView.findViewById(R.id.tv_describe);
            iv_state = (ImageView) itemView.findViewById(R.id.iv_state);
            tv_visit_count = (TextView) itemView.findViewById(R.id.tv_visit_count);
            tv_age = (TextView) itemView.findViewById(R.id.tv_age);
            iv_go_attention = (ImageView) itemView.findViewById(R.id.iv_go_attention);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            ll_time = itemView.findViewById(R.id.ll_time);

        }
    }
}
