package com.yw.zaodao.qqxs.adapter.mineAdapter.msg;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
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
import com.yw.zaodao.qqxs.http.httpManage.HttpUtil;
import com.yw.zaodao.qqxs.http.interfaces.HttpCallback;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.ui.acticity.mine.PersonHomePageAct;
import com.yw.zaodao.qqxs.ui.acticity.mine.msg.StrangerActivity;
import com.yw.zaodao.qqxs.ui.acticity.mine.msg.SysMsgActivity;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.StringUtil;
import com.yw.zaodao.qqxs.util.TimeDateUtils;
import com.yw.zaodao.qqxs.util.ToastUtil;
import com.yw.zaodao.qqxs.util.nim.NimUtil;
import com.yw.zaodao.qqxs.widget.RoundImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageAdapter extends RecyclerView.Adapter {
    private List<RecentContact> list;
    private List<RecentContact> strangerList = new ArrayList<>();
    private Activity context;
    private int sysCount = 0;
    private List<String> listFriend = new ArrayList<>();
    RecentContact checkedRecentContact;

    AlertDialog dialog;
    private int[] reduce = {1};
    private int strangerUnread = 0;

    public MessageAdapter(Activity context) {
        this.context = context;
    }

    public List<RecentContact> getList() {
        return list;
    }

    public void setList(List<RecentContact> list) {
        this.list = list;
    }

    public void setSysCount(int sysCount) {
        this.sysCount = sysCount;
    }

    public List<String> getListFriend() {
        return listFriend;
    }

    public List<RecentContact> getStrangerList() {
        return strangerList;
    }

    @Override
    public int getItemViewType(int position) {
        if(strangerList!=null&&strangerList.size()>0){
            if (position == 0) {
                return ItemType.SYS_MSG.ordinal();
            } else if (position == 1) {
                return ItemType.STRANGER_MSG.ordinal();
            } else {
                return ItemType.FRIEND_MSG.ordinal();
            }
        }else{
            if (position == 0) {
                return ItemType.SYS_MSG.ordinal();
            }else {
                return ItemType.FRIEND_MSG.ordinal();
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == ItemType.SYS_MSG.ordinal()) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_msg_stranger, null);
            holder = new SystemHolder(view);
        } else if (viewType == ItemType.STRANGER_MSG.ordinal()) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_msg_stranger, null);
            holder = new StrangerHolder(view);
        } else if (viewType == ItemType.FRIEND_MSG.ordinal()) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_message, null);
            holder = new Holder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SystemHolder) {
            ((SystemHolder) holder).tv_name.setText("系统消息");
            if (sysCount > 0) {
                ((SystemHolder) holder).tv_unread.setVisibility(View.VISIBLE);
                ((SystemHolder) holder).tv_unread.setText("" + sysCount);
            } else {
                ((SystemHolder) holder).tv_unread.setVisibility(View.GONE);
            }
            ((SystemHolder) holder).iv_head.setImageResource(R.drawable.sysmsg_icon);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, SysMsgActivity.class));
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    cleanFunc();
                    return true;
                }
            });
        } else if (holder instanceof StrangerHolder) {
            ((StrangerHolder) holder).tv_name.setText("陌生人");
            if (strangerUnread > 0) {
                ((StrangerHolder) holder).tv_unread.setVisibility(View.VISIBLE);
                ((StrangerHolder) holder).tv_unread.setText("" + strangerUnread);
            } else {
                ((StrangerHolder) holder).tv_unread.setVisibility(View.GONE);
            }
            ((StrangerHolder) holder).iv_head.setImageResource(R.drawable.strangermsg_icon);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("strangers", (Serializable) strangerList);
                    bundle.putSerializable("friends", (Serializable) listFriend);
                    Intent intent = new Intent(context, StrangerActivity.class);
                    intent.putExtra("bundle", bundle);
                    context.startActivity(intent);
                }
            });

        } else if (holder instanceof Holder) {
            if (list == null) {
                return;
            }
            final RecentContact recentContact = list.get(position - reduce[0]);

            ((Holder) holder).tv_describe.setText(recentContact.getContent());
            if (recentContact.getUnreadCount() > 0) {
                ((Holder) holder).tv_unread.setText("" + recentContact.getUnreadCount());
                ((Holder) holder).tv_unread.setVisibility(View.VISIBLE);
            } else {
                ((Holder) holder).tv_unread.setVisibility(View.GONE);
            }
            ((Holder) holder).tv_time.setText(TimeDateUtils.formatChatTime2(recentContact.getTime()));

            showNameAvar((Holder) holder, recentContact);
            // 整个item
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (recentContact.getFromAccount() != null && !TextUtils.isEmpty(recentContact.getFromAccount())) {
                        NimUIKit.startP2PSession(context, recentContact.getContactId());
                    } else {
                        ToastUtil.showShort(context, "用户ID null");
                    }
                }
            });
            // 长按删除
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    checkedRecentContact = recentContact;
                    if (dialog == null) {
                        dialog = new AlertDialog.Builder(context).setTitle("提示").setMessage("确定要删除该会话(包括历史聊天消息)吗？").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                NIMClient.getService(MsgService.class).deleteRecentContact(checkedRecentContact);
                                NIMClient.getService(MsgService.class).clearChattingHistory(checkedRecentContact.getContactId(), checkedRecentContact.getSessionType());
                                checkedRecentContact.setTag(0L);
                                NIMClient.getService(MsgService.class).updateRecent(checkedRecentContact);
                                list.remove(checkedRecentContact);
                                notifyMsg();
                            }
                        }).show();
                    } else {
                        dialog.show();
                    }
                    return true;
                }
            });
        }

    }

    private void showNameAvar(final Holder holder, final RecentContact recentContact) {
        NimUserInfo userInfo = NimUserInfoCache.getInstance().getUserInfo(recentContact.getContactId());
        holder.itemView.setTag(recentContact.getContactId());
        if (userInfo != null) {
            String headUrl = NimUserInfoCache.getInstance().getUserInfo(recentContact.getContactId()).getAvatar();
            if(!StringUtil.isEmpty(headUrl)){
                Glide.with(context).load(headUrl).error(R.drawable.default_head).placeholder(R.drawable.thumbnail).into(holder.iv_head);
            }else{
                holder.iv_head.setImageResource(R.drawable.default_head);
            }
            holder.iv_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PersonHomePageAct.class);
                    intent.putExtra("userid", NimUserInfoCache.getInstance().getUserInfo(recentContact.getContactId()).getAccount());
                    context.startActivity(intent);
                }
            });
            holder.tv_name.setText(UserInfoHelper.getUserTitleName(recentContact.getContactId(), SessionTypeEnum.P2P));
        } else {
            holder.iv_head.setOnClickListener(null);
            holder.tv_name.setText("");
            List<String> accounts = new ArrayList<>();
            accounts.add(recentContact.getContactId());
            NIMClient.getService(UserService.class).fetchUserInfo(accounts).setCallback(new RequestCallback<List<NimUserInfo>>() {
                @Override
                public void onSuccess(List<NimUserInfo> list) {
                    if (!recentContact.getContactId().equals(holder.itemView.getTag())) {
                        return;
                    }
                    if (list != null && list.size() > 0) {
                        holder.tv_name.setText(list.get(0).getName());
                        Glide.with(context).load(list.get(0).getAvatar()).error(R.drawable.default_head).placeholder(R.drawable.thumbnail).into(holder.iv_head);
                        holder.iv_head.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, PersonHomePageAct.class);
                                intent.putExtra("userid", NimUserInfoCache.getInstance().getUserInfo(recentContact.getContactId()).getAccount());
                                context.startActivity(intent);
                            }
                        });
                    }
                }

                @Override
                public void onFailed(int i) {
                    if (!recentContact.getContactId().equals(holder.itemView.getTag())) {
                        return;
                    }
                    holder.tv_name.setText("");
                    Glide.with(context).load(R.drawable.default_head).error(R.drawable.default_head).placeholder(R.drawable.thumbnail).into(holder.iv_head);
                    holder.iv_head.setOnClickListener(null);
                }

                @Override
                public void onException(Throwable throwable) {
                    Log.e("--------", "fetchUserInfo exception", throwable);
                    if (!recentContact.getContactId().equals(holder.itemView.getTag())) {
                        return;
                    }
                    holder.tv_name.setText("");
                    Glide.with(context).load(R.drawable.default_head).error(R.drawable.default_head).placeholder(R.drawable.thumbnail).into(holder.iv_head);
                    holder.iv_head.setOnClickListener(null);
                }
            });
        }
    }

    AlertDialog cleanDialog;

    // 清空系统信息
    private void cleanFunc() {
        if (cleanDialog == null) {
            cleanDialog = new AlertDialog.Builder(context).setTitle("提示").setMessage("确定要清空系统消息吗？").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Map<String, String> map = new HashMap<>();
                    map.put("token", SpUtils.getString(context, "tokens"));
                    map.put("userId", SpUtils.getString(context, "userid"));
                    map.put("type", "0");

                    HttpUtil.getInstance().post(context, map, "https://api.app.example/api/cleanInfo.action", new HttpCallback(context) {
                        @Override
                        public void successBack(String response) {
                            ResultBean<Boolean> result = JSON.parseObject(response, new TypeReference<ResultBean<Boolean>>() {
                            });
                            boolean isClean = Boolean.TRUE.equals(result.getData());
                            if (isClean) {
                                ToastUtil.showShort(context, "清空系统消息成功");
                            }
                        }
                    });

                }
            }).show();
        } else {
            cleanDialog.show();
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? reduce[0] : list.size() + reduce[0];
    }

    class SystemHolder extends RecyclerView.ViewHolder {
        private RoundImageView iv_head;
        private TextView tv_name;
        private ImageView iv_state;
        private TextView tv_unread;

        public SystemHolder(View itemView) {
            super(itemView);
            iv_head = (RoundImageView) itemView.findViewById(R.id.iv_head);
            iv_state = (ImageView) itemView.findViewById(R.id.iv_state);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_unread = (TextView) itemView.findViewById(R.id.tv_unread);
        }
    }

    class StrangerHolder extends RecyclerView.ViewHolder {
        private RoundImageView iv_head;
        private TextView tv_name;
        private ImageView iv_state;
        private TextView tv_unread;

        public StrangerHolder(View itemView) {
            super(itemView);
            iv_head = (RoundImageView) itemView.findViewById(R.id.iv_head);
            iv_state = (ImageView) itemView.findViewById(R.id.iv_state);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_unread = (TextView) itemView.findViewById(R.id.tv_unread);
        }
    }

    class Holder extends RecyclerView.ViewHolder {
        private RoundImageView iv_head;
        private TextView tv_name;
        private TextView tv_describe;
        private TextView tv_unread;
        private TextView tv_time;

        public Holder(View itemView) {
            super(itemView);
            iv_head = (RoundImageView) itemView.findViewById(R.id.iv_head);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_describe = (TextView) itemView.findViewById(R.id.tv_describe);
            tv_unread = (TextView) itemView.findViewById(R.id.tv_unread);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }

    enum ItemType {
        SYS_MSG,
        STRANGER_MSG,
        FRIEND_MSG;
    }

    public void notifyMsg() {

        strangerUnread = NimUtil.sortRecentContacts(list, strangerList, listFriend, reduce);
        notifyDataSetChanged();
        Log.e("--------", "notifymsg");
    }
}
