/*
 * Adapter for a fixed row of six seat heads. Slots backed by a chat room member show that member's
 * avatar and nickname, and a tap reports the member's account to the registered listener.
 * Remaining slots show an add placeholder. setData replaces the member list and redraws every
 * slot. The adapter also holds a callback that opens the shared personal-info dialog for fetched
 * user info, or shows a failure toast.
 */
package com.yw.zaodao.live.entertainment.helper;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.yw.zaodao.live.R;
import com.yw.zaodao.live.entertainment.http.CallBack;
import com.yw.zaodao.live.entertainment.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatSeatHeadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "ChatSeatHeadAdapter";
    private LayoutInflater mInflater;
    /**
     * Only the most recently created holder; binding always uses the holder passed in.
     */
    private ChatUserHeadHolder viewHolder;
    Context mContext;
    int defCount;
    OnItemOnClickListener mOnItemOnClickListener;

    UserInfo mUserInfo;
    ImageView mBlurView;

    public ChatSeatHeadAdapter(Activity context) {
        this.mContext = context;
    }

    Map<String,Integer> mVoiceMap = new HashMap<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Recreated from the activity context on each call rather than once in the constructor.
        mInflater = LayoutInflater.from(mContext);
        View view = mInflater.inflate(R.layout.item_chat_seat_head, parent, false);
        viewHolder = new ChatUserHeadHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only ever builds ChatUserHeadHolder, so this cast holds for every
        // position.
        final ChatUserHeadHolder viewHolder = (ChatUserHeadHolder) holder;
        // Positions at or beyond the member count show the add icon and an empty name. Any click
        // listener from an earlier binding is cleared for them in this branch.
        if (mChatRoomMembers.size() > position){
            final ChatRoomMember chatRoomMember = mChatRoomMembers.get(position);
            // If the avatar fails to load, Glide shows the app logo drawable instead.
            Glide.with(mContext).load(chatRoomMember.getAvatar()).error(R.drawable.qqxs_logo).into(viewHolder.civUserHead);
            viewHolder.tv_username.setText(chatRoomMember.getNick());
            viewHolder.ivMc2.setVisibility(View.INVISIBLE);
            // The member is captured per binding, so a recycled view reports the account it was
            // last bound to. Without a registered listener the tap does nothing.
            viewHolder.rlRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemOnClickListener!=null){
                        mOnItemOnClickListener.onItemOnClickListener(chatRoomMember.getAccount());
                    }
                }
            });
        }else {
            viewHolder.civUserHead.setImageResource(R.drawable.qqxs_addhead);
            viewHolder.tv_username.setText("");
            viewHolder.rlRootView.setOnClickListener(null);
        }
    }

    /**
     * A null user is treated like a failed request: both show the same toast instead of the
     * dialog.
     */
    CallBack callBack = new CallBack<UserInfo>() {
        @Override
        public void success(UserInfo userInfo) {
            mUserInfo = userInfo;
            if (mUserInfo != null){
                UserInfoDialog.getInstance().showPersonalInfo(mContext,mUserInfo);
            }else {
                Toast.makeText(mContext,"获取用户资料失败",Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void fail(int code, String msg) {
            Toast.makeText(mContext,"获取用户资料失败",Toast.LENGTH_SHORT).show();
        }
    };

    public void setOnItemOnClickListener(OnItemOnClickListener onItemOnClickListener){
        this.mOnItemOnClickListener = onItemOnClickListener;
    }
    public void setVoiceData(Map<String,Integer> map){
    }

    @Override
    public int getItemCount() {
        // The slot count is fixed. With four members, positions 4 and 5 show the add icon, and
        // members past the sixth are never shown.
        return 6;
    }

    List<ChatRoomMember> mChatRoomMembers = new ArrayList<>();

    /**
     * Copies into the adapter's own list, so later changes to the caller's list show only after
     * the next setData. A null list throws from addAll.
     */
    public void setData(List<ChatRoomMember> chatRoomMembers) {
        mChatRoomMembers.clear();
        mChatRoomMembers.addAll(chatRoomMembers);
        notifyDataSetChanged();
    }

    public void setBackground(ImageView mBlurView) {
        this.mBlurView = mBlurView;
    }

    /**
     * Caches the row's views by id so binding skips repeated lookups.
     */
    private class ChatUserHeadHolder extends RecyclerView.ViewHolder {
        ImageView civUserHead,ivMc2;
        TextView tv_username;
        RelativeLayout rlRootView;

        public ChatUserHeadHolder(View itemView) {
            super(itemView);
            rlRootView = itemView.findViewById(R.id.rl_rootView);
            civUserHead = itemView.findViewById(R.id.iv_userHead);
            ivMc2 = itemView.findViewById(R.id.iv_mc2);
            tv_username = itemView.findViewById(R.id.tv_username);

        }
    }

    /**
     * Receives the account of the tapped member slot.
     */
    public interface OnItemOnClickListener{
        void onItemOnClickListener(String account);
    }
}
