/*
 * Shows "stranger" chats from the NIM recent-contact list in a RecyclerView, one row per entry of
 * strangerList, with last message text, unread badge, time, and the contact's name and avatar.
 * Name and avatar come from NimUserInfoCache when cached; otherwise they are fetched
 * asynchronously, and the row's view tag is checked so a late reply does not paint a recycled row.
 * Tapping a row opens the P2P chat and finishes the hosting Activity. Long-pressing offers
 * deletion through one shared dialog that acts on checkedRecentContact. notifyMsg passes list,
 * strangerList and listFriend to NimUtil.sortRecentContacts and then redraws every row.
 */
package com.yw.zaodao.qqxs.adapter.mineAdapter.msg;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.ui.acticity.mine.PersonHomePageAct;
import com.yw.zaodao.qqxs.util.StringUtil;
import com.yw.zaodao.qqxs.util.TimeDateUtils;
import com.yw.zaodao.qqxs.util.ToastUtil;
import com.yw.zaodao.qqxs.util.nim.NimUtil;
import com.yw.zaodao.qqxs.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class StrangerAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Full recent-contact list; in this class it is only read by notifyMsg, never by binding.
     */
    private List<RecentContact> list;
    /**
     * The rows actually drawn: getItemCount and onBindViewHolder read it, and a confirmed delete
     * removes from it.
     */
    private List<RecentContact> strangerList;
    /**
     * Starts as an empty list, so notifyMsg gets a non-null list unless setListFriend(null) is
     * called.
     */
    private List<String> listFriend = new ArrayList<>();
    /**
     * Built on the first long-press and reused afterwards, so its button listeners are created
     * only once.
     */
    AlertDialog dialog;
    /**
     * Row targeted by the delete dialog; it is set on each long-press because the dialog's
     * listeners read this field rather than a captured row.
     */
    RecentContact checkedRecentContact;

    public StrangerAdapter(Context context) {
        this.context = context;
    }

    public List<RecentContact> getList() {
        return list;
    }

    public void setList(List<RecentContact> list) {
        this.list = list;
        Log.e("--------", "setlist");
    }

    public List<RecentContact> getStrangerList() {
        return strangerList;
    }

    public void setStrangerList(List<RecentContact> strangerList) {
        this.strangerList = strangerList;
    }

    public List<String> getListFriend() {
        return listFriend;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message, null);
        return new Holder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof Holder) {
            // Safe to index: when strangerList is null, getItemCount returns 0 and no bind
            // happens.
            final RecentContact recentContact = strangerList.get(position);

            ((Holder) holder).tv_describe.setText(recentContact.getContent());
            Log.e("--------", "binder");
            // The badge is hidden with GONE for zero unread so a recycled view drops the previous
            // count; an unread count of 3 shows as "3".
            if (recentContact.getUnreadCount() > 0) {
                ((Holder) holder).tv_unread.setVisibility(View.VISIBLE);
                ((Holder) holder).tv_unread.setText("" + recentContact.getUnreadCount());
            } else {
                ((Holder) holder).tv_unread.setVisibility(View.GONE);
            }
            Log.e("--------", "" + recentContact.getUnreadCount());
            ((Holder) holder).tv_time.setText(TimeDateUtils.formatChatTime2(recentContact.getTime()));
            // Fills name and avatar, possibly asynchronously, and tags itemView with the contact
            // ID.
            showNameAvar((Holder) holder, recentContact);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chat opens only when the sender account is non-empty, but the session
                    // itself is keyed by the contact ID. finish() needs context to be an Activity,
                    // or the cast throws ClassCastException.
                    if (recentContact.getFromAccount() != null && !TextUtils.isEmpty(recentContact.getFromAccount())) {
                        NimUIKit.startP2PSession(context, recentContact.getContactId());
                        ((Activity) context).finish();
                    } else {
                        ToastUtil.showShort(context, "用户ID null");
                    }
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Stored before the dialog shows so the shared positive button deletes the row
                    // pressed last, not the one pressed when the dialog was first built.
                    checkedRecentContact = recentContact;
                    if (dialog == null) {
                        dialog = new AlertDialog.Builder(context)
                                .setTitle("提示")
                                .setMessage("确定要删除该会话(包括历史聊天消息)吗？")
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // 删除会话，删除后，消息历史被一起删除
                                        NIMClient.getService(MsgService.class).deleteRecentContact(checkedRecentContact);
                                        // Runs after deleteRecentContact and uses the same contact
                                        // ID and session type, so the stored messages go as well.
                                        NIMClient.getService(MsgService.class).clearChattingHistory(checkedRecentContact.getContactId(), checkedRecentContact.getSessionType());
                                        // The tag is reset to 0 and then written back through
                                        // updateRecent on the next line.
                                        checkedRecentContact.setTag(0L);
                                        NIMClient.getService(MsgService.class).updateRecent(checkedRecentContact);

                                        //刷新界面
                                        strangerList.remove(checkedRecentContact);
                                        // The item is removed by object identity because no
                                        // position is kept, so the whole list is refreshed.
                                        notifyDataSetChanged();
                                    }
                                }).show();
                    } else {
                        dialog.show();
                    }
                    // Returning true consumes the long-press, so the row's click listener does not
                    // also fire and open the chat.
                    return true;
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // Zero when no stranger list has been set yet.
        return strangerList == null ? 0 : strangerList.size();
    }


    public void setListFriend(List<String> listFriend) {
        this.listFriend = listFriend;
    }

    /**
     * Puts the contact's name and avatar into the holder. A cache hit fills both at once and makes
     * the avatar open the profile screen. A cache miss first blanks the name and avatar listener,
     * then fetches the user info from the server and fills the row only if the holder still shows
     * the same contact.
     */
    private void showNameAvar(Holder holder, final RecentContact recentContact) {
        NimUserInfo userInfo = NimUserInfoCache.getInstance().getUserInfo(recentContact.getContactId());
        // This tag is what the fetch callbacks compare against; rebinding the holder to another
        // contact changes it and turns a late reply into a no-op.
        holder.itemView.setTag(recentContact.getContactId());
        if (userInfo != null) {
            String headUrl = NimUserInfoCache.getInstance().getUserInfo(recentContact.getContactId()).getAvatar();
            if (!StringUtil.isEmpty(headUrl)) {
                // Glide shows the thumbnail while loading and default_head if the load fails.
                Glide.with(context).load(headUrl).error(R.drawable.default_head).placeholder(R.drawable.thumbnail).into(holder.iv_head);
            } else {
                holder.iv_head.setImageResource(R.drawable.default_head);
            }

            holder.iv_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PersonHomePageAct.class);
                    // The account is read from the cache again at click time, not when the row was
                    // bound.
                    intent.putExtra("userid", NimUserInfoCache.getInstance().getUserInfo(recentContact.getContactId()).getAccount());
                    context.startActivity(intent);
                }
            });
            //设置用户名
            holder.tv_name.setText(UserInfoHelper.getUserTitleName(recentContact.getContactId(), SessionTypeEnum.P2P));
        } else {
            // Clears the listener and name left from the holder's previous contact before the
            // async fetch completes.
            holder.iv_head.setOnClickListener(null);
            holder.tv_name.setText("");
            List<String> accounts = new ArrayList<>();
            accounts.add(recentContact.getContactId());
            NIMClient.getService(UserService.class).fetchUserInfo(accounts).setCallback(new RequestCallback<List<NimUserInfo>>() {
                @Override
                public void onSuccess(List<NimUserInfo> nimUserInfos) {
                    // Drops the reply if the holder was recycled for a different contact while the
                    // request was in flight.
                    if (!recentContact.getContactId().equals(holder.itemView.getTag())) {
                        return;
                    }
                    // Only the first returned user is used, since exactly one account was
                    // requested.
                    if (nimUserInfos != null && nimUserInfos.size() > 0) {
                        holder.tv_name.setText(nimUserInfos.get(0).getName());
                        Glide.with(context).load(nimUserInfos.get(0).getAvatar()).error(R.drawable.default_head).placeholder(R.drawable.thumbnail).into(holder.iv_head);
                    }
                }

                @Override
                public void onFailed(int i) {
                    if (!recentContact.getContactId().equals(holder.itemView.getTag())) {
                        return;
                    }
                    // On failure the row falls back to a blank name and the default head image.
                    holder.tv_name.setText("");
                    Glide.with(context).load(R.drawable.default_head).error(R.drawable.default_head).placeholder(R.drawable.thumbnail).into(holder.iv_head);
                }

                @Override
                public void onException(Throwable throwable) {
                    Log.e("--------", "fetchUserInfo exception", throwable);
                    // Same stale-row guard as onSuccess; the exception is logged whether or not
                    // the row still matches.
                    if (!recentContact.getContactId().equals(holder.itemView.getTag())) {
                        return;
                    }
                    holder.tv_name.setText("");
                    Glide.with(context).load(R.drawable.default_head).error(R.drawable.default_head).placeholder(R.drawable.thumbnail).into(holder.iv_head);
                }
            });
        }
    }


    /**
     * Hands the three lists and a fresh one-element int array to NimUtil.sortRecentContacts, then
     * rebinds every row; the array's contents after the call are not read.
     */
    public void notifyMsg() {
        NimUtil.sortRecentContacts(list, strangerList, listFriend, new int[]{0});
        notifyDataSetChanged();
        Log.e("--------", "notifystranger");
    }


    /**
     * Holds the views of item_message, found once per inflated row so binding does not repeat
     * findViewById.
     */
    class Holder extends RecyclerView.ViewHolder {

        private RoundImageView iv_head;
        private TextView tv_name;
        private TextView tv_describe;
        private TextView tv_time;
        private TextView tv_unread;

        public Holder(View itemView) {
            super(itemView);
            iv_head = (RoundImageView) itemView.findViewById(R.id.iv_head);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_describe = (TextView) itemView.findViewById(R.id.tv_describe);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_unread = (TextView) itemView.findViewById(R.id.tv_unread);


        }
    }
}
