/*
 * Renders chat-room messages as RecyclerView rows, putting the whole line into one TextView. The
 * format is chosen by the message's attachment or remote extension: member join or exit, like,
 * gift, system text, or a plain message with the sender's name. Messages are appended through
 * addMessageData, which refreshes every row. Plain-message rows are clickable: a click fetches the
 * sender's profile over ChatRoomHttpClient and shows it in UserInfoDialog. Name and colour for
 * like rows come from setNameTextView, which reads the local account from DemoCache.
 */
package com.yw.zaodao.live.entertainment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.yw.zaodao.live.DemoCache;
import com.yw.zaodao.live.R;
import com.yw.zaodao.live.entertainment.helper.UserInfoDialog;
import com.yw.zaodao.live.entertainment.http.CallBack;
import com.yw.zaodao.live.entertainment.http.ChatRoomHttpClient;
import com.yw.zaodao.live.entertainment.model.UserInfo;
import com.yw.zaodao.live.entertainment.module.GiftAttachment;
import com.yw.zaodao.live.entertainment.module.NTESLikeAttachment;
import com.yw.zaodao.live.utils.NimTools;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.MessageHolder> {
    private static final String TAG = "MessageListAdapter";
    /**
     * Typed as IMMessage, but onBindViewHolder casts each entry to ChatRoomMessage, so only
     * ChatRoomMessage instances can be added.
     */
    List<IMMessage> mData = new ArrayList<>();
    Context mContext;
    private final LayoutInflater mInflater;

    public MessageListAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Appends to the end and rebinds every row, not just the new one.
     */
    public void addMessageData(IMMessage chatRoomMessage) {
        if (mData != null) {
            mData.add(chatRoomMessage);
            notifyDataSetChanged();
        }
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_chatroom_message, parent, false);
        MessageHolder viewHolder = new MessageHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(MessageHolder holder, int position) {
        final ChatRoomMessage message = (ChatRoomMessage) mData.get(position);
        // Holders are recycled, so any listener left from a previous plain message is cleared.
        // Only the plain-message branch sets a new one.
        holder.msgName.setOnClickListener(null);
        if (message instanceof ChatRoomMessage) {
            if (message != null && message.getAttachment() instanceof ChatRoomNotificationAttachment) {
                ChatRoomNotificationAttachment notificationAttachment = (ChatRoomNotificationAttachment) message.getAttachment();
                if (notificationAttachment.getType() == NotificationType.ChatRoomMemberIn) {
                    holder.msgName.setText(notificationAttachment.getOperatorNick() + "  加入了房间");
                    holder.msgName.setTextColor(mContext.getResources().getColor(R.color.system_message));
                    holder.msgContent.setVisibility(View.GONE);
                } else if (notificationAttachment.getType() == NotificationType.ChatRoomMemberExit) {
                    holder.msgName.setText("");
                    holder.msgContent.setVisibility(View.GONE);
                    Log.d(TAG, "onBindViewHolder: 有人退出了");
                }
            } else if (message != null && message.getAttachment() instanceof NTESLikeAttachment) {
                Map<String, Object> remoteExtension = message.getRemoteExtension();
                // Only likes flagged with "firstLike" in the remote extension set any text. Other
                // likes leave the row blank.
                if (remoteExtension != null && remoteExtension.containsKey("firstLike")) {
                    // This writes the sender's name into msgName. The next line reads that text
                    // back and appends the phrase, so the order of these steps matters.
                    setNameTextView(message, holder.msgName);

                    holder.msgName.setText(holder.msgName.getText().toString() + "  点亮了直播间");
                    holder.msgName.setTextColor(mContext.getResources().getColor(R.color.system_message));
                    holder.msgContent.setVisibility(View.GONE);
                } else {
                    holder.msgName.setText("");
                    holder.msgContent.setVisibility(View.GONE);
                }
            } else if (message != null && message.getAttachment() instanceof GiftAttachment) {
                // A gift row reads like "nick赠送了3个giftName", with the count and name taken from
                // the message by NimTools.
                String nickName = NimTools.getNickName(message);
                int count = NimTools.getGiftCount(message);
                String giftName = NimTools.getGiftName(message);
                holder.msgName.setText(nickName + "赠送了" + count + "个" + giftName);
                holder.msgName.setTextColor(mContext.getResources().getColor(R.color.system_message));
                holder.msgContent.setVisibility(View.GONE);
            } else if(message != null && message.getRemoteExtension()!=null && message.getRemoteExtension().containsKey("system")){
                // The "system" extension value is cast to String and shown after a fixed prefix.
                final String systemText = (String) message.getRemoteExtension().get("system");
                holder.msgName.setText("系统消息:"+systemText);
                holder.msgName.setTextColor(mContext.getResources().getColor(R.color.system_message));
                holder.msgContent.setVisibility(View.GONE);
            }
            else {
                String accoutName = "";
                // With a chat-room extension, the sender nick is shown in orange. Without one, the
                // local user's name (or the account id if no user info is cached) is shown in
                // blue. htmlEncode stops markup in names or content from being interpreted, and
                // String.valueOf turns a null into the text "null".
                if (message.getChatRoomMessageExtension() != null) {
                    accoutName = message.getChatRoomMessageExtension().getSenderNick();
                    String htmlString = "<font color='#FB7A33'>"+ TextUtils.htmlEncode(String.valueOf(accoutName)) +"</font>" + "<font color='#FFFFFF'>"  +"  "+ TextUtils.htmlEncode(String.valueOf(message.getContent()))+"</font>";
                    holder.msgName.setText(Html.fromHtml(htmlString));
                } else {
                    if(DemoCache.getUserInfo() == null){
                        accoutName = DemoCache.getAccount();
                    }else {
                        accoutName = DemoCache.getUserInfo().getName();
                    }
                    String htmlString = "<font color='#74b9ff'>"+ TextUtils.htmlEncode(String.valueOf(accoutName)) +"</font>" + "<font color='#FFFFFF'>"  +"  "+ TextUtils.htmlEncode(String.valueOf(message.getContent()))+"</font>";
                    holder.msgName.setText(Html.fromHtml(htmlString));
                }

                holder.msgName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicks are disabled while the request is running so repeated taps don't
                        // start more requests. Both the success and fail callbacks enable them
                        // again.
                        holder.msgName.setClickable(false);
                        ChatRoomHttpClient.getInstance().getUserInfo(message.getFromAccount(), new CallBack<UserInfo>() {
                            @Override
                            public void success(UserInfo userInfo) {
                                holder.msgName.setClickable(true);
                                UserInfoDialog.getInstance().showPersonalInfo(mContext, userInfo);
                            }

                            @Override
                            public void fail(int code, String msg) {
                                holder.msgName.setClickable(true);
                                Toast.makeText(mContext, "获取个人信息失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });

                // Undoes the GONE that other branches may have left on this recycled holder.
                holder.msgContent.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The name is chosen like this: for the local account, the cached user name or the account id;
     * for others, the sender nick if an extension exists, otherwise the same local fallback.
     */
    private String getNameText(ChatRoomMessage message) {
        String name;
        if (message.getFromAccount() != null && message.getFromAccount().equals(DemoCache.getAccount())) {
            name = DemoCache.getUserInfo() == null ? DemoCache.getAccount() : DemoCache.getUserInfo().getName();

        } else {
            if (message.getChatRoomMessageExtension() != null) {
                name = message.getChatRoomMessageExtension().getSenderNick();
            } else {
                name = DemoCache.getUserInfo() == null ? DemoCache.getAccount() : DemoCache.getUserInfo().getName();
            }

        }

        return name;
    }

    public void setNameTextView(ChatRoomMessage message, TextView name) {

        // Notification-type messages leave the view's text and colour untouched.
        if (message.getMsgType() != MsgTypeEnum.notification) {
            if (message.getChatRoomMessageExtension() != null) {
                name.setText(message.getChatRoomMessageExtension().getSenderNick());
            } else {
                name.setText(DemoCache.getUserInfo() == null ? DemoCache.getAccount() : DemoCache.getUserInfo().getName());
            }

            // Messages from other accounts get the "others" colour. Messages with a null or local
            // sender account change colour only when the remote extension has "type", which is
            // cast to Integer and mapped through MemberType.typeOfValue.
            if (message.getFromAccount() != null && !message.getFromAccount().equals(DemoCache.getAccount())) {
                name.setTextColor(mContext.getResources().getColor(R.color.others));
            } else {
                if (message.getRemoteExtension() != null && message.getRemoteExtension().containsKey("type")) {
                    int busiCode = (Integer) message.getRemoteExtension().get("type");
                    MemberType type = MemberType.typeOfValue(busiCode);
                    name.setTextColor(mContext.getResources().getColor(type == MemberType.CREATOR ? R.color.self_or_owner : R.color.self_or_owner));
                }

            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 rather than throwing if the list is null.
        return mData == null ? 0 : mData.size();
    }


    /**
     * Looks up the name and content TextViews once per inflated row.
     */
    static class MessageHolder extends RecyclerView.ViewHolder {

        public final TextView msgName;
        public final TextView msgContent;

        public MessageHolder(View itemView) {
            super(itemView);
            msgName = (TextView) itemView.findViewById(R.id.tv_chatroom_msg_name);
            msgContent = (TextView) itemView.findViewById(R.id.tv_chatroom_msg_content);
        }
    }
}
