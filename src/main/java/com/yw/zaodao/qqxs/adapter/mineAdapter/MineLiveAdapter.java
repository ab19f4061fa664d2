/*
 * Lists video entries in a RecyclerView. Each row shows the host's avatar, nickname, a sex and age
 * badge, a total amount and a snapshot image. Tapping a row starts PLVideoTextureActivity with a
 * video path. The caller supplies data through setList, which does not notify the adapter. For
 * both the snapshot and playback, binding reads only the first entry of each item's YX channel
 * list.
 */
package com.yw.zaodao.qqxs.adapter.mineAdapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.models.bean.LiveVideoInfo;
import com.yw.zaodao.qqxs.util.StringUtil;
import com.yw.zaodao.qqxs.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

import llf.videomodel.PLVideoTextureActivity;

public class MineLiveAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * setList can replace this with null, which is why getItemCount checks for null.
     */
    private List<LiveVideoInfo> list = new ArrayList<>();
    private LiveVideoInfo liveVideoInfo;

    public MineLiveAdapter(Context context) {
        this.context = context;
    }

    public List<LiveVideoInfo> getList() {
        return list;
    }

    /**
     * Stores the caller's list itself, null included. With null, getItemCount reports 0 rows.
     */
    public void setList(List<LiveVideoInfo> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mine_live, null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof Holder) {
            final LiveVideoInfo liveVideoInfo = list.get(position);
            String headUrl = liveVideoInfo.getHeadimg();
            // An empty head path shows default_head. Otherwise a path that lacks the API base
            // prefix gets it prepended: for example, "upload/a.png" becomes the prefix followed by
            // "upload/a.png". A path already containing the prefix is left as it is.
            if (StringUtil.isEmpty(headUrl)) {
                ((Holder) holder).iv_head.setImageResource(R.drawable.default_head);
            } else {
                if (!headUrl.contains("http://api.demo.example/demo/api/")) {
                    headUrl = "http://api.demo.example/demo/api/" + headUrl;
                }
                // default_head serves as both Glide's placeholder while loading and its fallback
                // on error.
                Glide.with(context).load(headUrl).error(R.drawable.default_head).placeholder(R.drawable.default_head).into(((Holder) holder).iv_head);
            }

            ((Holder) holder).tv_name.setText(liveVideoInfo.getNickname());


            // Sex 2 picks home_sex_woman and any other value picks home_sex_man. The age is always
            // printed, with no -1 case as in FriendAdapter.
            if (liveVideoInfo.getSex() == 2) {
                ((Holder) holder).tv_age.setBackgroundResource(R.drawable.home_sex_woman);
            } else {
                ((Holder) holder).tv_age.setBackgroundResource(R.drawable.home_sex_man);
            }
            ((Holder) holder).tv_age.setText(liveVideoInfo.getAge() + "");

            ((Holder) holder).tv_visit_count.setText(liveVideoInfo.getTotalamount() + "");


            // Only the first channel entry is read, so each item needs at least one entry. An
            // empty snapshot URL shows default_bg.
            String faceUrl = liveVideoInfo.getYXChannelInfos().get(0).getSnapshotUrl();
            if (StringUtil.isEmpty(faceUrl)) {
                ((Holder) holder).iv_live.setImageResource(R.drawable.default_bg);
            } else {

                Glide.with(context).load(faceUrl).placeholder(R.drawable.default_bg).error(R.drawable.default_bg).into(((Holder) holder).iv_live);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PLVideoTextureActivity.class);
                    // The SD mp4 URL is preferred, with the original URL as the fallback. If both
                    // are empty, the activity still starts, but with no videoPath extra.
                    if (!TextUtils.isEmpty(liveVideoInfo.getYXChannelInfos().get(0).getSdMp4Url())) {
                        intent.putExtra("videoPath", liveVideoInfo.getYXChannelInfos().get(0).getSdMp4Url());
                    } else if (!TextUtils.isEmpty(liveVideoInfo.getYXChannelInfos().get(0).getOrigUrl()))
                        intent.putExtra("videoPath", liveVideoInfo.getYXChannelInfos().get(0).getOrigUrl());
                    context.startActivity(intent);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    /**
     * Caches the row's avatar, name, count, age badge and snapshot views once per holder, for
     * reuse across binds.
     */
    class Holder extends RecyclerView.ViewHolder {

        private RoundImageView iv_head;
        private TextView tv_name;
        private TextView tv_visit_count, tv_age;
        private ImageView iv_live;

        public Holder(View itemView) {
            super(itemView);

            iv_head = (RoundImageView) itemView.findViewById(R.id.iv_head);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_visit_count = (TextView) itemView.findViewById(R.id.tv_visit_count);
            tv_age = (TextView) itemView.findViewById(R.id.tv_age);
            iv_live = (ImageView) itemView.findViewById(R.id.iv_live);

        }


    }
}
