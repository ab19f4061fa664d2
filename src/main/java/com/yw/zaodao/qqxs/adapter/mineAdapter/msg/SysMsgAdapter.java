/*
 * Lists system push messages (PushmsgInfo) in a RecyclerView, each with a title, content, time and
 * an unread dot. The dot is shown when getBread() is 0. Tapping a row opens SysDetailMsgActivity
 * with the whole message as an extra, then posts a read request carrying the saved token, user ID
 * and message ID. The reply is parsed as a ResultBean<Boolean>, and a true result is only logged;
 * the row is not changed here. setList supplies the data, and clearList empties it without
 * redrawing.
 */
package com.yw.zaodao.qqxs.adapter.mineAdapter.msg;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.http.httpManage.HttpUtil;
import com.yw.zaodao.qqxs.http.interfaces.HttpCallback;
import com.yw.zaodao.qqxs.models.bean.PushmsgInfo;
import com.yw.zaodao.qqxs.models.bean.ResultBean;
import com.yw.zaodao.qqxs.ui.acticity.mine.msg.SysDetailMsgActivity;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.TimeDateUtils;
import com.yw.zaodao.qqxs.widget.RoundImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SysMsgAdapter extends RecyclerView.Adapter{
    private Activity context;
    private List<PushmsgInfo> list;
    AlertDialog dialog;
    PushmsgInfo checkedRecentContact;

    public SysMsgAdapter(Activity context) {
        this.context = context;
    }

    public List<PushmsgInfo> getList() {
        return list;
    }

    public void setList(List<PushmsgInfo> list) {
        this.list = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sys_msg,null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof Holder){
            // list is non-null here because getItemCount returns 0 for a null list.
            final PushmsgInfo msgInfo = list.get(position);
            // getBread() of 0 means unread and shows the dot; any other value hides it, so
            // recycled rows do not keep a stale dot.
            if(msgInfo.getBread() == 0){
                ((Holder) holder).iv_state.setVisibility(View.VISIBLE);
            }else{
                ((Holder) holder).iv_state.setVisibility(View.GONE);
            }
            ((Holder)holder).tv_name.setText(msgInfo.getTitle());
            ((Holder)holder).tv_describe.setText(msgInfo.getContent());
            ((Holder)holder).tv_time.setText(TimeDateUtils.formatChatTime(msgInfo.getPushtime().getTime()));

            // The detail screen is started first, and the read request follows without waiting for
            // it.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, SysDetailMsgActivity.class);
                    // Passes the whole message object, so PushmsgInfo must be Serializable or
                    // Parcelable for this putExtra to compile.
                    intent.putExtra("sysInfo",msgInfo);
                    context.startActivity(intent);

                    //设置消息已读
                    Map<String,String> map = new HashMap<>();
                    // Token and user ID are read from SharedPreferences on each tap under the keys
                    // "tokens" and "userid"; the message ID is sent as a string, for example 42
                    // becomes "42".
                    map.put("token", SpUtils.getString(context,"tokens"));
                    map.put("userId",SpUtils.getString(context,"userid"));
                    map.put("pushmsgid", ""+msgInfo.getPushmsgid());
                    HttpUtil.getInstance().post(context, map, "https://api.app.example/app/api/readInfo.action", new HttpCallback(context) {
                        @Override
                        public void successBack(String response) {
                            ResultBean<Boolean> result = JSON.parseObject(response, new TypeReference<ResultBean<Boolean>>(){});
                            // Boolean.TRUE.equals treats null data the same as false, so a reply
                            // with no data just skips the log.
                            boolean b = Boolean.TRUE.equals(result.getData());
                            if(b){
                                Log.e("--------","设置消息已读");
                            }
                        }
                    });
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // Zero until setList is called with a non-null list.
        return list == null ? 0 : list.size();
    }

    /**
     * Needs a non-null list, or it throws NullPointerException. It does not notify the
     * RecyclerView, so the caller must call notifyDataSetChanged afterwards.
     */
    public void clearList() {
        list.clear();
    }

    /**
     * Caches the views of item_sys_msg for one row, found once when the row is inflated.
     */
    class Holder extends RecyclerView.ViewHolder{

        private RoundImageView iv_head;
        private TextView tv_name;
        private TextView tv_describe;
        private ImageView iv_state;
        private TextView tv_time;

        public Holder(View itemView) {
            super(itemView);
            iv_head = (RoundImageView) itemView.findViewById(R.id.iv_head);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_describe = (TextView) itemView.findViewById(R.id.tv_describe);
            iv_state = (ImageView) itemView.findViewById(R.id.iv_state);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
