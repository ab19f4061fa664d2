/*
 * Shows a private-message list for a live room, built from the recent contacts held by the NIM
 * SDK. A header row above the list offers a chat with the room creator. initParam reads the
 * "isCreator" flag and the room info from the arguments. It then fetches the creator's user info,
 * which fills the header and makes it clickable. updataInfo queries recent contacts into mRecents,
 * recomputes the header's visibility and refreshes the adapter. The recent-contact observer reruns
 * that query on every change; it is registered in onCreateView and removed in onDestroyView.
 */
package com.yw.zaodao.live.entertainment.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.yw.zaodao.live.R;
import com.yw.zaodao.live.entertainment.helper.ChatInfoCacheHelp;
import com.yw.zaodao.live.entertainment.http.CallBack;
import com.yw.zaodao.live.entertainment.http.ChatRoomHttpClient;
import com.yw.zaodao.live.entertainment.model.UserInfo;
import com.yw.zaodao.live.im.ui.widget.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SoloFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = "SoloFragment";
    FragmentActivity mContext;
    private View rootView;
    /**
     * Set from the "isCreator" argument; while true, the creator header row stays hidden.
     */
    boolean mIsCreate;
    ChatRoomInfo mRoomInfo;
    /**
     * Holds the latest recent-contact list from the SDK. The adapter reads this field directly, so
     * it has to be replaced before notifyDataSetChanged is called.
     */
    List<RecentContact> mRecents;
    private RelativeLayout rlItemMessage;
    private CircleImageView ivHead;
    private TextView tvName;
    private TextView tvDescribe;
    private UserInfo mLiverInfo;
    private SoloMessageAdapter soloMessageAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        rootView = inflater.inflate(R.layout.fragment_solo_list, container, false);
        // The header views must be found before initParam runs, because initParam can call
        // setHeadVisible, which uses rlItemMessage.
        initToolBar(rootView);
        initHeadinfo(rootView);
        initParam();
        RecyclerView rvSoloMessageList = (RecyclerView) rootView.findViewById(R.id.rv_solo_message_list);
        LinearLayoutManager layout1 = new LinearLayoutManager(mContext);
        layout1.setOrientation(LinearLayoutManager.VERTICAL);
        rvSoloMessageList.setLayoutManager(layout1);
        // The adapter is created before updataInfo starts its query, so the query's callback
        // always has an adapter to notify.
        soloMessageAdapter = new SoloMessageAdapter(mContext);
        rvSoloMessageList.setAdapter(soloMessageAdapter);

        updataInfo();
        // Registering with true is paired with the call using false in onDestroyView.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(incomingMessageObserver, true);


        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Unregistering here stops change events from re-querying and updating views after this
        // view hierarchy is gone.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(incomingMessageObserver, false);
        super.onDestroyView();

    }

    private void initHeadinfo(View rootView) {
        rlItemMessage = (RelativeLayout) rootView.findViewById(R.id.rl_item_message);
        ivHead = (CircleImageView) rootView.findViewById(R.id.iv_head);
        tvName = (TextView) rootView.findViewById(R.id.tv_name);
        tvDescribe = (TextView) rootView.findViewById(R.id.tv_describe);
        TextView tv_unread = (TextView) rootView.findViewById(R.id.tv_unread);
        TextView btsend = (TextView) rootView.findViewById(R.id.btsend);
        TextView tv_time = (TextView) rootView.findViewById(R.id.tv_time);
        // The header row never shows a time.
        tv_time.setVisibility(View.GONE);
    }

    /**
     * Called only from the user-info callback after mLiverInfo is set. Glide loads the avatar and
     * falls back to the default avatar drawable on error; the nickname and a fixed line of text
     * fill the other fields.
     */
    private void setHeadView() {
        if (mLiverInfo != null) {
            Glide.with(mContext)
                    .load(mLiverInfo.getHeadimg())
                    .error(R.drawable.avatar)
                    .into(ivHead);
            tvName.setText(mLiverInfo.getNickname());
            tvDescribe.setText("快来联系我吧");
        }
        // The listener is installed here, so the header becomes clickable only once user info has
        // arrived. mRoomInfo is non-null at that point, because the info request is made only
        // after mRoomInfo has been assigned.
        rlItemMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(TAG, "onClick: " + mRoomInfo.getCreator());

                // Opens a private chat with the room creator and asks the chat to open toward the
                // live room; an empty creator account shows a toast instead.
                if (!TextUtils.isEmpty(mRoomInfo.getCreator())) {
                    Intent intent = new Intent("android.intent.action.p2pmessageactivity");
                    intent.putExtra("account", mRoomInfo.getCreator());
                    intent.putExtra("open_to_live", true);
                    mContext.startActivity(intent);
                } else {
                    Toast.makeText(mContext, "主播已离开", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Ignores the list delivered with the event; every change triggers a full re-query through
     * updataInfo.
     */
    Observer<List<RecentContact>> incomingMessageObserver =
            new Observer<List<RecentContact>>() {
                @Override
                public void onEvent(List<RecentContact> messages) {
                    updataInfo();
                }
            };

    /**
     * The query is asynchronous. Its callback stores the returned list whatever the result code
     * is, then recomputes the header's visibility and redraws the list from mRecents.
     */
    private void updataInfo() {
        NIMClient.getService(MsgService.class).queryRecentContacts()
                .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                    @Override
                    public void onResult(int code, List<RecentContact> recents, Throwable e) {
                        mRecents = recents;
                        setHeadVisible();
                        soloMessageAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * success stores the info first, then returns early when getView is null. That way no header
     * view of a destroyed view hierarchy is touched.
     */
    CallBack callBack = new CallBack<UserInfo>() {
        @Override
        public void success(UserInfo userInfo) {
            mLiverInfo = userInfo;
            if (getView() == null) {
                return;
            }
            if (mLiverInfo != null) {
                setHeadView();
            } else {
                // A null user info is treated like a failed request and shows the same toast as
                // fail.
                Toast.makeText(mContext, "获取用户资料失败", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void fail(int code, String msg) {
            Toast.makeText(mContext, "获取用户资料失败", Toast.LENGTH_SHORT).show();
        }
    };

    // The anchor's own entry is shown only to viewers who have no recent conversation with the anchor
    private void setHeadVisible() {
        // Example: for a viewer with recents [A, B] and creator B, the loop finds B, so the header
        // is hidden. With creator C, it finds no match and the header is shown.
        boolean containsliver = false;
        if (mIsCreate) {
            rlItemMessage.setVisibility(View.GONE);
        } else {
            // Until the first query returns, or when no room info was passed, a viewer sees the
            // header.
            if (mRecents == null) {
                rlItemMessage.setVisibility(View.VISIBLE);
            } else if (mRoomInfo == null) {
                rlItemMessage.setVisibility(View.VISIBLE);
            } else {
                for (int i = 0; i < mRecents.size(); i++) {
                    RecentContact recentContact = mRecents.get(i);
                    if (!mIsCreate && recentContact.getContactId().equals(mRoomInfo.getCreator())) {
                        containsliver = true;
                    }
                }
                if (!containsliver) {
                    rlItemMessage.setVisibility(View.VISIBLE);
                } else {
                    rlItemMessage.setVisibility(View.GONE);
                }
            }

        }
    }

    private void initParam() {

        Bundle args = getArguments();
        // getBoolean returns false when the key is missing, so a missing flag means the user is
        // treated as a viewer.
        mIsCreate = args.getBoolean("isCreator");
        Parcelable roomInfo = args.getParcelable("roomInfo");
        // instanceof is false for null. Missing room info therefore leaves mRoomInfo null and no
        // user info is requested.
        if (roomInfo instanceof ChatRoomInfo) {
            mRoomInfo = (ChatRoomInfo) roomInfo;
            setHeadVisible();
            ChatRoomHttpClient.getInstance().getUserInfo(mRoomInfo.getCreator(), callBack);
        }
    }

    private void initToolBar(View rootView) {
        ImageView toolbarGoBack = (ImageView) rootView.findViewById(R.id.toolbar_goBack);
        TextView toolbarTitle = (TextView) rootView.findViewById(R.id.toolbar_title);
        TextView toolbarActionTv = (TextView) rootView.findViewById(R.id.toolbar_actionTv);
        toolbarGoBack.setVisibility(View.GONE);
        toolbarTitle.setText("私信");
        toolbarActionTv.setVisibility(View.VISIBLE);
        toolbarActionTv.setText("忽略未读");
        // Only the last visibility call counts, so the action text ends up hidden; its click
        // listener stays attached.
        toolbarActionTv.setVisibility(View.GONE);
        toolbarActionTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Tapping the toolbar action only shows a toast.
        if (id == R.id.toolbar_actionTv) {
            Toast.makeText(mContext, "忽略未读", Toast.LENGTH_SHORT).show();
        }
    }

    private class SoloMessageAdapter extends RecyclerView.Adapter {

        private final static String TAG = "SoloMessageAdapter";
        private LayoutInflater mInflater;

        public SoloMessageAdapter(FragmentActivity mContext) {
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The inflater comes from the enclosing fragment's mContext each time a row is
            // created.
            mInflater = LayoutInflater.from(mContext);
            View view = mInflater.inflate(R.layout.item_message_solo, parent, false);
            MessageHolder viewHolder = new MessageHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof MessageHolder) {
                MessageHolder messageHolder = (MessageHolder) holder;
                // position indexes mRecents directly, the same field getItemCount measures, so
                // both always describe the same list.
                final RecentContact recentContact = mRecents.get(position);

                String content = recentContact.getContent();
                int unreadCount = recentContact.getUnreadCount();
                final String contactId = recentContact.getContactId();
                String nickFromAccount = ChatInfoCacheHelp.getNickFromAccount(contactId);
                String avatarFromAccount = ChatInfoCacheHelp.getAvatarFromAccount(contactId);
                // For a location message, the address is appended after a space: content "X" with
                // address "Y" shows "X Y".
                if (recentContact.getAttachment() != null && recentContact.getAttachment() instanceof LocationAttachment) {
                    LocationAttachment attachment = (LocationAttachment) recentContact.getAttachment();
                    content = content + " " + attachment.getAddress();
                }
                long time = recentContact.getTime();
                Date date = new Date(time);
                // The time uses the default locale and time zone; for example, a time of 0 in a
                // UTC zone shows 1970-01-01 00:00:00.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String dateString = formatter.format(date);
                Log.d(TAG, "onBindViewHolder: " + dateString);
                // The unread badge is hidden at 0; otherwise it shows the count, so 3 shows "3".
                if (unreadCount == 0) {
                    messageHolder.tv_unread.setVisibility(View.GONE);
                } else {
                    messageHolder.tv_unread.setText(unreadCount + "");
                    messageHolder.tv_unread.setVisibility(View.VISIBLE);
                }
                messageHolder.btsend.setVisibility(View.GONE);
                messageHolder.tv_name.setText(nickFromAccount);
                messageHolder.tv_describe.setText(content);
                messageHolder.tv_time.setText(dateString);
                Glide.with(mContext)
                        .load(avatarFromAccount)
                        .error(R.drawable.avatar)
                        .into(messageHolder.iv_head);
                // A fresh listener is set on every bind, so a reused row always opens the chat for
                // the contact it currently shows.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(contactId)) {
                            Intent intent = new Intent("android.intent.action.p2pmessageactivity");
                            intent.putExtra("account", recentContact.getContactId());
                            intent.putExtra("open_to_live", true);
                            mContext.startActivity(intent);
                        } else {
                            Toast.makeText(mContext, "用户ID null", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // Returns 0 while mRecents is still null, before the first query answers.
            return mRecents == null ? 0 : mRecents.size();
        }
    }

    /**
     * Looks up the row's views once per inflated row, so binding can set them without repeating
     * findViewById.
     */
    private class MessageHolder extends RecyclerView.ViewHolder {

        public CircleImageView iv_head;
        public TextView tv_name;
        public TextView tv_describe;
        public TextView tv_unread;
        public TextView tv_time;
        public TextView btsend;

        public MessageHolder(View itemView) {
            super(itemView);
            iv_head = (CircleImageView) itemView.findViewById(R.id.iv_head);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_describe = (TextView) itemView.findViewById(R.id.tv_describe);
            tv_unread = (TextView) itemView.findViewById(R.id.tv_unread);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            btsend = (TextView) itemView.findViewById(R.id.btsend);
        }
    }
}
