/*
 * Feeds a RecyclerView whose first row is a header of five category buttons, followed by one row
 * per live stream. mData keeps a blank placeholder at index 0, and nothing removes it except
 * clearData, which puts it straight back, so the header sits at position 0 and stream data starts
 * at 1. Header buttons report a fixed label string through the callback set by setLabelCallBack.
 * Tapping a stream's image first asks the chat room service whether the room can be joined, and on
 * success opens the audience screen.
 */
package com.yw.zaodao.qqxs.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.yw.zaodao.live.entertainment.activity.AudienceActivity;
import com.yw.zaodao.live.entertainment.http.ChatRoomHttpClient;
import com.yw.zaodao.live.entertainment.model.ChatRoomInfo;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.http.interfaces.CallBack;
import com.yw.zaodao.qqxs.models.bean.LiveVideoInfo;
import com.yw.zaodao.qqxs.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class VillageShowHotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * ITEM_1 marks the header row and ITEM_2 marks every stream row; onCreateViewHolder relies on
     * these two values being distinct.
     */
    private static final int ITEM_1 = 1;
    private static final int ITEM_2 = 2;
    private final LayoutInflater mInflater;
    Context mContext;
    /**
     * Index 0 holds an empty LiveVideoInfo that only reserves the header slot; its fields are
     * never shown.
     */
    List<LiveVideoInfo> mData = new ArrayList<>();
    /**
     * Stays null until setLabelCallBack is called, and each header click checks it, so labels
     * tapped before then are dropped.
     */
    CallBack mCallBack;



    public VillageShowHotAdapter(Context neighborChartRoomActivity) {
        mContext = neighborChartRoomActivity;
        mInflater = LayoutInflater.from(mContext);
        // Reserves position 0 for the header before any data arrives, so an adapter with no
        // streams still shows one row.
        mData.add(0, new LiveVideoInfo());
    }

    public void setData(List<LiveVideoInfo> data) {
        // Appends after what is already held, so calls accumulate. For example, the header plus 10
        // streams followed by setData of 5 gives 16 rows. The list must not be null.
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * This notifies the adapter, so the list redraws with only the header. The header
     * placeholder is restored so position 0 stays valid.
     */
    public void clearData() {
        mData.clear();
        mData.add(0, new LiveVideoInfo());
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Position alone decides the type, which works because index 0 is always the placeholder.
        return position == 0 ? ITEM_1 : ITEM_2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == ITEM_1) {
            View view = mInflater.inflate(R.layout.item_villageshowhot_head, parent, false);
            holder = new HeadHolder(view);
        } else {
            View view = mInflater.inflate(R.layout.item_villageshowhot_live, parent, false);
            holder = new LiveHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Row 0 only wires listeners, because the header shows no per-item data.
        if (position == 0){
            HeadHolder liveHolder = (HeadHolder) holder;
            // Each ClickHolder captures the position and that row's item when the row is bound;
            // later, the clicked view's id picks the action.
            liveHolder.tvIcon1.setOnClickListener(new ClickHolder(position));
            liveHolder.tvIcon2.setOnClickListener(new ClickHolder(position));
            liveHolder.tvIcon3.setOnClickListener(new ClickHolder(position));
            liveHolder.tvIcon4.setOnClickListener(new ClickHolder(position));
            liveHolder.tvIcon5.setOnClickListener(new ClickHolder(position));
        }else {
            LiveHolder liveHolder = (LiveHolder) holder;
            setHolderData(liveHolder, position);
        }
    }

    private void setHolderData(LiveHolder liveHolder, int position) {
        LiveVideoInfo liveVideoInfo = mData.get(position);
        // A null or empty nickname shows a fixed fallback text instead.
        String s = TextUtils.isEmpty(liveVideoInfo.getNickname()) ? "No Data" : liveVideoInfo.getNickname();
        liveHolder.tvLiverName.setText(s);
        // Loads the head image as a bitmap scaled to 400 by 400, showing the same drawable while
        // loading and when the load fails.
        Glide.with(mContext).load(liveVideoInfo.getHeadimg())
                .asBitmap()
                .override(400, 400)
                .placeholder(R.drawable.business_bg)
                .error(R.drawable.business_bg)
                .into(liveHolder.ivLivebg);
        // The total amount is followed by a fixed suffix, so 37 is shown as "37" plus that suffix.
        liveHolder.tvAudienceCount.setText(liveVideoInfo.getTotalamount() + "人观看");
        // Only the image opens the stream; the name and count views have no listener.
        liveHolder.ivLivebg.setOnClickListener(new ClickHolder(position));
    }

    public void setLabelCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Holds one stream row's views; ButterKnife fills these fields when the holder is constructed.
     */
    static class LiveHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_livebg)
        ImageView ivLivebg;
        @BindView(R.id.tv_liveStatue)
        TextView tvLiveStatue;
        @BindView(R.id.tv_liverName)
        TextView tvLiverName;
        @BindView(R.id.tv_audienceCount)
        TextView tvAudienceCount;

        public LiveHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the five category buttons of the header row, filled by ButterKnife on construction.
     */
    static class HeadHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_icon1)
        TextView tvIcon1;
        @BindView(R.id.tv_icon2)
        TextView tvIcon2;
        @BindView(R.id.tv_icon3)
        TextView tvIcon3;
        @BindView(R.id.tv_icon4)
        TextView tvIcon4;
        @BindView(R.id.tv_icon5)
        TextView tvIcon5;

        public HeadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Not static because it reads the adapter's mData, mCallBack and mContext. The item is looked
     * up once at construction, so a click opens the stream that was held when the row was last
     * bound.
     */
    class ClickHolder implements View.OnClickListener {
        int mPosition;
        LiveVideoInfo liveVideoInfo;

        public ClickHolder(int position) {
            mPosition = position;
            liveVideoInfo = mData.get(position);
        }

        @Override
        public void onClick(View view) {
            // One listener class serves every clickable view: the view id selects a label or the
            // stream action, and an unlisted id does nothing.
            switch (view.getId()) {
                case R.id.tv_icon1:
                    if (mCallBack != null) {
                        mCallBack.success("食欲大开");
                    }
                    break;
                case R.id.tv_icon2:
                    if (mCallBack != null) {
                        mCallBack.success("社区歌神");
                    }
                    break;
                case R.id.tv_icon3:
                    if (mCallBack != null) {
                        mCallBack.success("征婚求偶");
                    }
                    break;
                case R.id.tv_icon4:
                    if (mCallBack != null) {
                        mCallBack.success("能人特长");
                    }
                    break;
                case R.id.tv_icon5:
                    if (mCallBack != null) {
                        mCallBack.success("欢乐小区");
                    }
                    break;
                case R.id.iv_livebg:
                    //先按直播间ID检查能否进入，再进入观看页
                    ChatRoomHttpClient.getInstance().joinDBRoomCheck(liveVideoInfo.getLiveRoomId() + "", new ChatRoomHttpClient.ChatRoomHttpCallback<ChatRoomInfo>() {
                        @Override
                        public void onSuccess(ChatRoomInfo chatRoomInfo) {
                            ToastUtil.showShort(mContext, "请稍等");
                            // The non-short-circuit | evaluates both checks, and both values must
                            // be non-empty. For example, a pull URL with an empty chat room id
                            // shows the wait toast but opens nothing.
                            if (!(liveVideoInfo.getRtmppullurl().isEmpty() | liveVideoInfo.getChatRoomId().isEmpty())) {
                                String playerUrl = liveVideoInfo.getRtmppullurl();
                                String liveroomId = liveVideoInfo.getChatRoomId();
                                String liveUid = liveVideoInfo.getLiveRoomId();
                                // Arguments are passed in the order chat room id, pull URL, live
                                // room id.
                                AudienceActivity.start2(mContext, liveroomId, playerUrl, liveUid);
                            }
                        }

                        @Override
                        public void onFailed(int code, String errorMsg) {
                            // Code 500 gets its own toast, and every other failure code gets the
                            // general network toast.
                            if (code == 500) {
                                ToastUtil.showShort(mContext, "主播暂时不在家,你可以刷新列表或者看看其他直播");
                            } else {
                                ToastUtil.showShort(mContext, "网络好像出问题了");
                            }
                        }
                    });
                    break;
            }
        }
    }
}
