/*
 * Renders a ranking list in a RecyclerView with two row layouts: positions 0 to 2 use
 * item_liverank1 and later positions use item_liverank2. setData replaces the rankings, and
 * setStatus chooses whether rows show heat or gift-coupon totals. Both binders fill the rank
 * badge, avatar, name, score, sex icon and a follow button. The follow button calls
 * ChatRoomHttpClient.followTa and hides itself on success. Tapping a row starts an activity by
 * intent action, passing the user id.
 */
package com.yw.zaodao.live.entertainment.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.yw.zaodao.live.DemoCache;
import com.yw.zaodao.live.R;
import com.yw.zaodao.live.entertainment.http.CallBack;
import com.yw.zaodao.live.entertainment.http.ChatRoomHttpClient;
import com.yw.zaodao.live.entertainment.model.RankingInfo;
import com.yw.zaodao.live.im.ui.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class LiveRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContext;
    private final LayoutInflater mInflater;
    /**
     * True shows the heat value with its heat label; false shows giftCoupon with the contribution
     * label. It is read only during binding, so a change takes effect at the next bind.
     */
    boolean mAnchor;
    /**
     * Initialised here and never reassigned, so the null check in getItemCount always falls
     * through to size.
     */
    List<RankingInfo> mData = new ArrayList<>();

    public LiveRankAdapter(Context neighborChartRoomActivity) {
        mContext = neighborChartRoomActivity;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * clearData does not notify by itself. setData depends on its own notifyDataSetChanged after
     * the list is refilled.
     */
    public void setData(List<RankingInfo> data) {
        clearData();
        mData.addAll(data);
        notifyDataSetChanged();
    }


    public void clearData() {
        mData.clear();
    }

    private static final int ITEM_1 = 1;
    private static final int ITEM_2 = 2;

    @Override
    public int getItemViewType(int position) {
        // Position 2 yields ITEM_1 and position 3 yields ITEM_2, so the first three entries get
        // the top-three layout.
        return position<=2?ITEM_1:ITEM_2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder stays null only for a view type other than the two declared, and
        // getItemViewType never returns another one.
        RecyclerView.ViewHolder holder = null;
        if (viewType == ITEM_1) {
            View view = mInflater.inflate(R.layout.item_liverank1, parent, false);
            holder = new ItemHolder1(view);
        } else if (viewType == ITEM_2) {
            View view = mInflater.inflate(R.layout.item_liverank2, parent, false);
            holder = new ItemHolder2(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class rather than the position, since the holder already
        // matches the type chosen by getItemViewType.
        if (holder instanceof ItemHolder1) {
            ItemHolder1 itemHolder1 = (ItemHolder1) holder;
            setHolderData1(itemHolder1, position);
        } else {
            ItemHolder2 itemHolder1 = (ItemHolder2) holder;
            setHolderData2(itemHolder1, position);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At click time, reads mData using the position captured at bind time. If the
                // entry has no userid, the tap does nothing.
                RankingInfo  rankingInfo = mData.get(position);
                String userid = rankingInfo.getUserid();
                if(userid!=null){
                    // An implicit intent with a custom action string. The receiving activity is
                    // resolved by that action and gets the id under "userid".
                    Intent intent = new Intent("android.intent.action.personhomepageact");
                    intent.putExtra("userid",userid);
                    mContext.startActivity(intent);
                }
            }
        });

    }

    /**
     * Only the success path hides the button; on failure it stays visible so it can be tapped
     * again. The flag is passed through unchanged, and both call sites send "0".
     */
    private void likeAndUnlike(final TextView tvLike, String userId, String flag) {
        ChatRoomHttpClient.getInstance().followTa(userId, flag, new CallBack<Boolean>() {
            @Override
            public void success(Boolean aBoolean) {
                tvLike.setVisibility(View.INVISIBLE);
                Toast.makeText(mContext,"关注成功",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void fail(int code, String msg) {
                Toast.makeText(mContext,"关注失败",Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void setHolderData1(final ItemHolder1 itemHolder, final int position) {
        final RankingInfo rankingInfo = mData.get(position);
            // Rows 0 to 2 get medal backgrounds. Any other position gets no background and its
            // 1-based number, so position 3 shows "4".
            if(position == 0){
                itemHolder.tvRank.setBackgroundResource(R.drawable.qqxs_no_1);
            }else if(position == 1){
                itemHolder.tvRank.setBackgroundResource(R.drawable.qqxs_no_2);
            }else if(position == 2){
                itemHolder.tvRank.setBackgroundResource(R.drawable.qqxs_no_3);
            }else{
                itemHolder.tvRank.setBackgroundDrawable(null);
                itemHolder.tvRank.setText((position+1)+"");
            }
        // asBitmap decodes the avatar as a still image, and the logo fills both the loading state
        // and the error state.
        Glide.with(mContext)
                .load(rankingInfo.getHeadimg())
                .asBitmap()
                .placeholder(R.drawable.qqxs_logo)
                .error(R.drawable.qqxs_logo)
                .into(itemHolder.ivHead);
        // Prepending an empty string makes any value printable; a null nickname becomes the text
        // "null" rather than an exception.
        itemHolder.tvName.setText(""+rankingInfo.getNickname());
        if(mAnchor){
            itemHolder.tvCount.setText(""+ rankingInfo.getHeat());
            itemHolder.tvWhat.setText("热度值");
        }else{
            itemHolder.tvCount.setText(""+ rankingInfo.getGiftCoupon());
            itemHolder.tvWhat.setText("贡献值");
        }
        // The follow button is hidden for the viewer's own entry and for users already followed,
        // and shown otherwise.
        if( DemoCache.getAccount().equals(rankingInfo.getUserid())){
            itemHolder.tvLike.setVisibility(View.INVISIBLE);
        }else{
            if(rankingInfo.isAttention()){
                itemHolder.tvLike.setVisibility(View.INVISIBLE);
            }else{
                itemHolder.tvLike.setVisibility(View.VISIBLE);
            }
        }
        // Sex code 0 hides the icon, and codes 1 and 2 select the two drawables. Any other code
        // leaves the icon as it was last bound.
        switch (rankingInfo.getSex()){
            case 0:
                itemHolder.ivSex.setVisibility(View.INVISIBLE);
                break;
            case 1://男
                itemHolder.ivSex.setVisibility(View.VISIBLE);
                itemHolder.ivSex.setImageResource(R.drawable.sex_nan);
                break;
            case 2://女
                itemHolder.ivSex.setVisibility(View.VISIBLE);
                itemHolder.ivSex.setImageResource(R.drawable.sex_nv);
                break;
        }
        // The listener captures this row's RankingInfo and button. A rebind replaces it with a
        // listener for the new row's values.
        itemHolder.tvLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                likeAndUnlike(itemHolder.tvLike,rankingInfo.getUserid(),"0");
            }
        });
    }

    /**
     * Binds the later-row layout with the same fields and rules as setHolderData1. Here the
     * numeric badge shows the 1-based rank, so position 5 shows "6".
     */
    private void setHolderData2(final ItemHolder2 itemHolder, final int position) {
        final RankingInfo rankingInfo = mData.get(position);
        if(position == 0){
            itemHolder.tvRank.setBackgroundResource(R.drawable.qqxs_no_1);
        }else if(position == 1){
            itemHolder.tvRank.setBackgroundResource(R.drawable.qqxs_no_2);
        }else if(position == 2){
            itemHolder.tvRank.setBackgroundResource(R.drawable.qqxs_no_3);
        }else{
            itemHolder.tvRank.setBackgroundDrawable(null);
            itemHolder.tvRank.setText((position+1)+"");
        }
        Glide.with(mContext)
                .load(rankingInfo.getHeadimg())
                .asBitmap()
                .placeholder(R.drawable.qqxs_logo)
                .error(R.drawable.qqxs_logo)
                .into(itemHolder.ivHead);
        itemHolder.tvName.setText(""+rankingInfo.getNickname());
        if(mAnchor){
            itemHolder.tvCount.setText(""+ rankingInfo.getHeat());
            itemHolder.tvWhat.setText("热度值");
        }else{
            itemHolder.tvCount.setText(""+ rankingInfo.getGiftCoupon());
            itemHolder.tvWhat.setText("贡献值");
        }

        // The follow button is hidden for the viewer's own entry and for users already followed,
        // and shown otherwise.
        if(DemoCache.getAccount().equals(rankingInfo.getUserid()) || rankingInfo.isAttention()){
            itemHolder.tvLike.setVisibility(View.INVISIBLE);
        }else{
            itemHolder.tvLike.setVisibility(View.VISIBLE);
        }
        // The same sex-code mapping as in setHolderData1: 0 hides the icon, 1 and 2 pick a
        // drawable, and other codes keep the previous state.
        switch (rankingInfo.getSex()){
            case 0:
                itemHolder.ivSex.setVisibility(View.INVISIBLE);
                break;
            case 1://男
                itemHolder.ivSex.setVisibility(View.VISIBLE);
                itemHolder.ivSex.setImageResource(R.drawable.sex_nan);
                break;
            case 2://女
                itemHolder.ivSex.setVisibility(View.VISIBLE);
                itemHolder.ivSex.setImageResource(R.drawable.sex_nv);
                break;
        }
        itemHolder.tvLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                likeAndUnlike(itemHolder.tvLike,rankingInfo.getUserid(),"0");
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * The value is only stored here. Rows already on screen keep their old labels until they are
     * rebound, for example by the next setData.
     */
    public void setStatus(boolean anchor) {
        mAnchor = anchor;
    }

    /**
     * ItemHolder2 and ItemHolder1 look up the same seven view ids, so both row layouts must define
     * all of them.
     */
    class ItemHolder2 extends RecyclerView.ViewHolder {
        TextView tvRank;
        TextView tvWhat;
        CircleImageView ivHead;
        TextView tvName;
        ImageView ivSex;
        TextView tvLike;
        TextView tvCount;

        public ItemHolder2(View itemView) {
            super(itemView);
            tvWhat = (TextView) itemView.findViewById(R.id.tv_what);
            tvRank = (TextView) itemView.findViewById(R.id.tv_rank);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            ivHead = (CircleImageView) itemView.findViewById(R.id.iv_head);
            tvCount = (TextView) itemView.findViewById(R.id.tv_count);
            tvLike = (TextView) itemView.findViewById(R.id.tv_like);
            ivSex = (ImageView) itemView.findViewById(R.id.iv_sex);
        }
    }

    class ItemHolder1 extends RecyclerView.ViewHolder {
        TextView tvRank;
        TextView tvWhat;
        CircleImageView ivHead;
        TextView tvName;
        ImageView ivSex;
        TextView tvLike;
        TextView tvCount;

        public ItemHolder1(View itemView) {
            super(itemView);
            tvWhat = (TextView) itemView.findViewById(R.id.tv_what);
            tvRank = (TextView) itemView.findViewById(R.id.tv_rank);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            ivHead = (CircleImageView) itemView.findViewById(R.id.iv_head);
            tvCount = (TextView) itemView.findViewById(R.id.tv_count);
            tvLike = (TextView) itemView.findViewById(R.id.tv_like);
            ivSex = (ImageView) itemView.findViewById(R.id.iv_sex);
        }
    }
}
