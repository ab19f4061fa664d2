/*
 * Lists chat-room members as a row of avatars. setData replaces the whole list, and addData pushes
 * a new member to the front; both refresh every row. Tapping an avatar looks up that member's
 * account through ChatRoomHttpClient. The shared callBack field then either opens a personal-info
 * dialog or shows a failure toast.
 */
package com.yw.zaodao.live.entertainment.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.yw.zaodao.live.R;
import com.yw.zaodao.live.entertainment.helper.UserInfoDialog;
import com.yw.zaodao.live.entertainment.http.CallBack;
import com.yw.zaodao.live.entertainment.http.ChatRoomHttpClient;
import com.yw.zaodao.live.entertainment.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class LiveHeadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "ChatSeatHeadAdapter";
    /**
     * Keeps the last holder created. onBindViewHolder uses the holder it is passed, not this
     * field.
     */
    private UserHeadHolder viewHolder;
    private LayoutInflater mInflater;
    Context mContext;
    UserInfo mUserInfo;
    public LiveHeadAdapter(Activity activity) {
        mContext = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(mContext);
        View view = mInflater.inflate(R.layout.item_userhead, parent, false);
        viewHolder = new UserHeadHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        UserHeadHolder viewHolder = (UserHeadHolder) holder;
        // The member is read from mChatRoomMembers by position. A new click listener is attached
        // on every bind, and Glide loads the avatar with the logo as fallback.
        final ChatRoomMember chatRoomMember = mChatRoomMembers.get(position);
        viewHolder.civUserHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "onClick: " + position);
                // Records the tapped row; callBack does not read it.
                currentPosition = position;
                ChatRoomMember chatRoomMember = mChatRoomMembers.get(position);
                String account = chatRoomMember.getAccount();
                // The result of this request arrives asynchronously in callBack below.
                ChatRoomHttpClient.getInstance().getUserInfo(account,callBack);
            }
        });
        Glide.with(mContext)
                .load(chatRoomMember.getAvatar())
                .error(R.drawable.qqxs_logo)
                .into(viewHolder.civUserHead);
    }
    int currentPosition;
    /**
     * Shared by every avatar click. A null UserInfo on success is treated the same as a failure.
     */
    CallBack callBack = new CallBack<UserInfo>() {
        @Override
        public void success(UserInfo o) {
            mUserInfo = o;
            if(mUserInfo!=null){
                UserInfoDialog.getInstance().showPersonalInfo(mContext,mUserInfo);
            }else{
                Toast.makeText(mContext,"获取用户资料失败",Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void fail(int code, String msg) {
            Toast.makeText(mContext,"获取用户资料失败",Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public int getItemCount() {
        return mChatRoomMembers == null ? 0 : mChatRoomMembers.size();
    }

    List<ChatRoomMember> mChatRoomMembers = new ArrayList<>();
    public void setData(List<ChatRoomMember> chatRoomMembers) {
        // Copies into the adapter's own list, so later changes to the caller's list are not seen
        // until the next setData.
        mChatRoomMembers.clear();
        mChatRoomMembers.addAll(chatRoomMembers);
        notifyDataSetChanged();
    }
    /**
     * The newest member goes first and the list is capped at six. With six members, adding one
     * makes seven and the last one is dropped.
     */
    public void addData(ChatRoomMember chatRoomMembers) {
            mChatRoomMembers.add(0,chatRoomMembers);
        if(mChatRoomMembers.size() > 6){
            mChatRoomMembers.remove(mChatRoomMembers.size()-1);
        }
        notifyDataSetChanged();
    }

    private class UserHeadHolder extends RecyclerView.ViewHolder {
        ImageView civUserHead;
        public UserHeadHolder(View itemView) {
            super(itemView);
            civUserHead = (ImageView) itemView.findViewById(R.id.civ_user_head);
        }

    }
}
